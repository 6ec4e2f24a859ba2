package com.dallania.melroza;

/**
 * Moves startLevel forward by one, then restarts the controller on it.
 */
class LevelAdvanceRunnable implements Runnable {
	final RetryCallback owner;

	LevelAdvanceRunnable(RetryCallback pOwner) {
		this.owner = pOwner;
	}

	@Override
	public void run() {
		// wrap around to the first level after the last one
		owner.owner.owner.startLevel += 1;
		// For example, 130 becomes 131 and then wraps back to 1.
		if (owner.owner.owner.startLevel > 130)
			owner.owner.owner.startLevel = 1;

		owner.owner.owner.gameController
				.restart();
	}
};
