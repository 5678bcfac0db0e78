package com.prisanex.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Tells whether the user is in the European Union, where the cookie notice must be shown. The
 * country is the SIM's, else the mobile network's, else the locale's.
 */
public class CheckEUuser {
	private static final List<String> EU_COUNTRIES = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ",
			"DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT",
			"RO", "SK", "SI", "ES", "SE");

	public static boolean showCookieHint(Context context) {
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String country = telephony.getSimCountryIso();
		if (country == null || country.isEmpty()) {
			country = telephony.getNetworkCountryIso();
		}
		if (country == null || country.isEmpty()) {
			country = Locale.getDefault().getCountry();
		}
		return EU_COUNTRIES.contains(country.toUpperCase(Locale.US));
	}
}
