/*
 * Reports whether the device is connected and, if so, by Wi-Fi or another network.
 */
package net.dravator.temp.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.dravator.temp.application.UIApplication;

/**
 * The device's network state.
 */
public class NetWork {

	/**
	 * The three results of isWifiOr2GNetWork.
	 */
	public static final int NONE = 0;
	public static final int WIFI = 1;
	public static final int MOBILE = 2;

	private static NetworkInfo activeNetwork() {
		ConnectivityManager manager = (ConnectivityManager) UIApplication.application
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager.getActiveNetworkInfo();
	}

	public static boolean getNetworkStatus() {
		NetworkInfo info = activeNetwork();
		// getActiveNetworkInfo returns null when there is no network, and that counts as not
		// connected.
		return info != null && info.isConnected();
	}

	/** WIFI, MOBILE, or NONE without a connection. */
	public static int isWifiOr2GNetWork() {
		if (!getNetworkStatus()) {
			return NONE;
		}
		// Any connected type other than Wi-Fi counts as MOBILE.
		return activeNetwork().getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
	}
}
