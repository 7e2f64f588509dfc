/*
 * Keeps small app settings in one private preferences file. The client id is generated on first
 * read and stored from then on.
 */
package net.dravator.temp.file;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import net.dravator.temp.data.TempHttpParams;

/**
 * The app's own saved settings: user id, client id and the shoot guide flag.
 */
public class SharedPreferencesDao {

	public static final String NAME = "dangzeng";
	private static final String CLIENT_ID = "clientId";
	private static final String SHOOT_LEAD = "shootLead";

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static int getUserId(Context context) {
		// 0 when no user id has been saved.
		return preferences(context).getInt(TempHttpParams.USER_ID, 0);
	}

	/** Made the first time, then kept. */
	public static String getClientId(Context context) {
		String clientId = preferences(context).getString(CLIENT_ID, null);
		if (clientId == null) {
			// commit writes synchronously, so the new id is stored before it is returned and later
			// calls read the same one.
			clientId = UUID.randomUUID().toString();
			preferences(context).edit().putString(CLIENT_ID, clientId).commit();
		}
		return clientId;
	}

	public static boolean getShootLead(Context context) {
		// false until saveShootLead stores true.
		return preferences(context).getBoolean(SHOOT_LEAD, false);
	}

	public static void saveShootLead(Context context, boolean shown) {
		preferences(context).edit().putBoolean(SHOOT_LEAD, shown).commit();
	}
}
