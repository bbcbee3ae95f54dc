/*
 * Scans a QR code with the camera and, when the code has text, beeps, sets RESULT_OK with the text
 * in the EXTRA_QR_RESULT extra and finishes. onCreate requests the camera permission if it is
 * missing. onResume makes this activity the scanner's result handler and starts the camera, and
 * onPause stops the camera. If handling a scan throws, a toast is shown and the preview resumes
 * for another try.
 */
package com.mobile.ubrand.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.zxing.Result;
import com.mobile.ubrand.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QRActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler  {
    private ZXingScannerView mScannerView;
    public static final String EXTRA_QR_RESULT = "EXTRA_QR_RESULT";
    /**
     * Set in onCreate and onResume and cleared in onPause, so getInstance returns null while the
     * activity is paused.
     */
    private static QRActivity instance = null;
    public QRActivity() {
        // Required empty public constructor
    }
    public static QRActivity getInstance() {
        return instance;
    }
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Scan QR Code");

        setContentView(R.layout.activity_qrscanner);
        instance = this;
        if (ContextCompat.checkSelfPermission(QRActivity.this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {

            // Both branches make the same request with request code 1, which is the only code
            // onRequestPermissionsResult handles.
            if (ActivityCompat.shouldShowRequestPermissionRationale(QRActivity.this,
                    Manifest.permission.CAMERA)) {

                ActivityCompat.requestPermissions(QRActivity.this,
                        new String[]{Manifest.permission.CAMERA},
                        1);
            } else {
                ActivityCompat.requestPermissions(QRActivity.this,
                        new String[]{Manifest.permission.CAMERA},
                        1);

            }
        }
        mScannerView = (ZXingScannerView) findViewById(R.id.scanner);



    }
    @Override
    public void onResume() {
        super.onResume();
        instance = this;
        // The handler is set before the camera starts, so decoded codes reach handleResult.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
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
        // Returns true for every item, so all menu selections count as handled here; only the up
        // arrow finishes the activity.
        return true;
    }

    @Override
    public void handleResult(Result result) {
        final String resultID;
        try {
            Log.v(">>", result.getText());
            Log.v(">>", result.getBarcodeFormat().toString());
            resultID = result.getText();
            // When getText is null nothing else happens, and resumeCameraPreview is not called on
            // this path.
            if (resultID != null) {
                playBeep();
                returnData(resultID);
            }
        }catch ( NullPointerException | IndexOutOfBoundsException e ) {
            Toast.makeText(this,"No Open Check Found, try and Pay By Location", Toast.LENGTH_LONG).show();
            mScannerView.resumeCameraPreview(this);
        }catch(Exception e){
            Toast.makeText(this,"No Open Check Found, try and Pay By Location", Toast.LENGTH_LONG).show();
            mScannerView.resumeCameraPreview(this);

        }
    }
    private void playBeep() {

        // Volume 100 is the top of ToneGenerator's 0 to 100 scale; the tone plays for 200 ms on
        // the alarm stream.
        ToneGenerator toneG = new ToneGenerator(AudioManager.STREAM_ALARM, 100);
        toneG.startTone(93, 200);
    }
    private void returnData(String data) {
        // handleResult only passes non-null text, so the RESULT_CANCELED branch is not reached
        // from this class.
        if (data != null) {
            Intent output = new Intent();
            output.putExtra(EXTRA_QR_RESULT, data);
            setResult(RESULT_OK, output);
        } else
        {
            setResult(RESULT_CANCELED);
        }
        finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // On grant, a fresh copy of this activity is started and this one finishes, so
                    // onCreate runs again with the permission in place. On denial, this activity
                    // finishes with no result set, so the caller sees Android's default canceled
                    // result.
                    Intent intent = new Intent(QRActivity.this, QRActivity.class);
                    startActivity(intent);
                    finish();

                } else {

                    Toast.makeText(QRActivity.this, "Permissions denied", Toast.LENGTH_SHORT).show();
                    finish();
                }
                return;
            }
        }
    }

}
