/*
 * Shows redeem locations in a RecyclerView and lets the user tick one of them. The constructor
 * copies the full list into locationsTemp, which is what row count, binding and clicks all read;
 * filterText rebuilds that copy from the full list. The choice is kept in selectedLocationId,
 * which decides the tick, and in selectedLocation. Each click, and each bind of the chosen row,
 * passes the LocationDetail to RedemeRewardActivity.getInstance(). When no location was passed in,
 * the row whose id equals the preferred location id of CustomerConstant.SELECTED_GIFT_CARD is
 * ticked on bind.
 */
package com.mobile.ubrand.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.model.redemerewards.LocationDetail;
import com.mobile.ubrand.view.activity.RedemeRewardActivity;
import com.mobile.ubrand.view.custom.TextViewRegular;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>RedeemLocationAdapter</h1>
 * The RedeemLocationAdapter populate the redeemed offer location
 * <p>
 */
public class RedeemLocationAdapter extends RecyclerView.Adapter<RedeemLocationAdapter.ViewHolder> {


    private Activity activity;

    /**
     * Rows actually on screen, starting as a full copy; filterText empties and refills it.
     */
    private List<LocationDetail> locationsTemp = new ArrayList<>();
    /**
     * Full list kept by reference as the filter source; nothing in this class changes it.
     */
    private List<LocationDetail> locations;

    /**
     * Id of the ticked row; starting at -1 means no row is ticked until a click or bind sets it,
     * as long as no location has id -1.
     */
    int selectedLocationId = -1;

    /**
     * Location passed in or last clicked; when non-null, bind ticks the row with its id instead of
     * the gift card's preferred location.
     */
    LocationDetail selectedLocation;

    public RedeemLocationAdapter(RedemeRewardActivity context, List<LocationDetail> LOCATIONS, LocationDetail selectedLocation) {
        super();
        this.locations = LOCATIONS;
        this.activity = context;
        // Copying rather than sharing the list means filterText's clear() empties only the visible
        // copy, not the caller's list.
        locationsTemp.clear();
        locationsTemp.addAll(LOCATIONS);
        this.selectedLocation = selectedLocation;
    }


    /**
     * This method convert the xml file to the Java Class Object
     *
     * @param parent   : RecyclerView
     * @param viewType : ViewType
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_* attributes on the row's root are not
        // applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_pay_loacation, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }


    /**
     * This method binds the data according to the postion
     *
     * @param holder   : ViewHolder
     * @param position : position of Item in List
     */

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.textViewLocation.setText(locationsTemp.get(position).getName());
        // getAddress() is dereferenced directly, so every location must carry an address object.
        holder.textViewAddress.setText(locationsTemp.get(position).getAddress().getAddressLine());
        holder.textViewCityState.setText(locationsTemp.get(position).getAddress().getCity() + ", " + locationsTemp.get(position).getAddress().getState());

