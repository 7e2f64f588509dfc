/*
 * Points the base list hooks at a two-column pull view, so subclasses keep the same refresh and
 * load flow. The pull view's header and footer events feed onRefresh and onLoadMore.
 */
package net.dravator.temp.fragment;

import android.view.View;
import android.widget.BaseAdapter;

import com.ab.view.pullview.AbMultiColumnBaseAbsListView;
import com.ab.view.pullview.AbPullToRefreshView;

import net.dravator.dangzeng.R;

/**
 * A list screen whose items stand in two columns inside a pull-to-refresh view.
 */
public class BaseMultiColumnImageFragment extends BaseFragment implements
		AbPullToRefreshView.OnHeaderRefreshListener, AbPullToRefreshView.OnFooterLoadListener {

	protected AbPullToRefreshView abPullToRefreshView;
	protected AbMultiColumnBaseAbsListView multiImageColumnListView;

	/**
	 * Use this in place of initXListView. listView stays null, so every base method that touches
	 * it is overridden below.
	 */
	public void initMultiColumnImageListView(View view) {
		abPullToRefreshView = (AbPullToRefreshView) view.findViewById(R.id.mPullRefreshView);
		abPullToRefreshView.setOnHeaderRefreshListener(this);
		abPullToRefreshView.setOnFooterLoadListener(this);
		multiImageColumnListView = (AbMultiColumnBaseAbsListView) view
				.findViewById(R.id.multiImageListview);
		multiImageColumnListView.setOnItemClickListener(this);
	}

	@Override
	public void setAdater(BaseAdapter adapter) {
		multiImageColumnListView.setAdapter(adapter);
	}

	@Override
	public void startRefresh() {
		abPullToRefreshView.headerRefreshing();
	}

	@Override
	public void stopRefresh() {
		// Both finishes run because either a pull-down or a footer load may be in progress.
		abPullToRefreshView.onHeaderRefreshFinish();
		abPullToRefreshView.onFooterLoadFinish();
	}

	@Override
	public void showLoadMore(boolean show) {
		abPullToRefreshView.setLoadMoreEnable(show);
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		// Goes through onRefresh so isRefresh is set before onLoadData.
		onRefresh();
	}

	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		// Goes through onLoadMore, which clears isRefresh first.
		onLoadMore();
	}
}
