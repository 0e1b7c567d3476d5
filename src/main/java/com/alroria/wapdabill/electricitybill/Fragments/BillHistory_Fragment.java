/*
 * Shows the first user's monthly bill history as a vertical list, taken from the
 * Main_Response_Model the hosting activity carries as the "list" intent extra. onCreateView
 * inflates the layout and reads userinfo[0].billhis.billhis out of the model. It then hands that
 * list to BillHistroy_Adapter on a RecyclerView that does not scroll on its own.
 */
package com.alroria.wapdabill.electricitybill.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alroria.wapdabill.electricitybill.DataModels.Bill_History_Model;
import com.alroria.wapdabill.electricitybill.DataModels.Main_Response_Model;
import com.alroria.wapdabill.electricitybill.MyCustomAdatpter.BillHistroy_Adapter;
import com.alroria.wapdabill.electricitybill.R;

import java.util.ArrayList;
import java.util.List;

public class BillHistory_Fragment extends Fragment {
    RecyclerView mRecyclerView;
    Main_Response_Model mResponseModel;
    List<Bill_History_Model> mBillhis_ResponseModel = new ArrayList<>();
    BillHistroy_Adapter mBillHistroy_Adapter;
    LinearLayoutManager linearVertical;

    public BillHistory_Fragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bill_history_, container, false);
        // Needs intent extras holding a Main_Response_Model under "list" whose first userinfo
        // entry has billhis set. Any missing link throws here or on the next line.
        mResponseModel = (Main_Response_Model) getActivity().getIntent().getExtras().getSerializable("list");
        mBillhis_ResponseModel.clear();
        // The adapter receives the model's own list object, because getBillhis returns the field
        // itself.
        mBillhis_ResponseModel = mResponseModel.getUserinfo().get(0).getBillhis().getBillhis();

        mRecyclerView = view.findViewById(R.id.recycler_view);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter contents change.
        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list does not pass scroll events up to a scrolling
        // parent.
        mRecyclerView.setNestedScrollingEnabled(false);



        linearVertical = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearVertical);
        mBillHistroy_Adapter = new BillHistroy_Adapter(getActivity(), mBillhis_ResponseModel);
        mRecyclerView.setAdapter(mBillHistroy_Adapter);
        mBillHistroy_Adapter.notifyDataSetChanged();
        ViewCompat.setNestedScrollingEnabled(mRecyclerView, false);

        // Keeps the list from taking focus.
        mRecyclerView.setFocusable(false);

        return view;
    }


}
