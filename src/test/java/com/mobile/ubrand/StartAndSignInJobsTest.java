/*
 * Follows a customer from app start through sign-in, forgot password, log-out and the tutorial. A
 * launch of LoginActivity goes straight to Home and then the PIN lock only when credentials are
 * stored, which the tests check through stored(), a reader of the app's shared preferences.
 * Activities opened along the way are taken in order with follow and nextStarted, and peekStarted
 * lets a test wait for one without consuming it. assertBackOnLogin checks that a log-out both
 * lands on Login and empties the stored email and password.
 */
package com.mobile.ubrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.google.firebase.iid.FirebaseInstanceId;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.view.activity.BarCodeActivity;
import com.mobile.ubrand.view.activity.ConfirmPinActivityHOME;
import com.mobile.ubrand.view.activity.ForgotActivity;
import com.mobile.ubrand.view.activity.HomeActivity;
import com.mobile.ubrand.view.activity.TutorialActivity;
import com.mobile.ubrand.view.activity.birthday.BirthdayActivity;
import com.mobile.ubrand.view.activity.joingroup.JoinGroupActivity;
import com.mobile.ubrand.view.activity.loadcard.LoadCardActivity;
import com.mobile.ubrand.view.activity.login.LoginActivity;
import com.mobile.ubrand.view.activity.referfriend.ReferAFriend;
import com.mobile.ubrand.view.activity.register.RegisterActivity;
import com.mobile.ubrand.view.activity.setpin.SetPinActivity;
import com.mobile.ubrand.view.activity.settings.SettingActivity;
import com.mobile.ubrand.view.activity.signin.SignInActivity;
import com.mobile.ubrand.view.activity.userqrcode.UserQRActivity;

import merchantstub.MerchantState.Customer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs: start (J1), sign in (J2), forgot password (J6), log out (J7), tutorial (J35). */
public class StartAndSignInJobsTest extends AppTest {

    /**
     * The seven tooltip pages of the tutorial shown after registration, in order. Each page is
     * advanced with btnToolTip, and the tutorial finishes after the last one.
     */
    private static final String[] TUTORIAL_AFTER_REGISTRATION = {"Thank you for joining.",
        "Add a payment card here to load your balance", "Check your history here.",
        "Manage your profile and security settings here.",
        "Advanced functions await you behind these three vertical dots.",
        "View your Rewards, Offers & Badges here.", "See details about our reward program here."};

    @Test
    public void j1StoredCredentialsForwardThroughPinLockToHome() {
        launch(LoginActivity.class);
        // With nothing stored, Login does not forward anywhere.
        assertNull("nothing stored: Login stays", nextStarted());
        signIn("alice@example.com", "secret1");
        waitUntil("tutorial", () -> peekStarted() != null);
        // The first sign-in starts the tutorial, and consuming it here keeps it from counting as a
        // start in the checks below.
        nextStarted();

        // The next launch skips Login; Home asks for the PIN first.
        launch(LoginActivity.class);
        HomeActivity home = follow(HomeActivity.class);
        ConfirmPinActivityHOME pin = follow(ConfirmPinActivityHOME.class);
        enterPin(pin, "4321");
        assertFalse(pin.isFinishing());
        assertTrue(visibleText(pin), visibleText(pin).contains(pin.getString(R.string.wrong_pin)));
        enterPin(pin, "1234");
        returnResult(pin, home);
        waitUntil("cards", () -> visibleText(home).contains("$60.00"));
        // A launch through the PIN lock does not show the tutorial again.
        assertNull("no second tutorial", nextStarted());
    }

