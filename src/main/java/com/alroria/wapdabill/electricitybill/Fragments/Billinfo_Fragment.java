/*
 * Fills a bill summary screen from the Main_Response_Model the hosting activity received as the
 * "list" intent extra, reading only the first userinfo entry. It looks up the views first, then
 * parses the net bill and the billafterDate value and sums them into afterdate. Finally it sets
 * each TextView from the model, passing the due date and bill month through Utils helpers.
 * BillHistory_Fragment reads the same extra, so both fragments show one shared response.
 */
package com.alroria.wapdabill.electricitybill.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alroria.wapdabill.electricitybill.DataModels.Bill_History_Model;
import com.alroria.wapdabill.electricitybill.DataModels.Main_Response_Model;
import com.alroria.wapdabill.electricitybill.HelperPack.Utils;
import com.alroria.wapdabill.electricitybill.R;
import com.alroria.wapdabill.electricitybill.prefs.SharePrefHelper;

import java.util.ArrayList;
import java.util.List;

public class Billinfo_Fragment extends Fragment {
    Main_Response_Model mResponseModel;
    List<Bill_History_Model> mBillhis_ResponseModel = new ArrayList<>();
    TextView tv_payableduedate, tv_dudate, tv_billmonth, tv_surcharges, tv_afterdudate, tv_status, tv_ref, tv_customername, tv_address, tv_conndate;
    private Utils mUtils;
    /**
     * Amount shown as payable after the due date. It stays 0 if either string in the try block
     * fails to parse.
     */
    int afterdate =0;
    SharePrefHelper sharePrefHelper;

    public Billinfo_Fragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_billinfo_, container, false);
        sharePrefHelper = new SharePrefHelper(getActivity());
        if (getActivity().getIntent() != null) {
            // The extras must hold a Main_Response_Model under "list" with at least one userinfo
            // entry whose billhis is set. The calls below dereference each of these without
            // checks.
            mResponseModel = (Main_Response_Model) getActivity().getIntent().getExtras().getSerializable("list");

        }
        tv_payableduedate = view.findViewById(R.id.tv_payableduedate);
        tv_dudate = view.findViewById(R.id.tv_dudate);
        tv_billmonth = view.findViewById(R.id.tv_billmonth);
        tv_surcharges = view.findViewById(R.id.tv_surcharges);
        tv_afterdudate = view.findViewById(R.id.tv_afterdudate);
        tv_status = view.findViewById(R.id.tv_status);
        tv_ref = view.findViewById(R.id.tv_ref);
        tv_customername = view.findViewById(R.id.tv_customername);
        tv_address = view.findViewById(R.id.tv_address);
        tv_conndate = view.findViewById(R.id.tv_conndate);
        mUtils = new Utils(getActivity());

        // Both strings must be whole numbers for Integer.parseInt. For example, netBill "1500" and
        // billafterDate "150" give afterdate 1650. A value like "1500.50" throws, is caught below,
        // and leaves afterdate at 0.
        try{
            int netBill = Integer.parseInt(mResponseModel.getUserinfo().get(0).getNetBill());
            int billdue = Integer.parseInt(mResponseModel.getUserinfo().get(0).getBillafterDate());
            afterdate = netBill+billdue;}
        catch (Exception e){
            e.fillInStackTrace();
        }

        mBillhis_ResponseModel.clear();
        mBillhis_ResponseModel = mResponseModel.getUserinfo().get(0).getBillhis().getBillhis();
        // The net bill is shown as the server sent it, with only a "Rs. " prefix added.
        tv_payableduedate.setText("Rs. "+mResponseModel.getUserinfo().get(0).getNetBill());
        String da = mResponseModel.getUserinfo().get(0).getBillDueDate();
        da.split("T");
        // The raw billDueDate string is passed to Utils.formatdate, and the result is shown as the
        // due date.
        String finaldatetime = Utils.formatdate(da);


        tv_dudate.setText(finaldatetime);
        String b =  mResponseModel.getUserinfo().get(0).getBillMonth();
        // The raw billMonth string goes through Utils.getMonthFromDate before display.
        String bmonth = Utils.getMonthFromDate(b);
        tv_billmonth.setText(bmonth);
        // The surcharge view shows billafterDate as given, the same value added into afterdate
        // above.
        tv_surcharges.setText(mResponseModel.getUserinfo().get(0).getBillafterDate());
        // Shows the sum from the try block, or "Rs. 0" after a parse failure.
        tv_afterdudate.setText("Rs. "+afterdate);
        tv_status.setText(mResponseModel.getUserinfo().get(0).getStatus());
        tv_ref.setText(mResponseModel.getUserinfo().get(0).getRef());
        tv_customername.setText(mResponseModel.getUserinfo().get(0).getName());
        tv_address.setText(mResponseModel.getUserinfo().get(0).getAddress());
        tv_conndate.setText(mResponseModel.getUserinfo().get(0).getConndate());


        return view;
    }


}
