package com.dallania.melroza;

import com.dallania.melroza.sprite.CounterSprite;
import org.anddev.andengine.d.e.a;
import org.anddev.andengine.d.e.b;

/**
 * Listener that passes the CounterSprite given at construction to queueSpriteRemoval. The pSprite
 * argument of a is ignored, so every call queues that same sprite.
 */
class ResetModifierListener implements b {

	final BoardScene outer;
	private final CounterSprite animation;
	
	ResetModifierListener(BoardScene outer, CounterSprite animation) {
		this.outer = outer;
		this.animation = animation;
	}
	
	public void a(a pSprite) {
		//remove the CounterSprite
    	outer.queueSpriteRemoval(animation);
    	
    	return;
	}
}
