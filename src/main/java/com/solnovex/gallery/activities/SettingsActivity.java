/*
 * Shows and edits the app's stored preferences. onCreate writes each row's current value into the
 * row's second child from Prefs. The on...Clicked methods open a dialog, write the pick through
 * Prefs and refresh that same row. A list row is described by a key, a label array and a value
 * array matched by index, so labels[i] names values[i]. Each row passes the same arguments to
 * showChoice and choose, so the shown label and the checked dialog item agree.
 */
package com.solnovex.gallery.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnovex.gallery.R;
import com.solnovex.gallery.activities.base.SharedMediaActivity;
import com.solnovex.gallery.util.preferences.Prefs;
import com.solnovex.gallery.views.SettingWithSwitchView;

import java.io.File;
import java.util.Set;
import java.util.TreeSet;

/**
 * The settings screen: seven switches that store themselves, and ten rows that each open a
 * chooser and store the pick through Prefs. Each row shows its stored value under its label.
 */
public class SettingsActivity extends SharedMediaActivity {

    private static final String[] THEMES = {"Light", "Dark", "Black"};
    /**
     * These are inherited constants, paired with THEMES by index.
     */
    private static final int[] BACKGROUNDS = {LIGHT_BACKGROUND, DARK_BACKGROUND, BLACK_BACKGROUND};
    private static final String[] COLOR_NAMES = {"Indigo", "Teal", "Red", "Orange", "Green"};
    private static final String[] CARD_STYLES = {"Material", "Flat", "Compact"};
    private static final String[] OFF_ON = {"Off", "On"};
    private static final String[] THIRD_ACTIONS = {"Share", "Edit", "Delete"};
    private static final String[] MAP_PROVIDERS = {"OpenStreetMap", "Google Maps"};
    private static final String[] COLUMN_LABELS = {"2", "3", "4", "5"};
    /**
     * The stored values are the column counts themselves, so picking "4" stores 4 for
     * MainActivity's setNumColumns.
     */
    private static final int[] COLUMNS = {2, 3, 4, 5};
    /**
     * These are for rows whose stored value is the item's own index. OFF_ON and MAP_PROVIDERS have
     * two labels, so choose only stores 0 or 1 for them, while THIRD_ACTIONS and CARD_STYLES use
     * all three.
     */
    private static final int[] INDEXES = {0, 1, 2};

    SettingWithSwitchView optionMaxBrightness;
    SettingWithSwitchView optionDelayFullRes;
    SettingWithSwitchView optionAutoUpdateMedia;
    SettingWithSwitchView optionIncludeVideo;
    SettingWithSwitchView optionSwipeDirection;
    SettingWithSwitchView optionColoredNavbar;
    SettingWithSwitchView optionDisableAnimations;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        unbinder = ButterKnife.bind(this);
        showChoice(findViewById(R.id.ll_basic_theme), Prefs.BACKGROUND_COLOR, THEMES, BACKGROUNDS, LIGHT_BACKGROUND);
        showChoice(findViewById(R.id.ll_card_view_style), "card_view_style", CARD_STYLES, INDEXES, 0);
        showChoice(findViewById(R.id.ll_primaryColor), Prefs.PRIMARY_COLOR, COLOR_NAMES, COLORS, COLORS[0]);
        showChoice(findViewById(R.id.ll_accentColor), Prefs.ACCENT_COLOR, COLOR_NAMES, COLORS, COLORS[1]);
        showChoice(findViewById(R.id.ll_custom_icon_color), "custom_icon_color", OFF_ON, INDEXES, 0);
        showChoice(findViewById(R.id.ll_custom_thirdAct), "third_action", THIRD_ACTIONS, INDEXES, 0);
        showChoice(findViewById(R.id.ll_map_provider), "map_provider", MAP_PROVIDERS, INDEXES, 0);
        showChoice(findViewById(R.id.ll_n_columns), Prefs.COLUMNS, COLUMN_LABELS, COLUMNS, 3);
        showPassword();
        showWhiteList();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    private static TextView valueView(View row) {
        // Child 0 is the label, which choose reads for the dialog title, and child 1 is the value
        // text; any other child order breaks both.
        return (TextView) ((ViewGroup) row).getChildAt(1);
    }

