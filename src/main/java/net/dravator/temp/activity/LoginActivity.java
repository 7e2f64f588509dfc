/*
 * Starts the login screen with no extras.
 */
package net.dravator.temp.activity;

import android.content.Context;

/**
 * Login; the login form itself belongs to the larger program.
 */
public class LoginActivity extends BaseActivity {

	public static void launcher(Context context) {
		launcher(context, LoginActivity.class, null);
	}
}
