/*
 * Lists the bill-history entries passed in the intent under "list", as BillDetail_Activity sends
 * them. They appear in a vertical RecyclerView backed by BillHistroy_Adapter, with nested
 * scrolling and focus turned off for the list.
 */
package com.alroria.wapdabill.electricitybill;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alroria.wapdabill.electricitybill.DataModels.Bill_History_Model;
import com.alroria.wapdabill.electricitybill.MyCustomAdatpter.BillHistroy_Adapter;

import java.util.ArrayList;
import java.util.List;

public class CheckHistoryActivity extends AppCompatActivity {
    RecyclerView mRecyclerView;
    LinearLayoutManager linearVertical;
    BillHistroy_Adapter mBillHistroy_Adapter;
    List<Bill_History_Model> mBillhis_ResponseModel = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_history);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getIntent() != null) {
            // This is an unchecked cast, so the extra must be a List of Bill_History_Model. If the
            // extras lack "list", getSerializable returns null, which replaces the empty list
            // created above and is then handed to the adapter.
            mBillhis_ResponseModel = (List<Bill_History_Model>) getIntent().getExtras().getSerializable("list");
        }
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        linearVertical = new LinearLayoutManager(CheckHistoryActivity.this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearVertical);
        mBillHistroy_Adapter = new BillHistroy_Adapter(this, mBillhis_ResponseModel);
        mRecyclerView.setAdapter(mBillHistroy_Adapter);
        // The adapter already receives the list in its constructor; this call asks it to redraw
        // with that list.
        mBillHistroy_Adapter.notifyDataSetChanged();

        // Nested scrolling is turned off again here through ViewCompat, repeating the call made
        // above.
        ViewCompat.setNestedScrollingEnabled(mRecyclerView, false);
        mRecyclerView.setFocusable(false);
    }

}
