/*
 * Builds the settings screen: a list of four entries that each open another screen, a notification
 * checkbox, links that open web pages, logout, and enabling or disabling the security PIN.
 * onCreate binds the views, sets the static instance and creates the presenter before
 * loadUIComponents runs, because loadUIComponents uses all three. The presenter reports back
 * through the SettingView methods: setCheckboxNotification shows the stored notification state,
 * and showToastMessage ends a request by dismissing the progress dialog. The static instance is
 * the running activity and is cleared on the home button, back, logout and onDestroy. PIN changes
 * are written to shared preferences under IS_PIN_ENABLED, either right after a confirm dialog or
 * once ConfirmPinActivityHOME returns a result.
 */
package com.mobile.ubrand.view.activity.settings;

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
import com.mobile.ubrand.presenter.settings.SettingPresenter;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.ConfirmPinActivityHOME;
import com.mobile.ubrand.view.activity.EditProfileActivity;
import com.mobile.ubrand.view.activity.login.LoginActivity;
import com.mobile.ubrand.view.activity.SecurityPinActivity;
import com.mobile.ubrand.view.activity.WebViewActivity;
import com.mobile.ubrand.view.activity.changepassword.ChangePasswordActivity;
import com.mobile.ubrand.view.activity.history.HistoryActivity;
import com.mobile.ubrand.view.adapter.SettingAdapter;
import com.mobile.ubrand.view.dialogs.CustomDialogs;

public class SettingActivity extends AppCompatActivity implements SettingView{

    /**
     * Holds the CheckBox last passed to enableDisbalePin, so the dialog's cancel button and
     * onActivityResult can restore its check state after that method has returned.
     */
    private CheckBox checkBox;

    /**
     * Holds the running activity and is null once cleared; loadUIComponents and several intents
     * use it as their Context.
     */
    private static SettingActivity instance;
    private String[] temSettingTitle;
    private SettingAdapter adapter;
    /**
     * Listed in the same order as the SettingTitle string array, since the adapter pairs titles
     * and icons by index, and the click positions 0 to 3 follow this order.
     */
    int[] tempSettingIcon = {
            R.drawable.icon_user,
            R.drawable.icon_cardgrey,
            R.drawable.icon_password,

            R.drawable.icon_key
    };
    @BindView(R.id.recycler_viewSetting)
    RecyclerView recycler_viewSetting;

    public static SettingActivity getInstance() {
        return instance;
    }

    public static void setInstance(SettingActivity instance) {
        SettingActivity.instance = instance;
    }

    @BindView(R.id.checkboxNotification)
    CheckBox checkboxNotification;

