package com.cache.file.core;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the outside file cache: keeps JSON text in files under its folder, one file a key.
 */
public class CacheManager {

	private final File dir;

	public CacheManager(Context context, String dir) {
		this.dir = new File(context.getCacheDir(), dir);
		this.dir.mkdirs();
	}

	private File file(String key) {
		return new File(dir, URLEncoder.encode(key, StandardCharsets.UTF_8));
	}

	public void put(String key, String json) {
		try {
			Files.write(file(key).toPath(), json.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** The text kept under the key, or null when there is none. */
	public String get(String key) {
		try {
			return new String(Files.readAllBytes(file(key).toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return null;
		}
	}
}
