/*
 * Lets the user pay an open check with the selected gift card by choosing a location, entering a
 * check number and an amount, and submitting them for validation. onCreate calls getPayDetail to
 * request the card's locations, and loadPayDetail consumes a PosPaymentV4UO carrying them. With
 * one location it is selected at once; otherwise setDialog opens a picker, and
 * setValueLocationAdapter fills it for the chosen location. onEnterClick sends the stored
 * PosPaymentV4UO with a code built from location, check and amount, and checkCheque routes a valid
 * result to PayActivity. Each reply handler begins by dismissing loadDialog, so it relies on the
 * request that opened it.
 */
package com.mobile.ubrand.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerApp_Static;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.allgiftcards.DefaultLocationResponse;
import com.mobile.ubrand.model.allgiftcards.SetDefaultLocation;
import com.mobile.ubrand.model.pay.LocationDetail;
import com.mobile.ubrand.model.pay.Staff;
import com.mobile.ubrand.model.qrcode.PaymentV4UO;
import com.mobile.ubrand.model.qrcode.PosPaymentV4UO;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.adapter.LocationPayAdapter;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;

import java.util.ArrayList;
import java.util.List;

public class Pay1Activity extends AppCompatActivity {
    /**
     * Holds the most recently created Pay1Activity, set in onCreate; it is the context for several
     * toasts, dialogs and the picker's layout manager.
     */
    private static Pay1Activity instance;
    /**
     * Content view of the location picker, assigned only by setDialog; setValueLocationAdapter
     * looks up its detail panel here, so setDialog must have run first.
     */
    View dialogViewLocations;
    /**
     * Both are looked up by setDialog and later updated by setValueLocationAdapter and
     * DefaultLocationResponse.
     */
    TextViewRegular textViewLocationMessageDirection;
    CheckBox toggleButtonDirection;
    /**
     * Adapter of the picker list; the search box filters it and the close icon clears its current
     * item.
     */
    LocationPayAdapter locationAdapter;
    @BindView(R.id.layoutLocation)
    LinearLayout layoutLocation;
    @BindView(R.id.textViewLocationName)
    TextViewBold textViewLocationName;
    @BindView(R.id.textViewBalance)
    TextViewRegular textViewBalance;
    /**
     * Check-number field; it stays disabled and hidden until a location is chosen, and
     * doClickOnChequeNumber uses its enabled state to tell whether one has been.
     */
    @BindView(R.id.editTextRegular)
    EditTextRegular editTextRegular;
    /**
     * Amount field, which onTextChange keeps as a space followed by digits with exactly two
     * decimals.
     */
    @BindView(R.id.editTextAmount)
    EditTextRegular editTextAmount;
    private Dialog loadDialog, locationDialog;
    /**
     * When above -1, an index into locations whose id the adapter marks as current; -1 means no
     * marked row.
     */
    private int SELECTED_STAFF_LOCATION = -1;
    private List<LocationDetail> locations;
    /**
     * Request object received in loadPayDetail and reused by onEnterClick; it stays null until
     * that reply arrives.
     */
    PosPaymentV4UO posPaymentV4UO = null;

    List<Staff> STAFFS = new ArrayList<Staff>();
    /**
     * Location the payment goes to; set by loadPayDetail or setValueLocationAdapter, and cleared
     * by the picker's Cancel only when there are several locations.
     */
    LocationDetail selectedLocation = null;

