/*
 * Renders reward-history rows in a RecyclerView from HISTORY_DATA, the list held by the
 * HistoryRewardFragment that getInstance() returns. The adapter stores no entries itself, so
 * getItemCount and every bind read that shared list at the moment they run. onBindViewHolder puts
 * each entry into one of three states: expired, redeemed or active. Only active rows get a click
 * listener, which calls back into the fragment. The two date helpers turn millisecond timestamps
 * into display text.
 */
package com.mobile.ubrand.view.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.fragment.HistoryRewardFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class HistoryRewardAdapter extends RecyclerView.Adapter<HistoryRewardAdapter.ViewHolder> {

    private final Activity activity;


    public HistoryRewardAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent. The returned row becomes the holder's
        // itemView, and ButterKnife binds its children.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_history_reward, null);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Set before the branch, so a recycled holder never keeps a status from an earlier entry.
        holder.textViewStatus.setText("Earned");
        // A null reward shows as an empty string rather than being passed to setText.
        holder.textViewTitle.setText(HistoryRewardFragment.getInstance().HISTORY_DATA.get(position).getReward() != null ?
                HistoryRewardFragment.getInstance().HISTORY_DATA.get(position).getReward() : "");
        holder.textViewExpires.setText(HistoryRewardFragment.getInstance().HISTORY_DATA.get(position).getExpiry() != null ?
                getDateExpiry(HistoryRewardFragment.getInstance().HISTORY_DATA.get(position).getExpiry()) : "");
        // The created value is turned into text with String.valueOf and then parsed as a long
        // before formatting. A value of 1500000000000 yields that same long for getDate. A
        // non-numeric value makes parseLong throw NumberFormatException.
        holder.textViewDate.setText(HistoryRewardFragment.getInstance().HISTORY_DATA.get(position).getCreated() != null ?
                getDate(Long.parseLong(String.valueOf(HistoryRewardFragment.getInstance().HISTORY_DATA.get(position).getCreated()))) : "");
        holder.icon.setBackgroundResource(R.drawable.icon_gift);
        holder.textViewAppName.setText(HistoryRewardFragment.getInstance().HISTORY_DATA.get(position).getLocation());
        // Removes any listener left from a previous binding. Only the active branch below sets a
        // new one, so expired and redeemed rows do not react to taps on content.
        holder.content.setOnClickListener(null);
        // Expired is tested before redeemed, so an entry flagged as both is shown as Expired, with
        // its expiry date.
        if (HistoryRewardFragment.getInstance().HISTORY_DATA.get(position).getExpired()) {
            holder.content.setBackgroundResource(R.color.lightGrey);
            holder.layoutExpRedeem.setVisibility(View.VISIBLE);
            holder.textViewExp.setText("Expired");
            holder.textViewRedeemDate.setText(HistoryRewardFragment.getInstance().HISTORY_DATA.get(position).getExpiry() != null ?
                    getDateExpiry(HistoryRewardFragment.getInstance().HISTORY_DATA.get(position).getExpiry()) : "");
            // INVISIBLE hides the bottom bar but keeps its space. layoutExpRedeem shows the label
            // and date in its place.
            holder.bottomBar.setVisibility(View.INVISIBLE);

        } else if (HistoryRewardFragment.getInstance().HISTORY_DATA.get(position).getRedeemed()) {
            holder.content.setBackgroundResource(R.color.lightBlack);
            holder.bottomBar.setVisibility(View.INVISIBLE);
            holder.layoutExpRedeem.setVisibility(View.VISIBLE);
            holder.textViewExp.setText("Redeemed");
            // For redeemed rows the second date line shows the redemption date, in the same format
            // as expiry dates.
            holder.textViewRedeemDate.setText(HistoryRewardFragment.getInstance().HISTORY_DATA.get(position).getRedeemedDate() != null ?
                    getDateExpiry(HistoryRewardFragment.getInstance().HISTORY_DATA.get(position).getRedeemedDate()) : "");
        } else {
            holder.content.setBackgroundResource(R.color.colorPrimary);
            holder.textViewStatus.setText("Earned");
            holder.bottomBar.setVisibility(View.VISIBLE);
            // Every branch sets the visibility of both bottomBar and layoutExpRedeem, so a
            // recycled holder never carries over a layout from another state.
            holder.layoutExpRedeem.setVisibility(View.GONE);
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The call passes no position or entry, so the fragment is not told which row
                    // was tapped.
                    HistoryRewardFragment.getInstance().OnRewardClick();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The live size of the fragment's list. It must agree with what the RecyclerView was last
        // notified of.
        return HistoryRewardFragment.getInstance().HISTORY_DATA.size();
    }


    /**
     * The fields are package-private so the ViewBinding class can assign them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewDate)
        TextViewRegular textViewDate;
        @BindView(R.id.textViewStatus)
        TextViewBold textViewStatus;
        @BindView(R.id.textViewAppName)
        TextViewRegular textViewAppName;
        @BindView(R.id.textViewTitle)
        TextViewRegular textViewTitle;
        @BindView(R.id.textViewExpires)
        TextViewRegular textViewExpires;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.content)
        RelativeLayout content;
        @BindView(R.id.bottomBar)
        LinearLayout bottomBar;

        @BindView(R.id.layoutExpRedeem)
        LinearLayout layoutExpRedeem;
        @BindView(R.id.textViewExp)
        TextViewBold textViewExp;
        @BindView(R.id.textViewRedeemDate)
        TextViewRegular textViewRedeemDate;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView. This must happen before onBindViewHolder
            // touches any field.
            ButterKnife.bind(this, itemView);
        }
    }


    /*Get date in words*/
    public String getDate(Long timeStamp) {
        // Full month name, two-digit day, a space-comma before the year, then 12-hour time with an
        // AM/PM marker. The default locale and time zone apply.
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd ,yyyy - hh:mm aaa");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        return sdf.format(calendar.getTime());
    }

    /*Get date in words*/
    public String getDateExpiry(Long timeStamp) {
        // Abbreviated weekday and month, then day and year, with no time part. Callers check for
        // null first, because unboxing a null Long here would throw.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd, yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        return sdf.format(calendar.getTime());
    }


}
