/*
 * Lets the user send part of the selected gift card's balance to a recipient identified by phone
 * number or e-mail. onCreate binds the views, creates a TransferBalancePresenter, shows a progress
 * dialog and asks for the country list, which setCountryFlag later loads into a locked spinner.
 * Pay validates the form, asks for confirmation and opens a PIN screen. onActivityResult then
 * builds a single Recipient and starts the transfer through the presenter, and the success
 * callbacks open ConfirmActivity and finish. The same result handler fills the recipient field
 * from a picked contact or a scanned QR code.
 */
package com.mobile.ubrand.view.activity.transferbalance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.mobile.ubrand.model.country.CountryResponse;
import com.mobile.ubrand.model.transferbalance.Recipient;
import com.mobile.ubrand.model.transferbalance.TransferBalanceResponse;
import com.mobile.ubrand.presenter.transferbalance.TransferBalancePresenter;
import com.mobile.ubrand.view.activity.ConfirmActivity;
import com.mobile.ubrand.view.activity.QRActivity;
import com.mobile.ubrand.view.activity.confirmpin.ConfirmPinActivity;
import com.mobile.ubrand.view.adapter.CountryAdapter;
import com.mobile.ubrand.view.custom.AutoResizeEditText;
import com.mobile.ubrand.view.custom.EditTextBold;
import com.mobile.ubrand.view.custom.TextViewBlack;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class Transfer_BalanceActivity extends AppCompatActivity implements TransferBalanceView {

    @BindView(R.id.imageView3)
    RoundedImageView imageView3;

    @BindView(R.id.editTextRecipientName)
    EditTextBold editTextRecipientName;

    @BindView(R.id.editTextPhoneOrEmail)
    AutoResizeEditText editTextPhoneOrEmail;

    @BindView(R.id.editTextAmount)
    EditTextBold editTextAmount;

    @BindView(R.id.imageViewLogo)
    RoundedImageView imageViewLogo;

    @BindView(R.id.spinnerCountryCode)
    Spinner spinnerCountryCode;


    @BindView(R.id.textViewPay)
    TextViewBlack textViewPay;


    TransferBalancePresenter presenter;
    /**
     * Static reference set in onCreate and cleared on cancel, on back and after both kinds of
     * transfer success.
     */
    private static Transfer_BalanceActivity instance;

    /**
     * Both start empty and take the first country's values once setCountryFlag runs. The code is
     * used for phone validation, stored on the recipient and passed to startTranfer.
     */
    String COUNTRY_CODE = "";
    String COUNTRY_NAME = "";
    @BindView(R.id.textViewBalance)
    TextViewBold textViewBalance;

    /**
     * Empty until setCountryFlag replaces it with the loaded list; selectCountry indexes into it.
     */
    List<CountryResponse> countryResponseList = new ArrayList<>();

    public Transfer_BalanceActivity getInstance() {
        return instance;
    }

    public static void setInstance(Transfer_BalanceActivity instance) {
        Transfer_BalanceActivity.instance = instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer__balance);
        instance = this;
        ButterKnife.bind(instance);
        presenter = new TransferBalancePresenter(this, instance);
        // The progress dialog opened here stays up until setCountryFlag or a toast message hides
        // it.
        this.showProgressBar();
        loadUIComponents();
        this.requestCountryList();

    }

    @Override
    public void loadUIComponents() {
        // A transparent color filter in CLEAR mode blanks the spinner's background drawable.
        spinnerCountryCode.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bold.ttf");
        editTextPhoneOrEmail.setTypeface(type);
        if ("carcraft_customer".equals(Constants.EVH) || "carcraft_customer".equals(Constants.EVI)) {
            textViewPay.setTextColor(getResources().getColor(R.color.googleBlue));
        }
        // The balance is formatted to two decimals before CustomerApp_Static.currencyFormat is
        // applied, e.g. 12.5 becomes "12.50".
        this.textViewBalance.setText("My Balance: " + this.getString(R.string.sign_dollar) + " " + CustomerApp_Static.currencyFormat("" +
                String.format("%.2f", CustomerConstant.SELECTED_GIFT_CARD.getBalanceAmount())));

        // Card images arrive as base64 data URIs
        if (CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getLogo() != null) {
            // Base64.decode throws IllegalArgumentException on malformed input. If the bytes are
            // not a decodable image, decodeByteArray returns null and the view gets no bitmap.
            byte[] decodedString = Base64.decode(CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getLogo().replace("data:image/png;base64,",
                    ""), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imageViewLogo.setImageBitmap(decodedByte);
        }

        if (CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getCoverImage() != null) {
            // The cover image is handled the same way; the concatenated prefix is the same text as
            // the logo's prefix.
            byte[] decodedString = Base64.decode(CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getCoverImage().replace("data:image/png;base64," +
                    "", ""), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imageView3.setImageBitmap(decodedByte);
        }
    }

    @Override
    public void requestCountryList() {
        presenter.requestCountryList(instance.toString());
    }

    @Override
    public void hideKeyBoard() {
        InputMethodManager inputManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to pass, so the keyboard is left as it
        // is.
        View v = getCurrentFocus();
        if (v != null)
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onSuccessTransfer(TransferBalanceResponse transferBalanceResponse) {
        this.hideProgressBar();
        this.hideKeyBoard();
        // ConfirmActivity receives the success text and needToShow=false. This screen finishes, so
        // back from the confirmation cannot return to the filled form.
        Intent intent = new Intent(this, ConfirmActivity.class);
        intent.putExtra("message", getString(R.string.your_transaction_was_successful));
        intent.putExtra("needToShow", "false");
        startActivity(intent);
        finish();
        setInstance(null);
    }

    @Override
    public void showToastMessage(String message) {
        this.hideProgressBar();
        // Every message, validation errors included, makes Pay clickable again, undoing the lock
        // that onActivityResult sets while a transfer runs.
        textViewPay.setClickable(true);
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    private Dialog progressDialog;

    @Override
    public void showProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = CustomDialogs.startFullProgressScreenDialog(this);
    }

    @Override
    public void hideProgressBar() {
        // The field is set to null even when dismissal is skipped, so later calls do nothing until
        // showProgressBar creates a new dialog.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                // The dialog's context is unwrapped to reach the activity it belongs to; the cast
                // requires that context to be a ContextWrapper.
                Context context = ((ContextWrapper) progressDialog.getContext()).getBaseContext();

                // Dismissing while the owning activity is going away would crash
                if (context instanceof Activity) {

                    if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {

                        progressDialog.dismiss();

                    }
                } else
                    progressDialog.dismiss();

            }

            progressDialog = null;
        }
    }

    @Override
    public void setCountryFlag(List<CountryResponse> countryResponseList) {
        this.hideProgressBar();
        this.countryResponseList = countryResponseList;
        // The first entry becomes the default country, so the list needs at least one item; get(0)
        // throws on an empty list.
        this.COUNTRY_CODE = this.countryResponseList.get(0).getCountryCode();
        this.COUNTRY_NAME = this.countryResponseList.get(0).getCountryName();
        CountryAdapter adapterCountry = new CountryAdapter(instance, countryResponseList);
        spinnerCountryCode.setAdapter(adapterCountry);
        // With the spinner disabled, the user cannot move the country away from the entry it
        // shows.
        spinnerCountryCode.setEnabled(false);
        spinnerCountryCode.setClickable(false);
    }

    /**
     * The same Recipient object is reused on each attempt and read again in onSuccessTransferV4.
     * The list is cleared before the recipient is added, so at send time it holds exactly one
     * entry.
     */
    List<Recipient> recipients = new ArrayList<>();
    Recipient recipient = new Recipient();

    @Override
    public void onSuccessTransferV4(TransferBalanceResponse transferBalanceResponse) {
        this.hideProgressBar();
        this.hideKeyBoard();
        Intent intent = new Intent(this, ConfirmActivity.class);
        intent.putExtra("message", getString(R.string.your_transaction_was_successful));
        intent.putExtra("needToShow", "false");
        intent.putExtra("smsMessage", transferBalanceResponse.getMessage());
        // The SMS receiver is the stored country code followed directly by the mobile, e.g. "1"
        // and "5551234567" give "15551234567". For an e-mail recipient the mobile part is empty.
        intent.putExtra("smsReceiver", recipient.getRecipientCountryCode() + recipient.getRecipientMobile());
        startActivity(intent);
        finish();
        setInstance(null);
    }

    @OnItemSelected({R.id.spinnerCountryCode})
    public void selectCountry(int position) {
        Log.d(this.getClass().getName(), "Selected Position " + position);
        // The position indexes the same list that was given to the adapter in setCountryFlag, so
        // the two stay in step.
        this.COUNTRY_CODE = this.countryResponseList.get(position).getCountryCode();
        this.COUNTRY_NAME = this.countryResponseList.get(position).getCountryName();
    }

    /**
     * The three request codes (1 for the PIN screen, this one and QR_REQUEST) must differ, because
     * onActivityResult routes on them.
     */
    static int PICK_CONTACT = 100;
    int QR_REQUEST = 101;

    @OnClick(R.id.textViewCancel)
    public void onCancel() {
        finish();
        setInstance(null);
    }

    @OnClick(2131230938)
    public void selectContact() {
        try {
            // The pick is limited to phone entries, so the returned URI points at one phone row
            // whose NUMBER column onActivityResult reads. A failure to start the picker is only
            // logged.
            Intent intent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, PICK_CONTACT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The scanner's text comes back to onActivityResult under QR_REQUEST.
     */
    @OnClick(2131230940)
    public void clickBarcode(ImageView view) {
        Intent intent = new Intent(this, QRActivity.class);
        startActivityForResult(intent, QR_REQUEST);
    }

    @OnClick(R.id.textViewPay)
    public void onTextViewPay() {
        // Checks run in order and stop at the first failure: name, recipient, amount present,
        // amount not above the card balance, amount above zero. With a balance of 25.00, an amount
        // of 30 is rejected as too large before the zero check is reached.
        boolean isValidate = false;
        if (editTextRecipientName.getText().toString().trim().length() == 0) {
            this.showToastMessage(getString(R.string.pleaseenterrecientName));
        } else if (editTextPhoneOrEmail.getText().toString().trim().length() == 0) {
            this.showToastMessage(getString(R.string.pleaseenterreipentemailorphone));
        } else if (editTextAmount.getText().toString().trim().length() == 0) {
            this.showToastMessage(getString(R.string.pleaseenteramount));
        } else if (CustomerApp_Static.parseAmount(editTextAmount.getText().toString()) > CustomerConstant.SELECTED_GIFT_CARD.getBalanceAmount()) {
            this.showToastMessage(getString(R.string.amountisgraterthanbalance));
        } else if (CustomerApp_Static.parseAmount(editTextAmount.getText().toString()) <= 0) {
            this.showToastMessage(getString(R.string.amountmustbegraterthen0));
        } else {
            // Recipient is either a phone number (digits only) or an e-mail address
            if (isNumber(editTextPhoneOrEmail.getText().toString())) {
                // Text that parses as a long goes to phone validation for the selected country;
                // anything else must pass the e-mail check. A number with spaces, or with more
                // than 19 digits, fails to parse and is checked as an e-mail.
                if (AppUtils.validatePhoneNumber(COUNTRY_CODE, editTextPhoneOrEmail.getText().toString())) {
                    isValidate = true;
                } else {
                    this.showToastMessage(getString(R.string.phone));
                }
            } else if (!CustomerApp_Static.isValidEmail(editTextPhoneOrEmail.getText().toString().trim())) {
                this.showToastMessage(getString(R.string.validation_valid_email));
            } else {
                isValidate = true;
            }

            // Confirm does not transfer directly. It opens ConfirmPinActivity under request code
            // 1, and the transfer starts only after that screen returns VALIDATED.
            if (isValidate) {
                String message = getString(R.string.pleaseconfirm) + "  "
                        + getString(R.string.sign_dollar)
                        + editTextAmount.getText().toString() + " " +
                        getString(R.string.beingsendto) +
                        " " + editTextPhoneOrEmail.getText().toString() +
                        " " + getString(R.string.iscorrect);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(message).setCancelable(
                        true).setPositiveButton(R.string.Confirm,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                Intent intent = new Intent(Transfer_BalanceActivity.this, ConfirmPinActivity.class);
                                intent.putExtra("needToShow", "false");
                                intent.putExtra("showFingerPrint", "true");
                                startActivityForResult(intent, 1);

                            }
                        }).setNegativeButton(R.string.Cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog,
                                                final int id) {
                                // Cancelling only closes the dialog; the form keeps its contents.
                                dialog.cancel();
                            }
                        });
                final AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Long.parseLong accepts an optional leading sign, so "+15551234567" counts as a number, while
     * "555 1234" and values beyond the long range do not.
     */
    public boolean isNumber(String string) {
        try {
            Long.parseLong(string);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the PIN confirmation screen
        if (requestCode == 1) {
            // Only an OK result whose VALIDATED extra is true starts a transfer; any other outcome
            // leaves the form as it was.
            if (resultCode == RESULT_OK) {
                if (data.getBooleanExtra("VALIDATED", false)) {
                    // Pay is locked here and unlocked again by showToastMessage.
                    textViewPay.setClickable(false);
                    recipient.setRecipientCountryCode(COUNTRY_CODE);
                    recipient.setRecipientName(editTextRecipientName.getText().toString());
                    recipients.clear();
                    // Here the recipient type is chosen by the platform e-mail pattern. Any entry
                    // that does not match is sent as a mobile number with an empty e-mail.
                    if (isEmailValid(editTextPhoneOrEmail.getText().toString().trim())) {
                        recipient.setRecipientEmail(editTextPhoneOrEmail.getText().toString().trim());
                        recipient.setRecipientMobile("");
                    } else {
                        recipient.setRecipientEmail("");
                        recipient.setRecipientMobile(editTextPhoneOrEmail.getText().toString());
                    }
                    recipients.add(recipient);
                    this.showProgressBar();
                    textViewPay.setClickable(false);
                    presenter.startTranfer(editTextAmount.getText().toString(), COUNTRY_CODE, editTextRecipientName.getText().toString(),
                            editTextPhoneOrEmail.getText().toString(), recipients);
                }
            }
        } else if (requestCode == PICK_CONTACT) {
            if (resultCode == Activity.RESULT_OK) {
                Uri contactData = data.getData();
                String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};

                // The projection asks only for the phone number column of the picked row.
                Cursor c = getContentResolver().query(contactData, projection, null, null, null);
                c.moveToFirst();

                int index = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String number = c.getString(index);
                c.close();
                // Parentheses, whitespace and hyphens are removed, e.g. "(555) 123-4567" becomes
                // "5551234567".
                String nationalNumber = number.replaceAll("[()\\s-]+", "");

                // Strip the country prefix, keeping only the national number
                try {
                    // With an empty region, only numbers starting with + parse; others throw, and
                    // the cleaned digits are kept. For "+15551234567", the national number
                    // 5551234567 replaces the text. The national number is a long, so a leading
                    // zero in it is lost.
                    Phonenumber.PhoneNumber parsed = PhoneNumberUtil.getInstance().parse(nationalNumber, "");

                    int code = parsed.getCountryCode();
                    long phone = parsed.getNationalNumber();
                    Log.i("code", "code " + code);
                    Log.i("code", "national number " + phone);
                    nationalNumber = phone + "";
                } catch (NumberParseException e) {
                    System.err.println("NumberParseException was thrown: " + e.toString());
                }
                editTextPhoneOrEmail.setText(nationalNumber);
            }
        } else if (requestCode == QR_REQUEST) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("EXTRA_QR_RESULT");
                // Drop trailing digits from the scanned value
                String number = result.replaceAll("\\d*$", "");
                // For example, a scanned "ABC123" leaves "ABC" in the field.
                editTextPhoneOrEmail.setText(number);
                editTextPhoneOrEmail.setText(number);
            } else {
                // Any result other than OK, such as a cancelled scan, empties the recipient field.
                editTextPhoneOrEmail.setText("");
                editTextPhoneOrEmail.setText("");
            }
        }

    }

    /**
     * Matches the whole text against the platform e-mail pattern; onActivityResult uses it to
     * choose between an e-mail and a mobile recipient.
     */
    boolean isEmailValid(CharSequence email) {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    public void onBackPressed() {
        // The static reference is cleared before the default back handling finishes the activity.
        setInstance(null);
        super.onBackPressed();
    }
}
