/*
 * On run, finds loadingImage in MainGame and makes it VISIBLE. Because it touches views, run()
 * must execute on the UI thread.
 */
package com.dallania.melroza;

import android.view.View;
import android.widget.ImageView;

class ShowLoadingThread extends Thread {
	final MainGame owner;

	ShowLoadingThread(MainGame pOwner) {
		this.owner = pOwner;
	}

	@Override
	public void run() {
		ImageView imageView = (ImageView) owner
				.findViewById(R.id.loadingImage);
		imageView.setVisibility(View.VISIBLE);
	}
}
