/*
 * Screen that lets the signed-in customer join one customer group of the current merchant, or skip
 * straight to the home screen. onCreate asks WebRequest for the group list with the stored email
 * and password, and handleResult turns a JSON array reply into CustomerGroup objects that it
 * publishes through the static CustomerConstant.CUSTOMER_GROUPS. The Join button opens a dialog
 * whose list and search box run on the GetCustomerGroup adapter; confirming there sends every
 * group with its selected flag through addCustomerGroup. OnAddGroupResponse then closes that
 * dialog and goes to HomeActivity the same way the Next button does. Data moves between these
 * calls through static fields, so handleResult has to have run before Join can show any groups.
 */
package com.mobile.ubrand.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.customergroup.CustomerGroup;
import com.mobile.ubrand.model.customergroup.CustomerGroupList;
import com.mobile.ubrand.model.customergroup.CustomerGroupResponse;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.adapter.GetCustomerGroup;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.custom.TextViewRegular;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The layout fields are filled by ButterKnife.bind in onCreate; the rest hold the dialog and group
 * data between the request, the Join click and the reply.
 */
public class JoinGroupActivity extends AppCompatActivity {

    @BindView(R.id.buttonNext)
    ButtonRegular buttonNext;

    @BindView(R.id.imageViewHeader)
    ImageView imageViewHeader;

    @BindView(R.id.textViewHeader)
    TextViewRegular textViewHeader;

    @BindView(R.id.textViewBottom)
    TextViewRegular textViewBottom;

    private View dialogViewJoinGroup;
    private GetCustomerGroup getGroupAdapter;
    /**
     * Static, so the parsed list outlives this instance and stays set even if a later parse fails.
     */
    private static CustomerGroupList customerGroupList;
    private static List<CustomerGroup> customerGroups;
    private RecyclerView recyclerViewGroup;
    /**
     * Set in onCreate, so it always points at the most recently created instance of this screen.
     */
    private static JoinGroupActivity instance;

    private int SELECTED_CUSTOMER_GROUP = -1;
    private String merchantId;
    /**
     * Becomes true in buttonJoinClick when any loaded group is already selected, and only picks
     * the wording of the confirm message.
     */
    private boolean ALREADY_MEMBER;
    /**
     * Static so the reply handler OnAddGroupResponse can dismiss the dialog that buttonJoinClick
     * opened.
     */
    private static Dialog joinDialog;

    @BindView(R.id.buttonJoin)
    ButtonRegular buttonJoin;

