/*
 * Exercises the podcast tab, a list opened on tab 1 of a main screen that setUp launches once per
 * test. started pops the next started activity from Robolectric's queue, so each call sees a
 * different start. The tests cover paging and the detail screen opened by a row, keeping the mid
 * when the screen is recreated, the login check before uploading, and the offline case in which no
 * request is sent.
 */
package net.dravator.temp;

import static net.dravator.temp.Screens.awaitCount;
import static net.dravator.temp.Screens.items;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import net.dravator.dangzeng.R;
import net.dravator.temp.activity.LoginActivity;
import net.dravator.temp.activity.MainActivity;
import net.dravator.temp.activity.PodCastDetailActivity;
import net.dravator.temp.activity.PodCastUploadActivity;
import net.dravator.temp.application.UIApplication;
import net.dravator.temp.bean.ImgModel;
import net.dravator.temp.bean.UserModel;
import net.dravator.temp.fragment.PodCastFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PodCastScreenTest {

	private MainActivity activity;
	private PodCastFragment screen;
	private ListView list;

	@Before
	public void setUp() throws Exception {
		Screens.startServer();
		activity = Screens.launch();
	}

	private void open() {
		screen = Screens.openTab(activity, 1, PodCastFragment.class);
		list = (ListView) screen.getView().findViewById(R.id.listView);
	}

	/**
	 * Each call consumes one started intent, so the calls must match the order in which screens
	 * were opened.
	 */
	private String started() {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void listShowsTheMidsPagesAndRowTapOpensTheDetail() throws Exception {
		open();
		awaitCount(list, 14);
		assertEquals("早间新闻播报", ((ImgModel) items(list).getItem(0)).getTitle());
		screen.onLoadMore();
		awaitCount(list, 18);
		// Index 14 is the first item of the second page, which the server numbers from 215.
		assertEquals(215, ((ImgModel) items(list).getItem(14)).getId());
		// The click goes to a row built by the adapter itself, so the row's own listener starts
		// the detail screen.
		items(list).getView(2, null, list).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(PodCastDetailActivity.class.getName(), started.getComponent().getClassName());
		// Here the id is passed as a string extra.
		assertEquals("203", started.getStringExtra("id"));
	}

	@Test
	public void recreatedScreenKeepsItsMid() throws Exception {
		activity = Screens.relaunch(1);
		open();
		awaitCount(list, 14);
		assertEquals("早间新闻播报", ((ImgModel) items(list).getItem(0)).getTitle());
	}

	@Test
	public void uploadAsksForLoginWithoutAUser() throws Exception {
		open();
		View upload = screen.getView().findViewById(R.id.uploadCameraView);
		upload.performClick();
		assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), started());
		// After login the same button opens the upload screen instead of the login screen.
		UIApplication.application.setUserModel(new UserModel());
		upload.performClick();
		assertEquals(PodCastUploadActivity.class.getName(), started());
	}

	@Test
	public void withoutNetworkNoRequestAndTheAlertShows() throws Exception {
		UIApplication.application.setHasNetWork(false);
		open();
		TextView alert = (TextView) screen.getView().findViewById(R.id.alertView);
		assertEquals(View.VISIBLE, alert.getVisibility());
		assertEquals(activity.getString(R.string.network_error), alert.getText().toString());
		// Waits long enough for any sent request to arrive, so zero items shows that none was
		// sent.
		Screens.idle(300);
		assertEquals(0, items(list).getCount());
		assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.uiNotDataView)
				.getVisibility());
	}
}
