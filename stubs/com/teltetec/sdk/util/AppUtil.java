// Stand-in for the publisher's SDK app helper: asks the PackageManager whether a package is installed.
package com.teltetec.sdk.util;

import android.app.Activity;
import android.content.pm.PackageManager;

public class AppUtil {
	public static boolean checkPackage(Activity activity, String packageName) {
		try {
			activity.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
