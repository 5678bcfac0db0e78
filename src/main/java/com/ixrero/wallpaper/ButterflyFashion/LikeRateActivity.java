/*
 * Shows a screen of image buttons that either close it or pass a fixed address to whichever app
 * handles it (the store page, a social page, the privacy page), with a banner ad added beneath
 * them. onCreate sets the layout before initialView looks up the buttons, then builds the banner
 * and adds it to the layout.
 */
package com.ixrero.wallpaper.ButterflyFashion;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class LikeRateActivity extends Activity {
	/* ads */
	private AdView adView;
	AdRequest adRequest;

	/**
	 * Each button is bound once in initialView, and btn_privacy is looked up only after the other
	 * three have their listeners.
	 */
	private ImageView btnBack, btnRate, btnLike, btn_privacy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_likerate);
		// Must come after setContentView, because findViewById searches the layout just set and
		// returns null before that.
		initialView();
		/* code ads */
		adRequest = new AdRequest.Builder().build();
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// The layout's mainlayout view must be a LinearLayout or this cast throws; the banner
		// becomes its last child.
		LinearLayout layout = (LinearLayout) findViewById(R.id.mainlayout);
		layout.addView(adView);
		adView.loadAd(adRequest);
	}

	private void initialView() {
		btnBack = (ImageView) findViewById(R.id.btnBack);
		btnRate = (ImageView) findViewById(R.id.btnrate);
		btnLike = (ImageView) findViewById(R.id.btnfb);

		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		btnRate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				intentViewToBrowser("market://details?id=com.ixrero.wallpaper.ButterflyFashion");
			}
		});
		btnLike.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				intentViewToBrowser("https://www.facebook.com/examplepage");
			}
		});
		btn_privacy = (ImageView) findViewById(R.id.btn_privacy);
		btn_privacy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				intentViewToBrowser("http://privacy.example/Privacy-policy");
			}
		});
	}

	/**
	 * Any failure is caught and dropped, such as no installed app handling the scheme, so the tap
	 * then does nothing.
	 */
	private void intentViewToBrowser(String uri) {
		try {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
			startActivity(browserIntent);
		} catch (Exception e) {
		}
	}

}
