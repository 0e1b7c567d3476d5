/*
 * Serves as the home screen: onCreate binds the menu cards, starts a banner ad and slides the
 * cards in, and OnIndexMenuClick sends each menu button to a screen, a link, a share chooser or
 * the bill lookup dialog. The dialog saves the typed reference number and asks ApiRequests for the
 * bill, which answers through onSuccess or onError. A found bill sets showInterstitialAd and shows
 * the interstitial; the first of adClosed or AdFailed to run clears the flag and opens
 * BillDetailsActivity with the parsed model. onResume, onPause and onDestroy forward to mAdView,
 * which onCreate assigns.
 */
package com.alroria.wapdabill.electricitybill;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.alroria.wapdabill.electricitybill.Bill_listeners.InterstitialAdListener;
import com.alroria.wapdabill.electricitybill.Bill_listeners.ResponseListener;
import com.alroria.wapdabill.electricitybill.DataModels.Main_Response_Model;
import com.alroria.wapdabill.electricitybill.HelperPack.Utils;
import com.alroria.wapdabill.electricitybill.prefs.SharePrefHelper;
import com.alroria.wapdabill.electricitybill.retrofit_Internet.ApiRequests;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class Main_Activity extends AppCompatActivity implements ResponseListener, InterstitialAdListener {
    private static final String TAG = "Main_Activity";

    Intent intent;
    protected GoogleAds mGoogleAds;
    private SharePrefHelper mSharePrefHelper;
    Utils mUtils;
    private EditText edt_billnumber;
    TextInputLayout input_layout_billnumber;
    /**
     * Last parsed lookup reply; onSuccess assigns it before setting showInterstitialAd, so
     * beginActivity never runs before it is set.
     */
    private Main_Response_Model homeResponseModel;
    CardView onBillCheckclick;
    private boolean isBreakAd = false;
    private boolean mOpenActivity = false;
    private boolean isNetworkConnected = false;
    /**
     * True only between a found bill and the first ad callback, so ad events that follow no lookup
     * never open the detail screen.
     */
    private boolean showInterstitialAd = false;
    String str_action;
    Dialog dialog;
    Dialog DialogRateus;
    TextView btn_no, btn_rate;

    //Banner AD Code
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_index);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mSharePrefHelper = new SharePrefHelper(Main_Activity.this);
        mUtils = new Utils(Main_Activity.this);
        mGoogleAds = new GoogleAds(this, this);
        cv_billview = findViewById(R.id.card_billview);
        card_billcalculator = findViewById(R.id.card_billcal);
        card_share = findViewById(R.id.card_share);
        card_moreapps = findViewById(R.id.card_moreapps);
        card_privacy = findViewById(R.id.card_privacy);


        //Banner AD Start
// Log the Mobile Ads SDK version.
        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The listener is empty and the banner request below is made at once, without waiting for
        // initialisation to finish.
        MobileAds.initialize(Main_Activity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.maintad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
//Banner AD END

// Animation code START...........................
        TranslateAnimation slideUpAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f, // fromX
                Animation.ABSOLUTE, 0.0f,  // toX
                Animation.ABSOLUTE, 1500.0f, // fromY
                Animation.ABSOLUTE, 0.0f   // toY
        );
        slideUpAnimation.setDuration(1500L); // duration in ms. Optional.
        slideUpAnimation.setRepeatCount(0); // play once
        // fillAfter keeps the card at its end position once the animation stops.
        slideUpAnimation.setFillAfter(true);
        cv_billview.startAnimation(slideUpAnimation);
        // The same animation object drives both cards, so they rise together.
        card_privacy.startAnimation(slideUpAnimation);

        // RELATIVE_TO_SELF scales by the card's own width: a 300 px wide card starts 330 px to the
        // right and slides in.
        TranslateAnimation right_Animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.1f, // fromX
                Animation.RELATIVE_TO_SELF, 0.0f, // toX
                Animation.RELATIVE_TO_SELF, 0.0f, // fromY
                Animation.RELATIVE_TO_SELF, 0.0f  // toY
        );
        right_Animation.setInterpolator(new AccelerateDecelerateInterpolator());
        right_Animation.setFillAfter(true);
        right_Animation.setDuration(1500L);
        card_share.startAnimation(right_Animation);

        // Starts 600 px above its place; RELATIVE_TO_PARENT 0 ends at no offset, so the card drops
        // in over 2100 ms and slows near the end.
        final TranslateAnimation down_Animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, // fromX
                Animation.RELATIVE_TO_PARENT, 0.0f,  // toX
                Animation.ABSOLUTE, -600.0f, // fromY
                Animation.RELATIVE_TO_PARENT, 0.0f   // toY
        );
        down_Animation.setDuration(2100L);
        down_Animation.setInterpolator(new DecelerateInterpolator());
        down_Animation.setFillAfter(true);
        card_moreapps.startAnimation(down_Animation);
