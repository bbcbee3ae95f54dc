package com.mobile.ubrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.mobile.ubrand.view.activity.DemoActivity;
import com.mobile.ubrand.view.activity.login.LoginActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 10: demo, home, web pages, my QR code, push notifications. */
public class Issue10JobsTest extends AppTest {

    @Test
    public void demoShowsTheSampleCardFromTheServerWithoutSignIn() {
        server.merchant().seed.addProperty("name", "Tire Town");
        DemoActivity demo = openDemo();
        assertTrue(visibleText(demo).contains("Tire Town"));
        View welcome = topWindow();
        assertTrue(visibleText(welcome), visibleText(welcome).contains("Tire Town"));
        clickText(welcome, "OK");

        click(demo, R.id.imageViewCall);
        View call = topWindow();
        clickText(call, "Eastside Express");
        assertTrue(visibleText(call), visibleText(call).contains("Eastside Express"));
        call.findViewById(R.id.toggleButton).performClick();
        assertEquals("Create an Account to access this benefit", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        call.findViewById(R.id.textViewCall).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:6045550111", dial.getDataString());

        click(demo, R.id.imageViewDirection);
        View direction = topWindow();
        clickText(direction, "Downtown");
        direction.findViewById(R.id.textViewOpenMap).performClick();
        assertEquals("geo:49.0,-123.0?q=100 Main St&z=16", nextStarted().getDataString());

        click(demo, R.id.imageViewShare);
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Tire Town\nhttps://merchant-mike.example/", share.getStringExtra(Intent.EXTRA_TEXT));
        click(demo, R.id.imageViewWebsite);
        assertEquals("https://merchant-mike.example/", nextStarted().getDataString());

        click(demo, R.id.buttonPay);
        AlertDialog pay = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Create an account to collect points and rewards at Tire Town.",
                ((TextView) pay.findViewById(android.R.id.message)).getText().toString());
        pay.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(demo.isFinishing());
    }

    private DemoActivity openDemo() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.layoutDemo);
        DemoActivity demo = follow(DemoActivity.class);
        waitUntil("the demo card", () -> ((TextView) demo.findViewById(R.id.textViewTitle)).length() > 0);
        return demo;
    }

    /** The window shown last (a popup's content when one is up). */
    static View topWindow() {
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        return views.get(views.size() - 1);
    }

    static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" in\n" + visibleText(root), v);
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
