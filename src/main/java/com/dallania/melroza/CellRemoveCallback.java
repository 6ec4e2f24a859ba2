/*
 * Listener whose a method hands its cell to the board's queueTileRemoval. Its b method does
 * nothing, so only a affects the board.
 */
package com.dallania.melroza;

import com.dallania.melroza.sprite.AnimatedSprite;
import org.anddev.andengine.d.a.h;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.e;

class CellRemoveCallback implements h<c_2> {
	
	final BoardScene outer;
	private final AnimatedSprite cell;
	
	CellRemoveCallback(BoardScene outer, AnimatedSprite cell) {
		this.outer = outer;
		this.cell = cell;
	}
	
	@Override
	public void b(e pM, c_2 pShape) {}

	@Override
	public void a(e pM, c_2 pShape) {
		//queue the cell for removal
		outer.queueTileRemoval(cell);
		
		return;
	}
}
