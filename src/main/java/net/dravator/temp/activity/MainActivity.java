/*
 * Holds four tab screens in one frame, showing only the chosen one and hiding the rest. After a
 * recreation it takes back the screens the system restored, found by their tag, so no duplicates
 * are added. Every touch also goes to the title bar, which slides and reports the drag direction
 * to the first screen's scroll listener.
 */
package net.dravator.temp.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import net.dravator.dangzeng.R;
import net.dravator.temp.fragment.PaikeFragment;
import net.dravator.temp.fragment.PodCastFragment;
import net.dravator.temp.fragment.PublicOpinionFragment;
import net.dravator.temp.fragment.PullViewFragment;
import net.dravator.temp.view.TitleBarAnimView;

/**
 * The start: the title bar, the screen of the chosen tab, and the tab bar.
 */
public class MainActivity extends Activity {

	/** The mids of the screens' lists. */
	public static final String PAIKE_MID = "101";
	/**
	 * These ids go to the screens' constructors. Their meaning is decided on the server.
	 */
	public static final String PODCAST_MID = "102";
	public static final String GRID_MID = "103";

	/**
	 * Each name is the tab's button text, its fragment tag and the title bar text. The index
	 * matches the fragments array.
	 */
	public static final String[] TAB_NAMES = { "拍客", "播客", "民意", "汇聚" };

	private final Fragment[] fragments = new Fragment[TAB_NAMES.length];
	private TitleBarAnimView titleBar;
	/**
	 * -1 means no tab is shown yet, so the first showTab has nothing to hide.
	 */
	private int currentTab = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);
		titleBar = (TitleBarAnimView) findViewById(R.id.titleBar);
		// New instances are made every time. Restored ones replace them below.
		fragments[0] = new PaikeFragment(PAIKE_MID);
		fragments[1] = new PodCastFragment(PODCAST_MID);
		fragments[2] = new PublicOpinionFragment();
		fragments[3] = new PullViewFragment(GRID_MID);
		// After a recreation the system has restored the screens: they are taken again, hidden
		// until their tab is chosen.
		FragmentTransaction restore = getFragmentManager().beginTransaction();
		for (int i = 0; i < TAB_NAMES.length; i++) {
			Fragment restored = getFragmentManager().findFragmentByTag(TAB_NAMES[i]);
			if (restored != null) {
				fragments[i] = restored;
				restore.hide(restored);
			}
		}
		restore.commit();
		titleBar.setScrollOrientationListener(
				((PaikeFragment) fragments[0]).new ListScrollListener());
		LinearLayout tabBar = (LinearLayout) findViewById(R.id.llBottomBarLayout);
		for (int i = 0; i < TAB_NAMES.length; i++) {
			final int tab = i;
			Button button = new Button(this);
			button.setText(TAB_NAMES[i]);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showTab(tab);
				}
			});
			// Width 0 with weight 1 shares the bar equally among the buttons.
			tabBar.addView(button, new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		// After a recreation, every restored screen was hidden above, and this shows the first tab
		// again.
		showTab(0);
	}

	public void showTab(int tab) {
		// Choosing the tab already shown does nothing.
		if (tab == currentTab) {
			return;
		}
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		if (currentTab >= 0) {
			transaction.hide(fragments[currentTab]);
		}
		// The first choice adds the screen with its tag, which is what lets findFragmentByTag find
		// it after a recreation. Later choices only show it.
		if (fragments[tab].isAdded()) {
			transaction.show(fragments[tab]);
		} else {
			transaction.add(R.id.mainFrameLayout, fragments[tab], TAB_NAMES[tab]);
		}
		transaction.commit();
		currentTab = tab;
		titleBar.setText(TAB_NAMES[tab]);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The title bar sees every touch before the views do. The event is still dispatched as
		// usual.
		titleBar.onDrag(event);
		return super.dispatchTouchEvent(event);
	}
}
