/*
 * Lets the user move part of the selected gift card's balance to one recipient, identified by
 * phone number or email. onCreate binds views, shows the card's balance and decoded images, and
 * asks WebRequest for the country list under a progress dialog that loadCountryList later
 * dismisses. The pay button runs field checks and shows a confirmation dialog, then opens
 * ConfirmPinActivity with request code 1. onActivityResult starts the transfer only when that
 * screen returns VALIDATED true, and the outcome is handled in loadTrasferResponse. The static
 * instance reference gives outside callers the live screen through getInstance; it is cleared on
 * cancel, on success and in onDestroy.
 */
package com.mobile.ubrand.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.Constants;
import com.mobile.ubrand.app.helper.CustomerApp_Static;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.country.CountryResponse;
import com.mobile.ubrand.model.transferbalance.Recipient;
import com.mobile.ubrand.model.transferbalance.TransferBalanceBody;
import com.mobile.ubrand.model.transferbalance.TransferBalanceResponse;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.adapter.CountryAdapter;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class Transfer_BalanceActivity extends Activity {
    /**
     * Set in onCreate, read through getInstance, and cleared by onCancel, by a successful
     * transfer, or in onDestroy if it still points at this object.
     */
    private static Transfer_BalanceActivity instance;
    @BindView(R.id.textViewBalance)
    TextViewBold textViewBalance;
    @BindView(R.id.editTextRecipientName)
    EditTextRegular editTextRecipientName;

    @BindView(R.id.spinnerCountryCode)
    Spinner spinnerCountryCode;
    @BindView(R.id.editTextPhoneOrEmail)
    EditTextRegular editTextPhoneOrEmail;
    @BindView(R.id.editTextAmount)
    EditTextRegular editTextAmount;

    @BindView(R.id.textViewPay)
    TextViewRegular textViewPay;
    private Dialog progressDialog;

    @BindView(R.id.imageViewLogo)
    RoundedImageView imageViewLogo;

    @BindView(R.id.imageView3)
    RoundedImageView imageView3;
    /**
     * Request code for the contact picker. It differs from QR_REQUEST (101) and from the PIN
     * screen's code 1, so onActivityResult can tell the three results apart.
     */
    static int PICK_CONTACT = 100;
    private String merchant_id;

    /**
     * Backs the country spinner and is replaced in setCountryFlag. selectCountry reads it by
     * spinner position, which matches because the adapter is built from this same list.
     */
    List<CountryResponse> countryResponseList = new ArrayList<>();

    /**
     * Country of the recipient's phone. It defaults to the first loaded country and then follows
     * the spinner. COUNTRY_CODE feeds phone validation and the recipient record; COUNTRY_NAME is
     * only stored.
     */
    String COUNTRY_CODE = "", COUNTRY_NAME = "";

    public static Transfer_BalanceActivity getInstance() {
        return instance;
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so a newer instance that was
        // created before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer__balance);
        // Must be set before requestCountryList, which reads it back through getInstance().
        instance = Transfer_BalanceActivity.this;
        ButterKnife.bind(instance);
        setData();
        requestCountryList();
    }

    public void setData() {
        // The pay text gets a different color when either Constants.EVH or Constants.EVI equals
        // this specific string.
        if ("carcraft_customer".equals(Constants.EVH) || "carcraft_customer".equals(Constants.EVI)) {
            textViewPay.setTextColor(Color.parseColor("#69A3E7"));
        }
        // The balance is fixed to two decimals before currencyFormat, e.g. 12.5 becomes "12.50".
        textViewBalance.setText("My Balance: " + getString(R.string.sign_dollar) + " " + CustomerApp_Static.currencyFormat("" + String.format("%.2f", CustomerConstant.SELECTED_GIFT_CARD.getBalanceAmount())));
        if (CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getLogo() != null) {
            // Images arrive as data URIs. Stripping the PNG prefix leaves Base64 text, which is
            // decoded with flag 0 (DEFAULT) into a bitmap. A null image leaves the layout's own
            // picture in place.
            String logo = CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getLogo().replace("data:image/png;base64,", "");
            byte[] logoDecodedByte = Base64.decode(logo, 0);
            Bitmap logodecodedByte = BitmapFactory.decodeByteArray(logoDecodedByte, 0, logoDecodedByte.length);
            imageViewLogo.setImageBitmap(logodecodedByte);
        }
        if (CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getCoverImage() != null) {
            String logo = CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getCoverImage().replace("data:image/png;base64,", "");
            byte[] logoDecodedByte = Base64.decode(logo, 0);
            Bitmap logodecodedByte = BitmapFactory.decodeByteArray(logoDecodedByte, 0, logoDecodedByte.length);
            imageView3.setImageBitmap(logodecodedByte);
        }
    }

    private void requestCountryList() {
        // This dialog stays up until loadCountryList dismisses it.
        progressDialog = CustomDialogs.startFullProgressScreenDialog(this);
        new WebRequest().requestCountries(Transfer_BalanceActivity.getInstance().getClass().getName());
    }

    @OnClick(R.id.textViewCancel)
    public void onCancel() {
        AppUtils.hideKeyboard(Transfer_BalanceActivity.this);
        // Clears the static reference before finishing, so getInstance returns null from here on.
        instance = null;
        finish();
    }

    @OnClick(R.id.imageViewBarCode)
    public void clickBarcode(ImageView viewBarcode) {
        Intent intent = new Intent(Transfer_BalanceActivity.this, QRActivity.class);
        // The scanned text comes back in onActivityResult under QR_REQUEST.
        startActivityForResult(intent, QR_REQUEST);
    }

    @OnItemSelected(R.id.spinnerCountryCode)
    public void selectCountry(int position) {
        Log.d(getClass().getName(), "Selected Position " + position);
        // Keeps COUNTRY_CODE in step with the spinner, so later phone checks and the recipient
        // record use the chosen country.
        COUNTRY_CODE = countryResponseList.get(position).getCountryCode();
        COUNTRY_NAME = countryResponseList.get(position).getCountryName();
    }

    @OnClick(R.id.textViewPay)
    public void transferBalance() {
        // Checks run in order and stop at the first failure, each with one toast: name, contact,
        // amount present, amount parses, amount not above the card balance, amount above zero.
        // With a balance of 20.00, an input of 25 fails the balance check, and an input of 0
        // passes it but then fails the zero check.
        if (editTextRecipientName.getText().toString().trim().length() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.pleaseenterrecientName), Toast.LENGTH_SHORT).show();
        } else if (editTextPhoneOrEmail.getText().toString().trim().length() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.pleaseenterreipentemailorphone), Toast.LENGTH_SHORT).show();
        } else if (editTextAmount.getText().toString().trim().length() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.pleaseenteramount), Toast.LENGTH_SHORT).show();
        } else if (!isAmount(editTextAmount.getText().toString())) {
            Toast.makeText(getApplicationContext(), getString(R.string.pleaseenteramount), Toast.LENGTH_SHORT).show();
        } else if (Double.parseDouble(editTextAmount.getText().toString()) > CustomerConstant.SELECTED_GIFT_CARD.getBalanceAmount()) {
            Toast.makeText(getApplicationContext(), getString(R.string.amountisgraterthanbalance), Toast.LENGTH_SHORT).show();
        } else if (Double.parseDouble(editTextAmount.getText().toString()) <= 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.amountmustbegraterthen0), Toast.LENGTH_SHORT).show();
        } else {
            boolean valid = false;
            if (isNumber(editTextPhoneOrEmail.getText().toString())) {
                if (!AppUtils.validatePhoneNumber(COUNTRY_CODE, editTextPhoneOrEmail.getText().toString())) {
                    Toast.makeText(instance, R.string.phone, Toast.LENGTH_LONG).show();
                } else {
                    valid = true;
                }
            } else if (!isNumber(editTextPhoneOrEmail.getText().toString()) && !CustomerApp_Static.isValidEmail(editTextPhoneOrEmail.getText().toString().trim())) {
                Toast.makeText(instance, R.string.validation_valid_email, Toast.LENGTH_LONG).show();
            } else {
                valid = true;
            }

            if (valid) {
                // The confirmation message echoes the raw amount text and the contact as typed.
                String TCTemplate = getString(R.string.pleaseconfirm) + "  " + getString(R.string.sign_dollar) + editTextAmount.getText().toString() + " " + getString(R.string.beingsendto) + " " + editTextPhoneOrEmail.getText().toString() + " " + getString(R.string.iscorrect);

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(TCTemplate)
                        .setCancelable(true)
                        .setPositiveButton(R.string.Confirm, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Pay stays unclickable while PIN confirmation and the transfer
                                // are pending. onActivityResult restores it on any non-validated
                                // result, and loadTrasferResponse restores it when the reply
                                // arrives.
                                textViewPay.setClickable(false);
                                Intent intent = new Intent(Transfer_BalanceActivity.this, ConfirmPinActivity.class);
                                // The PIN screen's answer returns under request code 1.
                                intent.putExtra("needToShow", "false");
                                startActivityForResult(intent, 1);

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
        }
    }

    /**
     * True when the text parses as a double, e.g. 10.5 passes and 10,5 fails.
     */
    private boolean isAmount(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * True when the whole string parses as a long, so an email or a number with dashes fails:
     * 5551234 passes, 555-1234 does not.
     */
    public boolean isNumber(String length) {
        try {
            long num = Long.parseLong(length);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Builds the request body from the current card balance, the typed amount, the sender's stored
     * email and a one-element recipient list. It runs only after the PIN screen reports
     * validation.
     */
    private void startTranfer() {
        TransferBalanceBody transferBalanceBody = new TransferBalanceBody();
        transferBalanceBody.setGiftCardBalance(CustomerConstant.SELECTED_GIFT_CARD.getBalanceAmount());
        transferBalanceBody.setTransferAmount(Double.parseDouble(editTextAmount.getText().toString()));
        transferBalanceBody.setTransfererEmail(SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL));

        List<Recipient> recipientList = new ArrayList<>();
        Recipient recipient = new Recipient();
        recipient.setRecipientCountryCode(COUNTRY_CODE);
        recipient.setRecipientName(editTextRecipientName.getText().toString());

        // The contact goes into either the email or the mobile field, with the other set to an
        // empty string. This uses the platform email pattern rather than
        // CustomerApp_Static.isValidEmail, so text that fails here is sent as a mobile number.
        if (isEmailValid(editTextPhoneOrEmail.getText().toString().trim())) {
            recipient.setRecipientEmail(editTextPhoneOrEmail.getText().toString().trim());
            recipient.setRecipientMobile("");
        } else {
            recipient.setRecipientEmail("");
            recipient.setRecipientMobile(editTextPhoneOrEmail.getText().toString());
        }

        recipientList.add(recipient);
        transferBalanceBody.setRecipients(recipientList);

        progressDialog = CustomDialogs.startFullProgressScreenDialog(this);
        // Credentials come from shared preferences, the merchant id from Merchant's static field,
        // and the card id is sent as a string. The reply is handled in loadTrasferResponse, which
        // dismisses this progress dialog.
        new WebRequest().requestTransferBalance(SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL), SharePreferenceApp.getString(this, CustomerConstant.USER_PASSWORD), Merchant.merchant_id, transferBalanceBody, CustomerConstant.SELECTED_GIFT_CARD.getId() + "");
    }

    boolean isEmailValid(CharSequence email) {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Reads index 0, so the list must be non-empty; loadCountryList only calls this for a
     * non-empty list. The first country becomes the default before the user picks one.
     */
    private void setCountryFlag(List<CountryResponse> countryResponseList) {
        this.countryResponseList = countryResponseList;

        COUNTRY_CODE = countryResponseList.get(0).getCountryCode();
        COUNTRY_NAME = countryResponseList.get(0).getCountryName();

        CountryAdapter adapter = new CountryAdapter(instance, countryResponseList);
        spinnerCountryCode.setAdapter(adapter);
    }

    public void loadCountryList(List<CountryResponse> countryList) {
        // Dismisses the dialog opened in requestCountryList first. A null or empty list disables
        // pay, since no country code would then exist for phone checks or the recipient.
        progressDialog.dismiss();
        if (countryList != null) {
            if (countryList.size() > 0) {
                setCountryFlag(countryList);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.unabletoloadcountries), Toast.LENGTH_SHORT).show();
                textViewPay.setEnabled(false);
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.unabletoloadcountries), Toast.LENGTH_SHORT).show();
            textViewPay.setEnabled(false);
        }
    }

    @OnClick(R.id.imageViewAddMore)
    public void selectContact() {
        try {
            // Picks from phone-number rows, so the returned URI points at a phone entry whose
            // NUMBER column is read in onActivityResult.
            Intent intent1 = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
            intent1.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent1, Transfer_BalanceActivity.PICK_CONTACT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    int QR_REQUEST = 101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the PIN screen: a validated result starts the transfer, and any other
        // outcome re-enables pay.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                boolean isValidated = data.getBooleanExtra("VALIDATED", false);

                if (isValidated) {
                    startTranfer();
                } else {
                    textViewPay.setClickable(true);
                }
            } else {
                textViewPay.setClickable(true);
            }
        } else if (requestCode == Transfer_BalanceActivity.PICK_CONTACT) {
            if (resultCode == Activity.RESULT_OK) {

                // Reads the picked phone number, then strips parentheses, whitespace and hyphens,
                // e.g. "(555) 123-4567" becomes "5551234567".
                Uri result = data.getData();
                String[] aa = {ContactsContract.CommonDataKinds.Phone.NUMBER};
                // Get the URI that points to the selected contact(s)
                String phoneNumber = null;

                Cursor cursor = getContentResolver().query(result, aa, null, null, null);
                cursor.moveToFirst();
                // Which column you want to want get as a String data
                int colIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                // This is the phone number string variable
                phoneNumber = cursor.getString(colIndex);
                cursor.close();
                phoneNumber = phoneNumber.replaceAll("[()\\s-]+", "");


                try {

                    // Parsing with an empty region succeeds only for numbers that start with '+'.
                    // In that case only the national part is kept, e.g. "+15551234567" becomes
                    // "5551234567". On a parse failure the stripped number is used as it is.
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    // phone must begin with '+'

                    Phonenumber.PhoneNumber numberProto = phoneUtil.parse(phoneNumber, "");
                    int countryCode = numberProto.getCountryCode();
                    long nationalNumber = numberProto.getNationalNumber();

                    Log.i("code", "code " + countryCode);
                    Log.i("code", "national number " + nationalNumber);
                    phoneNumber = nationalNumber + "";
                } catch (NumberParseException e) {
                    System.err.println("NumberParseException was thrown: " + e.toString());
                }

                editTextPhoneOrEmail.setText(phoneNumber);
            }
        } else if (requestCode == QR_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("EXTRA_QR_RESULT");

                result = result.replaceAll("\\d*$", "");

                editTextPhoneOrEmail.setText(result);

                editTextPhoneOrEmail.setText(result);
            } else {
                // A cancelled scan clears the contact field.
                editTextPhoneOrEmail.setText("");
                editTextPhoneOrEmail.setText("");
            }
        }

    }

    /**
     * Ends the pending transfer by dismissing the progress dialog and re-enabling pay. A success
     * code of 1 opens the confirmation screen and finishes this one; any other code shows the
     * server's status text, and a null response shows a generic failure message.
     */
    public void loadTrasferResponse(TransferBalanceResponse transferBalanceResponse) {
        progressDialog.dismiss();
        textViewPay.setClickable(true);
        if (transferBalanceResponse != null) {
            if (transferBalanceResponse.getSuccess() == 1) {
                // Clears the static reference before finishing, as onCancel does.
                instance = null;
                AppUtils.hideKeyboard(Transfer_BalanceActivity.this);
                Intent intent = new Intent(Transfer_BalanceActivity.this, ConfirmActivity.class);
                intent.putExtra("message", getString(R.string.your_transaction_was_successful));
                intent.putExtra("needToShow", "false");
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(getApplicationContext(), transferBalanceResponse.getStatusDescription(), Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.Unabletotrasfer), Toast.LENGTH_SHORT).show();
        }

    }
}
