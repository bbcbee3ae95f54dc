/*
 * Screen for turning automatic reload on or off and picking the reload amount, threshold amount
 * and card. onCreate binds the views, creates the presenter and calls loadUIComponents, which asks
 * for both amount lists and the saved settings. onSuccessRequestReload then selects the saved
 * amounts and requests the cards. Turning the checkbox off saves at once, while saving with it on
 * goes through Update, a card-expiry check and a PIN screen before autoReloadRequest.
 * onSuccessReload closes the screen when the save succeeds, and a static instance field exposes
 * the running activity until it is cleared.
 */
package com.mobile.ubrand.view.activity.autoreload;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.mobile.ubrand.app.helper.Constants;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.model.autoreload.ReloadDataResponse;
import com.mobile.ubrand.model.usercard.CardListResponse;
import com.mobile.ubrand.model.usercard.DeleteCardRespose;
import com.mobile.ubrand.presenter.autoreload.ReloadPresenter;
import com.mobile.ubrand.view.activity.confirmpin.ConfirmPinActivity;
import com.mobile.ubrand.view.adapter.SelectCardAdapter;
import com.mobile.ubrand.view.custom.TextViewBlack;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ReloadActivity extends AppCompatActivity implements ReloadView {

    /**
     * Set in onCreate and reset to null when the screen is left through cancel, back, a successful
     * save or a failed settings read.
     */
    private static ReloadActivity instance;
    @BindView(R.id.checkboxReload)
    CheckBox checkboxReload;
    @BindView(R.id.txtViewAutoReload)
    TextViewRegular txtViewAutoReload;
    @BindView(R.id.textViewUpdate)
    TextViewBlack textViewUpdate;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    ReloadPresenter presenter;
    @BindView(R.id.layout_On)
    LinearLayout layout_On;
    @BindView(R.id.SpinnerReloadAmount)
    Spinner SpinnerReloadAmount;
    @BindView(R.id.SpinnerThreshHoldAmount)
    Spinner SpinnerThreshHoldAmount;
    /**
     * 0 while the reload spinner shows the standard list and 1 while it shows the extended list;
     * selectReloadValue uses it to decide which position switches lists.
     */
    int selectedList = 0;
    /**
     * Must hold the same strings, in the same order, as the matching spinner's adapter, because
     * the selected spinner position is used as an index into this list when a request is built.
     */
    List<String> RELOAD_LIST = new ArrayList<>();
    List<String> THRESHOLD_LIST = new ArrayList<>();
    private Dialog progressDialog;

    private SelectCardAdapter adapter;
    /**
     * Preferred card id from the saved settings, passed to the card adapter; stays empty until
     * onSuccessRequestReload runs.
     */
    private String PREFERED_CARD = "";

    public static ReloadActivity getInstance() {
        return instance;
    }

    public static void setInstance(ReloadActivity activity) {
        instance = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reload);
        instance = this;
        ButterKnife.bind(getInstance());
        presenter = new ReloadPresenter(this, this);
        loadUIComponents();
    }

    @Override
    public void showToastMessage(String message) {
        // Any toast ends the current wait, so the progress dialog is closed first.
        hideProgressBar();
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        // An open dialog is dismissed before a new one is created, so only one progress dialog is
        // tracked and hideProgressBar can close it.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = CustomDialogs.startFullProgressScreenDialog(this);
    }

    @Override
    public void hideProgressBar() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void loadUIComponents() {
        showProgressBar();
        // Both list requests are issued before getReloadData, so the lists can be filled when the
        // saved amounts are looked up in them.
        presenter.standardReloadAmount(Constants.AMOUNT);
        presenter.standardReloadAmount(Constants.THRESHOLD);
        presenter.getReloadData();

        checkboxReload.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning on only reveals the amount controls; the setting is saved later through
                // Update and the PIN check.
                if (isChecked) {
                    layout_On.setVisibility(View.VISIBLE);
                    textViewUpdate.setVisibility(View.VISIBLE);
                    txtViewAutoReload.setText(R.string.reloadon);
                } else {
                    layout_On.setVisibility(View.GONE);
                    textViewUpdate.setVisibility(View.GONE);
                    txtViewAutoReload.setText(R.string.reloadoff);
                    // Turning off saves right away with isChecked() false; each amount is the
                    // selected entry with the sign_dollar string removed, so an entry made of
                    // sign_dollar plus "25" is parsed as 25.0.
                    showProgressBar();
                    presenter.autoReloadRequest(checkboxReload.isChecked(), Double.parseDouble(RELOAD_LIST.get(SpinnerReloadAmount.getSelectedItemPosition()).replace(getString(R.string.sign_dollar), "")), Double.parseDouble(THRESHOLD_LIST.get(SpinnerThreshHoldAmount.getSelectedItemPosition()).replace(getString(R.string.sign_dollar), "")));
                }
            }
        });

    }

    @Override
    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from.
        if (view == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void setReloadAmount(List<String> list) {
        // The lookup list is replaced together with the adapter, which keeps list indexes and
        // spinner positions in step.
        RELOAD_LIST = list;
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.vew_spinner_item_right, list);
        SpinnerReloadAmount.setAdapter(spinnerArrayAdapter);
    }

    @OnClick(R.id.textViewCancel)
    public void onCancel() {
        finish();
        // Clearing the static reference stops getInstance from returning a finished screen.
        setInstance(null);
    }

    @Override
    public void setThreshHoldAmount(List<String> list) {
        // Same pairing as the reload list: list and adapter change together.
        THRESHOLD_LIST = list;
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.vew_spinner_item_right, list);
        SpinnerThreshHoldAmount.setAdapter(spinnerArrayAdapter);
    }

    @Override
    // shows the user's cards, followed by an empty entry
    public void bindAdapterForCards(List<CardListResponse> dataset) {
        hideProgressBar();
        dataset.add(new CardListResponse());
        adapter = new SelectCardAdapter(this, dataset, PREFERED_CARD);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    public void refreshAfterDelete(DeleteCardRespose deleteCardRespose) {
        // Closes the adapter's progress dialog, if it is open, before reloading the list.
        if (adapter != null && adapter.loadCardDialog != null)
            adapter.loadCardDialog.dismiss();
        // The card list is fetched again and comes back through bindAdapterForCards, which closes
        // this progress dialog.
        showProgressBar();
        presenter.loadAllCards();
    }

    @Override
    public void onSuccessReload(String errorMessage) {
        hideProgressBar();
        // An empty message means the save worked; any other text is the error to show.
        if ("".equals(errorMessage)) {
            showToastMessage(getString(R.string.SettingsSaved));
            finish();
            setInstance(null);
        } else {
            showToastMessage(errorMessage);
            // Undoes a failed off request only, so the listener never sends another request here.
            if (!checkboxReload.isChecked())
                checkboxReload.setChecked(true);
        }
    }

    @OnClick(R.id.textViewUpdate)
    public void reloadCard() {

        // An empty SELECTED_CARD_ID stops the save with a toast; otherwise the expiry check
        // answers through onExpiryCCResponse.
        if (CustomerConstant.SELECTED_CARD_ID.equalsIgnoreCase(""))
            showToastMessage(getString(R.string.pleaseselectatleastOneCard));
        else
            presenter.checkCCExpiry();


    }

    @Override
    public void onSuccessRequestReload(ReloadDataResponse response) {
        if (response != null) {

            // Saved values are built into the same text form as the list entries, sign_dollar
            // followed by the value, so they can be matched by string.
            String amount = getString(R.string.sign_dollar) + response.getReloadAmount();
            String threshold = getString(R.string.sign_dollar) + response.getThresholdAmount();

            // The loaded list ($10 to $100 in $5 steps) holds every saved amount, so it stays the
            // current list.
            selectedList = 0;

            // Falls back to position 0 when no entry matches; if several match, the last one wins.
            int indexforReload = 0;
            for (int i = 0; i < RELOAD_LIST.size(); i++) {
                if (RELOAD_LIST.get(i).equalsIgnoreCase(amount)) {
                    indexforReload = i;
                }
            }
            int indexforThreshold = 0;
            for (int i = 0; i < THRESHOLD_LIST.size(); i++) {
                if (THRESHOLD_LIST.get(i).equalsIgnoreCase(threshold)) {
                    indexforThreshold = i;
                }
            }

            SpinnerReloadAmount.setSelection(indexforReload);
            SpinnerThreshHoldAmount.setSelection(indexforThreshold);
            // setChecked runs the checkbox listener only when the state changes, and a change to
            // off sends an off request from there.
            checkboxReload.setChecked(response.getEnabled());
            PREFERED_CARD = response.getPreferredCardId();
            // Cards are loaded after PREFERED_CARD is set, so the adapter receives the saved
            // preference.
            presenter.loadAllCards();
        } else {
            showToastMessage(getString(R.string.unbaletoreadsettings));
            finish();
            setInstance(null);
        }
    }

    @Override
    public void onExpiryCCResponse(boolean isExpired) {
        if (isExpired) {
            AppUtils.showAlert(this, getString(R.string.expiryCCMessage));
        } else {
            // Not expired: the PIN screen opens with request code 1, which onActivityResult checks
            // before saving.
            Intent intent_confirm = new Intent(this, ConfirmPinActivity.class);
            intent_confirm.putExtra("needToShow", "false");
            intent_confirm.putExtra("showFingerPrint", "true");
            startActivityForResult(intent_confirm, 1);
        }
    }

    // switches the reload spinner between the standard and the extended amount lists
    @OnItemSelected(R.id.SpinnerReloadAmount)
    public void selectReloadValue(int position) {
        // In the standard list, position 19 switches to the extended list; in the extended list,
        // position 4 switches back. Each switch asks the presenter for the other list and reopens
        // the dropdown with performClick. For example, choosing position 19 while selectedList is
        // 0 sets it to 1 and calls moreReloadAmount.
        if (selectedList == 0) {

            if (position == 19) {
                selectedList = 1;
                presenter.moreReloadAmount();
                SpinnerReloadAmount.performClick();
            }
        } else {
            if (position == 4) {
                selectedList = 0;
                presenter.standardReloadAmount(Constants.AMOUNT);
                SpinnerReloadAmount.performClick();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a validated result for request code 1 saves, using the checkbox state and the
        // amounts parsed as in the off case.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data.getBooleanExtra("VALIDATED", false)) {
                    showProgressBar();
                    presenter.autoReloadRequest(checkboxReload.isChecked(), Double.parseDouble(RELOAD_LIST.get(SpinnerReloadAmount.getSelectedItemPosition()).replace(getString(R.string.sign_dollar), "")), Double.parseDouble(THRESHOLD_LIST.get(SpinnerThreshHoldAmount.getSelectedItemPosition()).replace(getString(R.string.sign_dollar), "")));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The static reference is cleared before the normal back handling finishes the screen.
        setInstance(null);
        super.onBackPressed();
    }
}
