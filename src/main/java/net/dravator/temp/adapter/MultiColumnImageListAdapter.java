/*
 * Keeps image items in order and binds each one into a reused or newly inflated cell. Subclasses
 * swap in their own layout and ids through the shared show helper.
 */
package net.dravator.temp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.dravator.dangzeng.R;
import net.dravator.temp.application.UIApplication;
import net.dravator.temp.bean.ImgModel;

/**
 * Cells of the two-column image list: the image, loaded through the app's ImageLoader, and the
 * title.
 */
public class MultiColumnImageListAdapter extends BaseAdapter {

	protected final LayoutInflater inflater;
	/**
	 * Items appear in the order they were added. This list is the only copy the adapter reads.
	 */
	private final ArrayList<ImgModel> list = new ArrayList<ImgModel>();

	public MultiColumnImageListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	/**
	 * With notify false the caller can batch changes. The list only redraws once
	 * notifyDataSetChanged is called.
	 */
	public void addItemLast(List<? extends ImgModel> items, boolean notify) {
		list.addAll(items);
		if (notify) {
			notifyDataSetChanged();
		}
	}

	/**
	 * Does not notify. Follow it with addItemLast(..., true) or a notify call so the view matches
	 * the list.
	 */
	public void clear() {
		list.clear();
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
		// The position serves as the id, so ids change when items shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused. A new one is inflated against the parent for its layout
		// params but not attached, because the list attaches it.
		View view = convertView != null ? convertView : inflater.inflate(
				R.layout.conveniently_shoot_item_layout, parent, false);
		show(view, list.get(position), R.id.ivShootImg, R.id.tvShootTitle);
		return view;
	}

	/** Shows the item's image, through the app's ImageLoader, and its title in the row. */
	protected static void show(View view, ImgModel item, int imageId, int titleId) {
		// Static so subclasses can bind their own layouts by passing their own view ids.
		UIApplication.application.getImageLoader().displayImage(item.getImg(),
				(ImageView) view.findViewById(imageId));
		((TextView) view.findViewById(titleId)).setText(item.getTitle());
	}
}
