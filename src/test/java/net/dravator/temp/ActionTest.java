/*
 * Drives the data actions against the stub server without any screen. Screens.run executes an
 * action, waits on the main looper until its listener reports completion, and returns its data, so
 * each test reads one page per call. A refresh asks for the first page and the calls after it ask
 * for the following pages. The tests cover paging to the end, a missing mid, keyword search,
 * messages returned as raw JSON, and answers served from the cache while the server is stopped.
 */
package net.dravator.temp;

import static net.dravator.temp.Screens.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;

import net.dravator.temp.action.OpinionAction;
import net.dravator.temp.action.PodCastAction;
import net.dravator.temp.action.RequestAction;
import net.dravator.temp.action.TakePhotoAction;
import net.dravator.temp.bean.ImgModel;
import net.dravator.temp.bean.RequestpPara;
import net.dravator.temp.bean.ShowLinkedModelList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ActionTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		// Started before each test; a server that is already running is reused.
		Screens.startServer();
	}

	@Test
	public void listActionPagesUntilTheEnd() throws Exception {
		TakePhotoAction action = new TakePhotoAction(app);
		action.getConventientlyShoot("101");
		// true asks for the first page; with 14 items per page the next call still returns more.
		ArrayList<ImgModel> first = (ArrayList<ImgModel>) run(action, true);
		assertEquals(14, first.size());
		assertEquals(101, first.get(0).getId());
		assertEquals("城东老街的清晨", first.get(0).getTitle());
		assertTrue(first.get(0).getImg().endsWith("/img/p1.png"));
		// A full page of 14 means a next page may exist; the 4-item second page means it does not.
		assertTrue(action.hasGirdViewNextPage(first.size()));
		ArrayList<ImgModel> second = (ArrayList<ImgModel>) run(action, false);
		assertEquals(4, second.size());
		assertEquals(115, second.get(0).getId());
		assertEquals(false, action.hasGirdViewNextPage(second.size()));
		// A page past the end returns no data at all, not an empty list.
		assertNull(run(action, false));
		// a page past the end leaves the page where it was: the next one is still the third
		assertNull(run(action, false));
		// A refresh starts again from the first page, whatever the earlier calls did.
		assertEquals(14, ((ArrayList<?>) run(action, true)).size());
	}

	@Test
	public void listActionWithoutMidGetsNoData() throws Exception {
		PodCastAction action = new PodCastAction(app);
		action.getConventientlyPodCast("102");
		ArrayList<ImgModel> first = (ArrayList<ImgModel>) run(action, true);
		assertEquals("早间新闻播报", first.get(0).getTitle());
		// With the mid cleared, the request still completes but returns no data.
		action.getConventientlyPodCast(null);
		assertNull(run(action, true));
	}

	@Test
	public void opinionKeywordFiltersAndPages() throws Exception {
		OpinionAction action = new OpinionAction(app);
		action.opinionList(null);
		assertEquals(15, ((ArrayList<?>) run(action, true)).size());
		// The keyword matches 16 items: 15 on the first page and 1 on the second.
		action.opinionList("交通");
		assertEquals(15, ((ArrayList<?>) run(action, true)).size());
		assertEquals(1, ((ArrayList<?>) run(action, false)).size());
		// A word with no matches gives null, the same as a page past the end.
		action.opinionList("没有这个词");
		assertNull(run(action, true));
	}

	/**
	 * Builds a paged, cached request for one mid. The cache key joins the action and the mid, so
	 * each mid is cached on its own; a null mid yields the key ending in "null".
	 */
	private static RequestpPara showPara(String mid) {
		RequestpPara para = new RequestpPara();
		para.getPara().put("action", "General/GetShowById");
		para.getPara().put("id", mid);
		para.setTargetClass(ShowLinkedModelList.class);
		para.isPage = true;
		para.isCache = true;
		para.setCacheKey("General/GetShowById" + mid);
		return para;
	}

	@Test
	public void requestActionParsesItemsAndGivesMessagesAsText() throws Exception {
		RequestAction action = new RequestAction(app);
		action.setRequestpPara(showPara("103"));
		assertEquals(15, ((ShowLinkedModelList) run(action, true)).getData().size());
		assertEquals(5, ((ShowLinkedModelList) run(action, false)).getData().size());
		// Past the last page the action returns the server's JSON text unparsed, which is why it
		// is read as a string here.
		JSONObject end = new JSONObject((String) run(action, false));
		assertEquals(2002, end.getInt("status"));
		action.setRequestpPara(showPara(null));
		JSONObject error = new JSONObject((String) run(action, true));
		assertEquals(2001, error.getInt("status"));
	}

	@Test
	public void requestActionAnswersFromCacheWhenTheServerIsDown() throws Exception {
		RequestAction action = new RequestAction(app);
		action.setRequestpPara(showPara("103"));
		run(action, true);
		// The finally block restarts the server, so later tests still reach it.
		StubServer.stop();
		try {
			assertEquals(15, ((ShowLinkedModelList) run(action, true)).getData().size());
			action.setRequestpPara(showPara("101"));
			// Nothing was fetched for this key while the server was up, so the cache has no answer
			// and the result is null.
			assertNull(run(action, true));
		} finally {
			StubServer.start();
		}
	}
}
