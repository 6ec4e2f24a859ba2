package com.dallania.melroza;

/**
 * Calls c() on the game controller.
 */
class NextLevelRunnable implements Runnable {
	final NextLevelCallback owner;

	NextLevelRunnable(NextLevelCallback pOwner) {
		this.owner = pOwner;
	}

	@Override
	public void run() {
		owner.owner.owner.gameController
				.c();

	}
};
