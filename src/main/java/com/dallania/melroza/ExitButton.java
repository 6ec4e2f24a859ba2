/*
 * Only on a touch-down while b_() is true, plays the click if effects are on and passes the
 * pattern 50, 100, 50 with frames 0, 1, 0 to a(). Leaving the game is left to the ExitCallback
 * given there rather than done on the touch.
 */
package com.dallania.melroza;

import android.view.MotionEvent;
import org.anddev.andengine.d.e.a;

class ExitButton extends a {
	final MainGame owner;

	ExitButton(MainGame pOwner, float pX, float pY,
			org.anddev.andengine.opengl.c.c.d region) {
		super(pX, pY, region);
		this.owner = pOwner;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 pEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pEvent.e() == MotionEvent.ACTION_DOWN && b_()) {
			if (MainActivity.effectsOn)
				MainActivity.buttonSound.f();
			long[] pattern = { 50, 100, 50 };
			a(pattern, new int[] { 0, 1, 0 },
					0, new ExitCallback(this));
		}

		// Every touch is reported as handled, including moves and ups.
		return true;
	}
};
