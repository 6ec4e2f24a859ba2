/*
 * Click listener that plays buttonSound only when the static effectsOn flag is set, then always
 * calls returnToPreviousScreen.
 */
package com.dallania.melroza;

import android.view.View;

class MainMenuClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	MainMenuClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if(MainActivity.effectsOn)
			MainActivity.buttonSound.f();
    	activity.returnToPreviousScreen();
		return;
	}

}
