/*
 * Connects a CardFragment to its inflated layout. The constructor finds each required view, stores
 * it in the matching fragment field, and attaches click listeners that call the fragment's handler
 * methods. Each view that gets a listener is also kept in one of the private View fields, so
 * unbind can later detach that listener. unbind clears the fragment's fields and these references
 * and may run only once. The constructor runs on the UI thread after the layout exists, and the
 * fragment must not use its bound fields after unbind.
 */
package com.mobile.ubrand.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.ButtonBold;
import com.mobile.ubrand.view.custom.ButtonRegular;
import com.mobile.ubrand.view.custom.TextViewBold;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class CardFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set to null in unbind, which is how a second unbind call is
     * detected.
     */
    private CardFragment target;

    /**
     * Each of these ten fields keeps one view that received a click listener, so unbind can remove
     * it. The constructor sets all ten, and unbind reads and clears each one.
     */
    private View view2131624166;
    private View view2131624174;
    private View view2131624175;
    private View view2131624176;
    private View view2131624193;
    private View view2131624200;
    private View view2131624207;
    private View view2131624209;
    private View view2131624202;
    private View view2131624212;

    @UiThread
    public CardFragment_ViewBinding(final CardFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, because that view must be cast into a fragment field and
        // also kept for its listener.
        View view;
        target.layoutOverlay1 = Utils.findRequiredViewAsType(source, R.id.layoutOverlay1, "field 'layoutOverlay1'", RelativeLayout.class);
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", RelativeLayout.class);
        target.tempLayout = Utils.findRequiredViewAsType(source, R.id.tempLayout, "field 'tempLayout'", RelativeLayout.class);
        target.imageViewCardImage = Utils.findRequiredViewAsType(source, R.id.imageViewCardImage, "field 'imageViewCardImage'", RoundedImageView.class);
        // The view is fetched first and cast second because the same view serves both a field and
        // a click method. castView throws if it is not an ImageView.
        view = Utils.findRequiredView(source, R.id.imageViewCard, "field 'imageViewCard' and method 'showLoadCard'");
        target.imageViewCard = Utils.castView(view, R.id.imageViewCard, "field 'imageViewCard'", ImageView.class);
        view2131624166 = view;
        // The listener is debounced, so a rapid double tap on the card image calls showLoadCard
        // only once. The anonymous class captures target, which is why unbind must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showLoadCard();
            }
        });
        // The settings icon is bound the same way: it is stored as an ImageView, and a tap calls
        // showSettings.
        view = Utils.findRequiredView(source, R.id.imageViewSetting, "field 'imageViewSetting' and method 'showSettings'");
        target.imageViewSetting = Utils.castView(view, R.id.imageViewSetting, "field 'imageViewSetting'", ImageView.class);
        view2131624174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSettings();
            }
        });
        // The menu icon is the only handler here that receives the clicked view.
        view = Utils.findRequiredView(source, R.id.imageViewMenu, "field 'imageViewMenu' and method 'showMenu'");
        target.imageViewMenu = Utils.castView(view, R.id.imageViewMenu, "field 'imageViewMenu'", ImageView.class);
        view2131624175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam hands the clicked View to showMenu as an ImageView. castView above has
                // already checked that type, so this cast holds for this listener.
                target.showMenu(Utils.castParam(p0, "doClick", 0, "showMenu", 0, ImageView.class));
            }
        });
        // Text views bound here get no listener, so they need no entry among the private View
        // fields and are only cleared in unbind.
        target.textViewRewardsCount = Utils.findRequiredViewAsType(source, R.id.textViewRewardsCount, "field 'textViewRewardsCount'", TextViewBold.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextViewBold.class);
        target.textViewBalance = Utils.findRequiredViewAsType(source, R.id.textViewBalance, "field 'textViewBalance'", TextViewBold.class);
        target.textViewTotalPoints = Utils.findRequiredViewAsType(source, R.id.textViewTotalPoints, "field 'textViewTotalPoints'", TextViewBold.class);
        target.textViewPendingPoints = Utils.findRequiredViewAsType(source, R.id.textViewPendingPoints, "field 'textViewPendingPoints'", TextViewBold.class);
        target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageViewLogo, "field 'imageViewLogo'", RoundedImageView.class);
        // Tapping the whole reward-count container opens rewards. The view is also kept as a
        // RelativeLayout field.
        view = Utils.findRequiredView(source, R.id.layoutRewardCount, "field 'layoutRewardCount' and method 'showRewards'");
        target.layoutRewardCount = Utils.castView(view, R.id.layoutRewardCount, "field 'layoutRewardCount'", RelativeLayout.class);
        view2131624176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showRewards();
            }
        });
        target.layoutLevel = Utils.findRequiredViewAsType(source, R.id.layoutLevel, "field 'layoutLevel'", RelativeLayout.class);
        target.layoutThreeDots = Utils.findRequiredViewAsType(source, R.id.layoutThreeDots, "field 'layoutThreeDots'", RelativeLayout.class);
        // The pay button is stored as a ButtonBold and calls showPay when tapped.
        view = Utils.findRequiredView(source, R.id.buttonPay, "field 'buttonPay' and method 'showPay'");
        target.buttonPay = Utils.castView(view, R.id.buttonPay, "field 'buttonPay'", ButtonBold.class);
        view2131624193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPay();
            }
        });
        target.textViewRewardMessageDescription = Utils.findRequiredViewAsType(source, R.id.textViewRewardMessageDescription, "field 'textViewRewardMessageDescription'", TextViewRegular.class);
        target.textViewTotalPts = Utils.findRequiredViewAsType(source, R.id.textViewTotalPts, "field 'textViewTotalPts'", TextViewRegular.class);
        target.textViewReward = Utils.findRequiredViewAsType(source, R.id.textViewReward, "field 'textViewReward'", TextViewRegular.class);
        target.textViewSlash = Utils.findRequiredViewAsType(source, R.id.textViewSlash, "field 'textViewSlash'", TextViewRegular.class);
        target.textViewLevelEarnedPoints = Utils.findRequiredViewAsType(source, R.id.textViewLevelEarnedPoints, "field 'textViewLevelEarnedPoints'", TextViewBold.class);
        target.textViewLevelTotalPts = Utils.findRequiredViewAsType(source, R.id.textViewLevelTotalPts, "field 'textViewLevelTotalPts'", TextViewRegular.class);
        // The level button calls showRewardsbuttonLevel, which is a different handler from
        // showRewards on layoutRewardCount.
        view = Utils.findRequiredView(source, R.id.buttonLevel, "field 'buttonLevel' and method 'showRewardsbuttonLevel'");
        target.buttonLevel = Utils.castView(view, R.id.buttonLevel, "field 'buttonLevel'", ButtonRegular.class);
        view2131624200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showRewardsbuttonLevel();
            }
        });
        target.textViewLevelPendingPoints = Utils.findRequiredViewAsType(source, R.id.textViewLevelPendingPoints, "field 'textViewLevelPendingPoints'", TextViewBold.class);
        // The reload button shares the showLoadCard handler with imageViewCard, so both taps lead
        // to the same action.
        view = Utils.findRequiredView(source, R.id.buttonReload, "field 'buttonReload' and method 'showLoadCard'");
        target.buttonReload = Utils.castView(view, R.id.buttonReload, "field 'buttonReload'", ButtonRegular.class);
        view2131624212 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showLoadCard();
            }
        });
        // The remaining containers and the animated GifView are bound for display only, with no
        // listener.
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        target.layoutRewardCount1 = Utils.findRequiredViewAsType(source, R.id.layoutRewardCount1, "field 'layoutRewardCount1'", RelativeLayout.class);
        target.progssBarContinaer = Utils.findRequiredViewAsType(source, R.id.progssBarContinaer, "field 'progssBarContinaer'", RelativeLayout.class);
        target.progressBarLevelContainer = Utils.findRequiredViewAsType(source, R.id.progressBarLevelContainer, "field 'progressBarLevelContainer'", RelativeLayout.class);
        target.imageViewPulsating = Utils.findRequiredViewAsType(source, R.id.imageViewPulsating, "field 'imageViewPulsating'", GifView.class);
        // The next three views are found only to attach a listener and are not stored on the
        // fragment. The private field is the only reference kept, so unbind can still detach the
        // listener.
        view = Utils.findRequiredView(source, R.id.imageViewHistory, "method 'showHistory'");
        view2131624202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showHistory();
            }
        });
        // A tap on this text view calls viewRewards.
        view = Utils.findRequiredView(source, R.id.textViewView, "method 'viewRewards'");
        view2131624207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewRewards();
            }
        });
        // A tap on the tutorial icon calls onClickImageViewTutorial.
        view = Utils.findRequiredView(source, R.id.imageViewTutorial, "method 'onClickImageViewTutorial'");
        view2131624209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickImageViewTutorial();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is reset here, including those that also carry
        // listeners.
        target.layoutOverlay1 = null;
        target.layout1 = null;
        target.tempLayout = null;
        target.imageViewCardImage = null;
        target.imageViewCard = null;
        target.imageViewSetting = null;
        target.imageViewMenu = null;
        target.textViewRewardsCount = null;
        target.textViewTitle = null;
        target.textViewBalance = null;
        target.textViewTotalPoints = null;
        target.textViewPendingPoints = null;
        target.imageViewLogo = null;
        target.layoutRewardCount = null;
        target.layoutLevel = null;
        target.layoutThreeDots = null;
        target.buttonPay = null;
        target.textViewRewardMessageDescription = null;
        target.textViewTotalPts = null;
        target.textViewReward = null;
        target.textViewSlash = null;
        target.textViewLevelEarnedPoints = null;
        target.textViewLevelTotalPts = null;
        target.buttonLevel = null;
        target.textViewLevelPendingPoints = null;
        target.buttonReload = null;
        target.relativeLayout = null;
        target.layoutRewardCount1 = null;
        target.progssBarContinaer = null;
        target.progressBarLevelContainer = null;
        target.imageViewPulsating = null;

        // Listeners are removed before the references are dropped, because each listener captures
        // the fragment and would keep it reachable through its view. The order of the pairs does
        // not matter, but every view that got a listener must appear here.
        view2131624166.setOnClickListener(null);
        view2131624166 = null;
        view2131624174.setOnClickListener(null);
        view2131624174 = null;
        view2131624175.setOnClickListener(null);
        view2131624175 = null;
        view2131624176.setOnClickListener(null);
        view2131624176 = null;
        view2131624193.setOnClickListener(null);
        view2131624193 = null;
        view2131624200.setOnClickListener(null);
        view2131624200 = null;
        view2131624202.setOnClickListener(null);
        view2131624202 = null;
        view2131624207.setOnClickListener(null);
        view2131624207 = null;
        view2131624209.setOnClickListener(null);
        view2131624209 = null;
        view2131624212.setOnClickListener(null);
        view2131624212 = null;
    }
}
