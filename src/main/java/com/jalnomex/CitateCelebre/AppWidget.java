/*
 * Fills every placed instance of the quote-of-the-day home-screen widget from the server and
 * routes its taps back to this same class. onUpdate requests the cit_day method. It writes the
 * parsed author, category and text into the widget views with an update time, and wires the share
 * icon and the text areas to broadcasts. onReceive turns those broadcasts into activities:
 * ACTION_SHARE opens a plain-text send with the extras stored at update time, and ACTION_OPEN_APP
 * opens HomeTabActivity.
 */
package com.jalnomex.CitateCelebre;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.jalnomex.CitateCelebre.server.ServerUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementation of App Widget functionality.
 */
public class AppWidget extends AppWidgetProvider {
	/**
	 * The last parsed quote; onUpdate copies them into the share intent's extras, so the share
	 * action sends what the widget shows.
	 */
	private String author,content;
	private static final String ACTION_SHARE = "ACTION_SHARE";
	private static final String ACTION_OPEN_APP = "ACTION_OPEN_APP";

	/**
	 * The toast fires only while this is "none", ServerRequest's value when the request got no
	 * body. A body that later fails to parse just shows the fallback text.
	 */
	private String lastResponse="none";

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {

		ComponentName thisWidget = new ComponentName(context,AppWidget.class);
		// The passed appWidgetIds are not used; the ids are looked up again, so every instance of
		// this provider gets the same content on each update.
		int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
		String updatedText = "";
		for (int widgetId : allWidgetIds) {
			RemoteViews remoteViews = new RemoteViews(context.getPackageName(),R.layout.appwidget);
			DateFormat dateFormat = SimpleDateFormat.getTimeInstance(
					SimpleDateFormat.SHORT, Locale.getDefault());
            // Time in the default locale's short form, prefixed with Actualizat; it is put on the
            // view only once a quote parses, and the error path blanks it.
            updatedText="Actualizat: "+dateFormat.format(new Date());
			try {
				ServerUtil serverUtil = new ServerUtil(CitateConstants.MAPI_URL + "method=cit_day");
				String datas = serverUtil.ServerRequest();
				lastResponse=datas;
				JSONArray jsonarray = new JSONArray(datas);
				// Each element overwrites the same views and fields, so with several elements the
				// last one is what shows and what gets shared.
				for (int i = 0; i < jsonarray.length(); i++) {

					JSONObject jsonobject = jsonarray.getJSONObject(i);


					author=jsonobject.getString("author_name");
					content=jsonobject.getString("content").replace("\r\n", "\n");
					remoteViews.setTextViewText(R.id.actualizat, updatedText);


					remoteViews.setImageViewResource(R.id.shareImage,android.R.drawable.ic_menu_share);
					remoteViews.setTextViewText(R.id.citat_title,author);
					remoteViews.setTextViewText(R.id.citat_category,"in "+jsonobject.getString("category_name"));
					remoteViews.setTextViewText(R.id.citat_content,content);

					Intent intentShare = new Intent(context, AppWidget.class);
					intentShare.setAction(ACTION_SHARE);
					intentShare.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intentShare.putExtra("title_intent",author);
					intentShare.putExtra("content_intent",content);
					// Request code 0 with FLAG_UPDATE_CURRENT means a later update replaces the
					// extras of the existing share PendingIntent, so a tap shares the newest
					// quote; its action differs from ACTION_OPEN_APP, so the two PendingIntents
					// stay distinct.
					PendingIntent pendingIntentShare = PendingIntent.getBroadcast	(context,0,intentShare,PendingIntent.FLAG_UPDATE_CURRENT);
					remoteViews.setOnClickPendingIntent(R.id.shareImage, pendingIntentShare);


				}
			} catch (Exception e) {
				e.printStackTrace();

				remoteViews.setTextViewText(R.id.citat_title,"");
				remoteViews.setTextViewText(R.id.citat_category,"");
				remoteViews.setTextViewText(R.id.actualizat,"");
				// Resource 0 clears the share icon, so the error view shows nothing to share.
				remoteViews.setImageViewResource(R.id.shareImage,0);
				remoteViews.setTextViewText(R.id.citat_content,"Serverul nu raspunde. Va rugam sa verificati conexiunea de internet.");
				if (lastResponse.equals("none")){
					Toast.makeText(context, "Serverul nu raspunde. Va rugam sa verificati conexiunea de internet.",
							Toast.LENGTH_LONG).show();
				}



			}

			// Set after the try, so the text areas open the app after a failure as well as after a
			// success.
			Intent intent = new Intent(context, AppWidget.class);
			intent.setAction(ACTION_OPEN_APP);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			PendingIntent pendingIntent = PendingIntent.getBroadcast	(context,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
			remoteViews.setOnClickPendingIntent(R.id.citat_title, pendingIntent);
			remoteViews.setOnClickPendingIntent(R.id.citat_category, pendingIntent);
			remoteViews.setOnClickPendingIntent(R.id.citat_content, pendingIntent);

			// Push update for this widget to the home screen
			appWidgetManager.updateAppWidget(widgetId, remoteViews);

			
		}
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		// super dispatches the standard widget broadcasts, such as the update that leads to
		// onUpdate; the two checks below then handle this class's own actions.
		super.onReceive(context, intent);
		if (intent.getAction().equals(ACTION_SHARE)) {
			Intent share = new Intent(android.content.Intent.ACTION_SEND);
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            share.setType("text/plain");
            // Both extras were put in as Strings in onUpdate; toString just reads them back.
            share.putExtra(Intent.EXTRA_SUBJECT,intent.getExtras().get("title_intent").toString());
            share.putExtra(Intent.EXTRA_TEXT,intent.getExtras().get("content_intent").toString());
            context.startActivity(share);
		}
		if (intent.getAction().equals(ACTION_OPEN_APP)) {
			Intent home = new Intent(context, HomeTabActivity.class);
            // NEW_TASK is needed because the start comes from a broadcast receiver's context, not
            // from an activity.
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(home);

		}
	}


}
