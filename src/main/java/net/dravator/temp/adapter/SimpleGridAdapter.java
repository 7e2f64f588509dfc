/*
 * Passes its layout, view ids, item class and field names to PowerAdapter and adds nothing else.
 */
package net.dravator.temp.adapter;

import android.content.Context;

import com.ab.base.adapter.PowerAdapter;

/**
 * Cells of the pull grid screen.
 */
public class SimpleGridAdapter extends PowerAdapter {

	public SimpleGridAdapter(Context context, int layoutId, int[] viewIds, Class<?> itemClass,
			String[] fields) {
		super(context, layoutId, viewIds, itemClass, fields);
	}
}
