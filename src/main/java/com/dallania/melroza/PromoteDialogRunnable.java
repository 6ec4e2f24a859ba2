package com.dallania.melroza;

import com.teltetec.sdk.SDKUtil;

/**
 * Asks the SDK to show its promotion dialog; the activity reference is not used.
 */
class PromoteDialogRunnable implements Runnable {
	final MainActivity owner;

	PromoteDialogRunnable(MainActivity pStartActivity) {
		this.owner = pStartActivity;
	}

	@Override
	public void run() {
		MainActivity activity = this.owner;
		SDKUtil.sendShowPromoteDialogMessage();

	}
}
