/*
 * Runnable that gets a sprite from obtainCrossHSprite and places it against the cell's row. It
 * adds the sprite to the scene and gives it a q modifier whose end is handled by
 * CellSlideEndCallback.
 */
package com.dallania.melroza;

import com.dallania.melroza.sprite.AnimatedSprite;
import com.dallania.melroza.sprite.ToggleSprite;
import org.anddev.andengine.d.a.q;

class CellSlideRunnable implements Runnable {
	
	final BoardScene outer;
	private final AnimatedSprite cell;
	
	CellSlideRunnable(BoardScene outer, AnimatedSprite cell) {
		this.outer = outer;
		this.cell = cell;
	}

	public void run() {
		//get a row effect ToggleSprite
		ToggleSprite sprite = outer.game.obtainCrossHSprite();
		
		// x is boardX plus half of columns*58 minus o(), and y is the row's first cell point plus
		// half of 56 minus E(); for example, columns 7 and o() of 300 give boardX + (406 - 300) /
		// 2 = boardX + 53.
		sprite.a_(outer.boardX + (outer.columns*58 - sprite.o()) / 2.0f,
				  outer.cellPoints[cell.getRow()][0].y + (56.0f - sprite.E()) / 2.0f);
		
		sprite.setEnabled(true);
		
		outer.scene.d(4).b(sprite);
		
		sprite.q();
		sprite.b(0.4f, 0.3f);
		
		//animate the ToggleSprite, then queue it for removal
		sprite.a(new q(0.3f, 0.4f, 1.6f, 0.3f, 1.6f, new CellSlideEndCallback(this, sprite)));
		
		return;
	}

}
