/*
 * Listener built by CellSlideRunnable for the sprite it shows. Its a method reaches the board
 * through outer.outer and passes that sprite to queueEffectRemoval, while b does nothing.
 */
package com.dallania.melroza;

import com.dallania.melroza.sprite.ToggleSprite;
import org.anddev.andengine.d.a.h;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.e;

class CellSlideEndCallback implements h<c_2> {
	
	final CellSlideRunnable outer;
	
	private final ToggleSprite sprite;
	
	CellSlideEndCallback(CellSlideRunnable outer, ToggleSprite sprite) {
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
