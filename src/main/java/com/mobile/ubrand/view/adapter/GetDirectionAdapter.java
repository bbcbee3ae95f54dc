/*
 * Lists locations in a RecyclerView with name, address line and "city, state", filters them by a
 * text query, and reports a tapped location to DemoActivity or HomeActivity according to from.
 * Rows come from locationsTemp, which filterText rebuilds from locations. A tap on any of the
 * three text lines records the location id and refreshes all rows. The tick and black text are
 * drawn only for the row whose id equals prefredId.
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

public class GetDirectionAdapter extends RecyclerView.Adapter<GetDirectionAdapter.ViewHolder> {

    /**
     * This is the same list object the caller passed, not a copy, so filterText sees later changes
     * the caller makes to it.
     */
    private List<LocationDetail> locations;
    /**
     * Rows on screen, indexed by every adapter position.
     */
    private List<LocationDetail> locationsTemp = new ArrayList<>();
    int selectedLocationId = -1;
    int SELECTED_LOCATION;
    private Activity activity;
    /**
     * Id of the location to highlight; zero or less turns highlighting off.
     */
    int prefredId;
    /**
     * Chooses where taps are reported: 1 for DemoActivity, 2 for HomeActivity's default location
     * on register, and any other value for HomeActivity's direction details.
     */
    int from = 0;

    public GetDirectionAdapter(List<LocationDetail> locations, Activity activity, int selectedLocation, int preferId, int from) {
        this.locations = locations;
        this.activity = activity;
        locationsTemp.clear();
        locationsTemp.addAll(locations);
        this.SELECTED_LOCATION = selectedLocation;
        this.prefredId = preferId;
        this.from = from;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_pay_loacation, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.textViewLocation.setText(locationsTemp.get(position).getName());
        // Every location needs a non-null address here and in filterText, or binding throws.
        holder.textViewAddress.setText(locationsTemp.get(position).getAddress().getAddressLine());
        // Null parts print as text: city "Pune" with a null state shows "Pune, null".
        holder.textViewCityState.setText(locationsTemp.get(position).getAddress().getCity() + ", " + locationsTemp.get(position).getAddress().getState());

        holder.textViewLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        // Taps on a row without an adapter position, such as one being removed,
                        // are dropped.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        selectedLocationId = locationsTemp.get(holder.getAdapterPosition()).getId();
                        SELECTED_LOCATION = selectedLocationId;

                // from is fixed at construction, so each adapter instance reports to one target.
                if (from == 1) {
                    DemoActivity.getInstance().setValueDirectionDetailAdapter(locationsTemp.get(position));
                } else if (from == 2) {
                    HomeActivity.getInstance().setDefaultLocationOnRegister(locationsTemp.get(position));
                } else {
                    HomeActivity.getInstance().setValueDirectionDetailAdapter(locationsTemp.get(position));
                }

                notifyDataSetChanged();
            }
        });

        // Same handling as the name line, so a tap on any text line of the row selects it.
        holder.textViewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        selectedLocationId = locationsTemp.get(holder.getAdapterPosition()).getId();
                        SELECTED_LOCATION = selectedLocationId;

                if (from == 1) {
                    DemoActivity.getInstance().setValueDirectionDetailAdapter(locationsTemp.get(position));
                } else if (from == 2) {
                    HomeActivity.getInstance().setDefaultLocationOnRegister(locationsTemp.get(position));
                } else {
                    HomeActivity.getInstance().setValueDirectionDetailAdapter(locationsTemp.get(position));
                }

                notifyDataSetChanged();
            }
        });

        holder.textViewCityState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        selectedLocationId = locationsTemp.get(holder.getAdapterPosition()).getId();
                        SELECTED_LOCATION = selectedLocationId;

                if (from == 1) {
                    DemoActivity.getInstance().setValueDirectionDetailAdapter(locationsTemp.get(position));
                } else if (from == 2) {
                    HomeActivity.getInstance().setDefaultLocationOnRegister(locationsTemp.get(position));
                } else {
                    HomeActivity.getInstance().setValueDirectionDetailAdapter(locationsTemp.get(position));
                }

                notifyDataSetChanged();
            }
        });


        // Example with prefredId 12: the row with id 12 shows the tick with black address and
        // city, and every other row hides it and greys them; the name colour is never changed.
        // With prefredId 0 or less, the tick and colours stay as the layout left them.
        if (prefredId > 0) {
            if (prefredId == locationsTemp.get(position).getId()) {
                holder.imageViewTick.setVisibility(View.VISIBLE);
                holder.textViewCityState.setTextColor(Color.BLACK);
                holder.textViewAddress.setTextColor(Color.BLACK);
            } else {
                holder.imageViewTick.setVisibility(View.GONE);
                holder.textViewAddress.setTextColor(Color.parseColor("#b2b2b2"));
                holder.textViewCityState.setTextColor(Color.parseColor("#b2b2b2"));

            }
        }
    }

    @Override
    public int getItemCount() {
        return locationsTemp.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewLocation)
        TextViewBold textViewLocation;
        @BindView(R.id.textViewAddress)
        TextViewRegular textViewAddress;
        @BindView(R.id.textViewCityState)
        TextViewRegular textViewCityState;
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
     * Rebuilds the shown rows from locations, keeping items whose address line, name, state or
     * city contains the query, ignoring case. Null fields are skipped, a null address throws, and
     * an empty query keeps every item with any of these fields set.
     */
    public void filterText(String query) {

        locationsTemp.clear();

        for (LocationDetail item : locations) {

            if (item.getAddress().getAddressLine() != null && item.getAddress().getAddressLine().toLowerCase().contains(query.toLowerCase())
                    || item.getName() != null && item.getName().toLowerCase().contains(query.toLowerCase())
                    || item.getAddress().getState() != null && item.getAddress().getState().toLowerCase().contains(query.toLowerCase())
                    || item.getAddress().getState() != null && item.getAddress().getState().toLowerCase().contains(query.toLowerCase())
                    || item.getAddress().getCity() != null && item.getAddress().getCity().toLowerCase().contains(query.toLowerCase())
                    ) {

                locationsTemp.add(item);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Method to set current selected item
     */
    public void setCurrentItem(int locationId) {
        // Stores the id and re-binds all rows; the tick still follows prefredId.
        selectedLocationId = locationId;
        notifyDataSetChanged();
    }

    // Every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        // With a distinct type for each position, RecyclerView only reuses a holder for the same
        // position, so no row inherits another row's tick or colours, at the cost of inflating one
        // holder per position.
        return position;
    }

}
