/*
 * Opens a podcast's detail screen for an id.
 */
package net.dravator.temp.activity;

import android.content.Context;
import android.os.Bundle;

/**
 * A podcast's detail (the "id" extra); the detail itself belongs to the larger program.
 */
public class PodCastDetailActivity extends BaseActivity {

	public static void detailLauncher(Context context, String id) {
		Bundle extras = new Bundle();
		// The id is sent as the "id" extra.
		extras.putString("id", id);
		launcher(context, PodCastDetailActivity.class, extras);
	}
}
