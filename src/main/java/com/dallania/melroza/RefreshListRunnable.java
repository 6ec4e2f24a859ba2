package com.dallania.melroza;

import android.view.View;

/**
 * Runnable that switches the activity between two views. Mode 1 shows optionView with reloaded
 * star progress and sets state 2; every other mode shows surfaceView and sets state 1.
 */
class RefreshListRunnable implements Runnable {
	
	final MainActivity activity;
	private final int mode;
	
	RefreshListRunnable(MainActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
	}

	public void run() {
		if(mode == 1) {
    		activity.loadStarProgress();
    		activity.levelAdapter.notifyDataSetChanged();
    		activity.surfaceView.setVisibility(View.GONE);
    		activity.optionView.setVisibility(View.VISIBLE);
    		activity.state = 2;
		}
		else {
    		activity.surfaceView.setVisibility(View.VISIBLE);
    		activity.optionView.setVisibility(View.GONE);
    		activity.state = 1;
		}
		
		return;
	}

}
