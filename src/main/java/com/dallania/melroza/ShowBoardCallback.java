package com.dallania.melroza;

import org.anddev.andengine.d.a.h;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.e;

/**
 * Finish listener that hides the overlay and start banner, then sets the board to state 2.
 */
class ShowBoardCallback implements h<c_2> {
	final BoardScene outer;
	
	ShowBoardCallback(BoardScene outer) {
		this.outer = outer;
	}
	
	@Override
	public void b(e pM, c_2 pShape) {}

	@Override
	public void a(e pM, c_2 pShape) {
		outer.overlay.b(false);
		outer.startBanner.b(false);
		outer.state = 2;
		return;
	}
}
