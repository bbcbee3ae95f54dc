/*
 * Shows a user's saved cards in a RecyclerView with one extra trailing row, highlights one card as
 * selected, and publishes that selection through static fields of CustomerConstant. The
 * constructor picks the starting selection from the preferred card id. onBindViewHolder then
 * decides, per position, whether a row is a card, an add-card entry or the extra trailing entry.
 * It wires click handlers that start other activities, show a delete confirmation that calls
 * WebRequest, or move SELECTED_POSITION and rebind every row. The static SELECTED_CARD is set only
 * by the edit icon; the constructor and the other click handlers clear it.
 */
package com.mobile.ubrand.view.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.controller.WebRequest;
import com.mobile.ubrand.model.usercard.CardListResponse;
import com.mobile.ubrand.view.Merchant;
import com.mobile.ubrand.view.activity.addcard.AddCardActivity;
import com.mobile.ubrand.view.activity.autoreload.ReloadActivity;
import com.mobile.ubrand.view.activity.loadcard.LoadCardActivity;
import com.mobile.ubrand.view.activity.sendgift.SendGiftActivity;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.dialogs.CustomDialogs;
import com.mobile.ubrand.view.utils.AppUtils;

import java.util.Calendar;
import java.util.List;

public class SelectCardAdapter extends RecyclerView.Adapter<SelectCardAdapter.ViewHolder>{

    /**
     * Host activity used to read strings, start activities, build dialogs and read shared
     * preferences.
     */
    private final Activity activity;
    /**
     * Set to the full-screen progress dialog opened when a card delete is confirmed.
     */
    public Dialog loadCardDialog;
    List<CardListResponse> cards;
    /**
     * Index of the highlighted card row. It starts at 0 and is moved by the constructor to the
     * preferred card and by card-row taps.
     */
    int SELECTED_POSITION = 0;
    /**
     * Last card the expiry alert check ran for, compared by reference so rebinding the same
     * selected card does not show the alert again.
     */
    private CardListResponse expiryCheckedCard;
    /**
     * Card id to preselect. It stays empty when the constructor gets null, so the equalsIgnoreCase
     * call in the loop never has a null receiver.
     */
    String PREFERED_CARD = "";
    private String merchant_id;
    /**
     * Static card read outside this adapter. It is non-null only after the edit icon is tapped;
     * the constructor and every other click handler set it to null.
     */
    public static CardListResponse SELECTED_CARD;

    public SelectCardAdapter(Activity activity, List<CardListResponse> cards, String PREFERED_CARD) {
        this.activity = activity;
        this.cards = cards;
        if (PREFERED_CARD != null) {
            this.PREFERED_CARD = PREFERED_CARD;
        }
        // Clears any card left by an earlier adapter instance, since the field is static and
        // outlives each adapter.
        SELECTED_CARD = null;
        // Scans every card without breaking, so if several ids match the preferred one ignoring
        // case, the last match wins. With no match, SELECTED_POSITION stays 0.
        for(int i=0;i<this.cards.size();i++){
            if (this.PREFERED_CARD.equalsIgnoreCase(this.cards.get(i).getCardId())) {
                SELECTED_POSITION = i;
            }
        }
    }

