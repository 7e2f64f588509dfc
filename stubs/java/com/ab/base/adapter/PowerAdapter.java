package com.ab.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the outside list adapter: inflates the given row layout and shows the named fields
 * of each item in the views with the given ids.
 */
public class PowerAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final int layoutId;
	private final int[] viewIds;
	private final Class<?> itemClass;
	private final String[] fields;
	private final List<Object> list = new ArrayList<Object>();

	public PowerAdapter(Context context, int layoutId, int[] viewIds, Class<?> itemClass,
			String[] fields) {
		this.inflater = LayoutInflater.from(context);
		this.layoutId = layoutId;
		this.viewIds = viewIds;
		this.itemClass = itemClass;
		this.fields = fields;
	}

	public void clear() {
		clearList(true);
	}

	public void clearList(boolean notify) {
		list.clear();
		if (notify) {
			notifyDataSetChanged();
		}
	}

	public void addAll(List<?> items, boolean notify) {
		list.addAll(items);
		if (notify) {
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : inflater.inflate(layoutId, parent, false);
		Object item = list.get(position);
		for (int i = 0; i < fields.length && i < viewIds.length; i++) {
			try {
				Field field = itemClass.getDeclaredField(fields[i]);
				field.setAccessible(true);
				Object value = field.get(item);
				((TextView) view.findViewById(viewIds[i])).setText(value == null ? "" : value
						.toString());
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException(fields[i], e);
			}
		}
		return view;
	}
}
