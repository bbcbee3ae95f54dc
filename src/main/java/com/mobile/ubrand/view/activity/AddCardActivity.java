/*
 * Screen for adding a payment card, or editing the name and expiry of an existing one, before it
 * is saved to the server for the selected gift card. On open it asks for the payment gateway type.
 * getResponse then either hands off to the Moneris screen or stores the gateway settings in
 * CustomerConstant.CREDIT_CARD_RESPONSE. When adding, submitCard tokenizes the card with Stripe
 * using that stored key, then sends the token through WebRequest. loadCardAddResponse handles the
 * save result and refreshes any open card lists. One progress dialog, addCardDialog, is opened
 * before each request and dismissed by the matching response handler. The static instance is how
 * other code reaches the live screen.
 */
package com.mobile.ubrand.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.checkcard.CreditCard;
import com.mobile.ubrand.model.usercard.CardPublishKeyResponse;
import com.mobile.ubrand.model.usercard.CreateCardResponse;
import com.mobile.ubrand.model.usercard.UpdateCardBody;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.loadcard.LoadCardActivity;
import com.mobile.ubrand.view.adapter.SelectCardAdapter;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.utils.AppUtils;
import com.mobile.ubrand.view.utils.ExceptionToast;
import com.mobile.ubrand.view.utils.FourDigitCardFormatWatcher;
import com.mobile.ubrand.view.utils.MonthYearPicker;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import io.card.payment.CardIOActivity;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

public class AddCardActivity extends AppCompatActivity {
    /**
     * Set in onCreate and never cleared, so getInstance returns the most recently created screen,
     * possibly after it has finished.
     */
    private static AddCardActivity instance;
    MonthYearPicker monthYearPicker;
    /**
     * SELECTED_MONTH is zero-based, matching the picker, and 1 is added wherever it is shown or
     * sent: a card expiring in month 7 is stored as 6.
     */
    int SELECTED_MONTH, SELECTED_YEAR;
    String publishableApiKey = "";
    /**
     * True when the screen opened with SelectCardAdapter.SELECTED_CARD set. It switches the submit
     * button to the update request and picks the success message.
     */
    boolean UPDATING = false;
    @BindView(R.id.editTextCardNumber)
    EditTextRegular editTextCardNumber;
    @BindView(R.id.editTextRecipientName)
    EditTextRegular editTextRecipientNane;
    @BindView(R.id.textViewAdd)
    TextViewRegular textViewAdd;
    @BindView(R.id.imageViewCard)
    RoundedImageView imageViewCard;
    @BindView(R.id.buttonScanCard)
    ButtonRegular buttonScanCard;
    /**
     * Filled by addAllCardTypes. changeCard relies on the position of each pattern, so the order
     * must not change.
     */
    ArrayList<String> listOfPattern = new ArrayList<>();
    /**
     * Shared by every request on this screen. Each new request replaces the reference, so a
     * handler dismisses only the dialog opened most recently.
     */
    private Dialog addCardDialog;
    private CreditCard creditCardBody;
    @BindView(R.id.edittextCvv)
    EditTextRegular edittextCvv;
    private String merchant_id;
    /**
     * Used only to recognise the card.io result in onActivityResult.
     */
    private static int MY_SCAN_REQUEST_CODE = 100;
    @BindView(R.id.textViewValidDate)
    TextViewRegular textViewValidDate;

