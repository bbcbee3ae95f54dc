/*
 * Collects a card's holder name, number, expiry and CVV, either typed, scanned with card.io or
 * prefilled from SelectCardAdapter.SELECTED_CARD when updating, and hands them to
 * AddCardPresenter. The presenter answers through the AddCardView methods. onCreate asks it for a
 * Stripe key. For a new card, stripeCardDetails forwards to getStripeToken and
 * afterStripeTokenReceived forwards to submitCard. An update sends an UpdateCardBody and ends in
 * onCreditCardUpdated. The static activity reference lets other screens reach this one and is
 * cleared on every exit path in this class. progressDialog is shared by the show and hide methods.
 */
package com.mobile.ubrand.view.activity.addcard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.mobile.ubrand.R;
import com.mobile.ubrand.model.checkcard.CreditCard;
import com.mobile.ubrand.model.usercard.UpdateCardBody;
import com.mobile.ubrand.presenter.addcard.AddCardPresenter;
import com.mobile.ubrand.view.activity.MonerisActivity;
import com.mobile.ubrand.view.activity.autoreload.ReloadActivity;
import com.mobile.ubrand.view.activity.loadcard.LoadCardActivity;
import com.mobile.ubrand.view.activity.sendgift.SendGiftActivity;
import com.mobile.ubrand.view.adapter.SelectCardAdapter;
import com.mobile.ubrand.view.custom.ButtonBlack;
import com.mobile.ubrand.view.custom.EditTextBold;
import com.mobile.ubrand.view.custom.TextViewBlack;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.utils.AppUtils;
import com.mobile.ubrand.view.utils.FourDigitCardFormatWatcher;
import com.mobile.ubrand.view.utils.MonthYearPicker;
import com.stripe.android.model.Card;

import io.card.payment.CardIOActivity;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

/**
 * The add/update card screen. SELECTED_MONTH is zero-based (from the picker, a scan or the card
 * being updated) and is sent plus one: picking March stores 2 and sends 3.
 */
public class AddCardActivity extends AppCompatActivity implements AddCardView {

    /**
     * Matched in onActivityResult to recognise results coming back from the card.io scan.
     */
    private static int MY_SCAN_REQUEST_CODE = 100;
    @BindView(R.id.editTextRecipientName)
    EditTextBold editTextRecipientNane;
    @BindView(R.id.editTextCardNumber)
    EditTextBold editTextCardNumber;
    @BindView(R.id.textViewValidDate)
    TextViewBold textViewValidDate;
    @BindView(R.id.edittextCvv)
    EditTextBold edittextCvv;
    @BindView(R.id.textViewAdd)
    TextViewBlack textViewAdd;
    @BindView(R.id.buttonScanCard)
    ButtonBlack buttonScanCard;
    @BindView(R.id.imageViewCard)
    RoundedImageView imageViewCard;
    ArrayList<String> listOfPattern = new ArrayList<>();
    AddCardPresenter presenter;
    MonthYearPicker monthYearPicker;
    private Dialog progressDialog;
    private int SELECTED_MONTH = 0;
    /**
     * Stored exactly as picked, scanned or loaded; 0 until one of those happens.
     */
    private int SELECTED_YEAR = 0;
    /**
     * Filled by setCreditCardDetails for cards whose payment type is not MONERIS and handed back
     * by getCreditCardDetails; null before that.
     */
    private CreditCard creditCardBody;
    /**
     * Decided once in loadUIComponents; addCardClick uses it to choose between the Stripe add flow
     * and the update request.
     */
    private boolean UPDATING;
    /**
     * Set in onCreate and reset to null before or right after each finish in this class, so
     * getInstance returns null once the screen is leaving.
     */
    static AddCardActivity activity;

    public static AddCardActivity getInstance() {
        return activity;
    }

    public static void setInstance(AddCardActivity act) {
        activity = act;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        activity = this;
        ButterKnife.bind(this);
        presenter = new AddCardPresenter(this, this);
        loadUIComponents();
        // The full-screen progress stays up until a presenter callback calls hideProgressBar or
        // showToastMessage.
        showProgressBar();
        presenter.requestStripeKey();
    }

