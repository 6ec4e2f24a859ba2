package com.melroza.sprites;

import org.anddev.andengine.e.a.a_2;

/**
 * Sprite that reports a touch-down by calling onTap; subclasses override onTap for their action.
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

		// 0: touch down
		if (pSceneTouchEvent.e() == 0) {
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
