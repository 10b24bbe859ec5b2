/*
 * Checks App's ad helpers and its status check under Robolectric, from a running MainActivity.
 * setUp resets the network rotation, leaves Unity not ready and builds an AdMob interstitial with
 * an empty id. Each test then calls startWithAd, startWithInVideoAd or startWithAdCounted, and
 * checks which interstitial was rebuilt and which intents were started. Ad settings are written to
 * the admobad preferences file, and App's private counters are reset by reflection.
 */
package com.solnovex.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.android.volley.RequestQueue;
import com.solnovex.gallery.activities.MainActivity;
import com.solnovex.gallery.activities.SettingsActivity;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.ads.UnityAds;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private MainActivity activity;
    private SharedPreferences admobad;
    private ShadowApplication shadowApp;
    /**
     * Every helper call in these tests navigates to the settings screen, so started intents are
     * compared by this component.
     */
    private final Intent intent = new Intent().setClassName("com.solnovex.gallery", SettingsActivity.class.getName());

    /**
     * Sets a private static int of App by reflection, so that a rotation index or a counter starts
     * from a known value.
     */
    private static void setStatic(String name, int value) throws Exception {
        java.lang.reflect.Field field = App.class.getDeclaredField(name);
        field.setAccessible(true);
        field.setInt(null, value);
    }

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.setupActivity(MainActivity.class);
        admobad = activity.getSharedPreferences("admobad", Context.MODE_PRIVATE);
        shadowApp = shadowOf(App.getInstance());
        // Index 0 makes the next startWithAd take Facebook first.
        setStatic("adNetworkIndex", 0);
        UnityAds.initialize(activity, "", false);
        // No network has an ad ready, so every show path navigates at once.
        App.admobInsId = "";
        App.adMobInterstitial = App.loadAdMobAd(activity);
    }

    @After
    public void tearDown() {
        // onCreate of the next test's App must assign it again.
        App.facebookInterstitial = null;
    }

    /**
     * Registers the finish listener before checkAppStatus, so a fast reply is not missed. It then
     * waits for the request to finish, whether it succeeded or failed, and reads the stored
     * isadd_indownload flag, which is 0 when unset.
     */
    private int statusAfterCheck(HttpServer server) throws Exception {
        App app = App.getInstance();
        final AtomicBoolean finished = new AtomicBoolean();
        app.getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) finished.set(true);
        });
        app.checkAppStatus();
        Backend.await(finished::get);
        if (server != null) server.stop(0);
        return App.galleryPrefs.getInt("isadd_indownload", 0);
    }

    @Test
    public void statusCheckStoresFlagOnlyForTrue() throws Exception {
        // With no server, or with a list that lacks this app's package, the flag stays 0. Only a
        // list holding com.solnovex.gallery stores 1.
        assertEquals(0, statusAfterCheck(null));
        assertEquals(0, statusAfterCheck(Backend.start(Backend.config(), "com.example.other")));
        assertEquals(1, statusAfterCheck(Backend.start(Backend.config(), "com.solnovex.gallery")));
    }

    @Test
    public void startWithAdRotatesFacebookAdMobUnity() {
        // With a Unity game id stored, the third call of the rotation turns to Unity.
        admobad.edit().putString("unityappid", "game").apply();
        Object facebook = App.facebookInterstitial;
        Object adMob = App.adMobInterstitial;

        // The first call takes Facebook: its interstitial is rebuilt and AdMob's is left alone.
        App.startWithAd(activity, intent);
        assertNotSame(facebook, App.facebookInterstitial);
        assertSame(adMob, App.adMobInterstitial);
        facebook = App.facebookInterstitial;

        // The second call takes AdMob, and Unity is not yet ready.
        App.startWithAd(activity, intent);
        assertNotSame(adMob, App.adMobInterstitial);
        assertFalse(UnityAds.isReady());

        // The third call takes Unity, which then reports ready, and it leaves Facebook's
        // interstitial alone.
        App.startWithAd(activity, intent);
        assertTrue(UnityAds.isReady());
        assertSame(facebook, App.facebookInterstitial);

        // With Unity reset, a fourth call wraps back to Facebook.
        UnityAds.initialize(activity, "", false);
        App.startWithAd(activity, intent);
        assertNotSame(facebook, App.facebookInterstitial);
        // All four calls started the settings screen.
        for (int i = 0; i < 4; i++) {
            assertEquals(intent.getComponent(), shadowApp.getNextStartedActivity().getComponent());
        }
    }

    @Test
    public void inVideoAdShowsOnlyWhenCountReachesInterval() throws Exception {
        // With an interval of 2 and the counter at 0, the first two calls only navigate and the
        // third rebuilds the Facebook interstitial.
        admobad.edit().putInt("invideoad_time", 2).apply();
        setStatic("inVideoAdCount", 0);
        Object facebook = App.facebookInterstitial;

        App.startWithInVideoAd(activity, intent);
        App.startWithInVideoAd(activity, intent);
        assertSame(facebook, App.facebookInterstitial);
        App.startWithInVideoAd(activity, intent);
        assertNotSame(facebook, App.facebookInterstitial);
        for (int i = 0; i < 3; i++) {
            assertNotNull(shadowApp.getNextStartedActivity());
        }
    }

    @Test
    public void adCountedCommitsTransactionWithAndWithoutAd() throws Exception {
        // With adclickcount at 1 and the counter at 0, the first transaction goes through without
        // an ad and the second with one.
        admobad.edit().putInt("adclickcount", 1).apply();
        setStatic("transactionCount", 0);
        FragmentManager fragments = activity.getSupportFragmentManager();
        Object facebook = App.facebookInterstitial;

        App.startWithAdCounted(activity, intent, fragments.beginTransaction().add(new Fragment(), "first"));
        assertSame(facebook, App.facebookInterstitial);
        App.startWithAdCounted(activity, intent, fragments.beginTransaction().add(new Fragment(), "second"));
        assertNotSame(facebook, App.facebookInterstitial);
        // Commits run asynchronously on the main looper, so the looper is idled before the
        // fragments are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(fragments.findFragmentByTag("first"));
        assertNotNull(fragments.findFragmentByTag("second"));
        assertNotNull(shadowApp.getNextStartedActivity());
        assertNotNull(shadowApp.getNextStartedActivity());
    }

    @Test
    public void loadedFacebookAdCountsDownThenNavigatesWhenClosed() {
        // A placement id gives a loaded Facebook interstitial, so startWithAd shows a countdown
        // dialog instead of navigating.
        admobad.edit().putString("facebook_ins", "placement").apply();
        App.facebookInterstitial = App.loadFacebookAd(activity);

        App.startWithAd(activity, intent);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.circular_progress));
        // At 2.8 s the countdown is still open and nothing has been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2800));
        assertTrue(dialog.isShowing());
        assertEquals(null, shadowApp.getNextStartedActivity());

        // By 3.2 s the dialog has closed and the settings screen has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(dialog.isShowing());
        assertEquals(intent.getComponent(), shadowApp.getNextStartedActivity().getComponent());
    }
}
