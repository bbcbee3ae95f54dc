/*
 * Collects a username and password, checks that neither is empty, and verifies them with a gift
 * card request for the current merchant. onSignInClick shows a progress dialog and starts the
 * request. loadLoginResponse must come after it, since it dismisses that dialog, and it then
 * either stores the credentials and opens the home screen or shows a fading error banner. Tapping
 * either input hides the banner, and a static instance field exposes the live screen until
 * onDestroy.
 */
package com.mobile.ubrand.view.activity;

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
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.allgiftcards.UserGiftCardsResponse;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.custom.EditTextBold;
import com.mobile.ubrand.view.dialogs.CustomDialogs;

import java.util.List;

public class SignInActivity extends AppCompatActivity {

    @BindView(R.id.layoutError)
    LinearLayout layoutError;
    @BindView(R.id.editText_username)
    EditTextBold editText_username;
    @BindView(R.id.editTextPassword)
    EditTextBold editTextPassword;
    @BindView(R.id.imageViewHeader)
    ImageView imageViewHeader;
    /**
     * Public static handle to the live screen, also returned by getInstance; onDestroy clears it
     * only if it still points to this screen.
     */
    public static SignInActivity instance;
    private String merchant_id;
    /**
     * Progress dialog shown while the request runs; it is assigned only in onSignInClick.
     */
    private Dialog loginDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        instance = this;
        ButterKnife.bind(instance);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Three specific app names use the transparent app icon as the header; any other app keeps
        // the layout's image.
        if (Merchant.app_name.equalsIgnoreCase("Sample Motors") || Merchant.app_name.equalsIgnoreCase("Example Cafe") || Merchant.app_name.equalsIgnoreCase("C &amp; D Repairs")){
            imageViewHeader.setImageResource(R.drawable.app_icon_transparent);
        }
    }

    public static SignInActivity getInstance() {
        return instance;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.textViewForgot)
    public void onForgotClick() {
        startActivity(new Intent(instance, ForgotActivity.class));
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.buttonSignIn)
    public void onSignInClick() {
        // The checks run in order, so an empty username shows only the username message even when
        // the password is empty too.
        if (editText_username.getText().toString().length() <= 0) {
            Toast.makeText(instance, R.string.validation_username, Toast.LENGTH_LONG).show();
        } else if (editTextPassword.getText().toString().length() <= 0) {
            Toast.makeText(instance, R.string.validation_password, Toast.LENGTH_LONG).show();
        } else {
            loginDialog = CustomDialogs.startFullProgressScreenDialog(this);
            // The username is trimmed before sending but the password is sent as typed, matching
            // what loadLoginResponse later stores.
            new WebRequest().requestGiftCards(editText_username.getText().toString().trim(), editTextPassword.getText().toString(),Merchant.merchant_id,0);
        }
    }

    @OnClick(R.id.editText_username)
    public void editTextUserClick() {
        layoutError.setVisibility(View.GONE);
    }


    @OnClick(R.id.editTextPassword)
    public void editTextPasswordClick() {
        layoutError.setVisibility(View.GONE);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Only home closes the screen, but true is returned for every item, so all selections are
        // consumed.
        return true;
    }

    public void loadLoginResponse(List<UserGiftCardsResponse> response) {
        loginDialog.dismiss();
        // Any non-null list counts as success, including an empty one; only null means failure.
        if (response != null) {
            SharePreferenceApp.setString(getApplicationContext(), CustomerConstant.USER_EMAIL, editText_username.getText().toString().trim());
            SharePreferenceApp.setString(getApplicationContext(), CustomerConstant.USER_PASSWORD, editTextPassword.getText().toString());
            // Every fresh sign-in stores YES for the PIN flag.
            SharePreferenceApp.setString(getApplicationContext(), CustomerConstant.IS_PIN_ENABLED, "YES");
            Intent intent = new Intent(instance, HomeActivity.class);
            intent.putExtra("FROM","LOGIN");
            // Clearing the task means Back from the home screen does not return to sign-in.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();

        } else {
            layoutError.setVisibility(View.VISIBLE);
            layoutError.clearAnimation();
            // The handler posts to this thread's looper; after 5000 ms the banner fades from
            // opaque to transparent over 2000 ms.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation.setDuration(2000);
                    alphaAnimation.setFillAfter(true);
                    layoutError.startAnimation(alphaAnimation);
                    layoutError.setVisibility(View.GONE);

                }
            }, 5000);
            // Only the password is cleared on failure; the username stays for another try.
            editTextPassword.setText("");
        }
    }
}
