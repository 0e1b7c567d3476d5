// Stand-in for Facebook's Audience Network, which is not served here: an interstitial that never loads.
package com.facebook.ads;

public class InterstitialAd {

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
