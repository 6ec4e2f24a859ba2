/*
 * Builds the exit dialog: onCreate sets the layout, wires the yes, more and no buttons to separate
 * listener objects, picks two different random indices into the GameInfo arrays, and then gives
 * this dialog to the offer list's adapter and item-click listener. offerIndices and activity are
 * public and are filled before those objects are created.
 */
package com.dallania.melroza;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.melroza.sprites.GameInfo;

public class ExitDialog extends Dialog {

	public MainActivity activity;

	public int[] offerIndices;

	public ExitDialog(MainActivity activity, int theme) {
		super(activity, theme);
		this.activity = activity;
	}

	private void bindButtons() {
		((Button) this.findViewById(R.id.id_btn_yes))
				.setOnClickListener(new CloseClickListener(this));
		((Button) this.findViewById(R.id.id_btn_more))
				.setOnClickListener(new ConfirmClickListener(this));
		((Button) this.findViewById(R.id.id_btn_no))
				.setOnClickListener(new CancelClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.exit_dialog);

		this.bindButtons();

		// The second index is drawn again until it differs from the first, so the two entries
		// chosen from the GameInfo arrays are distinct.
		this.offerIndices = new int[2];
		// Randomly pick two different offers to show.
		this.offerIndices[0] = org.anddev.andengine.h.e.a(0,
				GameInfo.count - 1);
		this.offerIndices[1] = org.anddev.andengine.h.e.a(0, GameInfo.count - 1);
		while (this.offerIndices[1] == this.offerIndices[0]) {
			this.offerIndices[1] = org.anddev.andengine.h.e.a(0,
					GameInfo.count - 1);
		}

		ListView list = (ListView) this.findViewById(R.id.id_lv_offer);
		list.setAdapter(new ListItemAdapter(this, activity, R.layout.list_item)); // 下列这段代码将刚才做好的适配器对象添加给ListView
		// 为ListView的列表项的单击事件添加响应事件
		list.setOnItemClickListener(new MarketItemClickListener(this));
	}
}
