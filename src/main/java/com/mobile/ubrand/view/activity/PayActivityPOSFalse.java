/*
 * Lets a customer pay a merchant location from the selected gift card by entering an amount,
 * choosing an optional tip and a staff member, and then submitting the payment. onCreate requests
 * the card's pay details. loadPayDetail applies them as tip buttons or a no-tip message and then
 * requests the location's staff, and setSpinnerStaff reveals the staff picker. onPayClick leads to
 * startPayment, and loadPayComplete and giftCardResponse finish by refreshing the gift cards and
 * opening ConfirmActivity. The amount, tip percentage, tip and total sit in shared fields that
 * calculateTipAndTotal recomputes, and a single loadDialog field is replaced by each request and
 * dismissed by the response methods.
 */
package com.mobile.ubrand.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerApp_Static;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.allgiftcards.UserGiftCardsResponse;
import com.mobile.ubrand.model.pay.Location;
import com.mobile.ubrand.model.pay.PayGetResponce;
import com.mobile.ubrand.model.pay.Staff;
import com.mobile.ubrand.model.pay.chequebody.ChequeBodyResponse;
import com.mobile.ubrand.model.pay.paybody.PayBody;
import com.mobile.ubrand.model.pay.paybody.PayResponse;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.paybylocation.PayByLocation;
import com.mobile.ubrand.view.adapter.LocationAdapter;
import com.mobile.ubrand.view.adapter.StaffAdapter;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.utils.AppUtils;
import com.mobile.ubrand.view.utils.ExceptionToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

public class PayActivityPOSFalse extends AppCompatActivity {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this activity, so
     * getInstance returns null once this screen is gone and a newer screen's reference is never
     * wiped by an older one's destruction.
     */
    private static PayActivityPOSFalse instance;
    private String merchant_id;
    private PayGetResponce cardDetail;
    /**
     * Each request replaces this with a new progress dialog, so a response method can dismiss only
     * the one shown most recently.
     */
    private Dialog loadDialog;
    private Staff staffPosition;

    @BindView(R.id.textViewSubTotal)
    TextViewRegular textViewSubTotal;

    @BindView(R.id.textViewTipAmount)
    TextViewRegular textViewTipAmount;

    @BindView(R.id.textViewBalance)
    TextViewRegular textViewBalance;

    @BindView(R.id.textViewTotal)
    TextViewBold textViewTotal;

    @BindView(R.id.textViewPay)
    TextViewBold textViewPay;

    @BindView(R.id.editTextAmount)
    EditTextRegular editTextAmount;

    @BindView(R.id.layoutTip)
    LinearLayout layoutTip;

    @BindView(R.id.percentButtonContainer)
    LinearLayout percentButtonContainer;

    @BindView(R.id.layoutTipMessage)
    LinearLayout layoutTipMessage;

    @BindView(R.id.textViewTipMessage)
    TextViewRegular textViewTipMessage;

    @BindView(R.id.layoutSelectStaff)
    LinearLayout layoutSelectStaff;

    @BindView(R.id.textViewStaffName)
    TextViewBold textViewStaffName;

    @BindView(R.id.tipAmoutTitle)
    TextViewRegular tipAmoutTitle;

    int actCount = 0;

    /**
     * Index of the highlighted preset tip button, or -1 when none is highlighted;
     * setTipPercentButton reads it on every rebuild to decide which button to colour and whose
     * percentage to apply.
     */
    int SELECTED_BUTTON = -1;
    /**
     * Tip percentage used by calculateTipAndTotal; it comes from a preset button or the seek bar,
     * and the dollar-tip dialog resets it to zero.
     */
    private int SELECTED_TIP = 0;
    /**
     * Subtotal, parsed from editTextAmount on every text change in onAmountChnage.
     */
    private double ENTERED_AMOUNT = 0;
    /**
     * Subtotal plus tip; onPayClick refuses to pay unless this is above zero.
     */
    private double TOTAL_PAY = 0;
    private double TIP_AMOUNT = 0;
    /**
     * Set through the staff dialog by setStaffPosition; payment is refused while it is null.
     */
    private Staff SELECTED_STAFF = null;

