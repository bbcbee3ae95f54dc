/*
 * Screen for sending a gift amount to one recipient, reached by phone number or email. onCreate
 * binds the views, builds a SendGiftPresenter and requests countries. A non-empty country list
 * fills the spinner and then asks the presenter for the user's cards, which fill the card list.
 * Tapping send validates the fields and asks the presenter to check card expiry; if the card has
 * not expired, a confirmation dialog leads to ConfirmPinActivity, and a validated result there
 * builds a SendGiftBody in onActivityResult for the presenter to send. A static instance reference
 * is set in onCreate and cleared on cancel, on back press and after a send completes.
 */
package com.mobile.ubrand.view.activity.sendgift;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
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
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.Constants;
import com.mobile.ubrand.app.helper.CustomerApp_Static;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.model.country.CountryResponse;
import com.mobile.ubrand.model.sendgift.Recipient;
import com.mobile.ubrand.model.sendgift.SendGiftBody;
import com.mobile.ubrand.model.sendgift.SendGiftResponse;
import com.mobile.ubrand.model.usercard.CardListResponse;
import com.mobile.ubrand.model.usercard.DeleteCardRespose;
import com.mobile.ubrand.presenter.sendgift.SendGiftPresenter;
import com.mobile.ubrand.view.activity.ConfirmActivity;
import com.mobile.ubrand.view.activity.confirmpin.ConfirmPinActivity;
import com.mobile.ubrand.view.adapter.CountryAdapter;
import com.mobile.ubrand.view.adapter.SelectCardAdapter;
import com.mobile.ubrand.view.custom.AutoResizeEditText;
import com.mobile.ubrand.view.custom.EditTextBold;
import com.mobile.ubrand.view.custom.TextViewBlack;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SendGiftActivity extends AppCompatActivity implements SendGiftView {
    /**
     * COUNTRY_CODE and COUNTRY_NAME start empty, take the first country in setCountryFlag and then
     * follow the spinner selection; phone validation and the outgoing recipient both read them.
     */
    String COUNTRY_CODE = "";
    String COUNTRY_NAME = "";
    /**
     * Replaced by the received list in setCountryFlag; selectCountry indexes it with the spinner
     * position, so it must stay the same list the spinner adapter was built from.
     */
    List<CountryResponse> countryResponseList = new ArrayList<>();
    private SelectCardAdapter adapter;
    /**
     * One Recipient object is reused for every send; the list is cleared before each send, so it
     * carries exactly that one entry, and afterSendCardV4Finished reads the same object back.
     */
    List<Recipient> recipients= new ArrayList<>();
    Recipient recipient = new Recipient();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.spinnerCountryCode)
    Spinner spinnerCountryCode;
    @BindView(R.id.textViewSendGift)
    TextViewBlack textViewSendGift;
    @BindView(R.id.editTextRecipientName)
    EditTextBold editTextRecipientName;
    @BindView(R.id.editTextPhoneOrEmail)
    AutoResizeEditText editTextPhoneOrEmail;
    @BindView(R.id.editTextAmount)
    EditTextBold editTextAmount;
    @BindView(R.id.imageViewLogo)
    RoundedImageView imageViewLogo;
    @BindView(R.id.imageView3)
    RoundedImageView imageView3;
    @BindView(R.id.editTextMessage)
    EditTextBold editTextMessage;
    /**
     * Set in onCreate and read through getInstance, for example as the context of the no-cards
     * alert; cleared through setInstance(null) when the screen is left.
     */
    private static SendGiftActivity instance;
    private Dialog progressDialog;
    SendGiftPresenter presenter;
    /**
     * Request code for the contact picker; PIN confirmation uses request code 1, so this value
     * must stay different for onActivityResult to route the two results apart.
     */
    static int PICK_CONTACT = 100;

    public static SendGiftActivity getInstance() {
        return instance;
    }

    public static void setInstance(SendGiftActivity instance) {
        SendGiftActivity.instance = instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_gift);
        instance = this;
        // Binding has to follow setContentView so the ids resolve, and it has to precede
        // loadUIComponents, which uses the bound views.
        ButterKnife.bind(instance);
        presenter=new SendGiftPresenter(this,this);
        loadUIComponents();
         // Starts the load chain: countries first, then cards from onCountryListReceived, with one
         // progress dialog covering both until onCreditCardsReceived hides it.
         requestCountryList();
    }
    @Override
    public void showToastMessage(String message) {
        // Every toast also hides progress and makes send clickable again, so each error path
        // restores the screen; with no dialog showing, hideProgressBar only has a null to check.
        hideProgressBar();
        textViewSendGift.setClickable(true);
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void showProgressBar() {
        // Any dialog still showing is dismissed before a new one is created, so only one progress
        // dialog is ever tracked; otherwise the old one would lose its reference and stay on
        // screen.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        progressDialog = CustomDialogs.startFullProgressScreenDialog(this);

    }

    @Override
    public void hideProgressBar() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                // The dialog's context is unwrapped to its base so that a dialog belonging to a
                // finishing or destroyed activity is not dismissed.
                Context baseContext = ((ContextWrapper) progressDialog.getContext()).getBaseContext();
                if (baseContext instanceof Activity) {
                    Activity activity = (Activity) baseContext;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        progressDialog.dismiss();
                    }
                } else {
                    progressDialog.dismiss();
                }
            }
            // The reference is dropped even when dismiss was skipped, so the next showProgressBar
            // starts fresh.
            progressDialog = null;
        }
    }
    @Override
    public void requestCountryList() {
        showProgressBar();
        presenter.requestCountryList("");
    }
    @Override
    public void loadUIComponents()
    {
        // A zero color with CLEAR mode blanks the spinner's background drawing.
        spinnerCountryCode.getBackground().setColorFilter(0, PorterDuff.Mode.CLEAR);
        Typeface type =Typeface.createFromAsset(getAssets(),"fonts/Lato-Bold.ttf");
        editTextPhoneOrEmail.setTypeface(type);
        // The send label changes color only when Constants.EVH or Constants.EVI equals this fixed
        // string.
        if("carcraft_customer".equals(Constants.EVH) || "carcraft_customer".equals(Constants.EVI))
        {
            textViewSendGift.setTextColor(getResources().getColor(R.color.googleBlue));
        }
        if(CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getLogo() !=null) {
            // The logo is held as a base64 data URL; the PNG prefix is stripped before decoding,
            // and bytes that BitmapFactory cannot decode give a null bitmap, which leaves the view
            // empty.
            byte[] imageAsBytes = Base64.decode(CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getLogo().replace("data:image/png;base64,", ""), Base64.DEFAULT);
            Bitmap bm = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            imageViewLogo.setImageBitmap(bm);

        }

        if(CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getCoverImage() !=null) {
            byte[] imageAsBytes = Base64.decode(CustomerConstant.SELECTED_GIFT_CARD_IMAGES.getCoverImage().replace("data:image/png;base64,", ""), Base64.DEFAULT);
            Bitmap bm = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            imageView3.setImageBitmap(bm);
        }
    }
    @Override
    public void onCountryListReceived(List<CountryResponse> countryResponse) {
        // A null or empty list shows a toast and disables send; cards are only requested after a
        // non-empty list arrives, so without countries no cards load.
        if(countryResponse!=null){
            if(countryResponse.size()>0) {
                setCountryFlag(countryResponse);
                presenter.loadAllCards();
            }else {
                showToastMessage(getString(R.string.unabletoloadcountries));
                textViewSendGift.setEnabled(false);
            }
        }else{
            showToastMessage(getString(R.string.unabletoloadcountries));
            textViewSendGift.setEnabled(false);
        }
    }
    @Override
    public void bindAdapterForCards(List<CardListResponse> cardListResponse)
    {
        // One blank CardListResponse is appended after the real cards, so the adapter always
        // receives at least one item; the caller's list itself is modified.
        cardListResponse.add(new CardListResponse());
       // The adapter is kept in a field so refreshAfterDelete can reach its loadCardDialog.
       adapter = new SelectCardAdapter( this, cardListResponse, "");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void onCreditCardsReceived(List<CardListResponse> cardListResponse)
    {
        hideProgressBar();
        // A null card list shows only the blank row plus a non-cancelable alert whose OK button
        // just closes it.
        if(cardListResponse!=null){
            bindAdapterForCards(cardListResponse);
        }else{
            bindAdapterForCards(new ArrayList<CardListResponse>());
            AlertDialog.Builder builder = new AlertDialog.Builder(getInstance());
            builder.setMessage(R.string.merchantnotenabledthisfeatureyet).setCancelable(false).setPositiveButton(R.string.Ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }
    @Override
    public void afterSendCardFinished(SendGiftResponse sendGiftResponse){
        // Both completion callbacks open ConfirmActivity and then finish this screen and clear the
        // static instance.
        Intent intent = new Intent(this, ConfirmActivity.class);
        intent.putExtra("message", getString(R.string.your_transaction_was_successful));
        intent.putExtra("needToShow", "false");
        startActivity(intent);
        finish();
        setInstance(null);
    }

    @Override
    public void afterSendCardV4Finished(SendGiftResponse sendGiftResponse) {
        Intent intent = new Intent(this, ConfirmActivity.class);
        intent.putExtra("message", getString(R.string.your_transaction_was_successful));
        intent.putExtra("needToShow", "false");
        // The SMS receiver is plain concatenation: country code "1" and mobile "5551234567" give
        // "15551234567"; for an email recipient the mobile is "", so only the country code is
        // passed.
        intent.putExtra("smsMessage", sendGiftResponse.getMessage());
        intent.putExtra("smsReceiver", recipient.getRecipientCountryCode()
                + recipient.getRecipientMobile());
        startActivity(intent);
        finish();
        setInstance(null);
    }

    @Override
    public void onExpiryCCResponse(boolean isExpired){
        if(isExpired) {
            AppUtils.showAlert(this, getString(R.string.expiryCCMessage));
        }else {
            String message=getString(R.string.pleaseconfirm) + " "
                            + getString(R.string.sign_dollar) +
                            editTextAmount.getText().toString()
                            + " "
                            + getString(R.string.beingsendto)
                            + " "
                            + editTextPhoneOrEmail.getText().toString()
                            + " "
                            + getString(R.string.iscorrect);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message)
                    .setCancelable(true)
                    .setPositiveButton(R.string.Confirm, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            textViewSendGift.setClickable(false);
                            Intent intent = new Intent(SendGiftActivity.this, ConfirmPinActivity.class);
                            intent.putExtra("needToShow", "false");
                            intent.putExtra("showFingerPrint", "true");
                            // Request code 1 routes the PIN result into the sending branch of
                            // onActivityResult.
                            startActivityForResult(intent, 1);
                            textViewSendGift.setClickable(true);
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
    private void setCountryFlag(List<CountryResponse>countryResponse) {
        this.countryResponseList = countryResponse;
        // The first country is the default; the spinner is then disabled, so the selection
        // normally stays there.
        COUNTRY_CODE = countryResponseList.get(0).getCountryCode();
        COUNTRY_NAME = countryResponseList.get(0).getCountryName();
        // The list is stored before the adapter is set, so positions passed to selectCountry index
        // the same items the spinner shows.
        CountryAdapter countryAdapter = new CountryAdapter(instance,countryResponseList);
        spinnerCountryCode.setAdapter(countryAdapter);
        spinnerCountryCode.setEnabled(false);
        spinnerCountryCode.setClickable(false);
    }
    @OnItemSelected(R.id.spinnerCountryCode)
    public void selectCountry(int position) {
        Log.d(SendGiftActivity.this.getClass().getName(), "Selected Position " + position);
        // Runs for the spinner's initial selection as well, which for position 0 gives the same
        // values setCountryFlag already set.
        COUNTRY_CODE = countryResponseList.get(position).getCountryCode();
        COUNTRY_NAME = countryResponseList.get(position).getCountryName();
    }
    @OnClick(R.id.textViewCancel)
    public void onCancel() {
        AppUtils.hideKeyboard(this);
        finish();
        setInstance(null);
    }
    @OnClick(R.id.imageViewAddMore)
    public void selectContact(){

        // Opens the picker for phone-number contacts; the chosen number is handled in the
        // PICK_CONTACT branch of onActivityResult. Any exception, for example when no app handles
        // the pick, is printed and otherwise ignored.
        try {
            Intent contactPickerIntent =
                    new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
            contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(contactPickerIntent, PICK_CONTACT);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public boolean isNumber(String in) {
        try {
            Long.parseLong(in);
        } catch(NumberFormatException ex) {
            return false;
        }
        return true;
    }
    @OnClick(R.id.textViewSendGift)
    public void sendGiftClick() {

        // The checks run in order and the first failure wins, each reported through a toast, which
        // also re-enables the send button.
        if(editTextRecipientName.getText().toString().trim().length() == 0) {
            showToastMessage(getString(R.string.pleaseenterrecientName));
        } else if(editTextPhoneOrEmail.getText().toString().trim().length() == 0) {
            showToastMessage(getString(R.string.pleaseenterreipentemailorphone));
        } else if(editTextAmount.getText().toString().trim().length() == 0) {
            showToastMessage(getString(R.string.pleaseenteramount));
        } else if(!isAmountPositive(editTextAmount.getText().toString())) {
            showToastMessage(getString(R.string.amountmustbegraterthen0));
        }else if(CustomerConstant.SELECTED_CARD_ID.equalsIgnoreCase("")) {
            showToastMessage(getString(R.string.pleaseselectatleastOneCard));
        } else {
            boolean isValid=true;
            // Input that parses as a number is checked as a phone number for the current
            // COUNTRY_CODE; any other input must pass CustomerApp_Static.isValidEmail on its
            // trimmed text.
            if(isNumber(editTextPhoneOrEmail.getText().toString())) {
               if(!AppUtils.validatePhoneNumber(COUNTRY_CODE, editTextPhoneOrEmail.getText().toString())) {
                   isValid=false;
                   showToastMessage(getString(R.string.phone));
               }
            } else if(!isNumber(editTextPhoneOrEmail.getText().toString())) {
                if (!CustomerApp_Static.isValidEmail(editTextPhoneOrEmail.getText().toString().trim())) {
                    isValid=false;
                    showToastMessage(getString(R.string.validation_valid_email));
                }
            }
            if(isValid){
                // Passing validation does not send yet; sending continues only after the presenter
                // answers through onExpiryCCResponse.
                presenter.checkCCExpiry();
            }
        }
    }
    /**
     * Uses Android's Patterns.EMAIL_ADDRESS; onActivityResult relies on it to choose between email
     * and mobile, a different check from the isValidEmail used in sendGiftClick.
     */
    boolean isEmailValid(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
    private boolean isAmountPositive(String text) {
        // The amount must parse, through CustomerApp_Static.parseAmount, to a value greater than
        // 0.
        return CustomerApp_Static.parseAmount(text) > 0;
    }
    /**
     * Reloads the cards behind a progress dialog; onCreditCardsReceived hides it and rebinds the
     * list.
     */
    public void refreshCards(){
        showProgressBar();
        presenter.loadAllCards();
    }
    public void refreshAfterDelete(DeleteCardRespose cardRespose){
        // Closes the adapter's card dialog, when it has one, before reloading the cards.
        if(adapter.loadCardDialog != null)
            adapter.loadCardDialog.dismiss();
        showProgressBar();
        presenter.loadAllCards();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the PIN screen with VALIDATED set to true sends the gift; every
        // other result leaves the form as it is.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                boolean isValidated = data.getBooleanExtra("VALIDATED", false);
                if (isValidated) {
                    SendGiftBody sendGiftBody = new SendGiftBody();
                    // The amount sent is Double.parseDouble of the field text as typed.
                    sendGiftBody.setSendAmount(Double.parseDouble(editTextAmount.getText().toString()));
                    sendGiftBody.setPreferredCardId(CustomerConstant.SELECTED_CARD_ID);
                    sendGiftBody.setSenderEmail(SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL));

                    recipient.setRecipientCountryCode(COUNTRY_CODE);
                    recipient.setRecipientCountryName(COUNTRY_NAME);
                    recipient.setRecipientName(editTextRecipientName.getText().toString());
                    // Cleared so the request carries only this recipient.
                    recipients.clear();
                    // Trimmed text matching the email pattern becomes the email, with the mobile
                    // set to ""; anything else becomes the mobile, untrimmed, with the email set
                    // to "".
                    if(isEmailValid(editTextPhoneOrEmail.getText().toString().trim())){
                        recipient.setRecipientEmail(editTextPhoneOrEmail.getText().toString().trim());
                        recipient.setRecipientMobile("");
                        recipients.add(recipient);
                    }else{
                        recipient.setRecipientEmail("");
                        recipient.setRecipientMobile(editTextPhoneOrEmail.getText().toString());
                        recipients.add(recipient);
                    }
                    sendGiftBody.setMessage(editTextMessage.getText().toString());
                    sendGiftBody.setRecipients(recipients);
                    showProgressBar();
                    presenter.requestSendGift(sendGiftBody);
                }
            }
        }else if(requestCode == PICK_CONTACT){

            if( resultCode == RESULT_OK) {
                 Uri contactData = data.getData();
                    String[] numbers = {ContactsContract.CommonDataKinds.Phone.NUMBER};
                    // Reads the phone-number column from the first row of the picked contact.
                    Cursor cur = getContentResolver().query(contactData, numbers,
                            null, null, null);
                    cur.moveToFirst();
                    String number = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    cur.close();

                    // Strips parentheses, whitespace and hyphens: "+1 (555) 123-4567" becomes
                    // "+15551234567".
                    String noSpaceStr = number.replaceAll("[()\\s-]+", "");

                                try {
                                    // phone must begin with '+'
                                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                                    // With no default region, on success only the national number
                                    // is kept: "+15551234567" becomes "5551234567". On a
                                    // NumberParseException, for example "5551234567" without '+',
                                    // the stripped text is kept and the error is printed.
                                    Phonenumber.PhoneNumber numberProto = phoneUtil.parse(noSpaceStr, "");
                                    numberProto.getCountryCode();
                                    noSpaceStr=numberProto.getNationalNumber()+"";
                                } catch (NumberParseException e) {
                                    System.err.println("NumberParseException was thrown: " + e.toString());
                                }
                    editTextPhoneOrEmail.setText(noSpaceStr);
            }
        }
    }
     @Override
     public void onBackPressed() {
        // Clears the static instance before the default back handling finishes the activity.
        setInstance(null);
        super.onBackPressed();
    }

    public void composeSmsMessage(String body, String smsReceiver) {
        // Opens an SMS composer addressed to smsReceiver with the body prefilled; the
        // resolveActivity check means nothing starts when no app can handle it, so no exception is
        // raised.
        Intent intent = new Intent(Intent.ACTION_SENDTO);

        intent.setData(Uri.parse("smsto:" + smsReceiver));
        intent.putExtra("sms_body", body);

        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
