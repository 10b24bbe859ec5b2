// Stand-in for the Facebook Audience Network SDK's AbstractAdListener: ad callbacks to override.
package com.facebook.ads;

public class AbstractAdListener {

    public void onInterstitialDismissed(Ad ad) {
    }
}
