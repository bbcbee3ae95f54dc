/*
 * End-to-end tests that sign a customer in through Home and drive the reward, loyalty, history,
 * feedback and app-rating screens, checking both what each screen shows and what the customer
 * record in server holds afterwards. Each test seeds or edits that record, then walks the screens
 * with the helpers inherited from AppTest, such as click, follow, waitUntil and confirmDialog. The
 * local helpers row and rows force RecyclerView layout so that rows exist to click or read.
 * openReward, pickLocation and pay bundle the multi-screen paths that several tests share. Some
 * tests change the customer's password on the server mid-test so that the app's next server call
 * fails.
 */
package com.mobile.ubrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;

import com.mobile.ubrand.view.activity.ConfirmActivity;
import com.mobile.ubrand.view.activity.FeedbackSuccessActivity;
import com.mobile.ubrand.view.activity.HomeActivity;
import com.mobile.ubrand.view.activity.LoyalityActivity;
import com.mobile.ubrand.view.activity.PayActivityPOSFalse;
import com.mobile.ubrand.view.activity.RateUsActivity;
import com.mobile.ubrand.view.activity.RedemeRewardActivity;
import com.mobile.ubrand.view.activity.RewardActivity;
import com.mobile.ubrand.view.activity.feedback.FeedbackActivity;
import com.mobile.ubrand.view.activity.history.HistoryActivity;
import com.mobile.ubrand.view.activity.paybylocation.PayByLocation;
import com.mobile.ubrand.view.activity.settings.SettingActivity;
import com.mobile.ubrand.view.fragment.HistoryFragment;
import com.mobile.ubrand.view.fragment.HistoryOffersFragment;
import com.mobile.ubrand.view.fragment.HistoryRewardFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import merchantstub.MerchantState.Coupon;
import merchantstub.MerchantState.Customer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs: rewards, loyalty program, history, feedback and rating, run from the app's start. */
public class RewardHistoryAndFeedbackJobsTest extends AppTest {

    /** Lays out a list (Robolectric draws nothing by itself) and returns its row at position. */
    private static View row(RecyclerView list, int position) {
        // An exact width of 1080 px and a height of at most 4000 px let the list create a child
        // for each row that fits. getChildAt then indexes those laid-out children from the top, so
        // a position past what fits in 4000 px returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(position);
    }

    /** Home > reward badge or level > the reward in row > "asked the staff?" Yes > the redeem screen with its details. */
    private RedemeRewardActivity openReward(HomeActivity home, int entry, int row) {
        // The entry id decides which Home control opens the reward list: the reward count badge or
        // the level button in j20. Waiting for activity_reward to be visible keeps the row lookup
        // from running before the list is shown.
        click(home, entry);
        RewardActivity rewards = follow(RewardActivity.class);
        waitUntil("the reward list", () -> rewards.findViewById(R.id.activity_reward).getVisibility() == View.VISIBLE);
        row(rewards.findViewById(R.id.recycler_view), row).findViewById(R.id.layoutOne).performClick();
        // idle runs the click's pending work so the confirmation dialog is up before its text is
        // checked.
        idle();
        assertTrue(confirmDialog().contains("Have you shown this reward to the staff"));
        RedemeRewardActivity redeem = follow(RedemeRewardActivity.class);
        // The header is filled after the screen opens, so a non-empty header marks the details as
        // loaded before callers assert on them.
        waitUntil("the reward's details", () -> text(redeem, R.id.textViewHeader).length() > 0);
        return redeem;
    }

    /** Picks the location in row of the location dialog. */
    private void pickLocation(RedemeRewardActivity redeem, int position) {
        click(redeem, R.id.textViewLocationName);
        // The dialog is taken as the latest one shown, so no other dialog may open between the
        // location-name click and this lookup.
        Dialog where = ShadowDialog.getLatestDialog();
        // Positions follow the server's location order; in j20, 1 gives "Eastside Express" and 2
        // gives "Airport".
        row(where.findViewById(R.id.listViewLocation), position).findViewById(R.id.textViewLocation).performClick();
        where.findViewById(R.id.textViewDone).performClick();
        idle();
    }

