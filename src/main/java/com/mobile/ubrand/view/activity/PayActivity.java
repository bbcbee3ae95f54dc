/*
 * Runs a bill-payment screen for the payment object shared through
 * CustomerConstant.PAYMENTV4UO_RESPONSE. The screen shows the balance and bill amount and takes a
 * tip as a preset percentage button, a seek-bar percentage or a typed dollar amount. It can also
 * switch to a mode where the user types a partial amount to pay. The fields ENTERED_AMOUNT,
 * SELECTED_TIP, TIP_AMOUNT and TOTAL_PAY hold the shared state: calculateTipAndTotal derives the
 * tip and total from the first two and refreshes the labels, and the amount watcher, the tip
 * buttons and the percentage dialog all rerun it. Paying writes the rounded figures onto the
 * shared object and calls WebRequest.requestPay. loadPayComplete then handles the result, putting
 * the original bill total back on failure or opening the confirmation screen on success.
 */
package com.mobile.ubrand.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.Gravity;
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

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerApp_Static;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.pay.Location;
import com.mobile.ubrand.model.pay.Staff;
import com.mobile.ubrand.model.pay.paybody.PayResponse;
import com.mobile.ubrand.model.qrcode.PaymentV4UO;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewMedium;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.utils.AppUtils;
import com.mobile.ubrand.view.utils.ExceptionToast;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import ru.kolotnev.formattedittext.DecimalEditText;

public class PayActivity extends AppCompatActivity {

    /**
     * Set in onCreate and returned by getInstance, so other code can reach the running screen;
     * this class never clears it.
     */
    private static PayActivity instance;
    @BindView(R.id.textViewAmount)
    TextViewRegular textViewAmount;
    @BindView(R.id.textViewBalance)
    TextViewRegular textViewBalance;
    @BindView(R.id.textViewPay)
    TextViewBold textViewPay;
    @BindView(R.id.percentButtonContainer)
    LinearLayout percentButtonContainer;
    @BindView(R.id.textViewTotal)
    TextViewBold textViewTotal;
    @BindView(R.id.layoutTip)
    LinearLayout layoutTip;
    /**
     * Editable amount, visible only in pay-my-share mode; every change to its text feeds
     * ENTERED_AMOUNT through textWatcher.
     */
    @BindView(R.id.editTextAmount)
    DecimalEditText editTextAmount;
    @BindView(R.id.textViewSubTotal)
    TextViewRegular textViewSubTotal;
    @BindView(R.id.textViewTipAmount)
    TextViewRegular textViewTipAmount;
    @BindView(R.id.tipAmoutTitle)
    TextViewRegular tipAmoutTitle;
    /**
     * Its label switches between the paymyShare and payFullAmount strings, and
     * onbtnPayMyShareClick picks its branch by comparing that label.
     */
    @BindView(R.id.btnPayMyShare)
    ButtonRegular btnPayMyShare;
    /**
     * Index of the highlighted preset tip button, or -1 for none. setTipPercentButton loads the
     * percentage at this index into SELECTED_TIP.
     */
    int SELECTED_BUTTON = -1;
    /**
     * After setTipPercentButton runs, this refers to the last button its loop created.
     */
    private ButtonRegular buttonRegular;
    /**
     * Whole-number tip percentage read by calculateTipAndTotal; 0 gives no percentage tip.
     */
    private int SELECTED_TIP = 0;
    /**
     * Amount the tip is based on: the full bill total from setData, or the typed partial amount in
     * pay-my-share mode.
     */
    private double ENTERED_AMOUNT = 0.00;
    /**
     * Amount to charge, base plus tip. onPayClick ignores taps while this is 0 or less.
     */
    private double TOTAL_PAY = 0.00;
    private double TIP_AMOUNT = 0.00;
    /**
     * Set to 1 on entering pay-my-share mode. When it is 1 and the tip is 0, onPayClick asks for
     * confirmation before paying.
     */
    private double FULL_AMOUNT_SCREEN = 0.00;
    private int SELECTED_STAFF_POSIITION = -1;
    private int SELECTED_STAFF_LOCATION = -1;

