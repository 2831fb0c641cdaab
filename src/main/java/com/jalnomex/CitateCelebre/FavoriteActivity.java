package com.jalnomex.CitateCelebre;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.jalnomex.CitateCelebre.adapter.FavoriteAdapter;
import com.jalnomex.CitateCelebre.database.CitateDatabaseManager;
import com.jalnomex.CitateCelebre.database.entity.CitatEntity;

import java.util.List;

/**
 * Activitatea "Favorite"
 * 
 */
public class FavoriteActivity extends ListActivity {

	private CitateDatabaseManager databaseManager;
	private List<CitatEntity> favorite;
	private FavoriteAdapter m_adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.favorite_list);
		
		/**
		 * Blocul de inceput pentru interactiunile cu baza de date si preluarea listei cu favorite 
		 * 
		 */
		databaseManager = new CitateDatabaseManager(this);
		// The manager is left open here.
		databaseManager.open();
		favorite = databaseManager.loadFavorites();

		/**
		 * Se foloseste la integrarea in activitatea FavoriteActivity 
		 * A doua linie de cod de mai jos conecteaza activitatea cu adapterul
		 */
		
		m_adapter = new FavoriteAdapter(this, R.layout.favorite_row, favorite);
		setListAdapter(m_adapter);
		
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
		
		setTitle("Citate Favorite");
		
		super.onResume();
		
		/**
		 * Reopen the db and reload the data from it, since entries
		 * may have been deleted meanwhile
		 */
		databaseManager = new CitateDatabaseManager(this);
		databaseManager.open();
		favorite = databaseManager.loadFavorites();
		m_adapter = new FavoriteAdapter(this, R.layout.favorite_row, favorite);
		setListAdapter(m_adapter);
		

		/* attach a listener to the view */
		/* when clicking on an item from the list, it launches a new activity */
		
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				
				 Intent intent = new Intent(FavoriteActivity.this,FavoritActivity.class);
				 // The position indexes the list FavoritActivity loads for itself, so both rely on
				 // loadFavorites returning the same order.
				 intent.putExtra("position", pos);
				 startActivity(intent);
				
			}
		});
		
	}

}
