/*
 * Drives the app's screens end to end under Robolectric against the merchant stub in `server`. It
 * covers the demo card, the signed-in home card, the web pages, the personal QR code and push
 * notifications. Each test launches or signs in to a screen and changes server records where
 * needed. It then follows the intents the app starts and asserts on the views, toasts, dialogs and
 * server records they leave. The helpers at the end create input the test cannot get by tapping
 * alone: a pinch, a pull-to-refresh, a messaging-service delivery and a decoded QR bitmap.
 */
package com.mobile.ubrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.view.activity.ConfirmPinActivityHOME;
import com.mobile.ubrand.view.activity.RewardActivity;
import com.mobile.ubrand.view.activity.WebViewActivity;
import com.mobile.ubrand.view.activity.birthday.BirthdayActivity;
import com.mobile.ubrand.view.activity.history.HistoryActivity;
import com.mobile.ubrand.view.activity.register.RegisterActivity;
import com.mobile.ubrand.view.activity.settings.SettingActivity;
import com.mobile.ubrand.view.activity.userqrcode.UserQRActivity;
import com.mobile.ubrand.view.activity.DemoActivity;
import com.mobile.ubrand.view.activity.HomeActivity;
import com.mobile.ubrand.view.activity.login.LoginActivity;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import merchantstub.MerchantState.Customer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Jobs: demo, home, web pages, my QR code, push notifications. */
public class DemoHomeAndPushJobsTest extends AppTest {

    @Test
    public void demoShowsTheSampleCardFromTheServerWithoutSignIn() {
        // The demo card shows a name set on the server seed just before opening, so the assertion
        // below shows the title comes from the server.
        server.merchant().seed.addProperty("name", "Tire Town");
        DemoActivity demo = openDemo();
        assertTrue(visibleText(demo).contains("Tire Town"));
        // A welcome popup opens with the demo and names the merchant; it is dismissed with OK
        // before the card's buttons are tapped.
        View welcome = popup();
        assertTrue(visibleText(welcome), visibleText(welcome).contains("Tire Town"));
        clickText(welcome, "OK");

        click(demo, R.id.imageViewCall);
        View call = popup();
        clickText(call, "Eastside Express");
        assertTrue(visibleText(call), visibleText(call).contains("Eastside Express"));
        // In the demo the location toggle is refused with a toast asking the visitor to create an
        // account.
        call.findViewById(R.id.toggleButton).performClick();
        assertEquals("Create an Account to access this benefit", ShadowToast.getTextOfLatestToast());
        // CALL_PHONE is granted before the call tap so the assertion below can expect an
        // ACTION_CALL intent with the chosen location's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        call.findViewById(R.id.textViewCall).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:6045550111", dial.getDataString());

        click(demo, R.id.imageViewDirection);
        View direction = popup();
        clickText(direction, "Downtown");
        direction.findViewById(R.id.textViewOpenMap).performClick();
        // The map intent is a geo URI with the location's coordinates, its URL-encoded street
        // address as the query and zoom 16.
        assertEquals("geo:49.2827,-123.1207?q=100%20Main%20St&z=16", nextStarted().getDataString());

        click(demo, R.id.imageViewShare);
        // Share starts a chooser whose EXTRA_INTENT holds the real share intent; its text is the
        // merchant name, a newline, then the website address.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Tire Town\nhttps://merchant-mike.example/", share.getStringExtra(Intent.EXTRA_TEXT));
        click(demo, R.id.imageViewWebsite);
        assertEquals("https://merchant-mike.example/", nextStarted().getDataString());

        // In the demo Pay opens a dialog inviting sign-up; confirming it finishes the demo screen.
        click(demo, R.id.buttonPay);
        assertEquals("Create an account to collect points and rewards at Tire Town.", dialogMessage());
        confirmDialog();
        assertTrue(demo.isFinishing());
    }

