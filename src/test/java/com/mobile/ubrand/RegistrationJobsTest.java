/*
 * Walks two sign-up paths screen by screen through Robolectric: registering from the login screen,
 * and signing up from a gift code received by phone. Each path tries refused inputs first, then
 * completes and checks the customer record the merchantstub server holds afterwards.
 * registerUpToPin carries a filled register form through confirmation and the birthday screen to
 * the PIN screen. It is called twice so the refused email can be retried with the same form.
 * pickDate and find work the date picker dialog that both birthday screens open.
 */
package com.mobile.ubrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.mobile.ubrand.view.activity.CodeSignUpActivity;
import com.mobile.ubrand.view.activity.CongratulationActivity;
import com.mobile.ubrand.view.activity.GiftCodeActivity;
import com.mobile.ubrand.view.activity.HomeActivity;
import com.mobile.ubrand.view.activity.TutorialActivity;
import com.mobile.ubrand.view.activity.WebViewActivity;
import com.mobile.ubrand.view.activity.birthday.BirthdayActivity;
import com.mobile.ubrand.view.activity.joingroup.JoinGroupActivity;
import com.mobile.ubrand.view.activity.loadcard.LoadCardActivity;
import com.mobile.ubrand.view.activity.login.LoginActivity;
import com.mobile.ubrand.view.activity.referfriend.ReferAFriend;
import com.mobile.ubrand.view.activity.register.RegisterActivity;
import com.mobile.ubrand.view.activity.setpin.SetPinActivity;

import java.util.Calendar;

