/*
 * Applies the theme colours stored in Prefs to the action bar, status bar and navigation bar of
 * every screen that extends it. The tint runs in onPostCreate, after the subclass's onCreate has
 * set its content and action bar. Each getter falls back to a constant declared here when nothing
 * is stored. Prefs.init must have run before the first screen reaches onPostCreate.
 */
package com.solnovex.gallery.activities.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.solnovex.gallery.util.preferences.Prefs;

/**
 * Themed base of the app's screens. The colours come from the theme settings stored through
 * Prefs, and are applied once the subclass has set its content.
 */
public class SharedMediaActivity extends AppCompatActivity {

    public static final int LIGHT_BACKGROUND = 0xFFFAFAFA;
    public static final int DARK_BACKGROUND = 0xFF303030;
    public static final int BLACK_BACKGROUND = 0xFF000000;
    public static final int[] COLORS = {0xFF3F51B5, 0xFF009688, 0xFFE53935, 0xFFFB8C00, 0xFF43A047};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        applyThemeColors();
    }

    public void applyThemeColors() {
        // Screens whose theme has no action bar get null here, and only their system bars are
        // tinted.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getPrimaryColor()));
        }
        tintStatusBar();
        tintNavigationBar();
    }

    public void tintStatusBar() {
        // Bar colours can only be set from API 21, so earlier versions keep their default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getPrimaryColor());
        }
    }

    protected void tintNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Unless the coloured-navbar switch is on, the navigation bar stays black, and that
            // includes when the switch was never stored.
            getWindow().setNavigationBarColor(Prefs.getBoolean(Prefs.COLORED_NAVBAR, false)
                    ? getPrimaryColor() : Color.BLACK);
        }
    }

    public int getPrimaryColor() {
        return Prefs.getInt(Prefs.PRIMARY_COLOR, COLORS[0]);
    }

    public int getAccentColor() {
        return Prefs.getInt(Prefs.ACCENT_COLOR, COLORS[1]);
    }

    public int getBackgroundColor() {
        return Prefs.getInt(Prefs.BACKGROUND_COLOR, LIGHT_BACKGROUND);
    }
}
