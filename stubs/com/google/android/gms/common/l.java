package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for Google Play services' availability check: 0 when the package
 * com.google.android.gms is installed on the device, 1 (missing) when it is not.
 */
public class l {
	public static int a(Context context) {
		try {
			context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
			return 0;
		} catch (PackageManager.NameNotFoundException e) {
			// Only whether the package is installed is checked; the real check also reports
			// outdated or disabled services with other codes.
			return 1;
		}
	}
}
