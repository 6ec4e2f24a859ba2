// Stand-in for the analytics agent: session tracking is not rebuilt, calls are logged.
package com.umeng.analytics;

import android.content.Context;

import com.teltetec.sdk.util.LogUtil;

public class MobclickAgent {
	public static void onPause(Context context) {
		// Only logs; Umeng's agent records session pauses here.
		LogUtil.d("analytics onPause");
	}

	public static void onResume(Context context) {
		LogUtil.d("analytics onResume");
	}
}
