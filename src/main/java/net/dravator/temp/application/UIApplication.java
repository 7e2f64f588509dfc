/*
 * Holds process-wide state for the app. onCreate publishes the instance in a static field, reads
 * the network state once, and builds the image loader and JSON cache against directories from
 * FilePathUtil. Other classes reach it through getUIApplication or getInstance. Through it they
 * share the network flags, the current user, the map manager and a loose key-value map.
 */
package net.dravator.temp.application;

import com.cache.file.core.CacheManager;
import com.chinainternetthings.file.SharedPreferencesDao;
import com.chinainternetthings.utils.App;
import com.imageload.core.ImageLoader;

import java.util.HashMap;

import net.dravator.temp.bean.UserModel;
import net.dravator.temp.data.TempHttpParams;
import net.dravator.temp.help.FilePathUtil;
import net.dravator.temp.help.MapManagerInit;
import net.dravator.temp.network.NetWork;

public class UIApplication extends App {

	public static UIApplication application;

	private int netWorkType = 0;

	private boolean hasNetWork;

	private UserModel userModel;

	/**
	 * Untyped shared store behind getParam, setParam and removeParam: a second setParam with the
	 * same key overwrites the first, a missing key reads as null, and callers cast the result.
	 */
	private HashMap<String, Object> hashMap = new HashMap<String, Object>();
	private ImageLoader imageLoader;
 
	private CacheManager cacheManager;// 缓存

	private boolean hasOpenApp = false;// 是否开启过APP

	private MapManagerInit mapManagerInit = null;// 地图 manager

	
	/**
	 * Returns the same object as getUIApplication, typed as the base App.
	 */
	public static App getInstance() {
		return getUIApplication();
	}


	@Override
	public void onCreate() {
		super.onCreate();
		// This must come first. Anything that calls getUIApplication before this line runs gets null.
		application = this;
		super.initImageCache(FilePathUtil.CACHE_IMG_DIR);

		// Both network values are read once at startup; afterwards they change only through
		// setHasNetWork and setNetWorkType.
		hasNetWork = NetWork.getNetworkStatus();

		netWorkType = NetWork.isWifiOr2GNetWork();

		imageLoader = new ImageLoader(this, FilePathUtil.CACHE_IMG_DIR);

		// Saves element 11 of TempHttpParams.appConfing on every start, using whatever that slot
		// holds at this moment.
		SharedPreferencesDao.saveSetId(this, TempHttpParams.appConfing[11]);

		cacheManager = new CacheManager(this, FilePathUtil.CACHE_JSON_DIR);
	}

	@Override
	public void setHasNetWork(boolean hasNetWork) {
		super.setHasNetWork(hasNetWork);
		// Keeps a local copy too, because isHasNetWork below returns this field rather than asking
		// the base class.
		this.hasNetWork = hasNetWork;
	}

	@Override
	public boolean isHasNetWork() {
		return hasNetWork;
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		hasOpenApp = false;
	}

	public static UIApplication getUIApplication() {
		return application;
	}

	@Override
	public ImageLoader getImageLoader() {
		return imageLoader;
	}

	public Object getParam(String key) {
		return hashMap.get(key);
	}

	public void setParam(String key, Object object) {
		hashMap.put(key, object);
	}

	public void removeParam(String key) {
		hashMap.remove(key);
	}

	public int getNetWorkType() {
		return netWorkType;
	}

	public void setNetWorkType(int netWorkType) {
		this.netWorkType = netWorkType;
	}

	public UserModel getUserModel() {
		return userModel;
	}

	public void setUserModel(UserModel userModel) {
		this.userModel = userModel;
	}

	@Override
	public int getUserId() {
		// A loaded userModel wins; with none, the id comes from the app's own preferences helper,
		// not the library one imported at the top.
		return (this.userModel == null) ? net.dravator.temp.file.SharedPreferencesDao
				.getUserId(application) : this.userModel.getUserId();
	}

	public boolean isHasOpenApp() {
		return hasOpenApp;
	}

	public void setHasOpenApp(boolean hasOpenApp) {
		this.hasOpenApp = hasOpenApp;
	}

	public CacheManager getCacheManager() {
		return cacheManager;
	}

	public MapManagerInit getMapManagerInit() {
		return mapManagerInit;
	}

	public void setMapManagerInit(MapManagerInit mapManagerInit) {
		this.mapManagerInit = mapManagerInit;
	}
 

}
