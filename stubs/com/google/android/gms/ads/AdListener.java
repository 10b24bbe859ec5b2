// Stand-in for the Google Mobile Ads SDK's AdListener: ad callbacks to override.
package com.google.android.gms.ads;

public class AdListener {

    /** The ad was closed. */
    public void a() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
