package com.mobile.ubrand.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.checkcard.AddCreditCardResponse;
import com.mobile.ubrand.model.checkcard.CreditCard;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.loadcard.LoadCardActivity;
import com.mobile.ubrand.view.activity.sendgift.SendGiftActivity;

/**
 * Adds a card when the merchant's gateway is Moneris. The "URL" extra is the bundled card form
 * (moneris.html), "TITLE" the action bar title and "data" the gateway's CreditCard. The form's
 * submit calls submitCard; the card details go to the server as the CreditCard's tokenId, and the
 * reply comes back through handleResult.
 */
public class MonerisActivity extends AppCompatActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;

    /**
     * Set in onCreate and cleared when the screen is left, so a late reply finds no screen.
     */
    private static MonerisActivity instance;
    private CreditCard creditCard;

    public static void setInstance(MonerisActivity instance) {
        MonerisActivity.instance = instance;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneris);
        ButterKnife.bind(this);
        instance = this;
        getSupportActionBar().setTitle(getIntent().getStringExtra("TITLE"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        creditCard = (CreditCard) getIntent().getSerializableExtra("data");

        // The interface is only offered to the bundled page, which is the only page this view
        // loads.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new CardForm(), "Android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar2.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    /**
     * Exposed to moneris.html as "Android". Its methods run on a WebView thread.
     */
    public class CardForm {
        @JavascriptInterface
        public void submitCard(final String cardDetails) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addCard(cardDetails);
                }
            });
        }
    }

    private void addCard(String cardDetails) {
        progressBar2.setVisibility(View.VISIBLE);
        creditCard.setTokenId(cardDetails);
        new WebRequest().createCreditCard(SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL),
                SharePreferenceApp.getString(this, CustomerConstant.USER_PASSWORD), Merchant.merchant_id,
                creditCard, "" + CustomerConstant.SELECTED_GIFT_CARD.getId());
    }

    /**
     * Reply of WebRequest.createCreditCard; response is null when the server sent an error body.
     */
    public static void handleResult(AddCreditCardResponse response) {
        if (instance != null)
            instance.showResult(response);
    }

    private void showResult(AddCreditCardResponse response) {
        progressBar2.setVisibility(View.GONE);
        if (response != null && response.getSuccess() != null && response.getSuccess() == 1) {
            // Same ending as a card added on AddCardActivity: the card lists refresh and this
            // screen closes.
            Toast.makeText(getApplicationContext(), getString(R.string.cardAddedSucessfully), Toast.LENGTH_SHORT).show();
            if (LoadCardActivity.getInstance() != null)
                LoadCardActivity.getInstance().refreshCards();
            if (SendGiftActivity.getInstance() != null)
                SendGiftActivity.getInstance().refreshCards();
            finish();
            setInstance(null);
        } else {
            // The form stays open so the user can correct the details and submit again.
            Toast.makeText(getApplicationContext(), getString(R.string.unabletoaddCard), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            setInstance(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        setInstance(null);
        super.onBackPressed();
    }
}
