/*
 * Checks what the application sets up when Robolectric creates it from the manifest: the
 * singleton, the image cache folder, the network state, the loaders and a stored setting. It also
 * checks the parameter map shared between screens, the fallback order of the user id, and the
 * common request parameters taken from the app and the device. Every test reads the same
 * application object through UIApplication.application.
 */
package net.dravator.temp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.dravator.temp.application.UIApplication;
import net.dravator.temp.bean.UserModel;
import net.dravator.temp.data.TempHttpParams;
import net.dravator.temp.data.WebPublicParams;
import net.dravator.temp.file.SharedPreferencesDao;
import net.dravator.temp.help.FilePathUtil;
import net.dravator.temp.network.NetWork;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void startSetsUpTheApplication() {
		// Robolectric has already run the application's startup by the time the test starts, so
		// the static fields are set.
		UIApplication app = (UIApplication) RuntimeEnvironment.getApplication();
		assertSame(app, UIApplication.application);
		assertSame(app, UIApplication.getInstance());
		assertTrue(new File(app.getCacheDir(), FilePathUtil.CACHE_IMG_DIR).isDirectory());
		assertTrue(app.isHasNetWork());
		assertEquals(NetWork.isWifiOr2GNetWork(), app.getNetWorkType());
		assertTrue(app.getNetWorkType() != NetWork.NONE);
		assertNotNull(app.getImageLoader());
		assertNotNull(app.getCacheManager());
		// The value stored must equal the config entry at index 11; only the equality is checked
		// here.
		assertEquals(TempHttpParams.appConfing[11], app.getSharedPreferences(
				"chinainternetthings", Context.MODE_PRIVATE).getString("setId", null));
	}

	@Test
	public void paramsPassBetweenScreens() {
		// Parameters are stored on the application, so one screen can set a value that another
		// screen reads.
		UIApplication.application.setParam("news", "42");
		assertEquals("42", UIApplication.getUIApplication().getParam("news"));
		UIApplication.application.removeParam("news");
		assertNull(UIApplication.application.getParam("news"));
	}

	@Test
	public void userIdComesFromTheUserOrElseFromSavedSettings() {
		UIApplication app = UIApplication.application;
		// commit writes synchronously, so the read below sees the stored value.
		app.getSharedPreferences(SharedPreferencesDao.NAME, Context.MODE_PRIVATE).edit()
				.putInt(TempHttpParams.USER_ID, 17).commit();
		// With no user model the id comes from the saved settings; a set user overrides it, and
		// clearing the user brings the stored 17 back.
		assertEquals(17, app.getUserId());
		UserModel user = new UserModel();
		user.setUserId(5);
		app.setUserModel(user);
		assertEquals(5, app.getUserId());
		app.setUserModel(null);
		assertEquals(17, app.getUserId());
	}

	@Test
	public void commonParamsComeFromTheAppAndDevice() {
		Map<String, String> params = new HashMap<String, String>();
		// The parameters are pairs; if a name appears twice, the later value wins in this map.
		for (BasicNameValuePair pair : WebPublicParams.params) {
			params.put(pair.getName(), pair.getValue());
		}
		assertEquals("net.dravator.dangzeng", params.get(TempHttpParams.CLIENT_BUNDLE_ID));
		assertEquals("2", params.get(TempHttpParams.HEADER_CLIENTTYPE));
		assertEquals("1.0", params.get(TempHttpParams.HEADER_CLIENTVER));
		// Only checked to be positive, because it depends on the emulated display.
		assertTrue(Integer.parseInt(params.get(TempHttpParams.CLIENT_WIDTH)) > 0);
	}
}
