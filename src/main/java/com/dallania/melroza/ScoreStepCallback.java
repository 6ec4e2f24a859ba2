package com.dallania.melroza;

import com.dallania.melroza.sprite.CounterSprite;
import org.anddev.andengine.d.a.h;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.e;

/**
 * Finish listener for one step of the score display; the row and column indices decide which step
 * this is.
 */
class ScoreStepCallback implements h<c_2> {
	
	final BoardScene outer;
	
	private final int row;
	private final int column;
	private final CounterSprite animation;
	
	ScoreStepCallback(BoardScene outer, int row, int column, CounterSprite animation) {
		
		this.outer = outer;
		this.row = row;
		this.column = column;
		this.animation = animation;
	}
	
	@Override
	public void b(e pM, c_2 pShape) {}

	@Override
	public void a(e pM, c_2 pShape) {
		//on the last step, show the result sprites
    	if(column == row) {
    		outer.game.resetButton.b(true);
    		outer.game.menuButton.b(true);
    		outer.game.nextButton.b(true);
    	}
    	// starSounds is indexed by row-1, so row must be at least 1 and no larger than the array
    	// length.
    	if(outer.game.effectsEnabled)
    		outer.game.starSounds[row-1].f();
    	
    	animation.b(true);
    	// Shows the counter, then fades it over 50 ms.
    	animation.fadeOut(50L);
    	
    	return;
	}
	
}
