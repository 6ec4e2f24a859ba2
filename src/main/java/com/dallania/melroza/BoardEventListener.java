package com.dallania.melroza;

import org.anddev.andengine.c.b.b.a;
import org.anddev.andengine.c.b.b.b;

/**
 * Timer callback that unregisters its timer from the scene and then switches the board to state 9.
 */
class BoardEventListener implements a {
	
	final BoardScene outer;
	
	BoardEventListener(BoardScene outer) {
		this.outer = outer;
	}
	
	@Override
	public void a(b pTimerHandler) {
		outer.scene.b(pTimerHandler);
		outer.state = 9;
    	
    	return;
	}
}
