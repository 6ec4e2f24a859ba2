package com.melroza.sprites;

import android.view.MotionEvent;

import org.anddev.andengine.e.a.a_2;

/**
 * Sprite that treats a touch ACTION_DOWN as a tap: it calls onTap() and reports the event as
 * handled, while every other action goes to the superclass handler and returns its result. onTap()
 * is empty here, so subclasses override it to react.
 */
public class ClickableSprite extends org.anddev.andengine.d.e.a {

	public ClickableSprite(float pX, float pY,
			org.anddev.andengine.opengl.c.c.d pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		boolean handled = false;

		if (pSceneTouchEvent.e() == MotionEvent.ACTION_DOWN) {
			this.onTap();
			handled = true;
		} else {
			handled = super.a(pSceneTouchEvent,
					pTouchAreaLocalX, pTouchAreaLocalY);
		}

		return handled;
	}
	
	// Called when the sprite is touched down
	public void onTap() {		
	}
}
