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
import com.jalnomex.CitateCelebre.adapter.CategoriiAdapter;
import com.jalnomex.CitateCelebre.server.ServerUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List of categories. Tapping one switches to the first tab with its quote list reset to that
 * category.
 */
public class CategoriiActivity extends ListActivity {
	Handler warningMessages;
	private String lastResponse = "none";

	private CategoriiAdapter m_adapter;
	/**
	 * Static list shared across instances and bound to the adapter by reference, so it must be
	 * modified in place.
	 */
	static ArrayList<HashMap<String, String>> mylistcat = new ArrayList<HashMap<String, String>>();

	static HashMap<String, String> mapcat;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.categorii_list);

		m_adapter = new CategoriiAdapter(this, R.layout.category_row, mylistcat);
		setListAdapter(m_adapter);

		warningMessages = new Handler() {

			@Override
			public void handleMessage(final Message msg) {

				switch (msg.what) {
				case 1:
					Toast.makeText(
							CategoriiActivity.this,
							"Serverul nu raspunde. Va rugam sa verificati conexiunea de internet.",
							Toast.LENGTH_LONG).show();
					break;
				}
			}
		};

		MobileAds.initialize(this.getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
		AdView mAdView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

	}

	@Override
	public void onResume() {
		super.setTitle("Categorii citate");
		super.onResume();

		// Fetch only when empty. A failed fetch leaves it empty, so the next resume retries.
		if (mylistcat.isEmpty()) {
			new PrepareAdapter().execute();

		}

		getListView().setOnItemClickListener(
				new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// author_id 0 makes the quote request filter by category only.
						CitateActivity.author_id = 0;
						CitateActivity.category_id=Integer.parseInt(mylistcat.get(position).get("category_id"));
						CitateActivity.category_name = mylistcat.get(position).get("category_name");

						CitateActivity.mylist.clear();
						CitateActivity.last_page=false;
						HomeTabActivity.tabHost.setCurrentTab(0);
					}
				});
		MobileAds.initialize(this.getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
		AdView mAdView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	public class PrepareAdapter extends AsyncTask<Void, Void, Void> {

		ProgressDialog dialog;
		// Filled on the worker thread and added to mylistcat in onPostExecute, on the UI thread,
		// together with the adapter's notification.
		ArrayList<HashMap<String, String>> page = new ArrayList<HashMap<String, String>>();

		@Override
		protected void onPreExecute() {
			dialog = ProgressDialog.show(CategoriiActivity.this, "",
					"Actualizare categorii...", true);

		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				ServerUtil serverUtil = new ServerUtil(
						CitateConstants.MAPI_URL + "method=cat_list");
				String datas = serverUtil.ServerRequest();
				lastResponse = datas;
				// A reply that is not a JSON array throws and falls into the catch.
				JSONArray jsonarray = new JSONArray(datas);

				for (int i = 0; i < jsonarray.length(); i++) {

					JSONObject jsonobject = jsonarray.getJSONObject(i);
					mapcat = new HashMap<String, String>();
					
					mapcat.put("category_id", jsonobject.getString("category_id"));
					mapcat.put("category_name", jsonobject.getString("category_name"));
					page.add(mapcat);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Warn only if the request got no body; then the page is empty. A parse error
				// after a reply keeps the entries already added.
				if (lastResponse.equals("none")) {
					// the warning toast is shown on the UI thread by the handler
					warningMessages.sendEmptyMessage(1);
				}

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Refreshes the list on the UI thread even after a failure.
			// Only while the list is still empty, so a second fetch started meanwhile adds nothing.
			if (mylistcat.isEmpty()) mylistcat.addAll(page);
			m_adapter.notifyDataSetChanged();
			dialog.dismiss();

		}
	}
}
