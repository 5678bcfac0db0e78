/*
 * Splash screen that decides how the user reaches ThumbActivity. A user marked by PersistentUser,
 * or one whom CheckEUuser says needs no cookie hint, waits one second for a handler message; every
 * other user gets a modal cookie dialog. Both dialog buttons call PersistentUser.setLogin before
 * they leave. The delayed path opens ThumbActivity only while a network is active, and otherwise
 * shows a toast; the dialog path opens it without any network check.
 */
package com.ixrero.wallpaper.ButterflyFashion;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.prisanex.utils.CheckEUuser;
import com.prisanex.utils.PersistentUser;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * @description splashscreen,
 * 
 */
public class ShowAdActivity extends Activity {

	private boolean isStart = false;

	/**
	 * The what code of the only message the handler acts on; onDestroy uses the same key to drop a
	 * message that is still pending.
	 */
	private final int AUTO_START_APPLICATION = 100;
	/**
	 * Delay in milliseconds, so 1000 gives the one-second wait.
	 */
	private final long TIMER_DELAY = 1000;
	/**
	 * Set by either dialog button just before it starts ThumbActivity.
	 */
	private Intent intent;
	private Context context;

	/* use for admob */
	private InterstitialAd interstitial;
	AdRequest adRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_slashscreen);
		// Runs before the path is chosen, so the signing hash is logged on each onCreate whichever
		// way the user goes.
		logKeyHash();
		context = this;

		// initUi shows the cookie dialog to a user who needs it; otherwise, after one second, the
		// handler opens ThumbActivity, but only if a network is active.
		initUi();
	}

	@Override
	protected void onDestroy() {
		// A splash left before its second is up opens nothing.
		mHandler.removeMessages(AUTO_START_APPLICATION);
		super.onDestroy();
	}

	public void initUi() {

		if (PersistentUser.isLogged(context)) {
			mHandler.sendEmptyMessageDelayed(AUTO_START_APPLICATION, TIMER_DELAY);
		} else {
			boolean needsCookieHint = CheckEUuser.showCookieHint(context);
			if (needsCookieHint) {
				showAlert(context);
			} else {
				mHandler.sendEmptyMessageDelayed(AUTO_START_APPLICATION, TIMER_DELAY);
			}
		}
	}

	/**
	 * show alert cookies
	 * 
	 * @param context
	 */
	public void showAlert(final Context context) {

		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.alertmessage);
		// With both settings off, neither the back key nor a touch outside closes the dialog, so
		// the user has to press one of its two buttons.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		Button mleran_btn = (Button) dialog.findViewById(R.id.leran_btn);
		Button ok_btn = (Button) dialog.findViewById(R.id.ok_btn);
		ok_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				PersistentUser.setLogin(context);
				intent = new Intent(ShowAdActivity.this, ThumbActivity.class);
				startActivity(intent);
				ShowAdActivity.this.finish();
				dialog.dismiss();
			}
		});
		mleran_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				isStart = true;
				PersistentUser.setLogin(context);
				intent = new Intent(ShowAdActivity.this, ThumbActivity.class);
				startActivity(intent);
				// Started after ThumbActivity, so the privacy page sits on top of it and going
				// back from the page returns to ThumbActivity.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://privacy.example/Privacy-policy"));
				startActivity(browserIntent);
				finish();
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Built with the no-argument constructor on the thread that creates the activity, the main
	 * thread, so messages are handled there and may touch views.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case AUTO_START_APPLICATION:
				// When there is no network, nothing sends the message again, so the splash stays
				// on screen with only the toast until the user leaves.
				if (isNetworkConnected()) {
					Intent intent = new Intent(ShowAdActivity.this, ThumbActivity.class);
					startActivity(intent);
					ShowAdActivity.this.finish();
				} else {
					Toast.makeText(ShowAdActivity.this, "Network is not connected", Toast.LENGTH_LONG).show();
				}

				break;

			default:
				break;
			}
		}
	};

	/**
	 * method use to Check internet available
	 */
	private Boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		// Any non-null active network counts as connected; its connection state is not checked.
		if (ni == null) {
			return false;
		} else
			return true;
	}

	/**
	 * Logs the Base64 SHA-1 of each certificate that signed this package. Base64.DEFAULT ends the
	 * text with a newline. Errors are only logged.
	 */
	public void logKeyHash() {
		try {
			// The package name is fixed here; if it differs from the installed package, the
			// NameNotFoundException branch logs the error and nothing else happens.
			PackageInfo info = getPackageManager().getPackageInfo("com.ixrero.wallpaper.ButterflyFashion",
					PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				String keyHash = new String(Base64.encode(md.digest(), Base64.DEFAULT));
				Log.e("hash key", keyHash);
			}
		} catch (NameNotFoundException e1) {
			Log.e("name not found", e1.toString());
		} catch (NoSuchAlgorithmException e) {
			Log.e("no such an algorithm", e.toString());
		} catch (Exception e) {
			Log.e("exception", e.toString());
		}
	}
}
