/*
 * Runs the whole app once under Robolectric and prints what each tab shows. It uses the stub
 * server only if nothing already answers on its port, then starts whatever activity the manifest
 * marks as LAUNCHER. For each bottom-bar tab it taps the button, takes the last fragment that is
 * not hidden, finds the first AdapterView inside its view, waits up to 10 seconds for items, and
 * prints every TextView of each row. find and texts walk the view tree depth first.
 */
package net.dravator.temp;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import net.dravator.dangzeng.R;
import net.dravator.temp.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/**
 * The start under Robolectric: mvn -q test -Dtest=RunApp. Starts the server stand-in unless one
 * answers, launches the LAUNCHER activity, opens each tab and prints the titles it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() throws Exception {
		// A successful connection means a server is already running, so a second one is not
		// started on the same port.
		try (Socket socket = new Socket("localhost", StubServer.PORT)) {
			System.out.println("server answers on port " + StubServer.PORT);
		} catch (java.io.IOException e) {
			StubServer.start();
		}
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The first activity that matches the launcher intent is used, whichever class that is.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0).get(0);
		Activity activity = Robolectric.buildActivity(
				Class.forName(info.activityInfo.name).asSubclass(Activity.class)).setup().get();
		ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.llBottomBarLayout);
		for (int tab = 0; tab < tabs.getChildCount(); tab++) {
			tabs.getChildAt(tab).performClick();
			activity.getFragmentManager().executePendingTransactions();
			// If several fragments are visible, the last one in the manager's list wins.
			Fragment shown = null;
			for (Fragment fragment : activity.getFragmentManager().getFragments()) {
				if (!fragment.isHidden()) {
					shown = fragment;
				}
			}
			AdapterView<?> list = find((ViewGroup) shown.getView());
			long end = System.currentTimeMillis() + 10000;
			// Stops waiting after 10 seconds even if no items arrived, and then prints the tab
			// with no rows.
			while (Screens.items(list).getCount() == 0 && System.currentTimeMillis() < end) {
				Screens.idle(50);
			}
			// Assumes that TAB_NAMES is in the same order as the bottom-bar buttons.
			System.out.println("== " + MainActivity.TAB_NAMES[tab]);
			Adapter items = Screens.items(list);
			for (int i = 0; i < items.getCount(); i++) {
				System.out.println("   " + String.join(" ", texts(items.getView(i, null, list))));
			}
		}
	}

	/**
	 * Returns the first AdapterView in depth-first order, or null when there is none; a matching
	 * subtree is searched a second time to return its result.
	 */
	private static AdapterView<?> find(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof AdapterView) {
				return (AdapterView<?>) child;
			}
			if (child instanceof ViewGroup && find((ViewGroup) child) != null) {
				return find((ViewGroup) child);
			}
		}
		return null;
	}

	/**
	 * Collects the text of every TextView in depth-first order; a Button is a TextView, so button
	 * labels are included.
	 */
	private static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}
}
