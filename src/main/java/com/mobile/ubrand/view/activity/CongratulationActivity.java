/*
 * Shows a congratulation screen for the single received gift card held in
 * CustomerConstant.USER_GIFT_CARD_ONCE and asks the server to redeem that card at the same time.
 * onCreate binds the views and fills the logo and message through setData, which picks one of
 * three text builders by the card's send type. It then shows a full-screen progress dialog and
 * starts the redeem request with the stored email and password. updateRedemeCode handles the
 * outcome: it dismisses the dialog and reports failures by toast. The proceed button marks the PIN
 * as enabled and restarts the task at HomeActivity.
 */
package com.mobile.ubrand.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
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
import com.mobile.ubrand.model.register.RegisterResponse;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.custom.TextViewMedium;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.utils.ExceptionToast;

import okhttp3.ResponseBody;

public class CongratulationActivity extends AppCompatActivity {

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns the live screen, or null
     * when there is none.
     */
    private static CongratulationActivity instance;
    @BindView(R.id.textViewMessage)
    TextViewMedium textViewMessage;

    /**
     * Progress dialog shown while the redeem request is pending; updateRedemeCode dismisses it, so
     * it must exist before any result arrives.
     */
    private Dialog registerDialog;
    private String merchant_id;
    @BindView(R.id.imageViewLogo)
    RoundedImageView imageViewLogo;
    @BindView(R.id.textViewAmount)
    TextViewRegular textViewAmount;
    @BindView(R.id.textViewDollar)
    TextViewRegular textViewDollar;

    /**
     * Returns the activity that is between onCreate and onDestroy, or null.
     */
    public static CongratulationActivity getInstance() {
        return instance;
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points to this screen, so a newer screen created
        // before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congratulation);
        ButterKnife.bind(this);
        // The instance is registered after binding, so anything reaching it through getInstance
        // finds the views already set.
        instance = this;

        setData();

        // The dialog is created before the request starts, so updateRedemeCode always has one to
        // dismiss.
        registerDialog = CustomDialogs.startFullProgressScreenDialog(this);

        // The result is delivered back through updateRedemeCode
        WebRequest webRequest = new WebRequest();
        // Email and password come from shared preferences, the merchant id from Merchant's static
        // field, and the code from the card held in CustomerConstant.
        webRequest.requestRedeemGiftCode(SharePreferenceApp.getString(CongratulationActivity.this, CustomerConstant.USER_EMAIL),
                SharePreferenceApp.getString(CongratulationActivity.this, CustomerConstant.USER_PASSWORD),
                Merchant.merchant_id, CustomerConstant.USER_GIFT_CARD_ONCE.getGiftCode());

    }

    /**
     * Decodes the logo and then chooses the message text by send type, ignoring case: "Point" uses
     * setPointsText, "Coupon" uses setCouponText, and any other value, including null, uses
     * setDefaultText.
     */
    private void setData() {

        byte[] bytes;
        // With no logo this step is skipped, and the layout's own image stays.
        if (CustomerConstant.USER_GIFT_CARD_ONCE.getLogo() != null) {
            // A PNG data-URI prefix is stripped before Base64 decoding, and a logo without it is
            // decoded as is. If the bytes are not an image, decodeByteArray returns null and the
            // view is left without a bitmap.
            bytes = android.util.Base64.decode(CustomerConstant.USER_GIFT_CARD_ONCE.getLogo().replace("data:image/png;base64,", ""), android.util.Base64.DEFAULT);

            Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            imageViewLogo.setImageBitmap(bm);
        }


        // The null check comes first so that equalsIgnoreCase is never called on null.
        if (CustomerConstant.USER_GIFT_CARD_ONCE.getSendGiftCardType() != null) {
            if (CustomerConstant.USER_GIFT_CARD_ONCE.getSendGiftCardType().equalsIgnoreCase("Point")) {
                setPointsText();
            } else if (CustomerConstant.USER_GIFT_CARD_ONCE.getSendGiftCardType().equalsIgnoreCase("Coupon")) {
                setCouponText();
            } else {
                setDefaultText();
            }
        } else {
            setDefaultText();
        }

    }

