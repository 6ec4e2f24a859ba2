/*
 * Item click listener for the dialog's list that opens a market details page for the chosen offer
 * and then dismisses the dialog.
 */
package com.dallania.melroza;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import com.melroza.sprites.GameInfo;

class MarketItemClickListener implements AdapterView.OnItemClickListener {
	
	final ExitDialog dialog;
	
	MarketItemClickListener(ExitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// position indexes offerIndices, whose value then indexes GameInfo.packageNames; for
		// example, position 2 with offerIndices[2] of 5 opens the entry for packageNames[5].
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + GameInfo.packageNames[dialog.offerIndices[position]]));
	    dialog.activity.startActivity(intent);
	    dialog.dismiss();
	}

}
