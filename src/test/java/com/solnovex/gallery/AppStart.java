/*
 * Boots the app under Robolectric against a local HTTP backend on port 18080, built from stub
 * files. It follows the launcher activity and each activity that it starts until one stays open,
 * then prints that screen's class and visible texts. The app runs with storage read and write
 * permissions already granted.
 */
package com.solnovex.gallery;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;

import backend.BackendServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * The start: Robolectric hosts the app the way a person opens it, against the backend stand-in,
 * and prints the screen it reaches. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Walks the view tree depth first and appends each shown TextView's non-empty text on its own
     * indented line. Buttons count too, since they extend TextView.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void start() throws Exception {
        // The backend gets the contents of config.json, and the lines of packages.txt as a set of
        // package names. It keeps running until the whole chain of screens has been opened.
        HttpServer server = BackendServer.start(18080, new String(Files.readAllBytes(Paths.get("stubs/backend/config.json"))),
                new HashSet<>(Files.readAllLines(Paths.get("stubs/backend/packages.txt"))));
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        shadowApp.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        // The launcher entry of the app's own manifest gives the first screen.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // Each screen that a screen starts is opened in turn, until one stays.
        while (intent != null) {
            // Each started intent must name its component, or getComponent returns null here and
            // the test fails.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(cls, intent).setup().get();
            final Activity current = screen;
            // Waits until the screen finishes. The next started intent, or null when none was
            // started, decides whether the loop goes on.
            Backend.await(() -> current.isFinishing());
            intent = shadowApp.getNextStartedActivity();
        }
        server.stop(0);

        StringBuilder texts = new StringBuilder();
        // The decor view spans the whole window, so action bar texts are collected too.
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen reached: " + screen.getClass().getName() + "\nTexts on it:" + texts);
    }
}
