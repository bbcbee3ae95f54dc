/*
 * Drives a three-page history screen in which a ViewPager and a segmented group of three radio
 * buttons stay in step. Page 0 matches the transaction button, page 1 rewards and page 2 offers. A
 * button tap moves the pager, and a page change checks the matching button, so each control
 * updates the other. The static instance is set in onCreate and cleared in onDestroy only while it
 * still points at this screen.
 */
package com.mobile.ubrand.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.adapter.HistoryFragmentPager;

import info.hoang8f.android.segmented.SegmentedGroup;

public class HistoryActivity extends AppCompatActivity {
    /**
     * Refers to the latest created screen until it is destroyed. It stays null until onCreate has run.
     */
    private static HistoryActivity instance;

    @BindView(R.id.segmented)
    SegmentedGroup segmented;
    @BindView(R.id.rbTransaction)
    RadioButton rbTransaction;
    @BindView(R.id.rbOffers)
    RadioButton rbOffers;
    @BindView(R.id.rbRewards)
    RadioButton rbRewards;
    @BindView(R.id.vpHistory)
    ViewPager vpHistory;

    /**
     * Returns null before any onCreate and after the current screen's onDestroy.
     */
    public static HistoryActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Assigned before binding so that bind receives this screen as its target.
        instance = this;
        ButterKnife.bind(instance);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // With three pages, a limit of three on each side keeps every page's fragment alive while
        // the user swipes.
        vpHistory.setOffscreenPageLimit(3);
        vpHistory.setAdapter(new HistoryFragmentPager(getSupportFragmentManager()));
        vpHistory.setOffscreenPageLimit(3);
        // Matches page 0, which the pager shows first.
        rbTransaction.setChecked(true);
        vpHistory.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Must stay the inverse of onTransactionClick: rewards is page 1 and offers page
                // 2, although offers is declared before rewards, and any index above 1 maps to
                // offers.
                if (i == 0) {
                    rbTransaction.setChecked(true);
                } else if (i == 1) {
                    rbRewards.setChecked(true);
                } else {
                    rbOffers.setChecked(true);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * All three buttons share this handler; the binding casts the clicked view to RadioButton
     * before the call.
     */
    @OnClick({R.id.rbTransaction, R.id.rbOffers, R.id.rbRewards})
    public void onTransactionClick(RadioButton rb) {
        if (rb.getId() == R.id.rbTransaction) {
            vpHistory.setCurrentItem(0);
        } else if (rb.getId() == R.id.rbRewards) {
            vpHistory.setCurrentItem(1);
        } else {
            vpHistory.setCurrentItem(2);
        }
    }

    @Override
    protected void onDestroy() {
        // Example: screen A is created, then screen B, so instance is B; when A is destroyed the
        // check fails and instance stays B.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the up arrow finishes the screen; returning true marks every item as handled.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return true;
    }
}
