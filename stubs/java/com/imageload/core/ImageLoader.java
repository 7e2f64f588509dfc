package com.imageload.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the outside image loader: loads an image URL into an ImageView off the main thread,
 * keeps the file in its folder, and holds back loading while paused.
 */
public class ImageLoader {

	private final File dir;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ExecutorService executor = Executors.newFixedThreadPool(2);
	private final Object pauseLock = new Object();
	private boolean pause;

	public ImageLoader(Context context, String dir) {
		this.dir = new File(context.getCacheDir(), dir);
		this.dir.mkdirs();
	}

	/** true: loading waits; false: waiting loads go on. */
	public void pauseWork(boolean pause) {
		synchronized (pauseLock) {
			this.pause = pause;
			if (!pause) {
				pauseLock.notifyAll();
			}
		}
	}

	public void displayImage(final String url, final ImageView imageView) {
		imageView.setTag(url);
		imageView.setImageDrawable(null);
		if (url == null || url.length() == 0) {
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					synchronized (pauseLock) {
						while (pause) {
							pauseLock.wait();
						}
					}
					File file = new File(dir, Integer.toHexString(url.hashCode()));
					if (!file.exists()) {
						InputStream in = new URL(url).openStream();
						try {
							Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
						} finally {
							in.close();
						}
					}
					final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (url.equals(imageView.getTag())) {
								imageView.setImageBitmap(bitmap);
							}
						}
					});
				} catch (IOException e) {
					e.printStackTrace();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		});
	}
}
