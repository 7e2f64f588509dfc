package com.chinainternetthings.file;

import android.content.Context;

/**
 * Stand-in for the outside library's preference store: keeps the app's set id.
 */
public class SharedPreferencesDao {

	private static final String NAME = "chinainternetthings";

	public static void saveSetId(Context context, String setId) {
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString("setId", setId)
				.commit();
	}
}