    /**
     * Builds the message from six pieces that alternate between black static text and blue
     * (#68A6EE) values: intro, dollar amount, "from" text, sender, "for" text and merchant name.
     * It makes the dollar sign visible because the amount view shows a money value.
     */
    private void setDefaultText() {
        textViewDollar.setVisibility(View.VISIBLE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString str1 = new SpannableString(getString(R.string.youhaveagiftcardof) + " ");
        str1.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (getString(R.string.youhaveagiftcardof) + " ").length(), 0);
        builder.append(str1);


        // The amount is printed with two decimals after the dollar-sign string, so an amount of 25
        // gives "25.00". String.format uses the default locale, so the decimal separator can be a
        // comma.
        SpannableString str2 = new SpannableString(getString(R.string.sign_dollar) + String.format("%.2f", Double.valueOf(CustomerConstant.USER_GIFT_CARD_ONCE.getAmount())) + " ");
        str2.setSpan(new ForegroundColorSpan(Color.parseColor("#68A6EE")), 0, (getString(R.string.sign_dollar) + String.format("%.2f", Double.valueOf(CustomerConstant.USER_GIFT_CARD_ONCE.getAmount())) + " ").length(), 0);
        builder.append(str2);

        SpannableString str3 = new SpannableString(getString(R.string.digitalgiftcardfrom) + " ");
        str3.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (getString(R.string.digitalgiftcardfrom) + " ").length(), 0);
        builder.append(str3);

        SpannableString str4 = new SpannableString(CustomerConstant.USER_GIFT_CARD_ONCE.getSender() + " ");
        // The blue span covers only the sender's name, not the trailing space. The static pieces
        // include their space.
        str4.setSpan(new ForegroundColorSpan(Color.parseColor("#68A6EE")), 0, CustomerConstant.USER_GIFT_CARD_ONCE.getSender().length(), 0);
        builder.append(str4);