    List<Location> locations = new ArrayList<>();
    List<Staff> STAFFS = new ArrayList<>();
    private PaymentV4UO paymentV4UO_response;
    private Dialog loadDialog;
    /**
     * Guard for the seek bar's stop at 100: the snap back to 100 runs only while this is below
     * 101. It is set to 200 after a snap and reset to 0 once progress falls below 99.
     */
    private int lastvalue = -1;
    /**
     * Dollar tip previewed in the percentage dialog, recomputed on each seek-bar change.
     */
    private double tipAmount;
    /**
     * Tip typed in the dollar dialog; choosing any percentage tip resets it to 0.
     */
    private double tipCustomAmount = 0;
    /**
     * Both hold the percentage mapped from seek-bar progress. TIP_TOTAL_AMOUNT becomes
     * SELECTED_TIP when the user sets the tip.
     */
    private int TOTAL_PROGRESS, TIP_TOTAL_AMOUNT;
    /**
     * 1 once the user switches to a partial payment. It picks the base for the dollar-tip limit
     * and is sent to ConfirmActivity as "isPayMyShare".
     */
    private int PAY_MY_SHARE = 0;
    /**
     * Bill total saved by startPayment before it overwrites the shared total, so the failure paths
     * in loadPayComplete can restore it.
     */
    private double billTotalAmount;


    private Dialog locationDialog, staffDialog;

    /**
     * Returns the most recently created screen, or null if onCreate has not yet run.
     */
    public static PayActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // The static instance must be set before ButterKnife binds the views to it.
        instance = this;
        ButterKnife.bind(instance);

        // Builds the tip buttons and may show the one-time tooltip before any amounts are loaded.
        setCardDetail();
        // The text is set before the watcher is attached, so this initial value does not overwrite
        // ENTERED_AMOUNT; setData then loads the real bill total.
        editTextAmount.setText("0.00");
        editTextAmount.addTextChangedListener(textWatcher);

