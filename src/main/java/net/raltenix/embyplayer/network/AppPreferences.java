/*
 * Wraps a SharedPreferences store and reads the device id, token, server URL, user id and sort
 * order from it. companion.getInstance builds one instance through AppPreferencesConstructor on
 * the first call and returns that same object afterwards. The only value written here is the
 * device id, which is created lazily and persisted.
 */
package net.raltenix.embyplayer.network;

import android.content.SharedPreferences;

import java.util.UUID;

public final class AppPreferences {
	public static final Companion companion = new Companion((byte) 0);

	public static final class Companion extends SingletonHolder<AppPreferences, SharedPreferences> {
		private Companion() {
			super(AppPreferencesConstructor.instance);
		}

		public /* synthetic */ Companion(byte b) {
			this();
		}
	}

	private AppPreferences(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public /* synthetic */ AppPreferences(SharedPreferences preferences, byte b) {
		this(preferences);
	}
	public final SharedPreferences preferences;

	/**
	 * Returns the stored id, or on first use generates a random UUID and saves it with apply().
	 * The in-memory preferences hold the new value at once, so an immediate second call returns
	 * the same id.
	 */
	public final String getOrCreateDeviceId() {
		String result = preferences.getString("DEVICE_ID", null);
		if(result == null) {
			result = UUID.randomUUID().toString();
			preferences.edit().putString("DEVICE_ID", result).apply();
		}
		return result;
	}

	public final String getToken() {
		return preferences.getString("TOKEN_KEY", null);
	}

	public final String getEmbyUrl() {
		return preferences.getString("EMBY_URL", null);
	}

	public final String getUserId() {
		return preferences.getString("USER_ID", null);
	}

	public final int getSortOrder() {
		String DEFAULT_SORT_ORDER = "0";
		String SORT_KEY = "SORT_ORDER";
		// The value is stored as a string, so a missing key yields "0" and parses to 0. A
		// non-numeric stored value makes parseInt throw NumberFormatException.
		return Integer.parseInt(preferences.getString(SORT_KEY, DEFAULT_SORT_ORDER));
	}
}
