package com.jalnomex.CitateCelebre;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CitateActivityTest extends AppTest {

	/** Lets the pages asked for arrive, and those that their layout asks for in turn. */
	static void loadPages() throws InterruptedException {
		int rounds = 0;
		do {
			finishTasks();
		} while (CitateActivity.incall && ++rounds < 10);
	}

	/** Opens the quote list, as its tab does, with the pages that it asks for loaded. */
	static CitateActivity openQuoteList() throws InterruptedException {
		CitateActivity screen = Robolectric.buildActivity(CitateActivity.class).setup().get();
		loadPages();
		return screen;
	}

	/** Scrolls the list to its last row, as a user does. */
	private static void scrollToEnd(ListView list) throws InterruptedException {
		list.setSelection(list.getCount() - 1);
		loadPages();
	}

	/** Starts the load of the next page as the list does when its last row comes into view. */
	private static void reachEnd(ListView list) {
		shadowOf(list).getOnScrollListener().onScroll(list, 0, list.getCount(), list.getCount());
	}

	@Test
	public void listShowsPagesAndOpensTheTappedQuote() throws Exception {
		CitateActivity.nr_citate = 5;
		CitateActivity screen = openQuoteList();
		ListView list = screen.findViewById(R.id.SCHEDULE);
		assertEquals("Toate Categoriile", screen.getTitle());
		assertEquals(5, list.getCount());
		View row = list.getAdapter().getView(3, null, list);
		assertEquals("Lao Tzu", text(row, R.id.author));
		assertEquals("in Înțelepciune", text(row, R.id.category));
		assertEquals("Cine îi cunoaște pe alții este învățat.\nCine se cunoaște pe sine este înțelept.",
				text(row, R.id.content));

		scrollToEnd(list);
		assertEquals(10, list.getCount());
		assertEquals("Socrate", CitateActivity.mylist.get(9).get("author_name"));
		scrollToEnd(list);
		assertEquals(13, list.getCount());
		assertTrue(CitateActivity.last_page);

		list.performItemClick(null, 11, 11);
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(CitatActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(11, opened.getIntExtra("position", -1));
	}

	@Test
	public void aFullLastPageEndsThePaging() throws Exception {
		// Category 1 holds three quotes: one full page, then []. All three rows fit on the
		// screen, so the end of the list is reached at once.
		CitateActivity.nr_citate = 3;
		CitateActivity.category_id = 1;
		CitateActivity screen = openQuoteList();
		ListView list = screen.findViewById(R.id.SCHEDULE);
		assertEquals(3, list.getCount());
		assertTrue(CitateActivity.last_page);
		assertEquals(3, CitateActivity.offset);

		scrollToEnd(list);
		assertFalse(CitateActivity.incall);
		assertEquals(3, CitateActivity.offset);
	}

	@Test
	public void serverDownWarnsAndEmptiesTheList() throws Exception {
		CitateActivity.nr_citate = 5;
		CitateActivity screen = openQuoteList();
		ListView list = screen.findViewById(R.id.SCHEDULE);
		assertEquals(5, list.getCount());

		CitateConstants.MAPI_URL = closedServerUrl();
		scrollToEnd(list);
		assertEquals("Serverul nu raspunde. Va rugam sa verificati conexiunea de internet.",
				ShadowToast.getTextOfLatestToast());
		assertEquals(0, list.getCount());
	}

	@Test
	public void aLoadingPageReachesTheListOnlyWithItsNotification() throws Exception {
		CitateActivity.nr_citate = 5;
		ListView list = openQuoteList().findViewById(R.id.SCHEDULE);
		reachEnd(list);
		waitForTasks();
		// While the page is on its way, the adapter that the list view reads on the UI thread
		// holds what the list view has been told of; else ListView throws IllegalStateException.
		assertEquals(list.getCount(), list.getAdapter().getCount());
		loadPages();
		assertEquals(10, list.getCount());
	}

	@Test
	public void aPageThatFailsToParseIsAskedForAgain() throws Exception {
		CitateActivity.nr_citate = 5;
		ListView list = openQuoteList().findViewById(R.id.SCHEDULE);
		HttpServer errorPage = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		errorPage.createContext("/", exchange -> {
			byte[] page = "<html>Eroare</html>".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		errorPage.start();
		CitateConstants.MAPI_URL = "http://127.0.0.1:" + errorPage.getAddress().getPort() + "/mapi-citate/index.php?";
		reachEnd(list);
		loadPages();
		errorPage.stop(0);
		assertEquals(5, list.getCount());

		CitateConstants.MAPI_URL = System.getProperty("mapi.url");
		scrollToEnd(list);
		assertEquals(10, list.getCount());
		assertEquals("Albert Einstein", CitateActivity.mylist.get(5).get("author_name"));
	}
}
