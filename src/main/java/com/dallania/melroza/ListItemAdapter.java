/*
 * Fills the ExitDialog's list with game offers. Each row's icon, title and description come from
 * the GameInfo arrays at the index that owner.offerIndices gives for that position.
 */
package com.dallania.melroza;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import com.melroza.sprites.GameInfo;

class ListItemAdapter extends ArrayAdapter {
	final ExitDialog owner;

	public ListItemAdapter(ExitDialog pOwner, Context context, int textViewResourceId) {
		super(context, textViewResourceId);
		this.owner = pOwner;
	}

	@Override
	public int getCount() {
		// Fixed at two rows regardless of the ArrayAdapter's own items, so offerIndices needs at
		// least two valid GameInfo indices.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row;
		ListItemViewHolder holder;
		if (convertView == null) {
			row = owner.getLayoutInflater().inflate(R.layout.list_item, parent,
					false);
			holder = new ListItemViewHolder(owner);
			holder.icon = (ImageView) row.findViewById(R.id.id_icon);
			holder.title = (TextView) row.findViewById(R.id.item_title);
			holder.desc = (TextView) row.findViewById(R.id.item_desc);
			row.setTag(holder);
		} else {
			row = convertView;
			holder = (ListItemViewHolder) row.getTag();
		}

		// For example, offerIndices {3, 0} makes row 0 show GameInfo entry 3 and row 1 show entry
		// 0.
		holder.icon.setImageResource(GameInfo.iconIds[owner.offerIndices[position]]);
		holder.title.setText(GameInfo.titles[owner.offerIndices[position]]);
		holder.desc.setText(GameInfo.descriptions[owner.offerIndices[position]]);
		return row;
	}
};
