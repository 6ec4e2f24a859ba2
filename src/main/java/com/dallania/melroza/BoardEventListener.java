package com.dallania.melroza;

import org.anddev.andengine.c.b.b.a;
import org.anddev.andengine.c.b.b.b;

/**
 * Listener that hands the event to the scene and then switches the board to state 9.
 */
class BoardEventListener implements a {
	
	final BoardScene outer;
	
	BoardEventListener(BoardScene outer) {
		this.outer = outer;
	}
	
	@Override
	public void a(b arg0) {
		outer.scene.b(arg0);
		outer.state = 9;
    	
    	return;
	}
}