    @Override
    public SelectCardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout params from the XML root are not applied; the
        // trailing row sets its own params below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_select_cards, null);
        return new SelectCardAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SelectCardAdapter.ViewHolder holder, final int position) {

        // getItemCount is cards.size()+1, so positions run from 0 to cards.size(). With 3 cards,
        // positions 0 and 1 show cards, position 2 (the last list element) shows the add-card text
        // instead of a card, and position 3 is the extra row. With an empty list, only position 0
        // exists and it takes the extra-row branch.
        if(position==cards.size()-1){

            holder.layoutCardView.setVisibility(View.GONE);
            holder.textViewAddDebitCard.setVisibility(View.GONE);
            holder.textViewAddCard.setVisibility(View.VISIBLE);
            holder.textViewAddCard.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                	SELECTED_CARD = null;
                    activity.startActivity(new Intent(activity, AddCardActivity.class));
                }
                });

        }else if(position==cards.size()){
            // When SendGiftActivity or ReloadActivity has a live instance, the extra row hides all
            // three sections and stretches to MATCH_PARENT. Otherwise it offers the debit card
            // option.
            if(SendGiftActivity.getInstance()!=null || ReloadActivity.getInstance()!=null){
                holder.textViewAddDebitCard.setVisibility(View.GONE);
                holder.layoutCardView.setVisibility(View.GONE);
                holder.textViewAddCard.setVisibility(View.GONE);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                holder.itemView.setLayoutParams(params);
                // Marked non-recyclable so this stretched holder, with its changed layout params,
                // is not reused for a card row.
                holder.setIsRecyclable(false);


            }else {
                holder.layoutCardView.setVisibility(View.GONE);
                holder.textViewAddCard.setVisibility(View.GONE);
                holder.textViewAddDebitCard.setVisibility(View.VISIBLE);
                holder.textViewAddDebitCard.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    	SELECTED_CARD = null;
                        // LoadCardActivity.getInstance() must return a live instance when this row
                        // is tapped; a null would throw here.
                        LoadCardActivity.getInstance().onDebitCardClick();

                    }
                });
            }

        }else {
            // Visibility of all three sections is reset on every bind because holders are recycled
            // between row kinds.
            holder.layoutCardView.setVisibility(View.VISIBLE);
            holder.textViewAddCard.setVisibility(View.GONE);
            holder.textViewAddDebitCard.setVisibility(View.GONE);

            // The logo is a Base64 string decoded to bytes and then to a Bitmap. If the logo is
            // null or the bytes are not a decodable image, the ImageView is left unchanged.
            if(cards.get(position).getLogo()!=null) {
                byte[] decodedString = Base64.decode(cards.get(position).getLogo(), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                if(decodedByte!=null) {
                    holder.imageViewIcon.setImageBitmap(decodedByte);
                }
            }


            // Shows the fixed text from R.string.first3 followed by a space and the card's last
            // four digits.
            holder.textViewNumber.setText(activity.getString(R.string.first3) + " " + cards.get(position).getLast4());

             // Tapping delete clears SELECTED_CARD and asks for confirmation; only the Yes button
             // opens the progress dialog and sends the request.
             holder.requestDeleteCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    	SELECTED_CARD = null;
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage(R.string.doyouwanttodeletecard)
                                .setCancelable(true)
                                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        loadCardDialog = CustomDialogs.startFullProgressScreenDialog(activity);
                                        WebRequest webmanager = new WebRequest();
                                        // Sends the stored email and password from shared
                                        // preferences, the merchant id, the id of the card
                                        // captured at bind time, and the selected gift card id as
                                        // a string. CustomerConstant.SELECTED_GIFT_CARD must be
                                        // non-null here.
                                        webmanager.requestDeleteCard(SharePreferenceApp.getString(activity, CustomerConstant.USER_EMAIL),
                                                SharePreferenceApp.getString(activity, CustomerConstant.USER_PASSWORD),
                                                Merchant.merchant_id,
                                                cards.get(position).getCardId(),
                                                CustomerConstant.SELECTED_GIFT_CARD.getId()+""
                                        );
                                    }
                                })
                                .setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog dialogDelete = builder.create();
                        dialogDelete.show();
                    }
              });

            // Edit stores the tapped card in SELECTED_CARD before starting AddCardActivity, unlike
            // the add-card row, which starts the same activity with it null.
            holder.imageview_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	SELECTED_CARD = cards.get(position);
                    activity.startActivity(new Intent(activity, AddCardActivity.class));
                }
            });

            // Binding the selected row also writes it into CustomerConstant. The expiry check runs
            // once each time a different card becomes the selected one.
            if(SELECTED_POSITION==position){

                CustomerConstant.SELECTED_CREDIT_CARD = cards.get(position);
                CustomerConstant.SELECTED_CARD_ID= cards.get(position).getCardId();

                // Calendar.MONTH is 0-based (January = 0) and is compared with <=. In March, MONTH
                // is 2, so an expiry month of 1 or 2 alerts. Cards whose expiry year is before the
                // current year always alert.
                final int daYyear = Calendar.getInstance().get(Calendar.YEAR);
                final int month = Calendar.getInstance().get(Calendar.MONTH);

                // expiryCheckedCard starts null, so the first bind of a selected row runs the
                // check. Later binds of the same card object skip it, while selecting a different
                // card object runs it again.
                if(expiryCheckedCard!=CustomerConstant.SELECTED_CREDIT_CARD){
                    expiryCheckedCard = CustomerConstant.SELECTED_CREDIT_CARD;
                    if(CustomerConstant.SELECTED_CREDIT_CARD.getCardExpYear()<daYyear){
                        AppUtils.showAlert(activity, activity.getString(R.string.expiryCCMessage));
                    }else if(CustomerConstant.SELECTED_CREDIT_CARD.getCardExpYear()==daYyear){
                        if(CustomerConstant.SELECTED_CREDIT_CARD.getCardExpMonth()<=month){
                            AppUtils.showAlert(activity, activity.getString(R.string.expiryCCMessage));
                        }
                    }
                }


                // Only the selected row shows a checked box and a black number; other card rows
                // hide the box and grey the number.
                holder.checkBoxSelect.setChecked(true);
                holder.checkBoxSelect.setVisibility(View.VISIBLE);
                holder.textViewNumber.setTextColor(Color.parseColor("#000000"));
            }else{
                holder.checkBoxSelect.setChecked(false);
                holder.checkBoxSelect.setVisibility(View.GONE);
                holder.textViewNumber.setTextColor(Color.parseColor("#C7C7CD"));
            }

            // A card tap moves the selection to this row and toggles its swipe layout open or
            // closed. notifyDataSetChanged then rebinds every row, so the old row loses its
            // highlight and the new row runs the selection and expiry logic above.
            holder.layoutCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the index captured when this row was bound, not looked up again
                    // at tap time.
                    SELECTED_POSITION=position;

                    if (holder.swipe.getOpenStatus() == SwipeLayout.Status.Close) {
                        holder.swipe.open(true);
                    } else {
                        holder.swipe.close(true);
                    }

                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the card list, for the extra trailing row handled at position
        // cards.size().
        return cards.size()+1;
    }


    /**
     * Row holder whose views are filled in by ButterKnife.bind. The same holder type serves card
     * rows, the add-card row and the trailing row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.swipe)
        SwipeLayout swipe;

        @BindView(R.id.textViewNumber)
        TextViewRegular textViewNumber;

        @BindView(R.id.imageViewIcon)
        ImageView imageViewIcon;

        @BindView(R.id.checkboxSelect)
        CheckBox checkBoxSelect;

        @BindView(R.id.layoutCardView)
        RelativeLayout layoutCardView;

        @BindView(R.id.textViewAddCard)
        TextViewRegular textViewAddCard;

        @BindView(R.id.textViewAddDebitCard)
        TextViewRegular textViewAddDebitCard;

        @BindView(R.id.imageview_delete)
        ImageView requestDeleteCard;

         @BindView(R.id.imageview_edit)
         ImageView imageview_edit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
