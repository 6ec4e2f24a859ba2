/*
 * Handler tied to a MainGame that hands every message straight to the base Handler and does
 * nothing else.
 */
package com.dallania.melroza;

import android.os.Handler;
import android.os.Message;

class GameHandler extends Handler {
	final MainGame owner;

	GameHandler(MainGame pOwner) {
		this.owner = pOwner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
	}
};
