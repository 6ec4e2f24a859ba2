/*
 * Caches the icon, title and description views of one offer row, tied to its ExitDialog.
 */
package com.dallania.melroza;

import android.widget.ImageView;
import android.widget.TextView;

class ListItemViewHolder {
	ImageView icon;
	TextView title;
	TextView desc;

	ListItemViewHolder(ExitDialog pOwner) {
		super();
		this.owner = pOwner;
	}

	final ExitDialog owner;
};
