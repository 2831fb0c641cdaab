package com.jalnomex.CitateCelebre;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.jalnomex.CitateCelebre.database.CitateDatabaseManager;
import com.jalnomex.CitateCelebre.database.entity.CitatEntity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class FavoritesTest extends AppTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private int saved = 0;

	/** Saves the quotes in order, each one a minute after the one saved before. */
	private void save(int... quoteIds) {
		for (int i = 0; i < quoteIds.length; i++) {
			CitatEntity citat = new CitatEntity();
			citat.setQuoteId(quoteIds[i]);
			citat.setAuthorName("Autor " + quoteIds[i]);
			citat.setCategory("in Categoria " + quoteIds[i]);
			citat.setContent("Citatul " + quoteIds[i]);
			assertTrue(new CitateDatabaseManager(context).open().saveFavorite(citat) > 0);
			new CitateDatabaseManager(context).open().getDatabase().execSQL(
					"UPDATE favorite SET added = datetime('now', ?) WHERE quote_id = ?",
					new Object[] {(++saved - 100) + " minutes", quoteIds[i]});
		}
	}

	@Test
	public void storeLoadsNewestFirstLoadsOneAndDeletes() {
		save(7, 3, 9);

		List<CitatEntity> all = new CitateDatabaseManager(context).open().loadFavorites();
		assertEquals(3, all.size());
		assertEquals(9, all.get(0).getQuoteId());
		assertEquals(3, all.get(1).getQuoteId());
		assertEquals(7, all.get(2).getQuoteId());

		CitatEntity one = new CitateDatabaseManager(context).open().loadFavorite(all.get(1).getFavoriteId());
		assertEquals(3, one.getQuoteId());
		assertEquals("Autor 3", one.getAuthorName());
		assertEquals("in Categoria 3", one.getCategory());
		assertEquals("Citatul 3", one.getContent());
		assertNull(new CitateDatabaseManager(context).open().loadFavorite(-1).getContent());

		new CitateDatabaseManager(context).open().deleteFavorite(3);
		all = new CitateDatabaseManager(context).open().loadFavorites();
		assertEquals(2, all.size());
		assertEquals(9, all.get(0).getQuoteId());
		assertEquals(7, all.get(1).getQuoteId());
	}

	@Test
	public void listShowsNewestFirstReloadsOnResumeAndOpensTheTappedOne() {
		save(1, 2);
		ActivityController<FavoriteActivity> controller = Robolectric.buildActivity(FavoriteActivity.class).setup();
		FavoriteActivity list = controller.get();
		ListView listView = list.getListView();
		assertEquals(2, listView.getCount());
		View row = listView.getAdapter().getView(0, null, listView);
		assertEquals("Autor 2", text(row, R.id.author));
		assertEquals("in Categoria 2", text(row, R.id.category));
		assertEquals("Citatul 2", text(row, R.id.content));

		save(5);
		controller.pause().resume();
		listView = list.getListView();
		assertEquals(3, listView.getCount());
		assertEquals("Autor 5", text(listView.getAdapter().getView(0, null, listView), R.id.author));

		listView.performItemClick(null, 1, 1);
		Intent opened = shadowOf(list).getNextStartedActivity();
		assertEquals(FavoritActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(1, opened.getIntExtra("position", -1));
	}

	@Test
	public void favouriteScreenPagesDeletesSharesAndCopies() {
		save(1, 2, 3);
		Intent intent = new Intent(context, FavoritActivity.class).putExtra("position", 1);
		FavoritActivity screen = Robolectric.buildActivity(FavoritActivity.class, intent).setup().get();
		assertEquals("Autor 2", text(screen, R.id.citat_title));
		assertEquals("in Categoria 2", text(screen, R.id.citat_category));

		screen.findViewById(R.id.butnext).performClick();
		assertEquals("Citatul 1", text(screen, R.id.citat_content));
		screen.nextBanc(null);
		assertEquals("Citatul 1", text(screen, R.id.citat_content));
		screen.prevBanc(null);
		screen.prevBanc(null);
		screen.prevBanc(null);
		assertEquals("Citatul 3", text(screen, R.id.citat_content));

		screen.shareButton(null);
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Autor 3", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Citatul 3", send.getStringExtra(Intent.EXTRA_TEXT));

		screen.copyQuote(null);
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("Citatul 3", clipboard.getText().toString());
		assertEquals("Citatul a fost Copiat in Clipboard.", ShadowToast.getTextOfLatestToast());

		ImageButton delete = screen.findViewById(R.id.favorite_button);
		assertEquals(R.drawable.sterge_favorit, shadowOf(delete.getDrawable()).getCreatedFromResId());
		delete.performClick();
		assertEquals("Citatul a fost sters din favorite", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, delete.getVisibility());
		assertEquals(2, screen.elementsInList);
		assertEquals(2, new CitateDatabaseManager(context).open().loadFavorites().size());

		screen.lista(null);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void afterADeleteTheButtonsKeepToTheQuotesAroundIt() {
		save(1, 2, 3);
		Intent intent = new Intent(context, FavoritActivity.class).putExtra("position", 1);
		FavoritActivity screen = Robolectric.buildActivity(FavoritActivity.class, intent).setup().get();
		ImageButton delete = screen.findViewById(R.id.favorite_button);
		delete.performClick();
		screen.nextBanc(null);
		assertEquals("Citatul 1", text(screen, R.id.citat_content));

		// The last one is deleted: share and copy still take the quote shown.
		delete.performClick();
		screen.shareButton(null);
		Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Autor 1", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Citatul 1", send.getStringExtra(Intent.EXTRA_TEXT));
		screen.copyQuote(null);
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("Citatul 1", clipboard.getText().toString());
		screen.prevBanc(null);
		assertEquals("Citatul 3", text(screen, R.id.citat_content));
	}
}