    @Test
    public void j2SignInShowsCardsOpensTutorialAndSendsPushToken() {
        Customer alice = server.customer("alice@example.com");
        SignInActivity signIn = openSignIn();
        type(signIn, R.id.editText_username, "alice@example.com");
        click(signIn, R.id.buttonSignIn);
        // A missing password is refused on the device with a toast, before any request.
        assertEquals(signIn.getString(R.string.validation_password), ShadowToast.getTextOfLatestToast());

        type(signIn, R.id.editTextPassword, "secret2");
        click(signIn, R.id.buttonSignIn);
        waitUntil("sign-in error", () -> signIn.findViewById(R.id.layoutError).isShown());
        assertTrue(visibleText(signIn).contains("The email or password is incorrect."));
        // The failed attempt clears the password field, registers no push token and stores no
        // email.
        assertEquals("", text(signIn, R.id.editTextPassword));
        assertNull(nextStarted());
        assertTrue(alice.deviceTokens.isEmpty());
        assertEquals("", stored(CustomerConstant.USER_EMAIL));

        type(signIn, R.id.editTextPassword, "secret1");
        click(signIn, R.id.buttonSignIn);
        HomeActivity home = followWhenStarted(HomeActivity.class);
        waitUntil("cards", () -> visibleText(home).contains("$60.00"));
        String shown = visibleText(home);
        // The points texts are read from the screen line by line, which is why they contain line
        // breaks.
        assertTrue(shown, shown.contains("250\n pts\n70\nPOINTS TILL YOUR NEXT REWARD")
                && shown.contains("PLATINUM") && shown.contains("1300\nPOINTS TO REACH THE NEXT LEVEL"));
        // Exactly one token is registered, and it is the Firebase instance token.
        assertEquals(java.util.Collections.singletonList(FirebaseInstanceId.getInstance().getToken()),
                alice.deviceTokens);
        assertEquals("alice@example.com", stored(CustomerConstant.USER_EMAIL));
        // The stored user id is the server's id for this customer.
        assertEquals(alice.id, SharePreferenceApp.getInt(RuntimeEnvironment.getApplication(), CustomerConstant.USER_ID));

        TutorialActivity tutorial = followWhenStarted(TutorialActivity.class);
        assertTrue(visibleText(tutorial).contains("$60.00"));
        assertTrue(visibleText(tooltip()).contains("Thank you for joining."));
    }

    @Test
    public void j6ForgotPasswordRecordsResetOrShowsTheError() {
        SignInActivity signIn = openSignIn();
        click(signIn, R.id.textViewForgot);
        ForgotActivity forgot = follow(ForgotActivity.class);
        // "bob@example" has no dot in its domain and fails the email check on the device.
        type(forgot, R.id.editTextPhoneNumber, "bob@example");
        click(forgot, R.id.buttonSend);
        assertEquals(forgot.getString(R.string.validation_valid_email), ShadowToast.getTextOfLatestToast());

        type(forgot, R.id.editTextPhoneNumber, "nobody@example.com");
        click(forgot, R.id.buttonSend);
        waitUntil("error toast", () -> "Email not registered".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown email gets the server's error and puts nothing in the outbox.
        assertTrue(server.outbox().isEmpty());

        // The second address is padded with spaces, but the request and email still go to the
        // trimmed customer.
        for (String email : new String[] {"bob@example.com", " alice@example.com "}) {
            Customer c = server.customer(email.trim());
            type(forgot, R.id.editTextPhoneNumber, email);
            click(forgot, R.id.buttonSend);
            waitUntil("reset answer", () -> dialogText().contains("We have sent you an email with the next steps."));
            assertEquals("password", c.requests.get(0).get("type").getAsString());
            // The newest outbox entry must be addressed to this customer.
            assertEquals(c.email, server.outbox().get(server.outbox().size() - 1).get("to").getAsString());
            confirmDialog();
            assertTrue(forgot.isFinishing());
            // Confirming finishes the forgot screen, so it is opened again from Sign In for the
            // next address.
            click(signIn, R.id.textViewForgot);
            forgot = follow(ForgotActivity.class);
        }
    }

    @Test
    public void j7LogOutFromSettingsMyQrAndPinLock() {
        // Settings
        HomeActivity home = signIn("alice@example.com", "secret1");
        // The tutorial start is awaited and consumed so that the next follow finds Settings.
        waitUntil("cards", () -> visibleText(home).contains("$60.00") && peekStarted() != null);
        nextStarted();
        click(home, R.id.imageViewSetting);
        SettingActivity settings = follow(SettingActivity.class);
        click(settings, R.id.txtViewLogout);
        confirmDialog();
        assertBackOnLogin();

        // my QR code, as another customer
        HomeActivity bobHome = signIn("bob@example.com", "secret2");
        waitUntil("cards", () -> visibleText(bobHome).contains("$15.00"));
        click(bobHome, R.id.buttonPersonalQrCode);
        UserQRActivity qr = follow(UserQRActivity.class);
        click(qr, R.id.textViewSignOut);
        confirmDialog();
        assertBackOnLogin();

        // PIN lock's Sign Out
        HomeActivity again = signIn("alice@example.com", "secret1");
        waitUntil("cards", () -> visibleText(again).contains("$60.00"));
        launch(LoginActivity.class);
        HomeActivity locked = follow(HomeActivity.class);
        ConfirmPinActivityHOME pin = follow(ConfirmPinActivityHOME.class);
        click(pin, R.id.textViewCancel);
        assertBackOnLogin();

        // Home's Logout sits in its "unable to load your gift cards" message, which Home hands
        // over at once to the my-QR screen (password changed elsewhere): sign out there.
        HomeActivity last = signIn("alice@example.com", "secret1");
        waitUntil("cards", () -> visibleText(last).contains("$60.00"));
        // Changing the password on the server makes the stored credentials fail on the next card
        // load.
        server.customer("alice@example.com").password = "changed1";
        launch(LoginActivity.class);
        locked = follow(HomeActivity.class);
        pin = follow(ConfirmPinActivityHOME.class);
        enterPin(pin, "1234");
        returnResult(pin, locked);
        // The failed load starts the my-QR screen as well as showing its message on Home.
        waitUntil("load failure", () -> peekStarted() != null);
        assertTrue(visibleText(locked).contains("Unable to load your gift cards"));
        BarCodeActivity myQr = follow(BarCodeActivity.class);
        click(myQr, R.id.textViewSignOut);
        confirmDialog();
        assertBackOnLogin();
    }

    @Test
    public void j35TutorialAfterRegistrationEndsOnLoadCard() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.buttonRegister);
        RegisterActivity register = follow(RegisterActivity.class);
        type(register, R.id.editText_username, "Dave Driver");
        type(register, R.id.editTextEmail, "dave@example.com");
        type(register, R.id.editTextPhoneNumber, "4165550123");
        type(register, R.id.editTextPassword, "secret4");
        type(register, R.id.editTextConfirmPassword, "secret4");
        click(register, R.id.buttonNext);
        confirmDialog();
        BirthdayActivity birthday = follow(BirthdayActivity.class);
        click(birthday, R.id.textViewBirthday);
        confirmDialog();
        ((Spinner) birthday.findViewById(R.id.spinnerGender)).setSelection(1);
        click(birthday, R.id.checkboxAccept);
        click(birthday, R.id.buttonNext);
        confirmDialog();
        SetPinActivity setPin = follow(SetPinActivity.class);
        enterPin(setPin, "2468");
        // The PIN is typed twice, once to set it and once to confirm it.
        enterPin(setPin, "2468");
        click(followWhenStarted(ReferAFriend.class), R.id.buttonNext);
        click(follow(JoinGroupActivity.class), R.id.buttonNext);
        HomeActivity home = follow(HomeActivity.class);

