/*
 * Lists saved favourite reference numbers from DatabaseHelper in a RecyclerView, switching to an
 * empty-state text when there are none, and lets each row's remove control delete that number. The
 * list and adapter are rebuilt from the database on every onResume, so entries added elsewhere
 * appear when the user returns. The remove listener is attached to each new adapter right after it
 * is built. A banner ad is loaded in onCreate and follows the activity's resume, pause and
 * destroy.
 */
package com.alroria.wapdabill.electricitybill;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alroria.wapdabill.electricitybill.DataModels.ReferenceModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class FavoritesActivity extends AppCompatActivity {


    private static final String TAG = "FavoritesActivity";
    HistoryAdapter historyAdapter;
    ArrayList<ReferenceModel> arrayList;
    int check;
    DatabaseHelper mydb;
    int pos;
    RecyclerView recyclerView;
    String id, jp, ref;
    int adCheck;
    private boolean mIsOther = false;
    private boolean mShowNotification = true;
    private boolean mOpenActivity = false;
    TextView emptytxt;
    private boolean isBreakAd = false;
    private AdView mAdView;
    int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites_actovity);
        mydb = new DatabaseHelper(this);
        recyclerView = findViewById(R.id.recycler_view);
        emptytxt=findViewById(R.id.empty_viewfav);

        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView=findViewById(R.id.faad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void loadDataInRecyclerView() {
        // arrayList is the same list object the adapter keeps as its data list, so removing from
        // it below changes what the adapter counts and binds.
        arrayList = mydb.getAllFavorites();
        historyAdapter = new HistoryAdapter(FavoritesActivity.this, arrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(historyAdapter);
        // A size of 0 hides the list and shows emptytxt; any size above 0 does the reverse.
        if (arrayList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptytxt.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.GONE);
            emptytxt.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadDataInRecyclerView();
        // Must follow loadDataInRecyclerView, because that call replaces historyAdapter; the
        // adapter hands this listener to each view holder when it creates it.
        historyAdapter.setOnItemClickListner(new HistoryAdapter.OnItemClickListner() {
            @Override
            public void OnItemClick(int position) {
                // position comes from the holder's adapter position, which indexes arrayList
                // because the adapter shows that very list.
                ref = arrayList.get(position).getRef();
                id = arrayList.get(position).getId();

                // The row is deleted by its reference number. The list only changes if the database
                // reports success, so a failed delete leaves the row shown.
                if (mydb.deleteNumber(ref)) {
                    arrayList.remove(position);
                    Toast.makeText(FavoritesActivity.this, "Removed", Toast.LENGTH_LONG).show();
                    historyAdapter.notifyDataSetChanged();
                }
                // Repeats the empty-state check so that removing the last row, e.g. going from 1
                // entry to 0, switches to emptytxt without a reload.
                if (arrayList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptytxt.setVisibility(View.GONE);
                }else {
                    recyclerView.setVisibility(View.GONE);
                    emptytxt.setVisibility(View.VISIBLE);

                }
            }

        });

        mAdView.resume();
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

}
