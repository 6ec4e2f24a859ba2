/*
 * Only on a touch-down while b_() is true, plays the click if effects are on and passes the
 * pattern 50, 100, 50 with frames 0, 1, 0 to a(). The NextLevelCallback given there later hands a
 * NextLevelRunnable to MainGame.a().
 */
package com.dallania.melroza;

import android.view.MotionEvent;
import org.anddev.andengine.d.e.a;

/**
 * Button that plays a press animation and then replays the level.
 */
class NextLevelButton extends a {
	final MainGame owner;

	NextLevelButton(MainGame pOwner, float pX, float pY, org.anddev.andengine.opengl.c.c.d region) {
		super(pX, pY, region);
		owner = pOwner;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 pEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		if (pEvent.e() == MotionEvent.ACTION_DOWN && b_()) {
			if (MainActivity.effectsOn)
				MainActivity.buttonSound.f();

			long[] pattern = { 50, 100, 50 };
			a(pattern, new int[] { 0, 1, 0, },
					0, new NextLevelCallback(this));
		}

		// Every event is reported as handled.
		return true;
	}
};
