/*
 * Shows the signed-in user's email and a QR code bitmap from the presenter, and lets the user
 * share that image, open an info alert or sign out. onCreate binds the views and stores itself in
 * the static instance. It then builds UserQRPresenter with itself as the UserQRView, and
 * loadUIComponents opens a full-screen progress dialog before asking for the code. The
 * onQRReceived and showToastMessage callbacks both close that dialog. The "from" intent extra
 * decides whether the welcome line shows and where back navigation leads. Sharing needs the bitmap
 * kept by onQRReceived and, on API 23 and above, the external storage write permission.
 */
package com.mobile.ubrand.view.activity.userqrcode;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.mobile.ubrand.presenter.userqrcode.UserQRPresenter;
import com.mobile.ubrand.view.activity.HomeActivity;
import com.mobile.ubrand.view.activity.login.LoginActivity;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;

import java.io.ByteArrayOutputStream;

public class UserQRActivity extends AppCompatActivity implements UserQRView
{

    @BindView(R.id.textViewEmail) TextViewBold textViewEmail;
    @BindView(R.id.imageViewBarCode) ImageView imageViewBarCode;
    @BindView(R.id.progressBar1) ProgressBar progressBar;
    @BindView(R.id.textViewWelcome) TextViewRegular textViewWelcome;

    /**
     * Created in onCreate with this activity as both arguments, so its results come back through
     * the UserQRView methods below.
     */
    UserQRPresenter presenter;
    /**
     * The one progress dialog this screen tracks; showProgressBar replaces it and hideProgressBar
     * dismisses it.
     */
    private Dialog progressDialog;
    /**
     * Null until onQRReceived runs; shareQR does nothing while it is null.
     */
    private Bitmap decodedBitmap;

    /**
     * Static handle to the live screen, set in onCreate and set back to null whenever the screen
     * finishes through doBack or logout; those paths also pass it as the Context of their intents.
     */
    static UserQRActivity instance;

    /**
     * Read from the "from" intent extra; the value "Register" in any letter case marks arrival
     * from registration.
     */
    String from = "";

    public static UserQRActivity getInstance() {
        return instance;
    }

