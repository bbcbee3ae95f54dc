/*
 * Runs the payment screen. It shows the balance and bill taken from the shared
 * CustomerConstant.PAYMENTV4UO_RESPONSE and lets the user choose a preset tip percentage, a custom
 * percentage, a dollar tip or paying only a share of the bill, then hands the amounts to
 * PayPresenter.startPayment. Percentage tips are sent to presenter.calculateTipAndTotal, and the
 * PayView callback setTipAndTotal stores and shows the tip and total it receives; the dollar-tip
 * dialog writes TIP_AMOUNT and TOTAL_PAY itself. The mutable fields are shared by every listener
 * and dialog, and onPayClick reads them at the moment of payment. On success, earlier flow screens
 * are closed and gift cards are requested; giftCardResponse then records the result and opens
 * ConfirmActivity.
 */
package com.mobile.ubrand.view.activity.payscreen;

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
import com.mobile.ubrand.model.allgiftcards.UserGiftCardsResponse;
import com.mobile.ubrand.model.qrcode.PaymentV4UO;
import com.mobile.ubrand.presenter.paypresenter.PayPresenter;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.Pay1Activity;
import com.mobile.ubrand.view.activity.QRScannerActivity;
import com.mobile.ubrand.view.activity.ConfirmActivity;
import com.mobile.ubrand.view.activity.paybylocation.PayByLocation;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.EditTextRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewMedium;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.utils.AppUtils;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.List;

import ru.kolotnev.formattedittext.DecimalEditText;

public class PayActivity extends AppCompatActivity implements PayView {

    @BindView(R.id.btnPayMyShare)
    ButtonRegular btnPayMyShare;
    @BindView(R.id.textViewBalance)
    TextViewRegular textViewBalance;
    @BindView(R.id.textViewSubTotal)
    TextViewRegular textViewSubTotal;
    @BindView(R.id.textViewTipAmount)
    TextViewRegular textViewTipAmount;
    @BindView(R.id.textViewTotal)
    TextViewBold textViewTotal;
    @BindView(R.id.textViewPay)
    TextViewBold textViewPay;
    @BindView(R.id.percentButtonContainer)
    LinearLayout percentButtonContainer;
    @BindView(R.id.layoutTipMessage)
    LinearLayout layoutTipMessage;
    @BindView(R.id.layoutTip)
    LinearLayout layoutTip;
    @BindView(R.id.textViewTipMessage)
    TextViewRegular textViewTipMessage;
    @BindView(R.id.editTextAmount)
    DecimalEditText editTextAmount;
    @BindView(R.id.tipAmoutTitle)
    TextViewRegular tipAmoutTitle;
    @BindView(R.id.textViewAmount)
    TextViewRegular textViewAmount;
    private Dialog dialog, dialogDollar, progressDialog, dialogPercentage;
    /**
     * Index of the preset tip button drawn as selected; -1 means none, the state after a custom or
     * dollar tip or entering Pay My Share, in which case setTipPercentButton leaves SELECTED_TIP
     * untouched.
     */
    int SELECTED_BUTTON = -1;
    /**
     * Tip percentage handed to presenter.calculateTipAndTotal; set by a preset button or the seek
     * bar dialog, and zeroed by a dollar tip or a mode switch.
     */
    private int SELECTED_TIP = 0;
    /**
     * Bill portion being paid: the response total on the full-amount screen, or the parsed
     * editTextAmount value in Pay My Share mode.
     */
    private double ENTERED_AMOUNT = 0.00d;
    /**
     * Total to charge, written by setTipAndTotal or by the dollar-tip dialog; onPayClick does
     * nothing while it is 0.
     */
    private double TOTAL_PAY = 0.00d;
    /**
     * Dollar tip sent to startPayment; a value of 0 on the Pay My Share screen triggers the
     * zero-tip warning in onPayClick.
     */
    private double TIP_AMOUNT = 0.00d;
    /**
     * Percentage last shown on the seek bar label after the above-100 mapping; used to label the
     * percentage dialog when it is first built.
     */
    private int TOTAL_PROGRESS;
    /**
     * Mapped seek bar percentage that the Set Tip button copies into SELECTED_TIP.
     */
    private int TIP_TOTAL_AMOUNT;
    private PayPresenter presenter;
    private PaymentV4UO paymentV4UO_response;
    private ButtonRegular buttonRegular;
    /**
     * Becomes 1.00 when Pay My Share is entered and is not reset in this class; onPayClick warns
     * about a zero tip only while it equals 1.00.
     */
    private double FULL_AMOUNT_SCREEN=0.00d;
    /**
     * Last dollar tip entered; choosing a preset or moving the seek bar sets it back to 0.
     */
    private double tipCustomAmount=0.00d;
    /**
     * Dollar preview of the seek bar tip: ENTERED_AMOUNT times the mapped percentage over 100.
     */
    private double tipAmount;
    /**
     * 1 while paying a share, 0 otherwise; it decides which amount caps the dollar tip and is
     * passed to ConfirmActivity as the string extra isPayMyShare.
     */
    private int PAY_MY_SHARE = 0;
    private SimpleTooltip tooltip;
    /**
     * Snap state for the seek bar, kept across openings of the percentage dialog: below 101 means
     * the snap back to 100% has not happened yet, 200 means it has, and dragging under 99 resets
     * it to 0.
     */
    private int lastvalue = -1;

