/*
 * Lists locations with name and contact number in a RecyclerView, filters them by text, and hands
 * a tapped location to DemoActivity when from is 1 or to HomeActivity otherwise. Rows come from
 * locationsTemp, which filterText rebuilds from locations. The tick and black text mark the row
 * whose id equals prefredId, and setPrefId can change that id after construction.
 */
package com.mobile.ubrand.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.ubrand.R;
import com.mobile.ubrand.model.allgiftcards.LocationDetail;
import com.mobile.ubrand.view.activity.DemoActivity;
import com.mobile.ubrand.view.activity.HomeActivity;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter to show locations on using gift cards
 */

public class GetLocationAdapter extends RecyclerView.Adapter<GetLocationAdapter.ViewHolder> {

    /**
     * This is the caller's list object itself, not a copy, and it is the source for each filter.
     */
    private List<LocationDetail> locations;
    private List<LocationDetail> locationsTemp = new ArrayList<>();
    int selectedLocationId = -1;
    int SELECTED_LOCATION;
    private Activity activity;
    /**
     * Highlighted location id; zero or less leaves the tick and colours untouched.
     */
    int prefredId;
    int from = 0;

    public GetLocationAdapter(List<LocationDetail> locations, Activity activity,int selectedLocation,int preferId,int from) {
        this.locations = locations;
        this.activity = activity;
        this.prefredId = preferId;
        locationsTemp.clear();
        locationsTemp.addAll(locations);
        this.SELECTED_LOCATION = selectedLocation;
        this.from = from;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_call_locations, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.textViewPhoneNumber.setText(locationsTemp.get(position).getContactNumber());
        holder.textViewLocation.setText(locationsTemp.get(position).getName());

        holder.textViewPhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The location passed on is the one at the position captured when this row was
                // bound.
                if(from == 1)
                    DemoActivity.getInstance().setValueLocationDetailAdapter(locationsTemp.get(position));
                else
                HomeActivity.getInstance().setValueLocationDetailAdapter(locationsTemp.get(position));

                notifyDataSetChanged();
            }
        });

        // A tap on the name does the same as a tap on the number.
        holder.textViewLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(from == 1)
                    DemoActivity.getInstance().setValueLocationDetailAdapter(locationsTemp.get(position));
                else
                HomeActivity.getInstance().setValueLocationDetailAdapter(locationsTemp.get(position));
                notifyDataSetChanged();
            }
        });


        // Example with prefredId 4: the row with id 4 shows the tick with black name and number,
        // and every other row hides it and greys both texts.
        if(prefredId > 0) {
            if (prefredId == locationsTemp.get(position).getId()) {
                holder.imageViewTick.setVisibility(View.VISIBLE);
                holder.textViewLocation.setTextColor(Color.BLACK);
                holder.textViewPhoneNumber.setTextColor(Color.BLACK);
            }else {
                holder.imageViewTick.setVisibility(View.GONE);
                holder.textViewLocation.setTextColor(Color.parseColor("#b2b2b2"));
                holder.textViewPhoneNumber.setTextColor(Color.parseColor("#b2b2b2"));

            }
        }

    }

    @Override
    public int getItemCount() {
        return locationsTemp.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewPhoneNumber)
        TextViewRegular textViewPhoneNumber;
        @BindView(R.id.textViewLocation)
        TextViewBold textViewLocation;
        @BindView(R.id.imageViewTick)
        ImageView imageViewTick;
        @BindView(R.id.linearLayoutLocation)
        LinearLayout linearLayoutLocation;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps locations whose contact number, name, state, address line or country contains the
     * query, ignoring case. Null fields are skipped and a null address throws. Example: "555"
     * keeps every location whose number contains those digits.
     */
    public void filterText(String query) {

        locationsTemp.clear();

        for (LocationDetail item : locations) {

            if (item.getContactNumber() != null && item.getContactNumber().toLowerCase().contains(query.toLowerCase())
                    || item.getName() != null && item.getName().toLowerCase().contains(query.toLowerCase())
                    || item.getAddress().getState() != null && item.getAddress().getState().toLowerCase().contains(query.toLowerCase())
                    || item.getAddress().getAddressLine() != null && item.getAddress().getAddressLine().toLowerCase().contains(query.toLowerCase())
                    || item.getAddress().getCountry() != null && item.getAddress().getCountry().toLowerCase().contains(query.toLowerCase())
                   ) {

                locationsTemp.add(item);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the id and re-binds all rows; drawing still follows prefredId.
     */
    public void setCurrentItem(int locationId) {
        selectedLocationId = locationId;
        notifyDataSetChanged();
    }

    /**
     * Changes the highlighted id and re-binds every row, so the tick moves at once; zero or less
     * stops the highlight updates.
     */
    public void setPrefId(int prefId){
        this.prefredId = prefId;
        notifyDataSetChanged();
    }

    // Every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        // A holder is only reused for its own position, since each position is its own view type,
        // so the tick state set for one row is not carried to another.
        return position;
    }



}
