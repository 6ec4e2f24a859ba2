// Stand-in for the interstitial ad SDK: ads are not rebuilt, calls are logged.
package com.topgame.sdk.ad;

import android.app.Activity;

import com.teltetec.sdk.util.LogUtil;

public class LoopFullAd {
	public static void loadingLoopInterstitialAd(Activity activity) {
		LogUtil.i("interstitial ad load");
	}

	public static void showLoopInterstitialAd() {
		LogUtil.i("interstitial ad show");
	}
}
