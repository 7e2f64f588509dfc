/*
 * Adds nothing of its own and passes the layout id, view ids, item class and field names straight
 * to PowerAdapter.
 */
package net.dravator.temp.adapter;

import android.content.Context;

import com.ab.base.adapter.PowerAdapter;

/**
 * Rows of the public opinion list.
 */
public class OpinionModleAdapter extends PowerAdapter {

	public OpinionModleAdapter(Context context, int layoutId, int[] viewIds, Class<?> itemClass,
			String[] fields) {
		super(context, layoutId, viewIds, itemClass, fields);
	}
}
