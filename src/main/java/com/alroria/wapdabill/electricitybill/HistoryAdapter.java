/*
 * Binds ReferenceModel rows to the history_layout item, showing each reference number. Tapping the
 * number opens FavoBill with that number and the row's company name, and tapping the remove view
 * reports the row's position to a listener set by the caller. getItemCount and binding read the
 * list passed in, not a copy, so the caller's edits to it show after a notify call.
 */
package com.alroria.wapdabill.electricitybill;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alroria.wapdabill.electricitybill.DataModels.ReferenceModel;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder > {

    private OnItemClickListner listner;
    Context context;
    List<ReferenceModel> dataList;
    ArrayList<ReferenceModel> list;
    String com;

    public HistoryAdapter(Context context, List<ReferenceModel> dataList) {
        this.context = context;
        // list is a copy taken here; later changes to the caller's list reach dataList but not
        // list.
        list = new ArrayList<>();
        this.dataList = dataList;
        list.addAll(dataList);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_layout, parent, false);
        // The holder keeps the listener that is current when it is created, so
        // setOnItemClickListner must run before holders are created to reach them; holders made
        // earlier keep the old one, which may be null.
        return new MyViewHolder(view, listner);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
       holder.ref.setText(dataList.get(position).getRef());
        com= dataList.get(position).getCompanyName();
        // Company of this row, so the click does not use the last bound row's value
        final String itemCom = com;

        // A new listener replaces the old one each time a recycled holder is bound to another row.
        holder.ref.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,FavoBill.class);
                // Sends the shown text, which is this row's getRef value.
                intent.putExtra("txtt",holder.ref.getText().toString());
                intent.putExtra("url",itemCom);
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView remove;
        TextView ref, meaning, data;
        ImageView coptxt;
        String com;
        ImageView imageView;
        public MyViewHolder(@NonNull View itemView, OnItemClickListner listner) {
            super(itemView);
            ref = itemView.findViewById(R.id.name);
            remove = itemView.findViewById(R.id.name1);

            remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listner != null) {
                        int position = getAdapterPosition();
                        // NO_POSITION arises when the holder's row was removed or the data changed
                        // before layout, so such taps are ignored.
                        if (position != RecyclerView.NO_POSITION) {
                            listner.OnItemClick(position);
                        }
                    }
                }
            });
        }
    }

    public void setOnItemClickListner(OnItemClickListner listner) {
        this.listner = listner;
    }

    public interface OnItemClickListner {
        void OnItemClick(int position);
    }

}