    /**
     * Static handle to the running screen, set in onCreate and cleared on cancel, on back and
     * after the confirmation screen opens; other screens can reach the activity through
     * getInstance, and this class also uses it as its Context.
     */
    private static PayActivity instance;

    public static PayActivity getInstance() {
        return instance;
    }

    public static void setInstance(PayActivity instance) {
        PayActivity.instance = instance;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // The handle must be assigned before binding and creating the presenter, because both
        // receive it; loadUIComponents then depends on the views bound here.
        instance = this;
        ButterKnife.bind(instance);
        presenter = new PayPresenter(instance, this);
        loadUIComponents();
    }

    @Override
    public void loadUIComponents() {
        // Payment data comes from a static field that must already be set when this screen starts,
        // since every getter below is called on it.
        paymentV4UO_response = CustomerConstant.PAYMENTV4UO_RESPONSE;
        // From here on, every edit of editTextAmount updates the subtotal and asks the presenter
        // for a new tip and total through textWatcher.
        editTextAmount.addTextChangedListener(textWatcher);

        // A balance of 0 or below is shown as a literal $0.00 instead of going through the
        // currency formatter.
        if(paymentV4UO_response.getBalance() > 0) {
            textViewBalance.setText(getString(R.string.sign_dollar) + CustomerApp_Static.currencyFormat(String.format("%.2f", paymentV4UO_response.getBalance())));
        }
        else
        {
            textViewBalance.setText(getString(R.string.sign_dollar) + "0.00");
        }

        // A positive total becomes the paid amount and is sent to the presenter with the current
        // SELECTED_TIP (0 on first load), so the tip and total rows are filled at once.
        if (paymentV4UO_response.getTotalAmount() > 0) {
            ENTERED_AMOUNT = paymentV4UO_response.getTotalAmount();
            textViewAmount.setText(CustomerApp_Static.currencyFormat("" + String.format("%.2f", ENTERED_AMOUNT)));
            textViewSubTotal.setText(getString(R.string.sign_dollar)+ CustomerApp_Static.currencyFormat("" + String.format("%.2f", ENTERED_AMOUNT)));
            presenter.calculateTipAndTotal(ENTERED_AMOUNT, SELECTED_TIP);
        }else {
            textViewSubTotal.setText(getString(R.string.sign_dollar)+"0.00");
            textViewAmount.setText(getString(R.string.sign_dollar)+"0.00");
        }

        // Without a location id the Pay text is hidden, so it cannot be tapped to start payment.
        if (paymentV4UO_response.getLocationId() == null) {
            textViewPay.setVisibility(View.GONE);
        }

        if (paymentV4UO_response.getTipEnabled()) {

            // Preset buttons are built only when the response lists percentages. The Pay My Share
            // tooltip is shown only while the stored tutorial flag is empty, and the flag is
            // filled right after, so it appears once.
            if (paymentV4UO_response.getTipPercentages().size() > 0) {
                setTipPercentButton(paymentV4UO_response);
                if(SharePreferenceApp.getStringTutorialPay(this, CustomerConstant.IS_PAY_TUTORIAL).equalsIgnoreCase(""))
                {
                    showOverlay(btnPayMyShare);
                    // store viewed status to shared pref
                    SharePreferenceApp.setStringTutorialPay(this, CustomerConstant.IS_PAY_TUTORIAL, "viewed");
                }
            }

        } else {
            // With tips disabled, the layout's message has its [company] placeholder replaced by
            // the selected gift card title, and every tip control is hidden.
            layoutTipMessage.setVisibility(View.VISIBLE);

            String message = textViewTipMessage.getText().toString().replace("[company]",CustomerConstant.SELECTED_GIFT_CARD.getTitle().toString());
            textViewTipMessage.setText(message);

            layoutTip.setVisibility(View.GONE);
            tipAmoutTitle.setVisibility(View.GONE);
            textViewTipAmount.setVisibility(View.GONE);
        }

    }


