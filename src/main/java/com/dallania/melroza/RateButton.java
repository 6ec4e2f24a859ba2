package com.dallania.melroza;

import com.melroza.sprites.ClickableSprite;
import org.anddev.andengine.opengl.c.c.d;

/**
 * Clickable sprite that plays buttonSound when effectsOn is set. It then calls the inherited a
 * with two three-element arrays, 0, and a RateDialogCallback bound to this button.
 */
class RateButton extends ClickableSprite {
	
	final MainActivity activity;
	
	RateButton(MainActivity activity, float x, float y, d region) {
		super(x, y, region);
		this.activity = activity;
	}

	@Override
	public void onTap() {
		if(MainActivity.effectsOn)
			MainActivity.buttonSound.f();
		
		//animate the button, then handle the tap when it ends
        long pattern[] = { 50, 200, 50 };
        int amplitudes[] = { 0, 1, 0 };
        a(pattern, amplitudes, 0, new RateDialogCallback(this));
	}

}
