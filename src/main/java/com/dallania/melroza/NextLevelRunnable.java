package com.dallania.melroza;

/**
 * Restarts the game controller on the same level.
 */
class NextLevelRunnable implements Runnable {
	final NextLevelCallback owner;

	NextLevelRunnable(NextLevelCallback pOwner) {
		this.owner = pOwner;
	}

	@Override
	public void run() {
		owner.owner.owner.gameController
				.restart();

	}
};
