/*
 * Adds two plain text rows to a ListView and reports refresh and load-more gestures to one
 * IXListViewListener. onTouchEvent stores the finger's Y on ACTION_DOWN in downY and compares it
 * at ACTION_UP with the touch slop and with whether the list can still scroll, then chooses
 * startRefresh or startLoadMore. The owner calls stopRefresh and stopLoadMore when its data has
 * arrived, so the rows go back to their resting state. setPullLoadEnable decides both whether the
 * footer is visible and whether load-more reaches the listener.
 */
package net.dravator.temp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.TextView;

import net.dravator.dangzeng.R;

/**
 * A ListView with a pull-to-refresh header row (added as a header view, so adapter item 0 is at
 * position 1) and a load-more footer: pull down at the top to refresh, pull up at the end or tap
 * the footer to load more.
 */
public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private final TextView headerView;
	private final TextView footerView;
	private IXListViewListener listener;
	private boolean pullLoadEnable;
	/**
	 * The smallest move, in pixels, that counts as a drag and not a tap.
	 */
	private final int touchSlop;
	/**
	 * Kept between ACTION_DOWN and ACTION_UP; a later ACTION_DOWN overwrites it.
	 */
	private float downY;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerView = row(context, R.string.pull_to_refresh_pull_label);
		footerView = row(context, R.string.pull_to_refresh_tap_label);
		// Both rows start hidden, so a new list shows only its items until a refresh or
		// setPullLoadEnable(true).
		headerView.setVisibility(GONE);
		footerView.setVisibility(GONE);
		footerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// Added as not selectable, so they take no item clicks; the footer still answers through
		// its own OnClickListener.
		addHeaderView(headerView, null, false);
		addFooterView(footerView, null, false);
	}

	private static TextView row(Context context, int text) {
		TextView row = new TextView(context);
		row.setGravity(Gravity.CENTER);
		// Padding is given in raw pixels, so the rows' height varies with screen density.
		row.setPadding(0, 24, 0, 24);
		row.setText(text);
		return row;
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	/** Shows the header refreshing and asks the listener for the first page. */
	public void startRefresh() {
		headerView.setText(R.string.pull_to_refresh_refreshing_label);
		headerView.setVisibility(VISIBLE);
		if (listener != null) {
			listener.onRefresh();
		}
	}

	public void stopRefresh() {
		headerView.setVisibility(GONE);
	}

	/**
	 * Both the footer tap and an upward drag arrive here. No in-progress flag is kept, so each
	 * call that passes the guard reaches onLoadMore again.
	 */
	private void startLoadMore() {
		if (!pullLoadEnable) {
			return;
		}
		footerView.setText(R.string.refreshing);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	public void stopLoadMore() {
		footerView.setText(R.string.pull_to_refresh_tap_label);
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		footerView.setVisibility(enable ? VISIBLE : GONE);
	}

	/** Shows the header row with its pull hint. */
	public void showHeadView() {
		headerView.setText(R.string.pull_to_refresh_pull_label);
		headerView.setVisibility(VISIBLE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			float dy = event.getY() - downY;
			// Example with a slop of 8: down at y 100 and up at y 300 gives dy 200, a refresh only
			// if the list is at its top; up at y 20 gives dy -80, a load-more only if it cannot
			// scroll further down.
			if (dy > touchSlop && !canScrollVertically(-1)) {
				startRefresh();
			} else if (dy < -touchSlop && !canScrollVertically(1)) {
				startLoadMore();
			}
		}
		// The super call runs for every event, so normal scrolling and item taps still work
		// alongside the gesture check.
		return super.onTouchEvent(event);
	}
}
