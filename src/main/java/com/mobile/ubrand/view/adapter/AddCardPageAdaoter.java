/*
 * Serves a fixed set of three identical pages to a ViewPager. Each page is inflated from
 * view_addcard, added to the pager's container in instantiateItem and removed in destroyItem. The
 * returned page view is also its own key object.
 */
package com.mobile.ubrand.view.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mobile.ubrand.R;

public class AddCardPageAdaoter extends PagerAdapter {

    class ViewHolder{
        ImageView imageViewCard;
    }

    private Activity activity;

    public AddCardPageAdaoter(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The page count is fixed at 3 and does not depend on any data.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View v, Object o){
        // instantiateItem returns the page view itself as the key, so identity is the right test.
        return v==o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position){

        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());

        // Inflated with no parent, so the root layout parameters in the XML are not applied.
        View view = layoutInflater.inflate(R.layout.view_addcard,null);

        ViewHolder viewHolder = new ViewHolder();

        viewHolder.imageViewCard = view.findViewById(R.id.imageViewCard);

        // The pager shows only what is added here; destroyItem reverses it.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object){
        container.removeView((View)object);
    }

}
