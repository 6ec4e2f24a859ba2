package com.dallania.melroza;

import org.anddev.andengine.d.a.h;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.e;

/**
 * Listener whose a method hides the overlay and complete banner and sets state 12, the same state
 * CellFinishCallback sets before triggerSpecial.
 */
class ResumeIdleCallback implements h<c_2> {

	final BoardScene outer;
	
	ResumeIdleCallback(BoardScene outer) {
		this.outer = outer;
	}
	
	@Override
	public void b(e pM, c_2 pShape) {}


	@Override
	public void a(e pM, c_2 pShape) {
		outer.overlay.b(false);
    	outer.completeBanner.b(false);
    	outer.state = 12;
    	return;
	}
}
