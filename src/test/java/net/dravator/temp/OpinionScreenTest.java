/*
 * Exercises the opinion tab through its real views. setUp launches the main screen, opens tab 2,
 * and waits until the list holds its first 15 items. The helpers type into the search field and
 * press its button, or build one row to read its title. The tests cover paging with a kept search
 * word, the empty-search toast, and the screens opened by a row tap and by the ask button.
 */
package net.dravator.temp;

import static net.dravator.temp.Screens.awaitCount;
import static net.dravator.temp.Screens.items;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import net.dravator.dangzeng.R;
import net.dravator.temp.activity.MainActivity;
import net.dravator.temp.activity.OpinionReplyActivity;
import net.dravator.temp.activity.OpinionSubmitActivity;
import net.dravator.temp.fragment.PublicOpinionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpinionScreenTest {

	private MainActivity activity;
	private PublicOpinionFragment screen;
	private ListView list;
	private EditText search;

	@Before
	public void setUp() throws Exception {
		Screens.startServer();
		activity = Screens.launch();
		screen = Screens.openTab(activity, 2, PublicOpinionFragment.class);
		list = (ListView) screen.getView().findViewById(R.id.listView);
		search = (EditText) screen.getView().findViewById(R.id.etSearch);
		// Every test starts from a loaded first page, so counts below are relative to 15.
		awaitCount(list, 15);
	}

	/**
	 * Builds a fresh row view from the wrapped adapter instead of reading what is on screen, so
	 * items outside the visible area can be checked.
	 */
	private String title(int item) {
		return ((TextView) items(list).getView(item, null, list).findViewById(R.id.tvNewsTxt))
				.getText().toString();
	}

	private void search(String word) {
		search.setText(word);
		screen.getView().findViewById(R.id.btnSearch).performClick();
	}

	@Test
	public void searchKeepsItsWordOnLoadMoreAndRefreshDropsIt() throws Exception {
		search("交通");
		awaitCount(list, 15);
		// Called directly, as a pull to load more would be; 16 is the 15 matches on page one plus
		// 1 on page two.
		screen.onLoadMore();
		awaitCount(list, 16);
		for (int i = 0; i < 16; i++) {
			assertTrue(title(i), title(i).contains("交通"));
		}
		// A refresh empties the search field and reloads without the word, so row 1 stops matching
		// once the new page lands.
		screen.onRefresh();
		assertEquals("", search.getText().toString());
		Screens.await(() -> !title(1).contains("交通"));
		assertEquals(15, items(list).getCount());
	}

	@Test
	public void blankWordToastsAndSendsNothing() throws Exception {
		search("   ");
		assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
		// Gives any request that was sent time to arrive, so an unchanged list proves that none
		// was sent.
		Screens.idle(300);
		assertEquals(15, items(list).getCount());
		assertEquals("交通拥堵何时能缓解", title(0));
		assertEquals("老旧小区改造进度如何", title(1));
	}

	@Test
	public void rowTapOpensTheReplyAndAskOpensTheSubmitScreen() throws Exception {
		// Position 2 as the list counts it, with no view and id 0; the reply screen must receive
		// 302 as an int extra.
		list.performItemClick(null, 2, 0);
		Intent reply = shadowOf(activity).getNextStartedActivity();
		assertEquals(OpinionReplyActivity.class.getName(), reply.getComponent().getClassName());
		assertEquals(302, reply.getIntExtra("id", 0));
		screen.getView().findViewById(R.id.btnAsk).performClick();
		assertEquals(OpinionSubmitActivity.class.getName(), shadowOf(activity)
				.getNextStartedActivity().getComponent().getClassName());
	}
}
