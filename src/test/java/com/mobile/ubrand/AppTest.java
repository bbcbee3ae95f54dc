package com.mobile.ubrand;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mobile.ubrand.view.activity.HomeActivity;
import com.mobile.ubrand.view.activity.login.LoginActivity;
import com.mobile.ubrand.view.activity.signin.SignInActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.dm7.barcodescanner.zxing.ZXingScannerView;
import merchantstub.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app as it starts: a fresh merchant server stand-in on a free localhost port for each
 * test, the app pointed at it, and helpers that follow the screens the app itself starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The PIN keypad's digit buttons, 0 to 9. */
    protected static final int[] KEYS = {R.id.buttonZero, R.id.buttonOne, R.id.buttonTwo, R.id.buttonThree,
        R.id.buttonFour, R.id.buttonFive, R.id.buttonSix, R.id.buttonSeven, R.id.buttonEight, R.id.buttonNine};

    protected MerchantServer server;

    /** Sounds the app played (from res/raw): the media player asks for each one it loads. */
    protected final List<String> sounds = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Retrofit picks its Android platform (callbacks on the main looper) by this property,
        // as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        server = MerchantServer.start(0);
        System.setProperty("ubrand.api.base", server.baseUrl());
        com.stripe.Stripe.overrideApiBase(server.stripeApiBase());
    }

    /** The media player finds the app's sounds (res/raw) as on a device. */
    @Before
    public void handInSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source.toString());
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts an activity the way Android does: created, started, resumed and visible. */
    protected <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Takes the next activity the app started and brings it up with its intent. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Class<T> expected) {
        idle();
        Intent intent = nextScreen();
        assertNotNull("no activity was started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Waits for the app to start its next activity (after a server answer), then brings it up. */
    protected <T extends Activity> T followWhenStarted(Class<T> expected) {
        waitUntil("start of " + expected.getSimpleName(), () -> {
            while (peekStarted() != null && peekStarted().getComponent() == null) {
                nextStarted();
            }
            return peekStarted() != null;
        });
        return follow(expected);
    }

    /** Launcher > Sign in: the sign-in screen. */
    protected SignInActivity openSignIn() {
        click(launch(LoginActivity.class), R.id.buttonSignIn);
        return follow(SignInActivity.class);
    }

    /** Types the email and password on a new sign-in screen and presses Sign in; returns that screen. */
    protected SignInActivity trySignIn(String email, String password) {
        SignInActivity signIn = openSignIn();
        type(signIn, R.id.editText_username, email);
        type(signIn, R.id.editTextPassword, password);
        click(signIn, R.id.buttonSignIn);
        return signIn;
    }

    /** Signs in from the launcher as a user does and returns the Home screen it opens. */
    protected HomeActivity signIn(String email, String password) {
        trySignIn(email, password);
        return followWhenStarted(HomeActivity.class);
    }

    /** Signs in and waits for Home to show the card; screens Home opened on its own are set aside. */
    protected HomeActivity home(String email, String password) {
        return ready(signIn(email, password));
    }

    /** Home once it shows the card, the screens it opened on its own (the tutorial) set aside. */
    protected HomeActivity ready(HomeActivity home) {
        withCard(home);
        forgetStarted();
        return home;
    }

    /** Home once it shows the card (its fragment with the card's views and menu). */
    protected HomeActivity withCard(HomeActivity home) {
        waitUntil("the card on Home", () -> home.findViewById(R.id.imageViewMenu) != null);
        idle();
        return home;
    }

    /** Opens Home's card menu and picks the item with this title (once the merchant's items are listed). */
    protected void menu(HomeActivity home, String title) {
        click(home, R.id.imageViewMenu);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        waitUntil("menu item " + title, () -> menuItem(popup, title) != null);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menuItem(popup, title));
        idle();
    }

    /** Home > menu > the item with this title, and the screen it opens. */
    protected <T extends Activity> T fromMenu(HomeActivity home, String title, Class<T> expected) {
        menu(home, title);
        T screen = follow(expected);
        idle();
        return screen;
    }

    private static MenuItem menuItem(PopupMenu popup, String title) {
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (title.contentEquals(popup.getMenu().getItem(i).getTitle())) {
                return popup.getMenu().getItem(i);
            }
        }
        return null;
    }

    /** Clicks Home's Pay until the merchant's pay choices (loaded from the server) show; returns them. */
    protected View payChoices(HomeActivity home) {
        waitUntil("pay choices", () -> {
            View pay = home.findViewById(R.id.buttonPay);
            if (pay == null) {
                return false;
            }
            pay.performClick();
            idle();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        return popup();
    }

    /** Presses the PIN keypad's digit buttons. */
    protected void enterPin(Activity pinScreen, String digits) {
        for (char c : digits.toCharArray()) {
            click(pinScreen, KEYS[c - '0']);
        }
    }

    /** Hands the result of a finished screen back to the one that started it for a result. */
    protected void returnResult(Activity finished, Activity caller) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    /** Hands the scanner the text its camera read from a QR code. */
    protected static void scanned(ZXingScannerView.ResultHandler scanner, String text) {
        scanner.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
    }

    /** The next screen of the app started, past the system's own (permission requests). */
    protected Intent nextScreen() {
        Intent intent = nextStarted();
        while (intent != null && intent.getComponent() == null) {
            intent = nextStarted();
        }
        return intent;
    }

    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next started activity, left for a later follow. */
    protected Intent peekStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Sets aside the screens started so far (followed by no one). */
    protected void forgetStarted() {
        idle();
        while (nextStarted() != null) {
            // the tutorial, or screens started earlier on the way
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: the server answers on OkHttp's threads. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                List<String> served = new ArrayList<>(server.served());
                fail("timed out waiting for " + what + "; next started: " + peekStarted() + "; latest toast: "
                        + ShadowToast.getTextOfLatestToast() + "; last answers: "
                        + served.subList(Math.max(0, served.size() - 12), served.size()));
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The text of a view, "" while it is not there yet. */
    protected static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /**
     * Taps the shown text (laying the tree out on a phone's screen first): the click goes to the text or, as on a device,
     * to the row holding it.
     */
    protected void clickText(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View view = findText(root, text);
        assertNotNull("no view with text " + text + " in\n" + visibleText(root), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The shown TextView whose text is exactly this, or null. */
    protected static View findText(View view, String text) {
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

    /** The content of the latest popup window; an empty view while none is showing. */
    protected static View popup() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w == null || !w.isShowing() ? new View(RuntimeEnvironment.getApplication()) : w.getContentView();
    }

    /** The window of the latest dialog. */
    protected static View dialogView() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d.getWindow().getDecorView();
    }

    /** The text the latest dialog shows; "" while none is showing. */
    protected static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : visibleText(d.getWindow().getDecorView());
    }

    /** The message of the latest dialog. */
    protected static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Presses the positive button of the dialog on screen; returns the text the dialog showed. */
    protected String confirmDialog() {
        return dialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE, ...) of the dialog on screen; returns its text. */
    protected String dialogButton(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog; latest toast: " + ShadowToast.getTextOfLatestToast(), d != null && d.isShowing());
        String shown = visibleText(d.getWindow().getDecorView());
        int id = which == DialogInterface.BUTTON_POSITIVE ? android.R.id.button1
                : which == DialogInterface.BUTTON_NEGATIVE ? android.R.id.button2 : android.R.id.button3;
        d.findViewById(id).performClick();
        idle();
        return shown;
    }

    /** The text of every shown TextView (buttons and inputs too), one per line. */
    protected static String visibleText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    protected static String visibleText(Activity activity) {
        return visibleText(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
