package com.jalnomex.CitateCelebre;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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

import java.util.List;

/**
 * Activitatea de afisare a favoritelor - afiseaza un singur citat favorit, 
 * 		adunat de pe lista de favorite
 * 
 */

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FavoritActivity extends Activity {

	private CitateDatabaseManager databaseManager;
	private List<CitatEntity> favorite;
	public static int currentID;
	/**
	 * Static, so it is shared by all instances of this screen.
	 */
	public static int positionInList;
	private TextView content_citat;
	private TextView title_citat;
	private TextView category_citat;
	public int elementsInList;
	/**
	 * The quote deleted on this screen while it is still shown, else null. The quote that
	 * followed it has moved into positionInList.
	 */
	private CitatEntity deleted;

	Handler warningMessages;
	private String lastResponse = "none";
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {

		// The caller must supply an int extra "position". It indexes the list that loadFavorites
		// returns just below.
		positionInList = (Integer) getIntent().getExtras().get("position");

		super.onCreate(savedInstanceState);

		databaseManager = new CitateDatabaseManager(this);
		databaseManager.open();
		favorite = databaseManager.loadFavorites();
		// Cached count; the delete handler decrements it together with removing the entry from
		// favorite.
		elementsInList = favorite.size();
		setContentView(R.layout.citat);
		
		/**
		 * Initializeaza SDK-ul Mobile Ads si incarca reclama
		 */
		MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
		
		AdView mAdView = (AdView)findViewById(R.id.adView1); 
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		showBancInfo();

	}

	/**
	 * Relizeaza tranzitia catre urmatorul citat preferat * 
	 * @param view the view object of the calling view
	 * 
	 */
	public void nextBanc(final View view) {
		// Stops at the last quote instead of wrapping around. After a delete, the quote that
		// followed the deleted one is already at positionInList.
		if (deleted != null && positionInList < elementsInList) {
			showBancInfo();
		} else if (positionInList + 1 < elementsInList) {
			positionInList++;
			showBancInfo();
		}
	}

	/**
	 * Realizeaza tranzitia catre citatul anterior preferat * 
	 * @param view the view object of the calling view
	 * 
	 */
	public void prevBanc(final View view) {
		if (positionInList > 0) {
			--positionInList;
			showBancInfo();

		}
	}

	/**
	 * Afisarea citatului preferat curent
	 */
	public void showBancInfo() {
		
		// Requires 0 <= positionInList < favorite.size(). The delete listener is rebound on each
		// call, so it always targets the quote shown, which is no deleted one.
		deleted = null;
		title_citat = (TextView) findViewById(R.id.citat_title);
		title_citat.setText(favorite.get(positionInList).getAuthorName());

		category_citat = (TextView) findViewById(R.id.citat_category);
		category_citat.setText(favorite.get(positionInList).getCategory());
		
		content_citat = (TextView) findViewById(R.id.citat_content);
		content_citat.setText(favorite.get(positionInList).getContent());

		final ImageButton favorite_button = (ImageButton) findViewById(R.id.favorite_button);
		favorite_button.setImageResource(R.drawable.sterge_favorit);
		favorite_button.setVisibility(View.VISIBLE);
		favorite_button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				databaseManager.open();
				// The id is read before the local entry is removed; reversing the order would
				// delete the following quote's id.
				databaseManager.deleteFavorite(favorite.get(positionInList).getQuoteId());
				Toast.makeText(getApplicationContext(),
						"Citatul a fost sters din favorite", Toast.LENGTH_SHORT)
						.show();
				// Hidden so the same quote cannot be deleted twice from this screen. The local
				// list is then shrunk so next and prev skip it; it stays shown, and share and copy
				// take it from deleted.
				favorite_button.setVisibility(View.INVISIBLE);
				
				// update local list
				deleted = favorite.remove(positionInList);
				elementsInList --;
			}
		});

	}

	/**
	 * The quote on screen: the one just deleted while it stays shown, else the one at
	 * positionInList.
	 */
	private CitatEntity shownQuote() {
		return deleted != null ? deleted : favorite.get(positionInList);
	}

	/**
	 * Implementeaza metoda pentru distribuirea citatului prin diferite socialse medii: 
	 * e-mail, facebook etc. 
	 *  @param view the view object of the calling view
	 */
	public void shareButton(final View view) {

		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		CitatEntity shown = shownQuote();
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, shown.getAuthorName());
		sendIntent.putExtra(Intent.EXTRA_TEXT, shown.getContent());

		startActivity(Intent.createChooser(sendIntent, "Share using"));

	}

	/**
	 * Implementeaza metoda pentru copiarea citatelor in exteriorul aplicatiei 
	 * @param view the view object of the calling view
	 * 
	 */
	@SuppressWarnings("deprecation")
	public void copyQuote(final View view) {

		// Uses the text-only android.text.ClipboardManager.
		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setText(shownQuote().getContent());
		Toast.makeText(this,
				"Citatul a fost Copiat in Clipboard.", Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Implementeaza revenirea activitatii
	 * @param view the view object of the calling view
	 * 
	 */
	public void lista(final View view) {
		 finish();
	}
}
