/*
 * Shows pay locations (name, address line, city and state) with single selection and text
 * filtering. The chosen entry is reported to Pay1Activity and PayByLocation through their static
 * getInstance(), whenever either returns non-null. locations is the full list and locationsTemp is
 * the filtered subset that the count and binds use. The selection is held both as
 * selectedLocationId, for the tick comparison, and as the selectedLocation object. A tap,
 * setCurrentItem, or binding itself can change them. Binding can also re-send the selection to the
 * activities, so a redraw may notify them again.
 */
package com.mobile.ubrand.view.adapter;

import android.content.Context;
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
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.model.pay.LocationDetail;
import com.mobile.ubrand.view.activity.Pay1Activity;
import com.mobile.ubrand.view.activity.paybylocation.PayByLocation;
import com.mobile.ubrand.view.custom.TextViewRegular;

import java.util.ArrayList;
import java.util.List;

public class LocationPayAdapter extends RecyclerView.Adapter<LocationPayAdapter.ViewHolder> {
    private Context context;

    /**
     * Kept as the caller's list object, not a copy, so the caller's later changes show up in
     * filterText results.
     */
    private List<LocationDetail> locations;
    private List<LocationDetail> locationsTemp = new ArrayList<>();
    /**
     * -1 until a tap, setCurrentItem, or a bind matching the current selection sets a real id.
     */
    int selectedLocationId = -1;
    /**
     * The selection passed in by the caller, which may be null. While it is null, binds fall back
     * to the gift card's preferred location.
     */
    LocationDetail selectedLocation;

