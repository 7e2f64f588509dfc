/*
 * Receives every touch from MainActivity. Each vertical move past the touch slop slides the bar in
 * or out and tells the listener which way the finger went.
 */
package net.dravator.temp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * The main screen's title bar: told of the screen's vertical drags, it slides out on a drag up and
 * back in on a drag down, and tells its listener the drag's direction.
 */
public class TitleBarAnimView extends TextView {

	/**
	 * true when the finger moved down the screen.
	 */
	public interface ScrollOrientationListener {
		void orientation(boolean topToDown);
	}

	private ScrollOrientationListener scrollOrientationListener;
	/**
	 * The smallest move, in pixels, that counts as a drag.
	 */
	private final int touchSlop;
	/**
	 * The reference Y for the next move: set on finger down and moved after each reported step.
	 */
	private float downY;

	public TitleBarAnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setScrollOrientationListener(ScrollOrientationListener listener) {
		scrollOrientationListener = listener;
	}

	public void onDrag(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getRawY();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE
				&& Math.abs(event.getRawY() - downY) > touchSlop) {
			boolean topToDown = event.getRawY() > downY;
			// Moving the reference means each further slop-sized step reports again.
			downY = event.getRawY();
			// 0 puts the bar back in place, and minus its height slides it up out of view.
			animate().translationY(topToDown ? 0 : -getHeight());
			if (scrollOrientationListener != null) {
				scrollOrientationListener.orientation(topToDown);
			}
		}
	}
}