    @Test
    public void j20_redeemARewardOrCouponWithTheStaffPin() {
        Customer alice = server.customer("alice@example.com");
        Coupon coupon = new Coupon();
        coupon.id = 1001;
        coupon.title = "Free wiper blades";
        coupon.rewardType = "Gift Reward";
        // 30 * 24 * 3600 is 2,592,000, which fits an int, and multiplying by 1000L makes the
        // product a long. The result, 2,592,000,000 ms (30 days), would overflow an int, whose
        // maximum is 2,147,483,647.
        coupon.expiry = System.currentTimeMillis() + 30 * 24 * 3600 * 1000L;
        alice.card.coupons.add(coupon);
        HomeActivity home = home("alice@example.com", "secret1");
        RedemeRewardActivity redeem = openReward(home, R.id.layoutRewardCount, 0);
        // With 180 points, row 0 is the car wash and not the coupon added above.
        assertEquals("Free car wash", text(redeem, R.id.textViewHeader));
        // No location yet, then an empty and a wrong staff PIN: refused on the screen.
        click(redeem, R.id.redemeReward);
        // Each refusal is a toast and the screen stays open, so the same screen is reused for each
        // attempt in turn: no location, then an empty code, then a wrong code.
        assertEquals("Please select a location", ShadowToast.getTextOfLatestToast());
        pickLocation(redeem, 1);
        assertEquals("Eastside Express", text(redeem, R.id.textViewLocationName));
        click(redeem, R.id.redemeReward);
        assertEquals("Please enter the redemption code", ShadowToast.getTextOfLatestToast());
        type(redeem, R.id.txt_pin_entry, "9999");
        click(redeem, R.id.redemeReward);
        assertEquals("The redemption code is not correct", ShadowToast.getTextOfLatestToast());
        // 4321 is the staff code the server accepts; 9999 above is refused.
        type(redeem, R.id.txt_pin_entry, "4321");
        click(redeem, R.id.redemeReward);
        assertTrue(confirmDialog().contains("Redeem this reward now"));
        ConfirmActivity confirm = followWhenStarted(ConfirmActivity.class);
        assertTrue(visibleText(confirm).contains("Your transaction was successful"));
        // The car wash costs 150, so 180 points drop to 30. The chosen location is recorded on the
        // newest history entry, which is at index 0.
        assertEquals(180 - 150, alice.points);
        assertEquals("Eastside Express", alice.card.history.get(0).get("location").getAsString());
        click(confirm, R.id.textViewContinue);
        assertTrue(confirm.isFinishing());

        // With 30 points the car wash is no longer listed; the coupon is, and costs no points.
        redeem = openReward(home, R.id.buttonLevel, 0);
        assertEquals("Free wiper blades", text(redeem, R.id.textViewHeader));
        assertEquals("Redeem Coupon", text(redeem, R.id.redemeReward));
        pickLocation(redeem, 2);
        type(redeem, R.id.txt_pin_entry, "4321");
        click(redeem, R.id.redemeReward);
        confirmDialog();
        followWhenStarted(ConfirmActivity.class);
        // The coupon is marked redeemed with the chosen location, and the points stay at 30.
        assertTrue(coupon.redeemed);
        assertEquals("Airport", coupon.location);
        assertEquals(30, alice.points);

        // Too few points: points earned elsewhere list the reward again, but are spent on another
        // device while it is open; the server refuses.
        alice.points = 200;
        redeem = openReward(home, R.id.layoutRewardCount, 0);
        pickLocation(redeem, 0);
        alice.points = 100;
        type(redeem, R.id.txt_pin_entry, "4321");
        click(redeem, R.id.redemeReward);
        confirmDialog();
        // The refusal is a dialog, not a toast. nextStarted returning null shows that no
        // ConfirmActivity was started, and the points stay at 100.
        waitUntil("the refusal", () -> dialogText().contains("not available"));
        assertEquals(100, alice.points);
        assertEquals(null, nextStarted());
    }

