/*
 * Shared test helpers that every screen and action test builds on. Network answers and posted UI
 * work only advance while the main looper is run, so await and idle loop over
 * shadowOf(mainLooper).idle() with short sleeps that let background threads progress. run and
 * awaitCount are built on await, and openTab and relaunch drive the bottom bar of MainActivity.
 * items removes the header and footer wrapper, so counts and positions refer to data items only.
 */
package net.dravator.temp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import java.net.BindException;
import java.util.function.BooleanSupplier;

import net.dravator.dangzeng.R;
import net.dravator.temp.action.BaseAction;
import net.dravator.temp.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

/** Shared steps of the tests: the stand-in server, waiting on the main looper, the tabs. */
public class Screens {

	/**
	 * A BindException means the port is already taken, which these tests treat as the server
	 * already running.
	 */
	public static void startServer() throws Exception {
		try {
			StubServer.start();
		} catch (BindException e) {
			// another test class loader has it running
		}
	}

	/** Runs the main looper until the condition holds, failing after a deadline. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		// Every wait fails after 10 seconds, reported through an assertion with the message "timed
		// out".
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			idle(10);
		}
	}

	/** Runs the main looper for about the given time. */
	public static void idle(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		// Runs at least once, so idle(0) still drains the looper a single time.
		do {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		} while (System.currentTimeMillis() < end);
	}

	/** Executes the action and returns its data once the listener is told. */
	public static Object run(BaseAction action, boolean isRefresh) throws InterruptedException {
		// A one-element array, so the listener can set the flag that the lambda below reads.
		final boolean[] done = new boolean[1];
		action.setTaskListener(new BaseAction.TaskListener() {
			@Override
			public void onPreExecute() {
			}

			@Override
			public void onPostExecute() {
				done[0] = true;
			}
		});
		// Replaces any listener set earlier, so only one run per action can be awaited at a time.
		action.execute(isRefresh);
		await(() -> done[0]);
		// Read after onPostExecute, so this is the data from this execution; null when the action
		// returned none.
		return action.getData();
	}

	public static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** The main screen as the system recreates it (as on a rotation) after the tab was opened. */
	public static MainActivity relaunch(int tab) {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
				.setup();
		// Fragment.class matches any fragment, so this only makes sure the tab was opened before
		// recreating.
		openTab(controller.get(), tab, Fragment.class);
		// The recreated activity is returned, not the first one, whose views are no longer used.
		return controller.recreate().get();
	}

	/** Taps the tab's button and returns its screen once shown. */
	public static <T extends Fragment> T openTab(MainActivity activity, int tab, Class<T> type) {
		((ViewGroup) activity.findViewById(R.id.llBottomBarLayout)).getChildAt(tab).performClick();
		activity.getFragmentManager().executePendingTransactions();
		// Returns the first fragment of the requested type, even if another fragment of that type
		// exists.
		for (Fragment fragment : activity.getFragmentManager().getFragments()) {
			if (type.isInstance(fragment)) {
				return type.cast(fragment);
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	/** The items' adapter of a list, without header and footer rows. */
	public static Adapter items(AdapterView<?> list) {
		// A ListView with header or footer views wraps its adapter in HeaderViewListAdapter; the
		// unwrapped adapter counts only data items.
		Adapter adapter = list.getAdapter();
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter)
				.getWrappedAdapter() : adapter;
	}

	/** Waits until the list holds the given count of items. */
	public static void awaitCount(AdapterView<?> list, int count) throws InterruptedException {
		// The adapter may still be null before the screen sets it, which counts as not ready yet.
		await(() -> items(list) != null && items(list).getCount() == count);
	}
}
