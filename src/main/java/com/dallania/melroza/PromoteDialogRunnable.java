package com.dallania.melroza;

import com.teltetec.sdk.SDKUtil;

/**
 * Asks the SDK to show its promotion dialog, then shows the exit dialog over the activity.
 */
class PromoteDialogRunnable implements Runnable {
	final MainActivity owner;

	PromoteDialogRunnable(MainActivity pOwner) {
		this.owner = pOwner;
	}

	@Override
	public void run() {
		MainActivity activity = this.owner;
		SDKUtil.sendShowPromoteDialogMessage();
		new ExitDialog(activity, R.style.customdialog).show();

	}
}
