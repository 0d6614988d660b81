/*
 * Wraps Android SharedPreferences. Each put opens an editor and commits it, so the value is
 * written before the call returns. getInteger gives 0 for a missing key.
 */
package com.midavel.ag;

import android.content.SharedPreferences;

/** Named values kept by Android, saved at each put. */
public final class Preferences {
	private final SharedPreferences prefs;

	Preferences(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public final String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public final void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public final int getInteger(String key) {
		return prefs.getInt(key, 0);
	}

	public final void putInteger(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}

	public final void saveBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
