package com.dallania.melroza;

import com.dallania.melroza.sprite.ToggleSprite;

/**
 * When run for a row, takes a ToggleSprite from owner.game, positions it over the board, adds it
 * to scene layer 4 and starts a q effect whose finish callback receives this runnable and the
 * sprite.
 */
class ShowItemRunnable implements Runnable {
		final BoardScene owner;
		private final int row;
		ShowItemRunnable(BoardScene owner, int row) {
			this.owner = owner;
			this.row = row;
		}		
		
		@Override
		public void run() {
			final ToggleSprite toggleSprite = owner.game.obtainCrossHSprite();
			// The x argument is boardX + (columns × 58 − o()) / 2 and the y argument adds (56 −
			// E()) / 2 to that row's first cell y; for example, 8 columns and an o() of 200 give
			// boardX + 132.
			toggleSprite.a_(owner.boardX + (owner.columns * 58 - toggleSprite.o()) / 2,
					owner.cellPoints[row][0].y + ((56.0f - toggleSprite.E()) / 2));
			toggleSprite.a(true);
			owner.scene.d(4).b(toggleSprite);
			toggleSprite.q();
			toggleSprite.b(.4f, .3f);
			toggleSprite.a(new org.anddev.andengine.d.a.q(.3f, .4f, 1.6f, .3f, 1.6f,
					new SlideCompleteCallback(this, toggleSprite)));
		}
	}