    @Override
    public void loadUIComponents() {
        monthYearPicker = new MonthYearPicker(this);
        // Only registers the picker's confirm listener; the dialog itself opens when
        // textViewValidDate is clicked.
        showSelectedDate();
        if (SelectCardAdapter.SELECTED_CARD != null) {
            UPDATING = true;
            // Concatenating with "" turns any value into text; a null value would appear as the
            // text "null".
            edittextCvv.setText("" + SelectCardAdapter.SELECTED_CARD.getCardCVC());
            editTextRecipientNane.setText("" + SelectCardAdapter.SELECTED_CARD.getName());
            // Only the last four digits are known here, so the number and CVV fields are locked;
            // the update branch of addCardClick sends neither.
            editTextCardNumber.setText(getString(R.string.first3) + " " + SelectCardAdapter.SELECTED_CARD.getLast4());
            editTextCardNumber.setEnabled(false);
            edittextCvv.setEnabled(false);
            // A stored expiry month of 3 gives SELECTED_MONTH 2, and the label shows "3 / " plus
            // the year.
            SELECTED_MONTH = SelectCardAdapter.SELECTED_CARD.getCardExpMonth() - 1;
            SELECTED_YEAR = SelectCardAdapter.SELECTED_CARD.getCardExpYear();
            textViewValidDate.setText((SELECTED_MONTH + 1) + " / " + SELECTED_YEAR);
            textViewAdd.setText(getString(R.string.updateCard));
        } else {
            UPDATING = false;
        }
        // Registered after the prefill, so the watcher reacts only to later edits.
        editTextCardNumber.addTextChangedListener(new FourDigitCardFormatWatcher());
    }

    @Override
    public CreditCard getCreditCardDetails() {
        return creditCardBody;
    }

    @Override
    public void showToastMessage(String message) {
        // Hiding the progress first means any message reported by the presenter also ends the
        // spinner.
        hideProgressBar();
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        // The old dialog is dismissed before its reference is replaced; otherwise it would stay on
        // screen with nothing left to hide it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = CustomDialogs.startFullProgressScreenDialog(this);
    }

