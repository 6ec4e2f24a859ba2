package com.dallania.melroza;

import com.dallania.melroza.sprite.ToggleSprite;

/**
 * Runnable that calls p() on its ToggleSprite and then disables it, reversing the setEnabled(true)
 * done when such sprites are shown.
 */
class SpriteHideRunnable implements Runnable {
	
	final BoardScene outer;
	private final ToggleSprite sprite;
	
	SpriteHideRunnable(BoardScene outer, ToggleSprite sprite) {
		this.outer = outer;
		this.sprite = sprite;
	}
	
	public void run() {
		sprite.p();
		sprite.setEnabled(false);
		
		return;
	}
}
