/*
 * Shows eight cards, each leading to `BilInput` with its own pair of extras. A click stores the
 * card's number in `check`, then shows the preloaded interstitial if there is one, or else calls
 * `openActivity` at once. When an ad is shown, `openActivity` only runs later from the full-screen
 * callback, which reads `check` then, so `check` has to be set before `show`. That callback also
 * clears the used ad and starts loading the next one. The banner view follows the activity's
 * resume, pause and destroy.
 */
package com.alroria.wapdabill.electricitybill;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AllSitesActivity extends AppCompatActivity {
    private static final String TAG = "AllSitesActivity";

    CardView iscoCardView, mepcoCardView, pescoCardView, gepcoCardView, qesscoCardView, fescoCardView, hesscoCardView, sepcoCardView;

    /**
     * `check` holds the chosen card, 1 to 8; any other value makes `openActivity` start nothing.
     */
    int check = 0, adCheck = 0;
    /**
     * Null until a load succeeds and set back to null once an ad is dismissed or fails to show, so
     * each loaded ad is shown at most once.
     */
    private InterstitialAd interstitialAd;
    private AdView mAdView;
    private boolean isBreakAd = false, mOpenActivity = false;
    protected GoogleAds mGoogleAds;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_sites);
        // Log the Mobile Ads SDK version.
        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The load is asynchronous, so clicks made before it finishes skip the ad and open
        // `BilInput` directly.
        loadInterstitialAd();
        mAdView = findViewById(R.id.mtad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        iscoCardView = findViewById(R.id.iesco);
        mepcoCardView = findViewById(R.id.mepco);
        pescoCardView = findViewById(R.id.pesco);
        gepcoCardView = findViewById(R.id.gepco);
        qesscoCardView = findViewById(R.id.qesco);
        fescoCardView = findViewById(R.id.fesco);
        hesscoCardView = findViewById(R.id.hesco);
        sepcoCardView = findViewById(R.id.sepco);
        iscoCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before `show` because the dismissal callback reads it to pick the target
                // after the ad closes.
                check = 1;
                if (interstitialAd != null) {
                    interstitialAd.show(AllSitesActivity.this);
                } else {
                    check = 1;
                    openActivity();
                }
            }
        });
        mepcoCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 2;
                if (interstitialAd != null) {
                    interstitialAd.show(AllSitesActivity.this);
                } else {
                    check = 2;
                    openActivity();
                }
            }
        });
        pescoCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 3;
                if (interstitialAd != null) {
                    interstitialAd.show(AllSitesActivity.this);
                } else {
                    check = 3;
                    openActivity();
                }
            }
        });
        gepcoCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 4;
                if (interstitialAd != null) {
                    interstitialAd.show(AllSitesActivity.this);
                } else {
                    check = 4;
                    openActivity();
                }
            }
        });
        qesscoCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 5;
                if (interstitialAd != null) {
                    interstitialAd.show(AllSitesActivity.this);
                } else {
                    check = 5;
                    openActivity();
                }
            }
        });
        fescoCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 6;
                if (interstitialAd != null) {
                    interstitialAd.show(AllSitesActivity.this);
                } else {
                    check = 6;
                    openActivity();
                }
            }
        });
        hesscoCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 7;
                if (interstitialAd != null) {
                    interstitialAd.show(AllSitesActivity.this);
                } else {
                    check = 7;
                    openActivity();
                }
            }
        });
        sepcoCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check = 8;
                if (interstitialAd != null) {
                    interstitialAd.show(AllSitesActivity.this);
                } else {
                    check = 8;
                    openActivity();
                }
            }
        });
    }

    @Override
    public void onResume() {
        // The banner's resume is forwarded before the superclass call, and pause and destroy below
        // follow the same pattern.
        mAdView.resume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mAdView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mAdView.destroy();
        super.onDestroy();
    }

    /**
     * Maps `check` to the target extras: "url" is the key `BilInput` uses for its saved preference
     * and as the page to open, and "bil" is the number it shows first. For example, `check` 3
     * sends "pescobill" with its number, while a value of 0 starts no activity.
     */
    public void openActivity() {
        if (check == 1) {
            startActivity(new Intent(AllSitesActivity.this, BilInput.class).putExtra("url", "iescobill").putExtra("bil", "13141131538700"));
        } else if (check == 2) {
            startActivity(new Intent(AllSitesActivity.this, BilInput.class).putExtra("url", "mepcobill").putExtra("bil", "16152620632803"));
        } else if (check == 3) {
            startActivity(new Intent(AllSitesActivity.this, BilInput.class).putExtra("url", "pescobill").putExtra("bil", "19266630972800"));
        } else if (check == 4) {
            startActivity(new Intent(AllSitesActivity.this, BilInput.class).putExtra("url", "gepcobill").putExtra("bil", "14122460155800"));
        } else if (check == 5) {
            startActivity(new Intent(AllSitesActivity.this, BilInput.class).putExtra("url", "qescobill").putExtra("bil", "06481350459600"));
        } else if (check == 6) {
            startActivity(new Intent(AllSitesActivity.this, BilInput.class).putExtra("url", "fescobill").putExtra("bil", "19134281899200"));
        } else if (check == 7) {
            startActivity(new Intent(AllSitesActivity.this, BilInput.class).putExtra("url", "hescobill").putExtra("bil", "02372210003705"));
        } else if (check == 8) {
            startActivity(new Intent(AllSitesActivity.this, BilInput.class).putExtra("url", "sepcobill").putExtra("bil", "14381150832707"));
        }
    }


    void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from a string resource, and the result arrives later through the
        // callback, which can run after cards have already been clicked.
        InterstitialAd.load(this, getString(R.string.appintertestest), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd loadedAd) {
                // The interstitialAd reference will be null until
                // an ad is loaded.
                interstitialAd = loadedAd;
                Log.i(TAG, "onAdLoaded");


                // The callback is attached to each newly loaded ad, so every ad hands control back
                // to `openActivity` when it closes.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Cleared so the next click does not try to show an ad that has already
                        // been used, until the reload started below succeeds.
                        interstitialAd = null;
                        Log.d("TAG", "The ad was dismissed.");
                        loadInterstitialAd();
                        // The user reaches the card they picked only after the ad has closed.
                        openActivity();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // As on dismissal: the next ad starts loading and the chosen target opens.
                        interstitialAd = null;

                        Log.d("TAG", "The ad failed to show.");
                        loadInterstitialAd();
                        openActivity();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                    }

                });

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                // Nothing in this callback reloads, so after a failure every card opens `BilInput`
                // directly until the activity is created again.
                interstitialAd = null;
            }
        });
    }

}
