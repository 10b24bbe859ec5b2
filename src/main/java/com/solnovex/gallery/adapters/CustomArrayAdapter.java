package com.solnovex.gallery.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.solnovex.gallery.R;

import java.util.ArrayList;

/**
 * Lists the given entries one per row, as light text for the dark cards dialog.
 */
public class CustomArrayAdapter extends ArrayAdapter<String> {

    public CustomArrayAdapter(Context context, ArrayList<String> items) {
        super(context, R.layout.card_item, items);
    }
}
