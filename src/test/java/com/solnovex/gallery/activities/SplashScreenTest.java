/*
 * Drives SplashScreen through its startup paths: with storage permission granted it fetches a JSON
 * config from the local server that Backend.start runs on a fixed port, copies values into the
 * "admobad" SharedPreferences and then opens MainActivity, returns a picked picture, or shows an
 * update dialog. launch starts the server only when a config is given, so a null config makes the
 * request fail. Volley answers on the main looper, so tests wait through Backend.await, which
 * idles it until a condition holds. The server is stopped after every test, because the next test
 * binds the same port.
 */
package com.solnovex.gallery.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import com.solnovex.gallery.Backend;
import com.solnovex.gallery.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * Stays null when a test passes no config; stopServer then has nothing to stop.
     */
    private HttpServer server;

    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    /**
     * The preferences file SplashScreen fills from the config, also read by VersionChecker.
     */
    private final SharedPreferences admobad = RuntimeEnvironment.getApplication().getSharedPreferences("admobad", Context.MODE_PRIVATE);

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, freeing the fixed port for the next test.
        if (server != null) server.stop(0);
    }

    private SplashScreen launch(JSONObject config, Intent intent) throws Exception {
        if (config != null) server = Backend.start(config, "com.solnovex.gallery");
        // Granting both permissions before the activity is built keeps it from asking;
        // deniedPermissionShowsToastAndResultClosesScreen skips this step to reach the asking
        // path.
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
    }

    @Test
    public void launchStoresConfigAndOpensMain() throws Exception {
        final SplashScreen splash = launch(Backend.config(), new Intent(Intent.ACTION_MAIN));
        Backend.await(() -> splash.isFinishing());

        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // vnames is stored as the JSON array text itself, not as separate entries.
        assertEquals("[\"5.0.0\"]", admobad.getString("vnames", null));
        // Expects the click count given in stubs/backend/config.json.
        assertEquals(2, admobad.getInt("adclickcount", 0));
        assertFalse(admobad.getString("unityappid", "").isEmpty());
        assertEquals(splash.getBackgroundColor(), ((ColorDrawable) splash.findViewById(R.id.Splah_Bg).getBackground()).getColor());
    }

    @Test
    public void unreachableServerShowsMessageAndOpensMain() throws Exception {
        // With no server running the request fails; the screen then shows the toast and still
        // opens MainActivity.
        final SplashScreen splash = launch(null, new Intent(Intent.ACTION_MAIN));
        Backend.await(() -> splash.isFinishing());

        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertEquals("Could not load the settings; the gallery opens without them.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickReturnsTappedPictureToCaller() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        new FileOutputStream(new File(pictures, "a.jpg")).close();
        // Robolectric keeps the public folders outside its external storage root; a device does not.
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        // An image GET_CONTENT intent puts SplashScreen in pick mode, forwarding to MainActivity
        // for a result.
        final SplashScreen splash = launch(Backend.config(), new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
        // peekNextStartedActivity leaves the intent queued, so it can still be taken below as a
        // started-for-result record.
        Backend.await(() -> app.peekNextStartedActivity() != null);

        ShadowActivity.IntentForResult started = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(44, started.requestCode);
        // The forwarded intent keeps MainActivity in pick mode, where tapping a cell finishes it
        // with a result.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started.intent).setup().get();
        ((GridView) main.findViewById(R.id.grid)).performItemClick(null, 0, 0);
        assertTrue(main.isFinishing());
        // Robolectric does not pass results between activities by itself, so MainActivity's result
        // is handed to SplashScreen by hand.
        splash.onActivityResult(44, shadowOf(main).getResultCode(), shadowOf(main).getResultIntent());
        assertTrue(splash.isFinishing());
        Uri picked = shadowOf(splash).getResultIntent().getData();
        assertEquals("content", picked.getScheme());
        // a.jpg was written with zero bytes, so the first read of the returned content URI is
        // already end of stream.
        assertEquals(-1, splash.getContentResolver().openInputStream(picked).read());
    }

    @Test
    public void newPackageShowsUpdateDialogThatOpensTheStore() throws Exception {
        // A package name other than the running app's makes the splash show an update dialog and
        // start nothing until a button is tapped.
        JSONObject config = Backend.config().put("new_package", "com.example.other");
        final SplashScreen splash = launch(config, new Intent(Intent.ACTION_MAIN));
        Backend.await(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(app.getNextStartedActivity());
        dialog.findViewById(R.id.update).performClick();
        // The store link is the playstorurl_front string with the new package name appended.
        assertEquals(splash.getString(R.string.playstorurl_front) + "com.example.other",
                app.getNextStartedActivity().getData().toString());
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void missingKeyKeepsEarlierKeysAndOpensMain() throws Exception {
        JSONObject config = Backend.config();
        // Without the "unity" object the test expects the keys read before it to be kept, no
        // unityappid to be stored and MainActivity still to open.
        config.remove("unity");
        final SplashScreen splash = launch(config, new Intent(Intent.ACTION_MAIN));
        Backend.await(() -> splash.isFinishing());

        assertEquals(config.getJSONObject("facebook").getString("nativ"), admobad.getString("facebook_nativ", null));
        assertFalse(admobad.contains("unityappid"));
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openAlbumWithoutExtrasShowsToastAndOpensMain() throws Exception {
        // An OPEN_ALBUM intent that carries no album extras falls back to MainActivity after an
        // "Album not found" toast.
        final SplashScreen splash = launch(Backend.config(), new Intent("com.solnovex.leafpic.OPEN_ALBUM"));
        Backend.await(() -> splash.isFinishing());

        assertEquals("Album not found", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionShowsToastAndResultClosesScreen() {
        // No permission is granted here, so the screen shows its explanation toast and keeps
        // running while it waits for the answer.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals("Storage permission is necessary for gallery app.", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());

        // Request code 12 with a denial shows the denied message and closes the screen.
        splash.onRequestPermissionsResult(12, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(splash.getString(R.string.storage_permission_denied), ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void resultOf44IsPassedBack() {
        SplashScreen cancelled = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // A cancelled result with null data is passed back as RESULT_CANCELED.
        cancelled.onActivityResult(44, android.app.Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent data = new Intent().putExtra("picked", "a.jpg");
        // An OK result is passed back with the same data, so its "picked" extra reaches the caller
        // unchanged.
        splash.onActivityResult(44, android.app.Activity.RESULT_OK, data);
        assertTrue(splash.isFinishing());
        assertEquals("a.jpg", shadowOf(splash).getResultIntent().getStringExtra("picked"));
    }

    @Test
    public void versionCheckerPromptsOnlyForUnlistedVersion() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity on its own shows no version prompt while vnames is unset.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        admobad.edit().putString("vnames", "[\"5.0.0\",\"4.0.0\"]").apply();
        // A list that includes the running version shows no dialog.
        new VersionChecker(activity).checkVersion();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A list without the running version brings up the prompt.
        admobad.edit().putString("vnames", "[\"5.1.0\"]").apply();
        new VersionChecker(activity).checkVersion();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // AlertDialog buttons deliver their click through a handler message, so the looper is
        // idled before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.solnovex.gallery", app.getNextStartedActivity().getData().toString());
    }
}
