/*
 * Reads the device's identity fields, with an empty string where the IMSI cannot be read.
 */
package net.dravator.temp.common;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * The device's identity: IMSI, brand, model and system.
 */
public class PhoneUtil {

	/** The IMSI where the app may read it, else "". */
	public static String getPhoneIMSI(Context context) {
		try {
			// Without the phone permission, getSubscriberId throws SecurityException. Without a
			// SIM it returns null. Both cases give "".
			String imsi = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
					.getSubscriberId();
			return imsi == null ? "" : imsi;
		} catch (SecurityException e) {
			return "";
		}
	}

	public static String getPhoneBrand() {
		// BRAND and MODEL joined by a space.
		return Build.BRAND + " " + Build.MODEL;
	}

	public static String getPhoneModel() {
		return Build.MODEL;
	}

	public static String getPhoneOs() {
		// "Android " followed by the release string.
		return "Android " + Build.VERSION.RELEASE;
	}
}
