/*
 * Runs a camera QR scanner that hands each decoded code, together with the stored open-check body,
 * to QRScannerPresenter, which answers through the QRScannerView callbacks below. onCreate asks
 * for camera permission and onResume starts the camera and calls presenter.requestGetCheck().
 * Scans go through handleResult, and the presenter decides which of the redirect or alert
 * callbacks runs. A static instance reference is set whenever the activity is created or resumed,
 * and it is cleared on every exit path. Each exit path opens PayActivity or PayActivityPOSFalse,
 * or just closes the screen.
 */
package com.mobile.ubrand.view.activity.barcodescanner;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.Result;
import com.mobile.ubrand.R;
import com.mobile.ubrand.model.qrcode.PosPaymentV4UO;
import com.mobile.ubrand.presenter.barcodescanner.QRScannerPresenter;
import com.mobile.ubrand.view.activity.payscreen.PayActivity;
import com.mobile.ubrand.view.activity.PayActivityPOSFalse;
import com.mobile.ubrand.view.dialogs.CustomDialogs;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QRScannerActivity extends AppCompatActivity implements
        ZXingScannerView.ResultHandler,
        QRScannerView {

    @BindView(R.id.scanner)
    ZXingScannerView mScannerView;

    static QRScannerActivity activity;
    private QRScannerPresenter presenter;

    private PosPaymentV4UO CHECKBODY;
    /**
     * Static reference to the live activity. It is reset to null before or on every exit
     * (redirects, alert OK, permission result, home, back) so callers never get a closed screen.
     */
    private static QRScannerActivity instance;

    public static QRScannerActivity getInstance() {
        return instance;
    }

    private Dialog progressDialog;

    public static void setInstance(QRScannerActivity instance) {
        QRScannerActivity.instance = instance;
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // This runs before setContentView, so it only touches the action bar supplied by the
        // theme, not any view from the layout.
        loadUIComponents();
        setContentView(R.layout.activity_qrscanner);
        ButterKnife.bind(this);
        instance = this;
        // The presenter gets this object as both its Context and its QRScannerView.
        this.presenter = new QRScannerPresenter(this, this);
        checkCameraPermissions();
    }

    @Override
    public void checkCameraPermissions() {
        // Nothing happens if the permission is already granted, because onResume starts the camera
        // directly.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            // Both branches make the same request. Request code 1 must match the case handled in
            // onRequestPermissionsResult.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        1);

            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        1);
            }
        }
    }

    @Override
    public void loadUIComponents() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Scan QR Code");
    }

    @Override
    public void showToast(String message) {
        hideProgressBar();
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgressBar() {
        // Any dialog that is still showing is dismissed before it is replaced, so no earlier
        // dialog is left on screen without a reference.
        if (progressDialog != null)
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        progressDialog = CustomDialogs.startFullProgressScreenDialog(this);
    }

    @Override
    public void hideProgressBar() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                // The dialog's context is unwrapped to find its owning Activity. Dismissing while
                // that activity is finishing or destroyed is skipped.
                Context context = ((ContextWrapper) progressDialog.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed())
                        progressDialog.dismiss();
                } else
                    progressDialog.dismiss();
            }
            // The field is cleared even when dismissal was skipped, so the next showProgressBar
            // starts fresh.
            progressDialog = null;
        }
    }

    @Override
    public void setCheckBody(PosPaymentV4UO response) {
        // The check body stored here is what handleResult passes to the presenter. It stays null
        // until this is called.
        CHECKBODY = response;
    }

    @Override
    public void redirectToPayScreen() {
        hideProgressBar();
        Intent intent = new Intent(QRScannerActivity.this, PayActivity.class);
        startActivity(intent);
        finish();
        // Passing 0, 0 turns off the transition animation between this screen and the pay screen.
        overridePendingTransition(0, 0);
        setInstance(null);
    }

    @Override
    public void redirectToPayScreenPOSFalse() {
        hideProgressBar();
        Intent intent = new Intent(QRScannerActivity.this, PayActivityPOSFalse.class);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
        setInstance(null);
    }

    @Override
    public void showAlertAfterScan(String message, Boolean posEnabled) {

        hideProgressBar();
        // The builder uses the static instance, so this needs to run while the activity is
        // current, after onCreate or onResume has set it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(QRScannerActivity.this.instance);
        builder.setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.Ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // posEnabled picks the destination: true opens PayActivity and false opens
                        // PayActivityPOSFalse. Both then close the scanner the same way the
                        // redirect methods do.
                        if (posEnabled) {
                            Intent intent = new Intent(QRScannerActivity.this, PayActivity.class);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(0, 0);
                            setInstance(null);
                        } else {
                            Intent intent = new Intent(QRScannerActivity.this, PayActivityPOSFalse.class);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(0, 0);
                            setInstance(null);
                        }
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            // The code matches the 1 used in checkCameraPermissions.
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // After a grant, a fresh copy of this activity is started and this one is
                    // finished, so the camera opens in the new instance's onResume.
                    Intent intent = new Intent(QRScannerActivity.this, QRScannerActivity.class);
                    startActivity(intent);
                    finish();
                    setInstance(null);

                } else {

                    // After a denial the scanner closes. showToast also hides any progress dialog.
                    showToast(getString(R.string.permission_denied));
                    finish();
                    overridePendingTransition(0, 0);
                    setInstance(null);
                }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restored here as well as in onCreate, so the reference points at this activity after
        // returning from another screen.
        instance = this;
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
        // The open check is requested on every resume, which refreshes the body that scans are
        // checked against.
        presenter.requestGetCheck();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released while paused and restarted in onResume.
        mScannerView.stopCamera();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            setInstance(null);
        }
        // Returns true for every item, not only home.
        return true;
    }

    @Override
    public void handleResult(Result rawResult) {
        // A scan fails on any exception from the presenter. The user sees the no-open-check
        // message and the preview is resumed, because the scanner view stays paused after
        // delivering a result until resumeCameraPreview is called.
        try {
            presenter.checkQRData(rawResult, CHECKBODY);
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            showToast(getString(R.string.noOpenCheckFound));
            mScannerView.resumeCameraPreview(this);
        } catch (Exception e) {
            showToast(getString(R.string.noOpenCheckFound));
            mScannerView.resumeCameraPreview(this);
        }
    }

    @Override
    public void onBackPressed() {
        setInstance(null);
        super.onBackPressed();
    }
}
