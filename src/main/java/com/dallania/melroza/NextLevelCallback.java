package com.dallania.melroza;

import org.anddev.andengine.d.e.a;

/**
 * Hands a replay action to the game through a(), once the animation finishes.
 */
class NextLevelCallback implements org.anddev.andengine.d.e.b {
	final NextLevelButton owner;

	NextLevelCallback(NextLevelButton pOwner) {
		owner = pOwner;
	}

	@Override
	public void a(a pButton) {
		owner.owner.a(new NextLevelRunnable(this));

	}
};
