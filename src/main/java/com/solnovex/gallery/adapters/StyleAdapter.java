/*
 * Feeds a list one centred white Abc sample per typeface in EditActivity.typefaces, each drawn in
 * that typeface. A position indexes the shared list directly.
 */
package com.solnovex.gallery.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnovex.gallery.activities.EditActivity;

/**
 * One sample per font, drawn in that font, in the order of EditActivity.typefaces.
 */
public class StyleAdapter extends BaseAdapter {

    private final Context context;

    public StyleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return EditActivity.typefaces.size();
    }

    @Override
    public Object getItem(int position) {
        return EditActivity.typefaces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView sample = convertView != null ? (TextView) convertView : new TextView(context);
        sample.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, so the row height changes with screen density.
        sample.setPadding(0, 16, 0, 16);
        sample.setTextColor(Color.WHITE);
        // The one-argument setTextSize takes scaled pixels (sp).
        sample.setTextSize(18);
        sample.setText("Abc");
        // The typeface is set on every call, so a recycled row never keeps another row's font.
        sample.setTypeface(EditActivity.typefaces.get(position));
        return sample;
    }
}
