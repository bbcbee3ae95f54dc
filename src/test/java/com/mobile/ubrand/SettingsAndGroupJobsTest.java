/*
 * Drives the settings and group screens end to end. Each test signs a customer in to Home, walks
 * one flow through Settings, Join Group or the launch PIN lock, and then checks both what the
 * screen shows (toasts, the PIN message line, checkbox state) and the customer record read back
 * through server.customer. Server answers arrive later than the click that asks for them, so each
 * assertion on them follows a waitUntil or waitForProgress. The helpers at the bottom find
 * settings rows by adapter position, pick a group in the join dialog, and relaunch the app through
 * LoginActivity to reach the lock. relaunchToLock leaves the Home it passed through in lockedHome,
 * which callers read before the next relaunch replaces it.
 */
package com.mobile.ubrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mobile.ubrand.view.activity.ConfirmPinActivityHOME;
import com.mobile.ubrand.view.activity.EditProfileActivity;
import com.mobile.ubrand.view.activity.ForgotPinActivity;
import com.mobile.ubrand.view.activity.HomeActivity;
import com.mobile.ubrand.view.activity.SecurityPinActivity;
import com.mobile.ubrand.view.activity.changepassword.ChangePasswordActivity;
import com.mobile.ubrand.view.activity.joingroup.JoinGroupActivity;
import com.mobile.ubrand.view.activity.login.LoginActivity;
import com.mobile.ubrand.view.activity.settings.SettingActivity;
import com.mobile.ubrand.view.activity.signin.SignInActivity;

import merchantstub.MerchantState.Customer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs J25-J30, J32, J33: groups, password, PIN, PIN lock, profile, notifications, app lock, forgot PIN. */
public class SettingsAndGroupJobsTest extends AppTest {

    /**
     * Across these tests ALICE signs in with secret1 and has PIN 1234, and BOB signs in with
     * secret2 and has PIN 5678, as the sign-ins and PIN entries below show.
     */
    static final String ALICE = "alice@example.com";
    static final String BOB = "bob@example.com";

    @Test
    public void joinGroupFromMenuChecksThatGroupsPassword() {
        HomeActivity home = home(ALICE, "secret1");
        JoinGroupActivity join = fromMenu(home, "Join a Group", JoinGroupActivity.class);
        waitForProgress();
        // Fleet Owners is protected, so pickGroup returns the password dialog rather than null.
        Dialog password = pickGroup(join, "Fleet Owners");
        // another protected group's password is refused
        type(password, R.id.editTextPassword, "roadtrip");
        click(password, R.id.textViewConfirm);
        // The refusal comes back from the server, so the test waits for the toast, and groupId
        // stays null because no membership was recorded.
        waitUntil("refusal", () -> string(R.string.incorrect_password).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.customer(ALICE).groupId);
        type(password, R.id.editTextPassword, "fleet2024");
        click(password, R.id.textViewConfirm);
        // A correct password finishes the join and starts a fresh Home, and 2 is the id the server
        // holds for Fleet Owners.
        HomeActivity again = followWhenStarted(HomeActivity.class);
        assertEquals(string(R.string.groupAdded), ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(2), server.customer(ALICE).groupId);

        // an open group needs no password; the screen names the current membership
        ready(again);
        join = fromMenu(again, "Join a Group", JoinGroupActivity.class);
        waitForProgress();
        // Before anything is picked, the join screen already names the group the customer belongs
        // to.
        assertTrue(visibleText(join), visibleText(join).contains("Fleet Owners"));
        pickGroup(join, "Car Club");
        followWhenStarted(HomeActivity.class);
        // groupId is a single value, so joining Car Club (3) replaces Fleet Owners (2) instead of
        // adding a second membership.
        assertEquals(Integer.valueOf(3), server.customer(ALICE).groupId);
    }

