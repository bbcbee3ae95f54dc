/*
 * Shows one CardFragment per gift card in a ViewPager. The count and each page's card are read at
 * call time from HomeActivity.getInstance().ALL_CARDS. Each fragment gets its card as a
 * Serializable under the key "Object". setdata bumps generation and notifies the pager. The item
 * ids then change, so new fragments are built, and getItemPosition returning POSITION_NONE makes
 * the pager drop every existing page on each notify.
 */
package com.mobile.ubrand.view.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mobile.ubrand.model.allgiftcards.UserGiftCardsResponse;
import com.mobile.ubrand.view.activity.HomeActivity;
import com.mobile.ubrand.view.fragment.CardFragment;

import java.util.List;

public class CardsPagerAdapter extends FragmentPagerAdapter {

    private List<UserGiftCardsResponse> data;
    private int generation;


    public CardsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Depends on HomeActivity's live instance, so the pager must not ask for a count after
        // that instance is gone.
        return  HomeActivity.getInstance().ALL_CARDS.size();
    }

    @Override
    public Fragment getItem(int position)
    {
        // A new fragment is built only when FragmentPagerAdapter finds no fragment already saved
        // under this page's item id.
        CardFragment cardFragment = new CardFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("Object",HomeActivity.getInstance().ALL_CARDS.get(position));
        cardFragment.setArguments(bundle);
        System.out.println(">> AM "+position);
        return cardFragment;
    }

    // Returns the page title
    @Override public CharSequence getPageTitle(int position) {
        // Titles are "Page " plus the zero-based position, for example "Page 0" for the first
        // card.
        return "Page " + position;
    }

    public void setdata(List<UserGiftCardsResponse> jsonSchoolArray) {
        data = jsonSchoolArray;
        // Must change before notifyDataSetChanged so the pages rebuilt during that call already
        // use the new ids.
        generation++;
        notifyDataSetChanged();
    }

    /**
     * Generation sits in the upper 32 bits and position in the lower ones; generation 1 at
     * position 2 gives 4294967296 + 2 = 4294967298.
     */
    @Override
    public long getItemId(int position) {
        // A new id for every data set, so setdata makes the pager create fresh pages through getItem.
        return ((long) generation << 32) | position;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as gone, so a notify removes each current page and asks for all of
        // them again.
        return POSITION_NONE;
    }
}
