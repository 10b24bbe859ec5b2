/*
 * Exercises SettingsActivity's rows and checks that the choices survive into new activities: a
 * switch row stored in Prefs, list rows that open an AlertDialog of choices, and the theme and
 * column count read by other screens. pick clicks a row, chooses an item in the newest alert
 * dialog and idles the looper; value reads the text a row shows. Each check that follows a change
 * launches a fresh activity, so the value must come from stored preferences and not from the open
 * screen.
 */
package com.solnovex.gallery.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import com.solnovex.gallery.R;
import com.solnovex.gallery.activities.base.SharedMediaActivity;
import com.solnovex.gallery.util.preferences.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static void pick(SettingsActivity settings, int rowId, int item) {
        // The dialog must be shown by the row click itself, since getLatestAlertDialog is read
        // straight after it.
        settings.findViewById(rowId).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String value(SettingsActivity settings, int rowId) {
        // Relies on each row being a ViewGroup whose second child is the TextView with the current
        // value; any other layout gives a ClassCastException or null.
        return ((TextView) ((ViewGroup) settings.findViewById(rowId)).getChildAt(1)).getText().toString();
    }

    @Test
    public void switchStoresToggleAndShowsItOnReopen() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        settings.optionColoredNavbar.performClick();
        // The switch writes its state to Prefs under "colored_navbar" right away, without the
        // activity being closed.
        assertTrue(Prefs.getBoolean("colored_navbar", false));

        SettingsActivity reopened = Robolectric.setupActivity(SettingsActivity.class);
        // The reopened row's second child is a CompoundButton whose checked state is read back
        // from the stored preference.
        assertTrue(((CompoundButton) reopened.optionColoredNavbar.getChildAt(1)).isChecked());
    }

    @Test
    public void themePickChangesThemedBackground() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals("Light", value(settings, R.id.ll_basic_theme));
        // Item 1 of the theme list is "Dark"; the default shown before picking is "Light".
        pick(settings, R.id.ll_basic_theme, 1);

        assertEquals("Dark", value(settings, R.id.ll_basic_theme));
        // A freshly started SplashScreen reports DARK_BACKGROUND, so the theme is read when the
        // screen starts.
        assertEquals(SharedMediaActivity.DARK_BACKGROUND, Robolectric.setupActivity(SplashScreen.class).getBackgroundColor());
        assertEquals("Dark", value(Robolectric.setupActivity(SettingsActivity.class), R.id.ll_basic_theme));
    }

    @Test
    public void columnsPickReachesMainGrid() {
        // Item 3 of the columns list is expected to give MainActivity's grid 5 columns.
        pick(Robolectric.setupActivity(SettingsActivity.class), R.id.ll_n_columns, 3);
        GridView grid = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.grid);
        assertEquals(5, grid.getNumColumns());
    }

    @Test(expected = IllegalStateException.class)
    public void unbindingTwiceThrows() {
        // setup() binds the views; destroy() is expected to unbind them already, so the second
        // unbind below must throw IllegalStateException.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        controller.destroy();
        controller.get().unbinder.unbind();
    }
}