    @Override
    public void showToastMessage(String message) {
        // Any open progress dialog is closed first, so error paths that end in a toast also clear
        // the spinner.
        hideProgressBar();
        Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        // Dismissing the old dialog before creating a new one means progressDialog tracks a single
        // spinner, which hideProgressBar can later close.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = CustomDialogs.startFullProgressScreenDialog(instance);
    }

    @Override
    public void hideProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // only when some view has focus
        View v = getCurrentFocus();
        if (v != null)
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    @Override
    public void setTipAndTotal(double tipAmount, double totalAmount) {

        // These stored values are what onPayClick and onActivityResult later pass to startPayment;
        // textViewAmount shows the total without a dollar sign.
        TIP_AMOUNT = tipAmount;
        TOTAL_PAY = totalAmount;

        textViewTipAmount.setText("$"+String.format("%.2f", TIP_AMOUNT));
        textViewTotal.setText("$"+String.format("%.2f", TOTAL_PAY));
        textViewAmount.setText(""+String.format("%.2f", TOTAL_PAY));
    }

    @Override
    public void onPaymentSuccess() {

        // Closes earlier screens of the payment flow through their static handles, skipping any
        // that are not set; two different QRScannerActivity classes are covered.
        if(QRScannerActivity.getInstance() != null)
            QRScannerActivity.getInstance().finish();

        if(Pay1Activity.getInstance() != null)
            Pay1Activity.getInstance().finish();

        if(PayByLocation.getInstance()!=null){
            PayByLocation.getInstance().finish();
        }
        if(com.mobile.ubrand.view.activity.barcodescanner.QRScannerActivity.getInstance()!=null){
            com.mobile.ubrand.view.activity.barcodescanner.QRScannerActivity.getInstance().finish();
        }

        // Requests the user's gift cards with the stored email, password and merchant id; the
        // spinner shown before payment stays up until hideProgressBar runs, which giftCardResponse
        // does.
        new WebRequest().requestGiftCards(SharePreferenceApp.getString(instance, CustomerConstant.USER_EMAIL), SharePreferenceApp.getString(instance, CustomerConstant.USER_PASSWORD), Merchant.merchant_id, 2);

    }


    @OnClick(R.id.btnCancel)
    public void onCancelClick() {
        // Clearing the static handle after finish stops getInstance from returning a closing
        // screen.
        instance.finish();
        setInstance(null);
    }

    /**
     * Watcher on editTextAmount, the amount input used in Pay My Share mode.
     */
    TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //unused
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Grouping commas are stripped before parsing, and an empty field counts as 0.00, so
            // clearing the box gives a zero subtotal rather than a parse of an empty string.
            // Example: "1,250.50" becomes 1250.5.
            String amount = s.toString().replace(",", "");
            if (amount.length() == 0) {
                amount = "0.00";
            }

            // Moving the selection to the end makes typed digits append after the existing text.
            editTextAmount.setSelection(editTextAmount.getText().length());


