/*
 * Wraps the context's default shared preferences. Boolean values are keyed by string resource ids
 * resolved through the context; string values use literal keys. Writes use apply, so the new value
 * is visible in memory at once and reaches disk in the background.
 */
package com.cyneria.edergi.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The application's default SharedPreferences. Keys given as resource ids are string resources.
 */
@Singleton
public class PreferencesService {

    private final Context _context;
    private final SharedPreferences _preferences;

    @Inject
    PreferencesService(Context context) {
        _context = context;
        _preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Null when the preference was never set.
     */
    public Boolean getBoolean(int keyResId) {
        String key = _context.getString(keyResId);
        // contains is checked first, so a stored false can be told apart from an absent key; the
        // default false is never returned.
        return _preferences.contains(key) ? _preferences.getBoolean(key, false) : null;
    }

    public void setBoolean(int keyResId, boolean value) {
        _preferences.edit().putBoolean(_context.getString(keyResId), value).apply();
    }

    public String getString(String key) {
        // Null when nothing is stored under the key.
        return _preferences.getString(key, null);
    }

    /**
     * A null value removes the preference.
     */
    public void setString(String key, String value) {
        _preferences.edit().putString(key, value).apply();
    }
}
