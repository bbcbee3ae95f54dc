/*
 * Covers reloading a card: with a saved card and a PIN, refused without one, and through Google
 * Pay. It also covers adding, editing and deleting saved cards under both card gateways, and the
 * auto-reload settings. Tests sign in through openReload or openAutoReload, which keep the Home
 * and Auto Reload screens in the home and auto fields for later helpers and steps. freshProcess
 * resets the app's static fields before each test, and the idle override advances the paused clock
 * so lists filled by server answers get laid out. Results are checked both on screen and on the
 * merchantstub customer record.
 */
package com.mobile.ubrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.wallet.PaymentsClient;

import com.mobile.ubrand.app.helper.Constants;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.view.activity.ConfirmActivity;
import com.mobile.ubrand.view.activity.HomeActivity;
import com.mobile.ubrand.view.activity.MonerisActivity;
import com.mobile.ubrand.view.activity.addcard.AddCardActivity;
import com.mobile.ubrand.view.activity.autoreload.ReloadActivity;
import com.mobile.ubrand.view.activity.confirmpin.ConfirmPinActivity;
import com.mobile.ubrand.view.activity.loadcard.LoadCardActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import merchantstub.MerchantState.Customer;
import merchantstub.MerchantState.SavedCard;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs: reload with a saved card (J12), Google Pay (J13), saved cards (J14), auto-reload (J15). */
// A phone-sized screen: on Robolectric's default small one the card lists get no height.
@Config(qualifiers = "w411dp-h891dp")
public class ReloadAndSavedCardJobsTest extends AppTest {

    /** The app's statics as a newly started process has them (one sandbox serves every test). */
    @Before
    public void freshProcess() {
        CustomerConstant.SELECTED_CARD_ID = "";
        CustomerConstant.SELECTED_GIFT_CARD = null;
        Constants.RELOAD_TIME = 0;
        // Screens left by earlier tests would be told of a card deleted here.
        LoadCardActivity.setInstance(null);
        com.mobile.ubrand.view.activity.sendgift.SendGiftActivity.setInstance(null);
        ReloadActivity.setInstance(null);
    }

    @Test
    public void j12ReloadWithSavedCard() {
        // Alice has $60.00 and a saved Visa that is already selected.
        LoadCardActivity reload = openReload("alice@example.com", "secret1");
        assertTrue(visibleText(reload), visibleText(reload).contains("$60.00"));

        // $50 from the other amounts, the saved Visa (selected), a wrong PIN first, then the right one.
        click(reload, R.id.txt__more);
        // $50 is among the other amounts shown once more is tapped, and the button text follows
        // the choice.
        clickText(reload.getWindow().getDecorView(), "$50");
        assertEquals("Add $50", ((TextView) reload.findViewById(R.id.textViewReload)).getText().toString());
        click(reload, R.id.textViewReload);
        // Reload first asks to confirm the amount, then the PIN screen opens.
        assertEquals("Please confirm a load of $50", dialogMessage());
        confirmDialog();
        ConfirmPinActivity pin = follow(ConfirmPinActivity.class);
        // A wrong PIN keeps the PIN screen open and loads nothing.
        enterPin(pin, "1111");
        assertTrue(visibleText(pin).contains("Wrong PIN"));
        assertFalse(pin.isFinishing());
        assertEquals(60.0, server.customer("alice@example.com").card.balance, 0.001);
        enterPin(pin, "1234");
        // With the right PIN the result goes back to the reload screen and the $50 lands: 60 + 50
        // = 110.
        returnResult(pin, reload);
        ConfirmActivity done = followWhenStarted(ConfirmActivity.class);
        assertTrue(visibleText(done), visibleText(done).contains("Your transaction was successful"));
        assertEquals(110.0, server.customer("alice@example.com").card.balance, 0.001);

        // Again at once with the preset $25: the app asks whether to load it again.
        reload = launchFromHome();
        click(reload, R.id.textViewReload);
        // A load made just before brings up a prompt asking whether to load again, ahead of the
        // PIN.
        assertTrue(dialogMessage().startsWith("You have just loaded"));
        confirmDialog();
        pin = follow(ConfirmPinActivity.class);
        enterPin(pin, "1234");
        returnResult(pin, reload);
        followWhenStarted(ConfirmActivity.class);
        assertEquals(135.0, server.customer("alice@example.com").card.balance, 0.001);
    }

    @Test
    public void j12ReloadWithoutSavedCardIsRefused() {
        // Bob has no saved card, so Reload refuses, opens no screen and leaves his $15.00.
        LoadCardActivity reload = openReload("bob@example.com", "secret2");
        click(reload, R.id.textViewReload);
        assertEquals("Please select a card", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());
        assertEquals(15.0, server.customer("bob@example.com").card.balance, 0.001);
    }