        setData();
    }

    /**
     * Reads the balance and total from the shared payment object. A balance of 0 or less shows as
     * $0.00. A positive total becomes ENTERED_AMOUNT and is recalculated with the current tip: a
     * total of 40 with SELECTED_TIP 15 shows a tip of 6.00 and a total of 46.00. Otherwise the
     * labels show zero and ENTERED_AMOUNT keeps its previous value.
     */
    private void setData() {
        if (CustomerConstant.PAYMENTV4UO_RESPONSE.getBalance() > 0)
            textViewBalance.setText(
                    getString(R.string.sign_dollar) +
                            CustomerApp_Static.currencyFormat(String.format("%.2f", (CustomerConstant.PAYMENTV4UO_RESPONSE.getBalance())))
            );
        else textViewBalance.setText(getString(R.string.sign_dollar) + "0.00");

        if (CustomerConstant.PAYMENTV4UO_RESPONSE.getTotalAmount() > 0) {
            ENTERED_AMOUNT = CustomerConstant.PAYMENTV4UO_RESPONSE.getTotalAmount();

            textViewAmount.setText(CustomerApp_Static.currencyFormat("" + String.format("%.2f", ENTERED_AMOUNT)));

            textViewSubTotal.setText(getString(R.string.sign_dollar) + CustomerApp_Static.currencyFormat("" + String.format("%.2f", ENTERED_AMOUNT)));
            calculateTipAndTotal();
        } else {
            textViewSubTotal.setText(getString(R.string.sign_dollar) + "0.00");
            textViewAmount.setText(getString(R.string.sign_dollar) + "0.00");
        }

    }

    @OnClick(R.id.butCancel)
    public void onCancelClick() {
        // Closes the screen without changing the shared payment object.
        instance.finish();
    }

    @OnClick(R.id.textViewPay)
    public void onPayClick() {
        // Taps do nothing while the total is 0 or less, for example in pay-my-share mode before
        // any amount is typed.
        if (TOTAL_PAY > 0) {
            // A zero tip in pay-my-share mode gets a confirmation dialog. Confirm runs the same
            // over-amount check as the direct path, and Edit just closes the dialog.
            if (TIP_AMOUNT == 0 && FULL_AMOUNT_SCREEN == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Your Tip is 0%\n\nServers only receive Tips if you use the Tip function. Make sure you select a Tip percentage to leave a Tip.")
                        .setCancelable(true)
                        .setPositiveButton(R.string.Confirm, new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                // Only the base amount is compared with the bill total, not the
                                // tip: with a bill of 50, typing 60 shows the toast, while 50 plus
                                // any tip goes on to startPayment.
                                if (ENTERED_AMOUNT > CustomerConstant.PAYMENTV4UO_RESPONSE.getTotalAmount())
                                    Toast.makeText(instance, "You can not pay more than " + CustomerConstant.PAYMENTV4UO_RESPONSE.getTotalAmount(), Toast.LENGTH_LONG).show();
                                else
                                    startPayment();
                            }
                        })
                        .setNegativeButton(R.string.edit, new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                            }
                        });
                final AlertDialog alert = builder.create();
                alert.show();
            } else {
                if (ENTERED_AMOUNT > CustomerConstant.PAYMENTV4UO_RESPONSE.getTotalAmount())
                    Toast.makeText(instance, "You can not pay more than " + CustomerConstant.PAYMENTV4UO_RESPONSE.getTotalAmount(), Toast.LENGTH_LONG).show();
                else
                    startPayment();
            }
        }
    }

    /**
     * Each dialog is built on first use and reused afterwards, so the views and listeners set up
     * the first time stay attached and later opens only show the dialog again.
     */
    Dialog dialog = null, dialogPercentage = null, dialogDollar = null;

    @OnClick(R.id.buttonAddCustomtip)
    public void addCustomTip() {

        // The chooser lets the user pick either a percentage tip or a dollar tip. Each option
        // first dismisses the chooser and then opens its own dialog.
        if (dialog == null) {
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.view_tip_options);

            TextViewRegular buttonCancel = dialog.findViewById(R.id.buttonCancel);
            ButtonRegular buttonDollar = dialog.findViewById(R.id.buttonDollar);
            ButtonRegular buttonPercentage = dialog.findViewById(R.id.buttonPercentage);
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            buttonPercentage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    if (dialogPercentage == null) {
                        dialogPercentage = new Dialog(PayActivity.this);
                        dialogPercentage.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialogPercentage.setContentView(R.layout.view_tipcustom);
                        final TextViewRegular progressValueView = dialogPercentage.findViewById(R.id.textViewProgressValue);
                        final TextViewRegular progressTotalView = dialogPercentage.findViewById(R.id.textViewProgressTotal);
                        final ButtonRegular buttonCancel = dialogPercentage.findViewById(R.id.buttonCancel);
                        final ButtonRegular buttonSetTip = dialogPercentage.findViewById(R.id.buttonSetTip);
                        final SeekBar sb = dialogPercentage.findViewById(R.id.seekBar1);
                        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(final SeekBar seekBar, final int progress, boolean b) {
                                // Moving the bar drops any dollar tip that was typed earlier.
                                tipCustomAmount = 0;
                                int progressValue = progress;
                                System.out.println(">>>>> " + progressValue);
                                // On first crossing 100, the bar is snapped back to 100 after 20
                                // ms and disabled, then re-enabled after 500 ms. This makes 100% a
                                // stop the user must push past again. lastvalue 200 stops the snap
                                // from repeating until progress drops below 99.
                                if (seekBar.getProgress() > 100 && lastvalue < 101) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressValueView.setText("100%");
                                            progressTotalView.setText("$" + CustomerApp_Static.currencyFormat("" + String.format("%.2f", tipAmount)));
                                            seekBar.setProgress(100);
                                            // At exactly 100 percent, the tip equals the base
                                            // amount.
                                            tipAmount = (ENTERED_AMOUNT * 100) / 100;
                                            lastvalue = 200;
                                            seekBar.setEnabled(false);

                                        }
                                    }, 20);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            seekBar.setEnabled(true);
                                        }
                                    }, 500);
                                }


                                if (progress < 100) {
                                    progressValueView.setText(progress + "%");
                                    TOTAL_PROGRESS = progress;
                                    TIP_TOTAL_AMOUNT = progress;
                                } else {
                                    int value2 = Math.abs((progress - 100) / 2);
                                    int value3 = ((value2 * 2) + progress);
                                    TOTAL_PROGRESS = value3;
                                    progressValueView.setText(value3 + "%");
                                    TIP_TOTAL_AMOUNT = value3;
                                }

                                tipAmount = (ENTERED_AMOUNT * TIP_TOTAL_AMOUNT) / 100;

                                progressTotalView.setText("$" + CustomerApp_Static.currencyFormat("" + String.format("%.2f", tipAmount)));

                                // Resetting the guard here re-arms the stop at 100 for the next
                                // pass.
                                if (seekBar.getProgress() < 99)
                                    lastvalue = 00;

                            }

                            @Override
                            public void onStartTrackingTouch(final SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(final SeekBar seekBar) {

                            }
                        });

                        buttonSetTip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                // Clearing the preset selection and rebuilding the buttons leaves
                                // SELECTED_TIP alone when no index matches, so the seek-bar
                                // percentage assigned next is what calculateTipAndTotal uses.
                                SELECTED_BUTTON = -1;
                                setTipPercentButton(paymentV4UO_response);
                                SELECTED_TIP = TIP_TOTAL_AMOUNT;
                                calculateTipAndTotal();
                                dialogPercentage.dismiss();
                            }
                        });

                        buttonCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                dialogPercentage.dismiss();
                            }
                        });

                        // show custom tip percentage
                        sb.setProgress(SELECTED_TIP);
                        // The setProgress call above fires the listener only when the value
                        // changes, which refreshes TOTAL_PROGRESS; otherwise the stored value is
                        // shown.
                        progressValueView.setText(TOTAL_PROGRESS + "%");
                        // Preview for the first open only. When the dialog is reused later, the
                        // bar keeps its last position and is not reset to SELECTED_TIP.
                        double amount = (ENTERED_AMOUNT * SELECTED_TIP) / 100;
                        progressTotalView.setText("$" + String.format("%.2f", amount));
                        calculateTipAndTotal();

                        // Copies the current window attributes, then widens the dialog to the full
                        // screen width and keeps the height at its content.
                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        lp.copyFrom(dialogPercentage.getWindow().getAttributes());
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        PayActivity.this.dialogPercentage.getWindow().setAttributes(lp);
                        PayActivity.this.dialogPercentage.show();

                    } else {
                        PayActivity.this.dialogPercentage.show();
                    }
                }
            });


            buttonDollar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    dialog.dismiss();

                    if (dialogDollar == null) {
                        dialogDollar = new Dialog(PayActivity.this);
                        dialogDollar.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialogDollar.setContentView(R.layout.view_tip_amount);

                        final EditTextRegular percentTextView = dialogDollar.findViewById(R.id.editTextTipAmt);

                        ButtonRegular buttonCancel = dialogDollar.findViewById(R.id.buttonCancel);
                        ButtonRegular buttonSetTip = dialogDollar.findViewById(R.id.buttonSetTip);

                        percentTextView.requestFocus();
                        percentTextView.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                            }

                            @Override
                            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                                // Text that does not match the pattern of a leading space, digits
                                // and an optional two-digit decimal is rebuilt as cents. The code
                                // keeps only the digits, strips leading zeros while more than 3
                                // remain, pads to 3 digits, puts a point before the last two and
                                // prefixes a space. Typing 5 then 1 turns " 0.00" into " 0.05" and
                                // then " 0.51". The rebuilt text matches the pattern, so the
                                // setText re-entry stops there.
                                if (!s.toString().matches("^\\ (\\d{1,3}(\\,\\d{3})*|(\\d+))(\\.\\d{2})?$")) {
                                    final String userInput = "" + s.toString().replaceAll("[^\\d]", "");
                                    final StringBuilder cashAmountBuilder = new StringBuilder(userInput);

                                    while (cashAmountBuilder.length() > 3 && cashAmountBuilder.charAt(0) == '0') {
                                        cashAmountBuilder.deleteCharAt(0);
                                    }
                                    while (cashAmountBuilder.length() < 3) {
                                        cashAmountBuilder.insert(0, '0');
                                    }

                                    cashAmountBuilder.insert(cashAmountBuilder.length() - 2, '.');
                                    cashAmountBuilder.insert(0, ' ');

                                    percentTextView.setText(cashAmountBuilder.toString());

                                    // keeps the cursor always to the right
                                    Selection.setSelection(percentTextView.getText(), cashAmountBuilder.toString().length());

                                }
                            }

                            @Override
                            public void afterTextChanged(final Editable s) {

                            }
                        });
                        // Runs the watcher once so the field starts as " 0.00".
                        percentTextView.setText("0");

                        buttonCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                percentTextView.setText("0");
                                dialogDollar.dismiss();
                            }
                        });

                        buttonSetTip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                // The leading space is accepted by Double.parseDouble, which trims
                                // whitespace. The dollar tip is capped at 4 times the base: the
                                // typed amount in pay-my-share mode, otherwise the bill total.
                                // With a bill of 25, the cap is 100.00 and 120.00 brings up the
                                // alert. The preset selection and SELECTED_TIP are cleared before
                                // the check, even when the alert is shown.
                                SELECTED_BUTTON = -1;
                                setTipPercentButton(paymentV4UO_response);
                                double percentage;
                                double maxAmount;
                                double totalPayMyShareAMount;
                                if (PAY_MY_SHARE == 1) {
                                    percentage = Double.parseDouble(percentTextView.getText().toString());
                                    maxAmount = ENTERED_AMOUNT * 4;
                                    totalPayMyShareAMount = ENTERED_AMOUNT;
                                } else {
                                    percentage = Double.parseDouble(percentTextView.getText().toString());
                                    maxAmount = CustomerConstant.PAYMENTV4UO_RESPONSE.getTotalAmount() * 4;
                                    totalPayMyShareAMount = CustomerConstant.PAYMENTV4UO_RESPONSE.getTotalAmount();
                                }
                                tipCustomAmount = percentage;
                                SELECTED_TIP = 0;
                                if (percentage > maxAmount) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(PayActivity.this);
                                    builder.setMessage(
                                        "Sorry, maximum Tip is: " + String.format("%.2f", maxAmount))
                                        .setCancelable(true)
                                        .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            public void onClick(final DialogInterface dialog, final int id) {
                                                dialog.cancel();
                                            }
                                        });
                                    final AlertDialog alert = builder.create();
                                    alert.show();
                                } else {
                                    // The total and labels are set here directly, not through
                                    // calculateTipAndTotal. With SELECTED_TIP at 0, any later run
                                    // of that method, such as one from the amount watcher, sets
                                    // TIP_AMOUNT back to 0.
                                    TOTAL_PAY = totalPayMyShareAMount + percentage;
                                    TIP_AMOUNT = percentage;
                                    textViewTipAmount.setText("$" + String.format("%.2f", percentage));
                                    textViewTotal.setText("$" + String.format("%.2f", TOTAL_PAY));
                                    textViewAmount.setText("" + String.format("%.2f", TOTAL_PAY));
                                    percentTextView.setText("0");
                                    dialogDollar.dismiss();
                                    dialogDollar.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                                }
                            }
                        });
                        PayActivity.this.dialogDollar.show();
                        Window window = dialogDollar.getWindow();
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        // The dollar field has focus, so the keyboard is forced open each time the
                        // dialog is shown.
                        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    } else {
                        PayActivity.this.dialogDollar.show();
                        Window window = dialogDollar.getWindow();
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                }
            });

            dialog.show();
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            dialog.show();
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

    }

    /**
     * Tip is ENTERED_AMOUNT × SELECTED_TIP / 100: 80.00 at 18 percent gives 14.40 and a total of
     * 94.40. The labels show two decimals, while the unrounded doubles are kept until startPayment
     * rounds them.
     */
    private void calculateTipAndTotal() {
        double amount = (ENTERED_AMOUNT * SELECTED_TIP) / 100;
        TIP_AMOUNT = amount;
        textViewTipAmount.setText("$" + String.format("%.2f", amount));
        TOTAL_PAY = TIP_AMOUNT + ENTERED_AMOUNT;
        textViewTotal.setText("$" + String.format("%.2f", TOTAL_PAY));
        textViewAmount.setText("" + String.format("%.2f", TOTAL_PAY));
    }

    /**
     * Caches the shared payment object for the tip button builders. With no location id, the Pay
     * button is hidden. If tips are enabled and percentages exist, it builds the buttons and shows
     * the pay-my-share tooltip once: the tooltip appears while the stored preference is empty, and
     * then the preference is set to "viewed". With tips disabled, the tip row and tip labels are
     * hidden.
     */
    public void setCardDetail() {

        paymentV4UO_response = CustomerConstant.PAYMENTV4UO_RESPONSE;

        if (paymentV4UO_response.getLocationId() == null) {
            textViewPay.setVisibility(View.GONE);
        }

        if (paymentV4UO_response.getTipEnabled()) {
            if (paymentV4UO_response.getTipPercentages().size() > 0) {
                setTipPercentButton(paymentV4UO_response);

                String isPay = SharePreferenceApp.getStringTutorialPay(this, CustomerConstant.IS_PAY_TUTORIAL);
                if (isPay.equalsIgnoreCase("")) {
                    showOverlay(btnPayMyShare);
                    SharePreferenceApp.setStringTutorialPay(this,CustomerConstant.IS_PAY_TUTORIAL,"viewed");
                }

            }
        } else {
            layoutTip.setVisibility(View.GONE);
            tipAmoutTitle.setVisibility(View.GONE);
            textViewTipAmount.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds every button from scratch, one per percentage, each given equal width by a weight
     * of 1 and the weight sum. Each button's id and tag hold its index. The button at
     * SELECTED_BUTTON is drawn selected, its percentage is copied into SELECTED_TIP and the totals
     * are recalculated; with -1, no button matches.
     */
    private void setTipPercentButton(final PaymentV4UO paymentV4UO_response) {

        percentButtonContainer.removeAllViews();
        percentButtonContainer.setWeightSum(paymentV4UO_response.getTipPercentages().size());
        for (int k = 0; k < paymentV4UO_response.getTipPercentages().size(); k++) {
            buttonRegular = new ButtonRegular(getApplicationContext(), null);
            buttonRegular.setId(k);
            buttonRegular.setTag("" + k);
            buttonRegular.setText((paymentV4UO_response.getTipPercentages().get(k)).toString() + "%");
            LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            buttonRegular.setPadding(10, 10, 10, 10);
            buttonRegular.setLayoutParams(llparams);
            if (SELECTED_BUTTON == k) {
                SELECTED_TIP = paymentV4UO_response.getTipPercentages().get(k);
                buttonRegular.setTextColor(Color.WHITE);
                buttonRegular.setBackgroundResource(R.drawable.blue_button_selector);
                calculateTipAndTotal();
            } else {
                buttonRegular.setTextColor(Color.BLACK);
                buttonRegular.setBackgroundResource(R.drawable.white_button_selector);
            }
            buttonRegular.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Clears any dollar tip, hides the pay-my-share button and saves the tapped
                    // index from the tag. The rebuild on the next lines then highlights that
                    // button and recalculates. The styling applied to buttonRegular here is
                    // replaced when the container is rebuilt.
                    tipCustomAmount = 0;
                    btnPayMyShare.setVisibility(View.GONE);
                    buttonRegular.setTextColor(Color.WHITE);
                    buttonRegular.setBackgroundResource(R.drawable.blue_button_selector);
                    SELECTED_BUTTON = Integer.parseInt(v.getTag().toString());
                    setTipPercentButton(paymentV4UO_response);
                }
            });
            percentButtonContainer.addView(buttonRegular);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A RESULT_OK result with a true "VALIDATED" extra starts the payment. A cancelled result
        // only shows a toast.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {

                final boolean isValidate = data.getBooleanExtra("VALIDATED", false);
                if (isValidate)
                    startPayment();
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(instance, "Invalid check number", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void startPayment() {
        // Saves the original bill total first. It then overwrites the shared total, paid amount
        // and tip with TOTAL_PAY, ENTERED_AMOUNT and TIP_AMOUNT, each rounded by formatting to two
        // decimals and parsing back, so 94.4 is sent as 94.40. Only the total is restored on
        // failure; the paid amount, tip and staff values written here stay.
        billTotalAmount = CustomerConstant.PAYMENTV4UO_RESPONSE.getTotalAmount();
        CustomerConstant.PAYMENTV4UO_RESPONSE.setTotalAmount(Double.parseDouble(String.format("%.2f", TOTAL_PAY)));
        CustomerConstant.PAYMENTV4UO_RESPONSE.setPaidAmount((Double.parseDouble(String.format("%.2f", ENTERED_AMOUNT))));
        CustomerConstant.PAYMENTV4UO_RESPONSE.setTipAmount((Double.parseDouble(String.format("%.2f", TIP_AMOUNT))));
        List<Staff> staff = null;
        // Trims the staff list to its first entry, or sets it to null when the list is absent or
        // empty.
        if (CustomerConstant.PAYMENTV4UO_RESPONSE.getStaffs() != null && CustomerConstant.PAYMENTV4UO_RESPONSE.getStaffs().size() > 0) {
            staff = new ArrayList<>();
            staff.add(CustomerConstant.PAYMENTV4UO_RESPONSE.getStaffs().get(0));
        }
        CustomerConstant.PAYMENTV4UO_RESPONSE.setStaffs(staff);

        // loadPayComplete dismisses this dialog, so it must be created before the request goes
        // out.
        loadDialog = CustomDialogs.startFullProgressScreenDialog(PayActivity.this);
        // Sends the stored email and password, Merchant.merchant_id, the updated payment object
        // and the selected gift card id.
        new WebRequest().requestPay(SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL), SharePreferenceApp.getString(this, CustomerConstant.USER_PASSWORD), Merchant.merchant_id, CustomerConstant.PAYMENTV4UO_RESPONSE, "" + CustomerConstant.SELECTED_GIFT_CARD.getId());
    }


    /**
     * There are three outcomes. A null response restores the total and shows either the error body
     * or a generic message. A non-1 success flag restores the total and shows the status
     * description. A success of 1 completes the payment unless the message reads as a decline.
     */
    public void loadPayComplete(final PayResponse payResponse, final ResponseBody responseBody) {
        loadDialog.dismiss();
        if (payResponse != null) {
            if (payResponse.getSuccess() == 1) {

                // The comparison ignores case and includes the trailing space, so only that exact
                // text, apart from case, is treated as a decline.
                if (payResponse.getMessage().equalsIgnoreCase("Transaction declined ")) {
                    CustomerConstant.PAYMENTV4UO_RESPONSE.setTotalAmount(billTotalAmount);
                    Toast.makeText(getApplicationContext(), "Transaction is still open, please try again.", Toast.LENGTH_LONG).show();
                } else {
                    // Closes the earlier screens in the payment flow if they are still running, so
                    // going back after confirmation does not return to them.
                    if (QRScannerActivity.getInstance() != null)
                        QRScannerActivity.getInstance().finish();

                    if (Pay1Activity.getInstance() != null)
                        Pay1Activity.getInstance().finish();

                    AppUtils.playPaymentSound(PayActivity.this);
                    // Increments the stored transaction count by one before opening the
                    // confirmation screen.
                    int count = SharePreferenceApp.getTransactionCount(PayActivity.this, CustomerConstant.TRANSACTION_COUNT) + 1;
                    SharePreferenceApp.setTransactionCount(PayActivity.this, CustomerConstant.TRANSACTION_COUNT, count);
                    Intent intent = new Intent(PayActivity.this, ConfirmActivity.class);
                    intent.putExtra("message", getString(R.string.your_transaction_was_successful));
                    intent.putExtra("isPayMyShare", "" + PAY_MY_SHARE);

                    startActivity(intent);
                    finish();
                }

            } else {
                CustomerConstant.PAYMENTV4UO_RESPONSE.setTotalAmount(billTotalAmount);
                Toast.makeText(getApplicationContext(), payResponse.getStatusDescription(), Toast.LENGTH_SHORT).show();
            }
        } else {
            CustomerConstant.PAYMENTV4UO_RESPONSE.setTotalAmount(billTotalAmount);
            if (responseBody != null) {
                ExceptionToast.showException(responseBody, this);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.unabletopay), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Strips commas and treats empty text as 0.00, then parses the result into ENTERED_AMOUNT and
     * recalculates; "1,250.50" becomes 1250.5. The cursor is moved to the end on each change.
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String paid_amount = s.toString().replace(",", "");

            if (paid_amount.length() == 0) {
                paid_amount = "0.00";
            }

            editTextAmount.setSelection(editTextAmount.getText().length());

            ENTERED_AMOUNT = Double.parseDouble(paid_amount);
            textViewSubTotal.setText(getString(R.string.sign_dollar) + CustomerApp_Static.currencyFormat("" + String.format("%.2f", ENTERED_AMOUNT)));

            calculateTipAndTotal();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @OnClick(R.id.btnPayMyShare)
    public void onbtnPayMyShareClick() {

        if (btnPayMyShare.getText().equals(getString(R.string.paymyShare))) {
            btnPayMyShare.setVisibility(View.GONE);
            btnPayMyShare.setText(getString(R.string.payFullAmount));
            textViewAmount.setVisibility(View.GONE);
            editTextAmount.setVisibility(View.VISIBLE);
            SELECTED_TIP = 0;
            PAY_MY_SHARE = 1;
            SELECTED_BUTTON = -1;
            FULL_AMOUNT_SCREEN = 1;
            setTipPercentButton(paymentV4UO_response);
            // This text passes through textWatcher, so ENTERED_AMOUNT and TOTAL_PAY drop to 0
            // until the user types an amount.
            editTextAmount.setText("0.00");
            editTextAmount.requestFocus();
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editTextAmount, InputMethodManager.SHOW_IMPLICIT);
        } else {
            btnPayMyShare.setVisibility(View.VISIBLE);
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editTextAmount.getWindowToken(), 0);
            // Back to the full amount: the bill total is restored and setData reloads the labels.
            // PAY_MY_SHARE and FULL_AMOUNT_SCREEN are left at 1 by this branch.
            ENTERED_AMOUNT = CustomerConstant.PAYMENTV4UO_RESPONSE.getTotalAmount();
            textViewAmount.setVisibility(View.VISIBLE);
            editTextAmount.setVisibility(View.GONE);
            SELECTED_TIP = 0;
            SELECTED_BUTTON = -1;
            buttonRegular.setTextColor(Color.BLACK);
            buttonRegular.setBackgroundResource(R.drawable.white_button_selector);
            setData();
            btnPayMyShare.setText(getString(R.string.paymyShare));
        }
    }

    SimpleTooltip obj1 = null;
    /**
     * Inflates the custom tooltip layout and shows only its OK button. For btnPayMyShare, it
     * anchors a white tooltip below the button that ignores both inside and outside touches, so it
     * closes only when OK is tapped. obj1 keeps the tooltip so the OK listener can dismiss it. Any
     * other view id shows nothing.
     */
    public void showOverlay(View view) {

        LayoutInflater inflater = LayoutInflater.from(this);
        View tooltipView = inflater.inflate(R.layout.tooltip_custom, null);

        ButtonRegular btnDone = tooltipView.findViewById(R.id.btnToolTip);
        ButtonRegular btnOK = tooltipView.findViewById(R.id.btnToolTip1);
        TextViewRegular tvToolTipTitle = tooltipView.findViewById(R.id.tvToolTipTitle);
        TextViewMedium tvToolTipMessage = tooltipView.findViewById(R.id.tvToolTipMessage);

        btnDone.setVisibility(View.GONE);
        btnOK.setVisibility(View.VISIBLE);

        switch (view.getId()) {

            case R.id.btnPayMyShare:

                obj1 = new SimpleTooltip.Builder(this)
                        .anchorView(view)
                        .contentView(tooltipView, android.R.id.text1)
                        .gravity(Gravity.BOTTOM)
                        .backgroundColor(Color.WHITE)
                        .transparentOverlay(false)
                        .textColor(Color.BLACK)
                        .arrowColor(Color.WHITE)
                        .focusable(false)
                        .dismissOnInsideTouch(false)
                        .arrowWidth(40)
                        .animated(false)
                        .dismissOnOutsideTouch(false)
                        .build();

                btnOK.setText("OK");
                tvToolTipMessage.setText("PAY MY SHARE allows you to pay for just your portion of your total bill.");
                btnOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        obj1.dismiss();
                    }
                });
                obj1.show();
                break;

        }
    }
}
