/*
 * Application subclass that, at start-up, reads stored ad settings, starts loading interstitials,
 * registers icon fonts, initialises key-value storage and may send a one-time status request. Its
 * static helpers wrap navigation (starting an Intent and/or committing a FragmentTransaction)
 * behind an interstitial from the Facebook, AdMob or Unity Ads libraries. Which networks take part
 * comes from string flags in the "admobad" preferences; adNetworkIndex rotates among the enabled
 * ones, while transactionCount and inVideoAdCount limit the counted variants so only some calls
 * show an ad. On each path navigation happens either at once or from a callback of the shown ad,
 * with navigation exceptions swallowed. The shared static interstitial fields are replaced by
 * freshly loaded ones after each use or miss.
 */
package com.solnovex.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.multidex.MultiDexApplication;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ankushgrover.hourglass.Hourglass;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.solnovex.gallery.util.ApplicationUtils;
import com.solnovex.gallery.util.preferences.Prefs;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.Iconics;
import com.orhanobut.hawk.Hawk;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ad state lives in static fields shared by every caller in the process, so the rotation and the
 * counters carry over from one screen to the next and reset only when the process restarts.
 */
public class App extends MultiDexApplication {

    /**
     * Number of counted calls between ads in startWithAdCounted; it is reread from the
     * "adclickcount" preference at the start of each counted or ad-wrapped call, so a changed
     * preference applies on the next call.
     */
    public static int adClickCount;
    /**
     * AdMob interstitial unit id; loadAdMobAd reads this field, so it must be assigned before the
     * first load, which is why onCreate sets it first.
     */
    public static String admobInsId;
    /**
     * Current Facebook interstitial; the Facebook show helpers check its loaded state and replace
     * it after each dismissal or miss, so it must be non-null before any of them runs.
     */
    public static InterstitialAd facebookInterstitial;
    /**
     * Holds the "galleryapp" preferences; the response handler in checkAppStatus writes through
     * it, so it has to be assigned before that request can answer.
     */
    public static SharedPreferences galleryPrefs;
    public static int adCountLimit;
    public static int editorBackgroundColor;
    /**
     * Current AdMob interstitial, replaced by a freshly loading one after each close or whenever
     * it was found not loaded.
     */
    public static com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public static String version = "5.0.0";
    /**
     * Calls between in-video ads; the 5 here is overwritten from "invideoad_time" (default 1) at
     * the start of every startWithInVideoAd call, before it is compared.
     */
    private static int inVideoAdInterval = 5;
    /**
     * Starts at 0 and after the first ad cycles from 1 up to inVideoAdInterval. Worked example
     * with interval 3: calls 1 to 3 raise it 0 to 1 to 2 to 3 and navigate directly, call 4 finds
     * 3, shows an ad and resets it to 1, calls 5 and 6 raise it to 2 and 3, and call 7 shows the
     * next ad.
     */
    private static int inVideoAdCount;
    /**
     * Same counting scheme as inVideoAdCount, compared against adClickCount in startWithAdCounted.
     * With adClickCount 1 the first call only moves it from 0 to 1, and every later call shows an
     * ad.
     */
    private static int transactionCount;
    // Rotates between the enabled ad networks
    private static int adNetworkIndex;
    /**
     * Set in onCreate before anything that may call getInstance, such as checkAppStatus.
     */
    private static App mInstance;
    /**
     * Created lazily by getRequestQueue on first use and then reused for every request.
     */
    private RequestQueue mRequestQueue;

    /**
     * Returns null if called before onCreate has run.
     */
    public static App getInstance() {
        return mInstance;
    }

    /**
     * Runs last in onCreate, after the ad setup, which uses plain SharedPreferences rather than
     * Prefs or Hawk.
     */
    private void initStorage() {
        Prefs.init(this);
        // Hawk is for simple key value storage
        Hawk.init(this).build();
    }

    /**
     * Registers the three icon font sets with Iconics so icon identifiers from each of them can be
     * resolved anywhere in the app.
     */
    private void initIconFonts() {
        Iconics.registerFont(new GoogleMaterial());
        Iconics.registerFont(new CommunityMaterial());
        Iconics.registerFont(new FontAwesome());
    }