    @Test
    public void homeShowsTheCardRefreshesGridsAndOffersTheBottomBarAndMenu() throws Exception {
        // Balances are compared with a leading space before the dollar sign, as the card shows
        // them; waiting covers the card still loading.
        HomeActivity home = signIn("alice@example.com", "secret1");
        waitUntil("alice's card", () -> text(home, R.id.textViewBalance).equals(" $60.00"));
        assertEquals("1", text(home, R.id.textViewRewardsCount));
        // The level badge colour is read as an ARGB int; the second customer's badge further down
        // shows a different colour.
        assertEquals(0xFFD4AF37, levelColour(home));
        assertEquals("PLATINUM", text(home, R.id.buttonLevel));

        Customer alice = server.customer("alice@example.com");
        // Changing the stub's records and refreshing shows the card re-reads the server: 75.5
        // appears as " $75.50" with two decimals, and with 700 points the rewards count goes from
        // 1 to 3.
        alice.card.balance = 75.5;
        alice.points = 700;
        refresh(home);
        waitUntil("the refreshed card", () -> text(home, R.id.textViewBalance).equals(" $75.50"));
        assertEquals("3", text(home, R.id.textViewRewardsCount));

        // Spreading two fingers shows the grid of cards; in visibleText each grid row reads name,
        // balance and a number joined by newlines.
        pinch(home);
        View grid = home.findViewById(R.id.layoutGrid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertTrue(visibleText(grid), visibleText(grid).contains("Merchant Mike\n $75.50\n500"));
        ((ViewGroup) home.findViewById(R.id.recyclerViewCards)).getChildAt(0).findViewById(R.id.cardView).performClick();
        // Tapping the first card in the grid on the line above hides the grid again.
        assertEquals(View.GONE, grid.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(home, R.id.layoutCall);
        View call = popup();
        // The list opens with the current default marked "Your default location"; the search
        // narrows it before the east location is tapped.
        assertTrue(visibleText(call), visibleText(call).contains("Downtown\n6045550100\nYour default location"));
        search(call, "East");
        clickText(call, "Eastside Express");
        assertTrue(visibleText(call).contains("Mark as default location"));
        // For a location that isn't the default the toggle reads "Mark as default location";
        // tapping it saves the choice, and the server stores id 12 on the customer's card.
        call.findViewById(R.id.toggleButton).performClick();
        waitUntil("the new default location", () -> visibleText(call).contains("Your default location"));
        assertEquals(12, alice.card.preferredLocationId);
        call.findViewById(R.id.textViewCall).performClick();
        assertEquals("tel:6045550111", nextStarted().getDataString());

        click(home, R.id.layoutDirection);
        View directions = popup();
        search(directions, "Down");
        clickText(directions, "Downtown");
        directions.findViewById(R.id.textViewOpenMap).performClick();
        assertEquals("geo:49.2827,-123.1207?q=100%20Main%20St&z=16", nextStarted().getDataString());
        click(home, R.id.layoutShare);
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("Merchant Mike\nhttps://merchant-mike.example/", share.getStringExtra(Intent.EXTRA_TEXT));
        click(home, R.id.layoutWebsite);
        assertEquals("https://merchant-mike.example/", nextStarted().getDataString());

        // Menu items are picked by title; this one asks in a dialog before dialling the roadside
        // number.
        menu(home, "Roadside assistance");
        assertEquals("Call Roadside assistance 6045550199", dialogMessage());
        confirmDialog();
        assertEquals("tel:6045550199", nextStarted().getDataString());

        // Another customer: no default location yet, another level; a location must be chosen first.
        SharePreferenceApp.clear(home);
        // Preferences were cleared just above and earlier started intents are dropped here, so the
        // second sign-in starts fresh.
        forgetStarted();
        HomeActivity bobHome = signIn("bob@example.com", "secret2");
        waitUntil("bob's card", () -> text(bobHome, R.id.textViewBalance).equals(" $15.00"));
        assertEquals(0xFF6A5ACD, levelColour(bobHome));
        click(bobHome, R.id.layoutDirection);
        View bobDirections = popup();
        // With no default location and no row selected, the toggle is refused with a toast; once a
        // row is tapped the same toggle saves it.
        bobDirections.findViewById(R.id.toggleButton).performClick();
        assertEquals("Please choose at least one location", ShadowToast.getTextOfLatestToast());
        clickText(bobDirections, "Downtown");
        bobDirections.findViewById(R.id.toggleButton).performClick();
        waitUntil("bob's default location", () -> visibleText(bobDirections).contains("Your default location"));
        // The downtown location is stored as id 11, against 12 for the east location above.
        assertEquals(11, server.customer("bob@example.com").card.preferredLocationId);
    }

    @Test
    public void webPagesOpenWithTheTitleAndAddressTheirLinksPass() {
        HomeActivity home = signIn("alice@example.com", "secret1");
        waitUntil("alice's card", () -> text(home, R.id.textViewBalance).equals(" $60.00"));
        // Intents started during sign-in are dropped so the cancel check below can expect none.
        forgetStarted();
        menu(home, "Book a service");
        // The negative button closes the confirm dialog without starting a page; the positive one
        // opens it.
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertNull("cancel opens nothing", nextStarted());
        menu(home, "Book a service");
        confirmDialog();
        assertPage("Book a service", "https://merchant-mike.example/book");

        click(home, R.id.imageViewSetting);
        // Each settings link opens the same web activity; terms and privacy pass one address under
        // different titles.
        SettingActivity settings = follow(SettingActivity.class);
        click(settings, R.id.txtViewAbout);
        assertPage(settings.getString(R.string.about), "https://merchant-mike.example/about/");
        click(settings, R.id.txtViewterm);
        assertPage(settings.getString(R.string.term_of_use), "https://company.example/legal/");
        click(settings, R.id.txtViewPolicy);
        WebViewActivity privacy = assertPage(settings.getString(R.string.privacy_policy), "https://company.example/legal/");
        // The action bar's home item finishes the web page.
        shadowOf(privacy).clickMenuItem(android.R.id.home);
        assertTrue(privacy.isFinishing());

        // Clearing the stored preferences lets the login screen open for a visitor who is not
        // signed in.
        SharePreferenceApp.clear(settings);
        forgetStarted();
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.buttonRegister);
        RegisterActivity register = follow(RegisterActivity.class);
        // The country code spinner is filled from the server, so the form waits for it before
        // typing.
        waitUntil("the countries", () -> ((android.widget.Spinner) register.findViewById(R.id.spinnerCountryCode)).getCount() > 0);
        type(register, R.id.editText_username, "Carol Web");
        type(register, R.id.editTextEmail, "carol@example.com");
        type(register, R.id.editTextPhoneNumber, "6045550177");
        type(register, R.id.editTextPassword, "secret3");
        type(register, R.id.editTextConfirmPassword, "secret3");
        // Next asks for confirmation and then moves to the birthday step. Stopping there leaves
        // the server without the new customer, as the last line checks.
        click(register, R.id.buttonNext);
        confirmDialog();
        BirthdayActivity birthday = follow(BirthdayActivity.class);
        click(birthday, R.id.termLink);
        assertPage(birthday.getString(R.string.term_of_use), "https://terms.example/use");
        assertNull("nothing registered", server.customer("carol@example.com"));
    }

    /**
     * Native graphics mode gives bitmaps real pixels, which decodeQr needs to read the code back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myQrCodeShowsTheCustomersCodeAndShares() throws Exception {
        HomeActivity home = signIn("alice@example.com", "secret1");
        waitUntil("alice's card", () -> text(home, R.id.textViewBalance).equals(" $60.00"));
        forgetStarted();
        UserQRActivity qr = fromMenu(home, "Personal QR Code", UserQRActivity.class);
        // The barcode view becomes visible only once the QR image is ready, so the test waits for
        // that.
        waitUntil("the QR image", () -> qr.findViewById(R.id.imageViewBarCode).getVisibility() == View.VISIBLE);
        assertEquals("alice@example.com", text(qr, R.id.textViewEmail));
        // The decoded text is the customer's email followed by 687; the second customer below
        // shows the same suffix.
        assertEquals("alice@example.com687", decodeQr(qr));

        // The device's image store, where the share saves the QR image first.
        Uri saved = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        // The shadow content resolver routes writes to this URI into the byte stream, so the test
        // can check that image bytes were written.
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        shadowOf(qr.getContentResolver()).registerOutputStream(saved, image);
        click(qr, R.id.textViewShare);
        // Share first asks for storage permission; the grant is delivered by calling the result
        // callback directly with request code 786.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(qr).getLastRequestedPermission().requestedPermissions[0]);
        qr.onRequestPermissionsResult(786, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The chooser's inner intent carries the email as text and the saved image URI as the
        // stream.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("alice@example.com", share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
        assertEquals(saved, share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        assertTrue(image.size() > 0);

        // Sign out asks first; cancelling leaves the QR screen open, and confirming leads to the
        // login screen.
        click(qr, R.id.textViewSignOut);
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(qr.isFinishing());
        click(qr, R.id.textViewSignOut);
        confirmDialog();
        follow(LoginActivity.class);

        // The second customer opens the same screen from a button on home instead of from the
        // menu.
        HomeActivity bobHome = signIn("bob@example.com", "secret2");
        waitUntil("bob's card", () -> text(bobHome, R.id.textViewBalance).equals(" $15.00"));
        forgetStarted();
        click(bobHome, R.id.buttonPersonalQrCode);
        UserQRActivity bobQr = follow(UserQRActivity.class);
        waitUntil("bob's QR image", () -> bobQr.findViewById(R.id.imageViewBarCode).getVisibility() == View.VISIBLE);
        assertEquals("bob@example.com687", decodeQr(bobQr));
    }

    @Test
    public void pushNotificationRaisesTheBadgeAndItsTapOpensTheNamedScreen() {
        HomeActivity home = signIn("alice@example.com", "secret1");
        waitUntil("alice's card", () -> text(home, R.id.textViewBalance).equals(" $60.00"));
        forgetStarted();
        // Each push names its target screen in clickAction and puts its text under "body" or
        // "notification.body"; both keys end up as the notification text. One push names an
        // unknown screen and one names none.
        push("clickAction", "history", "body", "Your points were added");
        push("clickAction", "reward", "notification.body", "A reward is waiting");
        push("clickAction", "no_such_screen", "body", "Hello");
        push("body", "No action named");
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Each of the four pushes adds one to the stored badge and posts its own notification.
        assertEquals(4, SharePreferenceApp.getIntBadge(app, CustomerConstant.APPLICATION_NOTIFICATIONS));
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(4, posted.size());
        // Maps each notification text to the screen its tap should open, with null where none
        // should open.
        Map<String, String> screens = new HashMap<>();
        screens.put("Your points were added", HistoryActivity.class.getName());
        screens.put("A reward is waiting", RewardActivity.class.getName());
        screens.put("Hello", null);
        screens.put("No action named", null);
        for (Notification n : posted) {
            // remove rather than get uses up each expected text, so a text seen a second time maps
            // to null.
            String screen = screens.remove(shadowOf(n).getContentText().toString());
            // A tap is simulated by launching the login screen with the intent saved in the
            // notification's content PendingIntent.
            Robolectric.buildActivity(LoginActivity.class, shadowOf(n.contentIntent).getSavedIntent()).setup();
            // Opening from a notification resets the badge to zero.
            assertEquals(0, SharePreferenceApp.getIntBadge(app, CustomerConstant.APPLICATION_NOTIFICATIONS));
            // Login passes on to home, which starts the PIN screen; the PIN result is handed back
            // to home before the card loads.
            HomeActivity opened = follow(HomeActivity.class);
            ConfirmPinActivityHOME pin = follow(ConfirmPinActivityHOME.class);
            enterPin(pin, "1234");
            waitUntil("the PIN check", pin::isFinishing);
            returnResult(pin, opened);
            waitUntil("the card", () -> text(opened, R.id.textViewBalance).equals(" $60.00"));
            Intent next = nextStarted();
            // After the card loads, home starts the named screen and finishes; with no known
            // screen nothing starts and home stays open.
            assertEquals(screen, next == null ? null : next.getComponent().getClassName());
            assertEquals(screen != null, opened.isFinishing());
        }
    }

    /** Hands a message to the app's messaging service as the push service does. */
    void push(String... keyValues) {
        // Each key/value pair becomes a string extra on an intent with the messaging event action,
        // as a delivered data message carries them.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT");
        // Arguments must come in key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            message.putExtra(keyValues[i], keyValues[i + 1]);
        }
        // Creating the service and calling startCommand with flags 0 and start id 1 makes it
        // handle the message before this returns.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    /**
     * Reads the barcode view's bitmap into ARGB ints row by row, with the stride equal to the
     * width. It converts them to luminance, binarizes them and decodes the QR text. The drawable
     * must be a BitmapDrawable, and decode throws when no code is found.
     */
    static String decodeQr(Activity qr) throws Exception {
        Bitmap b = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.imageViewBarCode)).getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }

    /**
     * Follows the next started web activity and checks its action bar title and the last URL its
     * WebView loaded; the page is returned for further checks.
     */
    WebViewActivity assertPage(String title, String url) {
        WebViewActivity page = follow(WebViewActivity.class);
        assertEquals(title, page.getSupportActionBar().getTitle());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        return page;
    }

    /** Pulls the card down: the swipe layout's refresh listener, as its gesture calls it. */
    static void refresh(Activity home) throws Exception {
        // The refresh listener is a private field, so it is read by reflection and called directly
        // without a drag; getDeclaredField throws NoSuchFieldException if no field has that name.
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeRefreshLayout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /**
     * The colour is the background fill of the rewards count layout, taken as the ColorStateList's
     * default colour; the cast needs a GradientDrawable background.
     */
    static int levelColour(Activity home) {
        return ((GradientDrawable) home.findViewById(R.id.layoutRewardCount).getBackground()).getColor().getDefaultColor();
    }

    /** Types into a location dialog's search box. */
    static void search(View dialog, String text) {
        ((TextView) dialog.findViewById(R.id.editTextSearch)).setText(text);
        // Idling the main looper runs any work the text change queued before the caller reads the
        // list.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Two fingers spreading apart on the screen. */
    static void pinch(Activity a) {
        // All events share one down time. Shifting 1 into the pointer index bits makes
        // POINTER_DOWN and POINTER_UP refer to the second finger.
        long t = SystemClock.uptimeMillis();
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        a.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 500));
        a.dispatchTouchEvent(touch(t, MotionEvent.ACTION_POINTER_DOWN | second, 450, 550));
        // d takes the values 100, 150 and so on up to 400, seven moves in all. The fingers go from
        // 400 and 600 out to 100 and 900, so their gap grows from the 100 at touch-down to 800.
        for (int d = 100; d <= 400; d += 50) {
            a.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 500 - d, 500 + d));
        }
        // POINTER_UP still lists both fingers and the final UP lists one, matching the pointer
        // count at each step.
        a.dispatchTouchEvent(touch(t, MotionEvent.ACTION_POINTER_UP | second, 100, 900));
        a.dispatchTouchEvent(touch(t, MotionEvent.ACTION_UP, 100));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A touch event with one pointer per x, all on one line. */
    private static MotionEvent touch(long down, int action, float... xs) {
        // Each pointer gets id i, the finger tool type and y = 700. obtain's other arguments are
        // meta and button state 0, precision 1, and device id, edge flags, source and flags 0.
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

    /**
     * Enters the demo from the login screen without signing in, and waits until the card title has
     * text, which means the sample card has loaded.
     */
    private DemoActivity openDemo() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.layoutDemo);
        DemoActivity demo = follow(DemoActivity.class);
        waitUntil("the demo card", () -> ((TextView) demo.findViewById(R.id.textViewTitle)).length() > 0);
        return demo;
    }
}
