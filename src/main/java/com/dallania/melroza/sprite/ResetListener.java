/*
 * Callback for CounterSprite.fadeOut: its a method ignores the passed sprite and calls b(false) on
 * the stored owner.
 */
package com.dallania.melroza.sprite;

class ResetListener implements org.anddev.andengine.d.e.b {
	final CounterSprite owner;

	ResetListener(CounterSprite pOwner) {
		owner = pOwner;
	}

	@Override
	public void a(final org.anddev.andengine.d.e.a pSprite) {
	

		owner.b( false);
	
	}

}
