/*
 * Click handler for an ExitDialog button that closes the dialog by calling dismiss() on it.
 */
package com.dallania.melroza;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final ExitDialog owner;

	CancelClickListener(ExitDialog pOwner) {
		owner = pOwner;
	}

	@Override
	public void onClick(View view) {
		owner.dismiss();
	}
};
