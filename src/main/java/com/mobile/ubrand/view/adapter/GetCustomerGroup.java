/*
 * Shows customer group names in a RecyclerView, lets the user pick one group by tapping its name,
 * and passes the picked group to JoinGroupActivity. Rows come from customerGroupsTemp, which
 * filterText rebuilds from customerGroups. The chosen group is kept as an id in SELECTED_GROUP and
 * as a selected flag on the CustomerGroup objects themselves. Each bind draws a tick and black
 * text for the chosen row and grey text for the rest.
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
import com.mobile.ubrand.model.customergroup.CustomerGroup;
import com.mobile.ubrand.view.activity.joingroup.JoinGroupActivity;
import com.mobile.ubrand.view.custom.TextViewRegular;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter to set customer group
 */

public class GetCustomerGroup extends RecyclerView.Adapter<GetCustomerGroup.ViewHolder> {

    private Activity activity;
    /**
     * Full list used as the source for every filter; it is a new list but holds the caller's
     * CustomerGroup objects, so setSelected calls here change those objects too.
     */
    private List<CustomerGroup> customerGroups;
    private int selected_position = -1;
    /**
     * Rows on screen; every position given to this adapter indexes this list, not customerGroups.
     */
    private List<CustomerGroup> customerGroupsTemp = new ArrayList<>();
    int selectGroupId = -1;
    /**
     * Fallback id, ticked only while SELECTED_GROUP is zero or negative.
     */
    int prefredId;
    /**
     * Id of the chosen group; it starts as previousSelectedItem and changes on each tap and on
     * setCurrentItem.
     */
    int SELECTED_GROUP;


    public GetCustomerGroup(List<CustomerGroup> customerGroups, Activity activity, int selectedItem, int previousSelectedItem) {
        this.activity = activity;
        this.customerGroups = new ArrayList<>(customerGroups);
        this.selected_position = selectedItem;
        this.prefredId = previousSelectedItem;
        SELECTED_GROUP = previousSelectedItem;
        customerGroupsTemp.clear();
        customerGroupsTemp.addAll(customerGroups);

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_customer_group, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.textViewGroupName.setText(customerGroupsTemp.get(position).getGroupName());
        holder.textViewGroupName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row that is being removed or is not yet laid out has no adapter position, so
                // the tap is ignored instead of indexing with -1.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;


                // Unselect the previously selected group
                for (int i = 0; i < customerGroupsTemp.size(); i++) {
                    if (customerGroupsTemp.get(i).getGroupId() == SELECTED_GROUP) {
                        customerGroupsTemp.get(i).setSelected(false);
                    }
                }

                // The position is read again from the holder because the bound position may be
                // stale after the list changed.
                selectGroupId = customerGroupsTemp.get(holder.getAdapterPosition()).getGroupId();
                SELECTED_GROUP = selectGroupId;

                customerGroupsTemp.get(holder.getAdapterPosition()).setSelected(true);

                // send selected customer group to activity
                JoinGroupActivity.getInstance().setCustomerGroupAdapter(customerGroupsTemp.get(holder.getAdapterPosition()));
                notifyDataSetChanged();
            }
        });

        if (customerGroupsTemp.get(position).getSelected()) {
            holder.textViewGroupName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tick, 0);
            holder.textViewGroupName.setTextColor(Color.BLACK);
        } else {
            holder.textViewGroupName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.textViewGroupName.setTextColor(Color.parseColor("#b2b2b2"));
        }

        // This second pass overrides the drawing above and rewrites the flags: with SELECTED_GROUP
        // 7, the row with id 7 is ticked and black, and every other bound row is greyed and
        // unflagged.
        if(SELECTED_GROUP > 0) {
            if (SELECTED_GROUP == customerGroupsTemp.get(position).getGroupId()) {
                customerGroupsTemp.get(holder.getAdapterPosition()).setSelected(true);

                selectGroupId = customerGroupsTemp.get(holder.getAdapterPosition()).getGroupId();

                holder.textViewGroupName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tick, 0);
                holder.textViewGroupName.setTextColor(Color.BLACK);
            } else {
                customerGroupsTemp.get(holder.getAdapterPosition()).setSelected(false);

                selectGroupId = -1;
                holder.textViewGroupName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.textViewGroupName.setTextColor(Color.parseColor("#b2b2b2"));

            }
        }else{
            // Example: built with previousSelectedItem 5, then setCurrentItem(0); the row with id
            // 5 is ticked here, and other rows keep the style drawn from their flag above.
            customerGroupsTemp.get(holder.getAdapterPosition()).setSelected(false);
            if (prefredId == customerGroupsTemp.get(position).getGroupId()) {
                customerGroupsTemp.get(holder.getAdapterPosition()).setSelected(true);
                selectGroupId = customerGroupsTemp.get(holder.getAdapterPosition()).getGroupId();

                holder.textViewGroupName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tick, 0);
                holder.textViewGroupName.setTextColor(Color.BLACK);
            }

        }
    }

    @Override
    public int getItemCount() {
        return customerGroupsTemp.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewGroupName)
        TextViewRegular textViewGroupName;
        @BindView(R.id.linearLayoutGroupName)
        LinearLayout linearLayoutGroupName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps groups whose name contains the query, ignoring case; null names are dropped, an empty
     * query keeps every named group, and a null query fails on toLowerCase. Example: "te" keeps
     * "Team" and "Site".
     */
    public void filterText(String query) {

        customerGroupsTemp.clear();

        for (CustomerGroup item : customerGroups) {

            if (item.getGroupName() != null && item.getGroupName().toLowerCase().contains(query.toLowerCase())) {
                customerGroupsTemp.add(item);
            }


        }
        notifyDataSetChanged();
    }

    /**
     * Method to set current selected item
     */
    public void setCurrentItem(int groupId) {
        // A positive id ticks that group on the next binds; zero or less falls back to prefredId.
        selectGroupId = groupId;
        SELECTED_GROUP = groupId;
        notifyDataSetChanged();
    }
}
