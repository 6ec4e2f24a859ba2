package com.dallania.melroza;

import android.view.MotionEvent;
import org.anddev.andengine.d.e.a;

/**
 * Resume button that plays a press animation before resuming the game.
 */
class GameButton extends a {
	final MainGame owner;

	GameButton(MainGame pOwner, float pX, float pY, org.anddev.andengine.opengl.c.c.d region) {
		super(pX, pY, region);
		owner = pOwner;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 pEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {

		if (pEvent.e() == MotionEvent.ACTION_DOWN) {
			if (MainActivity.effectsOn)
				MainActivity.buttonSound.f();
			long[] pattern = { 50, 100, 50 };
			// The resume runs only in the callback, after the animation finishes.
			a(pattern, new int[] { 0, 1, 0, },
					0, new GameButtonCallback(this));
		}

		return true;
	}
}
