package com.dallania.melroza;

import com.melroza.sprites.ClickableSprite;
import org.anddev.andengine.opengl.c.c.d;

/**
 * Clickable sprite whose onTap plays buttonSound when effectsOn is set. It then calls the
 * inherited a with the same arrays as RateButton, but with a ForwardingListener bound to this
 * button.
 */
class ShareButton extends ClickableSprite {
	
	final MainActivity activity;

	ShareButton(MainActivity activity, float x, float y, d region) {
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
        a(pattern, amplitudes, 0, new ForwardingListener(this));
	}

}
