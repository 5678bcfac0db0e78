/*
 * Checks the country order behind the cookie notice, and that a failed request still reaches its
 * callback.
 */
package com.prisanex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The rules the cookie notice and today's wallpaper rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	@Test
	@Config(qualifiers = "de-rDE")
	public void countryIsTheSimsElseTheNetworksElseTheLocales() {
		Context context = RuntimeEnvironment.getApplication();
		// With the locale set to de-rDE and neither a SIM nor a network country set, the locale
		// decides, and DE is in the EU.
		assertTrue(CheckEUuser.showCookieHint(context));
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// A network country overrides the locale, and a SIM country then overrides the network.
		shadowOf(telephony).setNetworkCountryIso("us");
		assertFalse(CheckEUuser.showCookieHint(context));
		shadowOf(telephony).setSimCountryIso("gr");
		assertTrue(CheckEUuser.showCookieHint(context));
	}

	@Test
	public void failedRequestStillCallsBackWithAnEmptyBody() throws InterruptedException {
		final CountDownLatch done = new CountDownLatch(1);
		final String[] body = { null };
		// The request to local port 1 fails. The callback runs on the request's own thread, so the
		// latch waits for it and the one-element array carries the body back.
		APIHandler.Instance().GET("http://localhost:1/json.php", new APIHandler.RequestComplete() {
			@Override
			public void onRequestComplete(int code, String response) {
				body[0] = response;
				done.countDown();
			}
		});
		assertTrue(done.await(10, TimeUnit.SECONDS));
		assertEquals("", body[0]);
	}
}
