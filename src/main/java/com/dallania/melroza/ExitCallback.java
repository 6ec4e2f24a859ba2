/*
 * Runs when the exit button's callback fires. If music is enabled, backgroundMusic exists and e()
 * is false, it calls g(), then finishes the MainGame.
 */
package com.dallania.melroza;

import org.anddev.andengine.d.e.a;

class ExitCallback implements org.anddev.andengine.d.e.b {
	final ExitButton owner;

	ExitCallback(ExitButton pOwner) {
		owner = pOwner;
	}

	@Override
	public void a(a pButton) {
		if (MainActivity.musicOn) {
			if (MainActivity.backgroundMusic != null
					&& !MainActivity.backgroundMusic.e())
				MainActivity.backgroundMusic.g();
		}
		owner.owner.finish();
	}
};
