/*
 * Shows the transaction history as a list that loads one page after another. onCreateView binds
 * the views, sets up the RecyclerView and requests page 0 behind a full-screen progress dialog.
 * Replies come back through responseUpdateHistory, reached by outside code via the static
 * instance. It appends each page to HISTORY_DATA, switches between the list and an empty message,
 * and requests the next page while pages keep returning items. PAGE is shared by the request and
 * response paths and decides when the dialog is shown and dismissed.
 */
package com.mobile.ubrand.view.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.history.HistoryResponse;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.adapter.HistoryAdapter;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.utils.ExceptionToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

@SuppressLint("ValidFragment")
public class HistoryFragment extends Fragment {
    /**
     * Set to the most recently created view of this fragment, and null before the first
     * onCreateView.
     */
    public static HistoryFragment instance;

    private HistoryAdapter adapter;

    public static HistoryFragment getInstance() {
        return instance;
    }

    @BindView(R.id.recyclerViewHistory)
    RecyclerView recyclerViewHistory;

    private Dialog progressDialog;

    @BindView(R.id.textViewMessage)
    TextViewRegular textViewMessage;

    @BindView(R.id.activity_history)
    RelativeLayout activity_history;

    ViewPager viewPager;

    /**
     * PAGE is the next page to request. It starts at 0 and is incremented only after a non-empty
     * page arrives.
     */
    int PAGE = 0, POSITION;

    /**
     * Holds items from every page received so far, in arrival order. Its size decides whether the
     * empty message or the list is shown.
     */
    public List<HistoryResponse> HISTORY_DATA = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        // Published before the request starts, so a response arriving afterwards can find this
        // fragment.
        instance = this;
        // Binding must come before requestDataAsPerPage, which uses recyclerViewHistory.
        ButterKnife.bind(this, view);

        requestDataAsPerPage();

        return view;
    }

    void requestDataAsPerPage() {

        recyclerViewHistory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new HistoryAdapter(getActivity());
        recyclerViewHistory.setAdapter(adapter);

        // The adapter is in place before the first request, so a response always has an adapter to
        // refresh.
        getHistoryData();
    }

    /**
     * Asks the adapter to redraw its rows.
     */
    private void bindHistoryData(List<HistoryResponse> historyResponse) {
        adapter.notifyDataSetChanged();
    }

    public void getHistoryData() {
        // Only page 0 shows the dialog. Later pages load behind the visible list.
        if (PAGE == 0) {
            progressDialog = CustomDialogs.startFullProgressScreenDialog(getActivity());
        }
        try {

            WebRequest webRequest = new WebRequest();
            // The user credentials come from shared preferences. The gift card id and page number
            // are sent as strings, for example page 2 becomes "2".
            webRequest.requestHistory(SharePreferenceApp.getString(getActivity(), CustomerConstant.USER_EMAIL),
                    SharePreferenceApp.getString(getActivity(), CustomerConstant.USER_PASSWORD), Merchant.merchant_id, CustomerConstant.SELECTED_GIFT_CARD.getId() + "", PAGE + "");
        } catch (NullPointerException exception) {
            // A NullPointerException while building the request is sent to the response handler as
            // two nulls, which takes its generic failure branch. The isAdded check keeps
            // getActivity and getString from running on a detached fragment.
            if (isAdded()) {
                responseUpdateHistory(null, null);
            }
        }

    }

    public void responseUpdateHistory(List<HistoryResponse> historyResponse, ResponseBody errorBody) {
        // Mirrors getHistoryData: the dialog belongs only to the page 0 request.
        if (PAGE == 0) {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }

        if (historyResponse != null) {

            // Example: page 0 returns 10 items, so HISTORY_DATA grows to 10, the list shows, and
            // PAGE becomes 1 with page 1 requested. If page 1 returns an empty list, nothing is
            // added, PAGE stays 1 and loading stops.
            HISTORY_DATA.addAll(historyResponse);

            if (HISTORY_DATA.size() > 0) {

                textViewMessage.setVisibility(View.GONE);
                recyclerViewHistory.setVisibility(View.VISIBLE);

                bindHistoryData(historyResponse);
            }

            // Paging continues only while a page brings items, so an empty page ends the chain.
            if (historyResponse.size() > 0) {
                PAGE++;
                getHistoryData();
            }

        } else if (errorBody != null) {
            // The empty message replaces the list only when nothing has loaded yet. Rows from
            // earlier pages stay visible after a later page fails.
            if (HISTORY_DATA.size() == 0) {

                textViewMessage.setVisibility(View.VISIBLE);
                textViewMessage.setText("Transactions not found");
                recyclerViewHistory.setVisibility(View.GONE);
            }

            // The server's error body is turned into a toast.
            ExceptionToast.showException(errorBody, getActivity());

        } else {
            // Reached when the request could not be made or no body came back at all.
            if (HISTORY_DATA.size() == 0) {
                textViewMessage.setVisibility(View.VISIBLE);
                textViewMessage.setText("Transactions not found");
                recyclerViewHistory.setVisibility(View.GONE);
            }

            Toast.makeText(getActivity(), getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The home/up item closes the host activity. Returning true for every item marks all menu
     * selections as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }
        return true;
    }

}
