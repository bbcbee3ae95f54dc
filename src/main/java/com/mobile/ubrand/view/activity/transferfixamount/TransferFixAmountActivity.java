/*
 * Lets the user send a fixed number of referral points for the selected gift card's merchant to up
 * to five recipients, each entered as a name plus a phone number or email. onCreate binds the
 * views, creates the presenter, shows the card images, and asks for the points. The points
 * callback fills the footer and requests the country list, and the country callback inflates the
 * first recipient row. Pay validates all rows, asks for confirmation and opens ConfirmPinActivity.
 * A validated result builds one request from every row and sends it through the presenter. A
 * static instance is set on create and cleared when the screen leaves through cancel, back,
 * success or an empty points response.
 */
package com.mobile.ubrand.view.activity.transferfixamount;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.mobile.ubrand.app.helper.CustomerApp_Static;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.model.country.CountryResponse;
import com.mobile.ubrand.model.refferafirend.Recipient;
import com.mobile.ubrand.model.refferafirend.ReferalPointsResponseBody;
import com.mobile.ubrand.presenter.transferfixamount.TransferFixAmountPresenter;
import com.mobile.ubrand.view.activity.ConfirmActivity;
import com.mobile.ubrand.view.activity.confirmpin.ConfirmPinActivity;
import com.mobile.ubrand.view.adapter.CountryAdapter;
import com.mobile.ubrand.view.custom.AutoResizeEditText;
import com.mobile.ubrand.view.custom.EditTextBold;
import com.mobile.ubrand.view.custom.TextViewBlack;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TransferFixAmountActivity extends AppCompatActivity implements TransferFixAmountView {

    /**
     * Closing phrase of the confirmation dialog. It is set in onPayClick to the singular or plural
     * wording depending on how many rows exist.
     */
    private String correctString;
    /**
     * This field and the next are reassigned for each row inside onPayClick, so afterwards they
     * refer to the last row that was checked.
     */
    private EditTextBold editTextName;
    private AutoResizeEditText editTextPhone;


    /**
     * Request code for the contact picker. The PIN screen uses 1, so onActivityResult can tell the
     * two results apart.
     */
    static int PICK_CONTACT = 100;

    TransferFixAmountPresenter presenter;
    private Dialog progressDialog;
    /**
     * Current activity, read by setCountryFlag as the adapter's context.
     */
    private static TransferFixAmountActivity instance;

    @BindView(R.id.layoutHolder)
    LinearLayout layoutHolder;

    @BindView(R.id.textViewPay)
    TextViewBlack textViewPay;

    @BindView(R.id.imageViewLogo)
    RoundedImageView imageViewLogo;

    @BindView(R.id.textViewfooter)
    TextViewRegular textViewfooter;

    @BindView(R.id.imageView3)
    RoundedImageView imageView3;

    /**
     * Replaced by onCountryReceived. Each row's spinner position is used as an index into this
     * list.
     */
    List<CountryResponse> countryResponseList = new ArrayList<>();
    /**
     * One inflated recipient row per entry, in on-screen order. The index equals the recipient
     * number minus one and is stored as the tag of that row's contact button.
     */
    List<View> viewList = new ArrayList<>();
    /**
     * Index of the row whose contact button was tapped last. The picker result is written into
     * that row.
     */
    int SELECTED_VIEW = 0;


    /**
     * Points from the presenter's response. The same value is sent back in the referral request.
     */
    public int POINTS_TO_SEND = 0;

    public static TransferFixAmountActivity getInstance() {
        return instance;
    }

    public static void setInstance(TransferFixAmountActivity instance) {
        TransferFixAmountActivity.instance = instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tansfer);
        ButterKnife.bind(this);
        setInstance(this);
        presenter = new TransferFixAmountPresenter(this, this);
        loadUIComponents();


        // The progress dialog stays up through both network steps. onCountryReceived or a toast
        // hides it.
        showProgressBar();
        presenter.requestRefferalPoints();

    }

    @Override
    public void showToastMessage(String message) {
        // Every message also hides progress and re-enables pay, so an error reported after the PIN
        // step lets the user try again.
        hideProgressBar();
        textViewPay.setClickable(true);
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        // Any dialog still showing is dismissed before a new one is created, so only one progress
        // dialog is tracked at a time.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = CustomDialogs.startFullProgressScreenDialog(TransferFixAmountActivity.this);
    }

    @Override
    public void hideProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void loadUIComponents() {
        // The PNG data-URI prefix is removed before Base64 decoding. A string without that prefix
        // is decoded unchanged, and a null logo leaves the layout's default image.
        if (CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getLogo() != null) {
            byte[] decodedString = Base64.decode(CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getLogo().replace("data:image/png;base64,", ""), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imageViewLogo.setImageBitmap(decodedByte);
        }

        if (CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getCoverImage() != null) {
            byte[] decodedString = Base64.decode(CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getCoverImage().replace("data:image/png;base64,", ""), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imageView3.setImageBitmap(decodedByte);
        }

        // setFooter substitutes {TITLE} into the footer's current text. onPointsReceived later
        // replaces that text entirely.
        setFooter();
    }

    @Override
    public void hideKeyBoard() {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // check if no view has focus:
        View view = getCurrentFocus();
        if (view != null) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void requestCountryList() {
        // The result arrives in onCountryReceived, or through the presenter's error path.
        presenter.requestCountryList("");
    }

    @Override
    public void onCountryReceived(List<CountryResponse> countryResponseList) {

        hideProgressBar();
        // The list must be stored before addView, because the first row's spinner adapter is built
        // from it.
        this.countryResponseList = countryResponseList;

        addView();
    }

    @Override
    public void onPointsReceived(ReferalPointsResponseBody referalPointsResponseBody) {
        POINTS_TO_SEND = referalPointsResponseBody.getReferalPoints();

        // Fills the {points} and {merchant_name} placeholders. For example, 50 points for merchant
        // "Cafe" produces the template text with "50" and "Cafe" inserted.
        String t = getString(R.string.referafriendsMessage).replace("{points}", "" + referalPointsResponseBody.getReferalPoints()).replace("{merchant_name}", "" + referalPointsResponseBody.getMerchant());

        textViewfooter.setText(t);

        // Countries are requested only after points arrive, so recipient rows appear only when
        // there are points to send.
        requestCountryList();
    }

    @Override
    public void onEmptyPoints(String response) {
        // The message also hides progress, then the screen closes because there is nothing to
        // transfer.
        showToastMessage(response);
        finish();
        setInstance(null);
    }

    @Override
    public void onSuccessfulReferral() {
        hideProgressBar();
        // Opens ConfirmActivity with the success text and needToShow "false". Then this screen
        // finishes so Back does not return to it.
        Intent it = new Intent(TransferFixAmountActivity.this, ConfirmActivity.class);
        it.putExtra("message", getString(R.string.your_transaction_was_successful));
        it.putExtra("needToShow", "false");
        startActivity(it);
        finish();
        setInstance(null);
    }

    private void setCountryFlag(Spinner countryCode) {
        // The spinner is disabled and made unclickable, so each row keeps the spinner's initial
        // selection. That country is what the pay check and the request read.
        CountryAdapter countryAdapter = new CountryAdapter(getInstance(), countryResponseList);
        countryCode.setAdapter(countryAdapter);
        countryCode.setEnabled(false);
        countryCode.setClickable(false);
    }

    private void addView() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and attached at the end. Because it is added to viewList
        // first, size() is this row's 1-based number.
        View addView = inflater.inflate(R.layout.view_fix_amount, null);
        viewList.add(addView);
        final TextViewRegular textViewAdd = (TextViewRegular) addView.findViewById(R.id.textViewAddMore);
        AutoResizeEditText editTextPhone = (AutoResizeEditText) addView.findViewById(R.id.editTextPhone);
        editTextPhone.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Lato-Bold.ttf"));
        Spinner country_code = (Spinner) addView.findViewById(R.id.spinnerCountryCode);
        // A color of 0 with CLEAR blanks the spinner's background, leaving only the adapter's item
        // visible.
        country_code.getBackground().setColorFilter(0, PorterDuff.Mode.CLEAR);
        setCountryFlag(country_code);


        textViewAdd.setText(getString(R.string.add_up_to) + " " + (5 - viewList.size()) + " " + getString(R.string.morerecipient));
        textViewAdd.setText(getString(R.string.addAnotherRecipient));


        ImageView imageViewAddMore = (ImageView) addView.findViewById(R.id.imageViewAddMore);


        // The tag is this row's index: the first row gets "0" and the third gets "2". The click
        // reads it back into SELECTED_VIEW so the picked number lands in the right row.
        imageViewAddMore.setTag("" + (viewList.size() - 1));
        imageViewAddMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {


                    SELECTED_VIEW = Integer.parseInt(view.getTag().toString());

                    // Opens the contacts picker limited to phone entries. The choice comes back to
                    // onActivityResult with PICK_CONTACT.
                    Intent intent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(intent, PICK_CONTACT);


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        // Once the fifth row exists its add link is hidden, which caps the list at five
        // recipients.
        if (viewList.size() == 5) {
            textViewAdd.setVisibility(View.GONE);
        }

        // Tapping the link hides it in its own row and appends a new row, so only the newest row
        // shows a link.
        textViewAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setVisibility(View.GONE);
                addView();
            }
        });


        layoutHolder.addView(addView);
    }

    private void setFooter() {
        // Replaces {TITLE} in the text currently shown. A null merchant title is inserted as the
        // literal "NULL".
        String footer = textViewfooter.getText().toString();
        String merchant = CustomerConstant.SELECTED_GIFT_CARD.getTitle();
        if (merchant == null)
            merchant = "NULL";

        textViewfooter.setText(footer.replace("{TITLE}", merchant));

    }

    @OnClick({R.id.textViewCancel})
    public void onCancel() {
        finish();
        setInstance(null);
    }

    private String receipients;

    @OnClick({R.id.textViewPay})
    public void onPayClick() {

        receipients = "";
        boolean valid = true;
        // Rows are checked in order. An empty name or an empty contact stops at that row and
        // reports its number. A bad phone or email marks the form invalid, shows a toast and keeps
        // checking later rows.
        for (int i = 0; i < viewList.size(); i++) {
            editTextName = (EditTextBold) viewList.get(i).findViewById(R.id.editTextName);
            editTextPhone = (AutoResizeEditText) viewList.get(i).findViewById(R.id.editTextPhone);
            receipients += (i + 1) + ". " + editTextPhone.getText().toString() + "\n";
            if (viewList.size() == 1) {
                correctString = getString(R.string.iscorrect);
            } else {
                correctString = getString(R.string.arecorrect);
            }

            if (editTextName.getText().toString().trim().length() == 0) {
                valid = false;
                showToastMessage(getString(R.string.EnterNameofRecimpent) + " " + (i + 1));
                break;
            } else if (!(editTextPhone.getText().toString().trim().length() > 0)) {
                valid = false;
                showToastMessage(getString(R.string.EnterPhoneOrEmailOfRecipient) + " " + (i + 1));
                break;
            } else if (isNumber(editTextPhone.getText().toString())) {
                Spinner spinner = (Spinner) viewList.get(i).findViewById(R.id.spinnerCountryCode);
                if (!AppUtils.validatePhoneNumber(countryResponseList.get(spinner.getSelectedItemPosition()).getCountryCode(), editTextPhone.getText().toString())) {
                    valid = false;
                    showToastMessage(getString(R.string.phone) + " " + getString(R.string.forrecipient) + " " + (i + 1) + ".");
                }
            } else if (!isNumber(editTextPhone.getText().toString())) {
                if (!CustomerApp_Static.isValidEmail(editTextPhone.getText().toString().trim())) {
                    valid = false;
                    showToastMessage(getString(R.string.validation_valid_email) + " " + getString(R.string.forrecipient) + " " + (i + 1) + ".");
                }
            }


        }


        if (valid) {

            String msg = "";
            // The message is the prompt, a blank line, the numbered recipients, a newline, and the
            // singular or plural closing phrase.
            msg = getString(R.string.pleaseconfirm) + "\n\n" + receipients + "\n" + this.correctString;

            final AlertDialog.Builder builder = new AlertDialog.Builder(TransferFixAmountActivity.this);
            builder.setMessage(msg)
                    .setCancelable(true)
                    .setPositiveButton(R.string.Confirm, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Pay stays unclickable while the PIN screen is open. A failed PIN
                            // result or any toast makes it clickable again.
                            textViewPay.setClickable(false);
                            Intent confirmActivity = new Intent(TransferFixAmountActivity.this, ConfirmPinActivity.class);
                            confirmActivity.putExtra("needToShow", "false");
                            confirmActivity.putExtra("showFingerPrint", "true");

                            TransferFixAmountActivity.this.startActivityForResult(confirmActivity, 1);
                        }
                    }
                    ).setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            android.support.v7.app.AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Returns true if the text parses as a whole number (long); anything else is treated as an e-mail.
     **/
    public boolean isNumber(String yourText) {
        // A value outside the long range, such as "99999999999999999999", also throws, so it is
        // handled as email text.
        try {
            Long.parseLong(yourText);
        } catch (NumberFormatException e) {
            return false;
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the PIN screen. The transfer starts only on RESULT_OK with VALIDATED
        // true, and any other outcome re-enables pay.
        if (requestCode == 1) {

            if (resultCode == RESULT_OK && data.getBooleanExtra("VALIDATED", false)) {
                startTranfer();
            } else {
                textViewPay.setClickable(true);


            }
        } else if (requestCode == PICK_CONTACT) {

            if (resultCode == Activity.RESULT_OK) {
                Uri contactData = data.getData();
                // Queries only the number column of the picked contact and reads the first row of
                // the cursor.
                String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER};
                Cursor c = getContentResolver().query(contactData, projection,
                        null, null, null);
                c.moveToFirst();

                int column = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String number = c.getString(column);
                c.close();
                // Removes parentheses, whitespace and hyphens: "(555) 123-4567" becomes
                // "5551234567".
                number = number.replaceAll("[()\\s-]+", "");
                try {
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    // When parsing succeeds, only the national part is kept, so "+441234567890"
                    // becomes "1234567890". When it throws, the stripped number is used as it is.
                    Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(number, "");
                    phoneNumber.getCountryCode();
                    number = "" + phoneNumber.getNationalNumber();


                } catch (NumberParseException e) {
                    System.err.println("NumberParseException was thrown: " + e.toString());
                }
                // Writes into the row recorded by the contact button's tag.
                AutoResizeEditText editTextPhone = (AutoResizeEditText) viewList.get(SELECTED_VIEW).findViewById(R.id.editTextPhone);
                editTextPhone.setText(number);


            }
        }
    }

    /**
     * Builds one Recipient per row in on-screen order. Each gets the country code and name of its
     * spinner's selection. A non-numeric entry goes in as a trimmed email with an empty mobile,
     * and a numeric entry as the mobile with an empty email. The sender email, merchant title and
     * POINTS_TO_SEND complete the body before the presenter sends it.
     */
    private void startTranfer() {
        ReferalPointsResponseBody referalPointsResponseBody = new ReferalPointsResponseBody();
        referalPointsResponseBody.setSenderEmail(SharePreferenceApp.getString(getApplicationContext(), CustomerConstant.USER_EMAIL));
        List<Recipient> recipients = new ArrayList<>();

        for (int i = 0; i < viewList.size(); i++) {
            Recipient recipient = new Recipient();
            EditTextBold editTextName = (EditTextBold) viewList.get(i).findViewById(R.id.editTextName);
            AutoResizeEditText editTextPhone = (AutoResizeEditText) viewList.get(i).findViewById(R.id.editTextPhone);
            Spinner countryCode = (Spinner) viewList.get(i).findViewById(R.id.spinnerCountryCode);
            recipient.setRecipientCountryCode(countryResponseList.get(countryCode.getSelectedItemPosition()).getCountryCode());
            recipient.setRecipientCountryName(countryResponseList.get(countryCode.getSelectedItemPosition()).getCountryName());

            if (!isNumber(editTextPhone.getText().toString())) {
                recipient.setRecipientEmail(editTextPhone.getText().toString().trim());
                recipient.setRecipientMobile("");
            } else {
                recipient.setRecipientEmail("");
                recipient.setRecipientMobile(editTextPhone.getText().toString());
            }
            recipient.setRecipientName(editTextName.getText().toString());
            recipients.add(recipient);
        }
        referalPointsResponseBody.setRecipients(recipients);
        referalPointsResponseBody.setMerchant(CustomerConstant.SELECTED_GIFT_CARD.getTitle());
        referalPointsResponseBody.setReferalPoints(POINTS_TO_SEND);
        // Progress stays up until a view callback hides it: success or a toast.
        showProgressBar();
        presenter.requestReferFriend(referalPointsResponseBody);

    }

    @Override
    public void onBackPressed() {
        // The static instance is cleared before the default back handling finishes the activity.
        setInstance(null);
        super.onBackPressed();

    }
}
