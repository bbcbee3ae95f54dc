package com.mobile.ubrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mobile.ubrand.app.helper.Constants;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.view.activity.ConfirmActivity;
import com.mobile.ubrand.view.activity.HomeActivity;
import com.mobile.ubrand.view.activity.confirmpin.ConfirmPinActivity;
import com.mobile.ubrand.view.activity.loadcard.LoadCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 12: reload with a saved card (J12), Google Pay (J13), saved cards (J14), auto-reload (J15). */
public class Issue12JobsTest extends AppTest {

    /** The app's statics as a newly started process has them (one sandbox serves every test). */
    @Before
    public void freshProcess() {
        CustomerConstant.SELECTED_CARD_ID = "";
        CustomerConstant.SELECTED_GIFT_CARD = null;
        Constants.RELOAD_TIME = 0;
    }

    @Test
    public void j12ReloadWithSavedCard() {
        LoadCardActivity reload = openReload("alice@example.com", "secret1");
        assertTrue(visibleText(reload), visibleText(reload).contains("$60.00"));

        // $50 from the other amounts, the saved Visa (selected), a wrong PIN first, then the right one.
        click(reload, R.id.txt__more);
        tapText(reload, "$50");
        assertEquals("Add $50", ((TextView) reload.findViewById(R.id.textViewReload)).getText().toString());
        click(reload, R.id.textViewReload);
        assertEquals("Please confirm a load of $50", dialogMessage());
        confirmDialog();
        ConfirmPinActivity pin = follow(ConfirmPinActivity.class);
        enterPin(pin, "1111");
        assertTrue(visibleText(pin).contains("Wrong PIN"));
        assertFalse(pin.isFinishing());
        assertEquals(60.0, server.customer("alice@example.com").card.balance, 0.001);
        enterPin(pin, "1234");
        returnResult(pin, reload);
        ConfirmActivity done = followWhenStarted(ConfirmActivity.class);
        assertTrue(visibleText(done), visibleText(done).contains("Your transaction was successful"));
        assertEquals(110.0, server.customer("alice@example.com").card.balance, 0.001);

        // Again at once with the preset $25: the app asks whether to load it again.
        reload = launchFromHome();
        click(reload, R.id.textViewReload);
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
        LoadCardActivity reload = openReload("bob@example.com", "secret2");
        click(reload, R.id.textViewReload);
        assertEquals("Please select a card", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());
        assertEquals(15.0, server.customer("bob@example.com").card.balance, 0.001);
    }

    // ------------------------------------------------------------------ helpers

    private HomeActivity home;

    /** Signs in, waits for Home's card and taps its Reload button; the reload screen's list loaded. */
    private LoadCardActivity openReload(String email, String password) {
        home = signIn(email, password);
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
        waitUntil("the saved cards", () -> list.getAdapter() != null && list.getChildCount() > 0);
        return reload;
    }

    private void enterPin(Activity pin, String digits) {
        int[] ids = {R.id.buttonZero, R.id.buttonOne, R.id.buttonTwo, R.id.buttonThree, R.id.buttonFour,
                R.id.buttonFive, R.id.buttonSix, R.id.buttonSeven, R.id.buttonEight, R.id.buttonNine};
        for (char c : digits.toCharArray()) {
            click(pin, ids[c - '0']);
        }
    }

    /** Hands a finished screen's result to the screen that started it for a result. */
    private void returnResult(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Clicks the shown view whose text is exactly this. */
    private void tapText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertTrue("no view " + text, view != null);
        view.performClick();
        idle();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
