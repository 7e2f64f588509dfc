package net.dravator.temp.common;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import net.dravator.temp.application.UIApplication;

/**
 * The app's own package information.
 */
public class PackageUtil {

	/**
	 * Reads the package info of the app itself.
	 */
	public static PackageInfo getPackageInfo() {
		try {
			return UIApplication.application.getPackageManager().getPackageInfo(
					UIApplication.application.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// The app's own package is always installed, so this should not occur. It is rethrown
			// unchecked.
			throw new IllegalStateException(e);
		}
	}
}