    @Test
    public void j21_loyaltyProgramShowsTiersAndProgress() {
        HomeActivity home = home("alice@example.com", "secret1");
        click(home, R.id.textViewView);
        String shown = program(follow(LoyalityActivity.class));
        // 1200 points lies between GOLD at 1000 and PLATINUM at 2500, so the next tier is PLATINUM
        // and 2500 - 1200 = 1300 points remain.
        assertTrue(shown, shown.contains("Merchant Mike\nYou have 1200 points\n1300 more points to reach PLATINUM"));
        assertTrue(shown, shown.contains("GOLD\n1000 points\nPriority booking") && shown.contains("PLATINUM\n2500 points\nFree loaner car"));
        assertTrue(shown, shown.contains("Points reward\n150 points: Free car wash") && shown.contains("Happy hour\nDouble points"));

        // The same screen from the reward list's View link, for a customer with fewer points.
        server.customer("alice@example.com").lifetimePoints = 40;
        // After lifetimePoints is set to 40, the screen shows 40 points and 1000 - 40 = 960 more
        // to reach GOLD.
        click(home, R.id.layoutRewardCount);
        RewardActivity rewards = follow(RewardActivity.class);
        waitUntil("the reward list", () -> rewards.findViewById(R.id.activity_reward).getVisibility() == View.VISIBLE);
        click(rewards, R.id.textViewView);
        shown = program(follow(LoyalityActivity.class));
        assertTrue(shown, shown.contains("You have 40 points\n960 more points to reach GOLD"));

        // The program can't be read (the password was changed on another device): a message, and the screen closes.
        server.customer("alice@example.com").password = "changed";
        // Home still holds the old session, so the program request fails and the screen closes
        // itself after showing the toast.
        click(home, R.id.textViewView);
        LoyalityActivity failed = follow(LoyalityActivity.class);
        waitUntil("the failure", failed::isFinishing);
        assertEquals("Unable to read the data", ShadowToast.getTextOfLatestToast());
    }

    private String program(LoyalityActivity program) {
        // The scrollView turns visible once the program is loaded, so waiting on it keeps
        // visibleText from reading an unfilled screen.
        waitUntil("the program", () -> program.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE);
        return visibleText(program);
    }

