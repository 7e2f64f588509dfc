/*
 * Binds podcast items into the podcast row layout and forwards a tap on a row to the callback.
 * setList chooses between replacing and appending.
 */
package net.dravator.temp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.dravator.dangzeng.R;
import net.dravator.temp.bean.ImgModel;

/**
 * Rows of the podcast list: image and title; a tap on a row goes to the callback.
 */
public class PodCastAdapter<T extends ImgModel> extends MultiColumnImageListAdapter {

	/**
	 * Receives the item of the row that was tapped.
	 */
	public interface IOnItemClickCallBack {
		void onItemclickCallBack(ImgModel imgModel);
	}

	private IOnItemClickCallBack onItemClickCallBack;

	public PodCastAdapter(Context context) {
		super(context);
	}

	public void setOnItemClickCallBack(IOnItemClickCallBack callBack) {
		onItemClickCallBack = callBack;
	}

	/** A refresh puts the items in place of the list, a next page adds them. */
	public void setList(List<T> items, boolean isRefresh) {
		// A refresh clears without notifying, and the add then notifies once, so the view redraws
		// a single time.
		if (isRefresh) {
			clear();
		}
		addItemLast(items, true);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : inflater.inflate(
				R.layout.podcast_item_layout, parent, false);
		// The listener is set again on every bind, so a recycled row always reports the item it
		// now shows.
		final ImgModel item = (ImgModel) getItem(position);
		show(view, item, R.id.ivItemImg, R.id.tvTitle);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a callback, taps are ignored.
				if (onItemClickCallBack != null) {
					onItemClickCallBack.onItemclickCallBack(item);
				}
			}
		});
		return view;
	}
}
