package com.jalnomex.CitateCelebre;

import static org.junit.Assert.*;

import android.widget.ListView;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CategoriiAutoriTest extends AppTest {

	/** Opens the home screen on the given tab with a page of quotes already in the list. */
	private HomeTabActivity homeOnTab(int tab) {
		HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
		home.switchTab(tab);
		CitateActivity.mylist.add(new HashMap<String, String>());
		return home;
	}

	/** Opens the quote list as its tab does, and returns its title. */
	private static String quoteListTitle() throws InterruptedException {
		return CitateActivityTest.openQuoteList().getTitle().toString();
	}

	@Test
	public void categoryTapFiltersTheQuoteList() throws Exception {
		HomeTabActivity home = homeOnTab(1);
		CategoriiActivity screen = Robolectric.buildActivity(CategoriiActivity.class).setup().get();
		finishTasks();
		assertEquals("Categorii citate", screen.getTitle());
		ListView list = screen.getListView();
		assertEquals(5, list.getCount());
		assertEquals("Cunoaștere", text(list.getAdapter().getView(1, null, list), R.id.category_name));

		list.performItemClick(null, 1, 1);
		assertEquals(0, home.getTabHost().getCurrentTab());
		assertTrue(CitateActivity.mylist.isEmpty());
		assertEquals("Cunoaștere", quoteListTitle());
		assertEquals(3, CitateActivity.mylist.size());
		for (HashMap<String, String> quote : CitateActivity.mylist) {
			assertEquals("Cunoaștere", quote.get("category_name"));
		}
	}

	@Test
	public void authorTapFiltersTheQuoteList() throws Exception {
		HomeTabActivity home = homeOnTab(2);
		AutoriActivity screen = Robolectric.buildActivity(AutoriActivity.class).setup().get();
		finishTasks();
		assertEquals("Autori citate", screen.getTitle());
		ListView list = screen.getListView();
		assertEquals(7, list.getCount());
		assertEquals("Seneca", text(list.getAdapter().getView(2, null, list), R.id.author_name));

		list.performItemClick(null, 2, 2);
		assertEquals(0, home.getTabHost().getCurrentTab());
		assertTrue(CitateActivity.mylist.isEmpty());
		assertEquals("Citate de Seneca", quoteListTitle());
		assertEquals(2, CitateActivity.mylist.size());
		for (HashMap<String, String> quote : CitateActivity.mylist) {
			assertEquals("Seneca", quote.get("author_name"));
		}
	}
}