// Animation code END.........................


    }

    CardView cv_billview, card_share, card_moreapps, card_privacy, card_billcalculator, card_tips;

    /**
     * The model goes under the extra key "list".
     */
    private void beginActivity() {
        startActivity(new Intent(Main_Activity.this, BillDetailsActivity.class)
                .putExtra("list", homeResponseModel));
    }

    @Override
    public void onSuccess(JsonObject jsonObject, String action) {
        str_action = action;

        homeResponseModel = new GsonBuilder().create().fromJson(jsonObject, Main_Response_Model.class);
        // A reply whose getIsavailble is false counts as not found and only shows a toast.
        if (!homeResponseModel.getIsavailble()) {
            mUtils.showToast(Main_Activity.this, "Sorry invalid reference number");
        } else {
            // BillDetailsActivity opens from adClosed or AdFailed, after the interstitial.
            showInterstitialAdd();
        }
        // Runs in both branches, after showAd has been called for a found bill.
        mUtils.hideLoading();
    }

    private void showInterstitialAdd() {
        // The flag is set before showAd, so an ad callback raised during that call still sees it.
        showInterstitialAd = true;
        mGoogleAds.showAd();
    }

    @Override
    public void adLoaded() {
    }

    /**
     * A failed ad still opens the detail screen, so a lookup result is never lost to a missing ad.
     */
    @Override
    public void AdFailed() {
        if (showInterstitialAd) {
            showInterstitialAd = false;
            beginActivity();
        }
    }

    @Override
    public void adClosed() {
        if (showInterstitialAd) {
            showInterstitialAd = false;
            beginActivity();
        }
    }

    @Override
    public void onError(String message) {
        mUtils.hideLoading();
        mUtils.showToast(Main_Activity.this, message);
    }

    public void loadHomeData(String url, String action) {
        // A new ApiRequests per call, with this activity as both context and listener; the action
        // string comes back to onSuccess unchanged.
        ApiRequests mApiRequests = new ApiRequests(Main_Activity.this, Main_Activity.this);
        mApiRequests.getApiRequestMethod(url, action);
    }

    /**
     * Builds a new Dialog on every call and rebinds the input fields to its views, so the click
     * listener always reads the latest dialog.
     */
    public void dialogbox() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.customdialog);
        // The transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        edt_billnumber = dialog.findViewById(R.id.edt_billnumber);
        input_layout_billnumber = dialog.findViewById(R.id.input_layout_billnumber);
        onBillCheckclick = dialog.findViewById(R.id.onBillCheckclick);
        try {
            // Shows the last saved reference number; any exception while reading it is ignored and
            // the field stays empty.
            edt_billnumber.setText(mSharePrefHelper.getBillid());
        } catch (Exception ex) {
        }

        onBillCheckclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a truly empty field is rejected; a single space passes and is sent encoded
                // as "%20".
                if (edt_billnumber.getText().toString().isEmpty()) {
                    input_layout_billnumber.setErrorEnabled(true);
                    input_layout_billnumber.setError("Enter your bill Reference Number");
                } else {
                    mSharePrefHelper.setBillid(edt_billnumber.getText().toString());
                    str_action = "viewbill";
                    // Without a connection only a toast is shown and no request is made, so the
                    // typed number is saved but not looked up.
                    if (mUtils.isWifi(Main_Activity.this)) {
                        mUtils.showLoading();
                        loadHomeData("http://bills.example/wapdaapi/billapi.php?searchby=" + Uri.encode(mSharePrefHelper.getBillid()), "viewbill");
                    } else {
                        mUtils.showToast(Main_Activity.this, "Check you internet connection");
                    }
                }
            }
        });

        dialog.show();
    }

    public void OnIndexMenuClick(View view) {
        // Each case starts one target; ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.btn_billchecking:
                startActivity(new Intent(this, AllSitesActivity.class));

                break;
            case R.id.btn_billlookup:
                dialogbox();

                break;
            case R.id.btn_reflookup:
                startActivity(new Intent(this, List_ofRef_Activity.class));

                break;
            case R.id.btn_calculatordetails:
                startActivity(new Intent(this, CalculatorDetailsActivity.class));

                break;
            case R.id.btn_billcalculator:
                startActivity(new Intent(this, BillCalculatorActivity.class));

                break;
            case R.id.btn_energytips:
                startActivity(new Intent(this, EnergySavingActivity.class));

                break;

            case R.id.btn_pravcy:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://privacy-policy.example/")));
                break;
            case R.id.btn_moreapps:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")));

                break;

            case R.id.btn_sharewith:
                // The store link is built from getPackageName, so it follows the installed package
                // id.
                String shareMsg = "I just found this beautiful  App " + getResources().getString(R.string.app_name) + " on Play Store- Download Free Now" + "\n" + " https://play.google.com/store/apps/details?id=" + getPackageName();

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, shareMsg);
                startActivity(Intent.createChooser(intent, "Share via"));

                break;


        }


    }


    public void Rateus() {
        try {
            // The market scheme opens the store app; if no app handles it,
            // ActivityNotFoundException switches to the web store page.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the screen by itself; only the dialog's No
        // button finishes it.
        DialogRate();
    }

    public void DialogRate() {
        // A fresh dialog is built on each Back press.
        DialogRateus = new Dialog(this);
        DialogRateus.setContentView(R.layout.custom_rateus);
        DialogRateus.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        btn_no = DialogRateus.findViewById(R.id.btn_no);
        btn_rate = DialogRateus.findViewById(R.id.btn_rate);

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only this activity.
                finish();
            }
        });

        btn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the store page and leaves the dialog on screen.
                Rateus();
            }
        });


        DialogRateus.show();
    }


    /** Called before the activity is destroyed. */
    @Override
    protected void onDestroy() {
        // Destroy the AdView.
        mAdView.destroy();
        // mAdView is assigned in onCreate, so these forwards rely on onCreate having run.
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Resume the AdView.
        mAdView.resume();
        super.onResume();
    }
    @Override
    public void onPause() {
        // Pause the AdView.
        mAdView.pause();
        super.onPause();
    }


}
