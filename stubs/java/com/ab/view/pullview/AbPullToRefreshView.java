package com.ab.view.pullview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the outside pull-to-refresh layout: wraps one scrolling child; pulling down at its
 * top refreshes through the header, pulling up at its end loads more through the footer.
 */
public class AbPullToRefreshView extends LinearLayout {

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(AbPullToRefreshView view);
	}

	public interface OnFooterLoadListener {
		void onFooterLoad(AbPullToRefreshView view);
	}

	/** A progress bar and a line of text, shown while its work runs. */
	public static class StateView extends LinearLayout {
		private final ProgressBar progressBar;
		private final TextView textView;

		StateView(Context context, String text) {
			super(context);
			setGravity(Gravity.CENTER);
			progressBar = new ProgressBar(context);
			textView = new TextView(context);
			textView.setText(text);
			addView(progressBar, new LayoutParams(48, 48));
			addView(textView);
			setVisibility(GONE);
		}

		public void setHeaderProgressBarDrawable(Drawable drawable) {
			progressBar.setIndeterminateDrawable(drawable);
		}

		public void setFooterProgressBarDrawable(Drawable drawable) {
			progressBar.setIndeterminateDrawable(drawable);
		}
	}

	private StateView headerView;
	private StateView footerView;
	private OnHeaderRefreshListener onHeaderRefreshListener;
	private OnFooterLoadListener onFooterLoadListener;
	private boolean loadMoreEnable = true;
	private final int touchSlop;
	private float downY;

	public AbPullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerView = new StateView(context, "正在刷新...");
		footerView = new StateView(context, "正在加载...");
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public StateView getHeaderView() {
		return headerView;
	}

	public StateView getFooterView() {
		return footerView;
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		onHeaderRefreshListener = listener;
	}

	public void setOnFooterLoadListener(OnFooterLoadListener listener) {
		onFooterLoadListener = listener;
	}

	public void setLoadMoreEnable(boolean enable) {
		loadMoreEnable = enable;
	}

	public void headerRefreshing() {
		headerView.setVisibility(VISIBLE);
		if (onHeaderRefreshListener != null) {
			onHeaderRefreshListener.onHeaderRefresh(this);
		}
	}

	private void footerLoading() {
		footerView.setVisibility(VISIBLE);
		if (onFooterLoadListener != null) {
			onFooterLoadListener.onFooterLoad(this);
		}
	}

	public void onHeaderRefreshFinish() {
		headerView.setVisibility(GONE);
	}

	public void onFooterLoadFinish() {
		footerView.setVisibility(GONE);
	}

	private View content() {
		return getChildAt(1);
	}

	/** +1 for a pull down at the content's top, -1 for a pull up at its end, else 0. */
	private int pull(MotionEvent event) {
		float dy = event.getY() - downY;
		if (dy > touchSlop && !content().canScrollVertically(-1)) {
			return 1;
		}
		if (dy < -touchSlop && loadMoreEnable && !content().canScrollVertically(1)) {
			return -1;
		}
		return 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		}
		return event.getAction() == MotionEvent.ACTION_MOVE && pull(event) != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int pull = pull(event);
			if (pull > 0) {
				headerRefreshing();
			} else if (pull < 0) {
				footerLoading();
			}
		}
		return true;
	}
}
