/*
 * Shows a demo rewards screen for one merchant. It fills points and level progress with fixed
 * figures, fetches the merchant's logo and cover image, and offers call, directions, share and
 * website actions. onCreate binds the views, publishes the static instance and calls setData,
 * which shows a full-screen loader and starts the requests. getData later dismisses that loader
 * and stores the gift-card response in DATAINFO, which the click handlers read. The call and
 * direction dialogs are built on click, and setValueLocationDetailAdapter and
 * setValueDirectionDetailAdapter write into the dialog views their matching click handler created,
 * so they must run after it.
 */
package com.mobile.ubrand.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.mobile.ubrand.R;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.allgiftcards.LocationDetail;
import com.mobile.ubrand.model.allgiftcards.UserGiftCardsResponse;
import com.mobile.ubrand.model.giftcards.CardImageLogoHandler;
import com.mobile.ubrand.model.giftcards.ImageAndLogoResponse;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.adapter.GetDirectionAdapter;
import com.mobile.ubrand.view.adapter.GetLocationAdapter;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;

public class DemoActivity extends AppCompatActivity {

    /**
     * Static handle to the live activity; getInstance serves it to callers such as the toast calls
     * in the dialog toggles, and it stays null until onCreate runs and again after any of the exit
     * paths below.
     */
    private static DemoActivity instance;
    @BindView(R.id.layoutRewardCount)
    RelativeLayout layoutRewardCount;
    @BindView(R.id.textViewPendingPoints)
    TextViewBold textViewPendingPoints;
    @BindView(R.id.textViewRewardMessageDescription)
    TextViewRegular textViewRewardMessageDescription;
    @BindView(R.id.progssBarContinaer)
    RelativeLayout progssBarContinaer;
    @BindView(R.id.textViewTotalPoints)
    TextViewBold textViewTotalPoints;
    @BindView(R.id.textViewTotalPts)
    TextViewRegular textViewTotalPts;
    @BindView(R.id.buttonLevel)
    ButtonRegular buttonLevel;
    @BindView(R.id.textViewLevelEarnedPoints)
    TextViewBold textViewLevelEarnedPoints;
    @BindView(R.id.textViewLevelTotalPts)
    TextViewRegular textViewLevelTotalPts;
    @BindView(R.id.progressBarLevelContainer)
    RelativeLayout progressBarLevelContainer;
    @BindView(R.id.textViewLevelPendingPoints)
    TextViewBold textViewLevelPendingPoints;
    @BindView(R.id.textViewTitle)
    TextViewBold textViewTitle;
    @BindView(R.id.imageViewLogo)
    RoundedImageView imageViewLogo;
    @BindView(R.id.imageViewCardImage)
    RoundedImageView imageViewCardImage;
    @BindView(R.id.textViewView)
    TextViewBold textViewView;

    /**
     * Latest non-null response passed to getData; null until then, and every dialog and share
     * action reads its title, URLs and location list.
     */
    private UserGiftCardsResponse DATAINFO;
    private ImageAndLogoResponse imageResponse;
    /**
     * Id of the location picked in either dialog, with -1 meaning none; the direction dialog's
     * close button resets it to -1.
     */
    private int SELECTED_LOCATION = -1;
    private PopupWindow directionDialog;
    private View dialogViewDirection;
    private View dialogViewCall;
    private PopupWindow callDialog;


    public static DemoActivity getInstance() {
        return instance;
    }

    /**
     * The dummy-layout click, the pay dialog's OK button and back press each pass null here before
     * the activity finishes, so getInstance returns null afterwards.
     */
    public static void setInstance(DemoActivity instance) {
        DemoActivity.instance = instance;
    }

    private Dialog loadDialog;

