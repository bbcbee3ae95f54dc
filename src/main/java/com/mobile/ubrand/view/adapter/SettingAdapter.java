/*
 * Lists setting titles with matching icons, reports row taps to an optional listener, and shows a
 * PIN checkbox only on the "Security PIN" row. Both arrays are read by the same index, and the row
 * count comes from the title array, so the icon array must be at least as long. The checkbox state
 * is reloaded from shared preferences on every bind, and taps on it are passed to the live
 * SettingActivity.
 */
package com.mobile.ubrand.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.view.activity.settings.SettingActivity;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.ViewHolder>{

    private boolean allEnabled;
    private final Activity activity;
    private final String[] tempSetting;
    private final int[] tempSettingIcon;
    private OnItemClickListener mItemClickListener;

    public SettingAdapter(Activity activity, String[] tempSetting, int[] tempSettingIcon) {
        this.activity = activity;
        this.tempSetting = tempSetting;
        this.tempSettingIcon = tempSettingIcon;
    }

    @Override
    public SettingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_setting, null);
        return new SettingAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SettingAdapter.ViewHolder holder, final int position) {

        // Puts the icon on the left of the title; 0 for the other sides leaves them without a
        // drawable.
        holder.txtViewSettingTitle.setCompoundDrawablesWithIntrinsicBounds(tempSettingIcon[position],0,0, 0);
        holder.txtViewSettingTitle.setText(tempSetting[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener set through SetOnItemClickListener, row taps do nothing.
                if (SettingAdapter.this.mItemClickListener != null) {
                    // Passes the title text as currently shown on the row, together with the bound
                    // position.
                    SettingAdapter.this.mItemClickListener.onItemClick(v, position,holder.txtViewSettingTitle.getText().toString());
                }
            }
        });
        
        // Matches the title ignoring case; a title worded any other way gets no checkbox.
        if(tempSetting[position].toString().equalsIgnoreCase("Security PIN")){
        	holder.checkboxNotification.setVisibility(View.VISIBLE);
        }else{
        	holder.checkboxNotification.setVisibility(View.GONE);
        }
        
        // The checked state is set on every row, including rows whose box is hidden, and only the
        // preference value "YES" (any case) counts as enabled.
        if(SharePreferenceApp.getString(activity, CustomerConstant.IS_PIN_ENABLED).equalsIgnoreCase("YES")){
        	holder.checkboxNotification.setChecked(true);
        } else{
        	holder.checkboxNotification.setChecked(false);
        }

        holder.checkboxNotification.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
				// Hands the checkbox to the live SettingActivity, which decides what the tap does;
				// SettingActivity.getInstance() must be non-null when the box is tapped.
				SettingActivity.getInstance().enableDisbalePin(holder.checkboxNotification);
				 
			}
		});
    }

    @Override
    public int getItemCount() {
         return tempSetting.length;
    }

    public void setAllEnabled(boolean allEnabled) {
        this.allEnabled = allEnabled;
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String text);
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.txtViewSettingTitle)
        TextViewRegular txtViewSettingTitle;

        @BindView(R.id.checkboxNotification)
        CheckBox checkboxNotification;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
