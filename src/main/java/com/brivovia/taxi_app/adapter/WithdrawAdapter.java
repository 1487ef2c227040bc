/*
 * Shows withdrawal requests in a RecyclerView, one card per item, turning stored method and status
 * codes into readable labels. The adapter keeps the list passed to its constructor and edits it
 * directly. delete and restoreItem change that list and notify the view so only the affected row
 * updates, and getData hands back the same list. Each row is inflated from the card layout, its
 * text views are found once in the holder, then filled in onBindViewHolder by position.
 */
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

public class WithdrawAdapter extends RecyclerView.Adapter<WithdrawAdapter.MyViewHolder> {
    private static final int REQUEST_PHONE_CALL = 1;
    Activity activity;
    private Context context;
    private List<WithdrawPojo> withdrawList;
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

            // Only these five views are looked up; the holder keeps them so binding need not
            // search the layout again.
            amount = view.findViewById(R.id.amount_withdraw_list);
            withdraw_method = view.findViewById(R.id.withdraw_method_withdraw_list);
            is_paid = view.findViewById(R.id.is_paid_withdraw_list);
            time = view.findViewById(R.id.time_withdraw_list);
            time_paid = view.findViewById(R.id.time_paid_withdraw_list);

            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            WithdrawPojo withdrawPojo = withdrawList.get(getAdapterPosition());

        }
    }


    public WithdrawAdapter(Context mContext, List<WithdrawPojo> withdrawList, Activity activity, String currentActivity) {
        this.context = mContext;
        this.withdrawList = withdrawList;
        this.activity = activity;
        this.currentActivity = currentActivity;

    }

    @NonNull
    @Override
    public WithdrawAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's params apply.
        View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_card_withdraw_list, parent, false);
        return new WithdrawAdapter.MyViewHolder(cellView);
    }

    @Override
    public void onBindViewHolder(@NonNull WithdrawAdapter.MyViewHolder holder, int position) {
        final WithdrawPojo withdraw = withdrawList.get(position);

        holder.amount.setText("Amount : " + withdraw.getAmount());
        // getWithdraw_method must not be null, since equals is called on it; any value other than
        // the four codes leaves the label's text as it was.
        if (withdraw.getWithdraw_method().equals("bank")) {
            holder.withdraw_method.setText("Withdraw method : Bank");
        } else if (withdraw.getWithdraw_method().equals("bkash")) {
            holder.withdraw_method.setText("Withdraw method : bKash");
        } else if (withdraw.getWithdraw_method().equals("nagad")) {
            holder.withdraw_method.setText("Withdraw method : Nagad");
        } else if (withdraw.getWithdraw_method().equals("rocket")) {
            holder.withdraw_method.setText("Withdraw method : Rocket");
        }
        // Maps yes to Accepted, no to Pending and decline to Declined; other values leave the
        // label unchanged, and a null status throws.
        if (withdraw.getIs_paid().equals("yes")) {
            holder.is_paid.setText("Status : Accepted");
        } else if (withdraw.getIs_paid().equals("no")) {
            holder.is_paid.setText("Status : Pending");
        } else if (withdraw.getIs_paid().equals("decline")) {
            holder.is_paid.setText("Status : Declined");
        }
        holder.time.setText("Request date : " + withdraw.getTime());
        holder.time_paid.setText("Paid date : " + withdraw.getTime_paid());
    }

    @Override
    public int getItemCount() {
        return withdrawList.size();
    }

    public void delete(int position) {
        // position must lie within the list or remove throws; the notification follows the removal
        // so the rows below shift up.
        withdrawList.remove(position);

        notifyItemRemoved(position);
    }

    /**
     * Linear search by id: the int is turned to text and compared with each item's string id, so
     * 42 matches "42" but not "042"; returns the first match, or null if none.
     */
    public WithdrawPojo getRequete(int id) {
        WithdrawPojo data = null;

        for (int i = 0; i < withdrawList.size(); i++) {
            if (String.valueOf(id).equals(withdrawList.get(i).getId())) {
                data = withdrawList.get(i);
                break;
            }
        }

        return data;
    }

    public void restoreItem(WithdrawPojo item, int position) {
        // position may equal the list size to append; beyond that add throws.
        withdrawList.add(position, item);
        notifyItemInserted(position);
    }

    public List<WithdrawPojo> getData() {
        // Returns the adapter's own list, so edits made through it skip the change notifications.
        return withdrawList;
    }
}
