/*
 * Lists current rewards and decides, when a row is tapped, whether that reward can be redeemed
 * now. Binding sets the title, a coupon or gift icon, and a subtitle. For a "Birthday Reward", the
 * tap handler reads a yyyy-MM-dd date D from the description and opens a redeem window from D
 * minus 8 days up to D, comparing it with the current time. Inside the window, and for every other
 * reward type, a yes/no dialog asks to continue; yes starts RedemeRewardActivity with the reward
 * id and coupon flag. Outside the window, an OK-only dialog shows D minus 5 days, held in
 * birthdayDate.
 */
package com.mobile.ubrand.view.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.ubrand.R;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.model.rewards.CurrentReward;
import com.mobile.ubrand.model.rewards.UpComingReward;
import com.mobile.ubrand.view.activity.RedemeRewardActivity;
import com.mobile.ubrand.view.activity.RewardActivity;
import com.mobile.ubrand.view.custom.TextViewRegular;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * <h1>RewardAdapter</h1>
 * The RewardAdapter populate the reward item
 * <p>
 */
public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.ViewHolder> {

    /**
     * Used both as the dialog context and to start the redeem screen.
     */
    Activity activity;
    UpComingReward upComingReward;
    /**
     * Caller's list, kept by reference; row count and every bind and click read it.
     */
    private final List<CurrentReward> REWARD_LIST;

    public RewardAdapter(RewardActivity context, List<CurrentReward> imagesList, UpComingReward upComingReward) {
        super();
        activity = context;
        this.REWARD_LIST = imagesList;
        this.upComingReward = upComingReward;
    }

    /**
     * This method convert the xml file to the Java Class Object
     *
     * @param parent   : RecyclerView
     * @param viewType : ViewType
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the row root's layout_* attributes are not applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_reward_list, null);
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    /**
     * This method binds the data according to the postion
     *
     * @param holder   : ViewHolder
     * @param position : position of Item in List
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.textViewTitle.setText(REWARD_LIST.get(position).getRewards());
        if (REWARD_LIST.get(position).getCoupon()) {
            holder.icon.setBackgroundResource(R.drawable.couponwrapper);
        } else {
            holder.icon.setBackgroundResource(R.drawable.icon_gift);
        }

        // The match is case-insensitive; birthday rewards show a fixed subtitle instead of their
        // type.
        if (REWARD_LIST.get(position).getRewardType().equalsIgnoreCase("Birthday Reward")) {
            holder.textViewExpriesOn.setText("Valid Birthday Week Only");
        } else {
            holder.textViewExpriesOn.setText(REWARD_LIST.get(position).getType());
        }

        // The listener captures the bind-time position; every later lookup uses that position.
        holder.layoutOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (REWARD_LIST.get(position).getRewardType().equalsIgnoreCase("Birthday Reward")) {


                    // Strips the "Expires on " prefix and, below, everything from the first space,
                    // so "Expires on <yyyy-MM-dd> <rest>" leaves only the date text.
                    String date1 = REWARD_LIST.get(position).getDescription().replace("Expires on ", "");

                    if (date1.contains(" ")) {
                        date1 = date1.substring(0, date1.indexOf(" "));
                    }


                    // If parsing fails, each calendar keeps the current time it was created with,
                    // and the stack trace is printed.
                    Calendar c = Calendar.getInstance();

                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

                    try {
                        //Setting the date to the given date
                        c.setTime(df.parse(date1));
                        // Window start: D at local midnight minus 8 days. Example: D is day 20, so
                        // the window starts at day 12, 00:00.
                        c.add(Calendar.DAY_OF_YEAR, -8);
                        c.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    Calendar c1 = Calendar.getInstance();

                    SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

                    try {
                        //Setting the date to the given date
                        c1.setTime(df1.parse(date1));
                        // Window end: adding zero days leaves midnight at the start of D, so the
                        // window closes before day 20 itself begins.
                        c1.add(Calendar.DAY_OF_YEAR, 0);
                        c1.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    Calendar c2 = Calendar.getInstance();

                    SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

                    try {
                        //Setting the date to the given date
                        c2.setTime(df2.parse(date1));
                        // D minus 5 days (day 15 in the example) is stored for the message shown
                        // when the window is missed.
                        c2.add(Calendar.DAY_OF_YEAR, -5);
                        birthdayDate = c2.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    long s = c1.getTimeInMillis();    // End of the redeem window, in milliseconds

                    long e = c.getTimeInMillis();    // Start of the redeem window, in milliseconds

                    long currentMilli = System.currentTimeMillis();    // In miliseconds (current time)

                    // Both ends are inclusive: a tap exactly at day 12, 00:00 counts as inside.
                    if (e <= currentMilli && currentMilli <= s) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        // The [Company_Name] placeholder is replaced with the selected gift card's
                        // title; setCancelable(false) means only the buttons close the dialog.
                        builder.setMessage(activity.getString(R.string.haveYouAskedApp).replace("[Company_Name]", CustomerConstant.SELECTED_GIFT_CARD.getTitle()))
                                .setCancelable(false)
                                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // The redeem screen receives the reward id under "ID" and
                                        // the coupon flag under "coupon".
                                        activity.startActivity(new Intent(activity, RedemeRewardActivity.class).putExtra("ID", REWARD_LIST.get(position).getId()).putExtra("coupon", REWARD_LIST.get(position).getCoupon()));
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();

                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        // This formatter has no explicit Locale, so the shown date uses the
                        // device's default locale.
                        builder.setMessage(activity.getString(R.string.redeemYourBirthdayReward).replace("[date]", new SimpleDateFormat("yyyy-MM-dd").format(birthdayDate)))
                                .setCancelable(false)
                                .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();

                    }


                } else {

                    // Every reward type other than birthday gets this confirmation with no date
                    // check.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(activity.getString(R.string.haveYouAskedApp).replace("[Company_Name]", CustomerConstant.SELECTED_GIFT_CARD.getTitle()))
                            .setCancelable(false)
                            .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    activity.startActivity(new Intent(activity, RedemeRewardActivity.class).putExtra("ID", REWARD_LIST.get(position).getId()).putExtra("coupon", REWARD_LIST.get(position).getCoupon()));
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }

            }


        });

    }


    @Override
    public int getItemCount() {
        return REWARD_LIST.size();
    }

    private String message;
    /**
     * Set and read inside the same tap handler; it is one instance field shared by all rows, so it
     * holds the value from the last birthday tap.
     */
    private Date birthdayDate;

    /**
     * ButterKnife.bind assigns these fields through RewardAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewTitle)
        TextViewRegular textViewTitle;
        @BindView(R.id.layoutOne)
        RelativeLayout layoutOne;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.textViewExpriesOn)
        TextViewRegular textViewExpriesOn;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
