/*
 * Update hook that forwards the seconds of each a(float) call to MainGame's
 * gameController.update(); the no-argument a() does nothing.
 */
package com.dallania.melroza;

class GameUpdateListener implements org.anddev.andengine.c.b.a_2 {
	final MainGame owner;

	GameUpdateListener(MainGame pOwner) {
		this.owner = pOwner;
	}

	@Override
	public void a() {

	}

	@Override
	public void a(float secs) {
		owner.gameController.update(secs);
	}
};
