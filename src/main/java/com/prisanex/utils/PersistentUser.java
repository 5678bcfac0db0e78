package com.prisanex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the user has agreed to the cookie notice, kept in the app's preferences.
 */
public class PersistentUser {
	private static final String PREFS_NAME = "PersistentUser";
	private static final String KEY_LOGGED = "isLogged";

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static boolean isLogged(Context context) {
		return preferences(context).getBoolean(KEY_LOGGED, false);
	}

	public static void setLogin(Context context) {
		preferences(context).edit().putBoolean(KEY_LOGGED, true).commit();
	}
}
