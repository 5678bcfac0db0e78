/*
 * Starts the app through its launcher intent and checks what the splash screen does after one
 * second. It should open the thumbnail screen, or only toast when there is no network, or first
 * show the consent dialog when the SIM country is in the EU. Time is advanced with the main
 * looper's idleFor, so the delayed step runs without real waiting.
 */
package com.ixrero.wallpaper.ButterflyFashion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.prisanex.utils.PersistentUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The app started from its launcher. */
@RunWith(RobolectricTestRunner.class)
public class ShowAdActivityTest {

	private ShowAdActivity launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Asserts that the manifest's launcher entry is the splash screen, so each test starts
		// where a user does; setup then runs create, start and resume.
		assertEquals(ShowAdActivity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(ShowAdActivity.class, launcher).setup().get();
	}

	@Test
	public void splashOpensThumbActivityAfterOneSecond() {
		ShowAdActivity splash = launch();
		// At 900 ms nothing has started yet; the next 100 ms reaches 1000 ms, when the thumbnail
		// screen opens and the splash finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(ThumbActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		ThumbActivity thumbs = Robolectric.buildActivity(ThumbActivity.class, next).setup().get();
		assertTrue(thumbs.findViewById(R.id.lstThumb).isShown());
	}

	@Test
	public void offlineSplashOnlySaysSo() {
		Context app = RuntimeEnvironment.getApplication();
		// A null active network makes the splash treat the device as offline.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ShowAdActivity splash = launch();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("Network is not connected", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());
	}

	@Test
	public void firstLaunchInTheEUAsksForConsentFirst() {
		Context app = RuntimeEnvironment.getApplication();
		// Lower-case "it" is enough, since the country is upper-cased before the EU lookup.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("it");
		ShowAdActivity splash = launch();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(shadowOf(splash).getNextStartedActivity());
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Before this click nothing has started; accepting stores the consent and then opens the
		// thumbnail screen.
		dialog.findViewById(R.id.ok_btn).performClick();
		assertTrue(PersistentUser.isLogged(app));
		assertEquals(ThumbActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
