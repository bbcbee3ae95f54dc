/*
 * Shows the user's current customer group and lets them join or switch to a single group. On
 * create it binds views, registers itself as the static instance and clears the shared group list.
 * It then asks the presenter for groups, and onCustomerGroupRetrieved stores the result and shows
 * current membership. Join opens a searchable dialog of groups sorted by name.
 * setCustomerGroupAdapter records the pick. Confirming either sends the whole list with only the
 * picked group flagged, or first opens a password dialog, and onVerifyPassword then does that same
 * flagging and request. Success or Next opens the home screen and finishes this one.
 */
package com.mobile.ubrand.view.activity.joingroup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.model.customergroup.CustomerGroup;
import com.mobile.ubrand.presenter.joingroup.JoinGroupPresenter;
import com.mobile.ubrand.view.activity.HomeActivity;
import com.mobile.ubrand.view.adapter.GetCustomerGroup;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class JoinGroupActivity extends AppCompatActivity implements JoinGroupView {

    @BindView(R.id.textViewHeader)
    TextViewRegular textViewHeader;

    @BindView(R.id.textViewBottom)
    TextViewRegular textViewBottom;

    @BindView(R.id.buttonNext)
    ButtonRegular buttonNext;

    @BindView(R.id.buttonJoin)
    ButtonRegular buttonJoin;

    @BindView(R.id.imageViewHeader)
    ImageView imageViewHeader;

    @BindView(R.id.textViewGroupName)
    TextViewBold textViewGroupName;

    /**
     * Null until onCustomerGroupRetrieved runs. The join click and onVerifyPassword both read it,
     * so they rely on the groups having arrived first.
     */
    private List<CustomerGroup> groupList;

    JoinGroupPresenter presenter;
    private View dialogViewJoinGroup;
    private RecyclerView recyclerViewGroup;
    private GetCustomerGroup getGroupAdapter;

    private Dialog progressDialog;
    private Dialog joinDialog;
    private Dialog passwordDialog;
    private String groupResponse;

    private boolean PASSWORD_PROTECTED = false;
    private  Integer SELECTED_GROUP_ID = -1;
    /**
     * Position in groupList of the group flagged selected, found before the list is sorted. It is
     * passed to the adapter together with preferedId, that group's id.
     */
    private Integer selectedGroupID = -1;
    private Integer preferedId = -1;
    private int selected_id;

    /**
     * Set when the join dialog finds a flagged group. It chooses which confirmation text is shown:
     * "change groups" or "join group".
     */
    private boolean already_member;

    private Integer SELECTED_GROUPID = -1;

    private String selected_group_name = "";

    /**
     * Replaced by setCustomerGroupAdapter. Until then it is an empty CustomerGroup, which is why
     * the password flag is checked for null before use.
     */
    private CustomerGroup selectedGroup = new CustomerGroup();

    /**
     * Static reference to the live activity. It is set in onCreate and set back to null on the
     * Next, success and Back paths before the activity finishes.
     */
    private static JoinGroupActivity instance;

    public static JoinGroupActivity getInstance() {
        return instance;
    }

    public static void setInstance(JoinGroupActivity instance) {
        JoinGroupActivity.instance = instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_group);
        ButterKnife.bind(this);
        instance = this;
        presenter = new JoinGroupPresenter(this, this);
        loadUIComponents();
    }

    @Override
    public void loadUIComponents() {
        showProgressBar();
        // Clears the shared group list before requesting, so groups from an earlier visit are not
        // left in it.
        CustomerConstant.CUSTOMER_GROUPS.setCustomerGroups(new ArrayList<CustomerGroup>());
        presenter.getCustomerGroups();
    }


    public void showToastMessage(String msg) {
        // Every toast also hides the progress dialog, so a message from the presenter ends the
        // loading state.
        hideProgressBar();
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgressBar() {
        // Dismisses any visible progress dialog before creating a new one. Repeated calls replace
        // the overlay instead of stacking them, since only one reference is kept.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = CustomDialogs.startFullProgressScreenDialog(this);
    }

    public void hideProgressBar() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);

        // check if no view has focus:
        View v = this.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from.
        if (v == null)
            return;

        inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onAddGroupSuccess() {
        hideProgressBar();
        // Closes both dialogs, because success can arrive through the plain join path or through
        // the password path.
        if (joinDialog != null && joinDialog.isShowing())
            joinDialog.dismiss();
        if (passwordDialog != null && passwordDialog.isShowing())
            passwordDialog.dismiss();
        showToastMessage(getString(R.string.groupAdded));
        Intent intent = new Intent(this, HomeActivity.class);
        // No "fromMenu" extra means the screen was reached during registration. Home is then
        // started in a fresh task with the old stack cleared, so Back cannot return here. Opened
        // from the menu, home is simply stacked and told so through the extra.
        if (getIntent().getStringExtra("fromMenu") == null) {
            intent.putExtra("FROM", "REGISTRATION");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.putExtra("fromMenu", "menu");
        }
        startActivity(intent);
        // Passing 0 for both arguments turns off the transition animation.
        overridePendingTransition(0, 0);
        setInstance(null);
        finish();
    }

    @Override
    public void onVerifyPassword() {

        showProgressBar();

        // Clears every flag first and then flags only entries whose id matches the picked group.
        // The request therefore carries the full list, with the flags describing the new
        // membership.
        for (int k = 0; k < groupList.size(); k++){

            groupList.get(k).setSelected(false);

        }

        for (int i = 0; i < groupList.size(); i++) {

            if(groupList.get(i).getGroupId() == selectedGroup.getGroupId()) {

                groupList.get(i).setSelected(true);

            }
        }

        // The whole list is sent, not just the chosen group.
        presenter.requestAddCustomerGroup(groupList);
    }

    @Override
    public void onCustomerGroupRetrieved(List<CustomerGroup> groups) {
        groupList = groups;
        // Uses the first group flagged selected and stops there. If none is flagged, the header
        // keeps its layout text. The "[group_name]" placeholder in the string resource is replaced
        // by the group's name.
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).getSelected()) {
                selected_group_name = groups.get(i).getGroupName();
                textViewGroupName.setText(
                        getString(R.string.youAreAMemberOf)
                                .replace("[group_name]",selected_group_name));
                break;
            }
        }
    }

    @OnClick(R.id.buttonNext)
    public void buttonNextClick() {
        // Same navigation as onAddGroupSuccess, but without joining anything.
        Intent intent = new Intent(this, HomeActivity.class);
        if (getIntent().getStringExtra("fromMenu") == null) {
            intent.putExtra("FROM", "REGISTRATION");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.putExtra("fromMenu", "menu");
        }
        startActivity(intent);
        overridePendingTransition(0, 0);
        setInstance(null);
        finish();
    }

    @OnClick(R.id.buttonJoin)
    public void buttonJoinClick() {
        PASSWORD_PROTECTED = false;
        // An empty list shows an informational alert instead of the join dialog.
        if (groupList.size() > 0) {
            joinDialog = new Dialog(this);
            joinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so touching outside does not close it. Back is handled by the key
            // listener added after show.
            joinDialog.setCancelable(false);
            dialogViewJoinGroup = LayoutInflater.from(this).inflate(R.layout.dialog_join_group, null);

            joinDialog.setContentView(dialogViewJoinGroup);

            // The loop does not break, so if several groups are flagged the last one wins. For
            // example, flags at positions 1 and 3 leave selectedGroupID at 3.
            for (int i = 0; i < groupList.size(); i++) {
                if(groupList.get(i).getSelected()) {
                    already_member = true;
                    selectedGroupID = i;
                    preferedId = groupList.get(i).getGroupId();
                }
            }


            // Sorts groupList itself in place, case-insensitively by name, so "alpha", "Beta",
            // "gamma" stay in that order regardless of case. This runs after the membership scan
            // above.
            Collections.sort(groupList, new Comparator<CustomerGroup>()
            {
                public int compare(CustomerGroup lhs, CustomerGroup rhs) {
                    return lhs.getGroupName().compareToIgnoreCase(rhs.getGroupName());
                }
            });
            // The adapter receives the same list object that the confirmation step later flags and
            // sends.
            getGroupAdapter = new GetCustomerGroup(groupList, this, selectedGroupID, preferedId);
            recyclerViewGroup = dialogViewJoinGroup.findViewById(R.id.recyclerViewGroup);
            recyclerViewGroup.setLayoutManager(new LinearLayoutManager(this));
            recyclerViewGroup.setAdapter(getGroupAdapter);

            EditTextRegular editTextSearch = dialogViewJoinGroup.findViewById(R.id.editTextSearch);
            editTextSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each change re-filters using the full current search text, not just the
                    // typed characters.
                    getGroupAdapter.filterText(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            dialogViewJoinGroup.findViewById(R.id.textViewJoin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PASSWORD_PROTECTED = false;
                    AlertDialog.Builder builder = new AlertDialog.Builder(JoinGroupActivity.this);
                    builder.setMessage(already_member?"Are you sure you want to change groups? You can only be in a single group.":"Are you sure you want to join group? You can only be in a single group.")
                            .setCancelable(true)
                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                View dialogPassword;
                                @Override
                                public void onClick(DialogInterface dialog, int id) {

                                    // A null password flag is treated as not protected, which
                                    // sends the join request straight away.
                                    if(selectedGroup.getPasswordProtected() != null && selectedGroup.getPasswordProtected()){
                                        passwordDialog = new Dialog(JoinGroupActivity.this);
                                        passwordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        passwordDialog.setCancelable(false);
                                        dialogPassword = LayoutInflater.from(JoinGroupActivity.this).inflate(R.layout.dialog_password, null);
                                        passwordDialog.setContentView(dialogPassword);

                                        final EditTextRegular editTextPassword = dialogPassword.findViewById(R.id.editTextPassword);

                                        dialogPassword.findViewById(R.id.textViewConfirm).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The password is sent as typed, along with the
                                                // picked group's id. The password dialog stays open
                                                // here; onAddGroupSuccess closes it.
                                                String password = editTextPassword.getText().toString();
                                                showProgressBar();
                                                presenter.verifyGroupPassword(selectedGroup.getGroupId(), password);
                                            }
                                        });

                                        dialogPassword.findViewById(R.id.textViewCancel).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                passwordDialog.dismiss();
                                            }
                                        });
                                        passwordDialog.show();
                                    }else{

                                        // Same flagging as onVerifyPassword: clear all flags, then
                                        // flag only the picked group's entries.
                                        for (int k = 0; k < groupList.size(); k++){

                                            groupList.get(k).setSelected(false);

                                        }

                                        for (int i = 0; i < groupList.size(); i++) {

                                            if(groupList.get(i).getGroupId() == selectedGroup.getGroupId()) {


                                                groupList.get(i).setSelected(true);
                                            }
                                        }

                                        // Shows progress before the request. showToastMessage or
                                        // onAddGroupSuccess hides it again.
                                        showProgressBar();
                                        presenter.requestAddCustomerGroup(groupList);
                                    }

                                }
                            })
                            .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Cancel only closes the confirmation alert; the join dialog
                                    // stays open behind it.
                                    dialog.cancel();
                                }
                            });

                    builder.create().show();
                }
            });

            dialogViewJoinGroup.findViewById(R.id.textViewCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    joinDialog.dismiss();
                }
            });

            joinDialog.show();
            // The dialog is not cancelable, so this listener is what lets Back close it. Only Back
            // is consumed; other keys reach the dialog's views.
            joinDialog.setOnKeyListener(new Dialog.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        joinDialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
        } else {
            // Shown when the retrieved list is empty. OK simply closes the alert.
            AlertDialog.Builder builder = new AlertDialog.Builder(JoinGroupActivity.this);
            builder.setMessage("Ask us about setting up a group or team.")
                    .setCancelable(true)
                    .setNegativeButton(R.string.Ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            builder.create().show();
        }

    }

    /**
     * Stores the given group as the pick used by the confirmation and password steps. List flags
     * do not change until the user confirms.
     */
    public void setCustomerGroupAdapter(CustomerGroup customerGroup){

        selectedGroup = customerGroup;

    }

    @Override
    public void onBackPressed() {

        // Clears the static reference before the default Back handling finishes the activity.
        setInstance(null);

        super.onBackPressed();
    }
}