    @Override
    public void hideProgressBar() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                // The dialog's context wraps its owning activity. dismiss is skipped while that
                // activity is finishing or destroyed, but the reference is dropped either way, so
                // a later hide does nothing.
                Context context = ((ContextWrapper) progressDialog.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed())
                        progressDialog.dismiss();
                } else
                    progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    @Override
    public void showScanButton() {
        buttonScanCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideScanButton() {
        buttonScanCard.setVisibility(View.GONE);
    }

    @Override
    public void getCardNumber(String cardNumber) {
        // Forwards the number to the presenter, which returns the card artwork through
        // setCardImage.
        presenter.requestCardImage(cardNumber);
    }

    @Override
    public void setCardImage(ResponseBody mResponseBody) {
        try {
            // The body is read as a PNG data URI. The prefix is stripped, the rest is
            // Base64-decoded (flag 0 is DEFAULT) and turned into a bitmap. If the bytes are not an
            // image, BitmapFactory returns null and the image view is cleared.
            String str = mResponseBody.string().toString();
            if (str != null) {
                String base64 = str.replace("data:image/png;base64,", "");
                byte[] imageAsBytes = Base64.decode(base64, 0);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
                imageViewCard.setImageBitmap(bitmap);
            } else {
                imageViewCard.setBackgroundResource(0);
            }
        } catch (NullPointerException e) {

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreditCardUpdated() {
        hideProgressBar();
        showToastMessage(getString(R.string.cardUpdated));
        // Each other card-listing screen refreshes only if it is currently registered through its
        // getInstance.
        if (LoadCardActivity.getInstance() != null)
            LoadCardActivity.getInstance().refreshCards();
        if (SendGiftActivity.getInstance() != null)
            SendGiftActivity.getInstance().refreshCards();
        if (ReloadActivity.getInstance() != null)
            ReloadActivity.getInstance().refreshAfterDelete(null);
        finish();
        setInstance(null);
    }

    @Override
    public void onExpiryCreditCard() {
        hideProgressBar();
        AppUtils.showAlert(this, getString(R.string.expiryCCMessage));
    }

    @OnClick(R.id.textViewCancel)
    public void cancelActivity() {
        AppUtils.hideKeyboard(this);
        finish();
        setInstance(null);
    }

    @OnClick(R.id.textViewAdd)
    public void addCardClick() {
        AppUtils.hideKeyboard(this);
        // Checks run in field order and only the first failure is reported. For example, a blank
        // name and a blank CVV together show only the name message. Trimming makes a spaces-only
        // field count as empty.
        if (editTextRecipientNane.getText().toString().trim().length() == 0) {
            showToastMessage(getString(R.string.pleaseentername));
        } else if (editTextCardNumber.getText().toString().trim().length() == 0) {
            showToastMessage(getString(R.string.pleaseentercardnumber));
        } else if (textViewValidDate.getText().toString().trim().length() == 0) {
            showToastMessage(getString(R.string.pleaseentercardvalidtrruwdate));
        } else if (edittextCvv.getText().toString().trim().length() == 0) {
            showToastMessage(getString(R.string.pleaseentercvv));
        } else if (!UPDATING) {
            showProgressBar();
            // Spaces are stripped, so "1234 5678" is sent as "12345678". The progress is shown
            // before the call and hidden by whichever callback answers.
            presenter.addCardDetailsForStripe(editTextCardNumber.getText().toString().replace(" ", ""), SELECTED_MONTH + 1, SELECTED_YEAR, edittextCvv.getText().toString(), editTextRecipientNane.getText().toString());
        } else {
            UpdateCardBody updateCardBody = new UpdateCardBody();
            updateCardBody.setCardExpMonth(SELECTED_MONTH + 1);
            updateCardBody.setCardExpYear(SELECTED_YEAR);
            // Relies on SelectCardAdapter.SELECTED_CARD still pointing at the card that set
            // UPDATING in loadUIComponents.
            updateCardBody.setCardId(SelectCardAdapter.SELECTED_CARD.getCardId());
            updateCardBody.setName(editTextRecipientNane.getText().toString());
            showProgressBar();
            presenter.updateCard(updateCardBody);
        }
    }

    @OnClick(R.id.buttonScanCard)
    public void onbuttonScanCardClick() {
        Intent scanIntent = new Intent(AddCardActivity.this, CardIOActivity.class);
        // These extras make card.io require expiry, CVV and holder name, so a successful scan can
        // fill every field.
        scanIntent.putExtra("io.card.payment.hideLogo", true);
        scanIntent.putExtra("io.card.payment.requireExpiry", true);
        scanIntent.putExtra("io.card.payment.requireCVV", true);
        scanIntent.putExtra("io.card.payment.requireCardholderName", true);
        startActivityForResult(scanIntent, MY_SCAN_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the scanResult extra must be present; a scan returning no data
        // leaves the fields unchanged.
        if (requestCode == MY_SCAN_REQUEST_CODE && data != null &&
                data.hasExtra("io.card.payment.scanResult")) {
            io.card.payment.CreditCard card = data.getParcelableExtra("io.card.payment.scanResult");
            editTextCardNumber.setText(card.cardNumber);
            editTextRecipientNane.setText(card.cardholderName);
            // card.io reports months 1 to 12, so the month is shown as is and stored minus one.
            textViewValidDate.setText(card.expiryMonth + " / " + card.expiryYear);
            edittextCvv.setText(card.cvv);
            SELECTED_MONTH = card.expiryMonth - 1;
            SELECTED_YEAR = card.expiryYear;
        }

    }

    @OnClick(R.id.textViewValidDate)
    public void selectMonthAndYear() {
        monthYearPicker.show();
    }

    @Override
    public void setCreditCardDetails(CreditCard card) {
        hideProgressBar();
        // A MONERIS payment type hands the card to MonerisActivity in the "data" extra, together
        // with a bundled HTML page, and closes this screen. Any other type is kept for the Stripe
        // path through getCreditCardDetails.
        if (card.getPgType().equals("MONERIS"))
        {
            Intent intent=new Intent(AddCardActivity.this,MonerisActivity.class);
            intent.putExtra("data",card);
            intent.putExtra("TITLE",getString(R.string.Back)).putExtra("URL","file:///android_asset/moneris.html");
            startActivity(intent);
            finish();
            setInstance(null);
        }
       else {
            creditCardBody = card;
        }
    }

    public void showSelectedDate() {
        // The label adds one to the zero-based picker month: picking the twelfth entry gives month
        // 11 and shows "12 / " plus the year.
        monthYearPicker.build(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                SELECTED_MONTH = monthYearPicker.getSelectedMonth();
                SELECTED_YEAR = monthYearPicker.getSelectedYear();
                textViewValidDate.setText((monthYearPicker.getSelectedMonth() + 1) + " / " + monthYearPicker.getSelectedYear());
            }
        }, null);
    }

    @Override
    public void stripeCardDetails(Card card) {
        // A null card is ignored, so no token request is made.
        if (card != null)
            presenter.getStripeToken(card);
    }

    @Override
    public void afterStripeTokenReceived(CreditCard creditCardBody) {
        presenter.submitCard(creditCardBody);
    }

    @Override
    public void onCreditCardAdded() {
        hideProgressBar();
        showToastMessage(getString(R.string.cardAddedSucessfully));
        if (LoadCardActivity.getInstance() != null)
            LoadCardActivity.getInstance().refreshCards();
        if (SendGiftActivity.getInstance() != null)
            SendGiftActivity.getInstance().refreshCards();
        if (ReloadActivity.getInstance() != null)
            ReloadActivity.getInstance().refreshAfterDelete(null);
        finish();
        setInstance(null);
    }

    @Override
    public void onBackPressed() {
        // Clearing the instance before super means back navigation also unregisters this screen.
        setInstance(null);
        super.onBackPressed();
    }
}
