/*
 * Lets the user send a gift amount to a recipient by phone or email, paid from a chosen card.
 * onCreate opens a progress screen and requests the country list; loadCountryList fills the
 * country spinner and only then calls loadAllCards, whose result loadAllCardsResponce shows in the
 * card list. sendGiftClick validates the form, asks for confirmation and opens ConfirmPinActivity;
 * onActivityResult calls startSendingGift only when the PIN screen reports VALIDATED, and
 * loadTrasferResponse handles the reply. State is shared through the static instance field and
 * through CustomerConstant statics such as SELECTED_CARD_ID, SELECTED_GIFT_CARD and
 * SELECTED_GIFT_CARD_IMAGES. The result methods are public so results can be handed back to this
 * screen.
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
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.Gson;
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
import com.mobile.ubrand.model.sendgift.Recipient;
import com.mobile.ubrand.model.sendgift.SendGiftBody;
import com.mobile.ubrand.model.sendgift.SendGiftResponse;
import com.mobile.ubrand.model.usercard.CardListResponse;
import com.mobile.ubrand.model.usercard.DeleteCardRespose;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.adapter.CountryAdapter;
import com.mobile.ubrand.view.adapter.SelectCardAdapter;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.utils.AppUtils;
import com.mobile.ubrand.view.utils.ExceptionToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class SendGiftActivity extends Activity {

    @BindView(R.id.textViewSendGift)
    TextViewRegular textViewSendGift;
    @BindView(R.id.editTextRecipientName)
    EditTextRegular editTextRecipientName;

    @BindView(R.id.editTextMessage)
    EditTextRegular editTextMessage;
    @BindView(R.id.editTextAmount)
    EditTextRegular editTextAmount;
    @BindView(R.id.editTextPhoneOrEmail)
    EditTextRegular editTextPhoneOrEmail;

    @BindView(R.id.spinnerCountryCode)
    Spinner spinnerCountryCode;


    @BindView(R.id.imageViewLogo)
    RoundedImageView imageViewLogo;

    @BindView(R.id.imageView3)
    RoundedImageView imageView3;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * One progress dialog reference serves every request: each start overwrites it, and the result
     * methods dismiss whichever dialog was started last.
     */
    private Dialog loadCardDialog;
    List<String> cardNumbers = new ArrayList<>();
    /**
     * Request code for the contact picker; it must differ from the code 1 used for the PIN
     * confirmation in onActivityResult.
     */
    static int PICK_CONTACT = 100;
    /**
     * Static pointer to the live screen. It is set in onCreate and cleared in onDestroy, in
     * onCancel and after a successful send; loadAllCards does nothing while it is null.
     */
    private static SendGiftActivity instance;
    private SelectCardAdapter adapter;
    List<CountryResponse> countryResponseList = new ArrayList<>();

    private String merchant_id;
    /**
     * Start empty and are filled from the first country once the list arrives, then from each
     * spinner selection. They feed phone validation and the recipient sent to the server.
     */
    String COUNTRY_CODE = "";
    String COUNTRY_NAME = "";

    /**
     * Returns null before onCreate or after the screen has cleared it, so callers must check the
     * result.
     */
    public static SendGiftActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_gift);
        // instance is set before binding and before any request, so it is in place by the time a
        // result arrives.
        instance = SendGiftActivity.this;
        ButterKnife.bind(instance);
        // Cards are not requested here; loadCountryList requests them only after a non-empty
        // country list arrives.
        requestCountryList();
        setData();

    }

    @Override
    protected void onDestroy() {
        // The identity check stops a newer instance, created before this one is destroyed (for
        // example after a rotation), from being cleared.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    public void setData() {
        // The button text turns the fixed colour when either Constants.EVH or Constants.EVI equals
        // the literal checked here.
        if ("carcraft_customer".equals(Constants.EVH) || "carcraft_customer".equals(Constants.EVI)) {
            textViewSendGift.setTextColor(Color.parseColor("#69A3E7"));
        }
        if (CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getLogo() != null) {
            // The PNG data-URI prefix is stripped so that only base64 text is decoded.
            // decodeByteArray returns null for bytes that are not an image, and
            // setImageBitmap(null) then leaves the view empty.
            byte[] decodedString = Base64.decode(CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getLogo().replace("data:image/png;base64,", ""), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imageViewLogo.setImageBitmap(decodedByte);
        }

        if (CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getCoverImage() != null) {
            byte[] decodedString = Base64.decode(CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getCoverImage().replace("data:image/png;base64,", ""), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imageView3.setImageBitmap(decodedByte);
        }
    }

    private void requestCountryList() {
        // The progress screen stays up until loadCountryList dismisses it.
        loadCardDialog = CustomDialogs.startFullProgressScreenDialog(SendGiftActivity.this);
        WebRequest request = new WebRequest();
        request.requestCountries(SendGiftActivity.this.getClass().getName());
    }

    @OnClick(R.id.textViewCancel)
    public void onCancel() {
        // Clearing instance here makes a later loadAllCards call a no-op if a result still arrives
        // after the user leaves.
        instance = null;
        finish();
    }

    @OnClick(R.id.imageViewContact)
    public void selectContact() {
        try {
            // Restricting the type to phone entries makes the picker return a phone data row,
            // whose number onActivityResult reads under PICK_CONTACT.
            Intent intent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, PICK_CONTACT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void loadAllCards() {
        if (instance != null) {
            loadCardDialog = CustomDialogs.startFullProgressScreenDialog(SendGiftActivity.this);
            // The selection is reset to "" so that sendGiftClick refuses to send until a card is
            // chosen again from the freshly loaded list.
            CustomerConstant.SELECTED_CARD_ID = "";
            WebRequest request = new WebRequest();
            // Uses the stored email and password, the static Merchant.merchant_id rather than this
            // class's merchant_id field, and the gift card id turned into text by concatenation
            // with "".
            request.requestAllCardsByGiftCardId(
                    SharePreferenceApp.getString(SendGiftActivity.this, CustomerConstant.USER_EMAIL),
                    SharePreferenceApp.getString(SendGiftActivity.this, CustomerConstant.USER_PASSWORD), Merchant.merchant_id,
                    getClass().getName(), "" + CustomerConstant.SELECTED_GIFT_CARD.getId());
        }
    }

    private void setCountryFlag(List<CountryResponse> responseList) {
        countryResponseList = responseList;
        // Entry 0 becomes the default country; loadCountryList calls this only with a non-empty
        // list, so index 0 exists.
        COUNTRY_CODE = countryResponseList.get(0).getCountryCode();
        COUNTRY_NAME = countryResponseList.get(0).getCountryName();
        CountryAdapter adapter = new CountryAdapter(instance, responseList);
        spinnerCountryCode.setAdapter(adapter);
    }

    /**
     * The position indexes countryResponseList, which setCountryFlag fills with the same list it
     * gives the spinner adapter, so positions line up. A Spinner also reports its initial
     * selection once an adapter is set.
     */
    @OnItemSelected(R.id.spinnerCountryCode)
    public void selectCountry(int position) {
        Log.d(SendGiftActivity.this.getClass().getName(), "Selected Position " + position);
        COUNTRY_CODE = countryResponseList.get(position).getCountryCode();
        COUNTRY_NAME = countryResponseList.get(position).getCountryName();
    }

    @OnClick(R.id.textViewSendGift)
    public void sendGiftClick() {
        // Checks run in order and the first failure shows its toast and stops. A name of only
        // spaces trims to length 0 and fails first.
        if (editTextRecipientName.getText().toString().trim().length() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.pleaseenterrecientName), Toast.LENGTH_SHORT).show();

        } else if (editTextPhoneOrEmail.getText().toString().trim().length() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.pleaseenterreipentemailorphone), Toast.LENGTH_SHORT).show();

        } else if (editTextAmount.getText().toString().trim().length() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.pleaseenteramount), Toast.LENGTH_SHORT).show();

        } else if (CustomerApp_Static.parseAmount(editTextAmount.getText().toString()) <= 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.amountmustbegraterthen0), Toast.LENGTH_SHORT).show();

        } else if (CustomerConstant.SELECTED_CARD_ID.equalsIgnoreCase("")) {
            Toast.makeText(getApplicationContext(), getString(R.string.pleaseselectatleastOneCard), Toast.LENGTH_SHORT).show();

        } else {
            boolean isValidType = false;
            // isNumber picks the route. "5551234" parses as a long and is checked as a phone
            // against COUNTRY_CODE. "555-1234" does not parse, so it goes to the email check,
            // fails it and shows the email message.
            if (isNumber(editTextPhoneOrEmail.getText().toString())) {
                if (AppUtils.validatePhoneNumber(COUNTRY_CODE, editTextPhoneOrEmail.getText().toString())) {
                    isValidType = true;
                } else {
                    Toast.makeText(instance, R.string.phone, Toast.LENGTH_LONG).show();
                }
            } else if (!isNumber(editTextPhoneOrEmail.getText().toString()) && CustomerApp_Static.isValidEmail(editTextPhoneOrEmail.getText().toString().trim())) {
                isValidType = true;
            } else {
                Toast.makeText(instance, R.string.validation_valid_email, Toast.LENGTH_LONG).show();
            }

            // The confirmation dialog appears only when the contact passed one of the two checks;
            // otherwise a toast has already been shown.
            if (isValidType) {

                // Builds the prompt from the amount exactly as typed and the raw contact, e.g.
                // pleaseconfirm, a space, sign_dollar followed by "25", then beingsendto and the
                // contact, ending with iscorrect.
                final String message = getString(R.string.pleaseconfirm) + " " + getString(R.string.sign_dollar) + editTextAmount.getText().toString() +" "+
                getString(R.string.beingsendto) + " " + editTextPhoneOrEmail.getText().toString()+" "
                        +getString(R.string.iscorrect);

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(message)
                        .setCancelable(true)
                        .setPositiveButton(R.string.Confirm, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                // The send button stays unclickable while the PIN screen and the
                                // request are pending. onActivityResult restores it on cancel or
                                // failed validation, and loadTrasferResponse restores it when the
                                // reply arrives.
                                textViewSendGift.setClickable(false);
                                Intent intent = new Intent(SendGiftActivity.this, ConfirmPinActivity.class);
                                // Request code 1 matches the first branch of onActivityResult.
                                startActivityForResult(intent, 1);
                            }
                        }).setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        paramDialogInterface.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    /**
     * Long.parseLong accepts an optional leading sign and digits only. Spaces, decimals and values
     * beyond the long range (such as 20 digits) throw NumberFormatException and count as not a
     * number.
     */
    public boolean isNumber(String str) {
        try {
            Long.parseLong(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    private void startSendingGift() {
        SendGiftBody giftBody = new SendGiftBody();
        // The amount is read again from the text, now with parseDouble, rather than reusing the
        // value checked in sendGiftClick.
        giftBody.setSendAmount(Double.parseDouble(editTextAmount.getText().toString()));
        giftBody.setPreferredCardId(CustomerConstant.SELECTED_CARD_ID);
        giftBody.setSenderEmail(SharePreferenceApp.getString(SendGiftActivity.this, CustomerConstant.USER_EMAIL));

        List<Recipient> recipientList = new ArrayList<>();
        Recipient recipient = new Recipient();

        recipient.setRecipientCountryCode(
                COUNTRY_CODE);
        recipient.setRecipientCountryName(
                COUNTRY_NAME);
        recipient.setRecipientName(editTextRecipientName.getText().toString());
        // Patterns.EMAIL_ADDRESS, not the check used in sendGiftClick, decides which field is
        // filled. Exactly one of email and mobile is non-empty, and the list always holds a single
        // recipient.
        if (isEmailValid(editTextPhoneOrEmail.getText().toString().trim())) {
            recipient.setRecipientEmail(editTextPhoneOrEmail.getText().toString().trim());
            recipient.setRecipientMobile("");
            recipientList.add(recipient);
        } else {
            recipient.setRecipientEmail("");
            // The mobile is sent untrimmed and without a prefix; the country is carried separately
            // in the country code and name.
            recipient.setRecipientMobile(editTextPhoneOrEmail.getText().toString());
            recipientList.add(recipient);
        }
        giftBody.setMessage(editTextMessage.getText().toString());
        giftBody.setRecipients(recipientList);
        // This progress screen stays until loadTrasferResponse dismisses it.
        loadCardDialog = CustomDialogs.startFullProgressScreenDialog(SendGiftActivity.this);
        // The JSON is built only for the console print; the request receives the body object
        // itself.
        String json = new Gson().toJson(giftBody);
        System.out.println(">><<>><<  " + json);
        WebRequest request = new WebRequest();
        request.requestSendGift(
                SharePreferenceApp.getString(SendGiftActivity.this, CustomerConstant.USER_EMAIL),
                SharePreferenceApp.getString(SendGiftActivity.this, CustomerConstant.USER_PASSWORD),
                Merchant.merchant_id, giftBody, "" + CustomerConstant.SELECTED_GIFT_CARD.getId()
        );
    }

    boolean isEmailValid(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * On a null response an empty list is still bound, so the card list shows nothing rather than
     * stale cards.
     */
    public void loadAllCardsResponce(List<CardListResponse> response) {
        loadCardDialog.dismiss();
        if (response != null) {
            bindAdapterForCards(response);
        } else {
            bindAdapterForCards(new ArrayList<CardListResponse>());
            Toast.makeText(getApplicationContext(), getString(R.string.unbaletoloadcards), Toast.LENGTH_SHORT).show();
        }
    }

    private void bindAdapterForCards(List<CardListResponse> cardListResponses) {
        // A new adapter is made on every load; its "" argument is passed the same way each time.
        adapter = new SelectCardAdapter(this, cardListResponses, "");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    public void refreshAfterDelete(DeleteCardRespose response) {
        // On a delete, the progress dialog belongs to the adapter, not to loadCardDialog, so it is
        // dismissed there.
        if (adapter.loadCardDialog != null)
            adapter.loadCardDialog.dismiss();
        if (response != null) {
            if (response.getSuccess() == 1) {
                Toast.makeText(getApplicationContext(), getString(R.string.carddeleted), Toast.LENGTH_SHORT).show();
                // Reloading through loadAllCards also clears SELECTED_CARD_ID, in case the deleted
                // card was the selected one.
                loadAllCards();
            } else {
                Toast.makeText(getApplicationContext(), response.getStatusDescription(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.unabletodeletecard), Toast.LENGTH_SHORT).show();
        }
    }

    public void loadCountryList(List<CountryResponse> countryResponses) {
        // An empty or null list disables sending, since country code and name would stay empty;
        // cards are then never requested.
        loadCardDialog.dismiss();
        if (countryResponses != null) {
            if (countryResponses.size() > 0) {
                setCountryFlag(countryResponses);
                loadAllCards();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.unabletoloadcountries), Toast.LENGTH_SHORT).show();
                textViewSendGift.setEnabled(false);
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.unabletoloadcountries), Toast.LENGTH_SHORT).show();
            textViewSendGift.setEnabled(false);
        }
    }

    public void loadTrasferResponse(SendGiftResponse response, ResponseBody body) {
        loadCardDialog.dismiss();
        // The button is made clickable again before the reply is examined, so the user can retry
        // after any failure.
        textViewSendGift.setClickable(true);
        if (response != null) {
            if (response.getSuccess() == 1) {
                // On success, instance is cleared and ConfirmActivity is opened with a success
                // message and needToShow "false" before this screen finishes.
                instance = null;

                Intent intent = new Intent(SendGiftActivity.this, ConfirmActivity.class);
                intent.putExtra("message", getString(R.string.your_transaction_was_successful));
                intent.putExtra("needToShow", "false");
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(getApplicationContext(), response.getStatusDescription(), Toast.LENGTH_SHORT).show();
            }
        } else if (body != null) {
            // With no parsed response but an error body, ExceptionToast reports the body; the
            // generic toast is shown only when both are null.
            ExceptionToast.showException(body, SendGiftActivity.this);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.unabletosendgift), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Code 1 is the PIN screen; sending starts only with RESULT_OK and a true VALIDATED extra,
        // and every other outcome re-enables the button.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data.getBooleanExtra("VALIDATED", false)) {
                    startSendingGift();
                } else {
                    textViewSendGift.setClickable(true);
                }
            } else {
                textViewSendGift.setClickable(true);
            }
        } else if (requestCode == PICK_CONTACT && resultCode == RESULT_OK) {
            Uri contactData = data.getData();
            String phoneno = "";


            String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER};
            // Only the number column of the picked row is queried, and the first row is read.
            Cursor cursor = getContentResolver().query(contactData, projection, null, null, null);
            cursor.moveToFirst();
            int numberColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            phoneno = cursor.getString(numberColumnIndex);
            cursor.close();
            // Removes parentheses, whitespace and hyphens, e.g. "+1 (555) 123-4567" becomes
            // "+15551234567".
            phoneno = phoneno.replaceAll("[()\\s-]+", "");
            try {
                // phone must begin with '+'
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                // With an empty region, parse succeeds only for numbers beginning with '+';
                // otherwise NumberParseException is logged and the stripped text is kept. For
                // "+15551234567" the country code is 1 and the national number 5551234567 replaces
                // the text.
                Phonenumber.PhoneNumber numberProto = phoneUtil.parse(phoneno, "");
                int countryCode = numberProto.getCountryCode();
                long nationalNumber = numberProto.getNationalNumber();
                Log.i("code", "code " + countryCode);
                Log.i("code", "national number " + nationalNumber);
                phoneno = nationalNumber + "";
            } catch (NumberParseException e) {
                System.err.println("NumberParseException was thrown: " + e.toString());
            }
            // Only the number is filled in; the country spinner is not changed to match the parsed
            // country code.
            editTextPhoneOrEmail.setText(phoneno);
        }
    }
}
