package com.mobile.ubrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mobile.ubrand.view.activity.ConfirmActivity;
import com.mobile.ubrand.view.activity.HomeActivity;
import com.mobile.ubrand.view.activity.paybylocation.PayByLocation;
import com.mobile.ubrand.view.activity.payscreen.PayActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Issue 11: paying at a location (check number, no POS, scanned QR code). */
public class Issue11JobsTest extends AppTest {

    /** Sounds the app plays (from res/raw): the media player asks for each one it loads. */
    private final List<String> sounds = new ArrayList<>();

    @Before
    public void handInSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source.toString());
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    @Test
    public void j9PayByLocationWithCheckNumber() {
        HomeActivity home = home("alice@example.com", "secret1");
        View choices = payChoices(home);
        clickText(choices, "Pay by Location");
        PayByLocation pbl = follow(PayByLocation.class);
        waitUntil("location list", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog locations = ShadowDialog.getLatestDialog();
        System.out.println("== locations ==\n" + visibleText(locations.getWindow().getDecorView()));
        clickText(locations.getWindow().getDecorView(), "Downtown");
        clickText(locations.getWindow().getDecorView(), "Done");
        type(pbl, R.id.editTextAmount, "4550");
        type(pbl, R.id.editTextRegular, "1001");
        click(pbl, R.id.buttonNext);
        type(pbl, R.id.editTextConfirmCheck, "1001");
        click(pbl, R.id.buttonPay);
        PayActivity pay = followWhenStarted(PayActivity.class);
        System.out.println("== pay ==\n" + visibleText(pay));
        clickText(pay.getWindow().getDecorView(), "20%");
        click(pay, R.id.textViewPay);
        ConfirmActivity confirm = followWhenStarted(ConfirmActivity.class);
        System.out.println("== confirm ==\n" + visibleText(confirm));
        System.out.println("sounds " + sounds);
        assertEquals(60 - 45.5 - 9.1, server.customer("alice@example.com").card.balance, 0.001);
    }

    /** Signs in and passes over the screens Home opens on its own (the first-run tutorial). */
    private HomeActivity home(String email, String password) {
        HomeActivity home = signIn(email, password);
        idle();
        while (nextStarted() != null) {
            idle();
        }
        return home;
    }

    /** Clicks Home's Pay until the merchant's pay choices (loaded from the server) show. */
    private View payChoices(HomeActivity home) {
        waitUntil("pay choices", () -> {
            click(home, R.id.buttonPay);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Clicks the shown view whose text is exactly this. */
    private void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view with text " + text + " in\n" + visibleText(root), view);
        view.performClick();
        idle();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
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