    public static Pay1Activity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay1);
        instance = this;
        ButterKnife.bind(this);

        getPayDetail();

        editTextRegular.setEnabled(false);
        editTextRegular.setVisibility(View.GONE);
        // Setting "0" fires onTextChange through the bound watcher, which rewrites it to " 0.00",
        // the blank amount that onEnterClick rejects.
        editTextAmount.setText("0");
        setData();
    }

    private void setData() {
        // A zero or negative balance is shown as 0.00; a positive one is formatted to two decimals
        // before currencyFormat, e.g. 12.5 becomes "12.50".
        if (CustomerConstant.SELECTED_GIFT_CARD.getBalanceAmount() > 0) {
            textViewBalance.setText(getString(R.string.sign_dollar) + CustomerApp_Static.currencyFormat(String.format("%.2f", CustomerConstant.SELECTED_GIFT_CARD.getBalanceAmount())));
        } else {
            textViewBalance.setText(getString(R.string.sign_dollar) + "0.00");
        }

        // Warns before every edit of the check field while no location name is shown.
        editTextRegular.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textViewLocationName.getText().toString().trim().equals(""))
                    Toast.makeText(getApplicationContext(), "Location can't be empty", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // Reformats the typed digits as an amount with two decimal places
    @OnTextChanged(R.id.editTextAmount)
    public void onTextChange(CharSequence charSequence) {
        // The pattern accepts a leading space, digits (optionally comma-grouped) and exactly two
        // decimals, which is the form this method writes, so the setText below re-enters once and
        // then stops.
        if (!charSequence.toString().matches("^\\ (\\d{1,3}(\\,\\d{3})*|(\\d+))(\\.\\d{2})$")) {
            // Non-digits are dropped and the digits are read as cents: typing 5 after " 0.00"
            // gives " 0.005", digits "0005", trimmed to "005", written as " 0.05".
            String userInput = "" + charSequence.toString().replaceAll("[^\\d]", "");
            StringBuilder cashAmountBuilder = new StringBuilder(userInput);
            // Leading zeros are removed only while more than three digits remain, keeping one
            // digit before the point and two after it.
            while (cashAmountBuilder.length() > 3 && cashAmountBuilder.charAt(0) == '0') {
                cashAmountBuilder.deleteCharAt(0);
            }
            // Short input is padded to three digits, e.g. backspace on " 0.05" leaves " 0.0",
            // digits "00", padded to "000", written as " 0.00".
            while (cashAmountBuilder.length() < 3) {
                cashAmountBuilder.insert(0, '0');
            }
            cashAmountBuilder.insert(cashAmountBuilder.length() - 2, '.');
            cashAmountBuilder.insert(0, ' ');

            editTextAmount.setText(cashAmountBuilder.toString());
            // Moves the cursor to the end so the next digit appends to the cents.
            Selection.setSelection(editTextAmount.getText(), cashAmountBuilder.toString().length());

        }
    }

    public void setDialog() {
        // A new picker dialog is built on each call; since it is not cancelable, the user leaves
        // it through Done or Cancel.
        locationDialog = new Dialog(this);
        locationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        locationDialog.setCancelable(false);
        dialogViewLocations = LayoutInflater.from(this).inflate(R.layout.dialog_location, null);
        locationDialog.setContentView(dialogViewLocations);

        EditTextRegular searchEditText = (EditTextRegular) dialogViewLocations.findViewById(R.id.editTextSearch);
        TextViewRegular doneTextView = (TextViewRegular) dialogViewLocations.findViewById(R.id.textViewDone);
        TextViewRegular cancelTextView = (TextViewRegular) dialogViewLocations.findViewById(R.id.textViewCancel);
        final TextViewRegular locationNameTextView = (TextViewRegular) dialogViewLocations.findViewById(R.id.textViewLocationName);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // locationAdapter is assigned below before the dialog is shown, so it exists by
                // the time the user types.
                locationAdapter.filterText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        doneTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                locationDialog.dismiss();
                editTextAmount.requestFocus();
                editTextAmount.setFocusableInTouchMode(true);

                // A POS-enabled location, or none chosen, keeps the user here to enter a check;
                // otherwise the check field is hidden and PayActivityPOSFalse opens with the
                // location id as a string and its name.
                if (selectedLocation == null || selectedLocation.getPosEnabled() == true) {

                } else {
                    editTextRegular.setEnabled(false);
                    editTextRegular.setVisibility(View.GONE);
                    Intent intent = new Intent(Pay1Activity.this, PayActivityPOSFalse.class);
                    intent.putExtra("LOCATION_ID", "" + selectedLocation.getId());
                    intent.putExtra("LOCATION_NAME", selectedLocation.getName());
                    startActivity(intent);
                }
            }
        });

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With exactly one location the selection is kept and only the label is cleared;
                // otherwise selectedLocation is reset to null as well.
                if (locations.size() == 1) {
                    locationDialog.dismiss();
                    textViewLocationName.setHint("Select");
                    textViewLocationName.setText("");
                    editTextRegular.setEnabled(false);
                    editTextRegular.setVisibility(View.GONE);
                } else {
                    locationDialog.dismiss();
                    textViewLocationName.setHint("Select");
                    textViewLocationName.setText("");
                    selectedLocation = null;
                    editTextRegular.setEnabled(false);
                    editTextRegular.setVisibility(View.GONE);
                }
            }
        });

        // Moves the card's preferred location to the front by copying its fields into a new entry,
        // e.g. preferred id 9 in [3, 5, 9] gives [9, 3, 5]; nothing moves when the card has no
        // preferred location.
        for (int i = 0; i < locations.size(); i++) {
            if (CustomerConstant.SELECTED_GIFT_CARD.getPreferredLocationId() != null
                    && CustomerConstant.SELECTED_GIFT_CARD.getPreferredLocationId().intValue() == locations.get(i).getId().intValue()) {
                LocationDetail detail = new LocationDetail();
                detail.setId(locations.get(i).getId());
                detail.setAddress(locations.get(i).getAddress());
                detail.setContactNumber(locations.get(i).getContactNumber());
                detail.setName(locations.get(i).getName());
                detail.setGeoLocation(locations.get(i).getGeoLocation());
                detail.setMerchantId(locations.get(i).getMerchantId());
                detail.setPosEnabled(locations.get(i).getPosEnabled());
                detail.setStaffAppEnabled(locations.get(i).getStaffAppEnabled());

                locations.remove(i);
                locations.add(0, detail);
            }
        }

        RecyclerView listView = (RecyclerView) dialogViewLocations.findViewById(R.id.listViewLocation);
        locationAdapter = new LocationPayAdapter(this, locations, selectedLocation);
        if (SELECTED_STAFF_LOCATION > -1)
            locationAdapter.setCurrentItem(locations.get(SELECTED_STAFF_LOCATION).getId());
        listView.setLayoutManager(new LinearLayoutManager(instance, LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(locationAdapter);
        locationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        locationDialog.show();

        // These are looked up only after show, so they stay null until a picker has opened.
        textViewLocationMessageDirection = (TextViewRegular) dialogViewLocations.findViewById(R.id.textViewLocationMessage);
        toggleButtonDirection = (CheckBox) dialogViewLocations.findViewById(R.id.toggleButton);

        toggleButtonDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only checking the box sends a request, with credentials read through
                // HomeActivity's instance; unchecking sends nothing, and DefaultLocationResponse
                // settles the toggle afterwards.
                if (selectedLocation != null) {
                    if (toggleButtonDirection.isChecked()) {
                        SetDefaultLocation location = new SetDefaultLocation();
                        location.setGiftCardId(CustomerConstant.SELECTED_GIFT_CARD.getId());
                        location.setLocationId(selectedLocation.getId());

                        loadDialog = CustomDialogs.startFullProgressScreenDialog(Pay1Activity.this);
                        new WebRequest().requestSetDefaultLocationPay(SharePreferenceApp.getString(HomeActivity.getInstance(), CustomerConstant.USER_EMAIL), SharePreferenceApp.getString(HomeActivity.getInstance(), CustomerConstant.USER_PASSWORD), Merchant.merchant_id, location);
                    }
                } else {
                    Toast.makeText(instance, "Please choose at least one location", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick(R.id.layoutCheckNo)
    public void doClickOnChequeNumber() {
        if (editTextRegular.isEnabled() == false)
            Toast.makeText(this, "Please select location", Toast.LENGTH_SHORT).show();
    }

    private void getPayDetail() {
        if (instance != null) {
            loadDialog = CustomDialogs.startFullProgressScreenDialog(this);
            new WebRequest().requestPayDetail(
                    SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL),
                    SharePreferenceApp.getString(this, CustomerConstant.USER_PASSWORD),
                    Merchant.merchant_id,
                    "" + CustomerConstant.SELECTED_GIFT_CARD.getId()
            );
        }
    }

    @OnClick(R.id.textViewCancel)
    public void onCancelClick() {
        finish();
        // getCurrentFocus returns null when no view has focus; the catch then skips hiding the
        // keyboard.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (NullPointerException e) {

        }
    }

    @OnClick(R.id.buttonPay)
    public void onEnterClick() {
        // Checks run in this order: location name, amount still " 0.00", then check number; only
        // the first failing one is reported.
        if (textViewLocationName.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), "Location can't be empty", Toast.LENGTH_SHORT).show();
        } else if (editTextAmount.getText().toString().trim().equals("0.00")) {
            Toast.makeText(getApplicationContext(), "Amount can't be empty", Toast.LENGTH_SHORT).show();
        } else if (editTextRegular.getText().toString().trim().equals("")) {
            Toast.makeText(getApplicationContext(), "Check can't be empty", Toast.LENGTH_SHORT).show();
        } else {
            Double ounitsCV = 0.0;
            // The amount becomes whole cents held as a Double: " 12.34" parses to 12.34 and gives
            // 1234.0, which appears as "1234.0" in the code string.
            Double amtV = (double) Math.round(Double.parseDouble(editTextAmount.getText().toString()) * 100);
            String chkV = editTextRegular.getText().toString();
            // Example: location 7, check "55" and amount " 12.34" give
            // "7-PBLManager-55-PBLDep-1234.0".
            String qrCode = selectedLocation.getId() + "-PBLManager-" + chkV + "-PBLDep-" + amtV;
            String qrCodeArray[] = qrCode.split("-");

            // Reuses the object from loadPayDetail, so this path needs a successful reply first;
            // its location list is set to null before sending.
            posPaymentV4UO.setQrCodeValue(qrCode);
            posPaymentV4UO.setSelectedLocationId(selectedLocation.getId().longValue());
            posPaymentV4UO.setLocationDetails(null);

            loadDialog = CustomDialogs.startFullProgressScreenDialog(this);
            new WebRequest().checkCheque(
                    SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL),
                    SharePreferenceApp.getString(this, CustomerConstant.USER_PASSWORD),
                    Merchant.merchant_id, posPaymentV4UO);
        }
    }

    @OnClick(R.id.textViewLocationName)
    public void textViewLocationNameClicked() {
        setDialog();
    }

    /**
     * Shows the chosen location's name, address and "city, state" in the picker and enables the
     * check field; it needs the dialog view and toggle that setDialog sets up.
     */
    public void setValueLocationAdapter(final LocationDetail element) {
        selectedLocation = element;

        final RelativeLayout layoutBody = (RelativeLayout) dialogViewLocations.findViewById(R.id.layoutBody);
        layoutBody.setVisibility(View.VISIBLE);

        TextViewRegular locationTextView = (TextViewRegular) dialogViewLocations.findViewById(R.id.textViewLocation);
        TextViewRegular addressTextView = (TextViewRegular) dialogViewLocations.findViewById(R.id.textViewAddress);
        TextViewRegular cityStateTextView = (TextViewRegular) dialogViewLocations.findViewById(R.id.textViewCityState);
        ImageView closeImageView = (ImageView) dialogViewLocations.findViewById(R.id.imageViewClose);

        // Closing the panel clears the adapter's current row but leaves selectedLocation and the
        // label as they are.
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SELECTED_STAFF_LOCATION = -1;
                locationAdapter.setCurrentItem(-1);
                layoutBody.setVisibility(View.GONE);
            }
        });

        textViewLocationName.setText(element.getName());

        locationTextView.setText(element.getName());
        addressTextView.setText(element.getAddress().getAddressLine());
        cityStateTextView.setText(element.getAddress().getCity() + ", " + element.getAddress().getState());

        editTextRegular.setEnabled(true);
        editTextRegular.setVisibility(View.VISIBLE);

        // A match locks the toggle on, since the location is already the default; a card without a
        // preferred location makes the unboxing throw, and the catch leaves toggle and message
        // unchanged.
        try {
            if (CustomerConstant.SELECTED_GIFT_CARD.getPreferredLocationId().intValue() == element.getId().intValue()) {
                toggleButtonDirection.setChecked(true);
                toggleButtonDirection.setEnabled(false);
                textViewLocationMessageDirection.setText("Your default location");
            } else {
                toggleButtonDirection.setChecked(false);
                toggleButtonDirection.setEnabled(true);
                textViewLocationMessageDirection.setText("Mark as default location");
            }
        } catch (NullPointerException npe) {

        }
    }

    public void loadPayDetail(PosPaymentV4UO paymentUO) {
        loadDialog.dismiss();

        if (paymentUO != null) {
            posPaymentV4UO = paymentUO;

            locations = posPaymentV4UO.getLocationDetails();
            // Exactly one location is selected without the picker; zero or several open setDialog.
            if (locations.size() == 1) {
                textViewLocationName.setText(locations.get(0).getName());
                selectedLocation = locations.get(0);

                editTextAmount.requestFocus();
                editTextAmount.setFocusableInTouchMode(true);

                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                // Forces the keyboard up so the amount can be typed at once.
                inputMethodManager.showSoftInput(editTextAmount, InputMethodManager.SHOW_FORCED);

                // Same POS check as the picker's Done button: a location without POS opens
                // PayActivityPOSFalse instead.
                if (selectedLocation.getPosEnabled() == true) {

                } else {
                    editTextRegular.setEnabled(false);
                    editTextRegular.setVisibility(View.GONE);

                    Intent intent = new Intent(Pay1Activity.this, PayActivityPOSFalse.class);
                    intent.putExtra("LOCATION_ID", "" + selectedLocation.getId());
                    intent.putExtra("LOCATION_NAME", selectedLocation.getName());
                    startActivity(intent);
                }
            } else {
                setDialog();
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
        }
    }

    public void checkCheque(PaymentV4UO paymentV4UO) {
        loadDialog.dismiss();
        if (paymentV4UO != null) {
            // A failure shows the server message; a success is stored in
            // CustomerConstant.PAYMENTV4UO_RESPONSE, with staffAppEnabled set to false, before any
            // navigation.
            if (!paymentV4UO.getSuccess()) {
                Toast.makeText(instance, paymentV4UO.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                paymentV4UO.setStaffAppEnabled(false);
                CustomerConstant.PAYMENTV4UO_RESPONSE = paymentV4UO;

                // A message of "Success", in any letter case, opens PayActivity at once; any other
                // message is shown for confirmation, where OK opens PayActivity and Cancel only
                // closes the dialog.
                if (paymentV4UO.getSuccess() && paymentV4UO.getMessage().equalsIgnoreCase("Success")) {
                    startActivity(new Intent(this, PayActivity.class));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(instance);
                    builder.setMessage(paymentV4UO.getMessage())
                            .setCancelable(false)
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(R.string.Ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent intent = new Intent(Pay1Activity.this, PayActivity.class);
                                    startActivity(intent);
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        } else {
            // A null result is reported as no open check being found.
            Toast.makeText(instance, "No Open Check Found, try and Pay By Location", Toast.LENGTH_SHORT).show();
        }
    }

    public void DefaultLocationResponse(DefaultLocationResponse response) {
        loadDialog.dismiss();
        if (response != null) {
            // A success value of 1 locks the toggle on and records the new preferred location on
            // the selected card and on the matching card in HomeActivity's ALL_CARDS; any other
            // value, or a null response, unchecks it again.
            if (response.getSuccess() == 1) {
                toggleButtonDirection.setChecked(true);
                toggleButtonDirection.setEnabled(false);
                CustomerConstant.SELECTED_GIFT_CARD.setPreferredLocationId(selectedLocation.getId());
                textViewLocationMessageDirection.setText("Your default location");

                for (int i = 0; i < HomeActivity.getInstance().ALL_CARDS.size(); i++)
                    if (HomeActivity.getInstance().ALL_CARDS.get(i).getId() == CustomerConstant.SELECTED_GIFT_CARD.getId())
                        HomeActivity.getInstance().ALL_CARDS.get(i).setPreferredLocationId(selectedLocation.getId());
            } else {
                Toast.makeText(this, "Unable to set default location", Toast.LENGTH_LONG).show();
                toggleButtonDirection.setChecked(false);
            }
        } else {
            Toast.makeText(this, "Unable to set default location", Toast.LENGTH_LONG).show();
            toggleButtonDirection.setChecked(false);
        }
    }
}
