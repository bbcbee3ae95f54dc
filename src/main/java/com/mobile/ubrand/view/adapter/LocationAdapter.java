/*
 * Lists locations by name in a RecyclerView, with single selection and text filtering. locations
 * holds the unfiltered entries, and locationsTemp holds the subset on screen. filterText rebuilds
 * that subset, and the count and every bind read from it. The selection is tracked by location id
 * rather than by position, so it survives filtering. A row tap or setCurrentItem changes it, and
 * both then redraw all rows.
 */
package com.mobile.ubrand.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.ubrand.R;
import com.mobile.ubrand.model.pay.Location;
import com.mobile.ubrand.view.custom.TextViewRegular;

import java.util.ArrayList;
import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ViewHolder> {
    private Activity activity;
    private List<Location> locations;
    private List<Location> locationsTemp = new ArrayList<>();
    /**
     * -1 stands for no selection. It matches no row as long as no location has that id.
     */
    int selectedLocationId = -1;

    public LocationAdapter(Activity activity, List<Location> listOfLocation) {
        this.activity = activity;
        // A copy, so later changes to the caller's list do not change what filterText searches.
        this.locations = new ArrayList<>(listOfLocation);
        this.locationsTemp.clear();
        this.locationsTemp.addAll(listOfLocation);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_pay_loacation, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textViewLocation.setText(locationsTemp.get(position).getLocationName());
        holder.linearLayoutLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the tapped row's id and redraws every row, so the tick moves off the
                // previously selected row.
                selectedLocationId = locationsTemp.get(position).getLocationId();
                notifyDataSetChanged();
            }
        });

        // Both branches set the drawable and the colour, so a recycled row never keeps a stale
        // tick.
        if (selectedLocationId == locationsTemp.get(position).getLocationId()) {
            holder.textViewLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tick, 0);
            holder.textViewLocation.setTextColor(Color.BLACK);
        }else {
            holder.textViewLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.textViewLocation.setTextColor(Color.parseColor("#b2b2b2"));
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the filtered entries.
        return locationsTemp.size();
    }

    public void setCurrentItem(int id) {
        this.selectedLocationId=id;
        notifyDataSetChanged();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewLocation)
        TextViewRegular textViewLocation;
        @BindView(R.id.linearLayoutLocation)
        LinearLayout linearLayoutLocation;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Case-insensitive substring match on the name; for example, "park" matches "Central Park". An
     * empty query keeps every entry with a name. Entries with a null name are dropped by any
     * filter call, and a null query throws.
     */
    public void filterText(String query) {
        locationsTemp.clear();
        for (Location item : locations) {
            if (item.getLocationName() != null && item.getLocationName().toLowerCase().contains(query.toLowerCase())) {
                locationsTemp.add(item);
            }
        }
        notifyDataSetChanged();
    }

}
