package com.dallania.melroza;

import com.dallania.melroza.sprite.ToggleSprite;
import org.anddev.andengine.d.a.h;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.e;

/**
 * Same behaviour as HideSpriteCallback: a hands the ToggleSprite given at construction to
 * queueEffectRemoval, never pShape, and b does nothing at all.
 */
class HideSpriteCallbackAlt implements h<c_2> {
	
	final BoardScene outer;
	private final ToggleSprite sprite;
	
	HideSpriteCallbackAlt(BoardScene outer, ToggleSprite sprite) {
		this.outer = outer;
		this.sprite = sprite;
	}
	
	@Override
	public void b(e pM, c_2 pShape) {}

	@Override
	public void a(e pM, c_2 pShape) {
		//remove the ToggleSprite
		outer.queueEffectRemoval(sprite);
		
		return;
	}

}
