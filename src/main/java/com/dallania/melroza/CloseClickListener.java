/*
 * Click handler that finishes the ExitDialog's activity; it does not call dismiss() on the dialog
 * itself.
 */
package com.dallania.melroza;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final ExitDialog owner;

	CloseClickListener(ExitDialog pOwner) {
		owner = pOwner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.finish();
	}
};
