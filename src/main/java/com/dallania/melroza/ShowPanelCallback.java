package com.dallania.melroza;

import org.anddev.andengine.d.a.h;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.e;

/**
 * Finish listener that hides the no-move banner and moves the board to state 4.
 */
class ShowPanelCallback implements h<c_2> {
	
	final BoardScene outer;
	
	ShowPanelCallback(BoardScene outer) {
		this.outer = outer;
	}

	@Override
	public void b(e pM, c_2 pShape) {}
	
	@Override
	public void a(e pM, c_2 pShape) {
		outer.noMoveBanner.b(false);
    	outer.state = 4;
		return;
	}
}
