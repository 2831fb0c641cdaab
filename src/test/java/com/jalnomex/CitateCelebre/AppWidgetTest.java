package com.jalnomex.CitateCelebre;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jalnomex.CitateCelebre.server.ServerUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

public class AppWidgetTest extends AppTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

	@Test
	public void everyWidgetShowsTheDaysQuoteSharesItAndOpensTheApp() throws Exception {
		JSONObject day = new JSONArray(new ServerUtil(CitateConstants.MAPI_URL + "method=cit_day").ServerRequest())
				.getJSONObject(0);
		int[] ids = widgets.createWidgets(AppWidget.class, R.layout.appwidget, 2);
		for (int id : ids) {
			View widget = widgets.getViewFor(id);
			assertEquals(day.getString("author_name"), text(widget, R.id.citat_title));
			assertEquals("in " + day.getString("category_name"), text(widget, R.id.citat_category));
			assertEquals(day.getString("content").replace("\r\n", "\n"), text(widget, R.id.citat_content));
			assertTrue(text(widget, R.id.actualizat).startsWith("Actualizat: "));
		}

		View widget = widgets.getViewFor(ids[1]);
		widget.findViewById(R.id.shareImage).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent share = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(day.getString("author_name"), share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(text(widget, R.id.citat_content), share.getStringExtra(Intent.EXTRA_TEXT));

		widget.findViewById(R.id.citat_content).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent home = shadowOf(app).getNextStartedActivity();
		assertEquals(HomeTabActivity.class.getName(), home.getComponent().getClassName());
	}

	@Test
	public void serverDownShowsTheWarningInTheWidgetAndAToast() throws Exception {
		CitateConstants.MAPI_URL = closedServerUrl();
		View widget = widgets.getViewFor(widgets.createWidget(AppWidget.class, R.layout.appwidget));
		assertEquals("Serverul nu raspunde. Va rugam sa verificati conexiunea de internet.",
				text(widget, R.id.citat_content));
		assertEquals("Serverul nu raspunde. Va rugam sa verificati conexiunea de internet.",
				ShadowToast.getTextOfLatestToast());
	}
}