            ENTERED_AMOUNT = Double.parseDouble(amount);
            textViewSubTotal.setText(getString(R.string.sign_dollar)+ CustomerApp_Static.currencyFormat(String.format("%.2f", ENTERED_AMOUNT)+ ""));
            // Each change recalculates with the current SELECTED_TIP, so a chosen preset
            // percentage follows the new amount.
            presenter.calculateTipAndTotal(ENTERED_AMOUNT, SELECTED_TIP);
        }

        public void afterTextChanged(Editable s) {
            //unused
        }
    };


    /**
     * Rebuilds all preset tip buttons from scratch; it runs again after every selection instead of
     * restyling buttons in place, so SELECTED_BUTTON alone decides which button looks chosen.
     */
    private void setTipPercentButton(final PaymentV4UO paymentV4UO_response) {

        percentButtonContainer.removeAllViews();
        // The weight sum equals the button count and each button has weight 1 with zero width, so
        // they split the row equally; with four percentages each takes a quarter.
        percentButtonContainer.setWeightSum(paymentV4UO_response.getTipPercentages().size());

        for (int i = 0; i < paymentV4UO_response.getTipPercentages().size(); i++) {
            buttonRegular = new ButtonRegular(getApplicationContext(), null);
            // The index serves as both id and tag; the click handler reads the tag back to learn
            // which percentage was picked.
            buttonRegular.setId(i);
            buttonRegular.setTag("" + i);
            buttonRegular.setText(paymentV4UO_response.getTipPercentages().get(i) + "%");

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            buttonRegular.setPadding(10, 10, 10, 10);
            buttonRegular.setLayoutParams(params);

            // The matching button sets SELECTED_TIP to its percentage and triggers a
            // recalculation. Example: percentages 15, 18 and 20 with SELECTED_BUTTON 1 give
            // SELECTED_TIP 18, an 18% tip on ENTERED_AMOUNT.
            if (SELECTED_BUTTON == i) {
                SELECTED_TIP = paymentV4UO_response.getTipPercentages().get(i);
                buttonRegular.setTextColor(Color.WHITE);
                buttonRegular.setBackgroundResource(R.drawable.blue_button_selector);
                presenter.calculateTipAndTotal(ENTERED_AMOUNT, SELECTED_TIP);

            } else {
                buttonRegular.setTextColor(Color.BLACK);
                buttonRegular.setBackgroundResource(R.drawable.white_button_selector);
            }

            buttonRegular.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking a preset drops any dollar tip and hides Pay My Share. The colours
                    // set here go to whatever button the buttonRegular field last held, but the
                    // rebuild that follows repaints every button from SELECTED_BUTTON.
                    tipCustomAmount=0.00;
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




    /**
     * Shows the Pay My Share tooltip below the given view; any other view is ignored. Touches
     * inside or outside do not dismiss it, so only its OK button closes it, through the tooltip
     * field.
     */
    public void showOverlay(View view) {

        LayoutInflater inflater = LayoutInflater.from(this);
        View linearLayoutToolTip = inflater.inflate(R.layout.tooltip_custom, null);
        ButtonRegular btnToolTip = (ButtonRegular) linearLayoutToolTip.findViewById(R.id.btnToolTip);
        ButtonRegular btnToolTipOk = (ButtonRegular) linearLayoutToolTip.findViewById(R.id.btnToolTip1);
        TextViewRegular tvToolTipTitle = (TextViewRegular) linearLayoutToolTip.findViewById(R.id.tvToolTipTitle);
        TextViewMedium tvToolTipMessage = (TextViewMedium) linearLayoutToolTip.findViewById(R.id.tvToolTipMessage);

        // The custom tooltip layout holds two buttons; only the OK button is used here.
        btnToolTip.setVisibility(View.GONE);
        btnToolTipOk.setVisibility(View.VISIBLE);

        if(view.getId()==R.id.btnPayMyShare){

            tooltip = new SimpleTooltip.Builder(this)
                    .anchorView(view)
                    .contentView(linearLayoutToolTip, android.R.id.text1)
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


            btnToolTipOk.setText(getString(R.string.Ok));
            tvToolTipMessage.setText(getString(R.string.payMyShareAllowsPortionOfBill));

            btnToolTipOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tooltip.dismiss();
                }
            });

            tooltip.show();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 1, a RESULT_OK carrying a true VALIDATED extra starts payment with the
        // stored amount, tip and total; a cancelled result shows the invalid check number message
        // instead.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                boolean validated=data.getBooleanExtra("VALIDATED",false);
                if(validated){
                    showProgressBar();
                    presenter.startPayment(ENTERED_AMOUNT, TIP_AMOUNT, TOTAL_PAY, paymentV4UO_response);
                }
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(instance,getString(R.string.invalidCheckNumber),Toast.LENGTH_SHORT).show();
            }
        }
    }



    /**
     * Opens the tip options chooser. The chooser, percentage and dollar dialogs are each built on
     * first use and kept in fields, so their listeners are wired once and later openings reuse the
     * same views and state.
     */
    @OnClick(R.id.btnTipsEdit)
    public void addCustomTip() {

        if (dialog == null) {
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.view_tip_options);
            TextViewRegular buttonCancel = (TextViewRegular) dialog.findViewById(R.id.buttonCancel);
            final ButtonRegular buttonDollar = (ButtonRegular) dialog.findViewById(R.id.buttonDollar);
            final ButtonRegular buttonPercentage = (ButtonRegular) dialog.findViewById(R.id.buttonPercentage);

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

                    // The seek bar position and labels are set up only when this dialog is first
                    // built; later openings show whatever state the bar was left in.
                    if (dialogPercentage == null) {
                        dialogPercentage = new Dialog(PayActivity.this);
                        dialogPercentage.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialogPercentage.setContentView(R.layout.view_tipcustom);


                        // This local textViewAmount shadows the activity field of the same name;
                        // inside this dialog it is the percentage label.
                        final TextViewRegular textViewAmount = (TextViewRegular) dialogPercentage.findViewById(R.id.textViewProgressValue);
                        final TextViewRegular textViewTotalSeeTotal = (TextViewRegular) dialogPercentage.findViewById(R.id.textViewProgressTotal);

                        ButtonRegular buttonCancel = (ButtonRegular) dialogPercentage.findViewById(R.id.buttonCancel);
                        ButtonRegular buttonSetTip = (ButtonRegular) dialogPercentage.findViewById(R.id.buttonSetTip);

                        final SeekBar seekBar = (SeekBar) dialogPercentage.findViewById(R.id.seekBar1);

                        // Maps seek bar progress to a tip percentage and previews the dollar tip.
                        // Progress under 100 maps one to one; beyond 100 each step counts about
                        // double.
                        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            // Percentage currently applied; the snap runnable writes it too.
                            int value = 0;
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                tipCustomAmount=0.00;

                                int seekBarProgress = seekBar.getProgress();
                                int temp=0;
                                // going past 100% snaps back to 100% once before larger values are allowed
                                if(seekBarProgress >100 && lastvalue<101){
                                    // After 20 ms the bar is forced back to 100, and setProgress
                                    // re-enters this listener with progress 100. lastvalue then
                                    // becomes 200 so the snap is not repeated, and the bar is
                                    // disabled; the second runnable re-enables it after 500 ms, so
                                    // the user must drag again to go past 100%.
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            textViewAmount.setText("100%");
                                            textViewTotalSeeTotal.setText("$" + CustomerApp_Static.currencyFormat(String.format("%.2f", tipAmount) + ""));
                                            seekBar.setProgress(100);
                                            value=100;
                                            tipAmount = ENTERED_AMOUNT * value / 100;
                                            lastvalue=200;
                                            seekBar.setEnabled(false);
                                        }
                                    }, 20);

                                    Handler handler1 = new Handler();
                                    handler1.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            seekBar.setEnabled(true);

                                        }
                                    }, 500);
                                }
                                if (progress < 100) {
                                    textViewAmount.setText(progress + "%");
                                    TOTAL_PROGRESS=progress;
                                    TIP_TOTAL_AMOUNT=progress;
                                    value = progress;
                                } else {


                                    // Above 100 the percentage grows about twice as fast, using
                                    // integer division: progress 100 gives 100, 101 gives 101, 102
                                    // gives 104, 103 gives 105 and 110 gives 120, which is 2p-100
                                    // for even p and 2p-101 for odd p.
                                    temp = progress + Math.abs((progress - 100) / 2) * 2;

                                    TOTAL_PROGRESS=temp;
                                    textViewAmount.setText(temp + "%");
                                    value = temp;

                                    TIP_TOTAL_AMOUNT=temp;

                                }
                                // Dollar preview; for example, ENTERED_AMOUNT 40.00 at 15% gives
                                // 6.00.
                                tipAmount = ENTERED_AMOUNT * value / 100;
                                textViewTotalSeeTotal.setText("$" + CustomerApp_Static.currencyFormat(String.format("%.2f", tipAmount) + ""));

                                // Only dropping below 99 re-arms the snap, so moving between 99
                                // and 100 after a snap does not trigger it again.
                                if(seekBar.getProgress()<99){
                                    lastvalue=0;
                                }
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {

                            }
                        });

                        buttonSetTip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The preset highlight is cleared first; with SELECTED_BUTTON at
                                // -1 the rebuild leaves SELECTED_TIP alone, so the mapped
                                // percentage assigned next is the one the presenter uses.
                                SELECTED_BUTTON = -1;
                                setTipPercentButton(paymentV4UO_response);
                                SELECTED_TIP = TIP_TOTAL_AMOUNT;
                                presenter.calculateTipAndTotal(ENTERED_AMOUNT, SELECTED_TIP);
                                dialogPercentage.dismiss();
                            }
                        });

                        buttonCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogPercentage.dismiss();
                            }
                        });

                        // First-build setup from the current selection: the bar starts at
                        // SELECTED_TIP, the label at TOTAL_PROGRESS and the preview at that
                        // percentage of ENTERED_AMOUNT.
                        seekBar.setProgress(SELECTED_TIP);
                        textViewAmount.setText(TOTAL_PROGRESS+"%");
                        textViewTotalSeeTotal.setText("$"+String.format("%.2f", ENTERED_AMOUNT*SELECTED_TIP/100));
                        presenter.calculateTipAndTotal(ENTERED_AMOUNT, SELECTED_TIP);


                        // The current window attributes are copied before the width is set to
                        // match the parent, so the dialog's other window settings are kept.
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialogPercentage.getWindow().getAttributes());
                        int width = ViewGroup.LayoutParams.MATCH_PARENT;
                        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.width = width;
                        layoutParams.height = height;
                        dialogPercentage.getWindow().setAttributes(layoutParams);
                        dialogPercentage.show();
                    } else {
                        dialogPercentage.show();
                    }
                }
            });

            buttonDollar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    if (dialogDollar == null) {
                        dialogDollar = new Dialog(PayActivity.this);
                        dialogDollar.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialogDollar.setContentView(R.layout.view_tip_amount);


                        // The tip field is kept in a cents-as-you-type form: a leading space,
                        // digits and two decimals.
                        final EditTextRegular editTextTipAmt = (EditTextRegular) dialogDollar.findViewById(R.id.editTextTipAmt);
                        ButtonRegular buttonCancel = (ButtonRegular) dialogDollar.findViewById(R.id.buttonCancel);
                        ButtonRegular buttonSetTip = (ButtonRegular) dialogDollar.findViewById(R.id.buttonSetTip);
                        editTextTipAmt.requestFocus();
                        editTextTipAmt.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void onTextChanged(CharSequence s, int start,
                                                      int before, int count) {

                                // Text already in that form is left alone. This ends the re-entry
                                // caused by setText below, because the rewritten text matches.
                                // Otherwise non-digits are dropped, leading zeros trimmed down to
                                // three digits, short input padded to three, and a point put
                                // before the last two. Example: " 0.00" plus a typed 5 is "
                                // 0.005", digits 0005, trimmed to 005, giving " 0.05"; typing 0
                                // then gives " 0.50"; deleting a digit leaves " 0.5", which
                                // becomes " 0.05".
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
                                    // keeps the cursor always to the right
                                    Selection.setSelection(editTextTipAmt.getText(), cashAmountBuilder.toString().length());

                                }

                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start,
                                                          int count, int after) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });

                        // Setting "0" runs the watcher, which turns it into " 0.00"; the same
                        // reset is applied on cancel and after a tip is accepted.
                        editTextTipAmt.setText("0");

                        buttonCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                editTextTipAmt.setText("0");
                                dialogDollar.dismiss();
                            }
                        });

                        buttonSetTip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SELECTED_BUTTON = -1;
                                setTipPercentButton(paymentV4UO_response);
                                double editedValue;
                                double totalAllowAmt=0;
                                double totalAmt=0;
                                // The cap is four times the amount being paid: ENTERED_AMOUNT in
                                // Pay My Share mode, otherwise the response total.
                                // Double.parseDouble accepts the leading space because it ignores
                                // surrounding whitespace. Example: a 25.00 bill allows at most
                                // 100.00, so 120.00 shows the limit message and returns, leaving
                                // the dialog open.
                                if(PAY_MY_SHARE==1) {
                                    editedValue = Double.parseDouble(editTextTipAmt.getText().toString());
                                    totalAllowAmt = ENTERED_AMOUNT * 4;
                                    totalAmt=ENTERED_AMOUNT ;
                                }else{
                                    editedValue = Double.parseDouble(editTextTipAmt.getText().toString());
                                    totalAllowAmt = CustomerConstant.PAYMENTV4UO_RESPONSE.getTotalAmount() * 4;

                                    totalAmt=CustomerConstant.PAYMENTV4UO_RESPONSE.getTotalAmount();

                                }


                                // A dollar tip replaces any percentage; SELECTED_TIP is set to 0
                                // before the limit check runs.
                                tipCustomAmount=editedValue;
                                SELECTED_TIP = 0;
                                if (editedValue > totalAllowAmt) {
                                    String err= "Sorry, maximum Tip is: "+ String.format("%.2f", totalAllowAmt);

                                    AlertDialog.Builder builder = new AlertDialog.Builder(PayActivity.this);
                                    builder.setMessage(err)
                                            .setCancelable(true)
                                            .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,int id) {
                                                    dialog.cancel();
                                                }
                                            });
                                    AlertDialog alert = builder.create();
                                    alert.show();

                                    return;
                                }else{
                                    // An accepted tip sets the total directly, without the
                                    // presenter: totalAmt 25.00 plus a 5.00 tip gives TOTAL_PAY
                                    // 30.00 and TIP_AMOUNT 5.00.
                                    TOTAL_PAY=totalAmt+editedValue;
                                    TIP_AMOUNT=editedValue;

                                    textViewTipAmount.setText("$"+String.format("%.2f", editedValue));
                                    textViewTotal.setText("$"+String.format("%.2f", TOTAL_PAY));
                                    textViewAmount.setText(""+String.format("%.2f", TOTAL_PAY));
                                }

                                editTextTipAmt.setText("0");

                                dialogDollar.dismiss();

                                // After dismissal the keyboard is told to stay hidden for this
                                // window; each showing of the dialog sets it to always visible
                                // again.
                                dialogDollar.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            }
                        });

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
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        } else {
            // The chooser is reused, and its window is set to full width on every showing.
            dialog.show();
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
    }

    /**
     * Toggles between paying the full bill and paying a share, picking the branch by the button's
     * current label.
     */
    @OnClick(R.id.btnPayMyShare)
    public void onbtnPayMyShareClick(){

        // Entering share mode swaps the fixed amount for the editable field, clears the tip
        // selection, and sets PAY_MY_SHARE and FULL_AMOUNT_SCREEN. Setting "0.00" runs
        // textWatcher, so ENTERED_AMOUNT is 0 until the user types their share.
        if(btnPayMyShare.getText().equals(getString(R.string.paymyShare))) {
            btnPayMyShare.setVisibility(View.GONE);
            btnPayMyShare.setText(getString(R.string.payFullAmount));

            textViewAmount.setVisibility(View.GONE);
            editTextAmount.setVisibility(View.VISIBLE);
            SELECTED_TIP = 0;
            PAY_MY_SHARE = 1;
            SELECTED_BUTTON = -1;
            FULL_AMOUNT_SCREEN=1.00;

            setTipPercentButton(paymentV4UO_response);
            editTextAmount.setText("0.00");
            editTextAmount.requestFocus();
            InputMethodManager methodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            methodManager.showSoftInput(editTextAmount, InputMethodManager.SHOW_IMPLICIT);
        }else {
            // Returning to the full amount restores ENTERED_AMOUNT from the response and resets
            // the colours of the button the buttonRegular field holds. loadUIComponents then
            // refills the labels and rebuilds the presets with none selected.
            btnPayMyShare.setVisibility(View.VISIBLE);
            InputMethodManager methodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

            methodManager.hideSoftInputFromWindow(editTextAmount.getWindowToken(),0);

            ENTERED_AMOUNT = paymentV4UO_response.getTotalAmount();

            textViewAmount.setVisibility(View.VISIBLE);
            editTextAmount.setVisibility(View.GONE);
            SELECTED_TIP = 0;
            SELECTED_BUTTON = -1;

            buttonRegular.setTextColor(Color.BLACK);
            buttonRegular.setBackgroundResource(R.drawable.white_button_selector);


            loadUIComponents();
            btnPayMyShare.setText(getString(R.string.paymyShare));

        }
    }

    /**
     * Starts payment only while TOTAL_PAY is above 0. On the Pay My Share screen a zero tip first
     * asks for confirmation. In both paths an amount above the response total is refused with a
     * toast that inserts the total as a raw double, e.g. 25.5 rather than 25.50.
     */
    @OnClick(R.id.textViewPay)
    public void onPayClick() {
        if (TOTAL_PAY > 0) {
            if (TIP_AMOUNT == 0.00 && FULL_AMOUNT_SCREEN==1.00) {

                AlertDialog.Builder builder = new AlertDialog.Builder(PayActivity.this);
                builder.setMessage("Your Tip is 0%\n\nServers only receive Tips if you use the Tip function. Make sure you select a Tip percentage to leave a Tip.")
                        .setCancelable(true)
                        .setPositiveButton(R.string.Confirm, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                if(ENTERED_AMOUNT>paymentV4UO_response.getTotalAmount()){
                                    showToastMessage(getString(R.string.youCantPayMoreThanAmount).replace("[amount]",""+paymentV4UO_response.getTotalAmount()));
                                    return;
                                }
                                // The spinner goes up before startPayment and is cleared later by
                                // showToastMessage or by giftCardResponse.
                                showProgressBar();
                                presenter.startPayment(ENTERED_AMOUNT, TIP_AMOUNT, TOTAL_PAY, paymentV4UO_response);
                            }
                        })
                        .setNegativeButton(R.string.edit, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //Action for 'NO' Button
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
                return;

            }
            if(ENTERED_AMOUNT>paymentV4UO_response.getTotalAmount()){

                showToastMessage(getString(R.string.youCantPayMoreThanAmount).replace("[amount]",""+paymentV4UO_response.getTotalAmount()));
                return;
            }
            showProgressBar();
            presenter.startPayment(ENTERED_AMOUNT, TIP_AMOUNT, TOTAL_PAY, paymentV4UO_response);
        }

    }

    @Override
    public void onBackPressed() {
        // The static handle is cleared before the default back handling finishes the screen.
        setInstance(null);
        super.onBackPressed();
    }

    /**
     * Handles the gift card list after payment; it needs at least one card, because get(0) throws
     * on an empty list.
     */
    public void giftCardResponse(List<UserGiftCardsResponse> userGiftCardsResponses) {
        CustomerConstant.GIFT_CARD_AFTER_PAYMENT = userGiftCardsResponses.get(0);
        // The cast applies before the multiplication, so the amount is truncated first: 12.99
        // becomes 12, which gives 36 points.
        CustomerConstant.GIFT_CARD_AFTER_PAYMENT.setRecurringRewardPoints((int)ENTERED_AMOUNT*3);
        hideProgressBar();

        AppUtils.playPaymentSound(this);
        // Keeps a running count of completed payments in shared preferences.
        int count=SharePreferenceApp.getTransactionCount(this,CustomerConstant.TRANSACTION_COUNT);
        count++;
        SharePreferenceApp.setTransactionCount(this,CustomerConstant.TRANSACTION_COUNT,count);

        // isPayMyShare is sent as the string "0" or "1"; this screen then finishes and clears its
        // static handle.
        Intent intent1 =new Intent(this, ConfirmActivity.class);
        intent1.putExtra("message",getString(R.string.your_transaction_was_successful));
        intent1.putExtra("isPayMyShare",""+PAY_MY_SHARE);
        startActivity(intent1);
        finish();
        setInstance(null);
    }
}