    public static AddCardActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        // Views must be bound before anything below touches them, including the watcher and the
        // edit-mode prefill.
        ButterKnife.bind(this);
        instance = this;
        addAllCardTypes();
        // The watcher inserts spaces into the number, which submitCard and changeCard strip back
        // out.
        editTextCardNumber.addTextChangedListener(new FourDigitCardFormatWatcher());
        monthYearPicker = new MonthYearPicker(this);
        // Only registers the picker's confirm handler; the picker is shown later by
        // selectMonthAndYear.
        showSelectedDate();
        // Opens the progress dialog at once. It stays up until getResponse dismisses it.
        getPaymentType();
        // Edit mode. Only a masked number and the stored CVC are shown, and both fields are
        // locked, so only the name and expiry can be changed.
        if (SelectCardAdapter.SELECTED_CARD != null) {
            UPDATING = true;
            edittextCvv.setText("" + SelectCardAdapter.SELECTED_CARD.getCardCVC());
            editTextRecipientNane.setText("" + SelectCardAdapter.SELECTED_CARD.getName());
            editTextCardNumber.setText(getString(R.string.first3) + " " + SelectCardAdapter.SELECTED_CARD.getLast4());
            editTextCardNumber.setEnabled(false);
            edittextCvv.setEnabled(false);
            // The card's 1-based month is stored minus one. For example, 7 becomes 6, and the
            // label shows 6 + 1 = 7.
            SELECTED_MONTH = SelectCardAdapter.SELECTED_CARD.getCardExpMonth() - 1;
            SELECTED_YEAR = SelectCardAdapter.SELECTED_CARD.getCardExpYear();
            textViewValidDate.setText((SELECTED_MONTH + 1) + " / " + SELECTED_YEAR);
            textViewAdd.setText(getString(R.string.updateCard));
        } else {
            UPDATING = false;
        }

    }

    @OnClick(R.id.imageViewClose)
    public void cancelActivity() {
        AppUtils.hideKeyboard(this);
        finish();
    }

    /**
     * Unlike the other requests, this opens no progress dialog, yet loadCardPublishKey dismisses
     * addCardDialog, so one must already exist.
     */
    public void getPublishKey() {
        WebRequest webRequest = new WebRequest();
        webRequest.requestCardPublishKey(SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL),
                SharePreferenceApp.getString(this, CustomerConstant.USER_PASSWORD), Merchant.merchant_id, "" + CustomerConstant.SELECTED_GIFT_CARD.getId());
    }

    public void getPaymentType() {
        addCardDialog = CustomDialogs.startFullProgressScreenDialog(this);
        WebRequest webRequest = new WebRequest();
        // Needs SELECTED_GIFT_CARD set by the previous screen; its id is sent with every card
        // request here.
        webRequest.requestPaymentType(SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL),
                SharePreferenceApp.getString(this, CustomerConstant.USER_PASSWORD), Merchant.merchant_id, "" + CustomerConstant.SELECTED_GIFT_CARD.getId());
    }

    @OnClick(R.id.textViewAdd)
    public void addCardClick() {
        AppUtils.hideKeyboard(this);
        // Fields are checked in on-screen order, and only the first empty one is reported.
        // Whitespace-only input counts as empty.
        if (editTextRecipientNane.getText().toString().trim().length() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.pleaseentername), Toast.LENGTH_SHORT).show();
        }
        else if (editTextCardNumber.getText().toString().trim().length() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.pleaseentercardnumber), Toast.LENGTH_SHORT).show();
        } else if (textViewValidDate.getText().toString().trim().length() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.pleaseentercardvalidtrruwdate), Toast.LENGTH_SHORT).show();
        } else if (edittextCvv.getText().toString().trim().length() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.pleaseentercvv), Toast.LENGTH_SHORT).show();
        } else {
            if (!UPDATING) {
                // A new card must go through Stripe tokenization first; the raw number is never
                // sent to the server here.
                submitCard();
            } else {
                // Updates send only the expiry, name and existing card id. Card number and CVC are
                // not resent, which is why those fields are locked in edit mode.
                UpdateCardBody updateCardBody = new UpdateCardBody();
                updateCardBody.setCardExpMonth(SELECTED_MONTH + 1);
                updateCardBody.setCardExpYear(SELECTED_YEAR);
                updateCardBody.setCardId(SelectCardAdapter.SELECTED_CARD.getCardId());
                updateCardBody.setName(editTextRecipientNane.getText().toString());
                addCardDialog = CustomDialogs.startFullProgressScreenDialog(this);
                WebRequest webRequest = new WebRequest();
                webRequest.requestUpdateCard(SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL),
                        SharePreferenceApp.getString(this, CustomerConstant.USER_PASSWORD), Merchant.merchant_id, updateCardBody, "" + CustomerConstant.SELECTED_GIFT_CARD.getId());

            }
        }
    }

    public void showSelectedDate() {
        monthYearPicker.build(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both values are copied on confirm, so dismissing the picker leaves the earlier
                // choice in place.
                SELECTED_MONTH = monthYearPicker.getSelectedMonth();
                SELECTED_YEAR = monthYearPicker.getSelectedYear();
                textViewValidDate.setText((monthYearPicker.getSelectedMonth() + 1) + " / " + monthYearPicker.getSelectedYear());
            }
        }, null);
    }

    @OnClick(R.id.textViewValidDate)
    public void selectMonthAndYear() {
        monthYearPicker.show();
    }

    /**
     * Precondition: getResponse has stored CREDIT_CARD_RESPONSE for a non-Moneris gateway; its API
     * key is the Stripe key used here.
     */
    public void submitCard() {

        addCardDialog = CustomDialogs.startFullProgressScreenDialog(this);
        String c_number = editTextCardNumber.getText().toString();

        // Removes the watcher's grouping spaces: "4242 4242" becomes "42424242".
        c_number=c_number.replace(" ","");

        Card card = new Card(c_number, (SELECTED_MONTH + 1), SELECTED_YEAR, edittextCvv.getText().toString());
        card.setName(editTextRecipientNane.getText().toString());
        Stripe stripe = new Stripe();
        stripe.createToken(card, CustomerConstant.CREDIT_CARD_RESPONSE.getApiKey(), new TokenCallback() {
            @Override
            public void onSuccess(Token token) {
                // Send token to the server
                creditCardBody = CustomerConstant.CREDIT_CARD_RESPONSE;
                creditCardBody.setTokenId(token.getId());
                WebRequest webRequest = new WebRequest();
                webRequest.requestAddCard(SharePreferenceApp.getString(AddCardActivity.this, CustomerConstant.USER_EMAIL),
                        SharePreferenceApp.getString(AddCardActivity.this, CustomerConstant.USER_PASSWORD), Merchant.merchant_id, creditCardBody, "" + CustomerConstant.SELECTED_GIFT_CARD.getId(), "");
            }

            @Override
            public void onError(Exception error) {
                Log.d("Stripe", String.valueOf(error.getLocalizedMessage()));
                addCardDialog.dismiss();
                // A Stripe error without a message falls back to the generic text, so the toast
                // never shows "null".
                if (error.getLocalizedMessage() == null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Handles both add and update replies. A parsed body with success 1 closes the screen after
     * refreshing lists; any other value shows a failure toast. With no body, the server's error
     * body is shown if present, otherwise a generic message.
     */
    public void loadCardAddResponse(CreateCardResponse createCardResponse, ResponseBody errorBody) {
        addCardDialog.dismiss();
        if (createCardResponse != null) {
            if (createCardResponse.getSuccess().intValue() == 1) {
                if (!UPDATING) {
                    Toast.makeText(getApplicationContext(), getString(R.string.cardAddedSucessfully), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.cardUpdated), Toast.LENGTH_SHORT).show();
                }
                // Runs before finish so that screens under this one already hold the new card when
                // they return to view.
                refreshCardList();
                finish();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.unabletoaddCard), Toast.LENGTH_SHORT).show();
            }

        } else if (errorBody != null) {
            ExceptionToast.showException(errorBody, this);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.unabletoupdateProfile), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each screen is notified only if its static instance exists, so screens that were never
     * opened are skipped.
     */
    private void refreshCardList() {
        if (com.mobile.ubrand.view.activity.loadcard.LoadCardActivity.getInstance() != null) {
            Log.d("current_position++++", "load gift card");
            com.mobile.ubrand.view.activity.loadcard.LoadCardActivity.getInstance().refreshCards();
        }
        if (LoadCardActivity.getInstance() != null) {
            Log.d("current_position++++", "load gift card");
            LoadCardActivity.getInstance().loadAllCards();
        }
        if (ReloadActivity.getInstance() != null) {
            Log.d("current_position++++", "ReloadActivity gift card");
            ReloadActivity.getInstance().loadAllCards();
        }
        if (SendGiftActivity.getInstance() != null) {
            Log.d("current_position++++", "send gift card");
            SendGiftActivity.getInstance().loadAllCards();
        }
        if (com.mobile.ubrand.view.activity.sendgift.SendGiftActivity.getInstance() != null) {
            Log.d("current_position++++", "send gift card");
            com.mobile.ubrand.view.activity.sendgift.SendGiftActivity.getInstance().refreshCards();
        }
    }

    /**
     * A null reply closes the screen, because no card can be added without the key.
     */
    public void loadCardPublishKey(CardPublishKeyResponse cardPublishKeyResponse) {
        addCardDialog.dismiss();
        if (cardPublishKeyResponse != null) {
            publishableApiKey = cardPublishKeyResponse.getStripePublishableApiKey();
            Log.d("publish_key", publishableApiKey);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.unbaletoaddcard), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Each pattern is a brand prefix plus a minimum digit count, so brands can be recognised while
     * the number is still being typed. For example, "^4[0-9]{6,}$" needs a 4 followed by at least
     * six digits, so "4111111" (7 digits) matches but "411" does not.
     */
    public void addAllCardTypes() {
        listOfPattern.add("^4[0-9]{6,}$");
        listOfPattern.add("^5[1-5][0-9]{5,}$");
        listOfPattern.add("^3[47][0-9]{5,}$");
        listOfPattern.add("^3(?:0[0-5]|[68][0-9])[0-9]{4,}$");
        listOfPattern.add("^6(?:011|5[0-9]{2})[0-9]{3,}$");
        listOfPattern.add("^(?:2131|1800|35[0-9]{3})[0-9]{3,}$");
    }


    /**
     * The body holds the card image as a data URI. Its PNG prefix is removed before Base64
     * decoding. A null body is caught and ignored, leaving the old image.
     */
    public void showCardImage(ResponseBody errorBody) {
        try {
            String actorDataString = errorBody.string().toString();
            if (actorDataString != null) {
                byte[] decodedString = Base64.decode(actorDataString.replace("data:image/png;base64,", ""), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                imageViewCard.setImageBitmap(decodedByte);
            }
        } catch (NullPointerException e) {
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first matching pattern counts, because of the break. Positions 3 and 5 leave
     * cardType empty, and so does no match at all. The image request is sent anyway, with an empty
     * type. For example, "5500 0000" becomes "55000000", matches position 1 and requests
     * "MasterCard".
     */
    public void changeCard(String text) {
        String number = text.toString().replace(" ", "");
        String cardType = "";
        for (int i = 0; i < listOfPattern.size(); i++) {
            if (number.matches(listOfPattern.get(i))) {
                if (i == 0) {
                    cardType = "Visa";
                } else if (i == 1) {
                    cardType = "MasterCard";
                } else if (i == 2) {
                    cardType = "AmericanExpress";
                } else if (i == 3) {

                } else if (i == 4) {
                    cardType = "Discover";
                } else if (i == 5) {
                    imageViewCard.setBackgroundResource(0);
                }
                break;
            }

        }
        WebRequest webRequest = new WebRequest();
        webRequest.requestCardImage(SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL),
                SharePreferenceApp.getString(this, CustomerConstant.USER_PASSWORD), cardType);
    }

    @OnClick(R.id.buttonScanCard)
    public void onbuttonScanCardClick() {
        // card.io must return expiry, CVV and holder name; the result comes back in
        // onActivityResult.
        Intent scanIntent = new Intent(this, CardIOActivity.class);
        scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CARDHOLDER_NAME, true);
        startActivityForResult(scanIntent, MY_SCAN_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the scan gives no EXTRA_SCAN_RESULT, so the form is left unchanged.
        if (requestCode == MY_SCAN_REQUEST_CODE && data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
            io.card.payment.CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
            editTextCardNumber.setText(scanResult.cardNumber);
            editTextRecipientNane.setText(scanResult.cardholderName);
            textViewValidDate.setText(scanResult.expiryMonth+" / "+scanResult.expiryYear);
            edittextCvv.setText(scanResult.cvv);
            // card.io gives a 1-based month, so one is subtracted to match the picker's zero-based
            // value.
            SELECTED_MONTH =scanResult.expiryMonth-1;
            SELECTED_YEAR =scanResult.expiryYear;
        }
    }

    public void getResponse(CreditCard creditCard) {
        Log.d("abc>>>>>","reached before");
        // Closes the dialog that getPaymentType opened in onCreate.
        addCardDialog.dismiss();
        Log.d("abc>>>>>","reached after");
        if (creditCard != null) {
            // The Moneris gateway collects the card in its own screen. The details are passed on,
            // and this screen is closed.
            if(creditCard.getPgType().equals("MONERIS")){
                Intent intent = new Intent(this, MonerisActivity.class);
                intent.putExtra("data",creditCard);
                intent.putExtra("TITLE", getString(R.string.Back)).putExtra("URL", "file:///android_asset/moneris.html");
                startActivity(intent);
                finish();
            }else{
                Log.d("abc>>>>>","insideee");
               // Stored for submitCard, which uses it both as the Stripe key source and as the
               // body of the add-card request.
               CustomerConstant.CREDIT_CARD_RESPONSE =creditCard;
            }
            }
    }

    public void hideScanButton(){
        buttonScanCard.setVisibility(View.GONE);
    }
    public void showScanButton(){
        buttonScanCard.setVisibility(View.VISIBLE);
    }
}
