/*
 * Holds a context, a Facebook interstitial and a listener for callers to fill in. isAddLoaded and
 * showAd only delegate to interstitialAd, which no code here assigns, so callers must set that
 * public field before using either.
 */
package com.alroria.wapdabill.electricitybill;

import android.content.Context;

import com.alroria.wapdabill.electricitybill.Bill_listeners.InterstitialAdListener;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;

public class FaceBookAds {

    public Context context;
    public InterstitialAd interstitialAd;
    public InterstitialAdListener adListener;

    private AdView adview;
    private boolean isNetworkConnected = false;
    private boolean showInterstitialAd = false;
    private boolean isBreakAd = false;
    private final String TAG = "Splash_Activity";


    public FaceBookAds(Context context) {
        this.context = context;
    }

    /**
     * Returns the same value as interstitialAd.isAdLoaded().
     */
    public boolean isAddLoaded() {
        if (interstitialAd.isAdLoaded()) {
            return true;
        } else {
            return false;
        }
    }
  public void showAd() {
        interstitialAd.show();
    }

    public void setFbInterstitialAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }
}
