package com.dallania.melroza;

import com.dallania.melroza.sprite.ToggleSprite;
import org.anddev.andengine.d.a.h;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.e;

/**
 * Listener tied to a ShowItemRunnable. Its a method reaches the board through that runnable's
 * owner field and passes the stored ToggleSprite to queueEffectRemoval, and b does nothing.
 */
class SlideCompleteCallback implements h<c_2> {
	
	final ShowItemRunnable outer;
	private final ToggleSprite sprite;
	
	SlideCompleteCallback(ShowItemRunnable outer, ToggleSprite sprite) {
		this.outer = outer;
		this.sprite = sprite;
	}

	@Override
	public void b(e pM, c_2 pShape) {}

	@Override
	public void a(e pM, c_2 pShape) {
		//remove the ToggleSprite
		outer.owner.queueEffectRemoval(sprite);
		
		return;
	}
}
