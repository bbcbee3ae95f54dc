/*
 * Lets a gift-card holder pay at a chosen location by entering an amount and a check number. The
 * amount field, the location picker dialog and a two-step check entry all feed one request to the
 * presenter. onCreate binds the views, creates the presenter and calls loadUIComponents, and the
 * view methods below, such as setDialog and setDefaultLocation, receive the PosPaymentV4UO and
 * fill selectedLocation. selectedLocation is the state shared by the picker, the default-location
 * toggle and the final check request. A location whose POS flag is off leaves the check flow for a
 * separate screen.
 */
package com.mobile.ubrand.view.activity.paybylocation;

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
import com.mobile.ubrand.model.allgiftcards.SetDefaultLocation;
import com.mobile.ubrand.model.pay.LocationDetail;
import com.mobile.ubrand.model.qrcode.PosPaymentV4UO;
import com.mobile.ubrand.presenter.paybylocation.PayByLocationPresenter;
import com.mobile.ubrand.view.activity.HomeActivity;
import com.mobile.ubrand.view.activity.PayActivityPOSFalse;
import com.mobile.ubrand.view.activity.barcodescanner.QRScannerActivity;
import com.mobile.ubrand.view.activity.payscreen.PayActivity;
import com.mobile.ubrand.view.adapter.LocationPayAdapter;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;

import java.util.List;

/**
 * Screen Working
 * <ul>
 * <li>Enter an amount</li>
 * <li>Select Location from dropdown</li>
 * <li>Enter and confirm the check number</li>
 * <li>If the selected location has POS false, user will be redirected to POSFalseScreen</li>
 * </ul>
 */

public class PayByLocation extends AppCompatActivity implements PayByLocationView {

    @BindView(R.id.textViewLocationName)
    TextViewBold textViewLocationName;
    @BindView(R.id.editTextAmount)
    EditTextRegular editTextAmount;
    @BindView(R.id.textViewBalance)
    TextViewRegular textViewBalance;

    @BindView(R.id.layoutLocation)
    LinearLayout layoutLocation;
    /**
     * Bound to the layout id editTextRegular; this field holds the check number.
     */
    @BindView(R.id.editTextRegular)
    EditTextRegular editTextCheckNo;
    @BindView(R.id.layoutEnterCheck)
    LinearLayout layoutEnterCheck;
    @BindView(R.id.layoutConfirmCheck)
    LinearLayout layoutConfirmCheck;
    @BindView(R.id.editTextConfirmCheck)
    EditTextRegular editTextConfirmCheck;

    /**
     * Created in afterSetDefaultLocation; the search box and the close icon use it, so both expect
     * that method to have run.
     */
    private LocationPayAdapter locationAdapter;
    /**
     * The current location choice, read by the Done button, the default-location toggle,
     * onDefaultLocationSuccess and onEnterClick; null means nothing is picked.
     */
    LocationDetail selectedLocation = null;
    /**
     * Inflated by setDialog and searched by afterSetDefaultLocation and setValueLocationAdapter,
     * so both need setDialog to have run first.
     */
    private View dialogViewLocations;
    /**
     * Only one progress dialog is tracked at a time, because showProgressBar dismisses the old one
     * before creating another.
     */
    private Dialog progressDialog;
    private PayByLocationPresenter presenter;
    private List<LocationDetail> locations;
    private Dialog locationDialog;
    /**
     * Kept so that tapping the location name can rebuild the picker from the same data.
     */
    private PosPaymentV4UO posPaymentV4UO;
    private TextViewRegular textViewLocationMessageDirection;
    private CheckBox toggleButtonDirection;
    /**
     * An index into the list given to afterSetDefaultLocation; -1 means no entry is marked, and
     * the close icon resets it to -1.
     */
    private int SELECTED_STAFF_LOCATION = -1;
    /**
     * Holds the live activity for dialog builders that need a context. It is cleared on cancel,
     * back, QR scan and destroy.
     */
    private static PayByLocation instance;

    /**
     * Returns null once the activity has been cancelled, backed out of, left for the scanner or
     * destroyed.
     */
    public static PayByLocation getInstance() {
        return instance;
    }

