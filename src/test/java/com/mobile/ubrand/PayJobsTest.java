/*
 * Drives the pay-at-a-location flows through real activities under Robolectric, checking screen
 * text and toasts and then the merchantstub state reached through the inherited server field:
 * balances, checks and staff tips. Each test signs in past the tutorial and picks a way to pay. It
 * tries refused inputs first, then a valid payment that ends on the confirmation screen. The
 * private helpers each chain the taps of one screen: payByLocation opens the location list through
 * locationList, enterCheck fills the check form, customTip works the tip dialog, and check reads a
 * check back from the server state.
 */
package com.mobile.ubrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.mobile.ubrand.view.activity.ConfirmActivity;
import com.mobile.ubrand.view.activity.HomeActivity;
import com.mobile.ubrand.view.activity.PayActivityPOSFalse;
import com.mobile.ubrand.view.activity.RateUsActivity;
import com.mobile.ubrand.view.activity.TutorialActivity;
import com.mobile.ubrand.view.activity.barcodescanner.QRScannerActivity;
import com.mobile.ubrand.view.activity.feedback.FeedbackActivity;
import com.mobile.ubrand.view.activity.paybylocation.PayByLocation;
import com.mobile.ubrand.view.activity.payscreen.PayActivity;

import merchantstub.MerchantState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs: paying at a location (check number, no POS, scanned QR code). */
public class PayJobsTest extends AppTest {

