/*
 * Shows a searchable list of staff, each with a coloured initial badge, and a tick on the selected
 * one. The full list is copied once; filterText rebuilds a second, displayed list from it, and all
 * binding reads that displayed list. A tap stores the staff id as the selection, tells the live
 * PayActivityPOSFalse which row and staff were picked, and rebinds every row.
 */
package com.mobile.ubrand.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.ubrand.R;
import com.mobile.ubrand.model.pay.Staff;
import com.mobile.ubrand.view.activity.PayActivityPOSFalse;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StaffAdapter extends RecyclerView.Adapter<StaffAdapter.ViewHolder>{

    private Activity activity;
    private List<Staff> staffs;
    /**
     * Displayed subset. Positions in onBindViewHolder and in the pay activity callback refer to
     * this list, not the full one.
     */
    private List<Staff> staffsTemp = new ArrayList<>();
    int selectedLocationId = -1;
    /**
     * One random opaque colour per staff, indexed by display position. After filtering, a staff
     * member's badge takes the colour of its new position: if only the third staff matches, it
     * shows at position 0 with colour 0.
     */
    int[] androidColors ;

    public StaffAdapter(Activity activity, List<Staff> staffs) {
        this.activity = activity;
        // Copies the list, so later changes to the caller's list do not change the staff that
        // filtering searches.
        this.staffs = new ArrayList<>(staffs);
        staffsTemp.clear();
        staffsTemp.addAll(staffs);

        androidColors = new int[staffs.size()];

        Random rnd = new Random();
        for(int i=0;i<androidColors.length;i++){
            int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            androidColors[i] = color;
        }
    }

    @Override
    public StaffAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_pay_staff, null);
        return new StaffAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StaffAdapter.ViewHolder holder, final int position) {
        holder.textViewName.setText(staffsTemp.get(position).getStaffName());
        // Badge text is the first character of the name, upper-cased, so every bound staff needs a
        // non-empty name.
        holder.textViewInitialName.setText(String.valueOf(staffsTemp.get(position).getStaffName().charAt(0)).toUpperCase());

        holder.linearLayoutStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedLocationId stores the tapped staff id. Its start value of -1 matches no
                // row unless some staff id is -1.
                selectedLocationId = staffsTemp.get(position).getStaffId();
                PayActivityPOSFalse.getInstance().setStaffPosition(position,staffsTemp.get(position).getStaffName(),staffsTemp.get(position));
                notifyDataSetChanged();
            }
        });

        // Compares staff ids rather than positions, so the tick stays on the same staff when the
        // filter changes which rows are shown.
        if(selectedLocationId==staffsTemp.get(position).getStaffId()){
            holder.textViewName.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.icon_tick, 0);
            holder.textViewName.setTextColor(Color.parseColor("#000000"));
        }else{
            holder.textViewName.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
            holder.textViewName.setTextColor(Color.parseColor("#b2b2b2"));
        }

        // mutate gives this badge its own drawable state, so setting the colour does not change
        // other views that share the same background. The background must be a GradientDrawable or
        // the cast throws.
        GradientDrawable drawable = (GradientDrawable) holder.textViewInitialName.getBackground().mutate();
        drawable.setColor(androidColors[position]);
        drawable.invalidateSelf();
    }

    @Override
    public int getItemCount() {
        return staffsTemp.size();
    }

    /**
     * The value becomes the selected staff id and is compared against getStaffId, so callers pass
     * a staff id even though the parameter is named position.
     */
    public void setCurrentItem(int position){
        this.selectedLocationId = position;
        notifyDataSetChanged();
    }

    /**
     * Keeps staff whose name contains the query ignoring case. An empty query keeps every staff
     * with a non-null name, and staff with a null name never appear after filtering.
     */
    public void filterText(String query){
        staffsTemp.clear();

        for (Staff country: staffs) {
            if (country.getStaffName()!=null && country.getStaffName().toLowerCase().contains(query.toLowerCase())) {
                staffsTemp.add(country);
            }
        }

        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.textViewName)
        TextViewRegular textViewName;

        @BindView(R.id.textViewInitialName)
        TextViewBold textViewInitialName;

        @BindView(R.id.linearLayoutStaff)
        LinearLayout linearLayoutStaff;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
