package com.dallania.melroza;

import com.dallania.melroza.sprite.AnimatedSprite;
import com.dallania.melroza.sprite.ToggleSprite;
import org.anddev.andengine.d.a.h;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.e;

/**
 * Finish listener that sets state to 12 before triggering the cell's special, then queues the
 * effect sprite.
 */
class CellFinishCallback implements h<c_2> {
	
	final BoardScene outer;
	private final AnimatedSprite cell;
	private final ToggleSprite sprite;
	
	CellFinishCallback(BoardScene outer, AnimatedSprite cell, ToggleSprite sprite) {
		this.outer = outer;
		this.cell = cell;
		this.sprite = sprite;
	}
	
	@Override
	public void b(e pM, c_2 pShape) {}

	@Override
	public void a(e pM, c_2 pShape) {
    	// The state must be set before triggerSpecial, which runs under it.
    	outer.state = 12;
    	
    	outer.triggerSpecial(cell);

    	//remove the ToggleSprite
		outer.queueEffectRemoval(sprite);
		
		return;
	}

}
