package com.daltalia.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, such as the logged-in user's id and the check_login flag, in one
 * private preferences file.
 */
public class SharedPref {
    private static final String PREF_NAME = "daltalia_pref";
    private SharedPreferences preferences;

    public SharedPref(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Removes every stored value, as at logout.
     */
    public void clearData() {
        preferences.edit().clear().apply();
    }
}