    @Test
    public void j22_historyTabsLoadEveryPage() {
        // 14 transactions (two pages and an empty one) with a cancelled one on top, 12 rewards
        // (pages 0 and 1), one coupon.
        Customer alice = server.customer("alice@example.com");
        // Each pass copies the current last entry, which is the copy from the previous pass. All
        // 11 copies share the original last entry's fields except amount, which runs from 1 to 11;
        // the copy with amount 11 shows as "You loaded $11.00".
        for (int i = 1; i <= 11; i++) {
            JsonObject loaded = alice.card.history.get(alice.card.history.size() - 1).deepCopy();
            loaded.addProperty("amount", i);
            alice.card.history.add(loaded);
        }
        // Index 1 is read before the insert at 0, so the cancelled entry copies the second seeded
        // entry and goes on top, where it shows as declined.
        JsonObject cancelled = alice.card.history.get(1).deepCopy();
        cancelled.addProperty("type", "cancelled");
        alice.card.history.add(0, cancelled);
        for (int i = 1; i <= 11; i++) {
            // The entries are parsed from JSON text with unquoted keys and single quotes, which
            // Gson's JsonParser accepts because it parses leniently.
            alice.card.rewardHistory.add(new JsonParser().parse("{reward:'Wash " + i + "',location:'Downtown',created:1700000000000,"
                    + "redeemedDate:1700000000000,expired:false,redeemed:true}").getAsJsonObject());
        }
        Coupon coupon = new Coupon();
        coupon.title = "Free wiper blades";
        coupon.rewardType = "Gift Reward";
        // An expiry one second in the past makes the offers tab show the coupon as "Expired".
        coupon.expiry = System.currentTimeMillis() - 1000;
        alice.card.coupons.add(coupon);

        HomeActivity home = home("alice@example.com", "secret1");
        click(home, R.id.imageViewHistory);
        HistoryActivity history = follow(HistoryActivity.class);
        // The fragments are reached through their static getInstance. The offers list shares the
        // id recyclerViewHistory with the transactions list, so each lookup is scoped to its own
        // fragment's view.
        RecyclerView transactions = HistoryFragment.getInstance().getView().findViewById(R.id.recyclerViewHistory);
        RecyclerView rewards = HistoryRewardFragment.getInstance().getView().findViewById(R.id.recyclerViewHistoryRewards);
        RecyclerView offers = HistoryOffersFragment.getInstance().getView().findViewById(R.id.recyclerViewHistory);
        // 15 transactions are 3 seeded entries plus 11 copies plus the cancelled one, and 12
        // rewards are 1 seeded entry plus 11 added. Waiting for the full counts ensures every page
        // has been fetched before any rows are read.
        waitUntil("every page", () -> transactions.getAdapter().getItemCount() == 15 && rewards.getAdapter().getItemCount() == 12
                && offers.getAdapter().getItemCount() == 1);
        String shown = rows(transactions);
        assertTrue(shown, shown.contains("Transaction of $30.00 declined by Sam from Downtown|"));
        assertTrue(shown, shown.contains("$20.00 received from Bob Mechanic|") && shown.contains("You loaded $11.00 for Merchant Mike|"));
        click(history, R.id.rbRewards);
        shown = rows(rewards);
        // The seeded reward comes first and "Wash 11", the last one added, is also among the rows,
        // so both pages end up in the one list.
        assertTrue(shown, shown.startsWith("Earned Free car wash") && shown.contains("Wash 11"));
        click(history, R.id.rbOffers);
        shown = rows(offers);
        assertTrue(shown, shown.contains("Free wiper blades") && shown.contains("Expired"));

        // From Settings' History row, when the history can't be read (the password was changed on
        // another device): each tab says so.
        alice.password = "changed";
        // The changed password makes the session refused, so opening History again from Settings
        // makes every tab's request fail.
        history.onBackPressed();
        click(home, R.id.imageViewSetting);
        SettingActivity settings = follow(SettingActivity.class);
        // Row 1 of the settings list is the History entry.
        row(settings.findViewById(R.id.recycler_viewSetting), 1).performClick();
        HistoryActivity failed = follow(HistoryActivity.class);
        waitUntil("the failure", () -> visibleText(failed).contains("Transactions not found"));
        waitUntil("the failure", () -> visibleText(failed).contains("Rewards not found") && visibleText(failed).contains("Offers not found"));
    }

    @Test
    public void j23_feedbackIsStored() {
        HomeActivity home = home("alice@example.com", "secret1");
        FeedbackActivity feedback = fromMenu(home, "Feedback", FeedbackActivity.class);
        ((RatingBar) feedback.findViewById(R.id.ratingbarFeedback)).setRating(3);
        type(feedback, R.id.etComment, "Quick and friendly");
        // The comment has 18 characters and 107 remain, so the counter counts down from 125.
        assertTrue(visibleText(feedback).contains("107 Left"));
        click(feedback, R.id.btnSend);
        FeedbackSuccessActivity done = followWhenStarted(FeedbackSuccessActivity.class);
        assertTrue(visibleText(done).contains("Thank you for your generous review!"));
        click(done, R.id.textViewContinue);
        assertTrue(done.isFinishing());
        home = withCard(follow(HomeActivity.class)); // Continue reloads Home
        Customer alice = server.customer("alice@example.com");
        // The first stored entry holds exactly the rating and message that were sent.
        assertEquals(1, alice.feedback.size());
        assertEquals(3, alice.feedback.get(0).get("rating").getAsInt());
        assertEquals("Quick and friendly", alice.feedback.get(0).get("message").getAsString());

        // The stars as they open (five) and no comment.
        click(fromMenu(home, "Feedback", FeedbackActivity.class), R.id.btnSend);
        click(followWhenStarted(FeedbackSuccessActivity.class), R.id.textViewContinue);
        home = withCard(follow(HomeActivity.class));
        assertEquals(5, alice.feedback.get(1).get("rating").getAsInt());
        assertEquals("", alice.feedback.get(1).get("message").getAsString());

        // Skip sends nothing.
        feedback = fromMenu(home, "Feedback", FeedbackActivity.class);
        click(feedback, R.id.btnSkip);
        assertTrue(feedback.isFinishing());
        follow(HomeActivity.class);
        // The merchant's list still holds only the two entries that were sent, so Skip closes the
        // screen without sending anything.
        assertEquals(2, server.merchant().feedback.size());
    }