    /**
     * Gives other code the live screen, for example to deliver handleResult or OnAddGroupResponse
     * to it.
     */
    public static JoinGroupActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_group);
        ButterKnife.bind(this);
        instance = this;

        // Three merchant app names use a transparent header icon; the comparison ignores case, and
        // every other app keeps the layout's default image.
        if (Merchant.app_name.equalsIgnoreCase("A &amp; B Transmissions")
                 || Merchant.app_name.equalsIgnoreCase("Bonvita")
                 || Merchant.app_name.equalsIgnoreCase("Car Craft Automotive")) {
            imageViewHeader.setImageResource(R.drawable.app_icon_transparent);
        }
        // Nothing waits here; the group list shows up later, when handleResult fills the static
        // lists.
        WebRequest request = new WebRequest();
        request.requestCustomerGroup(SharePreferenceApp.getString(JoinGroupActivity.this, CustomerConstant.USER_EMAIL),
                SharePreferenceApp.getString(JoinGroupActivity.this, CustomerConstant.USER_PASSWORD),
                Merchant.merchant_id);
    }

    @OnClick(R.id.buttonNext)
    public void buttonNextClick() {
        Intent intent = new Intent(JoinGroupActivity.this, HomeActivity.class);
        // Without a "fromMenu" extra the screen is part of sign-up, so HomeActivity starts in a
        // cleared new task and marked as REGISTRATION; from the menu, the activity is started
        // normally and the flag is passed on.
        if (getIntent().getStringExtra("fromMenu") == null) {
            intent.putExtra("FROM", "REGISTRATION");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.putExtra("fromMenu", "menu");
        }
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    @OnClick(R.id.buttonJoin)
    public void buttonJoinClick() {
        // The groups dialog opens only when the list exists and is not empty; either a null list
        // or an empty list falls back to the same "ask us" alert.
        if (CustomerConstant.CUSTOMER_GROUPS != null) {
            if (CustomerConstant.CUSTOMER_GROUPS.getCustomerGroups().size() > 0) {
                joinDialog = new Dialog(JoinGroupActivity.this);
                joinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                joinDialog.setCancelable(false);
                dialogViewJoinGroup = LayoutInflater.from(JoinGroupActivity.this).inflate(R.layout.dialog_join_group, null);
                joinDialog.setContentView(dialogViewJoinGroup);

                // Example: three groups with only the second selected set ALREADY_MEMBER, so the
                // confirm message asks about changing groups rather than joining one.
                for (int i = 0; i < customerGroups.size(); i++) {
                    if (customerGroups.get(i).getSelected()) {
                        ALREADY_MEMBER = true;
                    }
                }

                // The adapter works on the static customerGroups list that handleResult built; the
                // two -1 arguments are passed as they stand.
                getGroupAdapter = new GetCustomerGroup(customerGroups, this, -1, -1);
                recyclerViewGroup = (RecyclerView) dialogViewJoinGroup.findViewById(R.id.recyclerViewGroup);
                recyclerViewGroup.setLayoutManager(new LinearLayoutManager(JoinGroupActivity.this));
                recyclerViewGroup.setAdapter(getGroupAdapter);

                EditTextRegular editTextSearch = dialogViewJoinGroup.findViewById(R.id.editTextSearch);

                editTextSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Filtering runs on each keystroke with the whole current text, so
                        // deleting characters widens the list again.
                        getGroupAdapter.filterText(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });

                // Join asks for confirmation first; only Yes sends the request, and No just closes
                // the alert while the group dialog stays open.
                dialogViewJoinGroup.findViewById(R.id.textViewJoin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(JoinGroupActivity.this);
                        builder.setMessage(ALREADY_MEMBER ? "Are you sure you want to change groups? You can only be in a single group."
                                : "Are you sure you want to join group? You can only be in a single group.")
                                .setCancelable(true)
                                .setPositiveButton(R.string.yes,
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // Each group is sent with its selected flag, so the
                                                // server gets the whole list, not just the chosen
                                                // group, e.g.
                                                // [{"groupId":5,"groupName":"Team","selected":true}];
                                                // passwordProtected is left out.
                                                JSONArray jsonArray = new JSONArray();

                                                // Reads CustomerConstant.CUSTOMER_GROUPS, not
                                                // customerGroups, so a list swapped in through
                                                // setCustomerGroupAdapter is the one sent.
                                                for (int i = 0; i < CustomerConstant.CUSTOMER_GROUPS.getCustomerGroups().size(); i++) {
                                                    JSONObject jsonObject = new JSONObject();
                                                    try {
                                                        jsonObject.put("groupId", CustomerConstant.CUSTOMER_GROUPS.getCustomerGroups().get(i).getGroupId());
                                                        jsonObject.put("groupName", CustomerConstant.CUSTOMER_GROUPS.getCustomerGroups().get(i).getGroupName());
                                                        jsonObject.put("selected", CustomerConstant.CUSTOMER_GROUPS.getCustomerGroups().get(i).getSelected());
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                    jsonArray.put(jsonObject);
                                                }

                                                String jsonString = jsonArray.toString();

                                                Log.e("group_response", jsonString);

                                                WebRequest request = new WebRequest();
                                                request.addCustomerGroup(SharePreferenceApp.getString(JoinGroupActivity.this, CustomerConstant.USER_EMAIL),
                                                        SharePreferenceApp.getString(JoinGroupActivity.this, CustomerConstant.USER_PASSWORD),
                                                        Merchant.merchant_id, jsonString);
                                            }
                                        })
                                .setNegativeButton(R.string.Cancel,
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                        final AlertDialog alert = builder.create();
                        alert.show();


                    }
                });

                // Cancel and Back are the only ways out, because the dialog was made
                // non-cancelable when it was built.
                dialogViewJoinGroup.findViewById(R.id.textViewCancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        joinDialog.dismiss();
                    }
                });

                joinDialog.show();

                // The listener is attached after show(), and it consumes Back so that key closes
                // the dialog even though setCancelable(false) is set.
                joinDialog.setOnKeyListener(new Dialog.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface arg0, int keyCode,
                                         KeyEvent event) {

                        if (keyCode == KeyEvent.KEYCODE_BACK) {

                            joinDialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
            } else {

                // Reached when the list was loaded but has no groups.
                final AlertDialog.Builder builder = new AlertDialog.Builder(JoinGroupActivity.this);
                builder.setMessage("Ask us about setting up a group or team.")
                        .setCancelable(true)
                        .setNegativeButton(R.string.Ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();

                                    }
                                });
                final AlertDialog alert = builder.create();
                alert.show();
            }
        } else {

            // Reached when no group list has been stored yet, for example before the request has
            // replied.
            final AlertDialog.Builder builder = new AlertDialog.Builder(JoinGroupActivity.this);
            builder.setMessage("Ask us about setting up a group or team.")
                    .setCancelable(true)
                    .setNegativeButton(R.string.Ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();

                                }
                            });
            final AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * The body is read as text, so it can be read only once; a null body leaves the stored groups
     * as they were.
     */
    public void handleResult(ResponseBody requestCustomerGroupData) {
        if (requestCustomerGroupData != null) {

            try {
                JSONArray customerGroupJson = new JSONArray(requestCustomerGroupData.string());
                // customerGroups is replaced before parsing, so after a mid-array JSON error it
                // holds only the groups parsed before the error.
                customerGroups = new ArrayList<>();
                for (int i = 0; i < customerGroupJson.length(); i++) {
                    Log.e("abcccc", "1");
                    CustomerGroup customerGroup = new CustomerGroup();
                    customerGroup.setGroupId(customerGroupJson.getJSONObject(i).getInt("groupId"));
                    customerGroup.setGroupName(customerGroupJson.getJSONObject(i).getString("groupName"));
                    customerGroup.setSelected(customerGroupJson.getJSONObject(i).getBoolean("selected"));
                    // Every group object must carry all four keys; one missing key throws and ends
                    // the loop.
                    customerGroup.setPasswordProtected(customerGroupJson.getJSONObject(i).getBoolean("passwordProtected"));
                    customerGroups.add(customerGroup);
                }

                customerGroupList = new CustomerGroupList();
                customerGroupList.setCustomerGroups(customerGroups);
                Log.e("Total Size>>>>>>", String.valueOf(customerGroupList.getCustomerGroups().size()));

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Runs even after a caught error, so CUSTOMER_GROUPS gets the previous
            // customerGroupList, or null if no parse has ever succeeded.
            CustomerConstant.CUSTOMER_GROUPS = customerGroupList;
        }
    }


    /**
     * Swaps the list inside the shared CustomerGroupList, which is the list the Join confirm
     * handler serializes; CUSTOMER_GROUPS must already be non-null.
     */
    public void setCustomerGroupAdapter(List<CustomerGroup> customerGroups) {
        CustomerConstant.CUSTOMER_GROUPS.setCustomerGroups(customerGroups);
    }


    /**
     * Handles the reply to the addCustomerGroup request: only status code 200 counts as success,
     * and a null reply or any other code shows the same error toast and keeps the dialog open.
     */
    public void OnAddGroupResponse(CustomerGroupResponse customerGroupResponse) {
        if (customerGroupResponse != null) {
            if (customerGroupResponse.getStatusCode() == 200) {
                // Relies on joinDialog having been shown by buttonJoinClick on this screen.
                joinDialog.dismiss();
                Toast.makeText(instance, "Group added successfully", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(JoinGroupActivity.this, HomeActivity.class);
                // Same navigation rule as buttonNextClick, so joining a group and skipping the
                // step end on the same screen.
                if (getIntent().getStringExtra("fromMenu") == null) {
                    intent.putExtra("FROM", "REGISTRATION");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    intent.putExtra("fromMenu", "menu");
                }
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            } else {
                Toast.makeText(instance, "Some Error Occurred", Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(instance, "Some Error Occurred", Toast.LENGTH_SHORT).show();
    }
}
