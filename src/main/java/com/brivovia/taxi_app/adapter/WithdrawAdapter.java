package com.brivovia.taxi_app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivovia.taxi_app.R;
import com.brivovia.taxi_app.model.WithdrawPojo;

import java.util.List;

/**
 * Shows withdraw requests in a RecyclerView. It keeps the caller's list itself, not a copy, so
 * delete and restoreItem change that list and getData returns it.
 */
public class WithdrawAdapter extends RecyclerView.Adapter<WithdrawAdapter.MyViewHolder> {
    private static final int REQUEST_PHONE_CALL = 1;
    Activity activity;
    private Context context;
    private List<WithdrawPojo> albumList;
    private String currentActivity;
    private final String tab[][] = {{}};
    private final String tab1[][] = {{}};
    private String distance = "";

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView amount;

        private TextView commission;

        private TextView amount_final;
        private TextView time_paid;
        private TextView withdraw_method;
        private TextView is_paid;
        private TextView time;

        public MyViewHolder(View view) {
            super(view);

            amount = (TextView) view.findViewById(R.id.amount_withdraw_list);
            withdraw_method = (TextView) view.findViewById(R.id.withdraw_method_withdraw_list);
            is_paid = (TextView) view.findViewById(R.id.is_paid_withdraw_list);
            time = (TextView) view.findViewById(R.id.time_withdraw_list);
            time_paid = (TextView) view.findViewById(R.id.time_paid_withdraw_list);

            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            WithdrawPojo travelPojo = albumList.get(getAdapterPosition());

        }
    }


    public WithdrawAdapter(Context mContext, List<WithdrawPojo> albumList, Activity activity, String currentActivity) {
        this.context = mContext;
        this.albumList = albumList;
        this.activity = activity;
        this.currentActivity = currentActivity;

    }

    @NonNull
    @Override
    public WithdrawAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // applies its layout params.
        View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_card_withdraw_list, parent, false);
        return new WithdrawAdapter.MyViewHolder(cellView);
    }

    @Override
    public void onBindViewHolder(@NonNull WithdrawAdapter.MyViewHolder holder, int position) {
        final WithdrawPojo position1 = albumList.get(position);

        holder.amount.setText("Amount : " + position1.getAmount());
        // Only "bank", "bkash", "nagad" and "rocket" set a label. Any other value leaves the
        // recycled row's earlier text, and a null value throws.
        if (position1.getWithdraw_method().equals("bank")) {
            holder.withdraw_method.setText("Withdraw method : Bank");
        } else if (position1.getWithdraw_method().equals("bkash")) {
            holder.withdraw_method.setText("Withdraw method : bKash");
        } else if (position1.getWithdraw_method().equals("nagad")) {
            holder.withdraw_method.setText("Withdraw method : Nagad");
        } else if (position1.getWithdraw_method().equals("rocket")) {
            holder.withdraw_method.setText("Withdraw method : Rocket");
        }
        // "yes", "no" and "decline" map to Accepted, Pending and Declined. Other values keep the
        // recycled row's earlier status.
        if (position1.getIs_paid().equals("yes")) {
            holder.is_paid.setText("Status : Accepted");
        } else if (position1.getIs_paid().equals("no")) {
            holder.is_paid.setText("Status : Pending");
        } else if (position1.getIs_paid().equals("decline")) {
            holder.is_paid.setText("Status : Declined");
        }
        holder.time.setText("Request date : " + position1.getTime());
        holder.time_paid.setText("Paid date : " + position1.getTime_paid());
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }

    /**
     * position must be below the list size. notifyItemRemoved animates out just that row instead
     * of redrawing the whole list.
     */
    public void delete(int position) {
        albumList.remove(position);

        notifyItemRemoved(position);
    }

    public WithdrawPojo getRequete(int id) {
        WithdrawPojo data = null;

        for (int i = 0; i < albumList.size(); i++) {
            if (String.valueOf(id).equals(albumList.get(i).getId())) {
                data = albumList.get(i);
                break;
            }
        }

        return data;
    }

    /**
     * position may range from 0 to the list size. Passing a removed item with its old index undoes
     * delete.
     */
    public void restoreItem(WithdrawPojo item, int position) {
        albumList.add(position, item);
        notifyItemInserted(position);
    }

    public List<WithdrawPojo> getData() {
        return albumList;
    }
}
