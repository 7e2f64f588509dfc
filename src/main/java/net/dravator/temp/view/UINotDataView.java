/*
 * A TextView that a list screen shows or hides through show and gone, which only switch its
 * visibility.
 */
package net.dravator.temp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The "no data" notice of a list screen.
 */
public class UINotDataView extends TextView {

	public UINotDataView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void show() {
		setVisibility(VISIBLE);
	}

	/**
	 * GONE rather than INVISIBLE, so the hidden notice takes no layout space.
	 */
	public void gone() {
		setVisibility(GONE);
	}
}
