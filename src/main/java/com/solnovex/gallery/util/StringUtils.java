/*
 * Shows the message as a short toast on the given context.
 */
package com.solnovex.gallery.util;

import android.content.Context;
import android.widget.Toast;

public class StringUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
