/*
 * Creates a HelpDialog in the customdialog style over MainActivity, shows it and makes its
 * clbutton dismiss it.
 */
package com.dallania.melroza;

import android.widget.Button;

class ClearDialogRunnable implements Runnable {
	final MainActivity owner;

	ClearDialogRunnable(MainActivity pOwner) {
		this.owner = pOwner;
	}

	@Override
	public void run() {
		final HelpDialog dialog = new HelpDialog(this.owner, R.style.customdialog);

		// show() comes first because a Dialog runs onCreate on its first show, so views set up
		// there can be found only afterwards.
		dialog.show();
		Button btn = (Button) dialog.findViewById(R.id.clbutton);
		btn.setOnClickListener(new DialogDismissListener(this, dialog));

	}
}
