/*
 * Shows the entries of HistoryOffersFragment's shared HISTORY_DATA list as offer history rows.
 * Each bind fills the title, created date and expiry from the entry, then picks one of three
 * styles. Expired entries are greyed with an Expired label. Redeemed entries are darkened and show
 * the redeemed date and location. The rest keep the primary colour, show a bottom bar and get a
 * click that calls back into the fragment. The two date helpers turn millisecond timestamps into
 * display strings in the device's default time zone and locale.
 */
package com.mobile.ubrand.view.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.mobile.ubrand.view.fragment.HistoryOffersFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class HistoryOffersAdapter extends RecyclerView.Adapter<HistoryOffersAdapter.ViewHolder> {
    private final Activity activity;

    public HistoryOffersAdapter(Activity activity) {
        this.activity = activity;
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows are inflated without a parent, and every position uses this same layout.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_history_reward, null));
    }

    @SuppressLint({"ResourceAsColor"})
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // Null text values fall back to an empty string, so a recycled row never keeps text from
        // an earlier entry.
        viewHolder.textViewTitle.setText(HistoryOffersFragment.getInstance().HISTORY_DATA.get(i).getReward() != null ? HistoryOffersFragment.getInstance().HISTORY_DATA.get(i).getReward() : "");
        // The expiry is parsed from its string form as milliseconds and shown in the short weekday
        // format. The created time on the next line uses the longer format, which includes the
        // clock time.
        viewHolder.textViewExpires.setText(HistoryOffersFragment.getInstance().HISTORY_DATA.get(i).getExpiry() != null ? getDateExpiry(Long.valueOf(Long.parseLong(String.valueOf(HistoryOffersFragment.getInstance().HISTORY_DATA.get(i).getExpiry())))) : "");
        viewHolder.textViewDate.setText(HistoryOffersFragment.getInstance().HISTORY_DATA.get(i).getCreated() != null ? getDate(Long.valueOf(Long.parseLong(String.valueOf(HistoryOffersFragment.getInstance().HISTORY_DATA.get(i).getCreated())))) : "");
        // Every row is labelled Received and gets the same icon, whatever its state.
        viewHolder.textViewStatus.setText("Received");
        viewHolder.icon.setBackgroundResource(R.drawable.couponwrapper);
        // The click listener is cleared on every bind because only active rows set one. Without
        // this, a recycled row that had been active would stay clickable after becoming expired or
        // redeemed.
        viewHolder.content.setOnClickListener(null);
        // Expired is tested before redeemed, so an entry flagged as both shows as Expired with its
        // expiry date. Both flags are unboxed and must be non-null.
        if (HistoryOffersFragment.getInstance().HISTORY_DATA.get(i).getExpired().booleanValue()) {
            viewHolder.content.setBackgroundResource(R.color.lightGrey);
            viewHolder.layoutExpRedeem.setVisibility(View.VISIBLE);
            viewHolder.textViewRedeemDate.setText(HistoryOffersFragment.getInstance().HISTORY_DATA.get(i).getExpiry() != null ? getDateExpiry(HistoryOffersFragment.getInstance().HISTORY_DATA.get(i).getExpiry()) : "");
            viewHolder.textViewExp.setText("Expired");
            // INVISIBLE keeps the bottom bar's space in the row, unlike the GONE used for
            // layoutExpRedeem in the active branch.
            viewHolder.bottomBar.setVisibility(View.INVISIBLE);
            viewHolder.textViewAppName.setText("");
        } else if (HistoryOffersFragment.getInstance().HISTORY_DATA.get(i).getRedeemed().booleanValue()) {
            viewHolder.content.setBackgroundResource(R.color.lightBlack);
            viewHolder.bottomBar.setVisibility(View.INVISIBLE);
            viewHolder.layoutExpRedeem.setVisibility(View.VISIBLE);
            viewHolder.textViewRedeemDate.setText(HistoryOffersFragment.getInstance().HISTORY_DATA.get(i).getRedeemedDate() != null ? getDateExpiry(HistoryOffersFragment.getInstance().HISTORY_DATA.get(i).getRedeemedDate()) : "");
            viewHolder.textViewExp.setText("Redeemed");
            viewHolder.textViewAppName.setText(HistoryOffersFragment.getInstance().HISTORY_DATA.get(i).getLocation() != null ? HistoryOffersFragment.getInstance().HISTORY_DATA.get(i).getLocation() : "");
        } else {
            viewHolder.content.setBackgroundResource(R.color.colorPrimary);
            viewHolder.bottomBar.setVisibility(View.VISIBLE);
            viewHolder.layoutExpRedeem.setVisibility(View.GONE);
            viewHolder.textViewAppName.setText(HistoryOffersFragment.getInstance().HISTORY_DATA.get(i).getLocation() != null ? HistoryOffersFragment.getInstance().HISTORY_DATA.get(i).getLocation() : "");
            // Only active offers get a click, which tells the fragment that an offer was tapped
            // without passing the position.
            viewHolder.content.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    HistoryOffersFragment.getInstance().onOfferClick();
                }
            });
        }
    }

    public int getItemCount() {
        return HistoryOffersFragment.getInstance().HISTORY_DATA.size();
    }

    public String getDate(Long l) {
        // The pattern gives the full month name, a two-digit day, a space before the comma and a
        // four-digit year, then 12-hour time with the AM/PM marker. A new formatter is built on
        // every call.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM dd ,yyyy - hh:mm aaa");
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(l.longValue());
        return simpleDateFormat.format(instance.getTime());
    }

    public String getDateExpiry(Long l) {
        // The pattern gives the abbreviated weekday and month, a two-digit day and a four-digit
        // year, with no time part.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE MMM dd, yyyy");
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(l.longValue());
        return simpleDateFormat.format(instance.getTime());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bottomBar)
        LinearLayout bottomBar;
        @BindView(R.id.content)
        RelativeLayout content;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.layoutExpRedeem)
        LinearLayout layoutExpRedeem;
        @BindView(R.id.textViewAppName)
        TextViewRegular textViewAppName;
        @BindView(R.id.textViewDate)
        TextViewRegular textViewDate;
        @BindView(R.id.textViewExp)
        TextViewBold textViewExp;
        @BindView(R.id.textViewExpires)
        TextViewRegular textViewExpires;
        @BindView(R.id.textViewRedeemDate)
        TextViewRegular textViewRedeemDate;
        @BindView(R.id.textViewStatus)
        TextViewBold textViewStatus;
        @BindView(R.id.textViewTitle)
        TextViewRegular textViewTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
