// Stand-in for the Unity Ads SDK's UnityAds: ready once initialized with a game id; showing
// consumes the ad and reports it finished on the main thread.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

public class UnityAds {

    public enum PlacementState { READY, NOT_AVAILABLE }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    private static final String PLACEMENT_ID = "video";
    private static boolean ready;
    private static IUnityAdsExtendedListener listener;

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        ready = gameId != null && !gameId.isEmpty();
    }

    public static boolean isReady() {
        return ready;
    }

    public static void setListener(IUnityAdsExtendedListener newListener) {
        listener = newListener;
    }

    public static void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUnityAdsFinish(PLACEMENT_ID, FinishState.COMPLETED);
                }
            }
        });
    }
}