    public LocationPayAdapter(Context context, List<LocationDetail> locations, LocationDetail selectedLocation) {
        this.locations = locations;
        this.context = context;
        this.locationsTemp.clear();
        this.locationsTemp.addAll(locations);
        this.selectedLocation = selectedLocation;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_pay_loacation, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textViewLocation.setText(locationsTemp.get(position).getName());
        holder.textViewAddress.setText(locationsTemp.get(position).getAddress().getAddressLine());
        holder.textViewCityState.setText(locationsTemp.get(position).getAddress().getCity() + ", " + locationsTemp.get(position).getAddress().getState());
        // The name, address and city-state views carry the same listener, so tapping any of the
        // three selects the row. A tap stores the id and object, forwards the object to whichever
        // activity exists, and redraws all rows so the tick moves.
        holder.textViewLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NO_POSITION means the holder is no longer tied to a valid adapter position, so
                // the tap is ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                selectedLocationId = locationsTemp.get(holder.getAdapterPosition()).getId();
                selectedLocation = locationsTemp.get(position);
                if (Pay1Activity.getInstance() != null) {
                    Pay1Activity.getInstance().setValueLocationAdapter(locationsTemp.get(position));
                }
                if (PayByLocation.getInstance() != null) {
                    PayByLocation.getInstance().setValueLocationAdapter(locationsTemp.get(position));
                }
                notifyDataSetChanged();
            }
        });
        holder.textViewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                selectedLocationId = locationsTemp.get(holder.getAdapterPosition()).getId();
                selectedLocation = locationsTemp.get(position);
                if (Pay1Activity.getInstance() != null) {
                    Pay1Activity.getInstance().setValueLocationAdapter(locationsTemp.get(position));
                }
                if (PayByLocation.getInstance() != null) {
                    PayByLocation.getInstance().setValueLocationAdapter(locationsTemp.get(position));
                }
                notifyDataSetChanged();
            }
        });


        holder.textViewCityState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                selectedLocationId = locationsTemp.get(holder.getAdapterPosition()).getId();
                selectedLocation = locationsTemp.get(position);
                if (Pay1Activity.getInstance() != null) {
                    Pay1Activity.getInstance().setValueLocationAdapter(locationsTemp.get(position));
                }
                if (PayByLocation.getInstance() != null) {
                    PayByLocation.getInstance().setValueLocationAdapter(locationsTemp.get(position));
                }
                notifyDataSetChanged();
            }
        });

        // With exactly one visible location, that row is always ticked and becomes
        // selectedLocation, whatever selectedLocationId holds. This branch does not notify the
        // activities.
        if (locationsTemp.size() == 1) {
            holder.textViewLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tick, 0);
            holder.textViewLocation.setTextColor(Color.BLACK);
            holder.textViewAddress.setTextColor(Color.BLACK);
            holder.textViewCityState.setTextColor(Color.BLACK);
            selectedLocation = locationsTemp.get(0);
        } else {

            // selectedLocationId is an int, so the row's id is unboxed for this comparison.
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
            // With no selection yet, the row whose id equals the gift card's preferred location id
            // is ticked and sent to the activities during bind. For example, preferred id 7
            // matches the row with id 7. intValue on both sides compares values rather than
            // Integer references. selectedLocation is not set here, so the match is redone on
            // every bind until a tap or setCurrentItem sets it.
            if (selectedLocation == null) {
                if (CustomerConstant.SELECTED_GIFT_CARD.getPreferredLocationId().intValue() == locationsTemp.get(position).getId().intValue()) {
                    selectedLocationId = locationsTemp.get(holder.getAdapterPosition()).getId();
                    if (Pay1Activity.getInstance() != null) {
                        Pay1Activity.getInstance().setValueLocationAdapter(locationsTemp.get(position));
                    }
                    if (PayByLocation.getInstance() != null) {
                        PayByLocation.getInstance().setValueLocationAdapter(locationsTemp.get(position));
                    }
                    holder.textViewLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tick, 0);
                    holder.textViewLocation.setTextColor(Color.BLACK);
                    holder.textViewAddress.setTextColor(Color.BLACK);
                    holder.textViewCityState.setTextColor(Color.BLACK);
                }
            } else if (locationsTemp.get(position).getId().equals(selectedLocation.getId())) {
                selectedLocationId = locationsTemp.get(holder.getAdapterPosition()).getId();
                if (Pay1Activity.getInstance() != null) {
                    Pay1Activity.getInstance().setValueLocationAdapter(locationsTemp.get(position));
                }
                if (PayByLocation.getInstance() != null) {
                    PayByLocation.getInstance().setValueLocationAdapter(locationsTemp.get(position));
                }
                holder.textViewLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tick, 0);
                holder.textViewLocation.setTextColor(Color.BLACK);
                holder.textViewAddress.setTextColor(Color.BLACK);
                holder.textViewCityState.setTextColor(Color.BLACK);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts only the filtered entries.
        return locationsTemp.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewLocation)
        TextViewRegular textViewLocation;
        @BindView(R.id.linearLayoutLocation)
        LinearLayout linearLayoutLocation;
        @BindView(R.id.textViewCityState)
        TextViewRegular textViewCityState;
        @BindView(R.id.textViewAddress)
        TextViewRegular textViewAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * An entry is kept if its address line, name, state or city contains the query, ignoring case.
     * Null fields are skipped, but getAddress() is called on every item, so each entry needs a
     * non-null address. An empty query keeps every entry that has at least one non-null tested
     * field.
     */
    public void filterText(String query) {
        locationsTemp.clear();
        for (LocationDetail item : locations) {
            if ((item.getAddress().getAddressLine() != null && item.getAddress().getAddressLine().toLowerCase().contains(query.toLowerCase())) ||
                    (item.getName() != null && item.getName().toLowerCase().contains(query.toLowerCase())) ||
                    (item.getAddress().getState() != null && item.getAddress().getState().toLowerCase().contains(query.toLowerCase())) ||
                    (item.getAddress().getState() != null && item.getAddress().getState().toLowerCase().contains(query.toLowerCase())) ||
                    (item.getAddress().getCity() != null && item.getAddress().getCity().toLowerCase().contains(query.toLowerCase()))) {
                locationsTemp.add(item);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Searches the full list, so a location hidden by the current filter can still be selected. If
     * no id matches, selectedLocationId changes but selectedLocation keeps its previous object.
     */
    public void setCurrentItem(int id) {
        this.selectedLocationId = id;
        for (LocationDetail item : locations) {
            if (item.getId() != null && item.getId() == id) {
                this.selectedLocation = item;
                break;
            }
        }
        notifyDataSetChanged();
    }

}
