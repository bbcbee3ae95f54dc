/*
 * Scans a check's QR code and looks up that check for payment. Each resume starts the camera,
 * shows a progress dialog and requests a PosPaymentV4UO body through getCheckRequest; the body
 * arrives via successCheckResponse or fail. A scan fills the body and sends it with checkChequeQR.
 * checkCheque handles a check response, opening PayActivity or PayActivityPOSFalse by
 * getPosEnabled, and checkChequeFail handles failure. Both resume the preview and dismiss the
 * dialog. A scan before the body arrives ends in the "No Open Check Found" toast.
 */
package com.mobile.ubrand.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.zxing.Result;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.qrcode.PaymentV4UO;
import com.mobile.ubrand.model.qrcode.PosPaymentV4UO;
import com.mobile.ubrand.model.requestChecq.CheckGetRequestHandler;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.dialogs.CustomDialogs;

import java.util.ArrayList;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import okhttp3.ResponseBody;

public class QRScannerActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler, CheckGetRequestHandler {

    private ZXingScannerView mScannerView;
    private static QRScannerActivity instance = null;
    private String merchant_id;
    /**
     * The request body for the QR check. It stays null until successCheckResponse supplies one,
     * and fail sets it back to null.
     */
    PosPaymentV4UO checkChequeBody = null;

    public QRScannerActivity() {
        // Required empty public constructor
    }


    public static QRScannerActivity getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Scan QR Code");

