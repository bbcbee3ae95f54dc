package com.mobile.ubrand;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.ubrand.view.activity.HomeActivity;
import com.mobile.ubrand.view.activity.login.LoginActivity;
import com.mobile.ubrand.view.activity.signin.SignInActivity;

import java.util.function.BooleanSupplier;

import merchantstub.MerchantServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app as it starts: a fresh merchant server stand-in on a free localhost port for each
 * test, the app pointed at it, and helpers that follow the screens the app itself starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected MerchantServer server;

    @Before
    public void startServer() throws Exception {
        // Retrofit picks its Android platform (callbacks on the main looper) by this property,
        // as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        server = MerchantServer.start(0);
        System.setProperty("ubrand.api.base", server.baseUrl());
        com.stripe.Stripe.overrideApiBase(server.stripeApiBase());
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
        Intent intent = nextStarted();
        assertNotNull("no activity was started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Waits for the app to start its next activity (after a server answer), then brings it up. */
    protected <T extends Activity> T followWhenStarted(Class<T> expected) {
        waitUntil("start of " + expected.getSimpleName(),
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return follow(expected);
    }

    /** Signs in from the launcher as a user does and returns the Home screen it opens. */
    protected HomeActivity signIn(String email, String password) {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.buttonSignIn);
        SignInActivity signIn = follow(SignInActivity.class);
        type(signIn, R.id.editText_username, email);
        type(signIn, R.id.editTextPassword, password);
        click(signIn, R.id.buttonSignIn);
        return followWhenStarted(HomeActivity.class);
    }

    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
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
                fail("timed out waiting for " + what);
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
