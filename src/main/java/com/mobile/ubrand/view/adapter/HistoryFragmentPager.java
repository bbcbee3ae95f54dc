/*
 * Feeds the history ViewPager its tabs: getCount fixes the number at three, and getItem builds a
 * new fragment for a position.
 */
package com.mobile.ubrand.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mobile.ubrand.view.fragment.HistoryFragment;
import com.mobile.ubrand.view.fragment.HistoryOffersFragment;
import com.mobile.ubrand.view.fragment.HistoryRewardFragment;

/**
 * The three history tabs, in the order HistoryActivity's radio buttons assume: 0 transactions, 1
 * rewards, 2 offers.
 */
public class HistoryFragmentPager extends FragmentPagerAdapter {

    private static final int PAGE_COUNT = 3;

    public HistoryFragmentPager(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when its manager holds no fragment for that
        // position yet.
        switch (position) {
            case 0:
                return new HistoryFragment();
            case 1:
                return new HistoryRewardFragment();
            // Position 2, the offers tab, lands here; getCount keeps positions within 0 to 2.
            default:
                return new HistoryOffersFragment();
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