    @Test
    public void j13GooglePayHiddenWhileUnpaidAndReloadsOnceATestSetsItPaid() {
        PaymentsClient.READY = false;
        LoadCardActivity reload = openReload("alice@example.com", "secret1");
        // Waits for the gateway details first, so the hidden button is not just the state before
        // loading.
        waitUntil("the gateway", () -> reload.getCreditCardDetails() != null);
        assertEquals(View.GONE, reload.findViewById(R.id.googlepay_button).getVisibility());

        PaymentsClient.READY = true;
        // READY is static, so the finally sets it back to false even when an assertion fails, and
        // the tests after this one start from false.
        try {
            LoadCardActivity paid = launchFromHome();
            waitUntil("the Google Pay button", () -> paid.findViewById(R.id.googlepay_button).isShown());
            click(paid, R.id.txt__more);
            // $75 through Google Pay: 60 + 75 = 135.
            clickText(paid.getWindow().getDecorView(), "$75");
            click(paid, R.id.googlepay_button);
            ConfirmActivity done = followWhenStarted(ConfirmActivity.class);
            assertTrue(visibleText(done).contains("Your transaction was successful"));
        } finally {
            PaymentsClient.READY = false;
        }
        assertEquals(135.0, server.customer("alice@example.com").card.balance, 0.001);
        // The card Google Pay added for the reload is removed again.
        assertEquals(1, server.customer("alice@example.com").card.savedCards.size());
    }

    @Test
    public void j14AddEditDeleteSavedCard() {
        LoadCardActivity reload = openReload("bob@example.com", "secret2");
        // Bob's list is empty, so its first row offers Add Card.
        RecyclerView list = reload.findViewById(R.id.recycler_view);
        list.getChildAt(0).findViewById(R.id.textViewAddCard).performClick();
        AddCardActivity add = follow(AddCardActivity.class);
        waitUntil("the gateway", () -> add.getCreditCardDetails() != null);
        type(add, R.id.editTextRecipientName, "Bob Builder");
        // This number is refused; the one ending in 2 below is accepted.
        type(add, R.id.editTextCardNumber, "4242 4242 4242 4241");
        // Month 2 counts from 0, so the expiry is March 2029, stored as 3.
        pickExpiry(add, 2, 2029);
        type(add, R.id.edittextCvv, "123");
        assertRefused(add, "Your card number is incorrect.");
        // A past month of this year.
        Calendar now = Calendar.getInstance();
        type(add, R.id.editTextCardNumber, "4242 4242 4242 4242");
        // In January there is no earlier month this year, so the past-month case is skipped.
        if (now.get(Calendar.MONTH) > 0) {
            // MONTH counts from 0, as the picker does, so MONTH - 1 is last month of this year.
            pickExpiry(add, now.get(Calendar.MONTH) - 1, now.get(Calendar.YEAR));
            assertRefused(add, "Your card's expiration month is invalid.");
        }
        pickExpiry(add, 2, 2029);
        click(add, R.id.textViewAdd);
        waitUntil("the card added", () -> add.isFinishing());
        assertEquals("Card added successfully", ShadowToast.getTextOfLatestToast());
        SavedCard card = server.customer("bob@example.com").card.savedCards.get(0);
        // Only the last four digits are kept, and picker month 2 is stored as 3.
        assertEquals("4242 3 2029 Bob Builder", card.last4 + " " + card.expMonth + " " + card.expYear + " " + card.name);
        waitUntil("the list refreshed", () -> visibleText(reload).contains("**** **** **** 4242"));

        // Edit: a new expiry through the picker (May 2030).
        list.getChildAt(0).findViewById(R.id.imageview_edit).performClick();
        AddCardActivity edit = follow(AddCardActivity.class);
        waitUntil("the gateway", () -> edit.getCreditCardDetails() != null);
        // The edit screen shows the stored expiry with its 1-based month.
        assertEquals("3 / 2029", ((TextView) edit.findViewById(R.id.textViewValidDate)).getText().toString());
        pickExpiry(edit, 4, 2030);
        click(edit, R.id.textViewAdd);
        waitUntil("the card updated", () -> edit.isFinishing());
        assertEquals("Card updated successfully", ShadowToast.getTextOfLatestToast());
        // The SavedCard read before the edit now holds the new expiry, so the update changed that
        // stored card in place.
        assertEquals("5 2030", card.expMonth + " " + card.expYear);

        // Delete from the list.
        waitUntil("the list refreshed", () -> list.getChildCount() > 1);
        list.getChildAt(0).findViewById(R.id.imageview_delete).performClick();
        assertEquals("Do you want to delete this card?", dialogMessage());
        confirmDialog();
        // Once the confirmation is accepted, the card disappears from the screen and from the
        // server.
        waitUntil("the card deleted", () -> !visibleText(reload).contains("4242"));
        assertTrue(server.customer("bob@example.com").card.savedCards.isEmpty());

        // With the Moneris gateway the Moneris page takes the card.
        server.setGateway("MONERIS");
        list.getChildAt(0).findViewById(R.id.textViewAddCard).performClick();
        follow(AddCardActivity.class);
        MonerisActivity moneris = followWhenStarted(MonerisActivity.class);
        MonerisActivity.CardForm form = (MonerisActivity.CardForm) shadowOf((WebView) moneris.findViewById(R.id.webView))
                .getJavascriptInterface("Android");
        // The form sends the card as JSON; this number is refused with a toast and nothing is
        // saved.
        form.submitCard("{\"cardNumber\":\"5555555555554440\",\"expiryMonth\":\"07\",\"expiryYear\":\"31\",\"cvd\":\"123\"}");
        waitUntil("the refusal", () -> "Unable to add the card".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.customer("bob@example.com").card.savedCards.isEmpty());
        // Expiry 07 and 31 are stored as month 7 of 2031.
        form.submitCard("{\"cardNumber\":\"5555555555554444\",\"expiryMonth\":\"07\",\"expiryYear\":\"31\",\"cvd\":\"123\"}");
        waitUntil("the card added", () -> moneris.isFinishing());
        card = server.customer("bob@example.com").card.savedCards.get(0);
        assertEquals("4444 7 2031", card.last4 + " " + card.expMonth + " " + card.expYear);
        waitUntil("the list refreshed", () -> visibleText(reload).contains("**** **** **** 4444"));
    }

