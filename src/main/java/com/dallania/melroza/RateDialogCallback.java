package com.dallania.melroza;

import org.anddev.andengine.d.e.a;
import org.anddev.andengine.d.e.b;

/**
 * Callback that returns to the previous screen when isPackageInstalled reports the checked package
 * present. Otherwise it calls showMoreGames on the same activity.
 */
class RateDialogCallback implements b {
	
	final RateButton outer;
	
	RateDialogCallback(RateButton outer) {
		this.outer = outer;
	}

	public void a(a pButton) {
		if(outer.activity.isPackageInstalled("com.dallania.melroza"))
			outer.activity.returnToPreviousScreen();
		else
			outer.activity.showMoreGames();
		
		return;
	}
}
