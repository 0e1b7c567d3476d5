/*
 * Shows the current bill for the first user record of a Main_Response_Model passed in the intent
 * under "list", and from there opens either the full bill page or the bill history. onCreate fills
 * the text views and computes the after-due amount. The two buttons handled by OnViewBillClick set
 * fromclick and mOpenActivity and then request an interstitial through GoogleAds. This activity is
 * that helper's listener, so AdFailed or adClosed call beginSecondActivity, which reads fromclick
 * to choose between ViewBill_Web_Activity and CheckHistoryActivity. Before any of that, the
 * full-bill button downloads the bill URL off the UI thread to confirm it returns content.
 */
package com.alroria.wapdabill.electricitybill;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.alroria.wapdabill.electricitybill.Bill_listeners.InterstitialAdListener;
import com.alroria.wapdabill.electricitybill.DataModels.Bill_History_Model;
import com.alroria.wapdabill.electricitybill.DataModels.Main_Response_Model;
import com.alroria.wapdabill.electricitybill.HelperPack.Utils;
import com.alroria.wapdabill.electricitybill.prefs.SharePrefHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class BillDetail_Activity extends AppCompatActivity implements InterstitialAdListener {
    TextView tv_billmonth, tv_surcharges, tv_afterdudate, tv_payableduedate, tv_dudate, tv_status, tv_ref, tv_customername, tv_address, tv_conndate;
    List<Bill_History_Model> mBillhis_ResponseModel = new ArrayList<>();
    Main_Response_Model mResponseModel;
    NestedScrollView nc_view;
    private SharePrefHelper mSharePrefHelper;
    private Utils mUtils;
    /**
     * Holds the net bill plus the after-date amount. It stays 0 if either string is not an
     * integer, because the assignment never happens when a parse throws.
     */
    int afterdate = 0;
    /**
     * Set just before showAd, so navigation follows only an ad requested by this screen's buttons.
     * The ad callbacks clear it before navigating, so a second callback does nothing.
     */
    private boolean mOpenActivity = false;
    private boolean mIsBreakAd = false;
    private GoogleAds mGoogleAds;

    //0 for full bill and 1 for bill history
    private int fromclick = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail_);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mSharePrefHelper = new SharePrefHelper(this);

        if (getIntent() != null) {
            // Only entry 0 of getUserinfo() is read in this activity, so every field below and
            // beginSecondActivity need that list to be non-empty.
            mResponseModel = (Main_Response_Model) getIntent().getExtras().getSerializable("list");
        }

        nc_view = findViewById(R.id.nc_view);

        tv_payableduedate = findViewById(R.id.tv_payableduedate);
        tv_dudate = findViewById(R.id.tv_dudate);
        tv_billmonth = findViewById(R.id.tv_billmonth);
        tv_surcharges = findViewById(R.id.tv_surcharges);
        tv_afterdudate = findViewById(R.id.tv_afterdudate);
        tv_status = findViewById(R.id.tv_status);
        tv_ref = findViewById(R.id.tv_ref);
        tv_customername = findViewById(R.id.tv_customername);
        tv_address = findViewById(R.id.tv_address);
        tv_conndate = findViewById(R.id.tv_conndate);

        mUtils = new Utils(this);
        mGoogleAds = new GoogleAds(this, this);


        try {
            // For example, net bill "1500" and after-date amount "150" give 1650, which is shown
            // below as "Rs. 1650".
            afterdate = Integer.parseInt(mResponseModel.getUserinfo().get(0).getNetBill()) + Integer.parseInt(mResponseModel.getUserinfo().get(0).getBillafterDate());
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        mBillhis_ResponseModel.clear();
        // Takes the model's own history list. beginSecondActivity later passes this same list to
        // CheckHistoryActivity.
        mBillhis_ResponseModel = mResponseModel.getUserinfo().get(0).getBillhis().getBillhis();

        String mpayable = "Rs. " + mResponseModel.getUserinfo().get(0).getNetBill();
        tv_payableduedate.setText(mpayable);
        tv_dudate.setText(mResponseModel.getUserinfo().get(0).getBillDueDate());
        // Shows only the first ten characters of the bill month, so the string must have at least
        // ten characters or substring throws.
        tv_billmonth.setText(mResponseModel.getUserinfo().get(0).getBillMonth().substring(0, 10));
        // The surcharge view shows the raw after-date amount, not the sum stored in afterdate.
        tv_surcharges.setText(mResponseModel.getUserinfo().get(0).getBillafterDate());
        String mAfterDueData = "Rs. " + afterdate;
        tv_afterdudate.setText(mAfterDueData);
        tv_status.setText(mResponseModel.getUserinfo().get(0).getStatus());
        tv_ref.setText(mResponseModel.getUserinfo().get(0).getRef());
        tv_customername.setText(mResponseModel.getUserinfo().get(0).getName());
        tv_address.setText(mResponseModel.getUserinfo().get(0).getAddress());
        tv_conndate.setText(mResponseModel.getUserinfo().get(0).getConndate());
        // Moves the scroll view to the top and gives it focus after the text is filled.
        nc_view.scrollTo(0, 0);
        nc_view.requestFocus();
    }

    public void OnViewBillClick(View view) {
        switch (view.getId()) {
            case R.id.btn_viewbilldetail:
                // Fetches the full-bill URL body on a worker thread, so a slow network cannot freeze
                // the screen, and checks it back on the UI thread. An empty body, which includes a
                // swallowed IOException, shows the toast instead. Any other exception is dropped.
                new Thread() {
                    @Override
                    public void run() {
                        final String fullBill = getContents(mResponseModel.getUserinfo().get(0).getFullbill());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (fullBill.length() > 0) {
                                        // Records the target; beginSecondActivity runs from the ad callbacks.
                                        fromclick = 0;
                                        mOpenActivity = true;
                                        mGoogleAds.showAd();
                                    } else {
                                        Toast.makeText(BillDetail_Activity.this, "Sorry,the requested information is not available for\nReference Number: " + " at the moment\nPlease try again later ", Toast.LENGTH_LONG).show();
                                    }
                                } catch (Exception e) {

                                }
                            }
                        });
                    }
                }.start();
                break;
            // History needs no download. It records fromclick 1 and waits for the ad callbacks,
            // just as the full-bill path does.
            case R.id.btn_viewbillhistory:
                fromclick = 1;
                mOpenActivity = true;
                mGoogleAds.showAd();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Called only from AdFailed and adClosed. A fromclick of 0 passes the full-bill URL under
     * "billurl"; any other value passes the history list under "list", cast to Serializable, so
     * the list object must be serializable.
     */
    private void beginSecondActivity() {
        if (fromclick == 0) {
            startActivity(new Intent(this, ViewBill_Web_Activity.class).putExtra("billurl", mResponseModel.getUserinfo().get(0).getFullbill()));
        } else {
            startActivity(new Intent(this, CheckHistoryActivity.class).putExtra("list", (Serializable) mBillhis_ResponseModel));
        }
    }

    public String getContents(String url) {
        // Runs on OnViewBillClick's worker thread. permitAll lets network I/O run on it without
        // StrictMode rejecting it; the policy stays set for that thread afterwards.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        String response = "";
        try {
            URL url_ = new URL(url);
            response = convertStreamToString(url_.openConnection().getInputStream());
        } catch (IOException e) {
        }
        return response;
    }

    /**
     * Reads the stream line by line as UTF-8 and closes it in finally, even when a read fails.
     * Lines read before an IOException are still returned.
     */
    private static String convertStreamToString(InputStream is) throws UnsupportedEncodingException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    @Override
    public void adLoaded() {

    }

    /**
     * When the interstitial fails, the pending navigation runs at once. Because adLoaded does
     * nothing, an ad that does show delays navigation until adClosed.
     */
    @Override
    public void AdFailed() {
        if (mOpenActivity) {
            mOpenActivity = false;
            beginSecondActivity();
        }
    }

    @Override
    public void adClosed() {
        if (mOpenActivity) {
            mOpenActivity = false;
            beginSecondActivity();
        }
    }
}