        holder.textViewLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder has no adapter position while it is being removed or the data is
                // changing; returning avoids reading index -1.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The id comes from the holder's current position, while the stored and reported
                // location use the position captured when the row was bound.
                selectedLocationId = locationsTemp.get(holder.getAdapterPosition()).getId();
                selectedLocation = locationsTemp.get(position);
                RedemeRewardActivity.getInstance().setValueLocationAdapter(locationsTemp.get(position));
                // Rebinding every row lets the old row lose its tick and the new one gain it.
                notifyDataSetChanged();
            }
        });

        // Same selection handling as the name, so tapping the address also picks the location.
        holder.textViewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                selectedLocationId = locationsTemp.get(holder.getAdapterPosition()).getId();
                selectedLocation = locationsTemp.get(position);
                RedemeRewardActivity.getInstance().setValueLocationAdapter(locationsTemp.get(position));
                notifyDataSetChanged();
            }
        });

        // Same handling again, for the city/state line.
        holder.textViewCityState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                selectedLocationId = locationsTemp.get(holder.getAdapterPosition()).getId();
                selectedLocation = locationsTemp.get(position);
                RedemeRewardActivity.getInstance().setValueLocationAdapter(locationsTemp.get(position));
                notifyDataSetChanged();
            }
        });


        // Both branches set all styling because holders are recycled; a reused row could still
        // show the tick and black text of a row bound earlier.
        if (selectedLocationId == locationsTemp.get(position).getId()) {
            holder.textViewLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tick, 0);
            holder.textViewLocation.setTextColor(Color.BLACK);
            holder.textViewAddress.setTextColor(Color.BLACK);
            holder.textViewCityState.setTextColor(Color.BLACK);
        } else {
            holder.textViewLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.textViewLocation.setTextColor(Color.parseColor("#b2b2b2"));
            holder.textViewAddress.setTextColor(Color.parseColor("#b2b2b2"));
            holder.textViewCityState.setTextColor(Color.parseColor("#b2b2b2"));
        }


        // Runs after the tick check above, so it can tick a row even while selectedLocationId is
        // still -1. Example: preferred id 12 and rows with ids 7, 12, 30. Binding row 1 sets
        // selectedLocationId to 12, reports that location to the activity and draws the tick; rows
        // 0 and 2 stay grey.
        if (selectedLocation == null) {
            if (CustomerConstant.SELECTED_GIFT_CARD.getPreferredLocationId().intValue() == locationsTemp.get(position).getId()) {
                selectedLocationId = locationsTemp.get(holder.getAdapterPosition()).getId();
                RedemeRewardActivity.getInstance().setValueLocationAdapter(locationsTemp.get(position));
                holder.textViewLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tick, 0);
                holder.textViewLocation.setTextColor(Color.BLACK);
                holder.textViewAddress.setTextColor(Color.BLACK);
                holder.textViewCityState.setTextColor(Color.BLACK);
            }
        } else {


            // After any click selectedLocation is non-null, so this branch re-ticks the clicked
            // row and reports it to the activity again every time that row is rebound.
            if (locationsTemp.get(position).getId() == (selectedLocation.getId())) {
                selectedLocationId = locationsTemp.get(holder.getAdapterPosition()).getId();
                RedemeRewardActivity.getInstance().setValueLocationAdapter(locationsTemp.get(position));
                holder.textViewLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tick, 0);
                holder.textViewLocation.setTextColor(Color.BLACK);
                holder.textViewAddress.setTextColor(Color.BLACK);
                holder.textViewCityState.setTextColor(Color.BLACK);

            }

        }


    }

    @Override
    public int getItemCount() {
        // Counts only the filtered rows, so the list shrinks as the filter narrows.
        return locationsTemp.size();
    }


    public void setCurrentItem(int postion) {

    }

    /**
     * This method filter the list on the basis of the address line
     *
     * @param charText : charText value while searching

     */
    public void filterText(String charText) {
        // Case-insensitive substring match on the address line only. Locations with a null address
        // line are always left out, and an empty charText keeps every other location. Example:
        // "main" matches an address line such as "12 Main St".
        locationsTemp.clear();
        for (LocationDetail wp : locations) {
            if (wp.getAddress().getAddressLine() != null && wp.getAddress().getAddressLine().toLowerCase().contains(charText.toLowerCase())) {
                locationsTemp.add(wp);
            }
        }
        // Without this, the RecyclerView would keep showing rows from the old locationsTemp
        // contents.
        notifyDataSetChanged();
    }


    /**
     * ButterKnife.bind fills the annotated fields through the matching ViewBinding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewLocation)
        TextViewRegular textViewLocation;
        @BindView(R.id.textViewCityState)
        TextViewRegular textViewCityState;
        @BindView(R.id.textViewAddress)
        TextViewRegular textViewAddress;
        @BindView(R.id.linearLayoutLocation)
        LinearLayout linearLayoutLocation;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
