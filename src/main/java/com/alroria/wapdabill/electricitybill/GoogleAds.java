/*
 * Keeps at most one loaded AdMob interstitial for the given activity and reports its lifecycle to
 * an InterstitialAdListener. The constructor starts the first load. A successful load stores the
 * ad in interstitialAd and calls adLoaded, while a failed load only leaves the field null. showAd
 * either reports AdFailed at once when nothing is stored, or installs a full-screen callback and
 * shows the ad. Dismissal clears the field, starts the next load and then calls adClosed, so a
 * later showAd finds a fresh ad once that load has finished.
 */
package com.alroria.wapdabill.electricitybill;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.alroria.wapdabill.electricitybill.Bill_listeners.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads an AdMob interstitial for R.string.appintertestest. showAd shows it and calls adClosed
 * once it is dismissed, or AdFailed when none is loaded or it fails to show.
 */
public class GoogleAds {

    public Activity context;
    public InterstitialAd interstitialAd;
    public InterstitialAdListener adListener;

    public GoogleAds(Activity context, InterstitialAdListener adListener) {
        this.context = context;
        this.adListener = adListener;
        // The load is asynchronous, so a showAd called right after construction finds
        // interstitialAd still null and reports AdFailed.
        loadAd();
    }

    private void loadAd() {
        InterstitialAd.load(context, context.getString(R.string.appintertestest), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd loadedAd) {
                interstitialAd = loadedAd;
                adListener.adLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The listener hears nothing here; the null field is what makes the next showAd
                // report AdFailed.
                interstitialAd = null;
            }
        });
    }

    public void showAd() {
        if (interstitialAd == null) {
            adListener.AdFailed();
        } else {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // An interstitial is shown once; the next one starts loading before moving on.
                    interstitialAd = null;
                    loadAd();
                    adListener.adClosed();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Clearing the field makes a repeated showAd report AdFailed instead of
                    // retrying this ad; no new load starts on this path.
                    interstitialAd = null;
                    adListener.AdFailed();
                }
            });
            interstitialAd.show(context);
        }
    }
}