    /**
     * The setTipPercentButton loop reassigns this on each pass, so after a rebuild it refers to
     * the last preset button built.
     */
    private ButtonRegular buttonRegular;
    /**
     * Both come from the intent extras in onCreate; startPayment needs locationID to parse as an
     * int.
     */
    private String locationID = "";
    private String locationName = "";
    /**
     * Dollar tip previewed in the percentage dialog for the seek bar's current position.
     */
    private double tipAmount;
    /**
     * Percentage chosen on the seek bar; it is copied into SELECTED_TIP only when the user taps
     * Set Tip.
     */
    private int TIP_TOTAL_AMOUNT;

    View dialogViewLocations;
    LocationAdapter locationAdapter;
    private Dialog locationDialog;

    View dialogViewStaff;
    StaffAdapter staffAdapter;
    private Dialog staffDialog;

    public static PayActivityPOSFalse getInstance() {
        return instance;
    }

    List<Location> locations = new ArrayList<>();
    /**
     * Replaced by setSpinnerStaff; the staff dialog opens only while this list is non-empty.
     */
    List<Staff> STAFFS = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_pos_false);
        // instance must be assigned before binding and before getPayDetail, which checks it.
        instance = PayActivityPOSFalse.this;
        ButterKnife.bind(instance);

        // The staff picker stays hidden until setSpinnerStaff receives a staff list.
        layoutSelectStaff.setVisibility(View.GONE);

        // If an extra is absent the field becomes null, and locationID is then sent to the staff
        // request as the text "null".
        locationID = getIntent().getStringExtra("LOCATION_ID");
        locationName = getIntent().getStringExtra("LOCATION_NAME");

        //It will load the pay data from server and set the detail
        getPayDetail();
        // The text "0" passes through onTextChange, which rewrites it as " 0.00", and through
        // onAmountChnage, which sets the subtotal, tip and total to zero.
        editTextAmount.setText("0");
        setData();
    }

    private void setData() {
        // Zero and negative balances both display as 0.00; a positive balance such as 12.5 is
        // formatted as "12.50" before currencyFormat.
        if (CustomerConstant.SELECTED_GIFT_CARD.getBalanceAmount() > 0) {

            textViewBalance.setText(getString(R.string.sign_dollar) +
                    CustomerApp_Static.currencyFormat(
                            String.format("%.2f", CustomerConstant.SELECTED_GIFT_CARD.getBalanceAmount()))
            );

        } else {
            textViewBalance.setText(getString(R.string.sign_dollar) + "0.00");

        }
    }

    private void getPayDetail() {
        // onCreate assigns instance before calling this, so the check passes on that path.
        if (instance != null) {
            //Load a dialog box to show process
            loadDialog = CustomDialogs.startFullProgressScreenDialog(PayActivityPOSFalse.this);
            // Account credentials come from shared preferences, and the card id is sent as a
            // string.
            new WebRequest().requestPayDetailPOSFalse(SharePreferenceApp.getString(PayActivityPOSFalse.this, CustomerConstant.USER_EMAIL),
                    SharePreferenceApp.getString(PayActivityPOSFalse.this, CustomerConstant.USER_PASSWORD),
                    Merchant.merchant_id, CustomerConstant.SELECTED_GIFT_CARD.getId() + "");
        }
    }

    @OnTextChanged(R.id.editTextAmount)
    public void onTextChange(CharSequence s) {
        // The pattern accepts only a leading space, digits (optionally grouped by commas) and an
        // optional two-digit fraction. Anything else is rebuilt from its digits as cents: typing 5
        // after " 12.34" gives " 12.345", the digits 12345, and finally " 123.45".
        if (!s.toString().matches("^\\ (\\d{1,3}(\\,\\d{3})*|(\\d+))(\\.\\d{2})?$")) {
            String userInput = "" + s.toString().replaceAll("[^\\d]", "");
            StringBuilder cashAmountBuilder = new StringBuilder(userInput);

            // Leading zeros are dropped only while more than three digits remain: " 0.05" followed
            // by a typed 7 gives 0057, which becomes 057 and then " 0.57".
            while (cashAmountBuilder.length() > 3 && cashAmountBuilder.charAt(0) == '0') {
                cashAmountBuilder.deleteCharAt(0);
            }
            // Padding to three digits guarantees a units digit before the point, so a single 5
            // becomes 005 and then " 0.05".
            while (cashAmountBuilder.length() < 3) {
                cashAmountBuilder.insert(0, '0');
            }
            // The point goes before the last two digits. The leading space makes the result match
            // the pattern, so the listener call that setText triggers leaves the text unchanged.
            cashAmountBuilder.insert(cashAmountBuilder.length() - 2, '.');
            cashAmountBuilder.insert(0, ' ');

            editTextAmount.setText(cashAmountBuilder.toString());
            // Moves the cursor to the end so the next digit typed is appended to the cents.
            Selection.setSelection(editTextAmount.getText(), cashAmountBuilder.toString().length());
        }
    }


    @OnClick(R.id.cancel)
    public void onCancelClick() {
        // Also finishes Pay1Activity, so cancelling closes both payment screens.
        if (Pay1Activity.getInstance() != null) {
            Pay1Activity.getInstance().finish();
        }
        AppUtils.hideKeyboard(PayActivityPOSFalse.this);
        instance.finish();
    }

    @OnClick(R.id.textViewPay)
    public void onPayClick() {
        AppUtils.hideKeyboard(PayActivityPOSFalse.this);
        // The amount is checked before the staff choice, so an empty amount reports that message
        // first.
        if (TOTAL_PAY > 0) {
            if (SELECTED_STAFF == null) {
                Toast.makeText(getApplicationContext(), getString(R.string.select_staff), Toast.LENGTH_SHORT).show();

            } else {
                startPayment();
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.pleaseenteramount), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Each tip dialog is built on first use and then reused, so its seek bar position, text and
     * listeners carry over between openings.
     */
    Dialog dialog = null;
    Dialog dialogPercentage = null;
    Dialog dialogDollar = null;

    @OnClick(R.id.tipAmoutTitle)
    public void addCustomTip() {
        // This first dialog only offers the choice between a percentage tip and a dollar tip.
        if (dialog == null) {
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.view_tip_options);

            TextViewRegular buttonCancel = (TextViewRegular) dialog.findViewById(R.id.buttonCancel);
            ButtonRegular buttonDollar = (ButtonRegular) dialog.findViewById(R.id.buttonDollar);
            ButtonRegular buttonPercentage = (ButtonRegular) dialog.findViewById(R.id.buttonPercentage);

            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            buttonPercentage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();

                    if (dialogPercentage == null) {
                        dialogPercentage = new Dialog(PayActivityPOSFalse.this);
                        dialogPercentage.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialogPercentage.setContentView(R.layout.view_tipcustom);

                        final TextViewRegular textViewAmount = (TextViewRegular) dialogPercentage
                                .findViewById(R.id.textViewProgressValue);
                        final TextViewRegular textViewProgressTotal = (TextViewRegular) dialogPercentage
                                .findViewById(R.id.textViewProgressTotal);

                        final ButtonRegular buttonCancelPercentage = (ButtonRegular) dialogPercentage
                                .findViewById(R.id.buttonCancel);

                        final ButtonRegular buttonSetTip = (ButtonRegular) dialogPercentage
                                .findViewById(R.id.buttonSetTip);

                        SeekBar seekBar = (SeekBar) dialogPercentage.findViewById(R.id.seekBar1);
                        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                            @Override
                            public void onProgressChanged(final SeekBar seekBar, int progress, boolean fromUser) {
                                System.out.println(">>>>> " + progress);
                                // The first time the bar goes past 100, it snaps back to 100%
                                // after 20 ms and is locked for one second. lastvalue is then 200,
                                // which blocks another snap until the bar falls below 99 and the
                                // check further down resets lastvalue to 0. lastvalue starts at
                                // -1, so the first crossing always snaps.
                                if (seekBar.getProgress() > 100 && lastvalue < 101) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            textViewAmount.setText("100%");
                                            textViewProgressTotal.setText("$"
                                                    + CustomerApp_Static.currencyFormat(
                                                    "" + String.format("%.2f", tipAmount)));

                                            // setProgress calls this listener again with progress
                                            // 100, which recomputes TIP_TOTAL_AMOUNT and tipAmount
                                            // at 100%.
                                            seekBar.setProgress(100);

                                            tipAmount = ENTERED_AMOUNT * 100 / 100;
                                            lastvalue = 200;

                                            seekBar.setEnabled(false);
                                        }
                                    }, 20);

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            seekBar.setEnabled(true);
                                        }
                                    }, 1000);
                                }

                                // Below 100 the shown percentage equals the seek bar progress.
                                if (progress < 100) {

                                    textViewAmount.setText(progress + "%");
                                    TIP_TOTAL_AMOUNT = progress;

                                } else {
                                    // Above 100 the percentage grows in steps of two per seek bar step
                                    int sagmen = (progress - 100) / 2;
                                    // Worked values: progress 101 stays 101%, progress 110 gives
                                    // sagmen 5 and shows 120%, and progress 111 shows 121%.
                                    progress = progress + Math.abs(sagmen) * 2;

                                    textViewAmount.setText(progress + "%");
                                    TIP_TOTAL_AMOUNT = progress;
                                }
                                // Preview only; for example 40.00 at 15% previews 6.00. The page
                                // totals change only when Set Tip is tapped.
                                tipAmount = ENTERED_AMOUNT * TIP_TOTAL_AMOUNT / 100;
                                textViewProgressTotal.setText("$"
                                        + CustomerApp_Static.currencyFormat(
                                        "" + String.format("%.2f", tipAmount)));

                                if (seekBar.getProgress() < 99) {
                                    lastvalue = 0;
                                }
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {}

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {}
                        });

                        buttonSetTip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Clearing SELECTED_BUTTON and rebuilding un-highlights every
                                // preset button, and then the seek bar percentage becomes the
                                // applied tip.
                                SELECTED_BUTTON = -1;
                                setTipPercentButton(cardDetail);
                                SELECTED_TIP = TIP_TOTAL_AMOUNT;
                                calculateTipAndTotal();
                                dialogPercentage.dismiss();
                            }
                        });

                        buttonCancelPercentage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogPercentage.dismiss();
                            }
                        });

                        // This triggers the listener once, so on first opening the bar and preview
                        // start from the current tip. Later openings show the dialog as it was
                        // left, and the preview is recomputed only when the bar moves.
                        seekBar.setProgress(SELECTED_TIP);
                        textViewAmount.setText(seekBar.getProgress() + "%");

                        double amount = ENTERED_AMOUNT * SELECTED_TIP / 100;
                        textViewProgressTotal.setText("$"
                                + String.format("%.2f", amount));

                        calculateTipAndTotal();

                        // Copies the window attributes and widens them so the dialog fills the
                        // screen width.
                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        lp.copyFrom(dialogPercentage.getWindow().getAttributes());
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        dialogPercentage.getWindow().setAttributes(lp);

                        dialogPercentage.show();
                    } else {
                        dialogPercentage.show();
                    }
                }
            });

            buttonDollar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Built once; later taps only show it again and reapply the width and keyboard
                    // settings.
                    if (dialogDollar == null) {
                        dialogDollar = new Dialog(PayActivityPOSFalse.this);
                        dialogDollar.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialogDollar.setContentView(R.layout.view_tip_amount);

                        final EditTextRegular editTextTipAmt = (EditTextRegular) dialogDollar
                                .findViewById(R.id.editTextTipAmt);
                        ButtonRegular buttonCancelDollar = (ButtonRegular) dialogDollar
                                .findViewById(R.id.buttonCancel);
                        ButtonRegular buttonSetTipDollar = (ButtonRegular) dialogDollar
                                .findViewById(R.id.buttonSetTip);

                        // Uses the same cents-style formatting as onTextChange, applied to the tip
                        // field.
                        editTextTipAmt.requestFocus();
                        editTextTipAmt.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count,
                                                          int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                if (!s.toString().matches("^\\ (\\d{1,3}(\\,\\d{3})*|(\\d+))(\\.\\d{2})?$")) {
                                    String userInput = "" + s.toString().replaceAll("[^\\d]", "");
                                    StringBuilder cashAmountBuilder = new StringBuilder(userInput);

                                    while (cashAmountBuilder.length() > 3 && cashAmountBuilder.charAt(0) == '0') {
                                        cashAmountBuilder.deleteCharAt(0);
                                    }
                                    while (cashAmountBuilder.length() < 3) {
                                        cashAmountBuilder.insert(0, '0');
                                    }
                                    cashAmountBuilder.insert(cashAmountBuilder.length() - 2, '.');
                                    cashAmountBuilder.insert(0, ' ');

                                    editTextTipAmt.setText(cashAmountBuilder.toString());
                                    Selection.setSelection(editTextTipAmt.getText(), cashAmountBuilder.toString().length());
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });

                        // Goes through the watcher above, so the field starts as " 0.00".
                        editTextTipAmt.setText("0");

                        buttonCancelDollar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Resetting on cancel means the next opening starts at 0.00.
                                editTextTipAmt.setText("0");
                                dialogDollar.dismiss();
                            }
                        });

                        buttonSetTipDollar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A dollar tip replaces any preset or percentage tip, so the
                                // highlight is cleared and SELECTED_TIP is set to zero below.
                                SELECTED_BUTTON = -1;
                                setTipPercentButton(cardDetail);

                                if (buttonRegular != null) {
                                    buttonRegular.setTextColor(Color.parseColor("#000000"));
                                    buttonRegular
                                            .setBackgroundResource(R.drawable.white_button_selector);
                                }

                                // This local tipAmount shadows the field. Double.parseDouble
                                // ignores the leading space that the formatting adds.
                                double tipAmount = Double.parseDouble(editTextTipAmt.getText().toString());
                                // The cap is four times the subtotal: with 25.00 entered the
                                // maximum is 100.00, so a 120.00 tip shows the alert and the
                                // dialog stays open.
                                double maxTip = Double.parseDouble(editTextAmount.getText().toString()) * 4;
                                double edtAmount = Double.parseDouble(editTextAmount.getText().toString());

                                // With SELECTED_TIP at zero, the next calculateTipAndTotal (for
                                // example after the amount changes) recomputes the tip as zero.
                                // Until then the dollar tip is held only in TIP_AMOUNT and
                                // TOTAL_PAY.
                                SELECTED_TIP = 0;

                                if (tipAmount > maxTip) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(PayActivityPOSFalse.this);
                                    builder.setMessage(getString(R.string.sorryMaxTip) + String.format("%.2f", maxTip))
                                            .setCancelable(true)
                                            .setNegativeButton(R.string.ok,
                                                    new DialogInterface.OnClickListener() {

                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.cancel();
                                                        }
                                                    });
                                    AlertDialog alert = builder.create();
                                    alert.show();

                                } else {
                                    // The totals are set directly, because calculateTipAndTotal
                                    // would derive the tip from SELECTED_TIP instead.
                                    TOTAL_PAY = edtAmount + tipAmount;
                                    TIP_AMOUNT = tipAmount;
                                    textViewTipAmount.setText("$"
                                            + String.format("%.2f", tipAmount));
                                    textViewTotal.setText("$"
                                            + String.format("%.2f", TOTAL_PAY));
                                    editTextTipAmt.setText("0");
                                    dialogDollar.dismiss();
                                }
                            }
                        });

                        // The width and the always-visible keyboard are applied to the window
                        // after showing it, so the tip can be typed immediately.
                        dialogDollar.show();
                        Window window = dialogDollar.getWindow();
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                    } else {
                        dialogDollar.show();
                        Window window = dialogDollar.getWindow();
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                }
            });
            dialog.show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            dialog.show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    /**
     * Bound to the same text change as onTextChange, so a setText in either method re-enters both.
     */
    @OnTextChanged(R.id.editTextAmount)
    public void onAmountChnage(CharSequence s) {
        // An emptied field is reset to "0", which the formatting then turns into " 0.00".
        if (s.length() == 0) {
            editTextAmount.setText("0");
        }

        // Strips a leading zero only when the first character is '0'; formatted values start with
        // a space, so this affects only unformatted text.
        if (s.length() > 1 && s.charAt(0) == '0') {
            editTextAmount.setText(s.toString().substring(1));
        }
        editTextAmount.setSelection(editTextAmount.getText().length());
        textViewSubTotal.setText("$" + CustomerApp_Static.currencyFormat(editTextAmount.getText().toString()));
        // Double.parseDouble trims surrounding whitespace, so " 12.34" gives 12.34 as the new
        // subtotal.
        ENTERED_AMOUNT = Double.parseDouble(editTextAmount.getText().toString());
        calculateTipAndTotal();
    }

    /**
     * Example: 12.50 at SELECTED_TIP 20 gives a tip of 2.50 and a total of 15.00; both values are
     * shown with two decimals.
     */
    private void calculateTipAndTotal() {
        TIP_AMOUNT = ENTERED_AMOUNT * SELECTED_TIP / 100;
        textViewTipAmount.setText("$" + CustomerApp_Static.currencyFormat(
                "" + String.format("%.2f", TIP_AMOUNT)));

        TOTAL_PAY = TIP_AMOUNT + ENTERED_AMOUNT;
        textViewTotal.setText("$" + CustomerApp_Static.currencyFormat(
                "" + String.format("%.2f", TOTAL_PAY)));

    }

    //Called with the card details returned by the server
    public void loadPayDetail(PayGetResponce body) {
        // Closes the dialog opened by getPayDetail before anything else, including when body is
        // null.
        loadDialog.dismiss();

        if (body != null) {

            setCardDetail(body);

            // A fresh progress dialog covers the staff request; setSpinnerStaff dismisses
            // loadDialog.
            loadDialog = CustomDialogs.startFullProgressScreenDialog(PayActivityPOSFalse.this);
            new WebRequest().requestGetStaffByLocation(SharePreferenceApp.getString(PayActivityPOSFalse.this, CustomerConstant.USER_EMAIL),
                    SharePreferenceApp.getString(PayActivityPOSFalse.this, CustomerConstant.USER_PASSWORD),
                    "" + locationID);

        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();

        }
        // Runs whether or not the details arrived: it focuses the amount field and asks for the
        // soft keyboard 1.5 seconds later.
        editTextAmount.requestFocus();

        editTextAmount.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editTextAmount, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 1500);
    }

    public void setCardDetail(PayGetResponce detail) {
        this.cardDetail = detail;

        // If tips are enabled but the list of percentages is empty, no buttons are built and the
        // tip views stay visible.
        if (cardDetail.getTipEnabled()) {
            if (cardDetail.getTipPercentages().size() > 0) {
                setTipPercentButton(cardDetail);
            }
        } else {
            layoutTipMessage.setVisibility(View.VISIBLE);
            // Fills the "[company]" placeholder in the message with the gift card title, then
            // hides every tip control.
            textViewTipMessage.setText(textViewTipMessage.getText().toString().replace("[company]",
                    CustomerConstant.SELECTED_GIFT_CARD.getTitle().toString()));
            layoutTip.setVisibility(View.GONE);
            tipAmoutTitle.setVisibility(View.GONE);
            textViewTipAmount.setVisibility(View.GONE);
        }
    }

    private void setTipPercentButton(PayGetResponce detail) {
        // Buttons are rebuilt from scratch on every call. The weight sum equals the number of
        // percentages and each button has weight 1, so the buttons share the row equally.
        percentButtonContainer.removeAllViews();
        percentButtonContainer.setWeightSum(detail.getTipPercentages().size());

        for (int i = 0; i < detail.getTipPercentages().size(); i++) {
            buttonRegular = new ButtonRegular(getApplicationContext(), null);

            // The index is stored as both id and tag; the click listener reads the tag back to get
            // the selected index.
            buttonRegular.setId(i);
            buttonRegular.setTag(i + "");
            buttonRegular.setText(detail.getTipPercentages().get(i).toString() + "%");
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            buttonRegular.setPadding(10, 10, 10, 10);
            buttonRegular.setLayoutParams(params);

            // The highlighted button also applies its percentage. Example: with percentages 10, 15
            // and 20, tapping the second sets SELECTED_BUTTON to 1, and the rebuild sets
            // SELECTED_TIP to 15 and recalculates.
            if (SELECTED_BUTTON == i) {
                SELECTED_TIP = detail.getTipPercentages().get(i);
                buttonRegular.setTextColor(Color.parseColor("#FFFFFF"));
                buttonRegular.setBackgroundResource(R.drawable.blue_button_selector);
                calculateTipAndTotal();

            } else {
                buttonRegular.setTextColor(Color.parseColor("#000000"));
                buttonRegular.setBackgroundResource(R.drawable.white_button_selector);
            }

            buttonRegular.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    // These colour the field's button, the last one built, just before the rebuild
                    // replaces all buttons.
                    buttonRegular.setTextColor(Color.parseColor("#FFFFFF"));
                    buttonRegular.setBackgroundResource(R.drawable.blue_button_selector);

                    SELECTED_BUTTON = Integer.parseInt((v.getTag().toString()));

                    setTipPercentButton(detail);
                }
            });

            percentButtonContainer.addView(buttonRegular);
        }
    }

    private void startPayment() {
        PayBody body = new PayBody();
        // The customer PIN comes from shared preferences.
        body.setCustomerPin(SharePreferenceApp.getString(getApplicationContext(), CustomerConstant.USR_PIN));
        // The paid amount is the subtotal; the tip and total are set separately below.
        body.setPaidAmount(ENTERED_AMOUNT);

        List<com.mobile.ubrand.model.pay.paybody.Staff> list = new ArrayList<>();
        com.mobile.ubrand.model.pay.paybody.Staff staff = new com.mobile.ubrand.model.pay.paybody.Staff();
        // SELECTED_STAFF is non-null here because onPayClick checks it before calling this.
        staff.setStaffId(SELECTED_STAFF.getStaffId());
        staff.setStaffName(SELECTED_STAFF.getStaffName());
        list.add(staff);
        body.setStaffs(list);

        List<Location> locationList = new ArrayList<>();
        Location location = new Location();
        // Integer.parseInt throws NumberFormatException if locationID is not an integer string.
        location.setLocationId(Integer.parseInt(locationID));
        location.setLocationName(locationName);
        locationList.add(location);
        body.setLocations(locationList);

        body.setMerchant(CustomerConstant.SELECTED_GIFT_CARD.getTitle());
        List<Integer> tipPercentages = new ArrayList<>();
        // Holds the single applied percentage, which is 0 when a dollar tip was set.
        tipPercentages.add(SELECTED_TIP);
        body.setTipPercentages(tipPercentages);
        // Formatting with Locale.US guarantees a '.' decimal separator for parseDouble, and rounds
        // to cents, for example 6.666 to 6.67.
        body.setTipAmount(Double.parseDouble(String.format(Locale.US, "%.2f", TIP_AMOUNT)));
        body.setTotalAmount(Double.parseDouble(String.format(Locale.US, "%.2f", TOTAL_PAY)));

        // On success this dialog stays up through the gift card refresh, and giftCardResponse
        // dismisses it.
        loadDialog = CustomDialogs.startFullProgressScreenDialog(PayActivityPOSFalse.this);
        new WebRequest().requestPayPOSFalse(SharePreferenceApp.getString(PayActivityPOSFalse.this, CustomerConstant.USER_EMAIL),
                SharePreferenceApp.getString(PayActivityPOSFalse.this, CustomerConstant.USER_PASSWORD),
                Merchant.merchant_id, body, CustomerConstant.SELECTED_GIFT_CARD.getId() + "");
    }

    public void loadPayComplete(PayResponse response, ResponseBody error) {
        if (response != null) {
            // Only a success code of 1 continues to the gift card refresh, keeping loadDialog
            // visible; any other code dismisses it and shows the server's status description.
            if (response.getSuccess() == 1) {
                new WebRequest().requestGiftCards(SharePreferenceApp.getString(PayActivityPOSFalse.
                        this, CustomerConstant.USER_EMAIL), SharePreferenceApp.getString(PayActivityPOSFalse.
                        this, CustomerConstant.USER_PASSWORD), Merchant.merchant_id, 3);
            } else {
                loadDialog.dismiss();
                Toast.makeText(getApplicationContext(), response.getStatusDescription(), Toast.LENGTH_SHORT).show();
            }
        } else if (error != null) {
            loadDialog.dismiss();
            ExceptionToast.showException(error, PayActivityPOSFalse.this);
        } else {
            loadDialog.dismiss();
            Toast.makeText(getApplicationContext(), getString(R.string.unabletopay), Toast.LENGTH_SHORT).show();
        }
    }


    public void setSpinnerStaff(List<Staff> body, ResponseBody error) {
        loadDialog.dismiss();
        if (body != null) {
            // Empties the previous list object, then points STAFFS at the received list.
            STAFFS.clear();
            STAFFS = body;
            layoutSelectStaff.setVisibility(View.VISIBLE);


        } else if (error != null) {
            // On failure the pay button is hidden, so no payment can start without a staff list.
            ExceptionToast.showException(error, PayActivityPOSFalse.this);
            textViewPay.setVisibility(View.GONE);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.unabletopay), Toast.LENGTH_SHORT).show();
            textViewPay.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.textViewStaffName)
    public void textViewStaffNameClicked() {
        // Builds a new dialog on every tap, and does nothing while the staff list is empty.
        if (STAFFS.size() > 0) {

            staffDialog = new Dialog(PayActivityPOSFalse.this);
            staffDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so only Done or Cancel closes it.
            staffDialog.setCancelable(false);

            dialogViewStaff = LayoutInflater.from(PayActivityPOSFalse.this).inflate(R.layout.dialog_staff, null);

            staffDialog.setContentView(dialogViewStaff);

            EditTextRegular editTextSearch = (EditTextRegular) dialogViewStaff.findViewById(R.id.editTextSearch);
            TextViewRegular textViewDone = (TextViewRegular) dialogViewStaff.findViewById(R.id.textViewDone);
            TextViewRegular textViewCancel = (TextViewRegular) dialogViewStaff.findViewById(R.id.textViewCancel);

            editTextSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // staffAdapter is assigned further down before the dialog is shown, so it
                    // exists by the time the user can type.
                    staffAdapter.filterText(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            textViewDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Done keeps whatever setStaffPosition last stored.
                    staffDialog.dismiss();
                }
            });

            textViewCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    staffDialog.dismiss();

                    // Cancel shows SELECTED_STAFF's name again, or clears the label and
                    // SELECTED_BUTTON when no staff member is set.
                    if (SELECTED_STAFF != null) {
                        textViewStaffName.setText(SELECTED_STAFF.getStaffName());

                    } else {
                        SELECTED_BUTTON = -1;
                        textViewStaffName.setText("");

                    }
                }
            });

            RecyclerView recyclerViewStaff = (RecyclerView) dialogViewStaff.findViewById(R.id.recyclerViewStaff);
            staffAdapter = new StaffAdapter(PayActivityPOSFalse.this, STAFFS);

            if (SELECTED_STAFF != null) {
                // Marks the current choice in the list by staff id.
                staffAdapter.setCurrentItem(SELECTED_STAFF.getStaffId());
            }

            recyclerViewStaff.setLayoutManager(new LinearLayoutManager(instance, LinearLayoutManager.VERTICAL, false));
            recyclerViewStaff.setAdapter(staffAdapter);

            // A transparent window background leaves only the layout's own drawing visible.
            staffDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            staffDialog.show();
        }
    }

    /**
     * Stores the chosen staff member, which onPayClick requires and startPayment sends.
     */
    public void setStaffPosition(int position, String staffName, Staff staff) {
        textViewStaffName.setText(staffName);
        this.SELECTED_STAFF = staff;
    }

    public void giftCardResponse(List<UserGiftCardsResponse> body) {
        loadDialog.dismiss();
        // Needs a non-empty list; the first card is kept for the confirmation screen.
        CustomerConstant.GIFT_CARD_AFTER_PAYMENT = body.get(0);
        // The cast applies to ENTERED_AMOUNT before the multiplication, so 12.99 becomes 12 and
        // earns 36 points.
        CustomerConstant.GIFT_CARD_AFTER_PAYMENT.setRecurringRewardPoints((int) ENTERED_AMOUNT * 3);
        AppUtils.playPaymentSound(PayActivityPOSFalse.this);
        // Increments the transaction count stored in shared preferences.
        int transactionCount = SharePreferenceApp.getTransactionCount(PayActivityPOSFalse.this, CustomerConstant.TRANSACTION_COUNT) + 1;
        SharePreferenceApp.setTransactionCount(PayActivityPOSFalse.this, CustomerConstant.TRANSACTION_COUNT, transactionCount);
        Intent confirmIntent = new Intent(PayActivityPOSFalse.this, ConfirmActivity.class);
        confirmIntent.putExtra("message", getString(R.string.your_transaction_was_successful));
        startActivity(confirmIntent);
        // Closes this screen and also Pay1Activity and PayByLocation if they are still alive,
        // leaving ConfirmActivity in front.
        getInstance().finish();

        if (Pay1Activity.getInstance() != null) {
            Pay1Activity.getInstance().finish();
        }

        if (PayByLocation.getInstance() != null) {
            PayByLocation.getInstance().finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    int initValue = 2;

    boolean needToStop = false;

    /**
     * lastvalue starts at -1, is set to 200 after a snap to 100%, and is reset to 0 whenever the
     * bar drops below 99.
     */
    int lastvalue = -1;

    public void checkCheque(ChequeBodyResponse body) {

    }
}
