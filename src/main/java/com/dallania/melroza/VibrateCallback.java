package com.dallania.melroza;

import org.anddev.andengine.d.e.a;

/**
 * Runs when the animation ends and opens the owner's help dialog.
 */
class VibrateCallback implements org.anddev.andengine.d.e.b {
	final VibrateButton owner;

	VibrateCallback(VibrateButton pOwner) {
		owner = pOwner;
	}

	@Override
	public void a(a pButton) {
		owner.owner.showHelp();

	}
};
