/*
 * Runnable that calls p() on its cell and then sets the cell's flipped flag to false.
 */
package com.dallania.melroza;

import com.dallania.melroza.sprite.AnimatedSprite;

class CellRemoveRunnable implements Runnable {
	
	final BoardScene outer;
	private final AnimatedSprite cell;
	
	CellRemoveRunnable(BoardScene outer, AnimatedSprite cell) {
		this.outer = outer;
		this.cell = cell;
	}

	public void run() {
		cell.p();
		cell.setFlipped(false);
	}

}
