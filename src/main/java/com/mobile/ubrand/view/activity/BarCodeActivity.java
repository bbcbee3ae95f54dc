/*
 * Shows the signed-in user's QR code. onCreate binds the views, shows the stored email and sends a
 * web request built from the stored email and password. The image is set only when
 * setQrCodeResponse is called; getInstance exposes the current activity so a caller can reach that
 * method. The "from" intent extra drives navigation: when it equals "Register" in any case, back,
 * the up button and a tap on the code all open HomeActivity as a new task; otherwise the screen
 * just finishes. The screen also offers an info dialog and a logout confirmation that clears
 * preferences and returns to login.
 */
package com.mobile.ubrand.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.qrcode.QrCodeResponse;
import com.mobile.ubrand.view.activity.login.LoginActivity;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class BarCodeActivity extends AppCompatActivity {

    @BindView(R.id.textViewEmail)
    TextViewBold textViewEmail;
    @BindView(R.id.imageViewBarCode)
    ImageView imageViewBarCode;
    private QrCodeResponse qrCodeResponce;

    /**
     * This static handle is set in onCreate and nulled only on logout, so it points to the most
     * recently created screen.
     */
    static BarCodeActivity instance;
    private Dialog barcodeReciverDialog;

    @BindView(R.id.progressBar1)
    ProgressBar progressBar;
    /**
     * The value is read again from the intent at each navigation decision, and equalsIgnoreCase is
     * called on it, so the extra must be present.
     */
    String from = "";

    @BindView(R.id.textViewWelcome)
    TextViewRegular textViewWelcome;

    public static BarCodeActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_code);

        ButterKnife.bind(this);
        instance = this;
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The request is sent before "from" is read, so the welcome text's visibility does not
        // depend on the response.
        requestUserQrCode();
        from = getIntent().getStringExtra("from");
        // Only the registration flow shows the welcome text; INVISIBLE keeps its layout space in
        // the other flows.
        if (from.equalsIgnoreCase("Register"))
        {
            textViewWelcome.setVisibility(View.VISIBLE);
        }else
        {
            textViewWelcome.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {

            doBack();
        }
        // This returns true for every item, so each menu event is consumed here whether or not it
        // is the up button.
        return true;
    }

    private void requestUserQrCode() {
        // The same stored email is shown on screen and sent as the request's user identifier.
        textViewEmail.setText(SharePreferenceApp.getString(getApplicationContext(), CustomerConstant.USER_EMAIL));
        WebRequest request = new WebRequest();
        request.requestQrCode(SharePreferenceApp
                        .getString(getApplicationContext(), CustomerConstant.USER_EMAIL),
                SharePreferenceApp
                        .getString(getApplicationContext(), CustomerConstant.USER_PASSWORD));
    }

    @OnClick(R.id.imageViewBarCode)
    public void finishRegistration()
    {
        from = getIntent().getStringExtra("from");
        if (from.equalsIgnoreCase("Register"))
        {
            // CLEAR_TASK together with NEW_TASK makes HomeActivity the root of a fresh task, so
            // back from home cannot return to this screen.
            Intent mIntent=new Intent(instance,HomeActivity.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            from = getIntent().getStringExtra("from");
            // This repeats the outer check, so on this path the "FROM" extra is always set to
            // "LOGIN".
            if (from.equalsIgnoreCase("Register")) {
                mIntent.putExtra("FROM", "LOGIN");
            }
            startActivity(mIntent);
            // Passing zero for both animations makes the switch to home instant.
            overridePendingTransition(0, 0);
            finish();
        }else
        {
            finish();
        }

    }

    /**
     * The Base64 text is decoded to bytes and then to a bitmap. The progress bar is hidden and the
     * image shown only if decoding throws nothing. A null response or an exception shows the same
     * toast and leaves the spinner visible.
     */
    public void setQrCodeResponse(QrCodeResponse qrCodeResponse) {
        if (qrCodeResponse != null) {
            try {
                byte[] decodedString = Base64.decode(qrCodeResponse.getQrCode(), Base64.DEFAULT);
                // decodeByteArray returns null rather than throwing for bytes that aren't an
                // image, which then clears the ImageView.
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                imageViewBarCode.setImageBitmap(decodedByte);
                progressBar.setVisibility(View.GONE);
                imageViewBarCode.setVisibility(View.VISIBLE);
            }catch (NullPointerException e)
            {
                Toast.makeText(getApplicationContext(), getString(R.string.unabletoretriverqcode), Toast.LENGTH_SHORT).show();
            }catch (Exception e)
            {
                Toast.makeText(getApplicationContext(), getString(R.string.unabletoretriverqcode), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.unabletoretriverqcode), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    /**
     * Shared by system back and the up button, this repeats finishRegistration's branching so
     * every exit path behaves the same.
     */
    private void doBack() {
        from = getIntent().getStringExtra("from");
        if (from.equalsIgnoreCase("Register")) {
            Intent mIntent=new Intent(instance,HomeActivity.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            from = getIntent().getStringExtra("from");
            if (from.equalsIgnoreCase("Register")) {
                mIntent.putExtra("FROM", "LOGIN");
            }
            startActivity(mIntent);
            overridePendingTransition(0, 0);
            finish();
        }else
        {
            finish();
        }
    }

    @OnClick(R.id.textViewclickHere)
    public void showAlert() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString redSpannable= new SpannableString(getString(R.string.QRHeading));
        // Each span runs from 0 to the full string length, so the heading and the body both render
        // entirely in black.
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, getString(R.string.QRHeading).length(), 0);
        builder.append(redSpannable);

        SpannableString whiteSpannable= new SpannableString(getString(R.string.QRAlertContent));
        whiteSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, getString(R.string.QRAlertContent).length(), 0);
        builder.append(whiteSpannable);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // The dialog is not cancelable, so only the OK button closes it.
        alertDialogBuilder.setMessage(builder)
                .setCancelable(false)
                .setPositiveButton(R.string.Ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        alertDialogBuilder.create().show();

    }

    @OnClick(R.id.textViewSignOut)
    public void logout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.doyouwanttologout)
                .setCancelable(true)
                .setPositiveButton(R.string.logout, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Preferences are cleared before LoginActivity starts on a fresh task.
                        // instance is nulled so getInstance stops returning this finishing screen.
                        SharePreferenceApp.clear(BarCodeActivity.this);
                        Intent intent = new Intent(instance,LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        instance = null;
                        overridePendingTransition(0, 0);
                        finish();
                    }
                }).setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }
}
