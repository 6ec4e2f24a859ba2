/*
 * Click handler that asks the ExitDialog's activity to show more games, then dismisses the dialog.
 */
package com.dallania.melroza;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final ExitDialog owner;

	ConfirmClickListener(ExitDialog pOwner) {
		owner = pOwner;
	}

	@Override
	public void onClick(View view) {
		owner.activity.showMoreGames();
		owner.dismiss();
	}
};
