/*
 * Shows the reward and offer history as a list that loads one page after another, reusing the
 * history layout. onCreateView binds the views, sets up the RecyclerView and requests page 0
 * behind a full-screen progress dialog. Replies arrive through responseUpdateHistory via the
 * static instance. That method appends each page's rewards to HISTORY_DATA, shows the list or an
 * empty message, and keeps requesting pages while the server's page count exceeds PAGE.
 * onOfferClick opens RewardActivity.
 */
package com.mobile.ubrand.view.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.offerhistory.OfferHistoryResponse;
import com.mobile.ubrand.model.offerhistory.Reward;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.RewardActivity;
import com.mobile.ubrand.view.adapter.HistoryOffersAdapter;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

@SuppressLint("ValidFragment")
public class HistoryOffersFragment extends Fragment {
    /**
     * Set to the most recently created view of this fragment, and null before the first
     * onCreateView.
     */
    public static HistoryOffersFragment instance;

    private HistoryOffersAdapter adapter;

    public static HistoryOffersFragment getInstance() {
        return instance;
    }

    @BindView(R.id.recyclerViewHistory)
    RecyclerView recyclerViewHistoryOffers;

    private Dialog progressDialog;

    @BindView(R.id.textViewMessage)
    TextViewRegular textViewMessage;

    @BindView(R.id.activity_history)
    RelativeLayout activity_history;

    ViewPager viewPager;

    /**
     * The next page to request. It starts at 0 and is incremented while the reported page count is
     * greater than it.
     */
    int PAGE = 0;

    /**
     * Holds rewards from all pages received so far. Its size chooses between the list and the
     * empty message.
     */
    public List<Reward> HISTORY_DATA = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_history, container, false);
        // Published before the request starts, so a response arriving afterwards can find this
        // fragment.
        instance = this;
        ButterKnife.bind(this, view);

        // Runs after binding because it uses recyclerViewHistoryOffers.
        requestDataAsPerPage();

        return view;
    }

    void requestDataAsPerPage() {

        recyclerViewHistoryOffers.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new HistoryOffersAdapter(getActivity());
        recyclerViewHistoryOffers.setAdapter(adapter);

        getHistoryData();
    }

    /**
     * Asks the adapter to redraw its rows.
     */
    private void bindHistoryData(List<Reward> historyResponse) {
        adapter.notifyDataSetChanged();
    }

    public void getHistoryData() {
        // Only the first page shows the blocking dialog.
        if (PAGE == 0) {
            progressDialog = CustomDialogs.startFullProgressScreenDialog(getActivity());
        }
        try {

            WebRequest webRequest = new WebRequest();
            // Unlike the transaction history request, no gift card id is sent here. The page
            // number is sent as a string.
            webRequest.requestOffersHistory(SharePreferenceApp.getString(getActivity(), CustomerConstant.USER_EMAIL),
                    SharePreferenceApp.getString(getActivity(), CustomerConstant.USER_PASSWORD), Merchant.merchant_id, PAGE + "");
        } catch (NullPointerException exception) {
            // Here a NullPointerException is only printed, and the response handler is not called.
            exception.printStackTrace();
        }

    }

    public void responseUpdateHistory(OfferHistoryResponse historyResponse, ResponseBody errorBody) {
        // Only the page 0 request opened a dialog, so only the page 0 response dismisses it.
        if (PAGE == 0) {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }

        if (historyResponse != null) {

            // The rewards list is taken from the response object, not from the response itself.
            HISTORY_DATA.addAll(historyResponse.getRewards());

            if (HISTORY_DATA.size() > 0) {

                textViewMessage.setVisibility(View.GONE);
                recyclerViewHistoryOffers.setVisibility(View.VISIBLE);

                bindHistoryData(historyResponse.getRewards());
            }

            // Example: with getPages() equal to 3, the responses to pages 0, 1 and 2 each
            // increment PAGE and request the next page. After page 3 arrives, 3 > 3 is false and
            // loading stops, so four pages are requested in all.
            if (historyResponse.getPages() > PAGE) {
                PAGE++;
                getHistoryData();
            }

        } else if (errorBody != null) {
            // On a server error the empty message shows only if nothing has loaded yet. No toast
            // is shown here.
            if (HISTORY_DATA.size() == 0) {

                textViewMessage.setVisibility(View.VISIBLE);
                textViewMessage.setText("Offers not found");
                recyclerViewHistoryOffers.setVisibility(View.GONE);
            }

        } else {
            // Same handling when neither a body nor an error body is present.
            if (HISTORY_DATA.size() == 0) {
                textViewMessage.setVisibility(View.VISIBLE);
                textViewMessage.setText("Offers not found");
                recyclerViewHistoryOffers.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The home/up item closes the host activity. Every item is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            getActivity().finish();
        }
        return true;
    }

    /**
     * Opens RewardActivity from this fragment's activity.
     */
    public void onOfferClick() {
        startActivity(new Intent(getActivity(), RewardActivity.class));
    }

}
