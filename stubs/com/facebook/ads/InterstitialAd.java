// Stand-in for the Facebook Audience Network SDK's InterstitialAd: loads when it has a placement
// id; showing consumes the ad and reports it dismissed on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private final String placementId;
    private boolean loaded;
    private AbstractAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        loaded = placementId != null && !placementId.isEmpty();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void setAdListener(AbstractAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
    }
}
