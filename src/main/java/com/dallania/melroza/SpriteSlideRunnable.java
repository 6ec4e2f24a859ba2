package com.dallania.melroza;

import com.dallania.melroza.sprite.ToggleSprite;
import org.anddev.andengine.d.a.q;

/**
 * Runnable like CellSlideRunnableAlt but taking the column as an int. It gets a sprite from
 * obtainCrossVSprite, adds it to the scene and ends its q modifier with a SlideEndCallback.
 */
class SpriteSlideRunnable implements Runnable {
	
	final BoardScene outer;
	private final int column;
	
	SpriteSlideRunnable(BoardScene outer, int column) {
		this.outer = outer;
		this.column = column;
	}

	public void run() {
		//get a column effect ToggleSprite
		ToggleSprite sprite = outer.game.obtainCrossVSprite();
		
		// column must be a valid index into cellPoints[0]; y is boardY plus half of rows*58 minus
		// E(), so rows 8 and E() of 400 give boardY + (464 - 400) / 2 = boardY + 32.
		sprite.a_(outer.cellPoints[0][column].x + (56.0f - sprite.o()) / 2.0f, outer.boardY + (outer.rows*58 - sprite.E()) / 2.0f);
		
		sprite.setEnabled(true);
		
		outer.scene.d(4).b(sprite);
		
		sprite.q();
		sprite.b(0.3f, 0.4f);
		
		//animate the ToggleSprite, then queue it for removal
		sprite.a(new q(0.3f, 0.3f, 1.6f, 0.4f, 1.6f, new SlideEndCallback(this, sprite)));
		
		return;
	}

}
