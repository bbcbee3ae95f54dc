/*
 * Supplies country rows to a spinner-style list. getView builds the closed item, a flag with the
 * country code, and getDropDownView builds each open entry, a flag with the code and name. Both
 * methods reuse convertView when one is given and keep a ViewHolder in its tag, so only new rows
 * are inflated. The flag is decoded from Base64 text into a bitmap on every bind. The caller's
 * list is held as passed, not copied.
 */
package com.mobile.ubrand.view.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.ubrand.R;
import com.mobile.ubrand.model.country.CountryResponse;
import com.mobile.ubrand.view.custom.TextViewRegular;

import java.util.ArrayList;
import java.util.List;

public class CountryAdapter extends BaseAdapter
{
    /**
     * The empty list is replaced in the constructor by the caller's list.
     */
    private List<CountryResponse> countryResponseList = new ArrayList<>();
    private Activity activity;

    public CountryAdapter(Activity activity, List<CountryResponse> countryResponseList)
    {
        this.activity = activity;
        this.countryResponseList = countryResponseList;
    }

    @Override
    public int getCount() {
        return this.countryResponseList.size();
    }

    @Override
    public Object getItem(int i) {
        return this.countryResponseList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are stable only while the list order stays the
        // same.
        return i;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // A recycled row already carries its holder in the tag, so no lookups repeat.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            LayoutInflater inflater = (LayoutInflater) this.activity
                    .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
            // Passing the parent with false applies its layout parameters without attaching the
            // row, which the list does itself.
            convertView = inflater.inflate(R.layout.view_country, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // Forced visible each time because a recycled row may come from any earlier state.
        viewHolder.txtViewCountryName.setVisibility(View.VISIBLE);

        // Malformed Base64 throws IllegalArgumentException. When the bitmap decodes, it and the
        // row's country code are shown. When it fails, a recycled row keeps its previous content.
        byte[] imageByteArray = Base64.decode(countryResponseList.get(position).getCountryFlag(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);

        if (bitmap!=null)
        {
            viewHolder.imgViewFlag.setImageBitmap(bitmap);
            viewHolder.txtViewCountryName.setText(String.valueOf(countryResponseList.get(position).getCountryCode()));
        }

        return convertView;
    }

    @SuppressLint("NewApi")
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            LayoutInflater inflater = (LayoutInflater) this.activity
                    .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.view_country, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }


        String countryName = this.countryResponseList.get(position).getCountryName();

        // The code and name are joined by one space, so a code of 91 and name India give "91
        // India".
        viewHolder.txtViewCountryName.setText(this.countryResponseList.get(position).getCountryCode() + " "+ countryName);

        byte[] imageByteArray = Base64.decode(countryResponseList.get(position).getCountryFlag(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);
        // The text is always set here but the flag only on a successful decode, so a failed decode
        // leaves a recycled row's old flag beside new text.
        if (bitmap!=null)
        {
            viewHolder.imgViewFlag.setImageBitmap(bitmap);
        }

        return convertView;
    }

    public class ViewHolder
    {
        @BindView(R.id.imgViewFlag) ImageView imgViewFlag;
        @BindView(R.id.txtViewCountryName) TextViewRegular txtViewCountryName;

        /**
         * ButterKnife.bind fills both fields through CountryAdapter$ViewHolder_ViewBinding.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
