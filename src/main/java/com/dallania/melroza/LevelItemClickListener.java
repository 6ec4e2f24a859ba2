/*
 * Starts MainGame for a tapped level cell, but only for unlocked ones, where position is below
 * topLevel. Locked taps do nothing, not even a sound.
 */
package com.dallania.melroza;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class LevelItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity owner;

	LevelItemClickListener(MainActivity pOwner) {
		this.owner = pOwner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position < owner.topLevel) {
			if (MainActivity.effectsOn)
				MainActivity.buttonSound.f();
			Intent intent = new Intent();
			// Positions are zero-based and levels one-based, so position 0 sends level 1.
			intent.putExtra("level", position + 1);
			intent.setClass(owner.getApplicationContext(), MainGame.class);
			owner.startActivity(intent);
		}
	}
};
