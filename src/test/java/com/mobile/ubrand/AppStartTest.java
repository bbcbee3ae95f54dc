/*
 * Launches the launcher screen, then prints its visible text and saves a screenshot. It checks
 * that the screen offers Sign in, Register and Demo, and that each of them starts the matching
 * activity. AppTest's helpers do the launching, clicking and following.
 */
package com.mobile.ubrand;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.mobile.ubrand.view.activity.DemoActivity;
import com.mobile.ubrand.view.activity.login.LoginActivity;
import com.mobile.ubrand.view.activity.register.RegisterActivity;
import com.mobile.ubrand.view.activity.signin.SignInActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The app's start: the README's start command runs this test. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {

    @Test
    public void launcherShowsItsThreeChoicesAndEachOpensItsScreen() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        String text = visibleText(login);
        System.out.println("== login screen ==\n" + text);
        screenshot(login, "login");
        // The screen's text is the failure message, so a failed check shows what was actually
        // there.
        assertTrue(text, text.contains("Sign in") && text.contains("Register") && text.contains("Demo"));

        // Clicks and follows must alternate, because follow takes the next started intent from a
        // queue; two clicks in a row would check the wrong screen.
        click(login, R.id.buttonSignIn);
        follow(SignInActivity.class);
        click(login, R.id.buttonRegister);
        follow(RegisterActivity.class);
        click(login, R.id.layoutDemo);
        follow(DemoActivity.class);
    }

    /** Draws the activity's window into target/screenshots/NAME.png. */
    static void screenshot(android.app.Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, which a window that is not yet laid out can
        // have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