    /**
     * Built from the application context so the queue is not tied to the lifetime of any single
     * Activity.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }

    /**
     * Posts the package name to the url_plus_one string resource. When the JSON reply has status
     * "true" in any letter case, isadd_indownload is set to 1 in galleryPrefs, so onCreate skips
     * this request on later launches. Network errors, non-JSON replies, a missing status key or
     * any other status value all leave the flag at 0, so the request is sent again on the next
     * launch.
     */
    void checkAppStatus() {
        String url = getResources().getString(R.string.url_plus_one);
        StringRequest strRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String str) {
                try {
                    JSONObject response = new JSONObject(str);
                    String message = response.getString("status");
                    if (message.equalsIgnoreCase("true")) {
                        galleryPrefs.edit().putInt("isadd_indownload", 1).apply();
                    }

                } catch (JSONException ignored) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends these as form parameters in the POST body.
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("package_name", getPackageName());
                return paramsMap;
            }
        };
        // Goes through the singleton's queue, which is this same instance once onCreate has set
        // mInstance.
        App.getInstance().addToRequestQueue(strRequest);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must precede checkAppStatus, which reaches the request queue through getInstance.
        mInstance = this;
        ApplicationUtils.init(this);
        // The ad unit id falls back to a built-in default when none is stored. adClickCount
        // defaults to 2 here, but to 1 in startWithAd and startWithAdCounted.
        SharedPreferences admobad = getApplicationContext().getSharedPreferences("admobad", MODE_PRIVATE);
        admobInsId = admobad.getString("admob_ins", "ca-app-pub-3940256099942544/4411468910");
        adClickCount = admobad.getInt("adclickcount", 2);
        // loadAdMobAd reads admobInsId, so this has to follow the line that sets it; both
        // interstitials start loading here so the show helpers can find one ready later.
        adMobInterstitial = loadAdMobAd(getApplicationContext());
        facebookInterstitial = loadFacebookAd(getApplicationContext());
        // Assigned before checkAppStatus so the response handler has somewhere to write the flag.
        galleryPrefs = getSharedPreferences("galleryapp", MODE_PRIVATE);
        // Only a stored 0, or a missing key, triggers the request; a stored 1 means an earlier
        // reply reported status true.
        int status = galleryPrefs.getInt("isadd_indownload", 0);
        if (status == 0) {
            checkAppStatus();
        }
        initIconFonts();

        initStorage();
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    /**
     * Shows an interstitial on every call, choosing the network from the enabled flags. Each flag
     * is a string in "admobad" that counts as enabled when it equals "1" ignoring case; a missing
     * key defaults to "1", so with no stored settings all three networks take part. When none is
     * enabled the intent starts directly.
     */
    public static void startWithAd(Context context, Intent intent) {
        SharedPreferences admobad = context.getSharedPreferences("admobad", MODE_PRIVATE);
        adClickCount = admobad.getInt("adclickcount", 1);
        // All three enabled: adNetworkIndex cycles 0, 1, 2, 0 and picks Facebook, AdMob and Unity
        // in turn. Example: starting from 0, three calls show Facebook, AdMob, then Unity, and a
        // fourth shows Facebook again.
        if (admobad.getString("admobenable", "1").equalsIgnoreCase("1") &&
                admobad.getString("unityenable", "1").equalsIgnoreCase("1") &&
                admobad.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            if (adNetworkIndex == 0) {
                adNetworkIndex = 1;
                showFacebookAd(context, intent);
            } else if (adNetworkIndex == 1) {
                adNetworkIndex = 2;
                showAdMobAd(context, intent);
            } else {
                adNetworkIndex = 0;
                showUnityAd(context, intent);
            }
        } else if (admobad.getString("admobenable", "1").equalsIgnoreCase("1") &&
                admobad.getString("unityenable", "1").equalsIgnoreCase("1")) {
            if (adNetworkIndex == 0) {
                adNetworkIndex = 1;
                showAdMobAd(context, intent);
            } else {
                adNetworkIndex = 0;
                showUnityAd(context, intent);
            }
        } else if (admobad.getString("unityenable", "1").equalsIgnoreCase("1") &&
                admobad.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            if (adNetworkIndex == 0) {
                adNetworkIndex = 1;
                showFacebookAd(context, intent);
            } else {
                adNetworkIndex = 0;
                showUnityAd(context, intent);
            }
        } else if (admobad.getString("admobenable", "1").equalsIgnoreCase("1") &&
                admobad.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            if (adNetworkIndex == 0) {
                adNetworkIndex = 1;
                showFacebookAd(context, intent);
            } else {
                adNetworkIndex = 0;
                showAdMobAd(context, intent);
            }
        } else if (admobad.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            showFacebookAd(context, intent);
        } else if (admobad.getString("admobenable", "1").equalsIgnoreCase("1")) {
            showAdMobAd(context, intent);
        } else if (admobad.getString("unityenable", "1").equalsIgnoreCase("1")) {
            showUnityAd(context, intent);
        } else {
            // Navigation errors are swallowed here and in every other fallback, so a failed start
            // never reaches the caller.
            try {
                context.startActivity(intent);
                Animatoo.animateFade(context);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * When the shared Facebook interstitial is loaded, a dialog with a circular countdown runs for
     * 3000 ms, is dismissed, and the ad is shown; the intent starts only when the user dismisses
     * the ad. Otherwise a new interstitial is requested and the intent starts at once, so a call
     * never waits for loading.
     */
    public static void showFacebookAd(final Context context, final Intent intent) {
        if (facebookInterstitial.isAdLoaded()) {
            final Dialog dialog = new Dialog(context);
            View v = LayoutInflater.from(context).inflate(R.layout.adloadinground, null);
            dialog.setContentView(v);
            // Non-cancelable, so back presses cannot close the dialog and the countdown always
            // reaches onTimerFinish.
            dialog.setCancelable(false);
            dialog.show();
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            final CircularProgressIndicator circularProgressBar = v.findViewById(R.id.circular_progress);
            // Starts empty; the first tick, with about 2900 ms remaining, sets it to 96, and it
            // then drains toward 0 as time runs out.
            circularProgressBar.setProgress(0, 100);

            Hourglass countDown = new Hourglass(3000, 100) {
                @Override
                public void onTimerTick(long millisRemaining) {
                    // percent is millisRemaining / 30 in whole steps, so the 3000 passed to the
                    // constructor maps to the indicator's maximum of 100. Worked example: 1500
                    // gives progress 150 and percent 50. progress / 3 is long division before the
                    // result is widened, so 1000 gives 33.0, not 33.33.
                    long progress = (millisRemaining / 10);
                    double percent = progress / 3;
                    circularProgressBar.setProgress(percent, 100);
                }

                @Override
                public void onTimerFinish() {
                    // Any exception from dismiss is ignored so the ad is still shown.
                    try {
                        dialog.dismiss();
                    } catch (Exception ignored) {

                    }
                    facebookInterstitial.show();
                    // This listener replaces any earlier one; on dismissal it loads the next
                    // interstitial before navigating, so a fresh ad is already loading while the
                    // new screen opens.
                    facebookInterstitial.setAdListener(new AbstractAdListener() {
                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            super.onInterstitialDismissed(ad);
                            facebookInterstitial = loadFacebookAd(context);
                            try {
                                context.startActivity(intent);
                                Animatoo.animateFade(context);
                            } catch (Exception ignored) {

                            }
                        }
                    });
                }
            };
            countDown.startTimer();
        } else {
            // Requesting a fresh ad here lets a later call find one loaded even though this one
            // was not.
            facebookInterstitial = loadFacebookAd(context);
            try {
                context.startActivity(intent);
                Animatoo.animateFade(context);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Like showUnityAd with a non-null intent, but each exit also commits the fragment transaction
     * after starting the intent. context is cast to Activity, so it must be one. When Unity Ads is
     * not ready it is initialised with the "unityappid" preference and navigation proceeds without
     * an ad.
     */
    public static void showUnityAdWithTransaction(final Context context, final Intent intent, final FragmentTransaction transaction) {
        if (UnityAds.isReady()) {
            UnityAds.show((Activity) context);
            // setListener is static, so this replaces the listener from any earlier call; only the
            // error and finish callbacks lead to navigation.
            UnityAds.setListener(new IUnityAdsExtendedListener() {
                @Override
                public void onUnityAdsReady(String zoneId) {

                }

                @Override
                public void onUnityAdsStart(String zoneId) {

                }

                @Override
                public void onUnityAdsClick(String zoneId) {

                }

                @Override
                public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {

                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                    try {
                        context.startActivity(intent);
                        Animatoo.animateFade(context);
                    } catch (Exception ignored) {

                    }
                    // The intent and the commit sit in separate try blocks so a failure in one
                    // does not skip the other.
                    try {
                        transaction.commit();
                    } catch (Exception ignored) {

                    }
                }

                // Runs for every finish state, so a skipped ad navigates just like a completed
                // one.
                @Override
                public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result) {
                    try {
                        context.startActivity(intent);
                        Animatoo.animateFade(context);
                    } catch (Exception ignored) {

                    }
                    try {
                        transaction.commit();
                    } catch (Exception ignored) {

                    }
                }
            });
        } else {
            SharedPreferences admobad = context.getSharedPreferences("admobad", MODE_PRIVATE);
            // Initialising here only lets a later call find Unity Ads ready; this call does not
            // wait for it.
            UnityAds.initialize((Activity) context, admobad.getString("unityappid", ""), false);
            try {
                context.startActivity(intent);
                Animatoo.animateFade(context);
            } catch (Exception ignored) {

            }
            try {
                transaction.commit();
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Same network choice and adNetworkIndex rotation as startWithAd, but an ad is shown only when
     * inVideoAdCount equals inVideoAdInterval; other calls just raise the counter and navigate.
     * The counter is shared by all branches, so changing which networks are enabled does not reset
     * it.
     */
    public static void startWithInVideoAd(Context context, Intent intent) {
        SharedPreferences admobad = context.getSharedPreferences("admobad", MODE_PRIVATE);
        // Reread on each call; with the default of 1 the first call navigates and moves the
        // counter from 0 to 1, and every later call shows an ad.
        inVideoAdInterval = admobad.getInt("invideoad_time", 1);
        if (admobad.getString("admobenable", "1").equalsIgnoreCase("1") &&
                admobad.getString("unityenable", "1").equalsIgnoreCase("1") &&
                admobad.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            if (inVideoAdCount == inVideoAdInterval) {
                // Resetting to 1 rather than 0 makes later ads come every inVideoAdInterval calls;
                // only the first ad waits one call longer, because the counter starts at 0.
                inVideoAdCount = 1;
                if (adNetworkIndex == 0) {
                    adNetworkIndex = 1;
                    showFacebookAd(context, intent);
                } else if (adNetworkIndex == 1) {
                    adNetworkIndex = 2;
                    showAdMobAd(context, intent);
                } else {
                    adNetworkIndex = 0;
                    showUnityAd(context, intent);
                }
            } else {
                inVideoAdCount++;
                try {
                    context.startActivity(intent);
                    Animatoo.animateFade(context);
                } catch (Exception ignored) {

                }
            }


        } else if (admobad.getString("admobenable", "1").equalsIgnoreCase("1") &&
                admobad.getString("unityenable", "1").equalsIgnoreCase("1")) {
            if (inVideoAdCount == inVideoAdInterval) {
                inVideoAdCount = 1;
                if (adNetworkIndex == 0) {
                    adNetworkIndex = 1;
                    showAdMobAd(context, intent);
                } else {
                    adNetworkIndex = 0;
                    showUnityAd(context, intent);
                }
            } else {
                inVideoAdCount++;
                try {
                    context.startActivity(intent);
                    Animatoo.animateFade(context);
                } catch (Exception ignored) {

                }
            }
        } else if (admobad.getString("unityenable", "1").equalsIgnoreCase("1") &&
                admobad.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            if (inVideoAdCount == inVideoAdInterval) {
                inVideoAdCount = 1;
                if (adNetworkIndex == 0) {
                    adNetworkIndex = 1;
                    showFacebookAd(context, intent);
                } else {
                    adNetworkIndex = 0;
                    showUnityAd(context, intent);
                }
            } else {
                inVideoAdCount++;
                try {
                    context.startActivity(intent);
                    Animatoo.animateFade(context);
                } catch (Exception ignored) {

                }
            }
        } else if (admobad.getString("admobenable", "1").equalsIgnoreCase("1") &&
                admobad.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            if (inVideoAdCount == inVideoAdInterval) {
                inVideoAdCount = 1;
                if (adNetworkIndex == 0) {
                    adNetworkIndex = 1;
                    showFacebookAd(context, intent);
                } else {
                    adNetworkIndex = 0;
                    showAdMobAd(context, intent);
                }
            } else {
                inVideoAdCount++;
                try {
                    context.startActivity(intent);
                    Animatoo.animateFade(context);
                } catch (Exception ignored) {

                }
            }
        } else if (admobad.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            if (inVideoAdCount == inVideoAdInterval) {
                inVideoAdCount = 1;
                showFacebookAd(context, intent);
            } else {
                inVideoAdCount++;
                try {
                    context.startActivity(intent);
                    Animatoo.animateFade(context);
                } catch (Exception ignored) {

                }
            }
        } else if (admobad.getString("admobenable", "1").equalsIgnoreCase("1")) {
            if (inVideoAdCount == inVideoAdInterval) {
                inVideoAdCount = 1;
                showAdMobAd(context, intent);
            } else {
                inVideoAdCount++;
                try {
                    context.startActivity(intent);
                    Animatoo.animateFade(context);
                } catch (Exception ignored) {

                }
            }
        } else if (admobad.getString("unityenable", "1").equalsIgnoreCase("1")) {
            if (inVideoAdCount == inVideoAdInterval) {
                inVideoAdCount = 1;
                showUnityAd(context, intent);
            } else {
                inVideoAdCount++;
                try {
                    context.startActivity(intent);
                    Animatoo.animateFade(context);
                } catch (Exception ignored) {

                }
            }
        } else {
            // No network enabled: navigate and leave the counter unchanged.
            try {
                context.startActivity(intent);
                Animatoo.animateFade(context);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * If Unity Ads is ready and intent is null, a 3000 ms countdown dialog comes before the ad;
     * with an intent the ad shows at once. Either way the intent is started from the error or
     * finish callback. When not ready, Unity Ads is initialised with the stored "unityappid" and
     * navigation happens immediately. context must be an Activity because of the casts.
     */
    public static void showUnityAd(final Context context, final Intent intent) {
        if (UnityAds.isReady()) {
            if (intent == null) {
                final Dialog dialog = new Dialog(context);
                View v = LayoutInflater.from(context).inflate(R.layout.adloadinground, null);
                dialog.setContentView(v);
                dialog.setCancelable(false);
                dialog.show();
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                final CircularProgressIndicator circularProgressBar = v.findViewById(R.id.circular_progress);
                circularProgressBar.setProgress(0, 100);

                Hourglass countDown = new Hourglass(3000, 100) {
                    @Override
                    public void onTimerTick(long millisRemaining) {
                        // Same mapping from remaining time to percent as in showFacebookAd; the
                        // value is also written to the error log under Volley's log tag.
                        long progress = (millisRemaining / 10);
                        double percent = progress / 3;
                        Log.e(VolleyLog.TAG, "onTimerTick: " + percent);
                        circularProgressBar.setProgress(percent, 100);
                    }

                    @Override
                    public void onTimerFinish() {
                        try {
                            dialog.dismiss();
                        } catch (Exception ignored) {

                        }
                        UnityAds.show((Activity) context);
                        // Replaces the global listener, so navigation from this ad happens only in
                        // the error and finish callbacks below.
                        UnityAds.setListener(new IUnityAdsExtendedListener() {
                            @Override
                            public void onUnityAdsReady(String zoneId) {

                            }

                            @Override
                            public void onUnityAdsStart(String zoneId) {

                            }

                            @Override
                            public void onUnityAdsClick(String zoneId) {

                            }

                            @Override
                            public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {

                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                try {
                                    context.startActivity(intent);
                                    Animatoo.animateFade(context);
                                } catch (Exception ignored) {

                                }
                            }

                            @Override
                            public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result) {
                                try {
                                    context.startActivity(intent);
                                    Animatoo.animateFade(context);
                                } catch (Exception ignored) {

                                }
                            }
                        });
                    }
                };
                countDown.startTimer();
            } else {
                UnityAds.show((Activity) context);
                UnityAds.setListener(new IUnityAdsExtendedListener() {
                    @Override
                    public void onUnityAdsReady(String zoneId) {

                    }

                    @Override
                    public void onUnityAdsStart(String zoneId) {

                    }

                    @Override
                    public void onUnityAdsClick(String zoneId) {

                    }

                    @Override
                    public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {

                    }

                    @Override
                    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                        try {
                            context.startActivity(intent);
                            Animatoo.animateFade(context);
                        } catch (Exception ignored) {

                        }
                    }

                    @Override
                    public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result) {
                        try {
                            context.startActivity(intent);
                            Animatoo.animateFade(context);
                        } catch (Exception ignored) {

                        }
                    }
                });
            }
        } else {
            SharedPreferences admobad = context.getSharedPreferences("admobad", MODE_PRIVATE);
            UnityAds.initialize((Activity) context, admobad.getString("unityappid", ""), false);
            try {
                context.startActivity(intent);
                Animatoo.animateFade(context);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Like showAdMobAd with a non-null intent plus the transaction; adMobInterstitial must be
     * non-null, which onCreate ensures, and the transaction is committed only after the intent
     * start has been tried.
     */
    public static void showAdMobAdWithTransaction(final Context context, final Intent intent, final FragmentTransaction transaction) {
        // When an ad is loaded, it is shown and a listener is attached whose onAdClosed loads a
        // replacement ad, starts the intent and then runs the transaction. Otherwise a
        // replacement is loaded and navigation proceeds at once.
        if (adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
            adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    adMobInterstitial = loadAdMobAd(context);
                    try {
                        context.startActivity(intent);
                        Animatoo.animateFade(context);
                    } catch (Exception ignored) {

                    }
                    try {
                        transaction.commit();
                    } catch (Exception ignored) {

                    }
                }
            });
        } else {
            adMobInterstitial = loadAdMobAd(context);
            try {
                context.startActivity(intent);
                Animatoo.animateFade(context);
            } catch (Exception ignored) {

            }
            try {
                transaction.commit();
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Builds a new interstitial for admobInsId and starts loading it at once; callers store the
     * result in adMobInterstitial. The listener set here only calls the superclass methods, and
     * the AdMob show helpers replace it with one that navigates when the ad is closed.
     */
    public static com.google.android.gms.ads.InterstitialAd loadAdMobAd(Context context) {
        com.google.android.gms.ads.InterstitialAd admobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
        admobInterstitial.setAdUnitId(admobInsId);
        admobInterstitial.loadAd(new AdRequest.Builder().build());
        admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        return admobInterstitial;
    }

    /**
     * Reads the placement id from the "facebook_ins" preference on every call, so a changed id
     * applies to the next load. The returned interstitial starts loading immediately, and its
     * state is checked later through isAdLoaded.
     */
    public static InterstitialAd loadFacebookAd(Context context) {
        SharedPreferences admobad = context.getSharedPreferences("admobad", MODE_PRIVATE);
        InterstitialAd interstitialAd = new InterstitialAd(context, admobad.getString("facebook_ins", ""));
        interstitialAd.loadAd();
        return interstitialAd;
    }

    /**
     * Counted variant for fragment changes: when transactionCount reaches adClickCount an ad is
     * shown through the matching WithTransaction helper, which commits after the ad; otherwise the
     * transaction is committed and the intent started right away. Network choice and
     * adNetworkIndex rotation follow startWithAd, and the counter is shared by all branches.
     */
    public static void startWithAdCounted(Context context, Intent intent, FragmentTransaction transaction) {
        SharedPreferences admobad = context.getSharedPreferences("admobad", MODE_PRIVATE);
        adClickCount = admobad.getInt("adclickcount", 1);
        if (admobad.getString("admobenable", "1").equalsIgnoreCase("1") &&
                admobad.getString("unityenable", "1").equalsIgnoreCase("1") &&
                admobad.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            // Example with adClickCount 2: from 0, calls 1 and 2 raise the count to 1 and 2
            // without an ad, call 3 shows one and resets to 1, call 4 raises it to 2, and call 5
            // shows the next ad.
            if (transactionCount == adClickCount) {
                transactionCount = 1;
                if (adNetworkIndex == 0) {
                    adNetworkIndex = 1;
                    showFacebookAdWithTransaction(context, intent, transaction);
                } else if (adNetworkIndex == 1) {
                    adNetworkIndex = 2;
                    showAdMobAdWithTransaction(context, intent, transaction);
                } else {
                    adNetworkIndex = 0;
                    showUnityAdWithTransaction(context, intent, transaction);
                }
            } else {
                // Without an ad the transaction is committed before the intent starts, the reverse
                // of the ad helpers, which start the intent first.
                transactionCount++;
                try {
                    transaction.commit();
                } catch (Exception ignored) {

                }
                try {
                    context.startActivity(intent);
                    Animatoo.animateFade(context);
                } catch (Exception ignored) {

                }

            }


        } else if (admobad.getString("admobenable", "1").equalsIgnoreCase("1") &&
                admobad.getString("unityenable", "1").equalsIgnoreCase("1")) {
            if (transactionCount == adClickCount) {
                transactionCount = 1;
                if (adNetworkIndex == 0) {
                    adNetworkIndex = 1;
                    showAdMobAdWithTransaction(context, intent, transaction);
                } else {
                    adNetworkIndex = 0;
                    showUnityAdWithTransaction(context, intent, transaction);
                }
            } else {
                transactionCount++;
                try {
                    transaction.commit();
                } catch (Exception ignored) {

                }
                try {
                    context.startActivity(intent);
                    Animatoo.animateFade(context);
                } catch (Exception ignored) {

                }
            }
        } else if (admobad.getString("unityenable", "1").equalsIgnoreCase("1") &&
                admobad.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            if (transactionCount == adClickCount) {
                transactionCount = 1;
                if (adNetworkIndex == 0) {
                    adNetworkIndex = 1;
                    showFacebookAdWithTransaction(context, intent, transaction);
                } else {
                    adNetworkIndex = 0;
                    showUnityAdWithTransaction(context, intent, transaction);
                }
            } else {
                transactionCount++;
                try {
                    transaction.commit();
                } catch (Exception ignored) {

                }
                try {
                    context.startActivity(intent);
                    Animatoo.animateFade(context);
                } catch (Exception ignored) {

                }
            }
        } else if (admobad.getString("admobenable", "1").equalsIgnoreCase("1") &&
                admobad.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            if (transactionCount == adClickCount) {
                transactionCount = 1;
                if (adNetworkIndex == 0) {
                    adNetworkIndex = 1;
                    showFacebookAdWithTransaction(context, intent, transaction);
                } else {
                    adNetworkIndex = 0;
                    showAdMobAdWithTransaction(context, intent, transaction);
                }
            } else {
                transactionCount++;
                try {
                    transaction.commit();
                } catch (Exception ignored) {

                }
                try {
                    context.startActivity(intent);
                    Animatoo.animateFade(context);
                } catch (Exception ignored) {

                }
            }
        } else if (admobad.getString("facebookenable", "1").equalsIgnoreCase("1")) {
            if (transactionCount == adClickCount) {
                transactionCount = 1;
                showFacebookAdWithTransaction(context, intent, transaction);
            } else {
                transactionCount++;
                try {
                    transaction.commit();
                } catch (Exception ignored) {

                }
                try {
                    context.startActivity(intent);
                    Animatoo.animateFade(context);
                } catch (Exception ignored) {

                }
            }
        } else if (admobad.getString("admobenable", "1").equalsIgnoreCase("1")) {
            if (transactionCount == adClickCount) {
                transactionCount = 1;
                showAdMobAdWithTransaction(context, intent, transaction);
            } else {
                transactionCount++;
                try {
                    transaction.commit();
                } catch (Exception ignored) {

                }
                try {
                    context.startActivity(intent);
                    Animatoo.animateFade(context);
                } catch (Exception ignored) {

                }
            }
        } else if (admobad.getString("unityenable", "1").equalsIgnoreCase("1")) {
            if (transactionCount == adClickCount) {
                transactionCount = 1;
                showUnityAdWithTransaction(context, intent, transaction);
            } else {
                transactionCount++;
                try {
                    transaction.commit();
                } catch (Exception ignored) {

                }
                try {
                    context.startActivity(intent);
                    Animatoo.animateFade(context);
                } catch (Exception ignored) {

                }
            }
        } else {
            // All networks disabled: navigate without touching transactionCount.
            try {
                transaction.commit();
            } catch (Exception ignored) {

            }
            try {
                context.startActivity(intent);
                Animatoo.animateFade(context);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Same countdown-then-ad flow as showFacebookAd, with the transaction committed after the
     * intent once the ad is dismissed, or at once when no ad is loaded.
     */
    public static void showFacebookAdWithTransaction(final Context context, final Intent intent, final FragmentTransaction transaction) {
        if (facebookInterstitial.isAdLoaded()) {
            final Dialog dialog = new Dialog(context);
            View v = LayoutInflater.from(context).inflate(R.layout.adloadinground, null);
            dialog.setContentView(v);
            dialog.setCancelable(false);
            dialog.show();
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            final CircularProgressIndicator circularProgressBar = v.findViewById(R.id.circular_progress);
            circularProgressBar.setProgress(0, 100);

            Hourglass countDown = new Hourglass(3000, 100) {
                @Override
                public void onTimerTick(long millisRemaining) {
                    // Same 3000 ms to 100 percent mapping as in showFacebookAd.
                    long progress = (millisRemaining / 10);
                    double percent = progress / 3;
                    circularProgressBar.setProgress(percent, 100);
                }

                @Override
                public void onTimerFinish() {
                    try {
                        dialog.dismiss();
                    } catch (Exception ignored) {

                    }
                    facebookInterstitial.show();
                    facebookInterstitial.setAdListener(new AbstractAdListener() {
                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            super.onInterstitialDismissed(ad);
                            // Reloaded before navigating so the next call has a fresh ad already
                            // loading.
                            facebookInterstitial = loadFacebookAd(context);
                            try {
                                context.startActivity(intent);
                                Animatoo.animateFade(context);
                            } catch (Exception ignored) {

                            }
                            try {
                                transaction.commit();
                            } catch (Exception ignored) {

                            }
                        }
                    });
                }
            };
            countDown.startTimer();
        } else {
            facebookInterstitial = loadFacebookAd(context);
            try {
                context.startActivity(intent);
                Animatoo.animateFade(context);
            } catch (Exception ignored) {

            }
            // Committed in its own try block after the intent, so a failed intent start does not
            // stop the fragment change.
            try {
                transaction.commit();
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * adMobInterstitial must be non-null, which onCreate ensures. Whichever branch shows the ad,
     * navigation waits for onAdClosed, where a replacement interstitial is loaded first.
     */
    public static void showAdMobAd(final Context context, final Intent intent) {
        if (adMobInterstitial.isLoaded()) {
            // As in showUnityAd, the countdown dialog is used only when intent is null. When no ad
            // is loaded, a replacement ad is loaded and the intent starts immediately.
            if (intent == null) {
                final Dialog dialog = new Dialog(context);
                View v = LayoutInflater.from(context).inflate(R.layout.adloadinground, null);
                dialog.setContentView(v);
                dialog.setCancelable(false);
                dialog.show();
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                final CircularProgressIndicator circularProgressBar = v.findViewById(R.id.circular_progress);
                circularProgressBar.setProgress(0, 100);

                Hourglass countDown = new Hourglass(3000, 100) {
                    @Override
                    public void onTimerTick(long millisRemaining) {
                        long progress = (millisRemaining / 10);
                        double percent = progress / 3;
                        circularProgressBar.setProgress(percent, 100);
                    }

                    @Override
                    public void onTimerFinish() {
                        try {
                            dialog.dismiss();
                        } catch (Exception ignored) {

                        }
                        adMobInterstitial.show();
                        // Replaces the listener set in loadAdMobAd, so onAdClosed here is the only
                        // place this branch navigates.
                        adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                adMobInterstitial = loadAdMobAd(context);
                                try {
                                    context.startActivity(intent);
                                    Animatoo.animateFade(context);
                                } catch (Exception ignored) {

                                }
                            }
                        });
                    }
                };
                countDown.startTimer();
            } else {
                adMobInterstitial.show();
                adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        adMobInterstitial = loadAdMobAd(context);
                        try {
                            context.startActivity(intent);
                            Animatoo.animateFade(context);
                        } catch (Exception ignored) {

                        }
                    }
                });
            }
        } else {
            // Loading a replacement here gives a later call a chance to find an ad ready, while
            // this call navigates without waiting.
            adMobInterstitial = loadAdMobAd(context);
            try {
                context.startActivity(intent);
                Animatoo.animateFade(context);
            } catch (Exception ignored) {

            }
        }
    }
}