    /**
     * ButterKnife binding must come before setData, which writes to the bound views, and instance
     * is set first because setData does nothing while it is null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        instance = this;
        ButterKnife.bind(this);
        setData();
    }


    /**
     * Does its work only while instance is set, which onCreate ensures before calling it.
     */
    public void setData() {
        if (instance != null) {
            // Kept in a field so getData can dismiss it when the data arrives; getData dismisses
            // it without a null check, so setData has to run before getData.
            loadDialog = CustomDialogs.startFullProgressScreenDialog(this);
            new WebRequest().getDummyData(Merchant.merchant_id);

            progssBarContinaer.removeAllViews();

            progssBarContinaer.removeAllViews();
            // Reward bar built in code: max 250 and progress 200, matching the texts below, where
            // 250 total minus 200 earned gives the 50 pending points.
            RoundCornerProgressBar progressBar = new RoundCornerProgressBar(this, null);
            progressBar.setRadius(10);
            progressBar.setProgressBackgroundColor(Color.parseColor("#EFEFF4"));
            // Height is passed as a raw value of 45, which RelativeLayout.LayoutParams treats as
            // pixels, not dp.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 45);
            progressBar.setMax(250);
            progressBar.setProgress(200);
            progressBar.setProgressColor(Color.parseColor("#75CF12"));
            progressBar.setLayoutParams(params);
            progssBarContinaer.addView(progressBar);

            //Reward points colors
            layoutRewardCount.setBackgroundColor(getResources().getColor(R.color.lightGrey));
            textViewPendingPoints.setText("50");
            textViewRewardMessageDescription.setVisibility(View.GONE);
            textViewTotalPoints.setText("200");
            textViewTotalPts.setText("250");
            buttonLevel.setText("PLATINUM");

            textViewLevelEarnedPoints.setText("2500");
            textViewLevelTotalPts.setText("7500");
            textViewLevelPendingPoints.setText("5000");

            // Level bar follows the same pattern with 2500 of 7500, so the pending 5000 shown
            // above is 7500 minus 2500, drawn 30 pixels high.
            RoundCornerProgressBar progressBarLevel = new RoundCornerProgressBar(this, null);
            progressBarLevel.setRadius(10);
            progressBarLevel.setProgressBackgroundColor(Color.parseColor("#EFEFF4"));
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 30);
            progressBarLevel.setMax(7500);
            progressBarLevel.setProgress(2500);
            progressBarLevel.setProgressColor(Color.parseColor("#909090"));
            progressBarLevel.setLayoutParams(params);
            progressBarLevelContainer.addView(progressBarLevel);

            requestImage();
        }

    }


    /**
     * Asks WebRequest for the merchant's logo and cover image and decodes whichever of the two is
     * present into the two rounded image views.
     */
    private void requestImage() {
        new WebRequest().requestLogo(Merchant.merchant_id, new CardImageLogoHandler() {
            @Override
            public void loadImageAndLogoSuccess(ImageAndLogoResponse response) {
                // A null success response still leaves imageResponse set to an empty object, as
                // the failure path does, so it is non-null after either callback.
                if (response == null) {
                    imageResponse = new ImageAndLogoResponse();
                } else {
                    imageResponse = response;
                }

                if (response != null && response.getLogo() != null) {

                    // Each image arrives as a PNG data URI; the "data:image/png;base64," prefix is
                    // stripped so only the Base64 payload reaches Base64.decode.
                    byte[] decodedString = Base64.decode(response.getLogo().replace("data:image/png;base64,", ""), Base64.DEFAULT);
                    // BitmapFactory returns null for bytes it cannot decode, and the view then
                    // shows no image.
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    imageViewLogo.setImageBitmap(decodedByte);
                    imageViewLogo.bringToFront();
                }

                if (response != null && response.getCoverImage() != null) {

                    byte[] decodedString = Base64.decode(response.getCoverImage().replace("data:image/png;base64,", ""), Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    imageViewCardImage.setImageBitmap(decodedByte);
                    // The logo is raised again after the cover is set so it stays drawn above the
                    // cover image when they overlap.
                    imageViewLogo.bringToFront();
                }
            }

            @Override
            public void loadImageAndLogoFail(ImageAndLogoResponse response) {
                imageResponse = new ImageAndLogoResponse();
            }
        });
    }

    @OnClick(R.id.layoutDummy)
    public void onLayoutDummyClick() {
        // Clears the static instance before finishing, so code calling getInstance after this
        // screen closes receives null.
        overridePendingTransition(0, 0);
        setInstance(null);
        finish();
    }

    /**
     * Needs setData to have run first, since loadDialog is dismissed unconditionally. With a null
     * response only the loader is dismissed and DATAINFO keeps its previous value. The call and
     * direction handlers do nothing while DATAINFO is null; the other click handlers below
     * dereference DATAINFO, so they need an earlier non-null response.
     */
    public void getData(UserGiftCardsResponse response) {
        loadDialog.dismiss();
        if (response != null) {
            DATAINFO = response;
            textViewTitle.setText(DATAINFO.getTitle());
            // On each non-null response a full-screen welcome popup is inflated and shown; its OK
            // text only dismisses it.
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_reward, null);
            TextViewRegular textViewWelcomeReward = (TextViewRegular) dialogView.findViewById(R.id.textViewWelcomeReward);
            TextViewBold textViewOk = (TextViewBold) dialogView.findViewById(R.id.textViewOk);
            // The final true makes the popup focusable, so it takes touch and key input until
            // dismissed.
            final PopupWindow dialogReward = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            dialogReward.showAtLocation(dialogView, Gravity.CENTER, 0, 0);
            // The [Business_Name] placeholder in the string resource is replaced by the response
            // title, the same title shown in the header.
            textViewWelcomeReward.setText(getString(R.string.welcomeReward).replace("[Business_Name]",DATAINFO.getTitle()));
            textViewOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogReward.dismiss();
                }
            });
        }
    }

    @OnClick(R.id.layoutCall)
    public void makeCall() {
        // Without a response there are no locations to list, so the tap does nothing.
        if (DATAINFO == null) {
            return;
        }
        dialogViewCall = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        // Fresh dialog views are inflated on every tap, and dialogViewCall then points at the
        // newest one, which setValueLocationDetailAdapter writes into.
        callDialog = new PopupWindow(dialogViewCall, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        callDialog.showAtLocation(dialogViewCall, Gravity.CENTER, 0, 0);

        // Move the preferred location to the top of the list
        for (int i = 0; i < DATAINFO.getLocationDetails().size(); i++) {
            // Trace with ids [1,2,3] and preferred id 3: at i=2 the entry is removed and a copy
            // carrying id, contact number, address, name, geo location and merchant id is inserted
            // at 0, giving [3,1,2], and the loop ends. The list inside DATAINFO is changed in
            // place, so the new order remains for later taps and for the direction dialog.
            if (DATAINFO.getPreferredLocationId() != null && DATAINFO.getPreferredLocationId().equals(DATAINFO.getLocationDetails().get(i).getId())) {
                LocationDetail additionalLocationInfo = new LocationDetail();
                additionalLocationInfo.setId(DATAINFO.getLocationDetails().get(i).getId());
                additionalLocationInfo.setContactNumber(DATAINFO.getLocationDetails().get(i).getContactNumber());
                additionalLocationInfo.setAddress(DATAINFO.getLocationDetails().get(i).getAddress());
                additionalLocationInfo.setName(DATAINFO.getLocationDetails().get(i).getName());
                additionalLocationInfo.setGeoLocation(DATAINFO.getLocationDetails().get(i).getGeoLocation());
                additionalLocationInfo.setMerchantId(DATAINFO.getLocationDetails().get(i).getMerchantId());
                DATAINFO.getLocationDetails().remove(i);
                DATAINFO.getLocationDetails().add(0, additionalLocationInfo);
            }
        }
        // The adapter receives the same list object held by DATAINFO, already reordered by the
        // loop above.
        getLocationAdapter = new GetLocationAdapter(DATAINFO.getLocationDetails(), this, -1, 0, 1);
        recyclerViewCall = (RecyclerView) dialogViewCall.findViewById(R.id.recyclerViewCall);
        recyclerViewCall.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewCall.setAdapter(getLocationAdapter);
        EditTextRegular editTextSearch = (EditTextRegular) dialogViewCall.findViewById(R.id.editTextSearch);
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering runs on every text change, with the whole current search text passed
                // each time.
                getLocationAdapter.filterText(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        dialogViewCall.findViewById(R.id.textViewCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callDialog.dismiss();
            }
        });

        textViewLocationMessageDirection = (TextViewRegular) dialogViewCall.findViewById(R.id.textViewLocationMessage);
        // Stored in the shared toggleButtonDirection field, which setValueLocationDetailAdapter
        // later checks or unchecks; setValueDirectionDetailAdapter repoints the same field to the
        // direction dialog's toggle.
        toggleButtonDirection = (CheckBox) dialogViewCall.findViewById(R.id.toggleButton);
        toggleButtonDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A user tap never leaves the toggle checked: it shows the message and unchecks it
                // at once.
                Toast.makeText(DemoActivity.getInstance(), "Create an Account to access this benefit", Toast.LENGTH_SHORT).show();
                toggleButtonDirection.setChecked(false);
            }
        });
    }

    private GetLocationAdapter getLocationAdapter;
    private RecyclerView recyclerViewCall;

    /**
     * Fills the body of the open call dialog for the chosen location; it needs makeCall to have
     * run first, since dialogViewCall, toggleButtonDirection and textViewLocationMessageDirection
     * are set there.
     */
    public void setValueLocationDetailAdapter(final LocationDetail selectedLocation) {
        // getId is unboxed here, so a location with a null id throws before the guarded block
        // below.
        SELECTED_LOCATION = selectedLocation.getId();
        LinearLayout layoutBody = (LinearLayout) dialogViewCall.findViewById(R.id.layoutBody);
        layoutBody.setVisibility(View.VISIBLE);
        TextViewBold textViewAddress = (TextViewBold) dialogViewCall.findViewById(R.id.textViewAddress);
        CheckBox toggleButton = (CheckBox) dialogViewCall.findViewById(R.id.toggleButton);
        // intValue compares the numeric ids rather than the Integer objects; a null preferred id
        // throws NullPointerException, which is caught, leaving the toggle and message as they
        // were.
        try {
            if (DATAINFO.getPreferredLocationId().intValue() == selectedLocation.getId().intValue()) {
                toggleButtonDirection.setChecked(true);
                toggleButtonDirection.setEnabled(false);
                textViewLocationMessageDirection.setText("Your default location");
            } else {
                toggleButtonDirection.setChecked(false);
                toggleButtonDirection.setEnabled(true);
                textViewLocationMessageDirection.setText("Mark as default location");

            }
        } catch (NullPointerException npe) {

        }
        textViewAddress.setText(selectedLocation.getName());
        dialogViewCall.findViewById(R.id.textViewCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tel: URI is built from the location's contact number and dialled directly
                // with ACTION_CALL, which needs the CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + selectedLocation.getContactNumber()));
                // Without the permission it asks for it with request code 1, shows a hint and
                // returns without calling, so after granting the user taps again to place the
                // call.
                if (ActivityCompat.checkSelfPermission(DemoActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(DemoActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    Toast.makeText(getApplicationContext(), "Please enable permissions from settings to make a call.", Toast.LENGTH_LONG).show();
                    return;
                }
                startActivity(intent);
            }
        });

    }

    /**
     * Shared by both dialogs: each setValue method assigns or reads them, so they refer to
     * whichever dialog set them last.
     */
    TextViewRegular textViewLocationMessageDirection;
    CheckBox toggleButtonDirection;

    @OnClick(R.id.layoutDirection)
    public void imageViewDirectionDirectionClick() {
        // Same guard as makeCall; with no response there is no location list.
        if (DATAINFO == null) {
            return;
        }
        dialogViewDirection = LayoutInflater.from(this).inflate(R.layout.dialog_direction, null);

        directionDialog = new PopupWindow(dialogViewDirection, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        directionDialog.showAtLocation(dialogViewDirection, Gravity.CENTER, 0, 0);

        // Move the preferred location to the top of the list
        for (int i = 0; i < DATAINFO.getLocationDetails().size(); i++) {
            // Same reordering as in makeCall over the same list; if makeCall already ran, the
            // preferred entry is at index 0 and the move rebuilds it in place.
            if (DATAINFO.getPreferredLocationId() != null && DATAINFO.getPreferredLocationId().equals(DATAINFO.getLocationDetails().get(i).getId())) {
                LocationDetail additionalLocationInfo = new LocationDetail();
                additionalLocationInfo.setId(DATAINFO.getLocationDetails().get(i).getId());
                additionalLocationInfo.setContactNumber(DATAINFO.getLocationDetails().get(i).getContactNumber());
                additionalLocationInfo.setAddress(DATAINFO.getLocationDetails().get(i).getAddress());
                additionalLocationInfo.setName(DATAINFO.getLocationDetails().get(i).getName());
                additionalLocationInfo.setGeoLocation(DATAINFO.getLocationDetails().get(i).getGeoLocation());
                additionalLocationInfo.setMerchantId(DATAINFO.getLocationDetails().get(i).getMerchantId());
                DATAINFO.getLocationDetails().remove(i);
                DATAINFO.getLocationDetails().add(0, additionalLocationInfo);
            }
        }
        // Receives the list object from DATAINFO, reordered above.
        getDirectionAdapter = new GetDirectionAdapter(DATAINFO.getLocationDetails(), this, -1, 0, 1);
        recyclerViewLocation = (RecyclerView) dialogViewDirection.findViewById(R.id.recyclerViewLocation);
        recyclerViewLocation.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewLocation.setAdapter(getDirectionAdapter);

        EditTextRegular editTextSearch = (EditTextRegular) dialogViewDirection.findViewById(R.id.editTextSearch);
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                getDirectionAdapter.filterText(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        dialogViewDirection.findViewById(R.id.textViewCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                directionDialog.dismiss();
            }
        });

        // Kept apart from toggleButtonDirection so its click handler always unchecks this dialog's
        // own toggle.
        toggleButtonDirection1 = (CheckBox) dialogViewDirection.findViewById(R.id.toggleButton);
        toggleButtonDirection1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(DemoActivity.getInstance(), "Create an Account to access this benefit", Toast.LENGTH_SHORT).show();
                toggleButtonDirection1.setChecked(false);
            }
        });
    }

    private RecyclerView recyclerViewLocation;
    private GetDirectionAdapter getDirectionAdapter;
    private CheckBox toggleButtonDirection1;

    /**
     * Fills the body of the open direction dialog for the chosen location; it needs
     * imageViewDirectionDirectionClick to have run first, since it reads dialogViewDirection and
     * getDirectionAdapter.
     */
    public void setValueDirectionDetailAdapter(final LocationDetail selectedLocation) {
        SELECTED_LOCATION = selectedLocation.getId();

        final LinearLayout layoutBody = (LinearLayout) dialogViewDirection.findViewById(R.id.layoutBody);
        layoutBody.setVisibility(View.VISIBLE);
        TextViewRegular textViewLocation = (TextViewRegular) dialogViewDirection.findViewById(R.id.textViewLocation);
        TextViewRegular textViewAddress = (TextViewRegular) dialogViewDirection.findViewById(R.id.textViewAddress);
        TextViewRegular textViewCityState = (TextViewRegular) dialogViewDirection.findViewById(R.id.textViewCityState);
        // Repoints the shared toggle field at this dialog's toggle, so the close handler and the
        // check below act on the direction dialog.
        toggleButtonDirection = (CheckBox) dialogViewDirection.findViewById(R.id.toggleButton);
        ImageView imageViewClose = (ImageView) dialogViewDirection.findViewById(R.id.imageViewClose);
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing clears the choice: -1 goes both to SELECTED_LOCATION and to the adapter,
                // the body is hidden and the prompt text is reset.
                SELECTED_LOCATION = -1;
                getDirectionAdapter.setCurrentItem(SELECTED_LOCATION);
                layoutBody.setVisibility(View.GONE);
                toggleButtonDirection.setChecked(false);
                // This handler reads textViewLocationMessageDirection when clicked, and by then
                // the assignment further down has pointed it at this dialog's message view.
                textViewLocationMessageDirection.setText("Select your default location");
            }
        });
        textViewLocation.setText(selectedLocation.getName());
        textViewAddress.setText(selectedLocation.getAddress().getAddressLine());
        textViewCityState.setText(selectedLocation.getAddress().getCity() + ", " + selectedLocation.getAddress().getState());
        dialogViewDirection.findViewById(R.id.textViewOpenMap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                    // Builds a geo URI such as geo:lat,lng?q=<encoded address line>&z=16, where q
                    // names the place to search for and z is the map zoom level; Uri.encode
                    // escapes spaces and commas in the address.
                    intent.setData(Uri.parse("geo:" + selectedLocation.getGeoLocation().getLatitude() + "," + selectedLocation.getGeoLocation().getLongitude() + "?q=" + Uri.encode(selectedLocation.getAddress().getAddressLine()) + "&z=16"));
                    // Any exception, whether a missing geo location or no app able to handle the
                    // intent, is swallowed, so the tap then does nothing.
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
        // Assigned before the check below, which writes the default-location message into this
        // dialog's view.
        textViewLocationMessageDirection = (TextViewRegular) dialogViewDirection.findViewById(R.id.textViewLocationMessage);
        try {
            // Same preferred-location check as in the call dialog; a null preferred id is caught
            // and leaves the toggle unchanged.
            if (DATAINFO.getPreferredLocationId().intValue() == selectedLocation.getId().intValue()) {
                toggleButtonDirection.setChecked(true);
                toggleButtonDirection.setEnabled(false);
                textViewLocationMessageDirection.setText("Your default location");
            } else {
                toggleButtonDirection.setChecked(false);
                toggleButtonDirection.setEnabled(true);
                textViewLocationMessageDirection.setText("Mark as default location");

            }
        }catch(NullPointerException npe){

        }
    }

    @OnClick(R.id.layoutShare)
    public void openShare() {
        if (DATAINFO == null) {
            return;
        }
        // Shares plain text made of the title and business URL on two lines through the system
        // chooser, titled by the share_using string.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, DATAINFO.getTitle() + "\n" + DATAINFO.getBusinessUrl());
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_using)));
    }

    @OnClick(R.id.layoutWebsite)
    public void openWebsite() {
        try {
            // A null DATAINFO or any failure to parse or open the URL is caught and ignored, so
            // the tap does nothing.
            String url = DATAINFO.getBusinessUrl();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (Exception xr) {

        }
    }

    @OnClick(R.id.buttonPay)
    public void buttonPayClick() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The [app_name] placeholder in the message is replaced by the merchant title; the dialog
        // can't be cancelled, so only OK closes it, and OK also clears the instance and finishes
        // the activity.
        builder.setMessage(getString(R.string.createAccountForBenifits).replace("[app_name]", DATAINFO.getTitle()))
                .setCancelable(false)
                .setPositiveButton(R.string.Ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        overridePendingTransition(0, 0);
                        setInstance(null);
                        finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }

    @Override
    public void onBackPressed() {
        // Clears the static instance before the default back handling finishes the activity,
        // matching the other exit paths.
        setInstance(null);
        super.onBackPressed();
    }
}
