package com.dallania.melroza;

import com.dallania.melroza.sprite.ToggleSprite;
import org.anddev.andengine.d.a.h;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.e;

/**
 * Listener created by SpriteSlideRunnable for its column sprite. Its a method goes through
 * outer.outer to the board and passes that sprite to queueEffectRemoval, and b does nothing.
 */
class SlideEndCallback implements h<c_2> {
	
	final SpriteSlideRunnable outer;
	private final ToggleSprite sprite;
	
	SlideEndCallback(SpriteSlideRunnable outer, ToggleSprite sprite) {
		this.outer = outer;
		this.sprite = sprite;
	}
	
	@Override
	public void b(e pM, c_2 pShape) {}

	@Override
	public void a(e pM, c_2 pShape) {
		//remove the ToggleSprite
		outer.outer.queueEffectRemoval(sprite);
		
		return;
	}
}
