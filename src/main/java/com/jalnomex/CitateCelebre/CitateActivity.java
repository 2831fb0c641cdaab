package com.jalnomex.CitateCelebre;

import android.app.ActivityGroup;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.jalnomex.CitateCelebre.adapter.CitateAdapter;
import com.jalnomex.CitateCelebre.server.ServerUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activitatea de afisarea a listei de citate
 * 
 */

public class CitateActivity extends ActivityGroup {

	static ListView list;
	static CitateAdapter m_adapter;
	/**
	 * Static, so loaded quotes outlive the activity instance; onResume fetches only while this
	 * list is empty.
	 */
	static ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>();

	/**
	 * Start index of the next page requested from the server. After each load it is the number of
	 * quotes loaded.
	 */
	static int offset = 0;
	static int nr_citate = 50;

	/**
	 * Variabile care configureaza sursele de citate ce vor fi prelucrate
	 * Categoria de citate
	 */
	static int category_id = 0;
	static int author_id = 0;
	static String category_name = "";

	static HashMap<String, String> map;
	/**
	 * True while a PrepareAdapter task runs. Both onResume and onScroll check it, so only one page
	 * loads at a time.
	 */
	static Boolean incall = false;
	/**
	 * Set once a page returns fewer than nr_citate quotes; after that, scrolling starts no further
	 * loads.
	 */
	static Boolean last_page = false;

	/**
	 * Afiseaza pe firul UI avertismentele trimise din background
	 */
	Handler warningMessages;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.citate_list);
		list = (ListView) findViewById(R.id.SCHEDULE);
		m_adapter = new CitateAdapter(this, R.layout.citate_row, mylist);
		list.setAdapter(m_adapter);
		
		warningMessages = new Handler() {
			public void handleMessage(Message msg) {
				if(msg.what == 1){
					Toast.makeText(CitateActivity.this,
							"Serverul nu raspunde. Va rugam sa verificati conexiunea de internet.",
							Toast.LENGTH_LONG).show();
				}
				
			}
		};
		
		/**
		 * Initializeaza SDK-ul Mobile Ads si incarca reclama
		 */
		MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
		
		AdView mAdView = (AdView)findViewById(R.id.adView1); 
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	@Override
	public void onResume() {
		
		// An empty category name means no category filter. The title reaches the tab host through
		// HomeTabActivity.onChildTitleChanged.
		if(category_name.length() > 0){
			setTitle(category_name);
		}else{
			setTitle("Toate Categoriile");
		}
		
		super.onResume();
		
		if(!incall){			
			if (mylist.isEmpty()) {
				// Restarting at 0 keeps the offset aligned with an empty list.
				offset = 0;
				new PrepareAdapter().execute();
				incall = true;
			}
		}
		
		/**
		 * Implementeaza click pe rand din lista pentru a popula activitatea CitatActivity, 
		 * afisare citat*/
		 
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@SuppressWarnings("rawtypes")
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {

				Intent intent = new Intent(CitateActivity.this,
						 CitatActivity.class);
				// The position indexes into the shared static mylist.
				intent.putExtra("position", pos);
				startActivity(intent);
			}
		});
		
		list.setOnScrollListener( new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged( final AbsListView view, final int scrollState )
            {
            }

            @Override
            public void onScroll( final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
                                  final int totalItemCount ) {
            	// Fires when the last row is visible. totalItemCount > 0 keeps an empty list from
            	// triggering a load.
            	if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount > 0) {
            		if(!last_page){
                		try{
                			if (!incall){
                				new PrepareAdapter().execute();
                				incall = true;	
                			}
                		}catch(Exception e){
                			e.printStackTrace();
                		}
            		}
				}
                
            }

        } );
		
		MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
		
		AdView mAdView = (AdView)findViewById(R.id.adView1); 
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
	}

	/**
	 * Executia asincrona a unei actiuni in background 
	 *
	 */
	
	private  String lastResponse  = "none";
	/**
	 * Fetches one page of quotes, appends it to mylist, then refreshes the adapter, with a
	 * progress dialog shown meanwhile.
	 */
	public class PrepareAdapter extends AsyncTask<Void, Void, Void> {

		ProgressDialog dialog;
		/**
		 * The page, filled on the worker thread and added to mylist in onPostExecute, on the UI
		 * thread, together with the adapter's notification. null drops the whole list.
		 */
		ArrayList<HashMap<String, String>> page = new ArrayList<HashMap<String, String>>();

		// can use UI thread here
		@Override
		protected void onPreExecute() {
			dialog = ProgressDialog.show(CitateActivity.this, "",
					"Actualizare citate...", true);
		}

		// automatically done on worker thread (separate from UI thread)
		@Override
		protected Void doInBackground(final Void... args) {

			try {
				ServerUtil s_util = new ServerUtil(CitateConstants.MAPI_URL
						+ "method=cit_list" + "&offset=" + offset + "&items="
						+ nr_citate + "&cat_id=" + category_id + "&aut_id="
						+ author_id);

				String response = s_util.ServerRequest();
				
				// Stored before parsing, so a response that fails to parse still counts as the
				// server having answered.
				lastResponse = response;
				
				/**
				 * Transforma raspunsul de la server intr-un array de JSON
				 */
				JSONArray jsonArray = new JSONArray(response);

				/**
				 * Itereaza raspunsul JSON si adauga fiecare citat in lista
				 */
				for (int i = 0; i < jsonArray.length(); i++) {
					
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					
					map = new HashMap<String, String>();
					
					map.put("quote_id", jsonObject.getString("quote_id"));
					map.put("author_id", jsonObject.getString("author_id"));
					map.put("author_name",jsonObject.getString("author_name"));
					
					map.put("category_id", jsonObject.getString("category_id"));
					map.put("category_name", jsonObject.getString("category_name"));
					map.put("category", "in " + jsonObject.getString("category_name"));

					// Windows line breaks are normalized to \n for display.
					map.put("content", jsonObject.getString("content").replace("\r\n", "\n"));

					page.add(map);
				}

				// Checked once after the loop, so an empty array marks the last page too. For
				// example, 30 items with nr_citate 50 marks the last page.
				if (jsonArray.length()<nr_citate)
					last_page = true;
			
			} catch (Exception ee) {
				
				ee.printStackTrace();
				
				/*
				 * Daca serverul nu a raspuns, se afiseaza avertismentul
				 * pe firul UI si se goleste lista
				 */
				 
				if(lastResponse.equals("none")){
					warningMessages.sendEmptyMessage(1);
					
					page = null;
				}
				
			}
			return null;
		}

		// can use UI thread here
		@Override
		protected void onPostExecute(final Void unused) {
			

			if (page == null)
				mylist.clear();
			else
				mylist.addAll(page);
			m_adapter.notifyDataSetChanged();
			dialog.dismiss();
			// The next page starts after the quotes loaded, e.g. at 50 after a first load of 50;
			// a page that failed is asked for again.
			offset = mylist.size();
			
			// Cleared last, on the UI thread, so the next scroll or resume may start a new load.
			incall = false;
		}
	}
}