        setContentView(R.layout.activity_qrscanner);
        instance = this;
        if (ContextCompat.checkSelfPermission(QRScannerActivity.this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(QRScannerActivity.this,
                    Manifest.permission.CAMERA)) {

                ActivityCompat.requestPermissions(QRScannerActivity.this,
                        new String[]{Manifest.permission.CAMERA},
                        1);
            } else {
                ActivityCompat.requestPermissions(QRScannerActivity.this,
                        new String[]{Manifest.permission.CAMERA},
                        1);

            }
        }
        mScannerView = findViewById(R.id.scanner);



    }
    /**
     * One shared progress dialog reference. onResume dismisses any dialog still showing before
     * creating a new one.
     */
    private Dialog loadDialog;
    @Override
    public void onResume() {
        super.onResume();
        instance = this;
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
        if (loadDialog != null && loadDialog.isShowing())
            loadDialog.dismiss();
        loadDialog = CustomDialogs.startFullProgressScreenDialog(this);

        WebRequest webRequest = new WebRequest();
        // Sends the selected gift card's id, the stored credentials and Merchant.merchant_id; this
        // activity, as CheckGetRequestHandler, receives the answer.
        // CustomerConstant.SELECTED_GIFT_CARD must be set before this activity resumes, or getId
        // throws here.
        webRequest.getCheckRequest(CustomerConstant.SELECTED_GIFT_CARD.getId()+"",
                SharePreferenceApp.getString(this,CustomerConstant.USER_EMAIL),
                SharePreferenceApp.getString(this,CustomerConstant.USER_PASSWORD)
                ,Merchant.merchant_id, this);
    }
    @Override
    public void onPause() {
        super.onPause();
        instance = null;
        mScannerView.stopCamera();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    public void handleResult(Result result) {
        final String resultID;
        try {
            Log.v(">>", result.getText());
            Log.v(">>", result.getBarcodeFormat().toString());
            String txt = result.getText();
            // The scanned text is dash-separated: part 1 is the staff name, part 2 the check id
            String [] text = txt.split("-");
            int arrayLenth = text.length;
            ArrayList<Object> latlng = new ArrayList<>();
            // The body's location details are replaced by a list holding one null entry. If
            // checkChequeBody is still null, this line throws and control lands in the
            // NullPointerException catch below.
            latlng.addAll(checkChequeBody.getLocationDetails());
            checkChequeBody.getLocationDetails().clear();
            checkChequeBody.getLocationDetails().add(null);

            // The body carries result.toString(), not getText(), as its QR code value.
            checkChequeBody.setQrCodeValue(result.toString());
            // At least three dash-separated parts are required. For example, "A-B" splits into 2
            // parts, so text[2] throws an IndexOutOfBoundsException and the toast is shown.
            String checkID = text[2];
            try {
                // The staff name is stored in a static field on CustomerConstant and is not passed
                // in the request.
                CustomerConstant.QR_STAFF_NAME = text[1];
            }catch (NullPointerException e){

            }
            // Strips every ASCII letter, so "ab12c3" becomes "123".
            checkID = checkID.replaceAll("[a-zA-Z]","");
            loadDialog = CustomDialogs.startFullProgressScreenDialog(this);
            // The preview is resumed only when checkCheque or checkChequeFail runs, and those also
            // dismiss the dialog created just above.
            new WebRequest().checkChequeQR(SharePreferenceApp.getString(this,CustomerConstant.USER_EMAIL),
                    SharePreferenceApp.getString(this,CustomerConstant.USER_PASSWORD),
                    Merchant.merchant_id, checkChequeBody);
        }catch ( NullPointerException | IndexOutOfBoundsException e ) {

            Toast.makeText(this,"No Open Check Found, try and Pay By Location", Toast.LENGTH_LONG).show();
            mScannerView.resumeCameraPreview(this);
        }catch(Exception e){
            Toast.makeText(this,"No Open Check Found, try and Pay By Location", Toast.LENGTH_LONG).show();
            mScannerView.resumeCameraPreview(this);

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // On grant, the activity restarts itself so onCreate runs again with the
                    // camera allowed. On denial, it finishes with no transition animation.
                    Intent intent = new Intent(QRScannerActivity.this, QRScannerActivity.class);
                    startActivity(intent);
                    finish();

                } else {

                    Toast.makeText(QRScannerActivity.this, "Permissions denied", Toast.LENGTH_SHORT).show();
                    finish();
                    overridePendingTransition(0,0);
                }
                return;
            }
        }
    }


    public void checkCheque(PaymentV4UO checkChequeResponse, ResponseBody checkChequeResponseAsJson) {
        // The preview resumes first, so scanning can continue whatever the outcome. The dialog is
        // dismissed only while instance is non-null, that is, while this activity is resumed.
        mScannerView.resumeCameraPreview(this);

        if (loadDialog != null && instance != null)
        loadDialog.dismiss();
        // A null response shows the same toast whether or not raw JSON came back. If success is
        // false, the server's message is shown as a toast. If success is true, the response is
        // marked staff-app-disabled, stored in CustomerConstant.PAYMENTV4UO_RESPONSE, and then
        // routed by its message.
        if(checkChequeResponse != null){
             if(!checkChequeResponse.getSuccess()){
                 Toast.makeText(instance, checkChequeResponse.getMessage(), Toast.LENGTH_SHORT).show();
             }else {


                 checkChequeResponse.setStaffAppEnabled(false);
                 CustomerConstant.PAYMENTV4UO_RESPONSE = checkChequeResponse;
                 // The comparison ignores case, so a message of "SUCCESS" also goes straight to
                 // the pay screen without a confirm dialog.
                 if (checkChequeResponse.getSuccess() && checkChequeResponse.getMessage().equalsIgnoreCase("Success")) {

                     // A POS-enabled check opens PayActivity and finishes this activity. Otherwise
                     // PayActivityPOSFalse opens and this activity stays on the back stack.
                     if (CustomerConstant.PAYMENTV4UO_RESPONSE.getPosEnabled() == true) {

                         Intent intent = new Intent(this, PayActivity.class);
                         startActivity(intent);
                         finish();
                         overridePendingTransition(0,0);

                     } else {
                         Intent intent = new Intent(this, PayActivityPOSFalse.class);
                         startActivity(intent);
                         overridePendingTransition(0,0);

                     }

                 } else {
                     // Any other message is shown in a dialog that back and outside taps cannot
                     // close. Ok routes to the pay screen by the same POS rule, and cancel only
                     // closes the dialog.
                     AlertDialog.Builder builder = new AlertDialog.Builder(instance);
                     builder.setMessage(checkChequeResponse.getMessage())
                             .setCancelable(false)
                             .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                 public void onClick(DialogInterface dialog, int id) {
                                     dialog.dismiss();
                                 }
                             }).setPositiveButton(R.string.Ok, new DialogInterface.OnClickListener() {
                         public void onClick(DialogInterface dialog, int id) {
                             if (CustomerConstant.PAYMENTV4UO_RESPONSE.getPosEnabled() == true) {

                                 Intent intent = new Intent(QRScannerActivity.this, PayActivity.class);
                                 startActivity(intent);
                                 finish();
                                 overridePendingTransition(0,0);
                             } else {
                                 Intent intent = new Intent(QRScannerActivity.this, PayActivityPOSFalse.class);
                                 startActivity(intent);
                                 overridePendingTransition(0,0);

                             }

                         }
                     });
                     AlertDialog alert = builder.create();
                     alert.show();

                 }
             }

        }else if (checkChequeResponseAsJson != null) {
            Toast.makeText(instance, "No Open Check Found, try and Pay By Location", Toast.LENGTH_SHORT).show();
        }
        else{
            Toast.makeText(instance, "No Open Check Found, try and Pay By Location", Toast.LENGTH_SHORT).show();
        }



    }

    @Override
    public void successCheckResponse(PosPaymentV4UO checkChequeBody) {
        if (loadDialog != null && instance != null)
            loadDialog.dismiss();
        if(checkChequeBody !=null){
            this.checkChequeBody = checkChequeBody;
        }else{
            this.checkChequeBody = null;
        }
    }

    @Override
    public void fail() {
        if (loadDialog != null && instance != null)
            loadDialog.dismiss();
        this.checkChequeBody = null;
    }

    /**
     * The message argument is not used; the same fixed toast is shown for every failure.
     */
    public void checkChequeFail(String message) {
        mScannerView.resumeCameraPreview(this);

        if (loadDialog != null && instance != null)
            loadDialog.dismiss();
        Toast.makeText(instance, "No Open Check Found, try and Pay By Location", Toast.LENGTH_SHORT).show();
    }
}
