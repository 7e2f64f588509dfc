/*
 * Exercises the grid tab, which pages a GridView behind a pull view. openTab selects tab 3, and
 * openFor places a given PullViewFragment in the main screen's container, so a test can choose the
 * mid or leave it out. The alert text is awaited instead of read once, because answers arrive
 * later through the main looper. The tests cover paging to the end, recreation, a mid without
 * rows, a missing mid, and the cached grid when the server is stopped.
 */
package net.dravator.temp;

import static net.dravator.temp.Screens.awaitCount;
import static net.dravator.temp.Screens.items;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import net.dravator.dangzeng.R;
import net.dravator.temp.activity.MainActivity;
import net.dravator.temp.fragment.PullViewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PullGridScreenTest {

	private MainActivity activity;
	private PullViewFragment screen;
	private GridView grid;

	@Before
	public void setUp() throws Exception {
		Screens.startServer();
		activity = Screens.launch();
	}

	private void openTab() {
		screen = Screens.openTab(activity, 3, PullViewFragment.class);
		grid = (GridView) screen.getView().findViewById(R.id.mGridView);
	}

	/** The screen made with the mid in the main screen's container. */
	private void openFor(PullViewFragment fragment) {
		activity.getFragmentManager().beginTransaction().replace(R.id.mainFrameLayout, fragment)
				.commit();
		// Runs the replace now, so the fragment's view exists for the findViewById below.
		activity.getFragmentManager().executePendingTransactions();
		screen = fragment;
		grid = (GridView) screen.getView().findViewById(R.id.mGridView);
	}

	private String title(int item) {
		return ((TextView) items(grid).getView(item, null, grid).findViewById(
				R.id.ivActivityTxt)).getText().toString();
	}

	private TextView alert() {
		return (TextView) screen.getView().findViewById(R.id.alertView);
	}

	/**
	 * Both the visibility and the text must match, since the alert view may already be visible
	 * with an earlier message.
	 */
	private void awaitAlert(String text) throws InterruptedException {
		Screens.await(() -> alert().getVisibility() == View.VISIBLE
				&& text.equals(alert().getText().toString()));
	}

	@Test
	public void gridPagesUntilAllIsShown() throws Exception {
		openTab();
		awaitCount(grid, 15);
		assertEquals("政务公开", title(0));
		// Called directly as if the footer were pulled; the view argument is given as null.
		screen.onFooterLoad(null);
		awaitCount(grid, 20);
		assertEquals("法规文件", title(19));
		// The third page is past the end: the alert says all data is shown and the grid keeps its
		// 20 items.
		screen.onFooterLoad(null);
		awaitAlert("以上是全部数据");
		// Read by reflection, so this depends on the pull view's field keeping the name
		// loadMoreEnable.
		assertEquals(false, ReflectionHelpers.getField(screen.getView().findViewById(
				R.id.mPullRefreshView), "loadMoreEnable"));
		assertEquals(20, items(grid).getCount());
	}

	@Test
	public void recreatedScreenKeepsItsMid() throws Exception {
		activity = Screens.relaunch(3);
		openTab();
		awaitCount(grid, 15);
		assertEquals("政务公开", title(0));
	}

	@Test
	public void midWithoutRowsShowsTheMessageAndNotData() throws Exception {
		// A mid for which the server has no rows shows both the alert message and the no-data
		// notice.
		openFor(new PullViewFragment("999"));
		awaitAlert("暂无数据");
		assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.uiNotDataView)
				.getVisibility());
	}

	@Test
	public void requestWithoutMidShowsTheError() throws Exception {
		// Built without a mid, the request fails and the alert shows the server's error text.
		openFor(new PullViewFragment());
		awaitAlert("缺少栏目id");
		assertEquals(0, items(grid).getCount());
	}

	@Test
	public void serverDownShowsTheCachedGrid() throws Exception {
		openTab();
		awaitCount(grid, 15);
		// The first load above filled the cache; the new screen, built with the same mid, is then
		// served from it while the server is down.
		StubServer.stop();
		try {
			openFor(new PullViewFragment(MainActivity.GRID_MID));
			awaitCount(grid, 15);
			assertEquals("政务公开", title(0));
		} finally {
			StubServer.start();
		}
	}
}
