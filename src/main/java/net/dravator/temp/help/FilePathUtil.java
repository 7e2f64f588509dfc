/*
 * Folder names under the app's cache directory, one for images and one for JSON answers.
 */
package net.dravator.temp.help;

/**
 * Cache folders, under the app's cache directory.
 */
public class FilePathUtil {

	public static final String CACHE_IMG_DIR = "images";

	public static final String CACHE_JSON_DIR = "json";
}
