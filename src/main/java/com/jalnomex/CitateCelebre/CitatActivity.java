/*
 * Shows one quote at a time from CitateActivity's static list, at the static index positionInList.
 * The user can step through the list, page in more from the server, toggle the quote as a
 * favorite, share it and copy it. Each move calls showBancInfo, which redraws the texts and sets
 * the favorite button's icon and action from the database. Stepping past the last loaded quote
 * starts PrepareAdapter, which fetches the next page with the current filters, appends it to the
 * shared list, refreshes the list screen's adapter and moves to the first new quote. The incall
 * and last_page flags on CitateActivity keep this to one fetch at a time and stop it at the end.
 */
package com.jalnomex.CitateCelebre;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.jalnomex.CitateCelebre.database.CitateDatabaseManager;
import com.jalnomex.CitateCelebre.database.entity.CitatEntity;
import com.jalnomex.CitateCelebre.server.ServerUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CitatActivity extends Activity {
	Handler warningMessages;
	private String lastResponse="none";
	private TextView title_citat,category_citat,content_citat;
	private CitateDatabaseManager databaseManager;
	private List<CitatEntity> favorite;
	/**
	 * Snapshot of the shared list's size, which nextBanc compares against; updated after each
	 * fetch.
	 */
	public int elementsInList;
    Dialog friend_dialog;
    /**
     * Static, so the index is shared between instances; the intent's position extra resets it on
     * each create.
     */
    public static int positionInList,currentID;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	// Requires a position extra boxed as an Integer; it is read before super.onCreate, and
	// showBancInfo later uses it to index the list.
	positionInList=(Integer) getIntent().getExtras().get("position");
	elementsInList = CitateActivity.mylist.size();
		super.onCreate(savedInstanceState);

		setContentView(R.layout.citat);
		

		warningMessages = new Handler() {

			@Override
			public void handleMessage(final Message msg) {

				switch (msg.what) {
				case 1:
					Toast.makeText(
							CitatActivity.this,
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
		
		// Called after setContentView, since showBancInfo looks up the views of this layout.
		this.showBancInfo();

		

	}
	public void nextBanc(View view){
		// With 20 quotes loaded, position 18 moves to 19 and redraws; at 19 the test 20 < 20 fails
		// and a fetch is tried instead.
		if((positionInList + 1) < elementsInList) {
			positionInList = positionInList + 1;
			this.showBancInfo();
		} else {
			try {
				// No second fetch starts while one runs, and none once a short page has marked the
				// end. incall is set right after execute on the UI thread, where onPostExecute
				// also clears it, so the two cannot interleave.
				if (!CitateActivity.incall && !CitateActivity.last_page) {
					new PrepareAdapter().execute();

					CitateActivity.incall = true;
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	public void prevBanc(View view){
		// At the first quote nothing happens; no earlier pages are fetched.
		if(positionInList>0){
			positionInList = positionInList - 1;
			this.showBancInfo();
		}
	}
	public void lista(View view){
		this.finish();
	}
	public void showBancInfo(){
		// Opens the database and reloads all favorites on every redraw, so the button reflects
		// adds and deletes made just before.
		databaseManager=new CitateDatabaseManager(CitatActivity.this);
	    databaseManager.open();
	    favorite=databaseManager.loadFavorites();
		title_citat = (TextView) this.findViewById(R.id.citat_title);
		title_citat.setText(CitateActivity.mylist.get(positionInList).get("author_name"));
		category_citat = (TextView) this.findViewById(R.id.citat_category);
		category_citat.setText(CitateActivity.mylist.get(positionInList).get("category"));
		content_citat = (TextView) this.findViewById(R.id.citat_content);

		content_citat.setText(CitateActivity.mylist.get(positionInList).get("content"));

		Boolean exista=false;
		ImageButton favorite_button=(ImageButton)findViewById(R.id.favorite_button);


			
			if(favorite.size()>0){
			// Linear search by quote id; the id string from the list is parsed on each pass, and a
			// non-numeric value throws.
			for(int i=0;i<favorite.size();i++){
		    	if((favorite.get(i).getQuoteId()==Integer.parseInt(CitateActivity.mylist.get(positionInList).get("quote_id")))){
		    		
		    	exista=true;	
		    	break;
					
			} 
			
		}
		}
			if(exista){
			favorite_button.setImageResource(R.drawable.sterge_favorit);
		// Each redraw replaces the listener, so it acts on the quote at the current
		// positionInList.
		favorite_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				databaseManager.open();
				databaseManager.deleteFavorite(Integer.parseInt(CitateActivity.mylist.get(positionInList).get("quote_id")));
				 Toast.makeText(getApplicationContext(), "Citatul a fost sters din favorite" ,Toast.LENGTH_SHORT).show();
				 // Redrawing after the delete flips the button to its add state.
				 showBancInfo();

			}
	    	
	    });
			}else{
				
				favorite_button.setImageResource(R.drawable.adauga_favorit);
				favorite_button.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
				    	CitatEntity citat=new CitatEntity();
				    	
					citat.setQuoteId(Integer.parseInt(CitateActivity.mylist.get(positionInList).get("quote_id")));

					citat.setAuthorName(CitateActivity.mylist.get(positionInList).get("author_name"));
						citat.setCategory(CitateActivity.mylist.get(positionInList).get("category"));
						citat.setContent(CitateActivity.mylist.get(positionInList).get("content"));
						databaseManager.open();
						// Only a positive return counts as saved; otherwise there is no toast and
						// the button keeps its add state.
						long returnValue = databaseManager.saveFavorite(citat);
			            if (returnValue > 0) {
			            	 Toast.makeText(getApplicationContext(), "Citatul a fost adaugat la favorite." ,Toast.LENGTH_SHORT).show();	
			                 showBancInfo();
			             }
					
					}
			    	
			    });
			}
	}
	
	public void shareButton(View view) {
		 Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		 sharingIntent.setType("text/plain");
		 sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,CitateActivity.mylist.get(positionInList).get("author_name"));
		 sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, CitateActivity.mylist.get(positionInList).get("content"));
		 
		 // The chooser lets the user pick the target app; the author goes as the subject and the
		 // text as the body.
		 startActivity(Intent.createChooser(sharingIntent, "Share using"));
		 
	}
	
	public void copyQuote(View view) {
		// Uses the older android.text ClipboardManager, whose setText takes plain text.
		ClipboardManager clipboard = (ClipboardManager) getSystemService(android.content.Context.CLIPBOARD_SERVICE);
		clipboard.setText(CitateActivity.mylist.get(positionInList).get("content"));
		Toast.makeText(this, "Citatul a fost Copiat in Clipboard.",Toast.LENGTH_LONG).show();
	}
	public class PrepareAdapter extends AsyncTask<Void, Void, Void> {

		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			System.out.println("Preexecute");
			// Cleared before each fetch; doInBackground sets it again if the reply is short.
			CitateActivity.last_page=false;
			dialog = ProgressDialog.show(CitatActivity.this, "",
					"Se aduc citate ...", true);

		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// Asks for nr_citate quotes starting at offset, with the current filters; picking
				// an author sets the category id to 0, and picking a category sets the author id
				// to 0.
				ServerUtil serverUtil = new ServerUtil(
						CitateConstants.MAPI_URL + "method=cit_list&offset="+CitateActivity.offset+"&items="+CitateActivity.nr_citate+"&cat_id="+CitateActivity.category_id+"&aut_id="+CitateActivity.author_id);
				String datas = serverUtil.ServerRequest();
				lastResponse=datas;
				JSONArray jsonarray = new JSONArray(datas);

				for (int i = 0; i < jsonarray.length(); i++) {

					JSONObject jsonobject = jsonarray.getJSONObject(i);
					// A new map per quote, stored in CitateActivity's shared static field before
					// it is appended.
					CitateActivity.map = new HashMap<String, String>();

					CitateActivity.map.put("quote_id", jsonobject.getString("quote_id"));
					CitateActivity.map.put("author_id", jsonobject.getString("author_id"));
					CitateActivity.map.put("author_name", jsonobject.getString("author_name"));
					CitateActivity.map.put("category_id",jsonobject.getString("category_id"));
					CitateActivity.map.put("category_name",jsonobject.getString("category_name"));
					// Two forms of the category are kept: the raw name, and a display form with
					// the in prefix that showBancInfo puts on screen.
					CitateActivity.map.put("category", "in "+jsonobject.getString("category_name"));
					CitateActivity.map.put("content", jsonobject.getString("content").replace("\r\n", "\n"));

					
					CitateActivity.mylist.add(CitateActivity.map);
				}
				// A reply shorter than a page means no more pages: with nr_citate 20, a reply
				// of 7 sets last_page, and so does an empty reply.
				if (jsonarray.length() < CitateActivity.nr_citate) {
					CitateActivity.last_page = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (lastResponse.equals("none")) {
					// the warning toast is shown on the UI thread by the handler. The loaded quotes
					// stay, as this screen shows them.
					warningMessages.sendEmptyMessage(1);
				}

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The list screen's adapter is told about the appended quotes, so returning to it
			// shows them.
			CitateActivity.m_adapter.notifyDataSetChanged();
			dialog.dismiss();
			// The next page starts after the quotes loaded, so a page that failed is asked for again.
			CitateActivity.offset = CitateActivity.mylist.size();
			// Releases the guard so nextBanc can start another fetch.
			CitateActivity.incall = false;
			elementsInList = CitateActivity.mylist.size();
			// Moves onto the first new quote: with 20 quotes at position 19, a page of 20 makes 40
			// and shows position 20; if nothing came back, the position stays at the last quote.
			if ((positionInList + 1) < elementsInList) {
				positionInList = positionInList + 1;
				showBancInfo();
			}
		}
	}
		
	}
