/*
 * Dialog built with the given theme whose content is the helpdialog layout. It keeps the passed
 * activity in a public field.
 */
package com.dallania.melroza;

import android.app.Dialog;
import android.os.Bundle;

public class HelpDialog extends Dialog {

	public MainActivity activity;
	
	public HelpDialog(MainActivity activity, int theme) {
		super(activity, theme);
		
		this.activity = activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.helpdialog);
	}
}