        // Home asks for a home location, then opens the tutorial.
        waitUntil("home location list", () -> visibleText(popup()).contains("Eastside Express"));
        RecyclerView locations = popup().findViewById(R.id.recyclerViewLocation);
        // Clicking the second location row stores 12 as the card's preferred location.
        locations.getChildAt(1).findViewById(R.id.textViewLocation).performClick();
        TutorialActivity tutorial = followWhenStarted(TutorialActivity.class);
        Customer dave = server.customer("dave@example.com");
        assertEquals(12, dave.card.preferredLocationId);
        assertTrue(visibleText(tutorial).contains("$0.00"));
        for (String page : TUTORIAL_AFTER_REGISTRATION) {
            // Every page up to the last must leave the tutorial open.
            assertFalse(tutorial.isFinishing());
            assertTrue(visibleText(tooltip()), visibleText(tooltip()).contains(page));
            tooltip().findViewById(R.id.btnToolTip).performClick();
            idle();
        }
        assertTrue(tutorial.isFinishing());
        // The tutorial that follows registration ends by opening LoadCardActivity with a welcome
        // popup.
        LoadCardActivity loadCard = follow(LoadCardActivity.class);
        waitUntil("welcome", () -> popup().findViewById(R.id.textViewOk) != null);

        // Home > tutorial again: SKIP just closes it.
        popup().findViewById(R.id.textViewOk).performClick();
        click(home, R.id.imageViewTutorial);
        TutorialActivity again = follow(TutorialActivity.class);
        tooltip().findViewById(R.id.btnToolTip).performClick();
        idle();
        // The tutorial reopened from Home shows different texts, starting with a payment-options
        // page after one tap.
        assertTrue(visibleText(tooltip()).contains("Add your payment options here."));
        tooltip().findViewById(R.id.textViewSkip).performClick();
        idle();
        // SKIP closes the tutorial and starts nothing.
        assertTrue(again.isFinishing());
        assertNull(nextStarted());
    }

    // ------------------------------------------------------------------ helpers

    private void assertBackOnLogin() {
        follow(LoginActivity.class);
        // Login must stay put, and both stored credentials must be empty strings.
        assertNull("Login stays", nextStarted());
        assertEquals("", stored(CustomerConstant.USER_EMAIL));
        assertEquals("", stored(CustomerConstant.USER_PASSWORD));
    }

    private static String stored(String key) {
        return SharePreferenceApp.getString(RuntimeEnvironment.getApplication(), key);
    }

    /** The tutorial step on screen. */
    private View tooltip() {
        // Idling first lets the tooltip for the current step appear before popup() looks for it.
        idle();
        return popup();
    }
}
