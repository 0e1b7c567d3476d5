/*
 * Loads an anchored adaptive banner ad into a given container. The constructor starts Mobile Ads
 * initialization and then posts `loadBanner` to the container's message queue, so the load does
 * not run inside the constructor. `loadBanner` builds a fresh `AdView`, makes it the container's
 * only child, sizes it with `getAdSize` and requests an ad.
 */
package com.alroria.wapdabill.electricitybill;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdaptiveBanner {

    FrameLayout adContainerView;
    Activity mContext;
    private AdView adView;


    public AdaptiveBanner(Activity context, FrameLayout adContainerView, String bannerId) {
        this.mContext = context;
        this.adContainerView = adContainerView;
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        this.adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner(bannerId);
            }
        });
    }

    private void loadBanner(String bannerId) {

        adView = new AdView(mContext);

        adView.setAdUnitId(bannerId);
        // Clearing the container first leaves only the new banner in it.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        // The size is set after the view is added and before `loadAd`, because the ad request
        // needs a size.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest =
                new AdRequest.Builder().build();

        adView.loadAd(adRequest);

    }


    private AdSize getAdSize() {
        Display display = mContext.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // The container's width is 0 if it has not been laid out yet.
        float adWidthPixels = adContainerView.getWidth();


        // With no measured width, the full screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The adaptive size API takes dp, so pixels are divided by density and truncated; for
        // example 1080 px at density 2.75 gives 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mContext, adWidth);
    }


}
