/*
 * Lists locations in a RecyclerView with one selectable row, chosen by location id, and a name
 * filter. The constructor copies the given list into locations, the full set, and locationsTemp,
 * the rows shown. filterText rebuilds locationsTemp from locations. A row tap or setCurrentItem
 * stores an id and redraws every row, so the row whose id matches shows a tick in black and the
 * others turn grey. The selection is an id, not a position, so it survives filtering and reappears
 * when the row shows again.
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
import com.mobile.ubrand.model.pay.Location;
import com.mobile.ubrand.view.custom.TextViewRegular;

import java.util.ArrayList;
import java.util.List;

public class CallAdapter extends RecyclerView.Adapter<CallAdapter.ViewHolder> {

    /**
     * The filtered rows; every binding, click and count reads this list.
     */
    private List<Location> locationsTemp = new ArrayList<>();
    /**
     * Never changed after construction, so filtering can always restore rows that were removed
     * earlier.
     */
    private List<Location> locations;
    private Activity activity;
    /**
     * -1 stands for no selection, so no row is ticked until a row is tapped or setCurrentItem is
     * called.
     */
    int selectedLocationId = -1;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewLocation) TextViewRegular textViewLocation;
        @BindView(R.id.linearLayoutLocation) LinearLayout linearLayoutLocation;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public CallAdapter(Activity activity, List<Location> locationList)
    {
        this.activity = activity;
        this.locations = new ArrayList<>(locationList);
        locationsTemp.clear();
        locationsTemp.addAll(locationList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the XML root layout parameters are not applied to the row.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_pay_loacation, null);
        ViewHolder vh = new ViewHolder(v);
        return vh;
   }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position)
    {
        holder.textViewLocation.setText(locationsTemp.get(position).getLocationName());

        holder.linearLayoutLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound; notifyDataSetChanged rebinds every
                // row, so later clicks use current positions.
                selectedLocationId = locationsTemp.get(position).getLocationId();
                notifyDataSetChanged();
            }
        });

        // The comparison runs on each bind, so recycled rows also lose a tick that belonged to
        // their earlier item.
        if (selectedLocationId == locationsTemp.get(position).getLocationId())
        {
            holder.textViewLocation.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.icon_tick, 0);
            holder.textViewLocation.setTextColor(Color.BLACK);
        }
        else
        {
            holder.textViewLocation.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
            holder.textViewLocation.setTextColor(Color.parseColor("#b2b2b2"));
        }
    }

    @Override
    public int getItemCount() {
        return locationsTemp.size();
    }

    /**
     * Takes a location id, not a list position; an id that no row has leaves every row unticked.
     */
    public void setCurrentItem(int selectedItem)
    {
        this.selectedLocationId = selectedItem;
        notifyDataSetChanged();
    }

    /**
     * Matching is a case-insensitive substring test. For example, "AR" becomes "ar" and keeps
     * "Dunbar". Empty text keeps every named location, because any string contains "". Locations
     * with a null name are always dropped.
     */
    public void filterText(String text) {
        locationsTemp.clear();

        for (Location location : locations) {
            if (location.getLocationName()!=null) {
                if (location.getLocationName().toLowerCase().contains(text.toLowerCase())) {
                    locationsTemp.add(location);
                }
            }
        }
        notifyDataSetChanged();
    }
}
