package com.dallania.melroza;

import com.dallania.melroza.sprite.CounterSprite;
import org.anddev.andengine.d.e.a;
import org.anddev.andengine.d.e.b;

/**
 * Same as ResetModifierListener: a ignores its argument and passes the stored CounterSprite to
 * queueSpriteRemoval, so repeated calls queue that one sprite again.
 */
class ResetModifierListenerAlt implements b {
	
	final BoardScene outer;
	private final CounterSprite animation;
	
	ResetModifierListenerAlt(BoardScene outer, CounterSprite animation) {
		this.outer = outer;
		this.animation = animation;
	}

	public void a(a pSprite) {
		//remove the CounterSprite
    	outer.queueSpriteRemoval(animation);
    	
    	return;
	}

}
