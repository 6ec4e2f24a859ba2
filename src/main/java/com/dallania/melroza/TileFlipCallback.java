package com.dallania.melroza;

import org.anddev.andengine.d.a.h;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.e;

/**
 * Listener whose a method sets the stage of tiles[row][column] to cellTypes[row][column]. row and
 * column are fixed at construction and must be in range for both arrays.
 */
class TileFlipCallback implements h<c_2> {
	
	final BoardScene outer;
	private final int row;
	private final int column;
	
	TileFlipCallback(BoardScene outer, int row, int column) {
		this.outer = outer;
		this.row = row;
		this.column = column;
	}

	@Override
	public void b(e pM, c_2 pShape) {}

	@Override
	public void a(e pM, c_2 pShape) {
		outer.tiles[row][column].setStage(outer.cellTypes[row][column]);
		return;
	}
}
