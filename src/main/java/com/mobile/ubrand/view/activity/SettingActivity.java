/*
 * Shows the settings screen: a four-row list that opens the profile, history, password and PIN
 * screens, links to the about and legal pages, a logout confirmation, and a notification toggle
 * kept in step with the server. onCreate binds the views, fills the list and asks for the current
 * notification status. That status comes back through readNotificationSettings. A toggle goes
 * through enableDisableNotifications, whose progress dialog updateNotificationStatus later
 * dismisses. The PIN switch is handled by enableDisbalePin together with onActivityResult, which
 * share the checkBox field, and a static instance field exposes the live screen until it closes.
 */
package com.mobile.ubrand.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.notification.NotificationBodyResponse;
import com.mobile.ubrand.model.notification.NotificationUpdateResponse;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.changepassword.ChangePasswordActivity;
import com.mobile.ubrand.view.activity.history.HistoryActivity;
import com.mobile.ubrand.view.activity.login.LoginActivity;
import com.mobile.ubrand.view.adapter.SettingAdapter;
import com.mobile.ubrand.view.dialogs.CustomDialogs;

public class SettingActivity extends AppCompatActivity {

    private SettingAdapter adapter;
    @BindView(R.id.recycler_viewSetting)
    RecyclerView recycler_viewSetting;
    @BindView(R.id.checkboxNotification)
    CheckBox checkboxNotification;
    /**
     * Static handle to the current screen, returned by getInstance; logout, the home button, back
     * and onDestroy all set it back to null.
     */
    private static SettingActivity instance;

    private String merchant_id;

    /**
     * Row titles loaded from a string array resource in onCreate; index-aligned with
     * tempSettingIcon and with the position checks in the click listener.
     */
    private String[] temSettingTitle;
    private Dialog loadDialog;


    /**
     * Icons for the four rows, in the same order as the titles, so positions 0 to 3 each get one
     * title and one icon.
     */
    int[] tempSettingIcon = {
            R.drawable.icon_user,
            R.drawable.icon_cardgrey,
            R.drawable.icon_password,
            R.drawable.icon_key
    };

