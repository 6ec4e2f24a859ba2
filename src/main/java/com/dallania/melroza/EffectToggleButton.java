/*
 * Sprite button that flips the shared effectsOn flag on each touch-down. It calls h() on the
 * texture, loads the effecton or effectoff asset into it at 0,0, and saves the new value under key
 * "effect" in the "data" preferences.
 */
package com.dallania.melroza;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

class EffectToggleButton extends org.anddev.andengine.d.e.d {
	final MainActivity owner;

	EffectToggleButton(MainActivity pOwner, float pX, float pY,
			org.anddev.andengine.opengl.c.c.b region) {
		super(pX, pY, region);
		this.owner = pOwner;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 pEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pEvent.e() == MotionEvent.ACTION_DOWN) {
			// The flag is checked before the flip, so turning effects off still plays the click
			// and turning them on plays none.
			if (MainActivity.effectsOn)
				MainActivity.buttonSound.f();
			MainActivity.effectsOn = !MainActivity.effectsOn;
			owner.effectTexture.h();
			org.anddev.andengine.opengl.c.a.a.b.a(owner.effectTexture, owner,
					MainActivity.effectsOn ? "effecton.npk" : "effectoff.npk", 0, 0);
			SharedPreferences.Editor editor = owner.getSharedPreferences("data",
					Context.MODE_APPEND).edit();
			editor.putBoolean("effect", MainActivity.effectsOn);
			editor.commit();
		}

		return true;

	}
};
