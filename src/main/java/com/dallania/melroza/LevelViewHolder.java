/*
 * Caches the three views of a level cell so recycled cells skip findViewById.
 */
package com.dallania.melroza;

import android.widget.ImageView;
import android.widget.TextView;

class LevelViewHolder {
	ImageView levelImage;
	TextView levelText;
	ImageView starImage;

	LevelViewHolder(MainActivity pOwner) {
		super();
		this.owner = pOwner;
	}

	final MainActivity owner;

};
