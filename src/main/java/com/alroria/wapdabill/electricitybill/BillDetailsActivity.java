/*
 * Shows bill details in two tabs, with Bill Info and History fragments in a ViewPager, for the
 * Main_Response_Model passed in the intent under "list", and offers a duplicate-bill link. Tapping
 * the link when mUtils.isWifi returns true sets showInterstitialAd and asks GoogleAds for an
 * interstitial; otherwise a toast is shown. This activity is the ad listener, so AdFailed or
 * adClosed then open ViewBill_Web_Activity with the first user record's full-bill URL.
 */
package com.alroria.wapdabill.electricitybill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.alroria.wapdabill.electricitybill.Bill_listeners.InterstitialAdListener;
import com.alroria.wapdabill.electricitybill.DataModels.Main_Response_Model;
import com.alroria.wapdabill.electricitybill.Fragments.BillHistory_Fragment;
import com.alroria.wapdabill.electricitybill.Fragments.Billinfo_Fragment;
import com.alroria.wapdabill.electricitybill.HelperPack.Utils;
import com.alroria.wapdabill.electricitybill.MyCustomAdatpter.ViewPagerAdapter;
import com.alroria.wapdabill.electricitybill.prefs.SharePrefHelper;
import com.google.android.material.tabs.TabLayout;

public class BillDetailsActivity extends AppCompatActivity implements InterstitialAdListener {
    ViewPager viewPager;
    TabLayout tabLayout;
    ViewPagerAdapter adapter;
    TextView duplicate_bill_tv;
    Utils mUtils;
    Main_Response_Model mResponseModel;
    Toolbar mToolbar;
    private boolean isNetworkConnected = false;
    private boolean showInterstitialAd = false;
    private SharePrefHelper mSharePrefHelper;
    private boolean isBreakAd = false;
    private GoogleAds mGoogleAds;

    private int[] tabIcons = {
            R.drawable.ic_billinfo,
            R.drawable.ic_billhistory
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_details);

        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        mToolbar = findViewById(R.id.toolBar);
        duplicate_bill_tv = findViewById(R.id.duplicate_bill_tv);

        // The extras must hold a "list" entry. Within this class the model is read only by
        // beginActivity.
        mResponseModel = (Main_Response_Model) getIntent().getExtras().getSerializable("list");
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // Clears the title so the toolbar shows just the back icon, whose click calls
            // onBackPressed.
            getSupportActionBar().setTitle(null);
            mToolbar.setNavigationIcon(R.drawable.ic_arrowback);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }

        mUtils = new Utils(this);
        mGoogleAds = new GoogleAds(this, this);

        // setupWithViewPager creates one tab per adapter page, and setupTabIcons then uses tabs 0
        // and 1 directly. This order must stay, and the adapter must keep at least two pages.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();

        mSharePrefHelper = new SharePrefHelper(this);
    }

    /**
     * Handles clicks on the duplicate-bill view; any other view id does nothing.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.duplicate_bill_tv:
                if (mUtils.isWifi(this)) {
                    showInterstitialAdd();
                } else {
                    mUtils.showToast(this, "Check you internet connection");
                }
                break;
        }
    }

    private void showInterstitialAdd() {
        // The bill opens from AdFailed or adClosed, after the interstitial.
        showInterstitialAd = true;
        mGoogleAds.showAd();
    }

    /**
     * Passes the first user record's full-bill URL under "billurl". It is reached only through the
     * ad callbacks.
     */
    public void beginActivity() {
        startActivity(new Intent(this, ViewBill_Web_Activity.class).putExtra("billurl", mResponseModel.getUserinfo().get(0).getFullbill()));
    }

    private void setupTabIcons() {
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order in which pages are added fixes the tab order, so page 0 gets ic_billinfo and
        // page 1 gets ic_billhistory in setupTabIcons.
        adapter.addFrag(new Billinfo_Fragment(), "Bill Info");
        adapter.addFrag(new BillHistory_Fragment(), "History");
        viewPager.setAdapter(adapter);

        // Every method of this listener is empty, so page changes have no side effects here.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void adLoaded() {

    }

    @Override
    public void AdFailed() {
        // The flag is cleared before navigating, so only one callback per request opens the bill.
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
}
