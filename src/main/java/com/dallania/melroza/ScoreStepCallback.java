package com.dallania.melroza;

import com.dallania.melroza.sprite.CounterSprite;
import org.anddev.andengine.d.a.h;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.e;

/**
 * Finish listener for one star step of the win overlay; the step and the number of stars decide
 * whether it is the last.
 */
class ScoreStepCallback implements h<c_2> {
	
	final BoardScene outer;
	
	private final int step;
	private final int stars;
	private final CounterSprite animation;
	
	ScoreStepCallback(BoardScene outer, int step, int stars, CounterSprite animation) {
		
		this.outer = outer;
		this.step = step;
		this.stars = stars;
		this.animation = animation;
	}
	
	@Override
	public void b(e pM, c_2 pShape) {}

	@Override
	public void a(e pM, c_2 pShape) {
		//on the last step, show the result sprites
    	if(stars == step) {
    		outer.game.resetButton.b(true);
    		outer.game.menuButton.b(true);
    		outer.game.nextButton.b(true);
    	}
    	// starSounds is indexed by step-1, so step must be at least 1 and no larger than the array
    	// length.
    	if(outer.game.effectsEnabled)
    		outer.game.starSounds[step-1].f();
    	
    	animation.b(true);
    	// Shows the counter, then fades it over 50 ms.
    	animation.fadeOut(50L);
    	
    	return;
	}
	
}
