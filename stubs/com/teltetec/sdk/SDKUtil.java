// Stand-in for the publisher's SDK entry point (promotion, more games, banner ads): ads and promotion
// are not rebuilt; "more games" starts an intent naming the publisher's more-games page.
package com.teltetec.sdk;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.teltetec.sdk.util.LogUtil;

public class SDKUtil {
	public static final String ACTION_MORE_GAMES = "com.teltetec.sdk.action.MORE_GAMES";

	public static void onCreate(Activity activity) {
		LogUtil.i("SDK onCreate " + activity.getClass().getSimpleName());
	}

	public static void moreGame(Activity activity) {
		activity.startActivity(new Intent(ACTION_MORE_GAMES));
	}

	public static void sendShowPromoteDialogMessage() {
		LogUtil.i("promote dialog message");
	}

	public static void addBanner(Activity activity, FrameLayout.LayoutParams params) {
		LogUtil.i("banner requested");
	}

	public static void onPause(Activity activity) {
		LogUtil.d("SDK onPause");
	}

	public static void onResume(Activity activity) {
		LogUtil.d("SDK onResume");
	}
}
