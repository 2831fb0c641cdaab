/*
 * Shows the about screen: onCreate loads the despre layout and makes the logo open a web page
 * through an ACTION_VIEW intent, and onResume sets the title.
 */
package com.jalnomex.CitateCelebre;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * Activitatea de afisare, informatii despre aplicatie
 *
 */

public class DespreActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.despre);

		final ImageView logo_button = (ImageView) findViewById(R.id.logo_button);
		logo_button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://famous-quotes.example"));
				startActivity(browserIntent);
			}
		});

		
	}

	@Override
	public void onResume() {		
		// Set on each resume so the tab host's onChildTitleChanged copies it to the host title.
		setTitle("Despre aplicatia Citate Celebre");
		
		super.onResume();
	}
}