    private static int indexOf(int[] values, int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) return i;
        }
        return -1;
    }

    private void showChoice(View row, String key, String[] labels, int[] values, int defValue) {
        // A stored value that is not in values gives -1 and an empty value text; a column count of
        // 6 is an example. labels must be at least as long as values, since the found index is
        // used on labels.
        int index = indexOf(values, Prefs.getInt(key, defValue));
        valueView(row).setText(index < 0 ? "" : labels[index]);
    }

    /**
     * The one chooser of the rows that pick from a list: it stores the picked value under key
     * and shows its label on the row.
     */
    private void choose(final View row, final String key, final String[] labels, final int[] values, int defValue) {
        // The checked item is found the same way as in showChoice, and -1 opens the list with
        // nothing checked. With 4 columns stored, "4" is checked at index 2.
        new AlertDialog.Builder(this)
                .setTitle(((TextView) ((ViewGroup) row).getChildAt(0)).getText())
                .setSingleChoiceItems(labels, indexOf(values, Prefs.getInt(key, defValue)), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes labels, and the same index picks the value. The value is
                        // stored on the tap itself, with no OK step.
                        Prefs.setInt(key, values[which]);
                        valueView(row).setText(labels[which]);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void showPassword() {
        // Only whether a password is stored is shown; the empty default reads as Off.
        valueView(findViewById(R.id.ll_security)).setText(Prefs.getString("password", "").isEmpty() ? "Off" : "On");
    }

    private void showWhiteList() {
        // This counts the stored entries, including folders that no longer hold pictures.
        valueView(findViewById(R.id.ll_white_list)).setText(Prefs.getStringSet("white_list").size() + " folders");
    }

    void onChangeThemeClicked(View view) {
        choose(view, Prefs.BACKGROUND_COLOR, THEMES, BACKGROUNDS, LIGHT_BACKGROUND);
    }

    void onChangeCardViewStyleClicked(View view) {
        choose(view, "card_view_style", CARD_STYLES, INDEXES, 0);
    }

    /**
     * A non-empty password is stored; an empty one clears it.
     */
    void onSecurityClicked(View view) {
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new AlertDialog.Builder(this)
                .setTitle(R.string.security)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the OK button stores; closing the dialog any other way leaves the
                        // stored password as it was.
                        Prefs.setString("password", input.getText().toString());
                        showPassword();
                    }
                })
                .show();
    }

    void onChangePrimaryColorClicked(View view) {
        choose(view, Prefs.PRIMARY_COLOR, COLOR_NAMES, COLORS, COLORS[0]);
    }

    void onChangeAccentColorClicked(View view) {
        choose(view, Prefs.ACCENT_COLOR, COLOR_NAMES, COLORS, COLORS[1]);
    }

    void onChangedCustomIconClicked(View view) {
        choose(view, "custom_icon_color", OFF_ON, INDEXES, 0);
    }

    /**
     * Lists the folders that hold pictures; the checked ones are stored as the white list.
     */
    void onWhiteListClicked(View view) {
        // A TreeSet drops duplicates and sorts, so each folder is listed once in path order,
        // however many pictures it holds.
        TreeSet<String> folders = new TreeSet<>();
        for (String picture : MainActivity.findPictures()) {
            folders.add(new File(picture).getParent());
        }
        final String[] names = folders.toArray(new String[0]);
        final Set<String> whiteList = Prefs.getStringSet("white_list");
        // The ticks start from the stored set. A stored folder that holds no pictures now is not
        // listed, yet it stays in the set and in the count.
        boolean[] checked = new boolean[names.length];
        for (int i = 0; i < names.length; i++) {
            checked[i] = whiteList.contains(names[i]);
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.white_list)
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // Ticks change whiteList at once, but setStringSet runs only on OK, and
                        // closing the dialog another way does not call it.
                        if (isChecked) whiteList.add(names[which]);
                        else whiteList.remove(names[which]);
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Prefs.setStringSet("white_list", whiteList);
                        showWhiteList();
                    }
                })
                .show();
    }

    void onCustomThirdActClicked(View view) {
        choose(view, "third_action", THIRD_ACTIONS, INDEXES, 0);
    }

    void onMapProviderClicked(View view) {
        choose(view, "map_provider", MAP_PROVIDERS, INDEXES, 0);
    }

    void onChangeColumnsClicked(View view) {
        choose(view, Prefs.COLUMNS, COLUMN_LABELS, COLUMNS, 3);
    }
}
