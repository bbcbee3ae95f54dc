/*
 * Feeds a RecyclerView with one row per entry of HistoryFragment.getInstance().HISTORY_DATA, a
 * list the adapter reads but never owns or changes. onCreateViewHolder inflates
 * R.layout.view_history, and each ViewHolder binds its two text views through ButterKnife.
 * onBindViewHolder then fills the date line with getDate() and builds a colored message from the
 * entry's type and fields. Every lookup goes through getInstance() at call time, so the fragment
 * instance and its list must exist before the RecyclerView asks for a count or a row.
 */
package com.mobile.ubrand.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.ubrand.R;
import com.mobile.ubrand.view.custom.TextViewRegular;
import com.mobile.ubrand.view.fragment.HistoryFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {


    /**
     * Used only for string and color resources in onBindViewHolder. The inflater in
     * onCreateViewHolder takes its context from the parent view instead.
     */
    private final Activity activity;

    /**
     * Holds no list of its own. Both the row count and each row's data are read from the
     * fragment's shared HISTORY_DATA whenever they are needed.
     */
    public HistoryAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter. Its two fields
     * are only usable once ButterKnife.bind in the constructor has returned.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are package-private rather than private so that the ButterKnife binding
         * class can assign them directly.
         */
        @BindView(R.id.textViewMessage)
        TextViewRegular textViewMessage;
        @BindView(R.id.textViewDate)
        TextViewRegular textViewDate;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds the binding class for this holder, and that class sets
            // textViewMessage and textViewDate from view. A missing id, or a view that is not a
            // TextViewRegular, throws here when the holder is created rather than later when a row
            // is bound.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * viewType is ignored because every row uses the same layout. Rows differ only in the text
     * that onBindViewHolder writes into them.
     */
    @Override
    public HistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the inflater does not apply the layout_ attributes of the XML root
        // element. The RecyclerView gives the row default layout params instead.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_history, null);
        return new HistoryAdapter.ViewHolder(view);
    }

    /**
     * Builds the message for one row from its type. Each type has its own sentence. Row values
     * such as amounts, places, names and counts are colored colorPrimary, and the words between
     * them are black (#000000). The type match ignores case, so "POSPAID" and "posPaid" take the
     * same branch. getType() must not be null, since equalsIgnoreCase is called on it. A type
     * matching no branch clears the message, so a recycled holder does not keep the text of the row
     * it showed before. A getter joined with "+" shows a null value as the text "null" rather than
     * throwing.
     */
    @Override
    public void onBindViewHolder(HistoryAdapter.ViewHolder holder, int position) {
        // Each getter here starts again from getInstance().HISTORY_DATA.get(position). position
        // must lie in [0, size) of that list at bind time, or get throws
        // IndexOutOfBoundsException. datedOn is a String holding epoch milliseconds. Only null
        // counts as "no date", and any non-numeric text makes Long.parseLong throw
        // NumberFormatException.
        if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getDatedOn() != null) {
            // a recycled holder may have had its date hidden
            holder.textViewDate.setVisibility(View.VISIBLE);
            // Example: datedOn "0" parses to 0L. With a UTC default zone and an English locale,
            // that shows "January 01 ,1970  12:00 AM".
            holder.textViewDate.setText(getDate(Long.parseLong(HistoryFragment.getInstance().HISTORY_DATA.get(position).getDatedOn())));
        } else {
            // GONE rather than INVISIBLE, so a row without a date leaves no blank line in its
            // place.
            holder.textViewDate.setVisibility(View.GONE);
        }
        // The chain tests getType() against each name in turn. The match is on the whole string,
        // so "loaded" does not catch "reloaded" or "autoreloaded". No two names are equal even
        // when case is ignored, so the order of the tests changes only how many comparisons run,
        // not which branch is taken.
        if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getType().equalsIgnoreCase("posPaid")) {
            // Each branch appends its pieces in order to one builder. append copies the spans of
            // each SpannableString, so every color keeps covering exactly its own piece in the
            // final text.
            SpannableStringBuilder builder = new SpannableStringBuilder();

            // getAmount() must give a float, double or BigDecimal, because %.2f throws
            // IllegalFormatConversionException for other types. It rounds to two places in the
            // default locale. For example, symbol "$" with 12.5 gives "$12.50", and 3.456 gives
            // "$3.46". Some locales print a comma instead of the dot.
            SpannableString String1 = new SpannableString(HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getAmount()));
            // The span end rebuilds the same text as the constructor argument, so the two
            // expressions must stay identical. An end past the piece's length makes setSpan throw
            // IndexOutOfBoundsException.
            String1.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getAmount())).length(), 0);
            builder.append(String1);

            // Word pieces come from string resources and are colored black. Their leading space
            // sits inside the span, just as the space before each colorPrimary value piece does.
            SpannableString String2 = new SpannableString(" " + activity.getString(R.string.paidAt));
            String2.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.paidAt)).length(), 0);
            builder.append(String2);

            // Location is joined with "+". Whatever getLocation() returns is shown through its
            // string form, with no check of its own.
            SpannableString String3 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getLocation());
            String3.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getLocation()).length(), 0);
            builder.append(String3);

            SpannableString String4 = new SpannableString(" " + activity.getString(R.string.check));
            String4.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.check)).length(), 0);
            builder.append(String4);

            // The check number is joined with "+", so its string form is printed whatever type it
            // has.
            SpannableString String5 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getCheckNumber());
            String5.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getCheckNumber()).length(), 0);
            builder.append(String5);

            // A non-zero tip adds the tip clause, and a tip of 0 goes straight to the
            // points-or-period ending. A negative tip is still shown: with symbol "$", -2 gives "
            // $-2.00".
            if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getTip() != 0) {

                SpannableString String6 = new SpannableString(" " + activity.getString(R.string.youlefta));
                String6.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.youlefta)).length(), 0);
                builder.append(String6);

                // This " a" is a literal rather than a resource, so it is the same in every locale
                // while the words around it come from resources.
                SpannableString String7 = new SpannableString(" a");
                String7.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" a").length(), 0);
                builder.append(String7);


                // The tip uses the same symbol-plus-%.2f form as the amount, but with a leading
                // space. With symbol "$", a tip of 2 gives " $2.00".
                SpannableString String8 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getTip()));
                String8.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getTip())).length(), 0);
                builder.append(String8);


                SpannableString String9 = new SpannableString(" tip");
                String9.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" tip").length(), 0);
                builder.append(String9);

                // getEarnedPoint() returns an object (posPointLoaded calls toString() on it), so
                // the != 0 test unboxes it and needs a non-null value. Example with tip 2 and
                // points 5: after " $2.00" and " tip" come " and you earned", " 5" and " points.".
                // With points 0, the text ends in "." right after " tip".
                if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getEarnedPoint() != 0) {


                    SpannableString String10 = new SpannableString(" and you earned");
                    String10.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" and you earned").length(), 0);
                    builder.append(String10);


                    SpannableString String11 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getEarnedPoint());
                    String11.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getEarnedPoint()).length(), 0);
                    builder.append(String11);


                    SpannableString String12 = new SpannableString(" points.");
                    String12.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" points.").length(), 0);
                    builder.append(String12);
                } else {
                    // The end index ("." + "").length() is 1, which is the length of this
                    // one-character piece.
                    SpannableString String13 = new SpannableString(".");
                    String13.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, ("." + "").length(), 0);
                    builder.append(String13);
                }

            } else {
                // Without a tip, the points clause carries its own leading period. For example,
                // check number 17 and 5 points end the text as " 17. You earned 5 points.", and 0
                // points end it as " 17.".
                if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getEarnedPoint() != 0) {


                    SpannableString String10 = new SpannableString(". You earned");
                    String10.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (". You earned").length(), 0);
                    builder.append(String10);


                    SpannableString String11 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getEarnedPoint());
                    String11.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getEarnedPoint()).length(), 0);
                    builder.append(String11);


                    SpannableString String12 = new SpannableString(" points.");
                    String12.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" points.").length(), 0);
                    builder.append(String12);
                } else {
                    SpannableString String13 = new SpannableString(".");
                    String13.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, ("." + "").length(), 0);
                    builder.append(String13);
                }
            }

            holder.textViewMessage.setText(builder);
        } else if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getType().equalsIgnoreCase("appPaid")) {
            // The same sentence as posPaid, minus the check word and check number. The tip and
            // points endings follow the same rules, so changes to one branch usually belong in
            // both.
            SpannableStringBuilder builder = new SpannableStringBuilder();

            SpannableString String1 = new SpannableString(HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getAmount()));
            String1.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getAmount())).length(), 0);
            builder.append(String1);

            SpannableString String2 = new SpannableString(" " + activity.getString(R.string.paidAt));
            String2.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.paidAt)).length(), 0);
            builder.append(String2);

            SpannableString String3 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getLocation());
            String3.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getLocation()).length(), 0);
            builder.append(String3);


            // With no check part, the endings follow the location directly. For location "Cafe"
            // with tip 0 and points 0, the text closes as " Cafe.".
            if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getTip() != 0) {

                SpannableString String6 = new SpannableString(" " + activity.getString(R.string.youlefta));
                String6.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.youlefta)).length(), 0);
                builder.append(String6);

                SpannableString String7 = new SpannableString(" a");
                String7.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" a").length(), 0);
                builder.append(String7);


                SpannableString String8 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getTip()));
                String8.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getTip())).length(), 0);
                builder.append(String8);


                SpannableString String9 = new SpannableString(" tip");
                String9.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" tip").length(), 0);
                builder.append(String9);

                if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getEarnedPoint() != 0) {


                    SpannableString String10 = new SpannableString(" and you earned");
                    String10.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" and you earned").length(), 0);
                    builder.append(String10);


                    SpannableString String11 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getEarnedPoint());
                    String11.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getEarnedPoint()).length(), 0);
                    builder.append(String11);


                    SpannableString String12 = new SpannableString(" points.");
                    String12.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" points.").length(), 0);
                    builder.append(String12);
                } else {
                    SpannableString String13 = new SpannableString(".");
                    String13.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, ("." + "").length(), 0);
                    builder.append(String13);
                }

            } else {
                if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getEarnedPoint() != 0) {


                    SpannableString String10 = new SpannableString(". You earned");
                    String10.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (". You earned").length(), 0);
                    builder.append(String10);


                    SpannableString String11 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getEarnedPoint());
                    String11.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getEarnedPoint()).length(), 0);
                    builder.append(String11);


                    SpannableString String12 = new SpannableString(" points.");
                    String12.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" points.").length(), 0);
                    builder.append(String12);
                } else {
                    SpannableString String13 = new SpannableString(".");
                    String13.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, ("." + "").length(), 0);
                    builder.append(String13);
                }
            }

            holder.textViewMessage.setText(builder);
        } else if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getType().equalsIgnoreCase("transfered")) {
            // Pieces in order: the youTranfered word, the amount, the fromyourbalanceto word,
            // getReferredOn(), the forr word, and getTo(). Because the sentence opens with a word
            // piece, the amount here carries a leading space.
            SpannableStringBuilder builder = new SpannableStringBuilder();

            SpannableString String1 = new SpannableString(activity.getString(R.string.youTranfered));
            String1.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (activity.getString(R.string.youTranfered)).length(), 0);
            builder.append(String1);

            SpannableString String2 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getAmount()));
            String2.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getAmount())).length(), 0);
            builder.append(String2);

            SpannableString String3 = new SpannableString(" " + activity.getString(R.string.fromyourbalanceto));
            String3.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.fromyourbalanceto)).length(), 0);
            builder.append(String3);

            // Unlike the referral branch, this one prints getReferredOn() even when it is null,
            // which shows as " null".
            SpannableString String4 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getReferredOn());
            String4.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getReferredOn()).length(), 0);
            builder.append(String4);


            SpannableString String5 = new SpannableString(" " + activity.getString(R.string.forr));
            String5.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.forr)).length(), 0);
            builder.append(String5);

            SpannableString String6 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getTo());
            String6.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getTo()).length(), 0);
            builder.append(String6);
            holder.textViewMessage.setText(builder);
        } else if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getType().equalsIgnoreCase("redeem")) {
            // Opens with the reward value in colorPrimary. getReward() must not be null here,
            // because toString() is called on it directly. redeemDeclined and rewardExpired
            // instead join it with "+".
            SpannableStringBuilder builder = new SpannableStringBuilder();



            SpannableString String2 = new SpannableString(HistoryFragment.getInstance().HISTORY_DATA.get(position).getReward().toString());
            String2.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, HistoryFragment.getInstance().HISTORY_DATA.get(position).getReward().toString().length(), 0);
            builder.append(String2);

            // This is followed by the redeemAt word and the location, which makes three pieces in
            // all.
            SpannableString String3 = new SpannableString(" " + activity.getString(R.string.redeemAt));
            String3.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.redeemAt)).length(), 0);
            builder.append(String3);

            SpannableString String6 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getLocation());
            String6.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getLocation()).length(), 0);
            builder.append(String6);
            holder.textViewMessage.setText(builder);

        } else if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getType().equalsIgnoreCase("reloaded")) {
            // Pieces in order: the youloaded word, the amount with a leading space, the forr word,
            // and getTo().
            SpannableStringBuilder builder = new SpannableStringBuilder();

            SpannableString String1 = new SpannableString(activity.getString(R.string.youloaded));
            String1.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (activity.getString(R.string.youloaded)).length(), 0);
            builder.append(String1);

            SpannableString String2 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getAmount()));
            String2.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getAmount())).length(), 0);
            builder.append(String2);

            SpannableString String3 = new SpannableString(" " + activity.getString(R.string.forr));
            String3.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.forr)).length(), 0);
            builder.append(String3);

            SpannableString String6 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getTo());
            String6.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getTo()).length(), 0);
            builder.append(String6);
            holder.textViewMessage.setText(builder);
        } else if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getType().equalsIgnoreCase("autoreloaded")) {
            // The amount comes first with no leading space, followed by the auto_reloadedfor word
            // and getTo().
            SpannableStringBuilder builder = new SpannableStringBuilder();

            SpannableString String2 = new SpannableString(HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getAmount()));
            String2.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getAmount())).length(), 0);
            builder.append(String2);

            SpannableString String3 = new SpannableString(" " + activity.getString(R.string.auto_reloadedfor));
            String3.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.auto_reloadedfor)).length(), 0);
            builder.append(String3);

            SpannableString String6 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getTo());
            String6.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getTo()).length(), 0);
            builder.append(String6);
            holder.textViewMessage.setText(builder);
        } else if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getType().equalsIgnoreCase("loaded")) {
            // Pieces in order: the amount, the loadedFor word, getTo(), the by word, getStaff(),
            // the from word, and getLocation(). The value pieces are colorPrimary and the word
            // pieces black, alternating.
            SpannableStringBuilder builder = new SpannableStringBuilder();

            SpannableString String2 = new SpannableString(HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getAmount()));
            String2.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getAmount())).length(), 0);
            builder.append(String2);

            SpannableString String3 = new SpannableString(" " + activity.getString(R.string.loadedFor));
            String3.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.loadedFor)).length(), 0);
            builder.append(String3);

            SpannableString String6 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getTo());
            String6.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getTo()).length(), 0);
            builder.append(String6);

            SpannableString String4 = new SpannableString(" " + activity.getString(R.string.by));
            String4.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.by)).length(), 0);
            builder.append(String4);

            SpannableString String5 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getStaff());
            String5.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getStaff()).length(), 0);
            builder.append(String5);

            SpannableString String7 = new SpannableString(" " + activity.getString(R.string.from));
            String7.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.from)).length(), 0);
            builder.append(String7);

            SpannableString String8 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getLocation());
            String8.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getLocation()).length(), 0);
            builder.append(String8);

            holder.textViewMessage.setText(builder);

        } else if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getType().equalsIgnoreCase("received")) {
            // Pieces in order: the amount, the recievedfrom word, and getFrom(). This is the only
            // branch that reads getFrom(). bulkPoint reads getFromMerchant() instead.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpannableString String2 = new SpannableString(HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getAmount()));

            String2.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getAmount())).length(), 0);
            builder.append(String2);

            SpannableString String3 = new SpannableString(" " + activity.getString(R.string.recievedfrom));
            String3.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.recievedfrom)).length(), 0);
            builder.append(String3);

            SpannableString String6 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getFrom());
            String6.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getFrom()).length(), 0);
            builder.append(String6);

            holder.textViewMessage.setText(builder);

        } else if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getType().equalsIgnoreCase("sent")) {
            // Pieces in order: the Yousentagift word, the amount, the to word, getReferredOn(),
            // the forr word, and getTo(). This has the same shape as transfered, with a different
            // opening and linking word.
            SpannableStringBuilder builder = new SpannableStringBuilder();

            SpannableString String1 = new SpannableString(activity.getString(R.string.Yousentagift));
            String1.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (activity.getString(R.string.Yousentagift)).length(), 0);
            builder.append(String1);

            SpannableString String2 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getAmount()));
            String2.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getAmount())).length(), 0);
            builder.append(String2);

            SpannableString String3 = new SpannableString(" " + activity.getString(R.string.to));
            String3.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.to)).length(), 0);
            builder.append(String3);

            // As in transfered, getReferredOn() is printed without a null check.
            SpannableString String4 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getReferredOn());
            String4.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getReferredOn()).length(), 0);
            builder.append(String4);

            SpannableString String5 = new SpannableString(" " + activity.getString(R.string.forr));
            String5.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.forr)).length(), 0);
            builder.append(String5);

            SpannableString String6 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getTo());
            String6.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getTo()).length(), 0);
            builder.append(String6);

            holder.textViewMessage.setText(builder);

        } else if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getType().equalsIgnoreCase("cancelled")) {
            // cancelled and paidDeclined build the same sentence: transactionOf text, amount,
            // declinedBy text, staff, from text, location, each piece after the first with a
            // leading space.
            SpannableStringBuilder builder = new SpannableStringBuilder();

            SpannableString String1 = new SpannableString(activity.getString(R.string.transactionOf));
            String1.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (activity.getString(R.string.transactionOf)).length(), 0);
            builder.append(String1);

            SpannableString String2 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getAmount()));
            String2.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getAmount())).length(), 0);
            builder.append(String2);

            SpannableString String3 = new SpannableString(" " + activity.getString(R.string.declinedBy));
            String3.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.declinedBy)).length(), 0);
            builder.append(String3);

            SpannableString String4 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getStaff());
            String4.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getStaff()).length(), 0);
            builder.append(String4);

            SpannableString String5 = new SpannableString(" " + activity.getString(R.string.from));
            String5.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.from)).length(), 0);
            builder.append(String5);

            SpannableString String6 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getLocation());
            String6.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getLocation()).length(), 0);
            builder.append(String6);

            holder.textViewMessage.setText(builder);

        } else if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getType().equalsIgnoreCase("paidDeclined")) {
            // These pieces are the same as in the cancelled branch, so the two stay alike only if
            // they are edited together.
            SpannableStringBuilder builder = new SpannableStringBuilder();

            SpannableString String1 = new SpannableString(activity.getString(R.string.transactionOf));
            String1.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (activity.getString(R.string.transactionOf)).length(), 0);
            builder.append(String1);

            SpannableString String2 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getAmount()));
            String2.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getAmount())).length(), 0);
            builder.append(String2);

            SpannableString String3 = new SpannableString(" " + activity.getString(R.string.declinedBy));
            String3.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.declinedBy)).length(), 0);
            builder.append(String3);

            SpannableString String4 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getStaff());
            String4.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getStaff()).length(), 0);
            builder.append(String4);

            SpannableString String5 = new SpannableString(" " + activity.getString(R.string.from));
            String5.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.from)).length(), 0);
            builder.append(String5);

            SpannableString String6 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getLocation());
            String6.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getLocation()).length(), 0);
            builder.append(String6);

            holder.textViewMessage.setText(builder);

        } else if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getType().equalsIgnoreCase("refund")) {
            // refund: ArefundOf text, amount, givenBy text, staff, from text, location. As in the
            // declined types, every word piece here gets a leading space.
            SpannableStringBuilder builder = new SpannableStringBuilder();

            SpannableString String1 = new SpannableString(activity.getString(R.string.ArefundOf));
            String1.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (activity.getString(R.string.ArefundOf)).length(), 0);
            builder.append(String1);

            SpannableString String2 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getAmount()));
            String2.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getAmount())).length(), 0);
            builder.append(String2);

            SpannableString String3 = new SpannableString(" " + activity.getString(R.string.givenBy));
            String3.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.givenBy)).length(), 0);
            builder.append(String3);

            SpannableString String4 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getStaff());
            String4.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getStaff()).length(), 0);
            builder.append(String4);

            SpannableString String5 = new SpannableString(" " + activity.getString(R.string.from));
            String5.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.from)).length(), 0);
            builder.append(String5);

            SpannableString String6 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getLocation());
            String6.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getLocation()).length(), 0);
            builder.append(String6);

            holder.textViewMessage.setText(builder);

        } else if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getType().equalsIgnoreCase("redeemDeclined")) {
            // Opens with the reward word from resources, then the reward value. The value is
            // joined with "+", so a null reward shows as " null" here, whereas redeem would throw
            // on it.
            SpannableStringBuilder builder = new SpannableStringBuilder();

            SpannableString String1 = new SpannableString(activity.getString(R.string.reward));
            String1.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (activity.getString(R.string.reward)).length(), 0);
            builder.append(String1);

            // The value follows the reward word with a leading space, so the two read as separate
            // words.
            SpannableString String2 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getReward());
            String2.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getReward()).length(), 0);
            builder.append(String2);

            SpannableString String3 = new SpannableString(" " + activity.getString(R.string.declinedBy));
            String3.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.declinedBy)).length(), 0);
            builder.append(String3);

            SpannableString String4 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getStaff());
            String4.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getStaff()).length(), 0);
            builder.append(String4);

            SpannableString String5 = new SpannableString(" " + activity.getString(R.string.from));
            String5.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.from)).length(), 0);
            builder.append(String5);

            SpannableString String6 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getLocation());
            String6.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getLocation()).length(), 0);
            builder.append(String6);

            holder.textViewMessage.setText(builder);

        } else if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getType().equalsIgnoreCase("posPointLoaded")) {
            // The earned points come first. toString() is called on them, so they must not be
            // null. Example: 5 points, location "Cafe" and a staff value give "5", the
            // pointsRecievedFrom word, " Cafe", the by word, and the staff value.
            SpannableStringBuilder builder = new SpannableStringBuilder();

            SpannableString String1 = new SpannableString(HistoryFragment.getInstance().HISTORY_DATA.get(position).getEarnedPoint().toString());
            String1.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, HistoryFragment.getInstance().HISTORY_DATA.get(position).getEarnedPoint().toString().length(), 0);
            builder.append(String1);

            SpannableString String2 = new SpannableString(" " + activity.getString(R.string.pointsRecievedFrom));
            String2.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.pointsRecievedFrom)).length(), 0);
            builder.append(String2);

            SpannableString String3 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getLocation());
            String3.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getLocation()).length(), 0);
            builder.append(String3);


            SpannableString String4 = new SpannableString(" " + activity.getString(R.string.by));
            String4.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.by)).length(), 0);
            builder.append(String4);

            SpannableString String5 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getStaff());
            String5.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getStaff()).length(), 0);
            builder.append(String5);

            holder.textViewMessage.setText(builder);

        } else if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getType().equalsIgnoreCase("appPointLoaded")) {
            // This builds exactly the same pieces as posPointLoaded, so the two types show the
            // same message.
            SpannableStringBuilder builder = new SpannableStringBuilder();

            SpannableString String1 = new SpannableString(HistoryFragment.getInstance().HISTORY_DATA.get(position).getEarnedPoint().toString());
            String1.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, HistoryFragment.getInstance().HISTORY_DATA.get(position).getEarnedPoint().toString().length(), 0);
            builder.append(String1);

            SpannableString String2 = new SpannableString(" " + activity.getString(R.string.pointsRecievedFrom));
            String2.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.pointsRecievedFrom)).length(), 0);
            builder.append(String2);

            SpannableString String3 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getLocation());
            String3.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getLocation()).length(), 0);
            builder.append(String3);

            SpannableString String4 = new SpannableString(" " + activity.getString(R.string.by));
            String4.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.by)).length(), 0);
            builder.append(String4);

            SpannableString String5 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getStaff());
            String5.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getStaff()).length(), 0);
            builder.append(String5);

            holder.textViewMessage.setText(builder);

        } else if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getType().equalsIgnoreCase("bulkPoint")) {
            // Only three pieces, with no staff part. The source after the pointsRecievedFrom word
            // is getFromMerchant(), not getLocation().
            SpannableStringBuilder builder = new SpannableStringBuilder();

            SpannableString String1 = new SpannableString(HistoryFragment.getInstance().HISTORY_DATA.get(position).getEarnedPoint().toString());
            String1.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, HistoryFragment.getInstance().HISTORY_DATA.get(position).getEarnedPoint().toString().length(), 0);
            builder.append(String1);

            SpannableString String2 = new SpannableString(" " + activity.getString(R.string.pointsRecievedFrom));
            String2.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.pointsRecievedFrom)).length(), 0);
            builder.append(String2);

            // getFromMerchant() is joined with "+", so a null value prints as " null".
            SpannableString String3 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getFromMerchant());
            String3.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getFromMerchant()).length(), 0);
            builder.append(String3);


            holder.textViewMessage.setText(builder);
        } else if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getType().equalsIgnoreCase("referral")) {

            // Pieces in order: the youReferYourFriend word, getTo(), the by word, and then
            // getReferredOn() only when it is not null.
            SpannableStringBuilder builder = new SpannableStringBuilder();

            SpannableString String1 = new SpannableString(activity.getString(R.string.youReferYourFriend));
            String1.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (activity.getString(R.string.youReferYourFriend)).length(), 0);
            builder.append(String1);
            SpannableString String2 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getTo());
            String2.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getTo()).length(), 0);
            builder.append(String2);

            SpannableString String3 = new SpannableString(" " + activity.getString(R.string.by));
            String3.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.by)).length(), 0);
            builder.append(String3);

            // When getReferredOn() is null, the sentence ends right after the by word with no
            // value after it.
            if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getReferredOn() != null) {

                SpannableString String4 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getReferredOn());
                String4.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getReferredOn()).length(), 0);
                builder.append(String4);
            }

            holder.textViewMessage.setText(builder);
        } else if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getType().equalsIgnoreCase("referralRedeem")) {

            // Pieces in order: the youReceieved word, getReferralPoint(), the
            // referalPointsForReferingYourFriend word, and getTo().
            SpannableStringBuilder builder = new SpannableStringBuilder();

            SpannableString String1 = new SpannableString(activity.getString(R.string.youReceieved));
            String1.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (activity.getString(R.string.youReceieved)).length(), 0);
            builder.append(String1);


            // getReferralPoint() is read only in this branch. It is joined with "+", so any type
            // or a null value still prints.
            SpannableString String2 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getReferralPoint());
            String2.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getReferralPoint()).length(), 0);
            builder.append(String2);

            SpannableString String3 = new SpannableString(" " + activity.getString(R.string.referalPointsForReferingYourFriend));
            String3.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.referalPointsForReferingYourFriend)).length(), 0);
            builder.append(String3);

            SpannableString String4 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getTo());
            String4.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getTo()).length(), 0);
            builder.append(String4);
            holder.textViewMessage.setText(builder);
        } else if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getType().equalsIgnoreCase("transferSendRefund")) {
            // Opens with getTo() as-is, with no leading space. getTo() must not be null here,
            // because both the SpannableString and the span end call methods on it directly,
            // unlike the "+" joins elsewhere.
            SpannableStringBuilder builder = new SpannableStringBuilder();

            SpannableString String1 = new SpannableString(HistoryFragment.getInstance().HISTORY_DATA.get(position).getTo());
            String1.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (HistoryFragment.getInstance().HISTORY_DATA.get(position).getTo()).length(), 0);
            builder.append(String1);
            SpannableString String2 = new SpannableString(" " + activity.getString(R.string.hasNotAcceptedThe));
            String2.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.hasNotAcceptedThe)).length(), 0);
            builder.append(String2);

            SpannableString String3 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getAmount()));
            String3.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol() + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getAmount())).length(), 0);
            builder.append(String3);
            SpannableString String4 = new SpannableString(" " + activity.getString(R.string.notAcceptSoRefund));
            String4.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.notAcceptSoRefund)).length(), 0);
            builder.append(String4);
            holder.textViewMessage.setText(builder);
        } else if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getType().equalsIgnoreCase("appAmountloaded")) {
            // The symbol and the amount are two adjacent colorPrimary pieces with no space between
            // them. Symbol "$" with 12.5 reads "$12.50", just as the single piece in loaded does.
            // getCurrencySymbol() must not be null here, because length() is called on it. The
            // rest of the pieces follow the same order as loaded.
            SpannableStringBuilder builder = new SpannableStringBuilder();

            SpannableString String1 = new SpannableString(HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol());
            String1.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (HistoryFragment.getInstance().HISTORY_DATA.get(position).getCurrencySymbol()).length(), 0);
            builder.append(String1);

            // The "" + prefix adds no characters. The piece is just the formatted amount, such as
            // "12.50".
            SpannableString String2 = new SpannableString("" + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getAmount()));
            String2.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, ("" + String.format("%.2f", HistoryFragment.getInstance().HISTORY_DATA.get(position).getAmount())).length(), 0);
            builder.append(String2);

            SpannableString String3 = new SpannableString(" " + activity.getString(R.string.loadedFor));
            String3.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.loadedFor)).length(), 0);
            builder.append(String3);

            SpannableString String4 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getTo());
            String4.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getTo()).length(), 0);
            builder.append(String4);


            SpannableString String5 = new SpannableString(" " + activity.getString(R.string.by));
            String5.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.by)).length(), 0);
            builder.append(String5);

            SpannableString String6 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getStaff());
            String6.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getStaff()).length(), 0);
            builder.append(String6);

            SpannableString String7 = new SpannableString(" " + activity.getString(R.string.from));
            String7.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.from)).length(), 0);
            builder.append(String7);

            SpannableString String8 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getLocation());
            String8.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getLocation()).length(), 0);
            builder.append(String8);
            holder.textViewMessage.setText(builder);
        } else if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getType().equalsIgnoreCase("rewardExpired")) {
            // The first piece starts with a space, so this message, unlike the others, begins with
            // a blank.
            SpannableStringBuilder builder = new SpannableStringBuilder();

            SpannableString String1 = new SpannableString(" " + activity.getString(R.string.your));
            String1.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.your)).length(), 0);
            builder.append(String1);
            // getCoupon() picks the coupon word over the reward word. The rest of the sentence is
            // the same in both cases.
            if (HistoryFragment.getInstance().HISTORY_DATA.get(position).getCoupon()) {

                SpannableString String2 = new SpannableString(" " + activity.getString(R.string.coupon));
                String2.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.coupon)).length(), 0);
                builder.append(String2);

            } else {

                SpannableString String2 = new SpannableString(" " + activity.getString(R.string.reward));
                String2.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.reward)).length(), 0);
                builder.append(String2);
            }
            // The reward value is joined with "+", so a null reward prints " null" instead of
            // throwing.
            SpannableString String3 = new SpannableString(" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getReward());
            String3.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + HistoryFragment.getInstance().HISTORY_DATA.get(position).getReward()).length(), 0);
            builder.append(String3);


            SpannableString String4 = new SpannableString(" " + activity.getString(R.string.expiredOn));
            String4.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (" " + activity.getString(R.string.expiredOn)).length(), 0);
            builder.append(String4);

            // The date here uses the same getDate() form shown in textViewDate. When datedOn is
            // null this prints "null" while the date line is hidden.
            String expiredDate = HistoryFragment.getInstance().HISTORY_DATA.get(position).getDatedOn() != null ? getDate(Long.parseLong(HistoryFragment.getInstance().HISTORY_DATA.get(position).getDatedOn())) : null;
            SpannableString String5 = new SpannableString(" " + expiredDate);
            String5.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 0, (" " + expiredDate).length(), 0);
            builder.append(String5);
            holder.textViewMessage.setText(builder);
        } else {
            holder.textViewMessage.setText("");
        }


    }

    /**
     * Reads the shared list's size on each call. After HISTORY_DATA changes, the adapter must be
     * notified so that the RecyclerView's count and later binds stay in step, or a bind can index
     * past the end of the list.
     */
    @Override
    public int getItemCount() {
        return HistoryFragment.getInstance().HISTORY_DATA.size();
    }

    /**
     * Formats epoch milliseconds in the default time zone and locale. The output is the full month
     * name, a two-digit day, " ,", the year, two spaces, 12-hour time, and AM/PM. For example, 0
     * with UTC and English gives "January 01 ,1970  12:00 AM". A new SimpleDateFormat is built on
     * every call, so no formatter state is shared between rows.
     */
    public String getDate(long time) {
        SimpleDateFormat formate = new SimpleDateFormat("MMMM dd ,yyyy  hh:mm aaa");

        // The Calendar only turns time into a Date, and cal.getTime() holds the same instant. The
        // formatter's own time zone decides which fields are printed.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        String date = formate.format(cal.getTime());

        return date;
    }
}
