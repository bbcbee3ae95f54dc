/*
 * Presents a username and password form, checks that both are filled, and hands them to a
 * SignInPresenter created in onCreate with this activity. While the request runs, a full-screen
 * progress dialog is shown. The success callback stores the credentials and a PIN flag in shared
 * preferences and replaces the task with HomeActivity. The failure callback shows a fading error
 * banner and clears the password. A static field points at the live instance from onCreate until
 * the screen closes through back, the up arrow or a successful login.
 */
package com.mobile.ubrand.view.activity.signin;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.presenter.signin.SignInPresenter;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.ForgotActivity;
import com.mobile.ubrand.view.activity.HomeActivity;
import com.mobile.ubrand.view.custom.EditTextBold;
import com.mobile.ubrand.view.dialogs.CustomDialogs;

public class SignInActivity extends AppCompatActivity implements SignInView {
    @BindView(R.id.editText_username)
    EditTextBold editText_username;

    @BindView(R.id.editTextPassword)
    EditTextBold editTextPassword;

    @BindView(R.id.layoutError)
    LinearLayout layoutError;

    /**
     * Replaced on each showProgressBar call; hideProgressBar only dismisses it and leaves the
     * reference in place.
     */
    private Dialog progressDialog;
    private SignInPresenter presenter;
    /**
     * Set in onCreate and reset to null on back, on the up arrow and after a successful login.
     */
    private static SignInActivity instance;

    public static SignInActivity getInstance() {
        return instance;
    }

    public static void setInstance(SignInActivity instance) {
        SignInActivity.instance = instance;
    }

    @BindView(R.id.imageViewHeader)
    ImageView imageViewHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // instance is assigned first because both binding and the presenter receive it. Binding
        // must come after setContentView, since it looks the views up in the inflated layout and
        // attaches the click handlers.
        instance = this;
        ButterKnife.bind(instance);
        presenter = new SignInPresenter(this, instance);
        loadUIComponents();
    }

    @Override
    public void loadUIComponents() {
        // The title is blanked and the up arrow enabled; presses on that arrow arrive in
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // These merchants use a transparent header icon
        if (Merchant.app_name.equalsIgnoreCase("Car Craft Automotive") || Merchant.app_name.equalsIgnoreCase("Bonvita") ||
                Merchant.app_name.equalsIgnoreCase("A &amp; B Transmissions")) {
            imageViewHeader.setImageResource(R.drawable.app_icon_transparent);
        }
    }

    @Override
    public void showToastMessage(String message) {
        // Hiding the progress dialog first means any message, a validation error included, also
        // ends the loading state.
        this.hideProgressBar();
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        // An open dialog is dismissed before a new one is created, so repeated calls never leave
        // an earlier dialog on screen with nothing referring to it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = CustomDialogs.startFullProgressScreenDialog(this);
    }

    @Override
    public void hideProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, so all menu selections count as handled, but only the up arrow
        // does anything.
        int i = item.getItemId();
        if (i == android.R.id.home) {
            this.finish();
            setInstance(null);
        }
        return true;
    }

    @OnClick(R.id.textViewForgot)
    public void onForgotClick() {
        // Transition animations are turned off so the forgot-password screen appears at once; this
        // screen is not finished and stays beneath it.
        Intent intent = new Intent(instance, ForgotActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.buttonSignIn)
    public void onSignInClick() {

        // The username is checked first, so an empty form reports only the missing username. The
        // username is trimmed before it is sent, while the password is sent exactly as typed.
        if (editText_username.getText().toString().length() <= 0) {
            this.showToastMessage(getString(R.string.validation_username));
        } else if (this.editTextPassword.getText().toString().length() <= 0) {
            this.showToastMessage(getString(R.string.validation_password));
        } else {
            // The dialog opened here is closed by hideProgressBar in both the success and failure
            // callbacks, or by showToastMessage.
            this.showProgressBar();
            presenter.requestGiftCards(editText_username.getText().toString().trim(),
                    editTextPassword.getText().toString());
        }
    }

    @Override
    public void onLoginSuccessCallback() {
        this.hideProgressBar();
        // The saved values match what onSignInClick sent: the trimmed username and the untrimmed
        // password. The PIN flag is set to YES on every successful login.
        SharePreferenceApp.setString(getApplicationContext(), CustomerConstant.USER_EMAIL,
                editText_username.getText().toString().trim());
        SharePreferenceApp.setString(getApplicationContext(), CustomerConstant.USER_PASSWORD,
                editTextPassword.getText().toString());
        SharePreferenceApp.setString(getApplicationContext(), CustomerConstant.IS_PIN_ENABLED, "YES");
        Intent i = new Intent(instance, HomeActivity.class);
        i.putExtra("FROM", "LOGIN");
        // CLEAR_TASK together with NEW_TASK removes this screen and everything under it from the
        // task, so back from HomeActivity cannot return here. The launch is marked with
        // FROM=LOGIN.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        overridePendingTransition(0, 0);
        finish();
        setInstance(null);
    }

    @Override
    public void onLoginFailCallback() {
        this.hideProgressBar();
        layoutError.setVisibility(View.VISIBLE);
        // Clearing the old animation matters because the fade uses setFillAfter(true), which would
        // otherwise keep a previously faded banner at zero alpha after a second failure.
        layoutError.clearAnimation();
        // Fade the error banner out after a delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                // Runs 5000 ms after the failure: a 2000 ms fade from full to zero opacity, with
                // the view marked GONE in the same step.
                alphaAnimation.setDuration(2000);
                alphaAnimation.setFillAfter(true);
                layoutError.startAnimation(alphaAnimation);
                layoutError.setVisibility(View.GONE);
            }
        }, 5000);
        // Only the password is cleared; the username stays for the next attempt.
        this.editTextPassword.setText("");
    }

    @Override
    public void onBackPressed() {
        // The static reference is cleared before the default back handling finishes the activity.
        setInstance(null);
        super.onBackPressed();
    }

}