    private Dialog progressDialog;
    private SettingPresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        instance = this;
        // Must be created before loadUIComponents, which ends by calling
        // presenter.getNotificationStatus.
        presenter  = new SettingPresenter(this,this);
        loadUIComponents();
    }

    @Override
    public void loadUIComponents() {
        temSettingTitle = getResources().getStringArray(R.array.SettingTitle);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recycler_viewSetting.setLayoutManager(new LinearLayoutManager(instance,LinearLayoutManager.VERTICAL,false));
        adapter = new SettingAdapter(instance,temSettingTitle,tempSettingIcon);

        recycler_viewSetting.setAdapter(adapter);
        // Position 0 opens profile editing, 1 history, 2 change password and 3 the security PIN
        // screen; any other position does nothing.
        adapter.SetOnItemClickListener(new SettingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String viewModel) {
                if(position == 0){
                    startActivity(new Intent(instance,EditProfileActivity.class));
                } else if(position == 1){
                    startActivity(new Intent(instance,HistoryActivity.class));
                }else if(position == 2){
                    startActivity(new Intent(instance,ChangePasswordActivity.class));
                }else if(position == 3){
                    startActivity(new Intent(instance, SecurityPinActivity.class));
                }
            }
        });
        presenter.getNotificationStatus();
    }

    @Override
    public void showToastMessage(String msg) {
        // A toast also ends a request, so the progress screen started by showProgressBar is
        // dismissed first.
        hideProgressBar();
        Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        // Any dialog still showing is dismissed before the reference is replaced, so only one
        // progress screen is kept at a time.
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        progressDialog = CustomDialogs.startFullProgressScreenDialog(this);
    }

    @Override
    public void hideProgressBar() {
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @OnClick(R.id.txtViewAbout)
    public void showAboutUs() {
        // WebViewActivity receives the page to show through the TITLE and URL extras.
        startActivity(new Intent(this, WebViewActivity.class).putExtra("TITLE",getString(R.string.about)).putExtra("URL", Merchant.about_url));
    }

    @OnClick(R.id.txtViewterm)
    public void showTerms() {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("TITLE",getString(R.string.term_of_use)).putExtra("URL", "https://company.example/legal/"));
    }

    @OnClick(R.id.txtViewPolicy)
    public void showPrivacy() {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("TITLE",getString(R.string.privacy_policy)).putExtra("URL", "https://company.example/legal/"));
    }

    @OnClick(R.id.txtViewLogout)
    public void logout() {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage(R.string.doyouwanttologout).setCancelable(true)
                .setPositiveButton(R.string.logout, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog,
                                        @SuppressWarnings("unused") final int id) {

                        // Stored preferences are cleared before login starts; CLEAR_TASK with
                        // NEW_TASK removes this task's activities so back cannot return here, and
                        // overridePendingTransition(0, 0) turns off the switch animation.
                        SharePreferenceApp.clear(SettingActivity.this);
                        Intent intent = new Intent(instance, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finish();
                        setInstance(null);

                    }
                })
                .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert11 = alert.create();
        alert11.show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled, but true is returned for every item, so all menu
        // selections count as consumed.
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                setInstance(null);
                break;
        }
        return true;
    }

    @OnClick(R.id.checkboxNotification)
    public void onCheckChanged(){
        // The click arrives after the box has toggled itself, so unchecked means the user just
        // turned notifications off, which needs confirmation; turning them on is sent at once.
        // Cancel flips the box back to checked.
        if(!checkboxNotification.isChecked()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.notificationwarning))
                    .setCancelable(false)
                    .setPositiveButton(R.string.Ok,new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                            showProgressBar();
                            presenter.requestUpdateNotification(checkboxNotification.isChecked());
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel),new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog,	@SuppressWarnings("unused") final int id) {
                            checkboxNotification.setChecked(!checkboxNotification.isChecked());
                            dialog.dismiss();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
        else {
            showProgressBar();
            presenter.requestUpdateNotification(checkboxNotification.isChecked());
        }

    }

    /**
     * Also makes the checkbox visible. A null argument throws NullPointerException when it is
     * unboxed.
     */
    @Override
    public void setCheckboxNotification(Boolean shouldSendNotifications) {
        checkboxNotification.setVisibility(View.VISIBLE);
        if(shouldSendNotifications)
            checkboxNotification.setChecked(true);
        else
            checkboxNotification.setChecked(false);

    }

    /**
     * A checked box means PIN was just turned on: OK stores "YES" and cancel unchecks the box. An
     * unchecked box opens ConfirmPinActivityHOME with request code 1, and onActivityResult decides
     * the outcome.
     */
    public void enableDisbalePin(CheckBox checkBox1) {
        checkBox = checkBox1;
        if(checkBox1.isChecked()){
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setMessage(getString(R.string.ifYouEnablePin)).setCancelable(false)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog,
                                            @SuppressWarnings("unused") final int id) {

                           SharePreferenceApp.setString(SettingActivity.this, CustomerConstant.IS_PIN_ENABLED, "YES");
                        }
                    })
                    .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                            dialog.cancel();
                            checkBox.setChecked(false);
                        }
                    });
            AlertDialog alert11 = alert.create();
            alert11.show();


        }else{
            Intent intent = new Intent(this,ConfirmPinActivityHOME.class);
            intent.putExtra("from","settings");
            startActivityForResult(intent,1);

        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request 1, RESULT_OK with VALIDATED true stores "NO", while VALIDATED false or
        // RESULT_CANCELED re-checks the box, so PIN stays on until it is confirmed. Other result
        // codes change nothing, and the null check covers a checkBox that was never set in this
        // instance.
        if(requestCode == 1  ){//check result
            if(resultCode == RESULT_OK ){////fired for result ok
                Boolean isValidated = data.getBooleanExtra("VALIDATED",false);
                if(isValidated){//if user is  validated  / entered  security pin correctly
                 SharePreferenceApp.setString(this, CustomerConstant.IS_PIN_ENABLED, "NO");
                }else {//if user not validated  / did not entered  security pin correctly
                    if (checkBox != null) {

                        checkBox.setChecked(true);
                    }
                }
            }
            if(resultCode == RESULT_CANCELED ) {// fired for result cancel
                if (checkBox != null) {
                    checkBox.setChecked(true);
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        // The comparison keeps a newer SettingActivity that has already replaced this one in
        // instance from being cleared.
        if (instance == this) {
            setInstance(null);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Clears the static reference before the default back handling finishes the activity.
        setInstance(null);
        super.onBackPressed();
    }
}
