/*
 * Loads the loyalty program for the selected gift card and builds the screen from the reply.
 * getLoyalityProgram hides the content and opens a progress dialog. The reply arrives in
 * showDataResult, which dismisses the dialog and either fills the views through setData or closes
 * the screen. setData takes a sorted level list from getLevels and passes it to showProgress for
 * the next-level bar. It then appends a title and detail row through addRow for each enabled part
 * of the program, using join, isTrue and value to cope with missing fields.
 */
package com.mobile.ubrand.view.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.loyality.AdvanceTier;
import com.mobile.ubrand.model.loyality.LoyalityProgramResponse;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The merchant's loyalty program for the selected gift card: the customer's points, the progress
 * to the next level, and the program's rewards, levels, referral points and terms.
 */
public class LoyalityActivity extends AppCompatActivity {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.textViewHeader)
    TextViewBold textViewHeader;
    @BindView(R.id.textViewTotalPoints)
    TextViewBold textViewTotalPoints;
    @BindView(R.id.textViewNextLevel)
    TextViewRegular textViewNextLevel;
    @BindView(R.id.progressBarNextLevel)
    ProgressBar progressBarNextLevel;
    @BindView(R.id.layoutBody)
    LinearLayout layoutBody;

    /**
     * Set in onCreate and cleared whenever the screen is left, so WebRequest only reports to an
     * open screen.
     */
    static LoyalityActivity instance;
    private Dialog loadDialog;

    public static LoyalityActivity getInstance() {
        return instance;
    }

    public static void setInstance(LoyalityActivity instance) {
        LoyalityActivity.instance = instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyality);
        ButterKnife.bind(this);
        // Set before the request starts, so the reply can find this screen.
        instance = this;
        getSupportActionBar().setTitle(getString(R.string.loyality_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The request is sent on every creation, including when a configuration change recreates
        // the screen.
        getLoyalityProgram();
    }

    public void getLoyalityProgram() {
        scrollView.setVisibility(View.GONE);
        // showDataResult dismisses this dialog, so it expects getLoyalityProgram to have run
        // first.
        loadDialog = CustomDialogs.startFullProgressScreenDialog(this);
        // Needs CustomerConstant.SELECTED_GIFT_CARD set before this screen opens; its id is sent
        // as a string, so 42 becomes "42".
        new WebRequest().requestLoyalityBonus(SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL),
                SharePreferenceApp.getString(this, CustomerConstant.USER_PASSWORD), Merchant.merchant_id,
                CustomerConstant.SELECTED_GIFT_CARD.getId() + "");
    }

    /**
     * Reply of WebRequest.requestLoyalityBonus; null when the request failed.
     */
    public void showDataResult(LoyalityProgramResponse data) {
        loadDialog.dismiss();
        if (data != null) {
            setData(data);
            scrollView.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, getString(R.string.unabletoreaddata), Toast.LENGTH_SHORT).show();
            // On failure the screen closes and the static link is cleared, so no later reply
            // reaches it.
            finish();
            setInstance(null);
        }
    }

    private void setData(LoyalityProgramResponse data) {
        textViewHeader.setText(data.getMerchantName());
        int points = value(data.getPoints());
        textViewTotalPoints.setText(getString(R.string.loyality_your_points, points));

        List<Level> levels = getLevels(data);
        showProgress(points, levels);

        // Cleared first so that a second reply rebuilds the rows instead of appending duplicates.
        layoutBody.removeAllViews();
        // Rows follow a fixed order: welcome, happy hour, birthday, simple points, the levels from
        // lowest to highest requirement, referral, then terms. Each flagged part shows only when
        // its flag is exactly TRUE, so a null flag hides it.
        if (isTrue(data.getWelcomeRewardEnabled()))
            addRow(getString(R.string.loyality_welcome_reward), data.getWelcomeReward());
        if (isTrue(data.getHappyHourEnabled()))
            addRow(getString(R.string.loyality_happy_hour), join(", ", data.getHappyHourOffer(), data.getHappyHourDays(), data.getHappyHourTime()));
        if (isTrue(data.getBirthDayRewardEnabled()))
            addRow(getString(R.string.loyality_birthday_reward), data.getBirthDayReward());
        // Needs both values, because the detail puts the required points before the reward.
        if (data.getSimplePointReward() != null && data.getSimplePointRequired() != null)
            addRow(getString(R.string.loyality_points_reward), join(": ", getString(R.string.loyality_points_required, data.getSimplePointRequired()), data.getSimplePointReward()));
        // Each level's detail is its point requirement, then its rewards on a new line; a level
        // with no rewards shows the requirement alone.
        for (Level level : levels)
            addRow(level.name, join("\n", getString(R.string.loyality_points_required, level.pointsRequired), level.rewards));
        if (isTrue(data.getReferralEnabled()))
            addRow(getString(R.string.loyality_referral), value(data.getReferralPoints()) + " " + getString(R.string.referalPointsForReferingYourFriend));
        if (isTrue(data.getMerchantTermEnabled()))
            addRow(getString(R.string.loyality_terms), data.getMerchantTerms());
    }

    /**
     * A level the customer can reach, whether from the advanced tiers or the gold and platinum
     * levels.
     */
    private static class Level {
        String name;
        /**
         * Already unboxed, with a null requirement read as 0.
         */
        int pointsRequired;
        String rewards;

        Level(String name, int pointsRequired, String rewards) {
            this.name = name;
            this.pointsRequired = pointsRequired;
            this.rewards = rewards;
        }
    }

    /**
     * The advanced tiers when they are enabled, otherwise the enabled gold and platinum levels;
     * sorted by the points they require.
     */
    private List<Level> getLevels(LoyalityProgramResponse data) {
        List<Level> levels = new ArrayList<>();
        // Advanced tiers replace gold and platinum entirely. If the flag is on but the tier list
        // is null, the gold and platinum branch runs instead. An enabled but empty list gives no
        // levels at all.
        if (isTrue(data.getAdvanceTierEnabled()) && data.getAdvanceTier() != null) {
            for (AdvanceTier tier : data.getAdvanceTier()) {
                // Only a tier switched off explicitly is left out.
                if (!Boolean.FALSE.equals(tier.getEnabled()))
                    levels.add(new Level(tier.getLevelName(), value(tier.getLevelPointRequired()), tier.getTierRewards()));
            }
        } else {
            // A missing level name falls back to the localized default name.
            if (isTrue(data.getGoldLevelEnabled()))
                levels.add(new Level(data.getGoldLevelName() != null ? data.getGoldLevelName() : getString(R.string.loyality_gold),
                        value(data.getGoldLevelPointRequired()),
                        join("\n", data.getGoldOption1(), data.getGoldOption2(), data.getGoldOption3())));
            if (isTrue(data.getPlatinumLevelEnabled())) {
                String platinumRewards = null;
                // Platinum's reward list counts only when its own flag is also TRUE; its entries
                // follow the three options, one per line.
                if (isTrue(data.getPlatinumRewardEnabled()) && data.getPlatinumRewards() != null)
                    platinumRewards = join("\n", data.getPlatinumRewards().toArray(new String[0]));
                levels.add(new Level(data.getPlatinumLevelName() != null ? data.getPlatinumLevelName() : getString(R.string.loyality_platinum),
                        value(data.getPlatinumLevelPointRequired()),
                        join("\n", data.getPlatinumOption1(), data.getPlatinumOption2(), data.getPlatinumOption3(), platinumRewards)));
            }
        }
        // Collections.sort is stable, so levels with equal requirements keep their source order.
        // The ascending order lets showProgress stop at the first level above the customer's
        // points.
        Collections.sort(levels, new Comparator<Level>() {
            @Override
            public int compare(Level first, Level second) {
                return first.pointsRequired - second.pointsRequired;
            }
        });
        return levels;
    }

    /**
     * Progress towards the first level that needs more points than the customer has. Hidden when
     * the program has no levels.
     */
    private void showProgress(int points, List<Level> levels) {
        if (levels.isEmpty()) {
            textViewNextLevel.setVisibility(View.GONE);
            progressBarNextLevel.setVisibility(View.GONE);
            return;
        }
        Level nextLevel = null;
        // Because the list is ascending, the first level above the points is the nearest one, and
        // a level equal to the points counts as reached. With levels at 0, 100 and 250 and 100
        // points, the target is 250.
        for (Level level : levels) {
            if (level.pointsRequired > points) {
                nextLevel = level;
                break;
            }
        }
        // Past every level, the bar shows full and the top-level text is shown.
        if (nextLevel == null) {
            textViewNextLevel.setText(getString(R.string.loyality_top_level));
            progressBarNextLevel.setProgress(100);
        } else {
            // Example: 30 of 120 points shows "90 more points to reach Gold" and a quarter bar.
            textViewNextLevel.setText(getString(R.string.loyality_points_to_level, nextLevel.pointsRequired - points, nextLevel.name));
            // Integer division rounds down, so 50 of 120 gives 41, not 41.67. The requirement
            // exceeds the points, so for zero or more points the bar stays below 100.
            progressBarNextLevel.setProgress(points * 100 / nextLevel.pointsRequired);
        }
    }

    private void addRow(String title, String detail) {
        // 16 dp is converted to pixels for this screen, so a density of 2 gives 32 px; it spaces
        // each title from the row above.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        TextViewBold textViewTitle = new TextViewBold(this);
        textViewTitle.setText(title);
        textViewTitle.setTypeface(Typeface.DEFAULT_BOLD);
        textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textViewTitle.setPadding(0, padding, 0, 0);
        layoutBody.addView(textViewTitle);
        // An empty detail, which join returns when every part is missing, leaves a title-only row.
        if (detail != null && detail.length() > 0) {
            TextViewRegular textViewDetail = new TextViewRegular(this);
            textViewDetail.setText(detail);
            textViewDetail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            layoutBody.addView(textViewDetail);
        }
    }

    private static boolean isTrue(Boolean flag) {
        // Null counts as false, so an absent flag hides its part.
        return Boolean.TRUE.equals(flag);
    }

    private static int value(Integer number) {
        // Null becomes 0, so missing counts never throw when unboxed.
        return number != null ? number : 0;
    }

    /**
     * The parts that are not null or empty, joined by separator.
     */
    private static String join(String separator, String... parts) {
        // The separator goes only between kept parts, never at the start or end: join(", ", "A",
        // null, "", "B") gives "A, B". When every part is skipped the result is an empty string,
        // never null.
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.length() == 0)
                continue;
            if (builder.length() > 0)
                builder.append(separator);
            builder.append(part);
        }
        return builder.toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes the screen the same way back does, and clears the
        // static link.
        if (item.getItemId() == android.R.id.home) {
            finish();
            setInstance(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        setInstance(null);
        super.onBackPressed();
    }
}
