/*
 * Start screen: it asks for write and then read storage permission, then fetches a remote JSON
 * config through Volley and stores its values in the "admobad" preferences. If the config names a
 * new package, a dialog that cannot be cancelled either launches that package or opens its store
 * page; otherwise the main screen opens. When started with a pick or get-content action, the main
 * screen is opened for a result, and an OK result is relayed to this screen's own caller. The
 * status and navigation bars are tinted a translucent black, and the spinner and background take
 * the theme's colours.
 */
package com.solnovex.gallery.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solnovex.gallery.App;
import com.solnovex.gallery.R;
import com.solnovex.gallery.activities.base.SharedMediaActivity;
import com.solnovex.gallery.activities.base.apidata;
import com.solnovex.gallery.util.StringUtils;
import com.ornach.bitpermission.BitPermission;
import com.ornach.bitpermission.PermissionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.horaapps.liz.ColorPalette;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends SharedMediaActivity {

    private final String tag = SplashScreen.class.getSimpleName();
    /**
     * Only permission results carrying this request code are checked in
     * onRequestPermissionsResult; all others go to the superclass.
     */
    private final int storagePermissionRequestCode = 0x0C;
    /**
     * Set once in onCreate from the start intent's action. openMain reads it to choose between a
     * result-returning start and a plain hand-off.
     */
    private boolean isPickIntent = false;
    ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Stays null until showUpdateDialog runs; onBackPressed checks for that before touching it.
     */
    private Dialog dialog;

    private void fetchAdConfig() {

        // The response is written into the "admobad" preferences that other screens read,
        // including "vnames" for VersionChecker. Any missing key throws JSONException: keys stored
        // before it stay stored, and the main screen opens. So it does when the request fails.
        StringRequest getRequest = new StringRequest(Request.Method.GET, new apidata().getApiUrl(this),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonResponse = new JSONObject(response);
                            SharedPreferences.Editor editor = getSharedPreferences("admobad", MODE_PRIVATE).edit();
                            // new_package is read before anything is put, so a response lacking it
                            // stores no keys at all and goes straight to the main screen.
                            String newPackage = jsonResponse.getString("new_package");
                            editor.putString("status", jsonResponse.getString("status")).apply();
                            // The array is stored as its JSON text, for example ["5.0.0"], which
                            // VersionChecker parses back into a list.
                            editor.putString("vnames", String.valueOf(jsonResponse.getJSONArray("vnames"))).apply();
                            editor.putString("admobenable", jsonResponse.getString("admobenable")).apply();
                            editor.putString("facebookenable", jsonResponse.getString("facebookenable")).apply();
                            editor.putString("unityenable", jsonResponse.getString("unityenable")).apply();
                            // Both counts arrive as strings and are parsed to ints, for example
                            // "3" becomes 3. A value that is not a decimal integer throws
                            // NumberFormatException, which the JSONException handler below does
                            // not catch.
                            editor.putInt("adclickcount", Integer.parseInt(jsonResponse.getString("adclickcount"))).apply();
                            editor.putInt("invideoad_time", Integer.parseInt(jsonResponse.getString("invideoad_time"))).apply();

                            JSONObject admob = jsonResponse.getJSONObject("admob");

                            editor.putString("admob_ins", admob.getString("ins")).apply();
                            editor.putString("admob_banner", admob.getString("banner")).apply();
                            editor.putString("admob_nativ", admob.getString("nativ")).apply();

                            JSONObject facebook = jsonResponse.getJSONObject("facebook");

                            editor.putString("facebook_ins", facebook.getString("ins")).apply();
                            editor.putString("facebook_banner", facebook.getString("banner")).apply();
                            editor.putString("facebook_nativ", facebook.getString("nativ")).apply();



                            JSONObject unity = jsonResponse.getJSONObject("unity");

                            editor.putString("unityappid", unity.getString("app")).apply();

                            // Only an empty new_package opens the main screen. Any other value is
                            // treated as a package name, and the splash stays up behind the update
                            // dialog.
                            if (newPackage.equalsIgnoreCase("")) {
                                openMain();
                            } else {
                                showUpdateDialog(newPackage);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            openMain();
                        }

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failure still lets the user in: a toast explains, and the main screen
                        // opens with whatever preferences were stored before.
                        StringUtils.showToast(getApplicationContext(), "Could not load the settings; the gallery opens without them.");
                        openMain();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                return new HashMap<>();
            }
        };

        // The request goes on the app-wide queue. Volley delivers both listeners on the main
        // thread, which is why they can show toasts and start activities.
        App.getInstance().addToRequestQueue(getRequest);

    }

    /**
     * A pick opens the main screen as request 44, whose result goes back to this screen's caller;
     * any other start opens it in place of this screen.
     */
    private void openMain() {
        Intent intent = new Intent(SplashScreen.this, MainActivity.class);
        if (isPickIntent) {
            // The caller's action is copied so that the main screen also runs in pick mode. The
            // splash stays open so that onActivityResult can receive request 44.
            startActivityForResult(intent.setAction(getIntent().getAction()), 44);
        } else {
            startActivity(intent);
            finish();
        }
    }

    /**
     * Builds a BitPermission request for read storage alone; the listener passed in decides what
     * happens on grant or denial.
     */
    private void requestReadStoragePermission(final PermissionListener listener) {
        BitPermission.Builder permissionBuilder =
                BitPermission.with(this);
        permissionBuilder.setPermissionListener(listener);
        permissionBuilder.setPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionBuilder.build().request();
    }

    /**
     * Existence is judged by whether getPackageInfo throws NameNotFoundException; the
     * GET_ACTIVITIES flag only adds detail to the returned info.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void tintStatusBar() {
        // Window.setStatusBarColor exists only from API 21, hence the guard. The colour is black
        // passed through ColorPalette.getTransparentColor with 70.
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ColorPalette.getTransparentColor(ContextCompat.getColor(getApplicationContext(),
                    R.color.md_black_1000),70));
        }
    }
    @Override
    protected void tintNavigationBar(){
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.LOLLIPOP) {
            //This method activates the coloring of the navigation dir
            getWindow().setNavigationBarColor(ColorPalette.getTransparentColor(ContextCompat.getColor(getApplicationContext(),
                    R.color.md_black_1000), 70));
        }
    }
    @Override
    public void applyThemeColors() {
        // The superclass applies the shared theme first; only then are this layout's spinner and
        // background recoloured.
        super.applyThemeColors();
        ProgressBar progressBar = findViewById(R.id.progress_splash);
        // SRC_ATOP keeps the spinner drawable's shape and paints it in the accent colour.
        progressBar.getIndeterminateDrawable().setColorFilter(
                getAccentColor(), PorterDuff.Mode.SRC_ATOP);

        findViewById(R.id.Splah_Bg).setBackgroundColor(getBackgroundColor());
    }

    /**
     * Shows the update prompt for packageName. Only the update button responds, and the dialog
     * stays open after it is tapped.
     */
    void showUpdateDialog(final String packageName) {
        dialog = new Dialog(SplashScreen.this);
        // The dialog cannot be closed by back or by a tap outside it, so the user can only act
        // through the update button.
        dialog.setCancelable(false);
        View dialogView = getLayoutInflater().inflate(R.layout.updatedialog, null);
        dialog.setContentView(dialogView);
        TextView updateButton = dialogView.findViewById(R.id.update);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Installed package: it is launched. Missing package: its store page opens, built
                // from the playstorurl_front string followed by the package name.
                if (isPackageInstalled(packageName)) {
                    // On API 28 and below, a component in this app's own package is disabled
                    // without killing the app. Any failure is ignored, and the launch below runs
                    // either way.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        try {
                            getPackageManager().setComponentEnabledSetting(new ComponentName(getPackageName(), getPackageName() + ".UserAuthentication.LiveCricketStaramingSplashActivity"),
                                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                    PackageManager.DONT_KILL_APP);
                        } catch (Exception e) {
                        }
                    }
                    try {
                        // getLaunchIntentForPackage returns null for a package with no launch
                        // activity; startActivity then throws, and the empty catch absorbs it.
                        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                        startActivity(launchIntent);
                    } catch (Exception e) {
                    }
                } else {
                    //The package is not present
                    try {
                        Uri uri = Uri.parse(getResources().getString(R.string.playstorurl_front) + packageName);
                        Intent storeIntent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(storeIntent);
                    } catch (ActivityNotFoundException anfe) {
                    }
                }
            }
        });
        // Dialog.create exists only from API 21, so older versions leave the dialog to be built by
        // show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }
        dialog.show();
        // Set after show so that the shown window is full width and exactly as tall as its
        // content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 44 forwards its OK result and data to this activity's caller and closes. A
        // cancelled result closes it too, so the caller gets the cancel.
        if (requestCode == 44) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
            }
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    @Override
    public void onBackPressed() {
        // Back closes the dialog and the screen only while the update dialog is showing; otherwise
        // it is ignored, because super is never called.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // These flags let the layout draw behind the status and navigation bars, which the next
        // two calls make translucent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        tintStatusBar();
        tintNavigationBar();

        final String action = getIntent().getAction();

        // A null action leaves isPickIntent false, so the splash behaves as a normal launch.
        if (action != null)
            isPickIntent = action.equals(Intent.ACTION_GET_CONTENT) || action.equals(Intent.ACTION_PICK);

        // Read permission is asked only after write permission is granted, and the config loads
        // only after both. Denying either just shows a toast and leaves the splash showing its
        // spinner.
        requestWriteStoragePermission(new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                requestReadStoragePermission(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // The open-album action needs extras: with no extras a toast shows. The
                        // config loads either way.
                        if (action != null && action.equals("com.solnovex.leafpic.OPEN_ALBUM")) {
                            Bundle extras = getIntent().getExtras();
                            if (extras != null) {
                                String albumPath = extras.getString("albumPath");
                                if (albumPath != null) {
                                    new File(albumPath);
                                }
                            } else {
                                StringUtils.showToast(getApplicationContext(), "Album not found");
                            }
                            fetchAdConfig();
                        } else
                            fetchAdConfig();

                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                        Toast.makeText(SplashScreen.this, "Storage permission is necessary for gallery app.", Toast.LENGTH_SHORT).show();

                    }
                });
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                Toast.makeText(SplashScreen.this, "Storage permission is necessary for gallery app.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == storagePermissionRequestCode) {

            // An empty grant array counts as denied. For example, [GRANTED, DENIED] gives true and
            // false, which is false, so a toast shows and the screen closes.
            boolean permissionGranted = grantResults.length > 0;
            for (int result : grantResults)
                permissionGranted &= result == PackageManager.PERMISSION_GRANTED;

            if (!permissionGranted) {
                Toast.makeText(SplashScreen.this, getString(R.string.storage_permission_denied),
                        Toast.LENGTH_LONG).show();
                finish();
            }
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }
    /**
     * The same builder steps as the read request, here for write storage alone.
     */
    private void requestWriteStoragePermission(final PermissionListener listener) {

        BitPermission.Builder permissionBuilder =
                BitPermission.with(this);
        permissionBuilder.setPermissionListener(listener);
        permissionBuilder.setPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionBuilder.build().request();
    }
}
