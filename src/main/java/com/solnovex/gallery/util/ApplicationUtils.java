package com.solnovex.gallery.util;

import android.content.Context;

/**
 * Holds the application context for helpers that run outside any screen.
 */
public class ApplicationUtils {

    private static Context context;

    public static void init(Context context) {
        ApplicationUtils.context = context.getApplicationContext();
    }
}