    @Test
    public void changePasswordThenOnlyTheNewOneSignsIn() {
        HomeActivity home = home(ALICE, "secret1");
        SettingActivity settings = settings(home);
        // Row 2 of the settings list opens the nested ChangePasswordActivity.
        ChangePasswordActivity change = openRow(settings, 2, ChangePasswordActivity.class);
        // An empty form is refused on the device with a prompt for the current password, before
        // any request is sent.
        click(change, R.id.textViewUpdate);
        assertEquals(string(R.string.current_password), ShadowToast.getTextOfLatestToast());
        changePassword(change, "secret1", "garage42", "garage24");
        // The mismatched new and confirm fields are caught on the device as well.
        assertEquals(string(R.string.password_not_match), ShadowToast.getTextOfLatestToast());
        changePassword(change, "wrong-old", "garage42", "garage42");
        // The wrong old password does reach the server, and its own message is shown verbatim in
        // the toast.
        waitUntil("server refusal", () -> "The old password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        changePassword(change, "secret1", "garage42", "garage42");
        // The screen finishes only after the server accepts, which is why the test polls
        // isFinishing.
        waitUntil("change", change::isFinishing);
        assertEquals(string(R.string.PasswordChagned), ShadowToast.getTextOfLatestToast());
        assertEquals("garage42", server.customer(ALICE).password);
        // a second change in the same session authenticates with the stored new password
        change = openRow(settings, 2, ChangePasswordActivity.class);
        changePassword(change, "garage42", "pit-stop7", "pit-stop7");
        waitUntil("second change", change::isFinishing);
        assertEquals("pit-stop7", server.customer(ALICE).password);
        // typed with a trailing space, the new password is kept as the server keeps it
        change = openRow(settings, 2, ChangePasswordActivity.class);
        changePassword(change, "pit-stop7", "pit-stop8 ", "pit-stop8 ");
        waitUntil("third change", change::isFinishing);
        change = openRow(settings, 2, ChangePasswordActivity.class);
        // Signing in with "pit-stop8", without the space, is enough for the fourth change to
        // succeed, so the space never has to be typed again.
        changePassword(change, "pit-stop8", "pit-stop7", "pit-stop7");
        waitUntil("fourth change", change::isFinishing);
        assertEquals("pit-stop7", server.customer(ALICE).password);
        // the flat Change Password screen names the same account
        Activity flat = launch(com.mobile.ubrand.view.activity.ChangePasswordActivity.class);
        changePassword(flat, "pit-stop7", "pit-stop9", "pit-stop9");
        waitUntil("flat screen's change", flat::isFinishing);
        assertEquals("pit-stop9", server.customer(ALICE).password);

        logout(settings);
        SignInActivity signIn = trySignIn(ALICE, "garage42");
        // The first new password, garage42, is refused after logout: the error layout shows and no
        // activity is started.
        waitUntil("sign-in error", () -> signIn.findViewById(R.id.layoutError).getVisibility() == View.VISIBLE);
        assertNull(nextStarted());
        signIn(ALICE, "pit-stop9");
    }

    @Test
    public void changePinKeepsTheNewPinForTheNextPinScreen() {
        HomeActivity home = home(ALICE, "secret1");
        SettingActivity settings = settings(home);
        // Row 3 opens the PIN screen, which moves through three stages on the same message line:
        // current PIN, new PIN, then confirmation.
        SecurityPinActivity pin = openRow(settings, 3, SecurityPinActivity.class);
        // A wrong current PIN keeps the screen on its first stage.
        enterPin(pin, "9999");
        assertEquals(string(R.string.wrong_pin), message(pin));
        enterPin(pin, "1234");
        assertEquals(string(R.string.new_pin), message(pin));
        enterPin(pin, "4321");
        enterPin(pin, "4322");
        assertEquals(string(R.string.ConfirmPinNotMatched), message(pin));
        // After the mismatch the screen still holds 4321 as the new PIN and asks only for the
        // confirmation again.
        enterPin(pin, "4321");
        waitUntil("change", pin::isFinishing);
        assertEquals(string(R.string.PINUpdated), ShadowToast.getTextOfLatestToast());
        assertEquals("4321", server.customer(ALICE).pin);

        // next time the old PIN is refused and the new one asked for
        pin = openRow(settings, 3, SecurityPinActivity.class);
        // The old PIN is refused now, which shows the screen checks against the updated PIN and
        // not a cached one.
        enterPin(pin, "1234");
        assertEquals(string(R.string.wrong_pin), message(pin));
        enterPin(pin, "4321");
        enterPin(pin, "9056");
        enterPin(pin, "9056");
        waitUntil("second change", pin::isFinishing);
        assertEquals("9056", server.customer(ALICE).pin);
    }

    @Test
    public void pinLockCheckboxTurnsTheLaunchLockOffOnlyWithThePin() {
        HomeActivity home = home(BOB, "secret2");
        SettingActivity settings = settings(home);
        // Row 3's checkbox is the PIN-lock switch, which is distinct from the notification box
        // found by notificationBox, and BOB starts with it ticked.
        CheckBox lock = (CheckBox) row(settings, 3).findViewById(R.id.checkboxNotification);
        assertTrue(lock.isChecked());
        // turning it off asks the PIN; a wrong PIN keeps the lock, Cancel ticks the box again
        lock.performClick();
        // Unticking does not toggle at once; it opens the confirm-PIN screen first.
        ConfirmPinActivityHOME confirm = follow(ConfirmPinActivityHOME.class);
        enterPin(confirm, "1234");
        assertEquals(string(R.string.wrong_pin), message(confirm));
        click(confirm, R.id.textViewCancel);
        // The cancelled result is handed back to settings, which ticks the box again.
        returnResult(confirm, settings);
        assertTrue(lock.isChecked());
        assertLockOnLaunch(true);

        lock.performClick();
        confirm = follow(ConfirmPinActivityHOME.class);
        // BOB's own PIN confirms, and the lock is then turned off both on the box and on launch.
        enterPin(confirm, "5678");
        returnResult(confirm, settings);
        assertFalse(lock.isChecked());
        assertLockOnLaunch(false);

        // turning it on asks for confirmation only
        lock.performClick();
        // Turning the lock back on only shows a confirmation dialog, and its positive button is
        // enough.
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertLockOnLaunch(true);
    }

    @Test
    public void editProfileKeepsNameAndPhoneAndAChangedEmailLogsOut() {
        HomeActivity home = home(ALICE, "secret1");
        SettingActivity settings = settings(home);
        // Row 0 opens the profile editor.
        EditProfileActivity edit = openRow(settings, 0, EditProfileActivity.class);
        // The load is complete once the birthday is filled in and the progress dialog has closed.
        waitUntil("profile", () -> "1990-6-15".equals(text(edit, R.id.textViewBirthday))
                && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Alice Driver", text(edit, R.id.editText_username));
        // Ten digits are required, so the five-digit number is refused on the device.
        type(edit, R.id.editTextPhoneNumber, "60455");
        click(edit, R.id.textViewUpdate);
        assertEquals(string(R.string.pleaseenterTenDigitPhoneNumber), ShadowToast.getTextOfLatestToast());
        // A name made of a single space counts as empty and fails username validation, even with a
        // valid phone number.
        type(edit, R.id.editText_username, " ");
        type(edit, R.id.editTextPhoneNumber, "6045559876");
        click(edit, R.id.textViewUpdate);
        assertEquals(string(R.string.validation_username), ShadowToast.getTextOfLatestToast());

        type(edit, R.id.editText_username, "Alice Racer");
        click(edit, R.id.textViewUpdate);
        waitUntil("update", () -> string(R.string.profileupdated).equals(ShadowToast.getTextOfLatestToast()));
        Customer alice = server.customer(ALICE);
        assertEquals("Alice Racer", alice.name);
        assertEquals("6045559876", alice.contactNumber);
        // The birthday and gender were not edited, and the update sends them back unchanged.
        assertEquals("1990-6-15", alice.dob);
        assertEquals("FEMALE", alice.gender);

        type(edit, R.id.editTextEmail, "alice.racer@example.com");
        click(edit, R.id.textViewUpdate);
        // Changing the email signs the customer out and lands on LoginActivity.
        followWhenStarted(LoginActivity.class);
        assertEquals(string(R.string.youremailisupdated), ShadowToast.getTextOfLatestToast());
        assertEquals("Alice Racer", server.customer("alice.racer@example.com").name);
        // The server record moves to the new email, so the old key finds nothing.
        assertNull(server.customer(ALICE));
        // signed out: the launcher shows its choices again
        assertTrue(visibleText(launch(LoginActivity.class)).contains("Register"));
        assertNull(nextStarted());
    }

    @Test
    public void notificationCheckboxReadsAndWritesTheServerSetting() {
        HomeActivity home = home(ALICE, "secret1");
        SettingActivity settings = settings(home);
        CheckBox box = notificationBox(settings);
        // The box stays hidden until the server's setting has been loaded.
        waitUntil("setting", () -> box.getVisibility() == View.VISIBLE);
        assertTrue(box.isChecked());
        // turning off warns first; Cancel keeps it on
        box.performClick();
        // Turning notifications off shows a warning, and its negative button leaves both the box
        // and the server flag on.
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(box.isChecked());
        assertTrue(server.customer(ALICE).notificationEnabled);
        box.performClick();
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        // Waiting for the dialog to close as well as for the flag ensures the request has finished
        // before Settings is reopened.
        waitUntil("off", () -> !server.customer(ALICE).notificationEnabled && !ShadowDialog.getLatestDialog().isShowing());

        // A new SettingActivity reads the setting again from the server, which proves the off
        // state was stored.
        SettingActivity reopened = settings(home);
        CheckBox box2 = notificationBox(reopened);
        waitUntil("setting", () -> box2.getVisibility() == View.VISIBLE);
        assertFalse(box2.isChecked());
        // Turning notifications back on shows no warning and writes straight to the server.
        box2.performClick();
        waitUntil("on", () -> server.customer(ALICE).notificationEnabled);
    }

    @Test
    public void appLockOnLaunchAsksThePin() {
        home(ALICE, "secret1");
        ConfirmPinActivityHOME lock = relaunchToLock();
        HomeActivity home = lockedHome;
        // The launch lock hides the fingerprint icon, and its cancel button reads Sign Out.
        assertEquals(View.GONE, lock.findViewById(R.id.imageViewFingerTip).getVisibility());
        assertEquals("Sign Out", text(lock, R.id.textViewCancel));
        enterPin(lock, "4321");
        assertEquals(string(R.string.wrong_pin), message(lock));
        // A wrong PIN keeps the lock open.
        assertFalse(lock.isFinishing());
        enterPin(lock, "1234");
        // The PIN result goes back to the Home that launched the lock, which then loads the card,
        // and 60.00 is ALICE's balance.
        returnResult(lock, home);
        waitUntil("card", () -> home.findViewById(R.id.imageViewMenu) != null);
        assertTrue(visibleText(home), visibleText(home).contains("60.00"));

        // Sign Out on the lock logs out
        lock = relaunchToLock();
        click(lock, R.id.textViewCancel);
        // Signing out clears the stored login, so the launcher stops forwarding and shows
        // Register.
        assertTrue(visibleText(follow(LoginActivity.class)).contains("Register"));
        assertNull(nextStarted());

        // another customer's PIN (with a 6) opens Home
        home(BOB, "secret2");
        lock = relaunchToLock();
        HomeActivity bobHome = lockedHome;
        enterPin(lock, "5678");
        returnResult(lock, bobHome);
        waitUntil("card", () -> bobHome.findViewById(R.id.imageViewMenu) != null);
        // BOB's card balance is 15.00, which shows that Home loaded the second customer's data.
        assertTrue(visibleText(bobHome), visibleText(bobHome).contains("15.00"));
    }

    @Test
    public void forgotPinFromAPinScreenRecordsTheRequest() {
        HomeActivity home = home(ALICE, "secret1");
        SecurityPinActivity pin = openRow(settings(home), 3, SecurityPinActivity.class);
        // The PIN screen's forgot link opens ForgotPinActivity.
        click(pin, R.id.textViewForgotPin);
        ForgotPinActivity forgot = follow(ForgotPinActivity.class);
        // An empty email field is refused on the device.
        click(forgot, R.id.buttonSend);
        assertEquals(string(R.string.pleaseentervalidemail), ShadowToast.getTextOfLatestToast());
        // The field with id editTextPhoneNumber takes the email, and an address that belongs to
        // another customer is refused by the server without recording a request for ALICE.
        type(forgot, R.id.editTextPhoneNumber, "bob@example.com");
        click(forgot, R.id.buttonSend);
        waitUntil("refusal", () -> string(R.string.emailNotAssociated).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.customer(ALICE).requests.isEmpty());
        type(forgot, R.id.editTextPhoneNumber, ALICE);
        click(forgot, R.id.buttonSend);
        waitUntil("answer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("pin", server.customer(ALICE).requests.get(0).get("type").getAsString());
        // Her PIN is no longer 1234 after the request, so the server replaced it.
        assertFalse("1234".equals(server.customer(ALICE).pin));
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        // Confirming the answer dialog signs out to LoginActivity.
        follow(LoginActivity.class);

        // from the launch lock, for another customer
        home(BOB, "secret2");
        ConfirmPinActivityHOME lock = relaunchToLock();
        click(lock, R.id.textViewForgotPin);
        ForgotPinActivity forgotBob = follow(ForgotPinActivity.class);
        type(forgotBob, R.id.editTextPhoneNumber, BOB);
        click(forgotBob, R.id.buttonSend);
        // From the launch lock the request is recorded for BOB, the customer who is signed in.
        waitUntil("answer", () -> !server.customer(BOB).requests.isEmpty());
    }

    // ---- helpers

    SettingActivity settings(HomeActivity home) {
        // Each call opens a new SettingActivity from Home's gear icon.
        click(home, R.id.imageViewSetting);
        return follow(SettingActivity.class);
    }

    View row(SettingActivity settings, int position) {
        RecyclerView list = settings.findViewById(R.id.recycler_viewSetting);
        // findViewHolderForAdapterPosition returns a holder only for a row that has been laid out,
        // so the position must be on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    <T extends Activity> T openRow(SettingActivity settings, int position, Class<T> expected) {
        row(settings, position).performClick();
        return follow(expected);
    }

    CheckBox notificationBox(SettingActivity settings) {
        View list = settings.findViewById(R.id.recycler_viewSetting);
        ViewGroup parent = (ViewGroup) list.getParent();
        // The notification box lives outside the list: it is the second child of the view right
        // after the RecyclerView in their parent. For example, if the list sits at index k, the
        // box is child 1 of the child at k + 1.
        return (CheckBox) ((ViewGroup) parent.getChildAt(parent.indexOfChild(list) + 1)).getChildAt(1);
    }

    /** Opens the group list, ticks the named group, confirms; returns the password dialog if one opened. */
    Dialog pickGroup(JoinGroupActivity join, String name) {
        click(join, R.id.buttonJoin);
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView groups = list.findViewById(R.id.recyclerViewGroup);
        // The dialog's list has no rows until it is measured and laid out, and only rows that fit
        // in the 480x800 area exist as children to search.
        groups.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 480, 800);
        boolean found = false;
        for (int i = 0; i < groups.getChildCount(); i++) {
            TextView row = groups.getChildAt(i).findViewById(R.id.textViewGroupName);
            if (row.getText().toString().equals(name)) {
                // The search does not stop at the first match, so every row with this name is
                // clicked.
                row.performClick();
                found = true;
            }
        }
        assertTrue("no group " + name, found);
        list.findViewById(R.id.textViewJoin).performClick();
        idle();
        // Join opens a confirmation dialog, and its positive button either completes the join or
        // opens the password dialog.
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        Dialog latest = ShadowDialog.getLatestDialog();
        // The latest dialog counts as the password dialog only if it contains a password field; an
        // open group returns null.
        return latest.findViewById(R.id.editTextPassword) != null ? latest : null;
    }

    /**
     * The ids of both ChangePasswordActivity classes match, so this helper works for either one.
     */
    void changePassword(Activity change, String old, String fresh, String again) {
        type(change, R.id.editTextCurrentPassword, old);
        type(change, R.id.editTextNewPassword, fresh);
        type(change, R.id.editTextConfirmPassword, again);
        click(change, R.id.textViewUpdate);
    }

    void logout(SettingActivity settings) {
        click(settings, R.id.txtViewLogout);
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        follow(LoginActivity.class);
    }

    /**
     * Set by each relaunchToLock call; it is the Home that sits under the lock and receives the
     * PIN result.
     */
    HomeActivity lockedHome;

    /** Launches the app while signed in: the launcher forwards to Home, which asks the PIN. */
    ConfirmPinActivityHOME relaunchToLock() {
        launch(LoginActivity.class);
        lockedHome = follow(HomeActivity.class);
        return follow(ConfirmPinActivityHOME.class);
    }

    void assertLockOnLaunch(boolean locked) {
        // Forgetting earlier intents means nextStarted reflects only this launch.
        forgetStarted();
        launch(LoginActivity.class);
        HomeActivity home = follow(HomeActivity.class);
        Intent next = nextStarted();
        // The lock counts as on only when the next started activity is ConfirmPinActivityHOME.
        assertEquals(locked, next != null && next.getComponent().getClassName().equals(ConfirmPinActivityHOME.class.getName()));
        if (!locked) {
            // Home is readied only when no lock is shown, because a locked Home waits for the PIN
            // result.
            ready(home);
        }
    }

    void waitForProgress() {
        // The latest dialog is the progress dialog shown while the server answers.
        waitUntil("the server's answer", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idling after the click runs the work that the click listener posted.
        idle();
    }

    static String message(Activity pinScreen) {
        // PIN screens show their prompts and errors on textViewPinMessage.
        return text(pinScreen, R.id.textViewPinMessage);
    }

    static String string(int id) {
        // Strings are resolved through the application context, so the test compares against the
        // same localized text the screens show.
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }
}
