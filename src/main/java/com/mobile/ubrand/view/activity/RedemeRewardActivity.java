/*
 * Runs the screen where a user redeems a reward or coupon by entering a PIN at a chosen location.
 * onCreate draws the logo, reads the reward id, and starts a request for the reward's details.
 * showDataResult then fills the header, message and location list. Choosing a location goes
 * through a dialog built by textViewLocationNameClicked, and setValueLocationAdapter fills in its
 * details. A matching PIN plus confirmation calls startRedeme, and the outcome arrives in
 * redemeSuccess. Each request opens the shared loadDialog, and every result method dismisses it,
 * so a result method must not run before its request.
 */
package com.mobile.ubrand.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chaos.view.PinView;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.allgiftcards.DefaultLocationResponse;
import com.mobile.ubrand.model.allgiftcards.SetDefaultLocation;
import com.mobile.ubrand.model.redemerewards.LocationDetail;
import com.mobile.ubrand.model.redemerewards.RedemeRewardDataResponseWithPIN;
import com.mobile.ubrand.model.redemerewards.RedemeRewardSuccess;
import com.mobile.ubrand.model.redemerewards.Staff;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.adapter.RedeemLocationAdapter;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewMedium;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.utils.ExceptionToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class RedemeRewardActivity extends AppCompatActivity {
    /**
     * Holds the live screen so other classes can reach it through getInstance; it is set in
     * onCreate and cleared on close, on back, on a failed load and after a successful redemption.
     */
    static RedemeRewardActivity instance;
    private RedeemLocationAdapter locationAdapter;

    public static RedemeRewardActivity getInstance() {
        return instance;
    }

    public static void setInstance(RedemeRewardActivity instance) {
        RedemeRewardActivity.instance = instance;
    }

    @BindView(R.id.textViewMessage)
    TextViewRegular textViewMessage;

    @BindView(R.id.textViewHeader)
    TextViewMedium textViewHeader;

    @BindView(R.id.redemeReward)
    ButtonRegular redemeRewardButton;

    @BindView(R.id.txt_pin_entry)
    PinView pinEntry;
    /**
     * Starts as an empty response and is replaced by showDataResult; startRedeme later rewrites
     * its location list and sends it back as the redemption request.
     */
    private RedemeRewardDataResponseWithPIN DATA = new RedemeRewardDataResponseWithPIN();
    private String SELECTED_STAFF = "";
    LocationDetail selectedLocation = null;

    private int SELECTED_STAFF_POSIITION = 0;
    /**
     * Index into locations of the chosen location, or -1 when none is chosen.
     */
    private int SELECTED_STAFF_LOCATION = -1;
    private String merchant_id;
    List<Staff> STAFFS = new ArrayList<>();
    int REWARD_ID;
    private boolean isCoupon;

    @BindView(R.id.imageViewLogo)
    ImageView imageViewLogo;

    /**
     * Binding must happen before loadLogo and the button text are set, because those write to
     * views injected by ButterKnife.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeme_reward);
        instance = this;
        ButterKnife.bind(this);
        loadLogo();
        // A missing "ID" extra leaves REWARD_ID at -1, and that value is still sent by getContent.
        REWARD_ID = getIntent().getIntExtra("ID", -1);
        isCoupon = getIntent().getBooleanExtra("coupon", false);
        if (isCoupon) {
            redemeRewardButton.setText(getString(R.string.redeem_coupon));
        } else {
            redemeRewardButton.setText(getString(R.string.redeem_reward));
        }

        //getting tap and focus of pin
        pinEntry.setOnTouchListener(new View.OnTouchListener() {
            // Returning false lets the PinView still handle the touch itself, for focus and
            // cursor, after the keyboard has been asked to show.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager imm = Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE ? (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE) : null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
                    imm.showSoftInput(pinEntry, InputMethodManager.SHOW_IMPLICIT);
                }
                return false;
            }
        });
        getContent();
    }

    /**
     * The logo is stored as a base64 data URI, so the PNG prefix is removed before decoding the
     * bytes into a bitmap. A NullPointerException raised on the way is caught, and the logo is
     * left as it was.
     */
    public void loadLogo() {
        if (CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getLogo() != null) {
            try {
                String url = CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getLogo().replace("data:image/png;base64,", "");
                byte[] decodedString = Base64.decode(url, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                imageViewLogo.setImageBitmap(decodedByte);

            } catch (NullPointerException e) {

            }

        }
    }

    /**
     * The progress dialog stored here is the one showDataResult dismisses. The reward id and gift
     * card id are sent as strings, alongside the saved email and password and the merchant id.
     */
    private void getContent() {
        loadDialog = CustomDialogs.startFullProgressScreenDialog(this);
        new WebRequest().requestRedemeDataWithPIN(SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL), SharePreferenceApp.getString(this, CustomerConstant.USER_PASSWORD), Merchant.merchant_id, REWARD_ID + "", CustomerConstant.SELECTED_GIFT_CARD.getId() + "");

    }

    /**
     * Clearing the static reference before and after finish keeps getInstance from returning a
     * closing screen.
     */
    @OnClick(R.id.imageViewBack)
    public void close() {
        instance = null;
        finish();
        RedemeRewardActivity.setInstance(null);
    }

    @BindView(R.id.textViewLocationName)
    TextViewBold textViewLocationName;


    @BindView(R.id.spinnerLocation)
    Spinner spinnerLocation;

    @BindView(R.id.spinnerStaff)
    Spinner spinnerStaff;

    @BindView(R.id.layoutSelectStaff)
    LinearLayout layoutSelectStaff;

    private List<LocationDetail> locations;

    /**
     * Dismisses the loader opened by getContent. A null response shows a toast and closes the
     * screen. Otherwise it stores the location list, which textViewLocationNameClicked and
     * setValueLocationAdapter both rely on.
     */
    public void showDataResult(RedemeRewardDataResponseWithPIN rewardDataResponse) {
        DATA = rewardDataResponse;
        loadDialog.dismiss();
        if (rewardDataResponse != null) {
            locations = rewardDataResponse.getLocationDetails();
            // With exactly one location there is nothing to choose, so it is filled in and
            // selected at index 0. With several, the name stays empty until the user picks one.
            if (locations.size() == 1) {
                textViewLocationName.setText(locations.get(0).getName());
                selectedLocation = locations.get(0);
                SELECTED_STAFF_LOCATION = 0;

            }

            textViewHeader.setText(rewardDataResponse.getRewardTitle().trim());

            // The expiry line is added only when the expiry string is non-empty. For example "Free
            // coffee" and "Jan 5" give "Free coffee", a blank line, then "Expires Jan 5".
            if (rewardDataResponse.getExpiresOn().length() > 0) {
                textViewMessage.setText(rewardDataResponse.getRewardDescription() + "\n\n" + "Expires " + rewardDataResponse.getExpiresOn());
            } else {
                textViewMessage.setText(rewardDataResponse.getRewardDescription());
            }


            pinEntry.setHint(null);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.unabletoreaddata), Toast.LENGTH_SHORT).show();
            finish();
            RedemeRewardActivity.setInstance(null);
        }
    }

    /**
     * The checks run in order: a location name must be showing, then a PIN must be entered, then
     * it must equal the PIN from the loaded data. Only then is the confirmation shown. The
     * location check reads the visible text, not selectedLocation.
     */
    @OnClick(R.id.redemeReward)
    public void redemeReward() {
        if (textViewLocationName.getText().toString().trim().length() <= 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.pleasSelectLocation), Toast.LENGTH_SHORT).show();
        } else {
            if (pinEntry.getText().toString().trim().length() > 0) {
                // The emptiness check trims the entry, but this comparison does not, so " 1234"
                // passes the first check yet does not match "1234".
                if (DATA.getRedeemPin().equals(pinEntry.getText().toString())) {
                    // The keyboard is hidden before the confirmation dialog opens, so it does not
                    // cover the dialog.
                    View view = this.getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    // The company name placeholder in the confirmation text is replaced with the
                    // selected gift card's title.
                    String msg = getString(R.string.confirmReedem).replace("[Company_Name]", CustomerConstant.SELECTED_GIFT_CARD.getTitle());
                    builder.setMessage(msg).setCancelable(false)
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();

                                }
                            })
                            .setPositiveButton(R.string.RedeemNow, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startRedeme();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.pleaseenterredemptioncode_correct), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.pleaseenterredemptioncode), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Replaces DATA's location list with a list holding only selectedLocation, so the request
     * carries just the chosen location. It then opens a new loader, which redemeSuccess dismisses.
     */
    private void startRedeme() {
        LocationDetail detail = new LocationDetail();
        List<LocationDetail> detailLocations = new ArrayList<>();
        detailLocations.clear();
        detailLocations.add(selectedLocation);
        DATA.setLocationDetails(detailLocations);

        loadDialog = CustomDialogs.startFullProgressScreenDialog(this);
        new WebRequest().requestRedemeRewardWithPIN(SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL), SharePreferenceApp.getString(this, CustomerConstant.USER_PASSWORD), Merchant.merchant_id, DATA);
    }

    /**
     * Dismisses the current loader. Only request code 1 with RESULT_OK and a true "VALIDATED"
     * extra goes on to startRedeme; any other result just leaves the screen as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        loadDialog.dismiss();
        if (requestCode == 1 && resultCode == RESULT_OK) {
            boolean isValidated = data.getBooleanExtra("VALIDATED", false);
            if (isValidated) {
                startRedeme();
            }
        }
    }

    /**
     * A success value of 1 closes any open RewardActivity, opens ConfirmActivity with a success
     * message and closes this screen. Any other value shows the server's status description in a
     * dialog, or a generic toast when there is none. A null result falls back to the error body,
     * or a toast when that is missing too.
     */
    public void redemeSuccess(RedemeRewardSuccess redemeRewardSuccess, ResponseBody responseBody) {
        loadDialog.dismiss();
        if (redemeRewardSuccess != null) {
            if (redemeRewardSuccess.getSuccess() == 1) {
                if (RewardActivity.getInstance() != null) {
                    RewardActivity.getInstance().finish();
                    RewardActivity.setInstance(null);
                }
                Intent it = new Intent(this, ConfirmActivity.class);
                it.putExtra("message", getString(R.string.your_transaction_was_successful));
                it.putExtra("from", "reward");
                it.putExtra("needToShow", "false");
                startActivity(it);
                finish();
                RedemeRewardActivity.setInstance(null);
            } else {
                if (redemeRewardSuccess.getStatusDescription() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    builder.setMessage(redemeRewardSuccess.getStatusDescription());
                    builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.unabletoredemereward), Toast.LENGTH_SHORT).show();
                }
            }
        } else {

            if (responseBody != null) {
                // The dialog shows the message from this call; the condition below calls the same
                // helper a second time.
                String msg = ExceptionToast.returnshowException(responseBody, this);
                if (ExceptionToast.returnshowException(responseBody, this) != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    builder.setMessage(msg);
                    builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();

                } else {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.unabletoredemereward), Toast.LENGTH_SHORT).show();
            }
        }

    }

    private Dialog loadDialog;

    // Adapter that hides its last entry, used as the spinner's hint item
    public class HintAdapter extends ArrayAdapter<String> {

        public HintAdapter(Context theContext, List<String> value, int theLayoutResId) {

            super(theContext, theLayoutResId, value);
        }


        @Override
        public int getCount() {
            int count = super.getCount();
            return count > 0 ? count - 1 : count;
        }

    }


    /**
     * On success it keeps the staff list and builds the spinner entries from staff names, then
     * appends the "select staff" prompt. It shows the staff row and selects the prompt. On failure
     * it reports the error and hides the redeem button.
     */
    public void setSpinnerStaff(List<Staff> staffs, ResponseBody responseBody) {

        loadDialog.dismiss();
        if (staffs != null) {
            STAFFS.clear();
            STAFFS = staffs;

            List<String> stringStaffs = new ArrayList<>();
            for (int index = 0; index < staffs.size(); index++) {
                stringStaffs.add(staffs.get(index).getStaffName());
            }
            stringStaffs.add(getString(R.string.select_staff));

            HintAdapter arrayAdapter = new HintAdapter(this, stringStaffs,
                    android.R.layout.simple_spinner_item);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


            layoutSelectStaff.setVisibility(View.VISIBLE);
            spinnerStaff.setAdapter(arrayAdapter);
            // getCount here equals staffs.size(), which is the prompt's index. For 3 staff the
            // list holds 4 entries, getCount returns 3, and position 3 is the prompt.
            spinnerStaff.setSelection(arrayAdapter.getCount());
            spinnerStaff.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    SELECTED_STAFF_POSIITION = position;
                    // Picking the prompt position hides the redeem button; any real staff member
                    // shows it again.
                    if (position == staffs.size()) {
                        redemeRewardButton.setVisibility(View.GONE);
                    } else {
                        redemeRewardButton.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


        } else {
            if (responseBody != null) {
                ExceptionToast.showException(responseBody, this);
                redemeRewardButton.setVisibility(View.GONE);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.unabletopay), Toast.LENGTH_SHORT).show();
                redemeRewardButton.setVisibility(View.GONE);
            }
        }

    }

    @BindView(R.id.layoutLocation)
    LinearLayout layoutLocation;

    /**
     * Builds a new, non-cancelable location dialog on each tap, so only its Done and Cancel
     * buttons close it. It needs locations from showDataResult. It also sets dialogViewLocations
     * and the default-location toggle, which setValueLocationAdapter and DefaultLocationResponse
     * use later.
     */
    @OnClick(R.id.textViewLocationName)
    public void textViewLocationNameClicked() {
        locationDialog = new Dialog(this);
        locationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        locationDialog.setCancelable(false);

        LayoutInflater inflater = LayoutInflater.from(this);
        dialogViewLocations = inflater.inflate(R.layout.dialog_location, null);
        locationDialog.setContentView(dialogViewLocations);

        EditTextRegular editText = (EditTextRegular) dialogViewLocations.findViewById(R.id.editTextSearch);
        TextViewRegular textViewSelect = (TextViewRegular) dialogViewLocations.findViewById(R.id.textViewDone);
        TextViewRegular textViewCancel = (TextViewRegular) dialogViewLocations.findViewById(R.id.textViewCancel);
        TextViewRegular textViewDialogLocationName = (TextViewRegular) dialogViewLocations.findViewById(R.id.textViewLocationName);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Each keystroke in the search box passes the whole current text to the adapter's
                // filter.
                locationAdapter.filterText(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        textViewSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Done only closes the dialog, keeping whatever location was last chosen.
                locationDialog.dismiss();
            }
        });
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a single location, Cancel keeps it. With several, Cancel blanks the name,
                // so redemeReward refuses until a location is chosen again; selectedLocation
                // itself is left unchanged.
                if (locations.size() == 1) {
                    locationDialog.dismiss();
                } else {
                    locationDialog.dismiss();
                    textViewLocationName.setHint("Select");
                    textViewLocationName.setText("");
                }
            }
        });

        RecyclerView recyclerView = (RecyclerView) dialogViewLocations.findViewById(R.id.listViewLocation);
        locationAdapter = new RedeemLocationAdapter(this, locations, selectedLocation);
        // The previously chosen location is highlighted by its id when an index was stored.
        if (SELECTED_STAFF_LOCATION > -1) {
            locationAdapter.setCurrentItem(locations.get(SELECTED_STAFF_LOCATION).getId());
        }
        LinearLayoutManager llm = new LinearLayoutManager(RedemeRewardActivity.instance, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(locationAdapter);
        locationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));

        locationDialog.show();


        // These views are looked up after show, from the same inflated layout, and kept in fields
        // so setValueLocationAdapter and DefaultLocationResponse can update them.
        textViewLocationMessageDirection = (TextViewRegular) dialogViewLocations.findViewById(R.id.textViewLocationMessage);
        toggleButtonDirection = (CheckBox) dialogViewLocations.findViewById(R.id.toggleButton);
        toggleButtonDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A request is sent only when a location is chosen and the box has just been
                // checked. Unchecking sends nothing. The result comes back to
                // DefaultLocationResponse, which dismisses the loader opened here.
                if(selectedLocation != null) {
                    if (toggleButtonDirection.isChecked()) {
                        SetDefaultLocation defaultLocation = new SetDefaultLocation();
                        defaultLocation.setGiftCardId(CustomerConstant.SELECTED_GIFT_CARD.getId());
                        defaultLocation.setLocationId(selectedLocation.getId());
                        loadDialog = CustomDialogs.startFullProgressScreenDialog(RedemeRewardActivity.this);
                        // The saved credentials are read through HomeActivity's instance as the
                        // context, not through this screen.
                        new WebRequest().requestSetDefaultLocationRedeemReward(SharePreferenceApp.getString(HomeActivity.getInstance(), CustomerConstant.USER_EMAIL), SharePreferenceApp.getString(HomeActivity.getInstance(), CustomerConstant.USER_PASSWORD), Merchant.merchant_id, defaultLocation);

                    }
                }else{
                    Toast.makeText(RedemeRewardActivity.instance,"Please choose at least one location",Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Makes locationDetail the chosen location and finds its index with indexOf, which gives -1 if
     * it is not in locations. It then shows its name and address in the dialog body and on the
     * screen. It also sets the default toggle against the gift card's preferred location id. Any
     * dialog views it touches come from the last textViewLocationNameClicked call.
     */
    public void setValueLocationAdapter(LocationDetail locationDetail) {
        selectedLocation = locationDetail;
        SELECTED_STAFF_LOCATION = locations.indexOf(locationDetail);
        RelativeLayout layoutBody = (RelativeLayout) dialogViewLocations.findViewById(R.id.layoutBody);
        layoutBody.setVisibility(View.VISIBLE);
        TextViewRegular textViewLocation = (TextViewRegular) dialogViewLocations.findViewById(R.id.textViewLocation);
        TextViewRegular textViewAddress = (TextViewRegular) dialogViewLocations.findViewById(R.id.textViewAddress);
        TextViewRegular textViewCityState = (TextViewRegular) dialogViewLocations.findViewById(R.id.textViewCityState);
        ImageView imageViewClose = (ImageView) dialogViewLocations.findViewById(R.id.imageViewClose);
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the detail panel clears the index and the adapter highlight, but
                // selectedLocation and the on-screen name stay set.
                SELECTED_STAFF_LOCATION = -1;
                locationAdapter.setCurrentItem(-1);
                layoutBody.setVisibility(View.GONE);
            }
        });
        textViewLocationName.setText(selectedLocation.getName());
        textViewLocation.setText(selectedLocation.getName());

        textViewAddress.setText(selectedLocation.getAddress().getAddressLine());
        textViewCityState.setText(selectedLocation.getAddress().getCity() + ", " + selectedLocation.getAddress().getState());
        try {
            // If the preferred id is 12 and this location's id is 12, the box is checked and
            // locked as the default. A missing preferred id throws inside intValue, is caught, and
            // leaves the toggle untouched.
            if (CustomerConstant.SELECTED_GIFT_CARD.getPreferredLocationId().intValue() == selectedLocation.getId()) {
                toggleButtonDirection.setChecked(true);
                toggleButtonDirection.setEnabled(false);
                textViewLocationMessageDirection.setText("Your default location");

            } else {
                toggleButtonDirection.setChecked(false);
                toggleButtonDirection.setEnabled(true);
                textViewLocationMessageDirection.setText("Mark as default location");

            }
        } catch (NullPointerException e) {

        }


    }

    private Dialog locationDialog;

    private View dialogViewLocations;


    /**
     * Runs after the request sent from the toggle. On success it locks the toggle and stores the
     * chosen location as preferred, both on the selected gift card and on each card with the same
     * id in HomeActivity's card list, so other screens see the new default. On failure or a null
     * response it shows a toast and unchecks the box.
     */
    public void DefaultLocationResponse(DefaultLocationResponse response) {
        loadDialog.dismiss();

        if (response != null) {
            if (response.getSuccess() == 1) {
                toggleButtonDirection.setChecked(true);
                toggleButtonDirection.setEnabled(false);
                CustomerConstant.SELECTED_GIFT_CARD.setPreferredLocationId(selectedLocation.getId());
                textViewLocationMessageDirection.setText("Your default location");
                for (int index = 0; index < HomeActivity.getInstance().ALL_CARDS.size(); index++) {
                    if (HomeActivity.getInstance().ALL_CARDS.get(index).getId() == CustomerConstant.SELECTED_GIFT_CARD.getId()) {
                        HomeActivity.getInstance().ALL_CARDS.get(index).setPreferredLocationId(selectedLocation.getId());
                    }
                }
            } else {
                Toast.makeText(this, "Unable to set default location", Toast.LENGTH_LONG).show();
                toggleButtonDirection.setChecked(false);
            }
        } else {
            Toast.makeText(this, "Unable to set default location", Toast.LENGTH_LONG).show();
            toggleButtonDirection.setChecked(false);
        }


    }

    private CheckBox toggleButtonDirection;

    private TextViewRegular textViewLocationMessageDirection;




    /**
     * Clears the static reference before the default back handling closes the screen.
     */
    @Override
    public void onBackPressed() {
        RedemeRewardActivity.setInstance(null);
        super.onBackPressed();
    }
}
