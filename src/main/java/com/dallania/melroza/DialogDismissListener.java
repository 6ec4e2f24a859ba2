/*
 * Closes the HelpDialog given at construction when clicked, then plays the button sound only if
 * effects are on.
 */
package com.dallania.melroza;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	final ClearDialogRunnable owner;
	private final HelpDialog dialog;

	DialogDismissListener(ClearDialogRunnable pOwner, HelpDialog pDialog) {
		owner = pOwner;
		dialog = pDialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		if (MainActivity.effectsOn)
			MainActivity.buttonSound.f();
	}

}