import merchantstub.MerchantState.Customer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RegistrationJobsTest extends AppTest {

    /** J3: Login > Register > birthday > set PIN > code > join group > Home > home location > tutorial > load card. */
    @Test
    public void registerNewCustomer() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.buttonRegister);
        RegisterActivity register = follow(RegisterActivity.class);
        // The form is filled only after the country code spinner has its adapter.
        waitUntil("countries", () -> ((Spinner) register.findViewById(R.id.spinnerCountryCode)).getAdapter() != null);
        type(register, R.id.editText_username, "Dana Driver");
        type(register, R.id.editTextEmail, "alice@example.com");
        type(register, R.id.editTextPhoneNumber, "604555012");
        type(register, R.id.editTextPassword, "secret9");
        type(register, R.id.editTextConfirmPassword, "secret9");
        // The phone number has nine digits, so Next is refused with a toast.
        click(register, R.id.buttonNext);
        assertEquals("Please enter a 10-digit phone number", ShadowToast.getTextOfLatestToast());
        type(register, R.id.editTextPhoneNumber, "6045550123");

        // The email is taken: the server refuses it once the PIN is set.
        SetPinActivity pin = registerUpToPin(register, true);
        enterPin(pin, "2468");
        // A second PIN that differs is refused, and the screen stays on the confirmation step.
        enterPin(pin, "1357");
        assertEquals("The PINs do not match", ShadowToast.getTextOfLatestToast());
        assertTrue(visibleText(pin).contains("Confirm your security PIN"));
        // A matching PIN submits the registration, which the server refuses because Alice's email
        // already exists; the PIN screen finishes and the register form is reused.
        enterPin(pin, "2468");
        waitUntil("refusal", pin::isFinishing);
        assertEquals("Email already registered", ShadowToast.getTextOfLatestToast());
        // The refused registration leaves the existing customer's password unchanged.
        assertEquals("secret1", server.customer("alice@example.com").password);

        // A fresh email, and a second pass that skips the terms page.
        type(register, R.id.editTextEmail, "dana@example.com");
        pin = registerUpToPin(register, false);
        enterPin(pin, "2468");
        enterPin(pin, "2468");
        // The referral-code screen opens behind a loading dialog, and the wait ends when it
        // closes.
        ReferAFriend code = followWhenStarted(ReferAFriend.class);
        waitUntil("code screen", () -> !ShadowDialog.getLatestDialog().isShowing());
        // This referral code credits Alice's points, checked at the end.
        type(code, R.id.txt_pin_entry, "REF-ALICE-01");
        click(code, R.id.buttonNext);
        JoinGroupActivity group = followWhenStarted(JoinGroupActivity.class);
        waitUntil("groups", () -> !ShadowDialog.getLatestDialog().isShowing());
        // Join opens the group list; Car Club then Join leads to a confirmation dialog, and the
        // group is stored as id 3.
        click(group, R.id.buttonJoin);
        clickText(dialogView(), "Car Club");
        clickText(dialogView(), "Join");
        confirmDialog();
        HomeActivity home = followWhenStarted(HomeActivity.class);
        // Home shows the home-location picker once it has loaded, and Airport is stored as
        // location 13 on the card.
        waitUntil("home location picker", () -> visibleText(popup()).length() > 0);
        assertTrue(visibleText(popup()).contains("Select a home location"));
        clickText(popup(), "Airport");
        followWhenStarted(TutorialActivity.class);
        // Skipping the tutorial leads to the load-card screen and its welcome popup.
        clickText(popup(), "SKIP");
        LoadCardActivity load = followWhenStarted(LoadCardActivity.class);
        waitUntil("welcome", () -> visibleText(popup()).contains("Welcome!"));
        assertTrue(visibleText(load).contains("Add $25"));

        // Home, underneath, shows the new card with a zero balance.
        String homeText = visibleText(home);
        assertTrue(homeText, homeText.contains("BALANCE") && homeText.contains("$0.00"));
        Customer dana = server.customer("dana@example.com");
        assertEquals("Dana Driver", dana.name);
        // Stored as year-month-day without zero padding; the picker's month 4 is May because
        // DatePicker months count from 0.
        assertEquals("1990-5-17", dana.dob);
        // Gender spinner position 1 is stored as FEMALE.
        assertEquals("FEMALE", dana.gender);
        assertEquals("2468", dana.pin);
        assertEquals("6045550123", dana.contactNumber);
        assertEquals(Integer.valueOf(3), dana.groupId);
        assertEquals(13, dana.card.preferredLocationId);
        assertTrue(dana.card.id > 0);
        // The referral code credited its sender.
        assertEquals(180 + 50, server.customer("alice@example.com").points);
    }

    /** Register > Confirm > birthday (an under-13 date refused, then 17 May 1990, Female, terms) > Confirm. */
    private SetPinActivity registerUpToPin(RegisterActivity register, boolean readTerms) {
        // Next on the register form asks for confirmation before the birthday screen opens.
        click(register, R.id.buttonNext);
        confirmDialog();
        BirthdayActivity birthday = follow(BirthdayActivity.class);
        // The terms link is followed only on the first pass, where it checks the web view's title.
        if (readTerms) {
            click(birthday, R.id.termLink);
            WebViewActivity terms = follow(WebViewActivity.class);
            assertEquals("Terms of Use", terms.getSupportActionBar().getTitle());
        }
        // 1 January twelve years back always makes the user 12 today, so the under-13 dialog
        // appears.
        pickDate(birthday, R.id.textViewBirthday, Calendar.getInstance().get(Calendar.YEAR) - 12, 0, 1);
        assertTrue(dialogText().contains("at least 13"));
        confirmDialog();
        // Closing that dialog clears the birthday field.
        assertEquals("", ((TextView) birthday.findViewById(R.id.textViewBirthday)).getText().toString());
        pickDate(birthday, R.id.textViewBirthday, 1990, 4, 17);
        ((Spinner) birthday.findViewById(R.id.spinnerGender)).setSelection(1);
        // Lets the spinner's selection settle before the checkbox and Next.
        idle();
        click(birthday, R.id.checkboxAccept);
        click(birthday, R.id.buttonNext);
        // Next asks for one more confirmation before the PIN screen.
        confirmDialog();
        return follow(SetPinActivity.class);
    }

    /** J4: a gift code received by phone > CodeSignUp > birthday > set PIN > Congratulation > Home. */
    @Test
    public void signUpWithGiftCode() {
        // Nothing in the app starts it: an intent names it, and the manifest must register it.
        Intent start = new Intent().setClassName(RuntimeEnvironment.getApplication(), GiftCodeActivity.class.getName());
        // resolveActivity finds the activity only if the manifest declares it.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(start, 0));
        // Built directly from the intent, since Robolectric does not launch started activities.
        GiftCodeActivity gift = Robolectric.buildActivity(GiftCodeActivity.class, start).setup().get();
        waitUntil("countries", () -> ((Spinner) gift.findViewById(R.id.spinnerCountryCode)).getAdapter() != null);
        type(gift, R.id.editTextPhoneNumber, "6045550177");
        // Next without a gift code is refused at once.
        click(gift, R.id.buttonNext);
        assertEquals("Please enter the gift code", ShadowToast.getTextOfLatestToast());
        // This code exists but was sent to another phone number, so the server refuses it once its
        // loading dialog closes.
        type(gift, R.id.editTextGiftCode, "GIFT-MIKE-25");
        click(gift, R.id.buttonNext);
        waitUntil("refusal", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("This gift code was sent to someone else", ShadowToast.getTextOfLatestToast());
        // A code sent to this number; Next opens the sign-up form filled with the profile the
        // server holds for it.
        type(gift, R.id.editTextGiftCode, "GIFT-BOB-10");
        click(gift, R.id.buttonNext);

        CodeSignUpActivity signUp = followWhenStarted(CodeSignUpActivity.class);
        waitUntil("profile", () -> !ShadowDialog.getLatestDialog().isShowing());
        String profile = visibleText(signUp);
        assertTrue(profile, profile.contains("Carol") && profile.contains("carol@example.com") && profile.contains("6045550177"));
        type(signUp, R.id.editText_username, "Carol Jones");
        type(signUp, R.id.editTextPassword, "ride10");
        type(signUp, R.id.editTextConfirmPassword, "ride10");
        click(signUp, R.id.buttonNext);
        // The view.activity package's BirthdayActivity, not the imported birthday one, hence the
        // full name; the same holds for SetPinActivity below.
        com.mobile.ubrand.view.activity.BirthdayActivity birthday = follow(com.mobile.ubrand.view.activity.BirthdayActivity.class);
        // Month 10 counts from 0, so this is 30 November 1979, stored as 1979-11-30.
        pickDate(birthday, R.id.textViewBirthday, 1979, 10, 30);
        ((Spinner) birthday.findViewById(R.id.spinnerGender)).setSelection(1);
        idle();
        click(birthday, R.id.checkboxAccept);
        click(birthday, R.id.buttonNext);
        confirmDialog();
        com.mobile.ubrand.view.activity.SetPinActivity pin = follow(com.mobile.ubrand.view.activity.SetPinActivity.class);
        enterPin(pin, "9012");
        enterPin(pin, "9012");

        // The congratulation screen redeems the gift behind a loading dialog: $10.00 from Bob
        // Mechanic.
        CongratulationActivity congrats = followWhenStarted(CongratulationActivity.class);
        waitUntil("redeemed", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(visibleText(congrats).contains("You have received a $10.00 digital gift card from Bob Mechanic"));
        click(congrats, R.id.buttonProceed);
        HomeActivity home = follow(HomeActivity.class);
        waitUntil("cards", () -> visibleText(home).contains("BALANCE"));
        // Carol's new card starts with the $10.00 gift as its balance.
        assertTrue(visibleText(home).contains("$10.00"));
        Customer carol = server.customer("carol@example.com");
        assertEquals(10.0, carol.balance(), 0.001);
        assertEquals("Carol Jones", carol.name);
        assertEquals("9012", carol.pin);
        assertEquals("1979-11-30", carol.dob);
        assertEquals("FEMALE", carol.gender);
    }

    /** Picks a date in the spinner date picker the view opens and presses OK. */
    private void pickDate(Activity activity, int id, int year, int month, int day) {
        click(activity, id);
        // Takes the first DatePicker found in the dialog, with no view id needed.
        find(dialogView(), DatePicker.class).updateDate(year, month, day);
        confirmDialog();
    }

    /**
     * Depth-first search that checks the view itself before its children in order; returns the
     * first match, or null when the tree has none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
