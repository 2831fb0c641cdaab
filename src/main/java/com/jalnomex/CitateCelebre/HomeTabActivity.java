package com.jalnomex.CitateCelebre;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.TabHost;

import com.jalnomex.CitateCelebre.database.CitateDatabaseManager;

/**
 * Baza tab-urilor ce va procesa majoritatea activitatilor Android
 * 
 */
public class HomeTabActivity extends TabActivity {

	private CitateDatabaseManager databaseManager;
	/**
	 * Static so that switchTab can reach the host.
	 */
	static TabHost tabHost;

	public void onCreate(Bundle savedInstanceState) {

		// Opens the database and closes it at once, before any tab is created; nothing is read
		// here.
		databaseManager = new CitateDatabaseManager(this);
		databaseManager.open();
		databaseManager.close();
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		Resources res = getResources(); // Resources object to get Drawables
		tabHost = getTabHost(); // The activity TabHost
		TabHost.TabSpec spec; // Resusable TabSpec for each tab
		Intent intent; // Reusable Intent for each tab

		/**
		 * Declara tab-ul "citate" cu intentia corespunzatoare CitateActivity
		 * Seteaza indicatorul si continutul
		 * Adauga tab la gazda de tab
		 * 
		 */

		intent = new Intent().setClass(this, CitateActivity.class);
		// Tabs are indexed in the order added: 0 Citate, 1 Categorii, 2 Autori, 3 Favorite,
		// 4 Despre. switchTab relies on these indexes.
		spec = tabHost
				.newTabSpec("citate")
				.setIndicator("Citate", res.getDrawable(R.drawable.ic_tab_citate))
				.setContent(intent);
		tabHost.addTab(spec);

		/* Creeaza tab-ui "Categorii" */

		intent = new Intent().setClass(this, CategoriiActivity.class);
		spec = tabHost
				.newTabSpec("categorii")
				.setIndicator("Categorii", res.getDrawable(R.drawable.ic_tab_categorii))
				.setContent(intent);
		tabHost.addTab(spec);

		/* Creeaza tab-ui "Autor" */

		intent = new Intent().setClass(this, AutoriActivity.class);
		spec = tabHost
				.newTabSpec("autori")
				.setIndicator("Autori", res.getDrawable(R.drawable.ic_tab_autori))
				.setContent(intent);
		tabHost.addTab(spec);

		/* Creeaza tab-ui "Favorites" */

		intent = new Intent().setClass(this, FavoriteActivity.class);
		spec = tabHost
				.newTabSpec("favorite")
				.setIndicator("Favorite", res.getDrawable(R.drawable.ic_tab_favorite))
				.setContent(intent);
		tabHost.addTab(spec);

		/* Creeaza tab-ul "Despre" */

		intent = new Intent().setClass(this, DespreActivity.class);
		spec = tabHost
				.newTabSpec("despre")
				.setIndicator("Despre", res.getDrawable(R.drawable.ic_tab_despre))
				.setContent(intent);
		tabHost.addTab(spec);

		tabHost.setCurrentTab(0);

		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			public void onTabChanged(String tabId) {
				System.out.println("tab changed");
				// Hides any open soft keyboard whenever the tab changes.
				final InputMethodManager imm = (InputMethodManager) getSystemService(
						INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(tabHost.getApplicationWindowToken(), 0);
			}

		});
	}

	@Override
	protected void onChildTitleChanged(Activity childActivity,
			CharSequence title) {

		super.onChildTitleChanged(childActivity, title);
		// Child tab activities set their titles in onResume, and this mirrors them onto the host
		// window.
		this.setTitle(title);
	}

	/**
	 * Schimba tab
	 * 
	 * @param tab tab ID to switch to
	 */
	public void switchTab(int tab) {
		System.out.println("switch tab in: " + tab);
		/*
		 * switch between tabs
		 */
		tabHost.setCurrentTab(tab);
	}

	/**
	 * Schimba tab-ul in activitatea parinte
	 * 
	 * @param tab ID tab spre care va comuta in activitatea parinte
	 */
	public void switchTabInActivity(int tab) {
		// Needs getParent() to be a HomeTabActivity; another parent fails the cast, and a null
		// parent throws on switchTab.
		System.out.println("switch tab in activity: " + tab);
		/*
		 * get parent activity
		 */
		HomeTabActivity parentActivity = (HomeTabActivity) getParent();
		/*
		 * switch between tabs
		 */
		parentActivity.switchTab(tab);
	}

}