    @Test
    public void j14AutoReloadListRefreshesAfterDeleteAndAdd() {
        // Alice's auto reload starts off, and ticking the box shows the saved-card list.
        openAutoReload("alice@example.com", "secret1");
        ReloadActivity auto = this.auto;
        auto.findViewById(R.id.checkboxReload).performClick();
        RecyclerView list = auto.findViewById(R.id.recycler_view);
        waitUntil("the saved cards", () -> list.getChildCount() > 0 && visibleText(auto).contains("4242"));
        // Deletes Alice's only card through the list's confirmation dialog.
        list.getChildAt(0).findViewById(R.id.imageview_delete).performClick();
        confirmDialog();
        waitUntil("the list refreshed", () -> !visibleText(auto).contains("4242"));
        // By the time the list has refreshed, the confirmation dialog is closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.customer("alice@example.com").card.savedCards.isEmpty());

        // A card added from this list is listed here at once.
        list.getChildAt(0).findViewById(R.id.textViewAddCard).performClick();
        // The card added here is listed on the Auto Reload screen without reopening it.
        AddCardActivity add = follow(AddCardActivity.class);
        waitUntil("the gateway", () -> add.getCreditCardDetails() != null);
        type(add, R.id.editTextRecipientName, "Alice Tow Truck");
        type(add, R.id.editTextCardNumber, "4012 8888 8888 1881");
        pickExpiry(add, 7, 2030);
        type(add, R.id.edittextCvv, "852");
        click(add, R.id.textViewAdd);
        waitUntil("the card added", () -> add.isFinishing());
        waitUntil("the list refreshed", () -> visibleText(auto).contains("**** **** **** 1881"));

        // Once Auto Reload is closed, Reload's list offers Google Pay again.
        click(auto, R.id.textViewCancel);
        LoadCardActivity reload = launchFromHome();
        waitUntil("the Google Pay row", () -> visibleText(reload).contains("Pay with Google Pay"));
    }