    public static void setInstance(PayByLocation instance) {
        PayByLocation.instance = instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay1);
        // Set before the presenter and views are used, so alert builders and the layout manager
        // that call getInstance() receive this activity.
        instance = this;
        ButterKnife.bind(this);
        presenter = new PayByLocationPresenter(this, this);
        // Runs last because it starts the presenter request and needs the bound views and the
        // presenter.
        loadUIComponents();
    }

    @Override
    public void loadUIComponents() {
        // The check-number field stays hidden and disabled until setValueLocationAdapter enables
        // it for a picked location.
        editTextCheckNo.setEnabled(false);
        editTextCheckNo.setVisibility(View.GONE);

        // The bound amount handler turns this "0" into " 0.00", the value onNextButtonClick treats
        // as no amount.
        editTextAmount.setText("0");
        // A positive balance is formatted to two decimals before currencyFormat; a zero or
        // negative balance shows as 0.00 after the dollar string.
        if (CustomerConstant.SELECTED_GIFT_CARD.getBalanceAmount() > 0) {
            textViewBalance.setText(getString(R.string.sign_dollar)
                    + CustomerApp_Static.currencyFormat(String.format("%.2f", CustomerConstant.SELECTED_GIFT_CARD.getBalanceAmount())));
        } else {
            textViewBalance.setText(getString(R.string.sign_dollar) + "0.00");
        }
        editTextCheckNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing a check number with no location name shown only warns; the typed text is
                // still accepted.
                if (textViewLocationName.getText().toString().trim().equals(""))
                    showToastMessage(getString(R.string.locationcannotbeempty));
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
        // The progress dialog opened here is closed by hideProgressBar, which showToastMessage
        // also calls.
        showProgressBar();
        presenter.requestPayDetails();
    }

    @OnTextChanged(R.id.editTextAmount)
    public void onTextChange(CharSequence text) {
        String amount = "" + text.toString();
        // reformat the digits as an amount with two decimals, prefixed by a space
        if (!amount.matches("^\\ (\\d{1,3}(\\,\\d{3})*|(\\d+))(\\.\\d{2})?$")) {
            // Text that fails the pattern is rebuilt from its digits alone. Typing 5 after " 0.00"
            // gives " 0.005", which fails; stripping non-digits leaves "0005", trimming leading
            // zeros gives "005", and the dot goes before the last two digits, giving " 0.05".
            String replaceable = "" + String.format("[^\\d]");
            String cleanString = text.toString().replaceAll(replaceable, "");
            StringBuilder cleanStringBuilder = new StringBuilder(cleanString);
            // Leading zeros are removed only while more than three digits remain, so a value like
            // "005" keeps its zeros for the "0.0x" form.
            while (cleanStringBuilder.length() > 3 && cleanStringBuilder.charAt(0) == '0') {
                cleanStringBuilder.deleteCharAt(0);
            }
            // Padding covers deletions: erasing the last digit of " 0.05" leaves " 0.0", which
            // cleans to "00", pads to "000" and becomes " 0.00".
            while (cleanStringBuilder.length() < 3) {
                cleanStringBuilder.insert(0, '0');
            }
            cleanStringBuilder.insert(cleanStringBuilder.length() - 2, '.');
            cleanStringBuilder.insert(0, ' ');
            // Setting the text calls this handler again, but the new text already matches the
            // pattern, so the second call changes nothing and the recursion stops.
            editTextAmount.setText(cleanStringBuilder.toString());

            // Puts the cursor after the last digit so the next typed digit is appended at the end.
            Selection.setSelection(editTextAmount.getText(), cleanStringBuilder.toString().length());

        }

    }

    @Override
    public void showToastMessage(String message) {
        // Every toast also ends the progress dialog, so a validation or failure message never sits
        // behind a spinner.
        hideProgressBar();
        Toast.makeText(this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        // Dismissing first keeps a second call from leaving an earlier dialog open with no
        // reference left to close it.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = CustomDialogs.startFullProgressScreenDialog(this);
    }

    @Override
    public void hideProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // With no focused view there is no window token, so the keyboard is left as it is.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void setDialog(PosPaymentV4UO posPaymentV4UO) {
        // Each call builds a new picker dialog from the given data; it stays hidden until
        // afterSetDefaultLocation calls show.
        this.posPaymentV4UO = posPaymentV4UO;
        locations = posPaymentV4UO.getLocationDetails();
        locationDialog = new Dialog(this);
        locationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the back key or an outside touch does not close it; only Done or
        // Cancel does.
        locationDialog.setCancelable(false);
        dialogViewLocations = LayoutInflater.from(this).inflate(R.layout.dialog_location, null);
        locationDialog.setContentView(dialogViewLocations);
        EditTextRegular editTextSearch = (EditTextRegular) dialogViewLocations.findViewById(R.id.editTextSearch);
        TextViewRegular textViewDone = (TextViewRegular) dialogViewLocations.findViewById(R.id.textViewDone);
        TextViewRegular textViewCancel = (TextViewRegular) dialogViewLocations.findViewById(R.id.textViewCancel);
        TextViewRegular location = (TextViewRegular) dialogViewLocations.findViewById(R.id.textViewLocationName);
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String searchText = charSequence.toString();
                // Filtering is delegated to locationAdapter, which afterSetDefaultLocation
                // creates.
                locationAdapter.filterText(searchText);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        textViewDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Done refuses to close the picker until a location is chosen.
                if (selectedLocation == null) {
                    showToastMessage(getString(R.string.chooseAtleastOneLocation));
                    return;
                }
                locationDialog.dismiss();
                editTextAmount.requestFocus();
                editTextAmount.setFocusableInTouchMode(true);
                // A location with POS off leaves the check flow for the separate screen; any other
                // location stays here and may show the cash-back notice.
                if (!selectedLocation.getPosEnabled()) {
                    navigateToPOSFalseScreen(PayByLocation.this.posPaymentV4UO, selectedLocation.getId(), selectedLocation.getName());
                } else {
                    showCashBackAlert();
                }
            }
        });
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a single location the choice is kept, since there is nothing else to pick;
                // with several it is cleared. In both cases the shown name is emptied, so
                // onNextButtonClick blocks until a location is chosen again.
                if (locations.size() == 1) {
                    locationDialog.dismiss();
                    textViewLocationName.setHint("Select");
                    textViewLocationName.setText("");
                    editTextCheckNo.setEnabled(false);
                    editTextCheckNo.setVisibility(View.GONE);
                } else {
                    locationDialog.dismiss();
                    textViewLocationName.setHint("Select");
                    textViewLocationName.setText("");
                    selectedLocation = null;
                    editTextCheckNo.setEnabled(false);
                    editTextCheckNo.setVisibility(View.GONE);
                }
            }
        });
        // The picker is completed in afterSetDefaultLocation, which needs the dialog and the view
        // built above.
        presenter.setDefaultLocationAtTop(locations);
    }

    private void showCashBackAlert() {
        // The notice appears only when the group feature flag is on; both handlers are empty, so
        // either button simply closes the alert.
        if (CustomerConstant.GROUP_FEATURE) {
            AlertDialog.Builder builder = new AlertDialog.Builder(PayByLocation.getInstance());
            builder.setMessage(getString(R.string.cashbackDialogAlertMessage))
                    .setCancelable(false)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    }).setPositiveButton(R.string.continue1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            AlertDialog alert11 = builder.create();
            alert11.show();
        }
    }

    @Override
    public void navigateToPOSFalseScreen(PosPaymentV4UO posPaymentV4UO, Integer locationId, String locationName) {
        this.posPaymentV4UO = posPaymentV4UO;
        // selectedLocation becomes the entry with the given id, or the first entry if none
        // matches, while the extras carry the arguments passed in. The id is sent as text, so a
        // null id arrives as "null".
        LocationDetail match = posPaymentV4UO.getLocationDetails().get(0);
        // The loop keeps the last entry with a matching id, so when ids repeat the later entry
        // wins.
        for (LocationDetail detail : posPaymentV4UO.getLocationDetails()) {
            if (locationId != null && locationId.equals(detail.getId())) {
                match = detail;
            }
        }
        this.selectedLocation = match;
        // The check field is hidden again because payment continues on the other screen.
        editTextCheckNo.setEnabled(false);
        editTextCheckNo.setVisibility(View.GONE);
        startActivity(new Intent(this, PayActivityPOSFalse.class).putExtra("LOCATION_ID", "" + locationId).putExtra("LOCATION_NAME", locationName));
    }

    @Override
    public void setDefaultLocation(PosPaymentV4UO posPaymentV4UO) {
        this.posPaymentV4UO = posPaymentV4UO;
        locations = posPaymentV4UO.getLocationDetails();
        // The first entry becomes the selection and fills the name field, so the location list
        // must hold at least one entry.
        textViewLocationName.setText(locations.get(0).getName());
        selectedLocation = locations.get(0);
        editTextAmount.requestFocus();
        editTextAmount.setFocusableInTouchMode(true);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Forces the keyboard open on the amount field so the amount can be typed at once.
        imm.showSoftInput(editTextAmount, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void afterSetDefaultLocation(List<LocationDetail> locationDetails) {
        RecyclerView listView = (RecyclerView) dialogViewLocations.findViewById(R.id.listViewLocation);
        // The adapter receives the current selectedLocation, which is null if nothing has been
        // chosen yet.
        locationAdapter = new LocationPayAdapter(this, locationDetails, selectedLocation);
        // With SELECTED_STAFF_LOCATION at 2, the third entry's id is marked current; the index
        // must be below the list size.
        if (SELECTED_STAFF_LOCATION > -1) {
            locationAdapter.setCurrentItem(locationDetails.get(SELECTED_STAFF_LOCATION).getId());
        }
        listView.setLayoutManager(new LinearLayoutManager(PayByLocation.getInstance(), LinearLayout.VERTICAL, false));
        listView.setAdapter(locationAdapter);
        locationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is shown only here, once its list has an adapter.
        locationDialog.show();
        // setValueLocationAdapter and the default-location callbacks read these two fields, which
        // are assigned only here.
        textViewLocationMessageDirection = (TextViewRegular) dialogViewLocations.findViewById(R.id.textViewLocationMessage);
        toggleButtonDirection = (CheckBox) dialogViewLocations.findViewById(R.id.toggleButton);
        toggleButtonDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedLocation != null) {
                    // Only checking the box sends a request; unchecking sends nothing, and
                    // onDefaultLocationFail unchecks the box again after a failure.
                    if (toggleButtonDirection.isChecked()) {
                        SetDefaultLocation setDefaultLocation = new SetDefaultLocation();
                        setDefaultLocation.setGiftCardId(CustomerConstant.SELECTED_GIFT_CARD.getId());
                        setDefaultLocation.setLocationId(selectedLocation.getId());
                        showProgressBar();
                        presenter.requestSetDefaultLocation(setDefaultLocation);
                    }
                } else {
                    showToastMessage(getString(R.string.chooseAtleastOneLocation));
                }

            }
        });
    }

    @Override
    public void onDefaultLocationSuccess() {
        // The toggle is locked so the same default cannot be sent twice.
        toggleButtonDirection.setChecked(true);
        toggleButtonDirection.setEnabled(false);
        // The new default is written to the selected card and to each card with the same id in the
        // home screen's list, so both agree after this screen closes.
        CustomerConstant.SELECTED_GIFT_CARD.setPreferredLocationId(selectedLocation.getId());
        textViewLocationMessageDirection.setText(getString(R.string.yourDefaultLocation));
        for (int i = 0; i < HomeActivity.getInstance().ALL_CARDS.size(); i++) {
            if (HomeActivity.getInstance().ALL_CARDS.get(i).getId() == CustomerConstant.SELECTED_GIFT_CARD.getId()) {
                HomeActivity.getInstance().ALL_CARDS.get(i).setPreferredLocationId(selectedLocation.getId());
            }
        }
    }

    @Override
    public void onDefaultLocationFail() {
        showToastMessage(getString(R.string.unableToSetDefaultLocation));
        toggleButtonDirection.setChecked(false);
    }

    @Override
    public void navigateToPayActivity() {
        Intent qrScanIntent = new Intent(this, PayActivity.class);
        // Marked "QRScan", whereas the alert path marks "PBL"; PayActivity receives the value
        // under the fromScreen key.
        qrScanIntent.putExtra("fromScreen", "QRScan");
        startActivity(qrScanIntent);
    }

    @Override
    public void navigateToPayActivityWithAlert(final String balanceDue) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PayByLocation.getInstance());
        // The balance-due text is shown as given; OK opens PayActivity, and Cancel only closes the
        // alert and leaves this screen unchanged.
        builder.setMessage(balanceDue)
                .setCancelable(false)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.Ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(PayByLocation.this, PayActivity.class);
                i.putExtra("fromScreen", "PBL");
                startActivity(i);

            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }



    public void setValueLocationAdapter(LocationDetail location) {
        // Updates both the picker's detail panel and the main location field with the picked
        // entry.
        selectedLocation = location;
        RelativeLayout layoutBody = (RelativeLayout) dialogViewLocations.findViewById(R.id.layoutBody);
        layoutBody.setVisibility(View.VISIBLE);
        TextViewRegular textViewLocation = (TextViewRegular) dialogViewLocations.findViewById(R.id.textViewLocation);
        TextViewRegular textViewAddress = (TextViewRegular) dialogViewLocations.findViewById(R.id.textViewAddress);
        TextViewRegular textViewCityState = (TextViewRegular) dialogViewLocations.findViewById(R.id.textViewCityState);
        ImageView imageViewClose = (ImageView) dialogViewLocations.findViewById(R.id.imageViewClose);

        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the panel clears the marked item and the staff-location index but keeps
                // selectedLocation.
                SELECTED_STAFF_LOCATION = -1;
                locationAdapter.setCurrentItem(-1);
                layoutBody.setVisibility(View.GONE);
            }
        });
        textViewLocationName.setText(location.getName());
        textViewLocation.setText(location.getName());
        textViewAddress.setText(location.getAddress().getAddressLine());
        textViewCityState.setText(location.getAddress().getCity() + ", " + location.getAddress().getState());

        // This is the only place in this class that enables the check-number field.
        editTextCheckNo.setEnabled(true);
        editTextCheckNo.setVisibility(View.VISIBLE);

        // a card without a preferred location throws here and leaves the toggle untouched
        try {
            // A matching preferred id shows this location as the default and locks the toggle; any
            // other id unlocks it so the user can mark this location.
            if (CustomerConstant.SELECTED_GIFT_CARD.getPreferredLocationId().intValue() == location.getId().intValue()) {
                toggleButtonDirection.setChecked(true);
                toggleButtonDirection.setEnabled(false);
                textViewLocationMessageDirection.setText(getString(R.string.yourDefaultLocation));
            } else {
                toggleButtonDirection.setChecked(false);
                toggleButtonDirection.setEnabled(true);
                textViewLocationMessageDirection.setText(getString(R.string.markAsDefaultLocation));
            }
        } catch (NullPointerException e) {

        }
    }

    @OnClick(R.id.textViewLocationName)
    public void textViewLocationNameClicked() {
        // Rebuilds the picker from the stored payment data each time the name is tapped.
        setDialog(posPaymentV4UO);
    }

    @OnClick(R.id.toolbarLeftIcon)
    public void onCancelClick() {
        this.finish();
        // From here on getInstance() returns null; if hiding the keyboard throws a
        // NullPointerException, it is ignored.
        PayByLocation.setInstance(null);
        try {
            hideKeyboard();
        } catch (NullPointerException e) {

        }
    }

    @OnClick(R.id.editTextRegular)
    public void doClickOnChequeNumber() {
        // Only warns when no picked location has enabled the field yet.
        if (!editTextCheckNo.isEnabled()) {
            showToastMessage(getString(R.string.pleaseSelectLocation));
        }
    }


    @OnClick(R.id.buttonNext)
    public void onNextButtonClick() {
        // Checks run in a fixed order (location, amount, check number), and only the first failure
        // is reported; " 0.00" trims to "0.00" and counts as no amount. When all checks pass, the
        // entry layout is swapped for the confirmation layout.
        if (textViewLocationName.getText().toString().trim().equals(""))
            showToastMessage(getString(R.string.locationcannotbeempty));
        else if (editTextAmount.getText().toString().trim().equals("0.00"))
            showToastMessage(getString(R.string.amountcannotbeempty));
        else if (editTextCheckNo.getText().toString().trim().equals(""))
            showToastMessage(getString(R.string.checkcannotbeempty));
        else {
            layoutEnterCheck.setVisibility(View.GONE);
            layoutConfirmCheck.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.buttonEnter)
    public void onEnterClick() {
        if (editTextConfirmCheck.getText().toString().trim().equals(""))
            showToastMessage(getString(R.string.checkcannotbeempty));
        else if (!editTextConfirmCheck.getText().toString().trim().equals(editTextCheckNo.getText().toString().trim())) {
            showToastMessage(getString(R.string.checkNoDonotMatch));
            editTextConfirmCheck.setText("");
            editTextCheckNo.setText("");

            layoutConfirmCheck.setVisibility(View.GONE);
            layoutEnterCheck.setVisibility(View.VISIBLE);
            editTextConfirmCheck.setText("");
        } else {
            showProgressBar();
            // The amount is sent as displayed, with its leading space, together with the selected
            // location's id, the check number and the stored payment data.
            presenter.checkCHECK(editTextAmount.getText().toString(), selectedLocation.getId(), editTextCheckNo.getText().toString(), posPaymentV4UO);
        }
    }

    @OnClick(R.id.buttonScanQR)
    public void onButtonScanQRClick() {
        startActivity(new Intent(PayByLocation.this, QRScannerActivity.class));
        // The scanner replaces this screen, so back from it does not return here.
        finish();
        overridePendingTransition(0, 0);
        PayByLocation.setInstance(null);
    }

    @Override
    public void onBackPressed() {
        // Cleared before super, so getInstance() no longer returns the activity that is closing.
        PayByLocation.setInstance(null);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer instance from being cleared when an older one is
        // destroyed later.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
