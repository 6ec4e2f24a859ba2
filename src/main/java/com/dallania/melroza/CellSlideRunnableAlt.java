package com.dallania.melroza;

import com.dallania.melroza.sprite.AnimatedSprite;
import com.dallania.melroza.sprite.ToggleSprite;
import org.anddev.andengine.d.a.q;

/**
 * Column variant of CellSlideRunnable: the cell's getColumn picks the column to cover.
 */
class CellSlideRunnableAlt implements Runnable {

	final BoardScene outer;
	private final AnimatedSprite cell;
	
	CellSlideRunnableAlt(BoardScene outer, AnimatedSprite cell) {
		this.outer = outer;
		this.cell = cell;
	}
	
	public void run() {
		//get a column effect ToggleSprite
		ToggleSprite sprite = outer.game.obtainCrossVSprite();
		
		// Centred over one column: 56 is the cell width, and the full board height is rows*58.
		sprite.a_(outer.cellPoints[0][cell.getColumn()].x + (56.0f - sprite.o()) / 2.0f, outer.boardY + (outer.rows*58 - sprite.E()) / 2.0f);
		
		sprite.setEnabled(true);
		
		// Attached to layer 4 before the modifier starts.
		outer.scene.d(4).b(sprite);
		
		sprite.q();
		sprite.b(0.3f, 0.4f);
		
		//animate the ToggleSprite, then queue it for removal
		sprite.a(new q(0.3f, 0.3f, 1.6f, 0.4f, 1.6f, new CellSlideEndCallbackAlt(this, sprite)));
		
		return;
	}

}
