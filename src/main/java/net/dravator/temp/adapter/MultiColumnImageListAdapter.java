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

	private final LayoutInflater inflater;
	private final ArrayList<ImgModel> list = new ArrayList<ImgModel>();

	public MultiColumnImageListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void addItemLast(List<ImgModel> items, boolean notify) {
		list.addAll(items);
		if (notify) {
			notifyDataSetChanged();
		}
	}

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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : inflater.inflate(
				R.layout.conveniently_shoot_item_layout, parent, false);
		ImgModel item = list.get(position);
		UIApplication.application.getImageLoader().displayImage(item.getImg(),
				(ImageView) view.findViewById(R.id.ivShootImg));
		((TextView) view.findViewById(R.id.tvShootTitle)).setText(item.getTitle());
		return view;
	}
}
