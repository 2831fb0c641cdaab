/*
 * Shows the author list in the authors tab and turns a tap into a quote query. The list lives in a
 * static field shared with the adapter, so it is fetched with the aut_list method and then reused
 * across instances of the screen. onResume starts PrepareAdapter only while the list is empty.
 * PrepareAdapter shows a progress dialog, parses the JSON on a worker thread and merges the rows
 * on the UI thread. A tap writes the author's id and a title into CitateActivity's static fields,
 * empties its quote list and switches HomeTabActivity to tab 0.
 */
package com.jalnomex.CitateCelebre;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalnomex.CitateCelebre.adapter.AutoriAdapter;
import com.jalnomex.CitateCelebre.server.ServerUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AutoriActivity extends ListActivity {
	/**
	 * Created in onCreate on the UI thread, so messages sent from the worker thread are handled
	 * there; only what 1, the connection warning, is acted on.
	 */
	Handler warningMessages;
	private String lastResponse="none";
	private FirebaseAnalytics mFirebaseAnalytics;

	private AutoriAdapter m_adapter;
	/**
	 * Static, so it outlives this activity; a failed fetch leaves it empty, and the next onResume
	 * tries again.
	 */
	static ArrayList<HashMap<String, String>> mylistaut = new ArrayList<HashMap<String, String>>();

	static HashMap<String, String> mapaut;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.authors_list);
		this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		// The adapter is given the static list itself, so adding to it and calling
		// notifyDataSetChanged is enough to redraw.
		m_adapter = new AutoriAdapter(this,R.layout.author_row, mylistaut);
		setListAdapter(m_adapter);

		
		
		warningMessages = new Handler() {

			@Override
			public void handleMessage(final Message msg) {

				switch (msg.what) {
				case 1:
					Toast.makeText(AutoriActivity.this,
							"Serverul nu raspunde. Va rugam sa verificati conexiunea de internet.",
							Toast.LENGTH_LONG).show();
					break;
				}
			}
		};
		Bundle bundle = new Bundle();
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
		// The ad setup is repeated in onResume, so each return to the tab requests a new banner.
		MobileAds.initialize(this.getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
		AdView mAdView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

	}
	@Override
	public void onResume() {
		super.setTitle("Autori citate");
		super.onResume();
		
		this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


		if (mylistaut.isEmpty()) {
			new PrepareAdapter().execute();
		}

		// Set again on each resume, replacing the previous listener.
		getListView().setOnItemClickListener(
				new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Author and category filters exclude each other: picking an author resets
						// the category id to 0, and CategoriiActivity does the reverse. For an
						// author_name of X the title becomes Citate de X.
						CitateActivity.category_id = 0;
						// The id arrives as a string from the server and is parsed here; a
						// non-numeric value throws.
						CitateActivity.author_id = Integer.parseInt(mylistaut.get(position).get("author_id"));
						CitateActivity.category_name = "Citate de "
								+ mylistaut.get(position).get("author_name");
						// Empties the shared quote list and clears last_page, which CitatActivity
						// checks before asking for more, so paging for the new author is not
						// blocked.
						CitateActivity.mylist.clear();
						CitateActivity.last_page=false;
						HomeTabActivity.tabHost.setCurrentTab(0);
					}
				});
		Bundle bundle = new Bundle();
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
		MobileAds.initialize(this.getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
		AdView mAdView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	public class PrepareAdapter extends AsyncTask<Void, Void, Void> {

        ProgressDialog dialog;
        // Filled on the worker thread and added to mylistaut in onPostExecute, on the UI thread,
        // together with the adapter's notification.
        ArrayList<HashMap<String, String>> page = new ArrayList<HashMap<String, String>>();

        @Override
        protected void onPreExecute() {
            // Indeterminate; it stays up until onPostExecute dismisses it, after success or
            // failure.
            dialog = ProgressDialog.show(AutoriActivity.this, "",
                    "Actualizare autori...", true);

        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                ServerUtil serverUtil = new ServerUtil(CitateConstants.MAPI_URL + "method=aut_list");
                String datas = serverUtil.ServerRequest();
                lastResponse=datas;
                JSONArray jsonarray = new JSONArray(datas);

                for (int i = 0; i < jsonarray.length(); i++) {

                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    // A fresh map per row; reusing one would make every row show the last author.
                    mapaut = new HashMap<String, String>();

                    mapaut.put("author_id", jsonobject.getString("author_id"));
                    mapaut.put("author_name",
                            jsonobject.getString("author_name"));

                    page.add(mapaut);

                }

            } catch (Exception e) {
                e.printStackTrace();
                // Only when the request got no body does it warn; then the page is empty. A body
                // that fails partway keeps the entries added so far.
                if (lastResponse.equals("none")){
                    // the warning toast is shown on the UI thread by the handler
                    warningMessages.sendEmptyMessage(1);
                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread after the fetch, whether it succeeded or not.
            // Only while the list is still empty, so a second fetch started meanwhile adds nothing.
            if (mylistaut.isEmpty()) mylistaut.addAll(page);
            // Notified even when nothing was added; the dialog closes after it.
            m_adapter.notifyDataSetChanged();
            dialog.dismiss();

        }
    }
}
