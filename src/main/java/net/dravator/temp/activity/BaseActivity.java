/*
 * Base for the app's screens: a launcher helper that starts any screen with extras, and a title
 * taken from the "title" extra.
 */
package net.dravator.temp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * A screen of the app; it shows its "title" extra as its title where one is given.
 */
public class BaseActivity extends Activity {

	public static void launcher(Context context, Class<?> activity, Bundle extras) {
		Intent intent = new Intent(context, activity);
		if (extras != null) {
			intent.putExtras(extras);
		}
		// Starting an activity from a context that is not an Activity, such as the application,
		// requires FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String title = getIntent().getStringExtra("title");
		// A null or empty title keeps the title the activity already has.
		if (!TextUtils.isEmpty(title)) {
			setTitle(title);
		}
	}
}
