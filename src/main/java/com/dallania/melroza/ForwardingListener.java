/*
 * Button callback that ignores the button passed in and asks the ShareButton's activity to show
 * more games.
 */
package com.dallania.melroza;

import org.anddev.andengine.d.e.a;

class ForwardingListener implements org.anddev.andengine.d.e.b {
	final ShareButton owner;

	ForwardingListener(ShareButton owner) {
		this.owner = owner;
	}

	@Override
	public void a(a pButton) {
		this.owner.activity.showMoreGames();
	}
}
