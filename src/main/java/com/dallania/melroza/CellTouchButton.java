package com.dallania.melroza;

import com.dallania.melroza.sprite.TouchSprite;
import org.anddev.andengine.opengl.c.c.b;

/**
 * Choice pane tile acting as a booster; taps only count when the scene has no child scene and the
 * board is in state 3.
 */
class CellTouchButton extends TouchSprite {
	
	final BoardScene outer;

	CellTouchButton(BoardScene outer, float x, float y, b region) {
		super(x, y, region);
		this.outer = outer;
	}

	@Override
	public void onTapped() {
		//touched one of the tiles in the choice pane
		if(!outer.scene.b() && outer.state == 3) {
			
			//if a tile is already selected, unselect it
	        if(outer.selectedTile != null) {
	        	// Steps the selected tile's stage back by one to undo the selection visuals.
	        	outer.selectedTile.e(outer.selectedTile.getStage() - 1);
	        	
	        	outer.highlight.b(false);
	        	outer.selectedTile = null;
	        }

	        // Tapping the selected booster again toggles it off.
	        if(outer.booster == this) {
	        	//if the player clicks a booster that is already selected, de-select it
	        	outer.booster.resetScale();
	        	outer.booster = null;
	        }
	        else {
	        	//if a booster is selected, un-select it
	        	if(outer.booster != null) {
	        		outer.booster.resetScale();
	        		outer.booster = null;
	        	}
	        	
	        	//compare the counter against this booster's cost
	            if(outer.coinCounter.getValue() < this.getCost()) {
	            	outer.showFailBanner();
	            	
	            	//play the fail sound if sound is on
	            	if(outer.game.effectsEnabled)
	            		outer.game.buttonInvalidSound.f();
	            }
	            else {
	            	if(outer.game.effectsEnabled)
	            		outer.game.itemSound.f();
	            	//select the booster
	            	outer.booster = this;
	            	outer.booster.playBounce();
	            }
	        }
		}

	}

}
