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
 * Rows of the podcast list: image and title; a tap on a row goes to the callback.
 */
public class PodCastAdapter<T extends ImgModel> extends BaseAdapter {

	public interface IOnItemClickCallBack {
		void onItemclickCallBack(ImgModel imgModel);
	}

	private final LayoutInflater inflater;
	private final ArrayList<T> list = new ArrayList<T>();
	private IOnItemClickCallBack onItemClickCallBack;

	public PodCastAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setOnItemClickCallBack(IOnItemClickCallBack callBack) {
		onItemClickCallBack = callBack;
	}

	/** A refresh puts the items in place of the list, a next page adds them. */
	public void setList(List<T> items, boolean isRefresh) {
		if (isRefresh) {
			list.clear();
		}
		list.addAll(items);
		notifyDataSetChanged();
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
				R.layout.podcast_item_layout, parent, false);
		final T item = list.get(position);
		UIApplication.application.getImageLoader().displayImage(item.getImg(),
				(ImageView) view.findViewById(R.id.ivItemImg));
		((TextView) view.findViewById(R.id.tvTitle)).setText(item.getTitle());
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onItemClickCallBack != null) {
					onItemClickCallBack.onItemclickCallBack(item);
				}
			}
		});
		return view;
	}
}