    /**
     * PIN checkbox passed to enableDisbalePin, kept so the dialog buttons and onActivityResult can
     * set it back after the user's choice.
     */
    CheckBox checkBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        instance = this;
        // Binding must come after setContentView so the annotated views exist; the list and
        // checkbox are used straight after this.
        ButterKnife.bind(instance);
        temSettingTitle = getResources().getStringArray(R.array.SettingTitle);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        bindSettingListData();
        // Only starts the request; the checkbox is updated later by readNotificationSettings, not
        // here.
        getNotificationSettings();

    }

    private void getNotificationSettings() {

        // Sends the stored email and password with the merchant id; no result is handled in this
        // method.
        new WebRequest().requestNotificationStatus(SharePreferenceApp.getString(SettingActivity.this, CustomerConstant.USER_EMAIL),SharePreferenceApp.getString(SettingActivity.this, CustomerConstant.USER_PASSWORD),Merchant.merchant_id);
    }

    public static SettingActivity getInstance() {
        return instance;
    }

    /**
     * Builds a vertical list from the titles and icons and routes row taps by position; any
     * position above 3 does nothing.
     */
    public void bindSettingListData() {
        // use a linear layout manager
        recycler_viewSetting.setLayoutManager(new LinearLayoutManager(instance, LinearLayoutManager.VERTICAL, false));
        // specify an adapter
        adapter = new SettingAdapter(instance, temSettingTitle, tempSettingIcon);
        recycler_viewSetting.setAdapter(adapter);

        adapter.SetOnItemClickListener(new SettingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String title) {
                // Example: tapping the third row gives position 2 and opens
                // ChangePasswordActivity.
                if (position == 0) {
                    Intent editProfileIntent = new Intent(instance, EditProfileActivity.class);
                    startActivity(editProfileIntent);
                } else if (position == 1) {
                    Intent intent = new Intent(instance, HistoryActivity.class);
                    startActivity(intent);
                } else if (position == 2) {
                    Intent intent = new Intent(instance, ChangePasswordActivity.class);
                    startActivity(intent);
                } else if (position == 3) {
                    Intent intent = new Intent(instance, SecurityPinActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick(R.id.txtViewAbout)
    public void showAboutUs() {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("TITLE", getString(R.string.about)).putExtra("URL", Merchant.about_url));
    }

    @OnClick(R.id.txtViewterm)
    public void showTerms() {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("TITLE", getString(R.string.term_of_use)).putExtra("URL", "https://vendor.example/legal/"));
    }

    @OnClick(R.id.txtViewPolicy)
    public void showPrivacy() {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("TITLE", getString(R.string.privacy_policy)).putExtra("URL", "https://vendor.example/legal/"));
    }

    @OnClick(R.id.txtViewLogout)
    public void logout() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.doyouwanttologout)
                .setCancelable(true)
                .setPositiveButton(R.string.logout, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        SharePreferenceApp.clear(SettingActivity.this);
                        Intent intent = new Intent(instance, LoginActivity.class);
                        // CLEAR_TASK with NEW_TASK empties the back stack, so Back from the login
                        // screen cannot return to the signed-in screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        instance = null;
                        // Zero for both resources turns off the exit animation.
                        overridePendingTransition(0, 0);
                        finish();
                    }
                })
                .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item closes the screen, but true is returned for every item, so all menu
        // selections are consumed here.
        if (item.getItemId() == android.R.id.home) {
            instance = null;
            finish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        instance = null;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Clears the handle only if it still points here, so a newer screen that has already
        // registered keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.checkboxNotification)
    public void onCheckChanged() {
        // The click arrives after the CheckBox has already toggled, so unchecked here means the
        // user is turning notifications off.
        if (!checkboxNotification.isChecked()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.notificationwarning))
                    .setCancelable(false)
                    .setPositiveButton(R.string.Ok, new DialogInterface.OnClickListener() {
                        // OK sends the update with the box unchecked, that is with notifications
                        // disabled.
                        public void onClick(DialogInterface dialog, int id) {
                            enableDisableNotifications();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Cancel flips the box back, so unchecked becomes checked again, and
                            // nothing is sent.
                            checkboxNotification.setChecked(!checkboxNotification.isChecked());
                            dialog.dismiss();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            // Turning notifications on needs no confirmation, and the request carries true.
            enableDisableNotifications();
        }

    }

    /**
     * Sends the checkbox's current state, with the stored email as user name and the stored
     * credentials for the request; the progress dialog stays up until updateNotificationStatus
     * dismisses it.
     */
    private void enableDisableNotifications() {
        NotificationBodyResponse notificationBodyResponse =new NotificationBodyResponse();
        notificationBodyResponse.setNotificationEnabled(checkboxNotification.isChecked());
        notificationBodyResponse.setUserName(SharePreferenceApp.getString(SettingActivity.this, CustomerConstant.USER_EMAIL));
        loadDialog = CustomDialogs.startFullProgressScreenDialog(this);
        new WebRequest().requestUpdateNotificationStatus(SharePreferenceApp.getString(SettingActivity.this, CustomerConstant.USER_EMAIL),SharePreferenceApp.getString(SettingActivity.this, CustomerConstant.USER_PASSWORD),Merchant.merchant_id, notificationBodyResponse);

    }

    /**
     * Makes the checkbox visible and mirrors the server flag; a null response leaves the checkbox
     * as it was and shows a toast.
     */
    public void readNotificationSettings(NotificationBodyResponse response) {
        if (response != null) {
            checkboxNotification.setVisibility(View.VISIBLE);
            if (response.getNotificationEnabled()) {
                checkboxNotification.setChecked(true);
            } else {
                checkboxNotification.setChecked(false);
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.unabletoreadnotificationsettings), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Expects enableDisableNotifications to have run first, since loadDialog is only assigned
     * there.
     */
    public void updateNotificationStatus(NotificationUpdateResponse response) {
        loadDialog.dismiss();
        if (response != null) {
            // revert the checkbox when the server did not accept the change
            if (response.getSuccess().intValue() != 1) {
                // Example: the box is unchecked, the request is sent with false, success 0 comes
                // back, and the box returns to checked.
                checkboxNotification.setChecked(!checkboxNotification.isChecked());
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.unabletoreadnotificationsettings), Toast.LENGTH_SHORT).show();
            // A missing response also reverts the box, because the change cannot be confirmed.
            checkboxNotification.setChecked(!checkboxNotification.isChecked());
        }

    }

    /**
     * Checked means the user is turning the PIN on: a dialog confirms it and stores YES, or Cancel
     * unchecks the box. Unchecked means turning it off, which first needs the PIN confirmed in
     * ConfirmPinActivityHOME.
     */
    public void enableDisbalePin(CheckBox checkBox) {


        this.checkBox = checkBox;
        if (checkBox.isChecked()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("If you enable security PIN, you'll need to enter it each time you launch the app.")
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            SharePreferenceApp.setString(SettingActivity.this, CustomerConstant.IS_PIN_ENABLED, "YES");
                        }
                    })
                    .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            SettingActivity.this.checkBox.setChecked(false);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            Intent intent = new Intent(this, ConfirmPinActivityHOME.class);
            intent.putExtra("from", "settings");
            // Request code 1 is the one matched in onActivityResult.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with VALIDATED true turns the PIN off; a failed check or a cancel
        // re-checks the box, and any other result code changes nothing.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {

                if (data.getBooleanExtra("VALIDATED", false)) {
                    SharePreferenceApp.setString(this, CustomerConstant.IS_PIN_ENABLED, "NO");
                } else {
                    // checkBox is still null if enableDisbalePin never ran, hence the guard.
                    if (checkBox != null) {
                        checkBox.setChecked(true);
                    }
                }

            }
            if (resultCode == Activity.RESULT_CANCELED) {
                if (checkBox != null) {
                    checkBox.setChecked(true);
                }
            }


        }

    }


}
