/*
 * Exercises the photo tab, whose items sit in a GridView. open launches a new main screen each
 * time and selects tab 0, so calling it twice in one test shows what is kept between launches. The
 * tests cover paging and the once-only guide, recreation, an answer that arrives after the screen
 * is removed, the login check before uploading, pausing image loading while scrolling, the upload
 * button following the drag direction, and the offline alert. Waiting is always done by running
 * the main looper through Screens.
 */
package net.dravator.temp;

import static net.dravator.temp.Screens.awaitCount;
import static net.dravator.temp.Screens.items;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import net.dravator.dangzeng.R;
import net.dravator.temp.activity.LoginActivity;
import net.dravator.temp.activity.MainActivity;
import net.dravator.temp.activity.ShootUploadActivity;
import net.dravator.temp.application.UIApplication;
import net.dravator.temp.bean.ImgModel;
import net.dravator.temp.bean.UserModel;
import net.dravator.temp.fragment.PaikeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PaikeScreenTest {

	private MainActivity activity;
	private PaikeFragment screen;
	private GridView grid;

	@Before
	public void setUp() throws Exception {
		Screens.startServer();
	}

	/**
	 * Each call launches a fresh main screen and replaces the fields.
	 */
	private void open() {
		activity = Screens.launch();
		screen = Screens.openTab(activity, 0, PaikeFragment.class);
		grid = (GridView) screen.getView().findViewById(R.id.multiImageListview);
	}

	private View view(int id) {
		return screen.getView().findViewById(id);
	}

	@Test
	public void listPagesAndTheGuideShowsOnlyOnce() throws Exception {
		open();
		// 14 items on the first page and 18 after one more page, matching the stub server's page
		// sizes.
		awaitCount(grid, 14);
		assertEquals("城东老街的清晨", ((ImgModel) items(grid).getItem(0)).getTitle());
		assertEquals(View.VISIBLE, view(R.id.shootCameraLeadLayout).getVisibility());
		screen.onLoadMore();
		awaitCount(grid, 18);
		assertEquals(View.GONE, view(R.id.shootCameraLeadLayout).getVisibility());
		// The guide stays hidden in a newly launched screen, so having been shown is remembered
		// outside the activity.
		open();
		awaitCount(grid, 14);
		assertEquals(View.GONE, view(R.id.shootCameraLeadLayout).getVisibility());
	}

	@Test
	public void recreatedScreenKeepsItsMidAndIsShownOnce() throws Exception {
		activity = Screens.relaunch(0);
		// After recreation only one fragment exists, so the restored screen is not added a second
		// time.
		assertEquals(1, activity.getFragmentManager().getFragments().size());
		screen = Screens.openTab(activity, 0, PaikeFragment.class);
		grid = (GridView) screen.getView().findViewById(R.id.multiImageListview);
		awaitCount(grid, 14);
		assertEquals("城东老街的清晨", ((ImgModel) items(grid).getItem(0)).getTitle());
	}

	/**
	 * Passes as long as nothing throws: the refresh answer arrives after the fragment is removed
	 * and must be ignored.
	 */
	@Test
	public void answerAfterTheScreenLeftItsActivityIsDropped() throws Exception {
		open();
		awaitCount(grid, 14);
		screen.onRefresh();
		activity.getFragmentManager().beginTransaction().remove(screen).commit();
		activity.getFragmentManager().executePendingTransactions();
		Screens.idle(500);
	}

	@Test
	public void uploadNeedsAUserAndPassesTitleAndMid() throws Exception {
		open();
		// Without a user the tap shows a toast and opens the login screen instead of the upload
		// screen.
		view(R.id.uploadCameraView).performClick();
		assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity()
				.getComponent().getClassName());
		// An empty UserModel is enough to count as logged in.
		UIApplication.application.setUserModel(new UserModel());
		view(R.id.uploadCameraView).performClick();
		Intent upload = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShootUploadActivity.class.getName(), upload.getComponent().getClassName());
		assertEquals("拍客上传", upload.getStringExtra("title"));
		assertEquals(MainActivity.PAIKE_MID, upload.getStringExtra("mid"));
	}

	/** Asks the app's ImageLoader for the first item's image; true when it arrived in time. */
	private boolean imageLoads(long millis) throws Exception {
		ImageView image = new ImageView(activity);
		UIApplication.application.getImageLoader().displayImage(
				((ImgModel) items(grid).getItem(0)).getImg(), image);
		long end = System.currentTimeMillis() + millis;
		while (image.getDrawable() == null && System.currentTimeMillis() < end) {
			Screens.idle(10);
		}
		return image.getDrawable() != null;
	}

	@Test
	public void scrollingPausesImageLoading() throws Exception {
		open();
		awaitCount(grid, 14);
		// The grid's own scroll listener is read by reflection so that scroll states can be sent
		// without a real fling.
		AbsListView.OnScrollListener listener = ReflectionHelpers.getField(grid,
				"mOnScrollListener");
		// States 1 and 2 are the touch-scroll and fling states of AbsListView, and 0 is idle;
		// loading must stay paused in both non-idle states and resume after idle.
		for (int state : new int[] { 1, 2 }) {
			listener.onScrollStateChanged(grid, state);
			assertEquals(false, imageLoads(300));
			listener.onScrollStateChanged(grid, 0);
			assertEquals(true, imageLoads(5000));
		}
	}

	/**
	 * Sends down, move and up through the activity at x 100, 60 ms apart in total, as one vertical
	 * drag.
	 */
	private void drag(float fromY, float toY) {
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100,
				fromY, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE,
				100, toY, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 100,
				toY, 0));
	}

	@Test
	public void dragDirectionShowsAndHidesTheUploadButton() throws Exception {
		open();
		// The finger moving up from 300 to 200 hides the button, and moving down shows it again.
		drag(300, 200);
		assertEquals(View.GONE, view(R.id.uploadCameraView).getVisibility());
		drag(200, 300);
		assertEquals(View.VISIBLE, view(R.id.uploadCameraView).getVisibility());
	}

	@Test
	public void withoutNetworkTheAlertShows() throws Exception {
		// Set before open, so the screen sees no network when it first loads.
		UIApplication.application.setHasNetWork(false);
		open();
		TextView alert = (TextView) view(R.id.alertView);
		assertEquals(View.VISIBLE, alert.getVisibility());
		assertEquals(activity.getString(R.string.network_error), alert.getText().toString());
		assertEquals(View.VISIBLE, view(R.id.uiNotDataView).getVisibility());
	}
}