    /**
     * A payment where the location has no POS: Home > Pay > Pay by Location > Eastside Express >
     * amount, staff Lee > Pay; returns the confirm screen.
     */
    private ConfirmActivity pay(HomeActivity home, String amount) {
        // The location dialog is found by its text, so the wait requires it to be showing and to
        // list Eastside Express before anything is clicked.
        payChoices(home).findViewById(R.id.buttonPayByLocation).performClick();
        follow(PayByLocation.class);
        waitUntil("location list", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(dialogView(), "Eastside Express") != null);
        Dialog where = ShadowDialog.getLatestDialog();
        clickText(where.getWindow().getDecorView(), "Eastside Express");
        clickText(where.getWindow().getDecorView(), "Done");
        // For this location the app opens PayActivityPOSFalse. Waiting for layoutSelectStaff keeps
        // the staff click from running before that section is visible.
        PayActivityPOSFalse pay = follow(PayActivityPOSFalse.class);
        waitUntil("staff", () -> pay.findViewById(R.id.layoutSelectStaff).getVisibility() == View.VISIBLE);
        type(pay, R.id.editTextAmount, amount);
        click(pay, R.id.textViewStaffName);
        clickText(dialogView(), "Lee");
        clickText(dialogView(), "Done");
        click(pay, R.id.textViewPay);
        // The caller's Continue on the returned screen leads to the rating or feedback screen,
        // depending on how many payments came before.
        return followWhenStarted(ConfirmActivity.class);
    }

    @Test
    public void j24_rateTheAppAfterTheFirstTransaction() {
        HomeActivity home = home("alice@example.com", "secret1");
        // The first transaction asks for a rating: "Remind me later".
        click(pay(home, "100"), R.id.textViewContinue);
        RateUsActivity rate = follow(RateUsActivity.class);
        assertTrue(visibleText(rate).contains("Enjoying the app?"));
        click(rate, R.id.buttonRemindLater);
        assertTrue(rate.isFinishing());
        home = withCard(follow(HomeActivity.class));

        // The second and third ask for feedback; the fourth asks for a rating again (reminded).
        for (int i = 2; i <= 3; i++) {
            click(pay(home, "100"), R.id.textViewContinue);
            click(follow(FeedbackActivity.class), R.id.btnSkip);
            home = withCard(follow(HomeActivity.class));
        }
        click(pay(home, "100"), R.id.textViewContinue);
        rate = follow(RateUsActivity.class);
        // "Rate now" opens the app's store page (not reached) and thanks the user on Home.
        click(rate, R.id.buttonRateNow);
        assertTrue(rate.isFinishing());
        // Rate now starts an intent whose data is a market: link built from the package name;
        // nextStarted returns that intent without any store opening.
        assertEquals("market://details?id=" + rate.getPackageName(), nextStarted().getDataString());
        // The thanks is shown as a dialog over Home, so all shown dialogs are searched for a
        // showing one with that text.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && visibleText(dialog.getWindow().getDecorView()).contains("Thank you for your generous review!")));
        // Four payments lower the balance from 60 by 1 each, to 56; the 0.001 delta allows for the
        // balance being compared as a floating-point value.
        assertEquals(60 - 4, server.customer("alice@example.com").balance(), 0.001);
    }

    /** The text of every row of a list, rows split by "|". */
    private static String rows(RecyclerView list) {
        // Calling row first measures and lays out the list so its children exist, and only rows
        // that fit in the 4000 px height are read. Each row's text is flattened to one line and
        // ended with "|", so assertions can match the end of a row.
        row(list, 0);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) out.append(visibleText(list.getChildAt(i)).replace('\n', ' ').trim()).append("|\n");
        return out.toString();
    }
}