    public static void setInstance(UserQRActivity instance) {
        UserQRActivity.instance = instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_code);
        ButterKnife.bind(this);
        // Assigned before the presenter exists, so getInstance already returns this screen while
        // the presenter is built.
        instance = this;
        this.presenter = new UserQRPresenter(this, this);
        loadUIComponents();
    }

    @Override
    public void loadUIComponents()
    {
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        from = this.getIntent().getStringExtra("from");

        // Only the registration route shows the welcome line; INVISIBLE still keeps its space in
        // the layout.
        if (from.equalsIgnoreCase("Register")) {
            textViewWelcome.setVisibility(View.VISIBLE);
        } else {
            textViewWelcome.setVisibility(View.INVISIBLE);
        }

        textViewEmail.setText(SharePreferenceApp.getString(getApplicationContext(), CustomerConstant.USER_EMAIL));
        // The dialog opens before the request so that the result callback has a dialog to dismiss.
        this.showProgressBar();

        this.presenter.getQRCode();
    }

    @Override
    public void showToastMessage(String message)
    {
        // Dismissing first means a message also ends the loading state.
        hideProgressBar();
        Toast.makeText(this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar()
    {
        // Any dialog still showing is closed before a new one opens, so repeated calls leave one
        // dialog, the one in progressDialog.
        if (progressDialog!=null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
        progressDialog = CustomDialogs.startFullProgressScreenDialog(this);
    }

    @Override
    public void hideProgressBar()
    {
        // Does nothing when no dialog was opened or it is already closed.
        if (progressDialog!=null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onQRReceived(Bitmap decodedBitmap)
    {
        // Stored as well as displayed so that shareQR can export the same bitmap later.
        hideProgressBar();
        this.decodedBitmap = decodedBitmap;
        imageViewBarCode.setImageBitmap(decodedBitmap);
        imageViewBarCode.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The hardware back button takes the same route as the toolbar up arrow.
        doBack();
    }

    /**
     * From registration, opens HomeActivity as the root of a fresh task with FROM set to "LOGIN",
     * so back cannot return to the registration screens. Any other value of "from" only finishes
     * this screen.
     */
    private void doBack() {
        from = this.getIntent().getStringExtra("from");
        if (from.equalsIgnoreCase("Register")) {
            Intent intent = new Intent(UserQRActivity.getInstance(), HomeActivity.class);

            // CLEAR_TASK only takes effect together with NEW_TASK, so both flags are needed to
            // drop the existing back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            from = this.getIntent().getStringExtra("from");
            if (from.equalsIgnoreCase("Register")) {
                intent.putExtra("FROM", "LOGIN");
            }
            startActivity(intent);
            // Passing 0 for both animations makes the switch to the home screen instant.
            this.overridePendingTransition(0,0);
            finish();
            // Cleared after finish so getInstance no longer returns a screen that is closing.
            setInstance(null);
        } else {
            finish();
            setInstance(null);
        }
    }

    @OnClick(R.id.textViewclickHere)
    public void showAlert()
    {
        // The heading and body strings are joined with no separator, each given a black span that
        // covers its full length.
        SpannableStringBuilder sb = new SpannableStringBuilder();

        String line1 = getString(R.string.QRHeading);
        SpannableString line1Clr = new SpannableString(line1);
        line1Clr.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, getString(R.string.QRHeading).length(), 0);
        sb.append(line1Clr);
        String line2 = getString(R.string.QRAlertContent);
        SpannableString line2Clr = new SpannableString(line2);
        line2Clr.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, getString(R.string.QRAlertContent).length(), 0);
        sb.append(line2Clr);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The alert cannot be cancelled, so the OK button is the only way to close it.
        builder.setMessage(sb)
                .setCancelable(false)
                .setPositiveButton(R.string.Ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }


    @OnClick(R.id.textViewSignOut)
    public void logout()
    {
        // Sign-out asks first. Confirming clears the stored preferences, then opens LoginActivity
        // as the root of a new cleared task with no transition, so back cannot reach signed-in
        // screens.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(R.string.doyouwanttologout)
                .setCancelable(true)
                .setPositiveButton(R.string.logout, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Clearing runs before the login screen starts, so that screen never sees
                        // the old user's stored values.
                        SharePreferenceApp.clear(UserQRActivity.this);
                        Intent intent = new Intent(UserQRActivity.getInstance(), LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        UserQRActivity.instance=null;
                        UserQRActivity.this.overridePendingTransition(0,0);
                        finish();
                        setInstance(null);
                    }
                })
                .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancel only closes the dialog and leaves the session as it was.
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @OnClick(R.id.textViewShare)
    public void onTextViewShareClicked()
    {
        // From API 23 storage access is a runtime permission; below that it is granted at install,
        // so sharing starts at once.
        if (Build.VERSION.SDK_INT >= 23) {

            if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                shareQR();
            } else {
                // When the user answers, the result arrives in onRequestPermissionsResult, which
                // shares if the permission was granted.
                ActivityCompat.requestPermissions(UserQRActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        786);
            }
        } else {
            shareQR();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow triggers back navigation, but every item is reported as handled by
        // returning true.
        if (item.getItemId() == android.R.id.home) {
            doBack();
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // the result arrays are empty when the permission request was interrupted
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            shareQR();
        }
    }

    public void shareQR()
    {
        // Without a decoded QR code there is nothing to export, so the method returns early.
        Bitmap icon = this.decodedBitmap;
        if (icon == null) {
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage saves the bitmap to the shared image collection under the title "Title" and
        // returns its content URI as a string, which other apps can read.
        String path = MediaStore.Images.Media.insertImage(this.getContentResolver(), icon, "Title", null);
        Uri imageUri =  Uri.parse(path);

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // The email shown on screen goes along as text next to the image.
        share.putExtra(Intent.EXTRA_TEXT,textViewEmail.getText());
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        share.setType("image/*");

        startActivity(Intent.createChooser(share, "Share via:"));
    }
}
