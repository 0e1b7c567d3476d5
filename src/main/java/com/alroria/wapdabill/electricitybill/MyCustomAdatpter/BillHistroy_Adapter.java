/*
 * Shows bill history entries in a RecyclerView, with one single_billitem row per model holding its
 * month, reading and payment. The adapter reads the list it was given directly. Changes to that
 * list appear only after the caller notifies the adapter.
 */
package com.alroria.wapdabill.electricitybill.MyCustomAdatpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alroria.wapdabill.electricitybill.DataModels.Bill_History_Model;
import com.alroria.wapdabill.electricitybill.R;

import java.util.List;

public class BillHistroy_Adapter extends RecyclerView.Adapter<BillHistroy_Adapter.ViewHolder> {

    private final Context context;
    private List<Bill_History_Model> list;


    public BillHistroy_Adapter(Context context, List<Bill_History_Model> list) {
        this.context = context;
        this.list = list;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that its layout params apply to the inflated row.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_billitem, parent, false));


    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tv_month.setText(list.get(position).getMonthname());
        holder.tv_unites.setText(list.get(position).getReading());
        // A currency prefix is added to the payment, so a payment value of 1500 displays as R.s
        // 1500.
        holder.tv_payments.setText("R.s "+list.get(position).getPayment());
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly here.
        return list.size();
    }





    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_month;
        TextView tv_unites;
        TextView tv_payments;

        public ViewHolder(View view) {
            super(view);
            tv_month = view.findViewById(R.id.tv_month);
            tv_unites = view.findViewById(R.id.tv_unites);
            tv_payments = view.findViewById(R.id.tv_payments);


        }
    }


}
