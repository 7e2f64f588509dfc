package com.ab.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

/**
 * Plain stand-in for the outside multi-column list: a two-column GridView with the library's
 * scroll listener.
 */
public class AbMultiColumnBaseAbsListView extends GridView {

	public interface OnScrollListener {
		void onScrollStateChanged(AbMultiColumnBaseAbsListView view, int scrollState);

		void onScroll(AbMultiColumnBaseAbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount);
	}

	public AbMultiColumnBaseAbsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setNumColumns(2);
	}

	public void setOnScrollListener(final OnScrollListener listener) {
		super.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				listener.onScrollStateChanged(AbMultiColumnBaseAbsListView.this, scrollState);
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				listener.onScroll(AbMultiColumnBaseAbsListView.this, firstVisibleItem,
						visibleItemCount, totalItemCount);
			}
		});
	}
}
