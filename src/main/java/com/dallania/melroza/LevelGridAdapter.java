/*
 * Supplies a grid of 130 level cells for MainActivity and reuses recycled cells through
 * LevelViewHolder tags. Each cell reads its LevelInfo from owner.stars by position. Depending on
 * owner.topLevel, it shows either an unlocked tile with the level number and star image, or a
 * lock.
 */
package com.dallania.melroza;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class LevelGridAdapter extends BaseAdapter {
	final MainActivity owner;

	public LevelGridAdapter(MainActivity pOwner) {
		super();
		this.owner = pOwner;
		inflater = LayoutInflater
				.from(pOwner.getApplicationContext());
		typeface = Typeface.createFromAsset(pOwner.getAssets(),
				"level.ttf");
	}

	private LayoutInflater inflater;
	Typeface typeface;

	@Override
	public int getCount() {
		// The count is fixed, so owner.stars must hold at least 130 entries or the get() in
		// getView throws.
		return 130;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Indexed by LevelInfo.stars, so stars must be 0 to 3.
	 */
	private int[] starIds = { R.drawable.star0, R.drawable.star1,
			R.drawable.star2, R.drawable.star3 };

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LevelInfo starInfo = owner.stars.get(position);
		LevelViewHolder holder;
		if (convertView == null) {
			holder = new LevelViewHolder(owner);
			convertView = inflater.inflate(R.layout.levelitem, parent, false);
			holder.levelImage = (ImageView) convertView
					.findViewById(R.id.levelimage);
			holder.levelText = (TextView) convertView.findViewById(R.id.level);
			holder.levelText.setTypeface(typeface);
			holder.starImage = (ImageView) convertView
					.findViewById(R.id.starimage);
			convertView.setTag(holder);
		} else
			holder = (LevelViewHolder) convertView.getTag();

		// topLevel counts unlocked levels: with topLevel 5, positions 0 to 4 unlock and positions
		// 5 onward lock.
		if (position < owner.topLevel) {
			holder.levelImage.setBackgroundResource(R.drawable.unlock);
			holder.levelText.setVisibility(View.VISIBLE);
			holder.levelText.setText("" + starInfo.level);
			holder.starImage.setVisibility(View.VISIBLE);
			holder.starImage.setBackgroundResource(starIds[starInfo.stars]);
		} else {
			// A recycled view may still carry the unlocked state, so both branches set every view.
			holder.levelImage.setBackgroundResource(R.drawable.lock);
			holder.levelText.setVisibility(View.GONE);
			holder.starImage.setVisibility(View.GONE);
		}
		return convertView;
	}
};
