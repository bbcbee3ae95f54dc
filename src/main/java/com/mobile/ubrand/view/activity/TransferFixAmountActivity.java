/*
 * Lets a signed-in user send the referral points set for the selected gift card to recipients,
 * each given as a name plus either a phone number or an email. Startup runs as a chain: the points
 * request ends in setAmount, which stores POINTS_TO_SEND and then requests countries, and
 * loadCountryList adds the first recipient row. Each row's country spinner indexes into the shared
 * countryResponseList. Paying validates every row, asks for confirmation and launches PIN entry; a
 * validated result builds and sends the transfer, whose outcome is handled by
 * responseUpdateTransfer.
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
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.mobile.ubrand.model.refferafirend.Recipient;
import com.mobile.ubrand.model.refferafirend.ReferAFriendResponse;
import com.mobile.ubrand.model.refferafirend.ReferalPointsResponseBody;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.adapter.CountryAdapter;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.utils.AppUtils;
import com.mobile.ubrand.view.utils.ExceptionToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class TransferFixAmountActivity extends AppCompatActivity {

    /**
     * Static handle to the running screen. It is set in onCreate and nulled on cancel, on a
     * successful transfer, when loading points fails, and in onDestroy only if it still refers to
     * this object.
     */
    private static TransferFixAmountActivity instance;

    public static TransferFixAmountActivity getInstance() {
        return instance;
    }

    @BindView(R.id.layoutHolder)
    LinearLayout layoutHolder;

    /**
     * One inflated recipient row per entry. The list index is the row number used by icon tags,
     * SELECTED_VIEW and the numbered messages, which show it as index + 1.
     */
    List<View> viewList = new ArrayList<>();
    private EditTextRegular editTextName;
    private EditTextRegular editTextPhone;

    private Dialog progressDialog;

    /**
     * Filled by loadCountryList. Every row's spinner position is used as an index into this list,
     * so the list must be loaded before any row is built.
     */
    List<CountryResponse> countryResponseList = new ArrayList<>();
    /**
     * Index into viewList of the row whose contact icon was tapped last; onActivityResult writes
     * the picked number into that row.
     */
    int SELECTED_VIEW = 0;

    /**
     * Request code for the contact picker, kept apart from the code 1 used for PIN confirmation.
     */
    static int PICK_CONTACT = 100;

    @BindView(R.id.textViewPay)
    TextViewRegular textViewPay;

    @BindView(R.id.imageViewLogo)
    RoundedImageView imageViewLogo;

    @BindView(R.id.imageView3)
    RoundedImageView imageView3;

    /**
     * Closing sentence of the confirmation dialog, singular or plural depending only on how many
     * rows exist.
     */
    private String correctString;

    @BindView(R.id.textViewfooter)
    TextViewRegular textViewfooter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tansfer);
        // Assigned before binding because ButterKnife.bind is given the static reference instead
        // of this.
        instance = this;
        ButterKnife.bind(instance);
        setData();
        // Starts the chain that ends in the first recipient row: points first, then countries.
        requestRefrealPoints();
        setFooter();
    }

    private void requestRefrealPoints() {
        progressDialog = CustomDialogs.startFullProgressScreenDialog(TransferFixAmountActivity.this);
        // The gift card id is turned into a string by concatenating it with an empty string.
        new WebRequest().requestReferFriendAmount(SharePreferenceApp.getString(TransferFixAmountActivity.this, CustomerConstant.USER_EMAIL), SharePreferenceApp.getString(TransferFixAmountActivity.this, CustomerConstant.USER_PASSWORD), Merchant.merchant_id, CustomerConstant.SELECTED_GIFT_CARD.getId() + "");
    }

    private void setFooter() {
        // Fills the {TITLE} placeholder in the footer text from the layout, and a null title shows
        // as the literal NULL. setAmount replaces this footer completely with its own template.
        String footerText = textViewfooter.getText().toString();
        String merchantTitle = CustomerConstant.SELECTED_GIFT_CARD.getTitle();
        if (merchantTitle == null) {
            merchantTitle = "NULL";
        }
        textViewfooter.setText(footerText.replace("{TITLE}", merchantTitle));
    }

    public void setData() {

        // The pay label turns blue when either Constants.EVH or Constants.EVI equals
        // "carcraft_customer".
        if ("carcraft_customer".equals(Constants.EVH) || "carcraft_customer".equals(Constants.EVI))
            textViewPay.setTextColor(Color.parseColor("#69A3E7"));

        if (CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getLogo() != null) {
            // Both images arrive as strings. The PNG data-URI prefix is stripped so that only the
            // Base64 payload is decoded into bytes and then into a bitmap.
            String base64Image = CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getLogo().replace("data:image/png;base64,", "");
            byte[] decodedString = Base64.decode(base64Image, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imageViewLogo.setImageBitmap(bitmap);
        }

        if (CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getCoverImage() != null) {
            String base64Image1 = CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getCoverImage().replace("data:image/png;base64,", "");
            byte[] decodedString1 = Base64.decode(base64Image1, Base64.DEFAULT);
            Bitmap bitmap1 = BitmapFactory.decodeByteArray(decodedString1, 0, decodedString1.length);
            imageView3.setImageBitmap(bitmap1);
        }
    }

    private void requestCountryList() {
        progressDialog = CustomDialogs.startFullProgressScreenDialog(TransferFixAmountActivity.this);
        // The class name of the current instance is passed as the request argument.
        new WebRequest().requestCountries(TransferFixAmountActivity.getInstance().getClass().getName());
    }

    public void loadCountryList(List<CountryResponse> countryResponseList) {
        // Dismisses the dialog created in requestCountryList, so this must follow that call.
        progressDialog.dismiss();
        // A null or empty list closes the screen with a toast, because rows cannot be built
        // without countries.
        if (countryResponseList != null) {
            if (countryResponseList.size() > 0) {
                this.countryResponseList = countryResponseList;
                addView();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.unabletoloadcountries), Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.unabletoloadcountries), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void setCountryFlag(Spinner spinnerCountryCode) {
        // Each row's spinner gets its own adapter over the same shared country list.
        CountryAdapter adapter = new CountryAdapter(instance, countryResponseList);
        spinnerCountryCode.setAdapter(adapter);
    }

    private void addView() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; it is attached to layoutHolder only at the end of this method.
        View view = inflater.inflate(R.layout.view_fix_amount, null);
        viewList.add(view);

        final TextViewRegular textViewAddMore = view.findViewById(R.id.textViewAddMore);

        Spinner spinnerCountryCode = view.findViewById(R.id.spinnerCountryCode);
        setCountryFlag(spinnerCountryCode);

        // The count-based text is replaced at once by the next line, so the link always shows the
        // fixed add-another string.
        textViewAddMore.setText(getString(R.string.add_up_to) + " " + (5 - viewList.size()) + " " + getString(R.string.morerecipient));
        textViewAddMore.setText(getString(R.string.addAnotherRecipient));
        ImageView imageViewAddMore = view.findViewById(R.id.imageViewAddMore);
        // The tag records this row's index. After the first row is added viewList holds 1 view, so
        // its tag is "0"; the third row gets "2".
        imageViewAddMore.setTag((viewList.size() - 1) + "");
        imageViewAddMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Parses the tag back into the row index so the picked contact lands in this
                    // row.
                    SELECTED_VIEW = Integer.parseInt(v.getTag().toString());
                    Intent intent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
                    // Restricting the picker to phone entries makes the returned URI point at a
                    // phone row, which is what onActivityResult queries for its number.
                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(intent, PICK_CONTACT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The fifth row hides its link, so the add-more links cannot grow the list past five rows.
        if (viewList.size() == 5)
            textViewAddMore.setVisibility(View.GONE);


        textViewAddMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the tapped link so only the newest row offers add-more; rows are never
                // removed.
                view.setVisibility(View.GONE);
                addView();
            }
        });
        layoutHolder.addView(view);
    }

    @OnClick(R.id.textViewCancel)
    public void onCancel() {
        AppUtils.hideKeyboard(TransferFixAmountActivity.this);
        // Cleared before going back so the static handle no longer points at this screen.
        instance = null;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the handle only when it still refers to this object, so a newer instance is not
        // cleared by an older one's destroy.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.textViewPay)
    public void makePayment() {
        // Rebuilt on every press so earlier attempts do not pile up in the message.
        receipients = "";
        boolean allSetFilled = true;
        for (int index = 0; index < viewList.size(); index++) {
            editTextName = viewList.get(index).findViewById(R.id.editTextName);
            editTextPhone = viewList.get(index).findViewById(R.id.editTextPhone);
            receipients = receipients + (index + 1) + ". " + editTextPhone.getText().toString() + "\n";

            if (viewList.size() == 1)
                correctString = getString(R.string.iscorrect);
            else
                correctString = getString(R.string.arecorrect);

            // An empty name or contact stops the loop at the first such row. An invalid phone
            // number or email below only clears the flag, so later rows are still checked and may
            // show their own toasts.
            if (editTextName.getText().toString().trim().length() == 0) {
                Toast.makeText(getApplicationContext(), getString(R.string.EnterNameofRecimpent) + " " + (index + 1), Toast.LENGTH_SHORT).show();
                allSetFilled = false;
                break;
            }

            if (editTextPhone.getText().toString().trim().length() == 0) {
                Toast.makeText(getApplicationContext(), getString(R.string.EnterPhoneOrEmailOfRecipient) + " " + (index + 1), Toast.LENGTH_SHORT).show();
                allSetFilled = false;
                break;
            }

            // An entry that parses as a whole number is checked as a phone number against the
            // country code chosen in its row's spinner; anything else must be a valid email.
            if (isNumber(editTextPhone.getText().toString())) {
                Spinner spinnerCountryCode = viewList.get(index).findViewById(R.id.spinnerCountryCode);
                if (!AppUtils.validatePhoneNumber(countryResponseList.get(spinnerCountryCode.getSelectedItemPosition()).getCountryCode(), editTextPhone.getText().toString())) {
                    Toast.makeText(instance, getString(R.string.pleaseentervalid) + " " + getString(R.string.phonenumber) + " " + (index + 1) + ".", Toast.LENGTH_LONG).show();
                    allSetFilled = false;
                }
            } else if (!isNumber(editTextPhone.getText().toString())) {
                if (!CustomerApp_Static.isValidEmail(editTextPhone.getText().toString().trim())) {
                    Toast.makeText(instance, getString(R.string.pleaseentervalid) + " " + getString(R.string.email_address) + " " + (index + 1) + ".", Toast.LENGTH_LONG).show();
                    allSetFilled = false;
                }
            }
        }
        if (allSetFilled) {
            String message = getString(R.string.pleaseconfirm) + "\n\n" + receipients + "\n" + correctString;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message)
                    .setCancelable(true)
                    .setPositiveButton(R.string.Confirm, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Stays disabled until the PIN result or the transfer response turns
                            // it back on.
                            textViewPay.setClickable(false);
                            Intent intent = new Intent(TransferFixAmountActivity.this, ConfirmPinActivity.class);
                            // Request code 1 is matched in onActivityResult to handle the PIN
                            // outcome.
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

    private String receipients;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // Only RESULT_OK with a VALIDATED extra of true starts the transfer; any other outcome
            // re-enables the pay button.
            if (resultCode == RESULT_OK && data.getBooleanExtra("VALIDATED", false)) {
                startTranfer();
            } else {
                textViewPay.setClickable(true);
            }
        } else if (requestCode == PICK_CONTACT) {
            if (resultCode == RESULT_OK) {
                Uri contactData = data.getData();
                String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};
                Cursor cursor = getContentResolver().query(
                        contactData,
                        projection, null, null, null);
                String number = null;
                // The cursor is closed in finally. With no row the number stays null and the
                // method returns without touching the field.
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            int column = cursor
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                            number = cursor.getString(column);
                        }
                    } finally {
                        cursor.close();
                    }
                }
                if (number == null) {
                    return;
                }
                // Strips parentheses, whitespace and hyphens, so "+1 (555) 123-4567" becomes
                // "+15551234567".
                number = number.replaceAll("[()\\s-]+", "");

                // Keep only the national part when the picked number can be parsed
                try {
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

                    // With an empty region, libphonenumber can parse only numbers that start with
                    // "+". "+15551234567" gives country code 1 and national number 5551234567, and
                    // only the national part is kept.
                    Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(number, "");
                    int code = phoneNumber.getCountryCode();
                    long nationalNumber = phoneNumber.getNationalNumber();
                    Log.i("code", "code " + code);
                    Log.i("code", "national number " + nationalNumber);
                    number = nationalNumber + "";
                } catch (NumberParseException e) {
                    System.err.println("NumberParseException was thrown: " + e.toString());
                }

                // Writes into the row recorded in SELECTED_VIEW when its icon was tapped.
                EditTextRegular editTextPhone = viewList.get(SELECTED_VIEW).findViewById(R.id.editTextPhone);
                editTextPhone.setText(number);
            }
        }
    }

    private void startTranfer() {
        ReferalPointsResponseBody referalPointsResponseBody = new ReferalPointsResponseBody();
        referalPointsResponseBody.setSenderEmail(SharePreferenceApp.getString(getApplicationContext(), CustomerConstant.USER_EMAIL));

        List<Recipient> recipientList = new ArrayList<>();
        // Builds one Recipient per row, in row order, from the fields that makePayment already
        // validated.
        for (int index = 0; index < viewList.size(); index++) {
            Recipient recipient = new Recipient();

            EditTextRegular editTextName = viewList.get(index).findViewById(R.id.editTextName);
            EditTextRegular editTextPhone = viewList.get(index).findViewById(R.id.editTextPhone);

            Spinner spinnerCountryCode = viewList.get(index).findViewById(R.id.spinnerCountryCode);
            // The country code and name always come from the row's spinner, even for email
            // recipients.
            recipient.setRecipientCountryCode(countryResponseList.get(spinnerCountryCode.getSelectedItemPosition()).getCountryCode());
            recipient.setRecipientCountryName(countryResponseList.get(spinnerCountryCode.getSelectedItemPosition()).getCountryName());

            // Uses the same isNumber test as validation. A non-number is sent as a trimmed email
            // with an empty mobile, and a number is sent as the mobile with an empty email.
            if (!isNumber(editTextPhone.getText().toString())) {
                recipient.setRecipientEmail(editTextPhone.getText().toString().trim());
                recipient.setRecipientMobile("");
            } else {
                recipient.setRecipientEmail("");
                recipient.setRecipientMobile(editTextPhone.getText().toString());
            }

            recipient.setRecipientName(editTextName.getText().toString());
            recipientList.add(recipient);
        }
        referalPointsResponseBody.setRecipients(recipientList);
        referalPointsResponseBody.setMerchant(CustomerConstant.SELECTED_GIFT_CARD.getTitle());
        // Points come from setAmount and stay 0 if it never stored a value.
        referalPointsResponseBody.setReferalPoints(POINTS_TO_SEND);
        // This dialog is dismissed in responseUpdateTransfer.
        progressDialog = CustomDialogs.startFullProgressScreenDialog(TransferFixAmountActivity.this);
        new WebRequest().requestReferFriend(SharePreferenceApp.getString(TransferFixAmountActivity.this, CustomerConstant.USER_EMAIL), SharePreferenceApp.getString(TransferFixAmountActivity.this, CustomerConstant.USER_PASSWORD), Merchant.merchant_id, referalPointsResponseBody, CustomerConstant.SELECTED_GIFT_CARD.getId() + "");
    }

    /**
     * Long.parseLong accepts only digits with an optional leading sign: "5551234" is a number,
     * while "555 1234", an empty string, and any value too large for a long are not.
     */
    public boolean isNumber(String phone) {
        boolean isInputANumber = true;
        try {
            Long.parseLong(phone);
        } catch (NumberFormatException nfe) {

            isInputANumber = false;
        }
        return isInputANumber;
    }

    public void responseUpdateTransfer(ReferAFriendResponse mReferAFriendResponse, ResponseBody responseBody) {
        // Re-enables pay before checking the outcome, so a failed transfer can be retried.
        progressDialog.dismiss();
        textViewPay.setClickable(true);
        if (mReferAFriendResponse != null) {
            // A success code of 1 opens the confirmation screen and closes this one. Any other
            // code shows a toast, and a null response shows the error body if there is one.
            if (mReferAFriendResponse.getSuccess() == 1) {
                instance = null;
                AppUtils.hideKeyboard(TransferFixAmountActivity.this);
                Intent intent = new Intent(TransferFixAmountActivity.this, ConfirmActivity.class);
                intent.putExtra("message", getString(R.string.your_transaction_was_successful));
                intent.putExtra("needToShow", "false");
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.unabletotrasfer), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (responseBody != null) {
                ExceptionToast.showException(responseBody, this);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.unabletotrasfer), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Points sent with every recipient in the transfer, stored by setAmount.
     */
    public int POINTS_TO_SEND = 0;

    public void setAmount(ReferalPointsResponseBody body, ResponseBody responseBody) {
        progressDialog.dismiss();
        if (body != null) {
            POINTS_TO_SEND = body.getReferalPoints();
            String amt = (POINTS_TO_SEND) + "";
            // Replaces the whole footer with a template. With 50 points {points} becomes "50", and
            // a null merchant title shows as "null" through concatenation.
            String footerText = getString(R.string.referafriednscreencontent).replace("{points}", amt).replace("{merchant_name}", CustomerConstant.SELECTED_GIFT_CARD.getTitle() + "");
            textViewfooter.setText(footerText);
            // Countries are requested only after points load successfully, so rows are never built
            // without a points value.
            requestCountryList();
        } else if (responseBody != null) {
            ExceptionToast.showException(responseBody, TransferFixAmountActivity.this);
            instance = null;
            finish();
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.unabletotrasfer), Toast.LENGTH_SHORT).show();
            instance = null;
            finish();
        }
    }

}
