/*
 * Listener for one cell: its b method pulses the cell, and its a method sets the cell to
 * STATE_CLOSED and then spins it.
 */
package com.dallania.melroza;

import com.dallania.melroza.sprite.AnimatedSprite;
import org.anddev.andengine.d.a.h;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.e;

class CellHighlightCallback implements h<c_2> {
	
	final BoardScene outer;
	private final AnimatedSprite cell;
	
	CellHighlightCallback(BoardScene outer, AnimatedSprite cell) {
		this.outer = outer;
		this.cell = cell;
	}
	
	@Override
	public void b(e pM, c_2 pShape) {
		//pulse the cell
		cell.playPulse();
		return;
	}

	/**
	 * The state is changed before playSpin is called, so the spin starts on a cell already set to
	 * closed.
	 */
	@Override
	public void a(e pM, c_2 pShape) {
		//change the cell's state
		cell.setState(AnimatedSprite.STATE_CLOSED);
		//spin the cell
		cell.playSpin();
		
		return;
	}
}
