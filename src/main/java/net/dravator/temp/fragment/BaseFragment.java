/*
 * Base for list screens: it holds the list, the empty view and the alert. Refresh and load-more
 * set isRefresh and call onLoadData, which subclasses fill in, and their helpers start and stop
 * the list's indicators.
 */
package net.dravator.temp.fragment;

import android.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import net.dravator.dangzeng.R;
import net.dravator.temp.view.AlertView;
import net.dravator.temp.view.UINotDataView;
import net.dravator.temp.view.XListView;

/**
 * A list screen: the list with its refresh and load-more, the not-data view and the alert.
 * Subclasses load in onLoadData, reading isRefresh.
 */
public class BaseFragment extends Fragment implements AdapterView.OnItemClickListener,
		XListView.IXListViewListener {

	/**
	 * These stay null until initXListView and initNotDataView run on the inflated view.
	 */
	protected XListView listView;
	protected UINotDataView uiNotDataView;
	protected AlertView alertView;
	/** true while the first page is asked for, false while the next one is. */
	protected boolean isRefresh;

	/**
	 * Must run before setAdater, startRefresh, stopRefresh or showLoadMore.
	 */
	public void initXListView(View view) {
		listView = (XListView) view.findViewById(R.id.listView);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
	}

	public void initNotDataView(View view) {
		uiNotDataView = (UINotDataView) view.findViewById(R.id.uiNotDataView);
		alertView = (AlertView) view.findViewById(R.id.alertView);
	}

	public void setAdater(BaseAdapter adapter) {
		listView.setAdapter(adapter);
	}

	public void startRefresh() {
		listView.startRefresh();
	}

	public void stopRefresh() {
		// Both are stopped because either a refresh or a load-more may be running.
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	public void showLoadMore(boolean show) {
		listView.setPullLoadEnable(show);
	}

	/** true when the adapter holds no items. */
	public boolean hasData(BaseAdapter adapter) {
		return adapter.getCount() == 0;
	}

	/**
	 * Empty by default. Subclasses load here and check isRefresh to pick the first or next page.
	 */
	public void onLoadData() {
	}

	@Override
	public void onRefresh() {
		// isRefresh is set before onLoadData so the subclass reads the right mode.
		isRefresh = true;
		onLoadData();
	}

	@Override
	public void onLoadMore() {
		isRefresh = false;
		onLoadData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