        SpannableString str5 = new SpannableString(getString(R.string.forr) + " ");
        str5.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (getString(R.string.forr) + " ").length(), 0);
        builder.append(str5);

        SpannableString str6 = new SpannableString(CustomerConstant.USER_GIFT_CARD_ONCE.getMerchantName() + " ");
        str6.setSpan(new ForegroundColorSpan(Color.parseColor("#68A6EE")), 0, CustomerConstant.USER_GIFT_CARD_ONCE.getMerchantName().length(), 0);
        builder.append(str6);

        textViewMessage.setText(builder);
        // The large amount view repeats the same two-decimal value without the sign.
        textViewAmount.setText(String.format("%.2f", Double.valueOf(CustomerConstant.USER_GIFT_CARD_ONCE.getAmount())));

    }

    /**
     * Uses the same pattern but has no amount piece: intro, sender, "for" text and merchant. The
     * dollar sign and amount are set to INVISIBLE rather than GONE, so they keep their space in
     * the layout.
     */
    private void setCouponText() {
        textViewDollar.setVisibility(View.INVISIBLE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString str1 = new SpannableString(getString(R.string.youhaveanecoupnfrom) + " ");
        str1.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (getString(R.string.youhaveanecoupnfrom) + " ").length(), 0);
        builder.append(str1);

        SpannableString str4 = new SpannableString(CustomerConstant.USER_GIFT_CARD_ONCE.getSender() + " ");
        str4.setSpan(new ForegroundColorSpan(Color.parseColor("#68A6EE")), 0, CustomerConstant.USER_GIFT_CARD_ONCE.getSender().length(), 0);
        builder.append(str4);

        SpannableString str5 = new SpannableString(getString(R.string.forr) + " ");
        str5.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (getString(R.string.forr) + " ").length(), 0);
        builder.append(str5);

        SpannableString str6 = new SpannableString(CustomerConstant.USER_GIFT_CARD_ONCE.getMerchantName() + " ");
        str6.setSpan(new ForegroundColorSpan(Color.parseColor("#68A6EE")), 0, CustomerConstant.USER_GIFT_CARD_ONCE.getMerchantName().length(), 0);
        builder.append(str6);

        textViewMessage.setText(builder);
        textViewAmount.setText(String.format("%.2f", Double.valueOf(CustomerConstant.USER_GIFT_CARD_ONCE.getAmount())));
        textViewAmount.setVisibility(View.INVISIBLE);


    }

    /**
     * Puts the point count where the default text puts the dollar amount. The dollar sign is
     * hidden, and the amount view shows the points.
     */
    private void setPointsText() {
        textViewDollar.setVisibility(View.INVISIBLE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString str1 = new SpannableString(getString(R.string.youhaveapoints) + " ");
        str1.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (getString(R.string.youhaveapoints) + " ").length(), 0);
        builder.append(str1);


        // The point value is concatenated as it is, with no decimal formatting.
        SpannableString str2 = new SpannableString(CustomerConstant.USER_GIFT_CARD_ONCE.getPoint() + " ");
        str2.setSpan(new ForegroundColorSpan(Color.parseColor("#68A6EE")), 0, (CustomerConstant.USER_GIFT_CARD_ONCE.getPoint() + " ").length(), 0);
        builder.append(str2);

        SpannableString str3 = new SpannableString(getString(R.string.pointsfrom) + " ");
        str3.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (getString(R.string.pointsfrom) + " ").length(), 0);
        builder.append(str3);

        SpannableString str4 = new SpannableString(CustomerConstant.USER_GIFT_CARD_ONCE.getSender() + " ");
        // Here the span length includes the trailing space, unlike the sender span in the other
        // two builders.
        str4.setSpan(new ForegroundColorSpan(Color.parseColor("#68A6EE")), 0, ((CustomerConstant.USER_GIFT_CARD_ONCE.getSender() + " ").length()), 0);
        builder.append(str4);

        SpannableString str5 = new SpannableString(getString(R.string.forr) + " ");
        str5.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (getString(R.string.forr) + " ").length(), 0);
        builder.append(str5);

        SpannableString str6 = new SpannableString(CustomerConstant.USER_GIFT_CARD_ONCE.getMerchantName() + " ");
        str6.setSpan(new ForegroundColorSpan(Color.parseColor("#68A6EE")), 0, CustomerConstant.USER_GIFT_CARD_ONCE.getMerchantName().length(), 0);
        builder.append(str6);

        textViewMessage.setText(builder);
        // Appending "" turns the point value into text, so 150 shows as "150".
        textViewAmount.setText(CustomerConstant.USER_GIFT_CARD_ONCE.getPoint() + "");


    }

    /**
     * Stores "YES" under IS_PIN_ENABLED and opens HomeActivity with FROM set to LOGIN. CLEAR_TASK
     * together with NEW_TASK removes this screen and everything below it, so Back cannot return
     * here. The transition animation is turned off before finish.
     */
    @OnClick(R.id.buttonProceed)
    public void goToNext() {
        SharePreferenceApp.setString(getApplicationContext(), CustomerConstant.IS_PIN_ENABLED, "YES");
        Intent i = new Intent(CongratulationActivity.this, HomeActivity.class);
        i.putExtra("FROM", "LOGIN");
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Dismisses the dialog first, whatever the result. A response whose success value is not 1
     * gets a generic toast, and a success of 1 leaves the screen unchanged. With no response, a
     * non-null error body goes to ExceptionToast, and if both are null the generic toast is shown.
     */
    public void updateRedemeCode(RegisterResponse registerResponse, ResponseBody responseBodyObject) {
        registerDialog.dismiss();
        if (registerResponse != null) {
            RegisterResponse data = registerResponse;
            // Only a success value of exactly 1 counts as a successful redemption.
            if (data.getSuccess().intValue() != 1) {
                Toast.makeText(getApplicationContext(), getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();

            }

        } else {
            if (responseBodyObject != null) {
                ResponseBody data = responseBodyObject;
                ExceptionToast.showException(data, CongratulationActivity.this);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();

            }
        }
    }

}
