package com.dallania.melroza;

import org.anddev.andengine.d.a.h;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.e;

/**
 * Listener whose a method hides the overlay and fail banner and sets state 3, the only state in
 * which CellTouchButton acts on a tap.
 */
class HideBoardCallback implements h<c_2> {
	
	final BoardScene outer;
	
	HideBoardCallback(BoardScene outer) {
		this.outer = outer;
	}
	
	@Override
	public void b(e pM, c_2 pShape) {}


	@Override
	public void a(e pM, c_2 pShape) {
		outer.overlay.b(false);
		outer.failBanner.b(false);
		outer.state = 3;
		return;
	}
}
