package com.dallania.melroza;

import com.melroza.sprites.ClickableSprite;

/**
 * Tappable sprite that plays a short animation and then shows the help dialog.
 */
class VibrateButton extends ClickableSprite {
	final MainActivity owner;

	VibrateButton(MainActivity pOwner, float pX, float pY,
			org.anddev.andengine.opengl.c.c.d region) {
		super(pX, pY, region);
		this.owner = pOwner;
	}

	@Override
	public void onTap() {

		if (MainActivity.effectsOn)
			MainActivity.buttonSound.f();

		// Frame durations in milliseconds, paired one to one with the frame indices below.
		final long[] pattern = { 50, 200, 50 };
		a(pattern, new int[] { 0, 1, 0, },
				0, new VibrateCallback(this));
	}
}
