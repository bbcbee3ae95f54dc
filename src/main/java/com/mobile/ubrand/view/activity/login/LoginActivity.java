/*
 * Entry screen that sends the user to sign-in, registration or a demo. On every resume it clears
 * the notification badge, and it skips straight to the home screen when an email and a password
 * are already stored. ButterKnife binds the background and demo views and connects the three click
 * handlers once the layout is set.
 */
package com.mobile.ubrand.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.arturogutierrez.Badges;
import com.github.arturogutierrez.BadgesNotSupportedException;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.Constants;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.view.activity.DemoActivity;
import com.mobile.ubrand.view.activity.HomeActivity;
import com.mobile.ubrand.view.activity.register.RegisterActivity;
import com.mobile.ubrand.view.activity.signin.SignInActivity;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.mainBackground) ScrollView mainBackground;
    @BindView(R.id.tvDemo) TextViewRegular tvDemo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; before it, mainBackground is null.
        ButterKnife.bind(this);
        // The gradient background is applied only when the configured constant equals this exact
        // string; otherwise the layout's own background stays.
        if ("carcraft_customer".equals(Constants.BURGER_HEAVEN)){
            mainBackground.setBackground(getResources().getDrawable(R.drawable.background_gradient));
        }
    }

    @OnClick(R.id.buttonSignIn)
    public void onSignInClick() {
        // This screen stays on the back stack, so back from sign-in, register or demo returns
        // here; the zero transitions turn off the switch animation.
        startActivity(new Intent(LoginActivity.this, SignInActivity.class));
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.buttonRegister)
    public void onButtonRegisterClick() {
        startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.layoutDemo)
    public void onlayoutDemoClick() {
        startActivity(new Intent(LoginActivity.this, DemoActivity.class));
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The stored count is reset before the launcher call, so it stays at zero even when
            // the launcher throws for lacking badge support.
            SharePreferenceApp.setIntBadge(getApplicationContext(), CustomerConstant.APPLICATION_NOTIFICATIONS, 0);
            Badges.setBadge(LoginActivity.this, 0);
        } catch (BadgesNotSupportedException badgesNotSupportedException) {
            // launcher does not support badges
        }
        // skip the login screen when credentials are already stored
        if ((SharePreferenceApp.getString(LoginActivity.this, CustomerConstant.USER_EMAIL).length() != 0) &&
                (SharePreferenceApp.getString(LoginActivity.this, CustomerConstant.USER_PASSWORD).length() != 0))
        {
            // The openScreen extra is passed on unchanged, null if absent, and finish removes this
            // screen so back from home does not return to login.
            startActivity(new Intent(LoginActivity.this, HomeActivity.class).putExtra("openScreen", getIntent().getStringExtra("openScreen")));
            finish();
            overridePendingTransition(0, 0);
        }
    }
}
