/*
 * Feeds a grid one full-width swatch per entry of the color_codes array, each painted in that
 * entry's colour. Position, item id and array index are the same number, so a click handler can
 * map a position straight back to its code.
 */
package com.solnovex.gallery.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.solnovex.gallery.R;

/**
 * One swatch per colour code, in the order of the color_codes array that the colour grid's
 * handler indexes.
 */
public class ColorAdapter extends BaseAdapter {

    private final Context context;
    private final String[] colorCodes;

    public ColorAdapter(Context context) {
        this.context = context;
        colorCodes = context.getResources().getStringArray(R.array.color_codes);
    }

    @Override
    public int getCount() {
        return colorCodes.length;
    }

    @Override
    public Object getItem(int position) {
        return colorCodes[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View swatch = convertView != null ? convertView : new View(context);
        // This is 40 dp in pixels, for example 80 at density 2.0.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        swatch.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        // Entries must be bare hex such as RRGGBB. An entry that already carries # or holds
        // non-hex text makes parseColor throw.
        swatch.setBackgroundColor(Color.parseColor("#" + colorCodes[position]));
        return swatch;
    }
}
