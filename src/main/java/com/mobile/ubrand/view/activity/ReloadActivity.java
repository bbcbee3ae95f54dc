/*
 * Shows and changes the auto-reload settings for the gift card in
 * CustomerConstant.SELECTED_GIFT_CARD: an on/off checkbox, a reload amount, a threshold amount and
 * a preferred payment card. onCreate fills the spinners and calls getReloadData. reloadData then
 * sets the spinners and checkbox from the settings it receives and calls loadAllCards, whose
 * result reaches loadAllCardsResponce to fill the card list. Saving goes through
 * ConfirmPinActivity and onActivityResult to startReloading, or runs straight away when the
 * checkbox is turned off. Each request opens loadDialog, which the matching response method
 * dismisses, and the static instance tells the request methods whether the activity is still live.
 */
package com.mobile.ubrand.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.autoreload.AutoReloadBody;
import com.mobile.ubrand.model.autoreload.AutoReloadResponse;
import com.mobile.ubrand.model.autoreload.ReloadDataResponse;
import com.mobile.ubrand.model.usercard.CardListResponse;
import com.mobile.ubrand.model.usercard.DeleteCardRespose;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.adapter.SelectCardAdapter;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.utils.ExceptionToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class ReloadActivity extends AppCompatActivity {
    private Dialog loadDialog;
    /**
     * Set in onCreate and cleared in onDestroy, onCancel and after a successful save;
     * getReloadData and loadAllCards do nothing while it is null.
     */
    private static ReloadActivity instance = null;
    @BindView(R.id.checkboxReload) CheckBox checkboxReload;
    @BindView(R.id.txtViewAutoReload) TextViewRegular txtViewAutoReload;
    @BindView(R.id.textViewUpdate) TextViewRegular textViewUpdate;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.layout_On) LinearLayout layout_On;
    @BindView(R.id.SpinnerReloadAmount) Spinner SpinnerReloadAmount;
    @BindView(R.id.SpinnerThreshHoldAmount) Spinner SpinnerThreshHoldAmount;
    private String merchant_id;
    private SelectCardAdapter adapter;
    /**
     * Preferred card id taken from the settings response and handed to SelectCardAdapter; it stays
     * empty until reloadData runs, so card lists built before then get an empty value.
     */
    private String PREFERED_CARD = "";
    /**
     * Holds one of two layouts chosen by selectedList: 0 means five entries ($25, $50, $75, $100,
     * then "other" at index 4), 1 means twenty entries ($10 to $100 in steps of 5, then "other" at
     * index 19).
     */
    List<String> RELOAD_LIST  = new ArrayList<String>();
    List<String> THRESH_HOLD_LIST  = new ArrayList<String>();
    int selectedList = 0;
    /**
     * True only while code flips the checkbox back after a failed save, so the listener does not
     * send another save request.
     */
    private boolean restoringCheck = false;

    public static ReloadActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reload);
        // Must be set before getReloadData runs, because that method returns without a request
        // when instance is null.
        instance = this;
        ButterKnife.bind(instance);
        // The lists are filled before the settings request so reloadData has entries to match
        // against.
        addReloadValues();
        checkboxReload.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    layout_On.setVisibility(View.VISIBLE);
                    textViewUpdate.setVisibility(View.VISIBLE);
                    txtViewAutoReload.setText(R.string.reloadon);
                } else if(!isChecked) {
                    layout_On.setVisibility(View.GONE);
                    textViewUpdate.setVisibility(View.GONE);
                    txtViewAutoReload.setText(R.string.reloadoff);
                    // Unchecking saves at once without the PIN screen, while checking only reveals
                    // the controls and waits for Update; reverts done through restoringCheck are
                    // skipped.
                    if (!restoringCheck) startReloading();
                }
            }
        });
        getReloadData();
    }

    @Override
    protected void onDestroy() {
        // Only clears the static reference if it still points here, so a newer ReloadActivity
        // keeps its own.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    private void setReloadSpinner() {
    }

    /**
     * Builds 19 threshold entries from $10 to $100 in steps of 5, each prefixed with the
     * sign_dollar string, and loads the short reload list without opening its popup.
     */
    private void addReloadValues() {
        //SpinnerReloadAmount
        resetListValues(true);
        //spinner2
        THRESH_HOLD_LIST.add(getString(R.string.sign_dollar)+"10");
        THRESH_HOLD_LIST.add(getString(R.string.sign_dollar)+"15");
        THRESH_HOLD_LIST.add(getString(R.string.sign_dollar)+"20");
        THRESH_HOLD_LIST.add(getString(R.string.sign_dollar)+"25");
        THRESH_HOLD_LIST.add(getString(R.string.sign_dollar)+"30");
        THRESH_HOLD_LIST.add(getString(R.string.sign_dollar)+"35");
        THRESH_HOLD_LIST.add(getString(R.string.sign_dollar)+"40");
        THRESH_HOLD_LIST.add(getString(R.string.sign_dollar)+"45");
        THRESH_HOLD_LIST.add(getString(R.string.sign_dollar)+"50");
        THRESH_HOLD_LIST.add(getString(R.string.sign_dollar)+"55");
        THRESH_HOLD_LIST.add(getString(R.string.sign_dollar)+"60");
        THRESH_HOLD_LIST.add(getString(R.string.sign_dollar)+"65");
        THRESH_HOLD_LIST.add(getString(R.string.sign_dollar)+"70");
        THRESH_HOLD_LIST.add(getString(R.string.sign_dollar)+"75");
        THRESH_HOLD_LIST.add(getString(R.string.sign_dollar)+"80");
        THRESH_HOLD_LIST.add(getString(R.string.sign_dollar)+"85");
        THRESH_HOLD_LIST.add(getString(R.string.sign_dollar)+"90");
        THRESH_HOLD_LIST.add(getString(R.string.sign_dollar)+"95");
        THRESH_HOLD_LIST.add(getString(R.string.sign_dollar)+"100");
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.vew_spinner_item_right, THRESH_HOLD_LIST);
        SpinnerThreshHoldAmount.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Rebuilds the short reload list; flag false reopens the popup so the user can pick again
     * right after leaving the long list.
     */
    private void resetListValues(Boolean flag) {
        RELOAD_LIST.clear();
        RELOAD_LIST.add(getString(R.string.sign_dollar)+"25");
        RELOAD_LIST.add(getString(R.string.sign_dollar)+"50");
        RELOAD_LIST.add(getString(R.string.sign_dollar)+"75");
        RELOAD_LIST.add(getString(R.string.sign_dollar)+"100");
        RELOAD_LIST.add(getString(R.string.other));
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.vew_spinner_item_right,RELOAD_LIST);
        SpinnerReloadAmount.setAdapter(spinnerArrayAdapter);
        if(!flag)SpinnerReloadAmount.performClick();
    }

    /**
     * Switches between the two lists when "other" is picked. Example: choosing index 4 in the
     * short list sets selectedList to 1 and opens the long list; choosing index 19 there sets it
     * back to 0 and reopens the short list.
     */
    @OnItemSelected(R.id.SpinnerReloadAmount)
    public void selectReloadValue(int pos) {
        if(selectedList==0){
            if(pos==4){
                selectedList=1;
                changeSpinnerView(false);
            }
        }else{
            if(pos==19){
                selectedList=0;
                resetListValues(false);
            }
        }
    }

    /**
     * The loop adds 19 amounts at indices 0 to 18 ($10, $15 … $100), so "other" lands at index 19,
     * the position selectReloadValue checks.
     */
    private void changeSpinnerView(Boolean flag) {
        RELOAD_LIST.clear();
        for(int x=10; x<=100; x+=5){
            RELOAD_LIST.add(getString(R.string.sign_dollar)+x);
        }
        RELOAD_LIST.add(getString(R.string.other));
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.vew_spinner_item_right,RELOAD_LIST);
        SpinnerReloadAmount.setAdapter(spinnerArrayAdapter);
        if(!flag)SpinnerReloadAmount.performClick();
    }

    /**
     * Shows the progress dialog and requests the saved settings for the selected gift card with
     * the stored email and password; reloadData dismisses the dialog.
     */
    public void getReloadData() {
        if(instance!=null) {
            loadDialog = CustomDialogs.startFullProgressScreenDialog(this);
            WebRequest webRequest = new WebRequest();
            webRequest.requestReloadCardData(SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL),
                    SharePreferenceApp.getString(this, CustomerConstant.USER_PASSWORD), Merchant.merchant_id, ""+CustomerConstant.SELECTED_GIFT_CARD.getId());
        }
    }

    public void loadAllCards() {
        if(instance!=null) {
            loadDialog = CustomDialogs.startFullProgressScreenDialog(this);
            // Clears the chosen card before the list is rebuilt, so reloadCard refuses to continue
            // until a card is set again.
            CustomerConstant.SELECTED_CARD_ID = "";
            WebRequest webRequest = new WebRequest();
            webRequest.requestAllCardsByGiftCardId(SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL),
                    SharePreferenceApp.getString(this, CustomerConstant.USER_PASSWORD), Merchant.merchant_id, getClass().getName(), ""+CustomerConstant.SELECTED_GIFT_CARD.getId());
        }
    }

    @OnClick(R.id.textViewCancel) public void onCancel() {
        // Clearing instance before finish makes getInstance return null at once, ahead of
        // onDestroy.
        instance = null;
        finish();
    }

    @OnClick(R.id.textViewUpdate) public void reloadCard() {
        // Update needs a chosen card; with one, the PIN screen opens under request code 1, which
        // onActivityResult handles.
        if (CustomerConstant.SELECTED_CARD_ID.equalsIgnoreCase("")) {
            Toast.makeText(getApplicationContext(), getString(R.string.pleaseselectatleastOneCard), Toast.LENGTH_SHORT).show();

        } else {
            startActivityForResult(new Intent(ReloadActivity.this, ConfirmPinActivity.class), 1);
        }
    }

    /**
     * Sends the checkbox state, the chosen card id and both amounts. Each amount is read by
     * removing the sign_dollar string from the selected entry and parsing the rest, so "$25"
     * becomes 25.0.
     */
    private void startReloading() {
        AutoReloadBody autoReloadBody = new AutoReloadBody();
        autoReloadBody.setEnabled(checkboxReload.isChecked());
        autoReloadBody.setPreferredCardId(CustomerConstant.SELECTED_CARD_ID);
        Double reloadAmount = Double.parseDouble(RELOAD_LIST.get(SpinnerReloadAmount.getSelectedItemPosition()).replace(getString(R.string.sign_dollar), ""));
        Double thresholdAmount = Double.parseDouble(THRESH_HOLD_LIST.get(SpinnerThreshHoldAmount.getSelectedItemPosition()).replace(getString(R.string.sign_dollar), ""));
        autoReloadBody.setReloadAmount(reloadAmount);
        autoReloadBody.setThresholdAmount(thresholdAmount);
        loadDialog = CustomDialogs.startFullProgressScreenDialog(this);
        WebRequest webRequest = new WebRequest();
        webRequest.requestAutoReload(SharePreferenceApp.getString(this, CustomerConstant.USER_EMAIL),
                SharePreferenceApp.getString(this, CustomerConstant.USER_PASSWORD), Merchant.merchant_id, autoReloadBody,""+CustomerConstant.SELECTED_GIFT_CARD.getId());
    }

    /**
     * A null list still binds an empty adapter, which clears any cards shown before, then shows
     * the failure toast.
     */
    public void loadAllCardsResponce(List<CardListResponse> list) {
        loadDialog.dismiss();
        if(list!=null) {
            bindAdapterForCards(list);
        } else {
            bindAdapterForCards(new ArrayList<CardListResponse>());
            Toast.makeText(getApplicationContext(), getString(R.string.unbaletoloadcards),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each call builds a new adapter and layout manager, so the list always reflects the latest
     * response and the current PREFERED_CARD.
     */
    private void bindAdapterForCards(List<CardListResponse> object) {
        adapter = new SelectCardAdapter(this, object, PREFERED_CARD);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    public void refreshAfterDelete(DeleteCardRespose loadObj) {
        // Closes the adapter's own dialog first. A success code of 1 reloads the card list;
        // otherwise the server's status description is shown.
        if(adapter.loadCardDialog!=null)adapter.loadCardDialog.dismiss();
        if(loadObj!=null) {
            if(loadObj.getSuccess()==1) {
                Toast.makeText(getApplicationContext(), getString(R.string.carddeleted), Toast.LENGTH_SHORT).show();
                loadAllCards();
            } else {
                Toast.makeText(getApplicationContext(), loadObj.getStatusDescription(), Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.unabletodeletecard),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A success code of 1 clears instance and closes the screen. On a failure code or an empty
     * response the checkbox is flipped back under restoringCheck; an error body only goes to
     * ExceptionToast and leaves the checkbox as it is.
     */
    public void reloadCardResponse(AutoReloadResponse responce, ResponseBody errorObj) {
        loadDialog.dismiss();
        if(responce!=null) {
            if (responce.getSuccess()==1) {
                instance=null;
                Toast.makeText(this, getString(R.string.SettingsSaved), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(getApplicationContext(), responce.getStatusDescription(), Toast.LENGTH_SHORT).show();
                restoringCheck = true;
                // Example: the user unchecks, the save fails, and the box goes back to checked,
                // which shows the controls again without a new request.
                checkboxReload.setChecked(!checkboxReload.isChecked());
                restoringCheck = false;
            }
        } else if(errorObj!=null) {
            ExceptionToast.showException(errorObj, this);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.reloadingFail),Toast.LENGTH_SHORT).show();
            restoringCheck = true;
            checkboxReload.setChecked(!checkboxReload.isChecked());
            restoringCheck = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK and a true "VALIDATED" extra starts the save; a
        // cancelled PIN screen changes nothing.
        if(requestCode == 1) {
            if(resultCode == RESULT_OK){
                boolean result = data.getBooleanExtra("VALIDATED", false);
                if (result) {
                    startReloading();
                }
            }
        }
    }

    /**
     * Picks the list layout from the whole-number part of the reload amount: 25, 50, 75 or 100 use
     * the short list, anything else uses the long one (35 gives the long list). Each search keeps
     * the last matching index and falls back to 0 when nothing matches.
     */
    public void reloadData(ReloadDataResponse obj) {
        loadDialog.dismiss();
        if(obj!=null) {
            String reload_str = getString(R.string.sign_dollar)+obj.getReloadAmount();
            String threshold_str = getString(R.string.sign_dollar)+obj.getThresholdAmount();
            if(obj.getReloadAmount().intValue()==25||obj.getReloadAmount().intValue()==50||obj.getReloadAmount().intValue()==75||obj.getReloadAmount().intValue()==100) {
                // Passing true rebuilds the list without opening the spinner popup while settings
                // are being restored.
                resetListValues(true);
                selectedList=0;
            } else {
                changeSpinnerView(true);
                selectedList=1;
            }
            int getReloadSelectedValue =0;
            for (int i=0;i<RELOAD_LIST.size();i++) {
                if(RELOAD_LIST.get(i).equalsIgnoreCase(reload_str))
                    getReloadSelectedValue = i;
            }
            int getThreshold_str=0;
            for (int i=0;i<THRESH_HOLD_LIST.size();i++) {
                if(THRESH_HOLD_LIST.get(i).equalsIgnoreCase(threshold_str))
                    getThreshold_str = i;
            }
            SpinnerReloadAmount.setSelection(getReloadSelectedValue);
            SpinnerThreshHoldAmount.setSelection(getThreshold_str);
            // Changing the checkbox here runs the listener, which shows or hides the controls to
            // match the saved state.
            checkboxReload.setChecked(obj.getEnabled());
            // Set before loadAllCards so the adapter built from the card response can mark the
            // preferred card.
            PREFERED_CARD = obj.getPreferredCardId();
            loadAllCards();
        } else {
            // Without settings the screen cannot be filled, so it closes after the toast.
            Toast.makeText(getApplicationContext(), getString(R.string.unbaletoreadsettings),Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
