/*
 * Feeds a grid one image tile per drawable id in EditActivity.patternResources. It reads that
 * shared static array on each call, so a position indexes it directly.
 */
package com.solnovex.gallery.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solnovex.gallery.activities.EditActivity;

/**
 * One tile per pattern drawable, in the order of EditActivity.patternResources.
 */
public class PatternAdapter extends BaseAdapter {

    private final Context context;

    public PatternAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return EditActivity.patternResources.length;
    }

    @Override
    public Object getItem(int position) {
        return EditActivity.patternResources[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, and all its settings are set again below, so no
        // previous pattern stays.
        ImageView tile = convertView != null ? (ImageView) convertView : new ImageView(context);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        tile.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        // FIT_XY stretches the pattern over the whole tile and ignores its aspect ratio.
        tile.setScaleType(ImageView.ScaleType.FIT_XY);
        tile.setImageResource(EditActivity.patternResources[position]);
        return tile;
    }
}
