/*
 * Compares a fixed app version string with the accepted version names stored as "vnames" in the
 * "admobad" preferences. When that list is non-empty and lacks the version, a blocking update
 * dialog is shown. The list is a JSON array text written by the splash screen's config fetch. If
 * nothing is stored, the default does not parse as an array, the JSONException is caught, and no
 * dialog appears.
 */
package com.solnovex.gallery.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.solnovex.gallery.App;
import com.solnovex.gallery.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class VersionChecker {
    private Activity activity;
    private String versionNames;
    public VersionChecker(Activity activity) {
        this.activity = activity;
    }

    public void checkVersion() {
        // Sets the shared App.version before comparing. For example, ["4.9","5.0.0"] contains
        // "5.0.0", so nothing shows, while ["6.0"] does not, so the dialog appears.
        App.version = "5.0.0";
        versionNames = activity.getSharedPreferences("admobad", Context.MODE_PRIVATE).getString("vnames", "");
        try {
            JSONArray jsonArray = new JSONArray(versionNames);
            List<String> versionList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                versionList.add(jsonArray.getString(i));
                // Each entry is logged at error level together with the whole stored text.
                Log.e("vlog", "check_version: "+jsonArray.getString(i)+"       "+versionNames);
            }

            // An empty array, [], means no version list has been set, so no prompt is shown.
            if (versionList.size() == 0) {
                return;
            }

            if (!versionList.contains(App.version)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
                builder.setTitle("Update 9App Guide")
                        .setMessage("Please update the 9App Guide, Do not miss latest Features.")
                        .setNegativeButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Opens this app's store page through a market URI. Where no app
                            // handles that URI, the ActivityNotFoundException is ignored and
                            // nothing opens.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                        } catch (ActivityNotFoundException anfe) {
                        }
                    }
                });
                // The dialog cannot be dismissed by back or outside taps. Its only button opens
                // this app's store page, where a store is installed, and closes the dialog.
                builder.setCancelable(false);
                builder.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
