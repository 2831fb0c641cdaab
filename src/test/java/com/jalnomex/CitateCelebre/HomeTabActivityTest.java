package com.jalnomex.CitateCelebre;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;
import android.widget.TabHost;

import com.jalnomex.CitateCelebre.database.CitateSQLiteOpenHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

public class HomeTabActivityTest extends AppTest {

	@Test
	public void homeCreatesDatabaseAndOneTabPerScreen() {
		HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();

		assertTrue(home.getDatabasePath(CitateSQLiteOpenHelper.DB_NAME).exists());
		TabHost tabHost = home.getTabHost();
		String[] tags = {"citate", "categorii", "autori", "favorite", "despre"};
		Class<?>[] screens = {CitateActivity.class, CategoriiActivity.class, AutoriActivity.class,
				FavoriteActivity.class, DespreActivity.class};
		for (int i = 0; i < tags.length; i++) {
			Intent content = shadowOf(shadowOf(tabHost).getSpecByTag(tags[i])).getContentAsIntent();
			assertEquals(screens[i].getName(), content.getComponent().getClassName());
		}

		InputMethodManager imm = (InputMethodManager) home.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(home.getTabHost(), 0);
		assertTrue(shadowOf(imm).isSoftInputVisible());
		home.switchTab(3);
		assertFalse(shadowOf(imm).isSoftInputVisible());
	}

	@Test
	public void aboutTabMirrorsItsTitleAndOpensTheSite() {
		HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
		Intent content = shadowOf(shadowOf(home.getTabHost()).getSpecByTag("despre")).getContentAsIntent();
		ActivityController<DespreActivity> about =
				Robolectric.buildActivity(DespreActivity.class, content);
		about.create();
		// A tab's activity has the host as its parent, as the host's LocalActivityManager sets it.
		ReflectionHelpers.setField(about.get(), "mParent", home);
		about.start().resume().visible();

		assertEquals("Despre aplicatia Citate Celebre", about.get().getTitle());
		assertEquals("Despre aplicatia Citate Celebre", home.getTitle());

		about.get().findViewById(R.id.logo_button).performClick();
		Intent site = shadowOf(about.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals(Uri.parse("http://famous-quotes.example"), site.getData());
	}
}
