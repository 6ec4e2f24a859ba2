/*
 * Wraps the controller's resume() in a Runnable; gameController is read when run() executes, not
 * when this is built.
 */
package com.dallania.melroza;

/**
 * Resumes the game controller.
 */
class GameStopRunnable implements Runnable {
	final MainGame owner;

	GameStopRunnable(MainGame pOwner) {
		this.owner = pOwner;
	}

	@Override
	public void run() {
		owner.gameController.resume();
	}
};
