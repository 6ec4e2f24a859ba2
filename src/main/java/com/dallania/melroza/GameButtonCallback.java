package com.dallania.melroza;

import org.anddev.andengine.d.e.a;

/**
 * Resumes the game once the press animation finishes.
 */
class GameButtonCallback implements org.anddev.andengine.d.e.b {
	final GameButton owner;

	GameButtonCallback(GameButton pOwner) {
		owner = pOwner;
	}

	@Override
	public void a(a pButton) {
		owner.owner.resumeGame();
	}
};
