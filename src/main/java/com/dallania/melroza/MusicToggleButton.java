/*
 * Sprite button that flips the shared musicOn flag on each touch-down and swaps its texture to the
 * musicon or musicoff asset. It saves the value under key "music" in the "data" preferences and
 * calls g() or h() on backgroundMusic to match.
 */
package com.dallania.melroza;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

class MusicToggleButton extends org.anddev.andengine.d.e.d {
	final MainActivity owner;

	MusicToggleButton(MainActivity pOwner, float pX, float pY,
			org.anddev.andengine.opengl.c.c.b region) {
		super(pX, pY, region);
		this.owner = pOwner;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 pEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pEvent.e() == MotionEvent.ACTION_DOWN) {
			// This checks the effects flag, not the music flag, so the click sound follows the
			// effects setting.
			if (MainActivity.effectsOn)
				MainActivity.buttonSound.f();
			MainActivity.musicOn = !MainActivity.musicOn;
			owner.musicTexture.h();
			org.anddev.andengine.opengl.c.a.a.b.a(owner.musicTexture, owner,
					MainActivity.musicOn ? "musicon.npk" : "musicoff.npk", 0, 0);
			SharedPreferences.Editor editor = owner.getSharedPreferences("data",
					Context.MODE_APPEND).edit();
			editor.putBoolean("music", MainActivity.musicOn);
			editor.commit();
			if (MainActivity.musicOn)
				MainActivity.backgroundMusic.g();
			else {
				MainActivity.backgroundMusic.h();
			}
		}
		return true;

	}
};