    @Test
    public void j9PayAtLocationWithCheckNumberTipAndShare() {
        // Alice's card holds $60.00, as the first refusal asserts; every later balance in this
        // test is derived from it.
        HomeActivity home = pastTutorial("alice@example.com", "secret1");

        // Mistakes: a confirmation that differs starts over; an unknown check is refused.
        PayByLocation pbl = payByLocation(home, "Downtown");
        // Amounts are typed as digits with the cents last, so 4550 is $45.50; the confirmation
        // 1010 differs from 1001.
        enterCheck(pbl, "4550", "1001", "1010");
        // The mismatch is asserted at once with no wait, unlike the unknown-check refusal below,
        // which needs the server's answer.
        assertEquals("The check numbers do not match", ShadowToast.getTextOfLatestToast());
        // After a mismatch the form is back on the check-entry layout.
        assertEquals(View.VISIBLE, pbl.findViewById(R.id.layoutEnterCheck).getVisibility());
        enterCheck(pbl, "4550", "9999", "9999");
        // This refusal arrives only after the server has looked the check up, hence the polling
        // wait instead of an immediate assertion.
        waitUntil("refusal", () -> "No open check found".equals(ShadowToast.getTextOfLatestToast()));
        // A refused check leaves the confirm-check layout showing, so Cancel closes the screen
        // before the next attempt.
        assertEquals(View.VISIBLE, pbl.findViewById(R.id.layoutConfirmCheck).getVisibility());
        click(pbl, R.id.textViewCancel);

        // Check 1002 ($120) is more than the $60 balance: refused; then pay my share of it, 15% tip.
        pbl = payByLocation(home, "Downtown");
        // 12000 is $120.00, the whole check and twice the balance.
        enterCheck(pbl, "12000", "1002", "1002");
        PayActivity pay = followWhenStarted(PayActivity.class);
        assertTrue(visibleText(pay), visibleText(pay).contains("$120.00"));
        click(pay, R.id.textViewPay);
        // The server refuses, and the assertion below shows the balance is untouched at $60.00.
        waitUntil("refusal", () -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(60.0, server.customer("alice@example.com").balance(), 0.001);
        click(pay, R.id.btnPayMyShare);
        type(pay, R.id.editTextAmount, "10.00");
        // The share is $10.00; a 15% tip adds $1.50, giving the $11.50 total.
        clickText(pay.getWindow().getDecorView(), "15%");
        assertEquals("$11.50", ((TextView) pay.findViewById(R.id.textViewTotal)).getText().toString());
        click(pay, R.id.textViewPay);
        ConfirmActivity confirm = followWhenStarted(ConfirmActivity.class);
        assertTrue(visibleText(confirm), visibleText(confirm).contains("Your transaction was successful"));
        // 60.00 - 11.50 = 48.50, while the check drops only by the $10.00 share, 120 - 10 = 110,
        // so it stays open.
        assertEquals(48.5, server.customer("alice@example.com").balance(), 0.001);
        assertEquals(110.0, check("1002").outstanding, 0.001);
        assertTrue(check("1002").open);
        // One entry in sounds per successful payment so far.
        assertEquals(1, sounds.size());
        click(confirm, R.id.textViewContinue); // the first payment asks for a rating
        assertEquals(RateUsActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Check 1001 ($45.50) with $40 typed: the server names the balance due, the whole check is paid.
        pbl = payByLocation(home, "Downtown");
        // 4000 is $40.00, less than the $45.50 check, so the server answers with a balance-due
        // dialog; confirming it pays the whole check.
        enterCheck(pbl, "4000", "1001", "1001");
        // Only a showing AlertDialog ends the wait, so a dismissed dialog from earlier cannot
        // satisfy it.
        waitUntil("balance due", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialogText().contains("Balance due $45.50"));
        confirmDialog();
        pay = follow(PayActivity.class);
        // A custom tip by amount: over four times the check is refused, then $2.00.
        customTip(pay, "20000");
        // 20000 is $200.00, more than four times $45.50, which is the $182.00 limit the dialog
        // names.
        assertTrue(dialogText().contains("Sorry, maximum Tip is: 182.00"));
        ShadowDialog.getLatestDialog().dismiss();
        // 200 is $2.00, and $45.50 + $2.00 = $47.50.
        customTip(pay, "200");
        assertEquals("$47.50", ((TextView) pay.findViewById(R.id.textViewTotal)).getText().toString());
        click(pay, R.id.textViewPay);
        confirm = followWhenStarted(ConfirmActivity.class);
        assertTrue(visibleText(confirm), visibleText(confirm).contains("points earned"));
        // 48.50 - 47.50 leaves $1.00, and the check is paid in full, so it closes.
        assertEquals(1.0, server.customer("alice@example.com").balance(), 0.001);
        assertFalse(check("1001").open);
        // The second successful payment adds a second sound.
        assertEquals(2, sounds.size());
        click(confirm, R.id.textViewContinue); // later ones ask for feedback
        assertEquals(FeedbackActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void j10PayWhereTheLocationHasNoPos() {
        // Clears Alice's preferred location on the server, so the default saved through the toggle
        // below can be checked as a new value.
        server.customer("alice@example.com").card.preferredLocationId = 0;
        HomeActivity home = pastTutorial("alice@example.com", "secret1");
        clickText(payChoices(home), "Pay by Location");
        follow(PayByLocation.class);
        View list = locationList();
        clickText(list, "Done"); // no location picked yet
        assertEquals("Please choose at least one location", ShadowToast.getTextOfLatestToast());
        clickText(list, "Eastside Express");
        // The toggle saves the picked location as the card's default; the wait polls the server
        // until it holds id 12.
        list.findViewById(R.id.toggleButton).performClick();
        waitUntil("default saved", () -> server.customer("alice@example.com").card.preferredLocationId == 12);
        clickText(list, "Done");
        // Eastside Express leads to the no-POS pay screen, whose staff picker row appears only
        // after the wait.
        PayActivityPOSFalse pay = follow(PayActivityPOSFalse.class);
        waitUntil("staff", () -> pay.findViewById(R.id.layoutSelectStaff).getVisibility() == View.VISIBLE);
        // Mistakes: no amount, no staff member, more than the balance.
        click(pay, R.id.textViewPay);
        assertEquals("Please enter an amount", ShadowToast.getTextOfLatestToast());
        // 7000 is $70.00, above the $60.00 balance, but the missing staff member is reported
        // first.
        type(pay, R.id.editTextAmount, "7000");
        click(pay, R.id.textViewPay);
        assertEquals("Select staff", ShadowToast.getTextOfLatestToast());
        click(pay, R.id.textViewStaffName);
        // The staff picker opens as a dialog, and picking Lee then Done fills the staff field.
        View staff = dialogView();
        clickText(staff, "Lee");
        clickText(staff, "Done");
        assertEquals("Lee", ((TextView) pay.findViewById(R.id.textViewStaffName)).getText().toString());
        click(pay, R.id.textViewPay);
        // With an amount and a staff member set, the server refuses the $70.00 and the balance
        // stays $60.00.
        waitUntil("refusal", () -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(60.0, server.customer("alice@example.com").balance(), 0.001);

        // $20.00 plus an 18% tip of $3.60 gives $23.60.
        type(pay, R.id.editTextAmount, "2000");
        clickText(pay.getWindow().getDecorView(), "18%");
        assertEquals("$23.60", ((TextView) pay.findViewById(R.id.textViewTotal)).getText().toString());
        click(pay, R.id.textViewPay);
        ConfirmActivity confirm = followWhenStarted(ConfirmActivity.class);
        assertTrue(visibleText(confirm), visibleText(confirm).contains("Your transaction was successful"));
        assertEquals(60 - 23.6, server.customer("alice@example.com").balance(), 0.001);
        // The $3.60 tip is credited under staff key 7 on the merchant.
        assertEquals(3.6, server.merchant().staffTips.get(7), 0.001);
        assertEquals(1, sounds.size());
    }

    @Test
    public void j11ScanTheCheckQrCodeToPay() {
        HomeActivity home = pastTutorial("alice@example.com", "secret1");
        // Alice has not granted the camera, so the scanner first asks for it.
        clickText(payChoices(home), "Scan to Pay");
        // A new user is asked for the camera; on the grant the scanner opens again with it.
        QRScannerActivity asking = follow(QRScannerActivity.class);
        assertEquals(Manifest.permission.CAMERA, shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The grant is delivered by calling the result handler directly with the granted result.
        asking.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_GRANTED});
        idle();
        Intent relaunch = null;
        // Drains every started intent and keeps the last one that names a component, skipping
        // those without one.
        for (Intent started; (started = nextStarted()) != null; ) {
            if (started.getComponent() != null) {
                relaunch = started; // the rest is the system's permission request
            }
        }
        assertEquals(QRScannerActivity.class.getName(), relaunch.getComponent().getClassName());
        // Robolectric only records started activities, so the relaunched scanner is built from its
        // intent here.
        QRScannerActivity scanner = Robolectric.buildActivity(QRScannerActivity.class, relaunch).setup().get();
        // The scanner shows a dialog while it loads the open checks, and the wait ends when it
        // closes.
        waitUntil("open checks", () -> !ShadowDialog.getLatestDialog().isShowing());

        // The camera is the device's: the scanned text is handed to the scanner's result handler.
        scanned(scanner, "not a check code");
        // Text that is not a check code is refused at once with this wording; a well-formed code
        // for an unknown check waits for the server's refusal, worded slightly differently.
        assertEquals("No open check was found", ShadowToast.getTextOfLatestToast());
        scanned(scanner, "POS687-Sam-CHK9999");
        waitUntil("refusal", () -> "No open check found".equals(ShadowToast.getTextOfLatestToast()));

        // The part after CHK names the check, as the assertion on check 1003 below bears out; it
        // is due $18.75.
        scanned(scanner, "POS687-Priya-CHK1003");
        PayActivity pay = followWhenStarted(PayActivity.class);
        assertTrue(visibleText(pay), visibleText(pay).contains("$18.75"));
        clickText(pay.getWindow().getDecorView(), "15%");
        // 15% of $18.75 is 2.8125, so the total 21.5625 shows as $21.56.
        assertEquals("$21.56", ((TextView) pay.findViewById(R.id.textViewTotal)).getText().toString());
        click(pay, R.id.textViewPay);
        ConfirmActivity confirm = followWhenStarted(ConfirmActivity.class);
        assertTrue(visibleText(confirm), visibleText(confirm).contains("Your transaction was successful"));
        assertFalse(check("1003").open);
        assertEquals(60 - 21.56, server.customer("alice@example.com").balance(), 0.001);
        // The tip is credited as 2.81 under staff key 6, and the balance falls by the whole
        // $21.56.
        assertEquals(2.81, server.merchant().staffTips.get(6), 0.001);
        assertEquals(1, sounds.size());
    }

    /** Home > Pay > Pay by Location, then the location picked in the list the screen opens. */
    private PayByLocation payByLocation(HomeActivity home, String location) {
        // Each call starts again from Home's pay choices, so j9 calls it once per attempt after a
        // Cancel or a finished payment.
        clickText(payChoices(home), "Pay by Location");
        PayByLocation pbl = follow(PayByLocation.class);
        View list = locationList();
        // Picking a location and then Done sends the screen on to its check form.
        clickText(list, location);
        clickText(list, "Done");
        return pbl;
    }

    /** Custom tip > Tip by amount ($) > the amount (digits, cents last) > Set tip. */
    private void customTip(Activity pay, String amount) {
        click(pay, R.id.textViewAddCutomTip);
        clickText(dialogView(), "Tip by amount ($)");
        // The amount dialog is the latest dialog once the choice is made, so it is the one filled
        // in.
        Dialog tip = ShadowDialog.getLatestDialog();
        ((TextView) tip.findViewById(R.id.editTextTipAmt)).setText(amount);
        tip.findViewById(R.id.buttonSetTip).performClick();
        // Runs pending work so the caller reads the updated total or the refusal dialog.
        idle();
    }

    /** The list of locations Pay by Location opens once the server has answered. */
    private View locationList() {
        // The list dialog appears only after the server has answered, so its text is polled for
        // the heading.
        waitUntil("location list", () -> dialogText().contains("Select a location"));
        return dialogView();
    }

    /** Amount (digits, cents last), check number, Next, the number again, Pay. */
    private void enterCheck(PayByLocation pbl, String amount, String number, String again) {
        // Next switches to the confirm-check layout, where the number is typed a second time
        // before Pay.
        type(pbl, R.id.editTextAmount, amount);
        type(pbl, R.id.editTextRegular, number);
        click(pbl, R.id.buttonNext);
        type(pbl, R.id.editTextConfirmCheck, again);
        click(pbl, R.id.buttonPay);
    }

    /**
     * Scans the merchant's checks in order and returns the first with this number, or null when
     * none has it.
     */
    private MerchantState.Check check(String number) {
        for (MerchantState.Check c : server.merchant().checks) {
            if (c.number.equals(number)) {
                return c;
            }
        }
        return null;
    }

    /** Signs in and passes over the first-run tutorial Home opens once it has the card. */
    private HomeActivity pastTutorial(String email, String password) {
        HomeActivity home = signIn(email, password);
        // Home starts the tutorial only once it has the card, so the wait polls for any pending
        // start.
        waitUntil("tutorial", () -> peekStarted() != null);
        // Taking the tutorial's intent off the queue leaves later nextStarted calls to see the
        // screens the tests themselves open.
        assertEquals(TutorialActivity.class.getName(), nextStarted().getComponent().getClassName());
        return home;
    }
}
