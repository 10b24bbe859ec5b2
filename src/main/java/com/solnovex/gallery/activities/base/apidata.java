package com.solnovex.gallery.activities.base;

import android.content.Context;

import com.solnovex.gallery.R;

/**
 * Where the splash screen fetches the remote config from.
 */
public class apidata {

    public String getApiUrl(Context context) {
        return context.getString(R.string.api_url);
    }
}
