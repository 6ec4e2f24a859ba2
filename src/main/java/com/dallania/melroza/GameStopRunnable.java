package com.dallania.melroza;

/**
 * Calls b() on the game controller.
 */
class GameStopRunnable implements Runnable {
	final MainGame owner;

	GameStopRunnable(MainGame pOwner) {
		this.owner = pOwner;
	}

	@Override
	public void run() {
		owner.gameController.b();
	}
};
