/*
 * Callback that ignores the button passed in and gives MainGame.a() a LevelAdvanceRunnable built
 * around this callback.
 */
package com.dallania.melroza;

import org.anddev.andengine.d.e.a;

class RetryCallback implements org.anddev.andengine.d.e.b {
	final RetryButton owner;

	RetryCallback(RetryButton pOwner) {
		owner = pOwner;
	}

	@Override
	public void a(a pButton) {
		owner.owner.a(new LevelAdvanceRunnable(this));

	}
};
