/*
 * Builds a shared list of name-value pairs once, when the class loads. The pairs describe the
 * device, app and location, plus header entries such as app id, client id, OS and version. Every
 * value is read a single time inside the static block and fixed in its pair at that moment. Later
 * changes in location, screen size, preferences or appConfing do not show up in the list.
 */
package net.dravator.temp.data;

import java.util.ArrayList;

import net.dravator.temp.application.UIApplication;
import net.dravator.temp.common.MyLocationUtil;
import net.dravator.temp.common.PackageUtil;
import net.dravator.temp.common.PhoneUtil;
import net.dravator.temp.file.SharedPreferencesDao;

import org.apache.http.message.BasicNameValuePair;

public class WebPublicParams {

	/**
	 * One public, mutable list shared by every caller; a pair that one caller adds or removes is
	 * seen by all.
	 */
	public static ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
	static {

		// UIApplication.onCreate must have run before this class loads, or getUIApplication returns
		// null and this block throws. A failed static initializer leaves the class unusable, and
		// later uses throw NoClassDefFoundError.
		params.add(new BasicNameValuePair(TempHttpParams.CLIENT_BUNDLE_ID,
				PackageUtil.getPackageInfo().packageName));
		params.add(new BasicNameValuePair(TempHttpParams.CLIENT_WIDTH,
				UIApplication.getUIApplication().getWight() + ""));
		params.add(new BasicNameValuePair(TempHttpParams.CLIENT_HEIGHT, UIApplication
				.getUIApplication().getHeight() + ""));
		// Position is fetched again for each of the four location entries; the + "" turns a null
		// from any of these getters into the text null rather than failing.
		params.add(new BasicNameValuePair(TempHttpParams.CLIENT_LONGITUDE,
				MyLocationUtil.getClientPosition().getClientLongitude() + ""));
		params.add(new BasicNameValuePair(TempHttpParams.CLIENT_LATITUDE,
				MyLocationUtil.getClientPosition().getClientLatitude() + ""));

		params.add(new BasicNameValuePair(TempHttpParams.CLIENT_MARKET, ""));

		params.add(new BasicNameValuePair(TempHttpParams.DEVICE_IMSI,
				PhoneUtil.getPhoneIMSI(UIApplication.application)));
		params.add(new BasicNameValuePair(TempHttpParams.DEVICE_BRAND,
				PhoneUtil.getPhoneBrand()));

		params.add(new BasicNameValuePair(TempHttpParams.PROVINCE,
				MyLocationUtil.getClientPosition().getProvince() + ""));
		params.add(new BasicNameValuePair(TempHttpParams.ADDRESS,
				MyLocationUtil.getClientPosition().getAddress() + ""));

		// 头部信息
		params.add(new BasicNameValuePair(TempHttpParams.HEADER_CLIENTAPP, ""));

		// Reads slot 1 of appConfing as it stands when this class loads.
		params.add(new BasicNameValuePair(TempHttpParams.HEADER_APPID,
				TempHttpParams.appConfing[1]));

		// The test flag in this list is always 1.
		params.add(new BasicNameValuePair(TempHttpParams.HEADER_ISDEV, "1"));

		params.add(new BasicNameValuePair(TempHttpParams.HEADER_CLIENTID,
				SharedPreferencesDao.getClientId(UIApplication.application)));

		params.add(new BasicNameValuePair(TempHttpParams.HEADER_CLIENTKEYS, ""));
		params.add(new BasicNameValuePair(TempHttpParams.HEADER_CLIENTMODEL,
				PhoneUtil.getPhoneModel()));
		params.add(new BasicNameValuePair(TempHttpParams.HEADER_CLIENTOS,
				PhoneUtil.getPhoneOs()));
		params.add(new BasicNameValuePair(TempHttpParams.HEADER_CLIENTTOKEN, ""));

		params.add(new BasicNameValuePair(TempHttpParams.HEADER_CLIENTTYPE,
				TempHttpParams.CLIENTTYPE));// 固定2
		// The version comes from the installed package rather than TempHttpParams.CLIENT_VER.
		params.add(new BasicNameValuePair(TempHttpParams.HEADER_CLIENTVER,
				PackageUtil.getPackageInfo().versionName));
	}

}
