package com.chinainternetthings.utils;

import android.app.Application;

import com.imageload.core.ImageLoader;

import java.io.File;

/**
 * Stand-in for the outside library's base Application: image cache folder, screen size, the
 * network flag, and the image loader and user id that the app supplies.
 */
public abstract class App extends Application {

	private boolean hasNetWork;

	/** Makes the image cache folder under the app's cache directory. */
	public void initImageCache(String dir) {
		new File(getCacheDir(), dir).mkdirs();
	}

	public int getWight() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	public int getHeight() {
		return getResources().getDisplayMetrics().heightPixels;
	}

	public void setHasNetWork(boolean hasNetWork) {
		this.hasNetWork = hasNetWork;
	}

	public boolean isHasNetWork() {
		return hasNetWork;
	}

	public abstract ImageLoader getImageLoader();

	public abstract int getUserId();
}
