/*
 * Shows a history screen whose three pages sit in a ViewPager, with a segmented radio-button bar
 * kept in step in both directions. Swiping to a page checks the matching button, and clicking a
 * button moves the pager to that page. Both directions use the same order: transactions on page 0,
 * rewards on 1, offers on 2. While the activity is alive, a static reference to it is kept for
 * getInstance; leaving through the up arrow or the back button clears it.
 */
package com.mobile.ubrand.view.activity.history;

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

public class HistoryActivity extends AppCompatActivity implements HistoryView {

    /**
     * Set in onCreate and reset to null on up or back, so getInstance returns null once the screen
     * has been left that way.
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

    public static HistoryActivity getInstance() {
        return instance;
    }

    public static void setInstance(HistoryActivity instance) {
        HistoryActivity.instance = instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        instance = this;
        // Binding has to come after setContentView, because the annotated views are looked up in
        // the inflated layout.
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("");
        // The up arrow shows with an empty title; its click reaches onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadUIComponents();
    }

    @Override
    public void loadUIComponents() {
        // With three pages, a limit of 3 keeps every other page's fragment alive, so switching
        // tabs does not rebuild them.
        vpHistory.setOffscreenPageLimit(3);
        vpHistory.setAdapter(new HistoryFragmentPager(getSupportFragmentManager()));
        vpHistory.setOffscreenPageLimit(3);
        // Page 0 is shown first, so its button starts checked.
        rbTransaction.setChecked(true);
        vpHistory.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 1 maps to rbRewards and any other index to rbOffers, even though the offers
                // button is declared before the rewards button.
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

    @OnClick({R.id.rbTransaction, R.id.rbOffers, R.id.rbRewards})
    public void onTransactionClick(RadioButton radioButton) {
        // Inverse of the page listener's mapping; any button that is neither transaction nor
        // rewards sends the pager to page 2.
        if (radioButton.getId() == R.id.rbTransaction) {
            vpHistory.setCurrentItem(0);
        } else if (radioButton.getId() == R.id.rbRewards) {
            vpHistory.setCurrentItem(1);
        } else {
            vpHistory.setCurrentItem(2);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so no menu click is passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            setInstance(null);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // The static reference is dropped before the default back handling finishes the activity.
        setInstance(null);
        super.onBackPressed();
    }
}
