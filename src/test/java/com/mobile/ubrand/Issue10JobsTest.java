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
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.view.activity.DemoActivity;
import com.mobile.ubrand.view.activity.HomeActivity;
import com.mobile.ubrand.view.activity.login.LoginActivity;

import java.lang.reflect.Field;
import java.util.List;

import merchantstub.MerchantState.Customer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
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
        assertEquals("Create an account to collect points and rewards at Tire Town.", message(pay));
        pay.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(demo.isFinishing());
    }

    @Test
    public void homeShowsTheCardRefreshesGridsAndOffersTheBottomBarAndMenu() throws Exception {
        HomeActivity home = signIn("alice@example.com", "secret1");
        waitUntil("alice's card", () -> text(home, R.id.textViewBalance).equals(" $60.00"));
        assertEquals("1", text(home, R.id.textViewRewardsCount));
        assertEquals(0xFFD4AF37, levelColour(home));
        assertEquals("PLATINUM", text(home, R.id.buttonLevel));

        Customer alice = server.customer("alice@example.com");
        alice.card.balance = 75.5;
        alice.points = 700;
        refresh(home);
        waitUntil("the refreshed card", () -> text(home, R.id.textViewBalance).equals(" $75.50"));
        assertEquals("3", text(home, R.id.textViewRewardsCount));

        pinch(home);
        View grid = home.findViewById(R.id.layoutGrid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertTrue(visibleText(grid), visibleText(grid).contains("Merchant Mike\n $75.50\n500"));
        ((ViewGroup) home.findViewById(R.id.recyclerViewCards)).getChildAt(0).findViewById(R.id.cardView).performClick();
        assertEquals(View.GONE, grid.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(home, R.id.layoutCall);
        View call = topWindow();
        assertTrue(visibleText(call), visibleText(call).contains("Downtown\n6045550100\nYour default location"));
        search(call, "East");
        clickText(call, "Eastside Express");
        assertTrue(visibleText(call).contains("Mark as default location"));
        call.findViewById(R.id.toggleButton).performClick();
        waitUntil("the new default location", () -> visibleText(call).contains("Your default location"));
        assertEquals(12, alice.card.preferredLocationId);
        call.findViewById(R.id.textViewCall).performClick();
        assertEquals("tel:6045550111", nextStarted().getDataString());

        click(home, R.id.layoutDirection);
        View directions = topWindow();
        search(directions, "Down");
        clickText(directions, "Downtown");
        directions.findViewById(R.id.textViewOpenMap).performClick();
        assertEquals("geo:49.0,-123.0?q=100 Main St&z=16", nextStarted().getDataString());
        click(home, R.id.layoutShare);
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("Merchant Mike\nhttps://merchant-mike.example/", share.getStringExtra(Intent.EXTRA_TEXT));
        click(home, R.id.layoutWebsite);
        assertEquals("https://merchant-mike.example/", nextStarted().getDataString());

        AlertDialog roadside = menuItem(home, "Roadside assistance");
        assertEquals("Call Roadside assistance 6045550199", message(roadside));
        roadside.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("tel:6045550199", nextStarted().getDataString());

        // Another customer: no default location yet, another level; a location must be chosen first.
        SharePreferenceApp.clear(home);
        while (nextStarted() != null) {
            // the screens alice's session started (the tutorial) are left behind
        }
        HomeActivity bobHome = signIn("bob@example.com", "secret2");
        waitUntil("bob's card", () -> text(bobHome, R.id.textViewBalance).equals(" $15.00"));
        assertEquals(0xFF6A5ACD, levelColour(bobHome));
        click(bobHome, R.id.layoutDirection);
        View bobDirections = topWindow();
        bobDirections.findViewById(R.id.toggleButton).performClick();
        assertEquals("Please choose at least one location", ShadowToast.getTextOfLatestToast());
        clickText(bobDirections, "Downtown");
        bobDirections.findViewById(R.id.toggleButton).performClick();
        waitUntil("bob's default location", () -> visibleText(bobDirections).contains("Your default location"));
        assertEquals(11, server.customer("bob@example.com").card.preferredLocationId);
    }

    /** Pulls the card down: the swipe layout's refresh listener, as its gesture calls it. */
    static void refresh(Activity home) throws Exception {
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeRefreshLayout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    static int levelColour(Activity home) {
        return ((GradientDrawable) home.findViewById(R.id.layoutRewardCount).getBackground()).getColor().getDefaultColor();
    }

    /** Opens the card's menu, picks the item with this title and returns the dialog it shows. */
    AlertDialog menuItem(Activity home, String title) {
        click(home, R.id.imageViewMenu);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (title.contentEquals(popup.getMenu().getItem(i).getTitle())) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                idle();
                return (AlertDialog) ShadowDialog.getLatestDialog();
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Types into a location dialog's search box. */
    static void search(View dialog, String text) {
        ((TextView) dialog.findViewById(R.id.editTextSearch)).setText(text);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The text of a view, "" while it is not there yet. */
    static String text(Activity a, int id) {
        TextView view = a.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** Two fingers spreading apart on the screen. */
    static void pinch(Activity a) {
        long t = SystemClock.uptimeMillis();
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        a.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 500));
        a.dispatchTouchEvent(touch(t, MotionEvent.ACTION_POINTER_DOWN | second, 450, 550));
        for (int d = 100; d <= 400; d += 50) {
            a.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 500 - d, 500 + d));
        }
        a.dispatchTouchEvent(touch(t, MotionEvent.ACTION_POINTER_UP | second, 100, 900));
        a.dispatchTouchEvent(touch(t, MotionEvent.ACTION_UP, 100));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A touch event with one pointer per x, all on one line. */
    private static MotionEvent touch(long down, int action, float... xs) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 700;
        }
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, xs.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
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
