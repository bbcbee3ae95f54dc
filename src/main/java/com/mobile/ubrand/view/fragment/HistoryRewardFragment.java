/*
 * Shows the signed-in user's reward history in a vertical list, loading it one page after another.
 * onCreateView binds the views and calls requestDataAsPerPage, which installs a fresh adapter and
 * starts getHistoryData. That call sends the stored email and password, the merchant id and the
 * current PAGE through WebRequest. The reply is handled by responseUpdateHistory, which appends
 * the rewards to HISTORY_DATA and requests the next page while the server reports more pages than
 * PAGE. A full-screen progress dialog covers only the first page.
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
import com.mobile.ubrand.model.rewardhistory.Reward;
import com.mobile.ubrand.model.rewardhistory.RewardHistoryResponse;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.RewardActivity;
import com.mobile.ubrand.view.adapter.HistoryRewardAdapter;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

@SuppressLint("ValidFragment")
public class HistoryRewardFragment extends Fragment {

    @BindView(R.id.textViewMessage)
    TextViewRegular textViewMessage;
    /**
     * Static handle returned by getInstance; it is reassigned in each onCreateView, so it points
     * at the fragment whose view was created most recently.
     */
    public static HistoryRewardFragment instance;
    @BindView(R.id.recyclerViewHistoryRewards)
    RecyclerView recyclerViewHistoryRewards;
    private HistoryRewardAdapter adapter;
    @BindView(R.id.activity_history)
    RelativeLayout activity_history;
    public static HistoryRewardFragment getInstance() {
        return instance;
    }
    /**
     * Collects the rewards from every page received so far; its size decides whether the "not
     * found" message may appear.
     */
    public List<Reward> HISTORY_DATA = new ArrayList<>();
    ViewPager viewPager;
    private Dialog progressDialog;
    /**
     * Zero-based page index sent with each request; the value 0 also marks the first request, the
     * only one that opens and closes the progress dialog.
     */
    int PAGE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_rewards, container, false);
        instance = HistoryRewardFragment.this;
        ButterKnife.bind(HistoryRewardFragment.this, view);
        requestDataAsPerPage();
        return view;

    }


    /**
     * This must run after ButterKnife.bind, because it uses the bound RecyclerView; the adapter is
     * created here before any data arrives.
     */
    void requestDataAsPerPage() {
        recyclerViewHistoryRewards.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        adapter = new HistoryRewardAdapter(getActivity());
        recyclerViewHistoryRewards.setAdapter(adapter);
        getHistoryData();
    }

    private void bindHistoryData(List<Reward> rewards) {

        adapter.notifyDataSetChanged();

    }
    /**
     * Only the page-0 call opens the progress dialog, so later pages load without blocking the
     * screen. A NullPointerException while building the request, for example when getActivity() is
     * null after detach, is printed and no request goes out.
     */
    public  void getHistoryData(){
        if(PAGE==0){
            progressDialog= CustomDialogs.startFullProgressScreenDialog(getActivity());
        }
        try {
            new WebRequest().requestRewardsHistory(
                    SharePreferenceApp.getString(getActivity(), CustomerConstant.USER_EMAIL),
                    SharePreferenceApp.getString(getActivity(), CustomerConstant.USER_PASSWORD),
                    Merchant.merchant_id,
                    PAGE + "");
        }catch (NullPointerException e){
            e.printStackTrace();
        }

    }

    /**
     * A null body means no parsed result; in that case the empty message shows only when no
     * earlier page added anything.
     */
    public void responseUpdateHistory(RewardHistoryResponse body, ResponseBody response) {
        if(PAGE==0){
            if(progressDialog!=null){
                progressDialog.dismiss();
                progressDialog=null;
            }

        }
        if (body!= null) {
            HISTORY_DATA.addAll(body.getRewards());
            if(HISTORY_DATA.size()>0){
                textViewMessage.setVisibility(View.GONE);
                recyclerViewHistoryRewards.setVisibility(View.VISIBLE);
                bindHistoryData(body.getRewards());
            }


            // Pages chain until PAGE reaches getPages(): if the server reports 2, requests go out
            // for pages 0, 1 and 2 and then stop.
            if(body.getPages()>PAGE){
                PAGE=PAGE+1;
                getHistoryData();
            }
        }else{
            if(response!=null) {
                if(HISTORY_DATA.size()==0) {
                    textViewMessage.setVisibility(View.VISIBLE);
                    textViewMessage.setText("Rewards not found");
                    recyclerViewHistoryRewards.setVisibility(View.GONE);
                }
            } else {
                if(HISTORY_DATA.size()==0) {
                    textViewMessage.setVisibility(View.VISIBLE);
                    textViewMessage.setText("Rewards not found");
                    recyclerViewHistoryRewards.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * The item is always reported as handled; the toolbar home item closes the host activity.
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
     * Starts RewardActivity with no extras.
     */
    public void OnRewardClick() {

        Intent intent = new Intent(getActivity(), RewardActivity.class);
        startActivity(intent);
    }

}
