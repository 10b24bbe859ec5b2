/*
 * Wraps one private SharedPreferences file named settings behind static typed getters and setters,
 * keyed by the constants declared here. init stores the handle that every other method
 * dereferences, so a call made before it throws NullPointerException. The setters use apply, which
 * updates the in-memory values at once and writes to disk in the background.
 */
package com.solnovex.gallery.util.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's settings store. The settings screen writes it, and the themed screens and the main
 * grid read it. init must run before the first read.
 */
public class Prefs {

    public static final String BACKGROUND_COLOR = "background_color";
    public static final String PRIMARY_COLOR = "primary_color";
    public static final String ACCENT_COLOR = "accent_color";
    public static final String COLUMNS = "n_columns";
    public static final String COLORED_NAVBAR = "colored_navbar";

    private static SharedPreferences sharedPrefs;

    public static void init(Context context) {
        // Calling init again only swaps in a handle to the same named file.
        sharedPrefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sharedPrefs.getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        sharedPrefs.edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sharedPrefs.getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        sharedPrefs.edit().putInt(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sharedPrefs.getString(key, defValue);
    }

    public static void setString(String key, String value) {
        sharedPrefs.edit().putString(key, value).apply();
    }

    public static Set<String> getStringSet(String key) {
        // Returns a copy, because the set that SharedPreferences hands back must not be changed. A
        // missing key gives an empty set.
        return new HashSet<>(sharedPrefs.getStringSet(key, new HashSet<String>()));
    }

    public static void setStringSet(String key, Set<String> values) {
        sharedPrefs.edit().putStringSet(key, values).apply();
    }
}
