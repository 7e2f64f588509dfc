/*
 * Shows a notice with an icon and hides it after a fixed time, restarting the timer on each show.
 */
package net.dravator.temp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A short notice with an icon that shows, then hides itself.
 */
public class AlertView extends TextView {

	/**
	 * How long the notice stays visible, in milliseconds.
	 */
	private static final long SHOW_MILLIS = 2500;

	/**
	 * One shared runnable, so a pending hide can be found and removed.
	 */
	private final Runnable hide = new Runnable() {
		@Override
		public void run() {
			setVisibility(GONE);
		}
	};

	public AlertView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void show(int icon, int textRes) {
		show(icon, getResources().getString(textRes));
	}

	public void show(int icon, String text) {
		// The icon is a drawable resource id placed left of the text. 0 means no icon.
		setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
		setText(text);
		setVisibility(VISIBLE);
		// Removing the pending hide restarts the timer. A show at 0 ms and another at 2000 ms hide
		// the notice at 4500 ms, not 2500.
		removeCallbacks(hide);
		postDelayed(hide, SHOW_MILLIS);
	}
}
