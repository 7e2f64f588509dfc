/*
 * Shows a short toast through the application context, so no Activity is needed.
 */
package net.dravator.temp.dialog;

import android.widget.Toast;

import net.dravator.temp.application.UIApplication;

/**
 * Short messages to the user.
 */
public class ToastView {

	public static void showToast(String text) {
		Toast.makeText(UIApplication.application, text, Toast.LENGTH_SHORT).show();
	}
}
