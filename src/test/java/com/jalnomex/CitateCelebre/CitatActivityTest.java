package com.jalnomex.CitateCelebre;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.ListView;

import com.jalnomex.CitateCelebre.database.CitateDatabaseManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CitatActivityTest extends AppTest {

	@Test
	public void quoteScreenPagesFetchesFavouritesSharesCopiesAndGoesBack() throws Exception {
		CitateActivity.nr_citate = 5;
		CitateActivity list = CitateActivityTest.openQuoteList();
		((ListView) list.findViewById(R.id.SCHEDULE)).performItemClick(null, 3, 3);
		Intent opened = shadowOf(list).getNextStartedActivity();
		CitatActivity screen = Robolectric.buildActivity(CitatActivity.class, opened).setup().get();
		assertEquals("Lao Tzu", text(screen, R.id.citat_title));
		assertEquals("in Înțelepciune", text(screen, R.id.citat_category));

		screen.prevBanc(null);
		assertEquals("Seneca", text(screen, R.id.citat_title));
		screen.findViewById(R.id.butnext).performClick();
		screen.nextBanc(null);
		assertEquals("Constantin Brâncuși", text(screen, R.id.citat_title));

		// The last loaded quote: next fetches the next page and steps onto it.
		screen.nextBanc(null);
		CitateActivityTest.loadPages();
		assertEquals(10, CitateActivity.mylist.size());
		assertEquals("Albert Einstein", text(screen, R.id.citat_title));
		assertEquals("in Viață", text(screen, R.id.citat_category));

		ImageButton favorite = screen.findViewById(R.id.favorite_button);
		assertEquals(R.drawable.adauga_favorit, shadowOf(favorite.getDrawable()).getCreatedFromResId());
		favorite.performClick();
		assertEquals("Citatul a fost adaugat la favorite.", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.sterge_favorit, shadowOf(favorite.getDrawable()).getCreatedFromResId());
		assertEquals(6, new CitateDatabaseManager(screen).open().loadFavorites().get(0).getQuoteId());
		favorite.performClick();
		assertEquals("Citatul a fost sters din favorite", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.adauga_favorit, shadowOf(favorite.getDrawable()).getCreatedFromResId());
		assertTrue(new CitateDatabaseManager(screen).open().loadFavorites().isEmpty());

		screen.shareButton(null);
		Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Albert Einstein", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(text(screen, R.id.citat_content), send.getStringExtra(Intent.EXTRA_TEXT));

		screen.copyQuote(null);
		ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(text(screen, R.id.citat_content), clipboard.getText().toString());
		assertEquals("Citatul a fost Copiat in Clipboard.", ShadowToast.getTextOfLatestToast());

		screen.lista(null);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void serverDownAtTheLastQuoteKeepsTheLoadedQuotes() throws Exception {
		CitateActivity.nr_citate = 5;
		CitateActivity list = CitateActivityTest.openQuoteList();
		Intent intent = new Intent(list, CitatActivity.class).putExtra("position", 4);
		CitatActivity screen = Robolectric.buildActivity(CitatActivity.class, intent).setup().get();
		CitateConstants.MAPI_URL = closedServerUrl();
		screen.nextBanc(null);
		CitateActivityTest.loadPages();
		assertEquals("Serverul nu raspunde. Va rugam sa verificati conexiunea de internet.",
				ShadowToast.getTextOfLatestToast());
		screen.prevBanc(null);
		assertEquals("Lao Tzu", text(screen, R.id.citat_title));

		// The server is back: the page that failed is asked for again.
		CitateConstants.MAPI_URL = System.getProperty("mapi.url");
		screen.nextBanc(null);
		screen.nextBanc(null);
		CitateActivityTest.loadPages();
		assertEquals("Albert Einstein", text(screen, R.id.citat_title));
	}
}
