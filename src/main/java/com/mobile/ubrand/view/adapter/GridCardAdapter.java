/*
 * Binds each gift card in HomeActivity's shared ALL_CARDS list to a grid cell showing its title,
 * its balance and its reward points, with a progress bar. Tapping a cell opens HomeActivity's
 * pager at that position. Each bind also starts a network request for the card's logo and cover
 * image, and decodes the base64 PNGs it returns into the cell's image views. The ViewHolder's
 * fields are filled by ButterKnife through the matching ViewBinding class. Every method reads the
 * list through the HomeActivity singleton, so the list must stay consistent between the item count
 * and the binds.
 */
package com.mobile.ubrand.view.adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.giftcards.CardImageLogoHandler;
import com.mobile.ubrand.model.giftcards.ImageAndLogoResponse;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.HomeActivity;
import com.mobile.ubrand.view.custom.AutoResizeTextView;
import com.mobile.ubrand.view.custom.TextViewRegular;

public class GridCardAdapter extends RecyclerView.Adapter<GridCardAdapter.ViewHolder> {
    /**
     * Supplies the dollar-sign string and is the context for reading the stored login email and
     * password sent with each image request.
     */
    private final Activity activity;
    private String merchant_id;

    public GridCardAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The cell is inflated without a parent ViewGroup. The view type argument is ignored, so every
     * item shares this one layout.
     */
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_grid_card, null));
    }

    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.textViewTitle.setText(HomeActivity.getInstance().ALL_CARDS.get(i).getTitle());
        // The balance is formatted with two decimals in the default locale and is preceded by a
        // space and the sign_dollar string. A balance of 12.5 therefore shows as that sign
        // followed by 12.50.
        viewHolder.textViewBalance.setText(" " + this.activity.getString(R.string.sign_dollar) + String.format("%.2f",new Object[]{HomeActivity.getInstance().ALL_CARDS.get(i).getBalanceAmount()}));
        viewHolder.textViewTotalPoints.setText("" + HomeActivity.getInstance().ALL_CARDS.get(i).getUpComingReward().getTotalRewardPoints());
        // The bar's maximum is the card's total reward points and its progress is total minus
        // required points. With 100 total and 30 required, the bar shows 70 of 100. Both counts
        // are unboxed, so the upcoming reward and its point values must be non-null.
        viewHolder.seekBarPoints.setMax(HomeActivity.getInstance().ALL_CARDS.get(i).getUpComingReward().getTotalRewardPoints().intValue());
        viewHolder.seekBarPoints.setProgress(HomeActivity.getInstance().ALL_CARDS.get(i).getUpComingReward().getTotalRewardPoints().intValue() - HomeActivity.getInstance().ALL_CARDS.get(i).getUpComingReward().getRequriedRewardPoints().intValue());
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                HomeActivity.getInstance().showPager(i);
            }
        });
        // A fresh token tags the holder on every bind. The old images are cleared so that a
        // recycled holder does not show another card's pictures while the request runs.
        final Object token = new Object();
        viewHolder.itemView.setTag(token);
        viewHolder.imageViewLogo.setImageDrawable(null);
        viewHolder.imageViewBanner.setImageDrawable(null);
        new WebRequest().requestImageAndLogo(SharePreferenceApp.getString(activity, CustomerConstant.USER_EMAIL), SharePreferenceApp.getString(activity, CustomerConstant.USER_PASSWORD), Merchant.merchant_id, HomeActivity.getInstance().ALL_CARDS.get(i).getId(), new CardImageLogoHandler() {
            public void loadImageAndLogoSuccess(ImageAndLogoResponse imageAndLogoResponse) {
                // If the holder has been rebound since this request was issued, its tag is a newer
                // token and this late response is dropped.
                if (viewHolder.itemView.getTag() != token) {
                    return;
                }
                // Images arrive as base64 data URIs; strip the prefix before decoding
                if (imageAndLogoResponse.getLogo() != null) {
                    // Flag 0 is Base64.DEFAULT. If the bytes are not a decodable image,
                    // decodeByteArray returns null and the view is left without a bitmap.
                    byte[] decode = Base64.decode(imageAndLogoResponse.getLogo().replace("data:image/png;base64,", ""), 0);
                    viewHolder.imageViewLogo.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
                }
                if (imageAndLogoResponse.getCoverImage() != null) {
                    byte[] decode2 = Base64.decode(imageAndLogoResponse.getCoverImage().replace("data:image/png;base64,", ""), 0);
                    viewHolder.imageViewBanner.setImageBitmap(BitmapFactory.decodeByteArray(decode2, 0, decode2.length));
                }
            }

            public void loadImageAndLogoFail(ImageAndLogoResponse imageAndLogoResponse) {
            }
        });
    }

    public int getItemCount() {
        // Reads the shared list's current size. The list must not shrink between this count and
        // the binds that index into it.
        return HomeActivity.getInstance().ALL_CARDS.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.imageView3)
        RoundedImageView imageViewBanner;
        @BindView(R.id.imageViewLogo)
        RoundedImageView imageViewLogo;
        @BindView(R.id.seekBarPoints)
        ProgressBar seekBarPoints;
        @BindView(R.id.textViewBalance)
        AutoResizeTextView textViewBalance;
        @BindView(R.id.textViewTitle)
        AutoResizeTextView textViewTitle;
        @BindView(R.id.textViewTotalPoints)
        TextViewRegular textViewTotalPoints;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
