/*
 * Looks up loadingImage in MainGame when run and sets it GONE, so it takes no layout space.
 * Because it touches views, run() must execute on the UI thread.
 */
package com.dallania.melroza;

import android.view.View;
import android.widget.ImageView;

class HideLoadingThread extends Thread {
	final MainGame owner;

	HideLoadingThread(MainGame pOwner) {
		this.owner = pOwner;
	}

	@Override
	public void run() {
		ImageView imageView = (ImageView) owner
				.findViewById(R.id.loadingImage);
		imageView.setVisibility(View.GONE);
	}
};
