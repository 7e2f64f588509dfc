/*
 * A Button whose taps are passed to one ClickLisener, and which a list screen shows or hides as a
 * whole.
 */
package net.dravator.temp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * The floating upload button of a list screen.
 */
public class UIUploadCameraView extends Button {

	public interface ClickLisener {
		void click();
	}

	public UIUploadCameraView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Each call replaces the button's single OnClickListener, so only the last ClickLisener set
	 * receives taps.
	 */
	public void setClickLisener(final ClickLisener clickLisener) {
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clickLisener.click();
			}
		});
	}

	public void show() {
		setVisibility(VISIBLE);
	}

	/**
	 * Uses GONE, so the hidden button frees its layout space.
	 */
	public void hiden() {
		setVisibility(GONE);
	}
}
