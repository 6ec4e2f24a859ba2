/*
 * Listener whose a method calls swapSelected and then takes one of two paths. It either sets state
 * 6 and keeps both tiles, or fades and clears them and sets state 3.
 */
package com.dallania.melroza;

import org.anddev.andengine.d.a.h;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.e;

class ResetBoardCallback implements h<c_2> {
	final BoardScene outer;
	
	private final boolean resume;
	
	ResetBoardCallback(BoardScene outer, boolean resume) {
		this.outer = outer;
		this.resume = resume;
	}
	
	@Override
	public void b(e pM, c_2 pShape) {}


	@Override
	public void a(e pM, c_2 pShape) {
		outer.swapSelected();
    	
    	if(resume) {
    		outer.state = 6;
    	}
    	else {
	    	// Both tiles are faded before their fields are nulled, so this branch needs
	    	// selectedTile and swapTile to be non-null.
	    	outer.selectedTile.playFade();
	    	outer.swapTile.playFade();
	    	outer.selectedTile = null;
	    	outer.swapTile = null;
	    	outer.state = 3;
    	}
		return;
	}
}