    @Test
    public void j15AutoReload() {
        openAutoReload("alice@example.com", "secret1");
        ReloadActivity auto = this.auto;
        assertFalse(((CheckBox) auto.findViewById(R.id.checkboxReload)).isChecked());
        auto.findViewById(R.id.checkboxReload).performClick();
        idle();
        ((Spinner) auto.findViewById(R.id.SpinnerReloadAmount)).setSelection(8);  // $50
        ((Spinner) auto.findViewById(R.id.SpinnerThreshHoldAmount)).setSelection(2);  // $20
        idle();
        // Update needs the PIN, and a wrong one leaves auto reload off on the server.
        click(auto, R.id.textViewUpdate);
        ConfirmPinActivity pin = follow(ConfirmPinActivity.class);
        enterPin(pin, "9999");
        assertFalse(pin.isFinishing());
        assertFalse(server.customer("alice@example.com").card.autoReload);
        enterPin(pin, "1234");
        returnResult(pin, auto);
        // With the right PIN the settings are saved and the screen finishes.
        waitUntil("the settings saved", () -> auto.isFinishing());
        assertEquals("Settings saved", ShadowToast.getTextOfLatestToast());
        Customer alice = server.customer("alice@example.com");
        // Amount $50, threshold $20 and the selected saved Visa's id, joined into one string so a
        // failure shows all four.
        assertEquals("true 50 20 card_seed_alice_visa", alice.card.autoReload + " " + (int) alice.card.reloadAmount + " "
                + (int) alice.card.thresholdAmount + " " + alice.card.reloadCardId);

        // Next time the screen shows them; turning it off saves at once.
        openAutoReload(null, null);
        ReloadActivity again = this.auto;
        assertTrue(((CheckBox) again.findViewById(R.id.checkboxReload)).isChecked());
        assertEquals("$50", ((Spinner) again.findViewById(R.id.SpinnerReloadAmount)).getSelectedItem());
        assertEquals("$20", ((Spinner) again.findViewById(R.id.SpinnerThreshHoldAmount)).getSelectedItem());
        // Unticking saves the off state right away, with no PIN, and finishes the screen.
        again.findViewById(R.id.checkboxReload).performClick();
        waitUntil("the settings saved", () -> again.isFinishing());
        assertFalse(server.customer("alice@example.com").card.autoReload);

        // A saved $30 shows as $30, and Update keeps it.
        alice.card.autoReload = true;
        // Set directly on the server record; the spinner then shows $30, and Update keeps 30.
        alice.card.reloadAmount = 30;
        openAutoReload(null, null);
        ReloadActivity third = this.auto;
        // Lets the spinner take the saved $30 before it is read.
        idle();
        assertEquals("$30", ((Spinner) third.findViewById(R.id.SpinnerReloadAmount)).getSelectedItem());
        click(third, R.id.textViewUpdate);
        ConfirmPinActivity pin3 = follow(ConfirmPinActivity.class);
        enterPin(pin3, "1234");
        returnResult(pin3, third);
        waitUntil("the settings saved", () -> third.isFinishing());
        assertEquals(30, alice.card.reloadAmount);
    }

    // ------------------------------------------------------------------ helpers

    /** Lets a frame pass too, so lists filled after a server answer are laid out (the clock is paused). */
    @Override
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Set by the sign-in in openReload or openAutoReload; launchFromHome and openAutoReload
     * without an email reuse it, so one of those sign-ins must come first.
     */
    private HomeActivity home;

    /** Signs in, waits for Home's card and taps its Reload button; the reload screen's list loaded. */
    private LoadCardActivity openReload(String email, String password) {
        home = signIn(email, password);
        // Reload is tapped only once Home shows the button.
        waitUntil("the card on Home", () -> home.findViewById(R.id.buttonReload) != null
                && home.findViewById(R.id.buttonReload).isShown());
        // The first sign-in also opens the tutorial: not on these paths.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return launchFromHome();
    }

    private LoadCardActivity launchFromHome() {
        click(home, R.id.buttonReload);
        LoadCardActivity reload = follow(LoadCardActivity.class);
        RecyclerView list = reload.findViewById(R.id.recycler_view);
        // Both the adapter and a first row are needed, since tests read rows by index.
        waitUntil("the saved cards", () -> list.getAdapter() != null && list.getChildCount() > 0);
        return reload;
    }

    /**
     * Replaced by each openAutoReload call, so tests copy it to a local right after the call.
     */
    private ReloadActivity auto;

    /** Home > menu > Auto Reload (signing in first when an email is given); the card list loaded. */
    private void openAutoReload(String email, String password) {
        // Without an email, the Home from the last sign-in is used.
        if (email != null) {
            home = signIn(email, password);
            waitUntil("the card on Home", () -> home.findViewById(R.id.imageViewMenu) != null
                    && home.findViewById(R.id.imageViewMenu).isShown());
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        }
        auto = fromMenu(home, "Auto Reload", ReloadActivity.class);
        RecyclerView list = auto.findViewById(R.id.recycler_view);
        // The list is shown while auto reload is on.
        waitUntil("the saved cards", () -> list.getAdapter() != null);
    }

    /** Opens the expiry picker, sets its wheels (month 0-based) and presses OK. */
    private void pickExpiry(Activity activity, int month, int year) {
        click(activity, R.id.textViewValidDate);
        // The expiry picker is the latest dialog, an AlertDialog holding two number wheels.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected in view order, so the first is the month and the second the year.
        collectWheels(dialog.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(month);
        wheels.get(1).setValue(year);
        // OK writes the wheels into the valid-date field.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Depth-first: adds each NumberPicker in child order and does not search inside one.
     */
    private static void collectWheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectWheels(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Add is pressed: the screen stays with an error toast and the server holds no new card. */
    private void assertRefused(AddCardActivity add, String message) {
        // Clears earlier toasts, so the wait sees only the one this Add produces.
        ShadowToast.reset();
        click(add, R.id.textViewAdd);
        waitUntil("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Checks Bob's saved cards, the customer j14 uses with this helper.
        assertTrue(server.customer("bob@example.com").card.savedCards.isEmpty());
    }
}
