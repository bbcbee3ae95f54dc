/*
 * Posts a system notification for each incoming Firebase message and bumps the launcher badge
 * count. onMessageReceived first raises the badge counter kept in preferences and logs the
 * payload, then hands the message to sendNotification. That method turns the data field
 * "clickAction" into an Intent, mostly one that opens LoginActivity with an "openScreen" extra
 * naming the target screen. It then wraps the Intent in a PendingIntent, picks the text, makes
 * sure the channel exists on newer Android, and posts the notification.
 */
package com.mobile.ubrand;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.github.arturogutierrez.Badges;
import com.github.arturogutierrez.BadgesNotSupportedException;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mobile.ubrand.app.helper.CustomerConstant;
import com.mobile.ubrand.app.helper.SharePreferenceApp;
import com.mobile.ubrand.view.activity.login.LoginActivity;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Reassigned on every sendNotification call, and each branch sets it before it is wrapped in
     * the PendingIntent.
     */
    private Intent intent;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // Reads the stored count, adds one and writes it back under APPLICATION_NOTIFICATIONS
            // before calling setBadge, so the count is kept even if setBadge throws; an absent key
            // starts at 0, making the first message show 1.
            int counter = SharePreferenceApp.getIntBadge(getApplicationContext(),
                    CustomerConstant.APPLICATION_NOTIFICATIONS);
            counter = counter + 1;
            SharePreferenceApp.setIntBadge(getApplicationContext(),
                    CustomerConstant.APPLICATION_NOTIFICATIONS, counter);
            Badges.setBadge(MyFirebaseMessagingService.this, counter);
        } catch (BadgesNotSupportedException badgesNotSupportedException) {
            Log.d("SET NOTIFICATION BADGE", badgesNotSupportedException.getMessage());
        }
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
        // Runs whether or not the message had a data or notification payload.
        sendNotification(remoteMessage);
    }

    private void sendNotification(RemoteMessage remoteMessages) {
        if (remoteMessages.getData().size() > 0) {
            // String.valueOf turns a missing "clickAction" key into the text "null", which falls
            // to default instead of throwing on a null switch value.
            switch (String.valueOf(remoteMessages.getData().get("clickAction"))) {
                case "reward":
                    intent = new Intent(this, LoginActivity.class);
                    // LoginActivity receives the target screen as the "openScreen" extra, and each
                    // named case below passes its own action name the same way.
                    intent.putExtra("openScreen", "reward");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
                case "feedback":
                    intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("openScreen", "feedback");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
                case "reload":
                    intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("openScreen", "reload");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
                case "history":
                    intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("openScreen", "history");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
                case "pay":
                    intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("openScreen", "pay");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
                case "user_qrcode":
                    intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("openScreen", "user_qrcode");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
                case "redeem_card":
                    intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("openScreen", "redeem_card");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
                case "transfer_balance":
                    intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("openScreen", "transfer_balance");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
                case "send_gift":
                    intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("openScreen", "send_gift");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
                case "refer_friend":
                    intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("openScreen", "refer_friend");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
                case "auto_reload":
                    intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("openScreen", "auto_reload");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
                case "join_group":
                    intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("openScreen", "join_group");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
                case "gift_code":
                    intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("openScreen", "gift_code");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
                case "external":
                    // Unlike the other cases, this opens the "link" value from the data payload in
                    // whatever app handles ACTION_VIEW rather than LoginActivity.
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(remoteMessages.getData().get("link")));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
                // "home" and unknown actions open LoginActivity with no "openScreen" extra.
                case "home":
                    intent = new Intent(this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
                case "pbl":
                    intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("openScreen", "pbl");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
                default:
                    intent = new Intent(this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
            }
        } else {
            // Messages with only a notification payload also open LoginActivity with no target
            // screen.
            intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // The time-based request code changes from call to call, so each notification usually gets
        // its own PendingIntent instead of FLAG_UPDATE_CURRENT overwriting the extras of an
        // earlier one. The mask clears the sign bit, keeping the code non-negative.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis() & 268435455, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String channelId = "12345";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "com.google.firebase.messaging.default_notification_channel_id", NotificationManager.IMPORTANCE_HIGH);
        }
        String desc = "";
        String dataBody = remoteMessages.getData().get("body");
        // The data "body" wins when it is non-empty. Otherwise the notification body is used if
        // present. For example, data body "" with notification body "Hi" gives "Hi", and with no
        // notification payload at all desc takes the data value, possibly null.
        if (!TextUtils.isEmpty(dataBody) || remoteMessages.getNotification() == null) {
            desc = dataBody;
        } else {
            desc = remoteMessages.getNotification().getBody();
        }
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The title is always the app name. Auto-cancel removes the notification once tapped.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(desc)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);


        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android 8 and later a notification needs an existing channel, so the channel with
        // this id is created before notify. Creating it again on later messages does not duplicate
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "uBrand Channel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // A random id from 1 to 9999 means successive notifications usually stack rather than
        // replace each other; two messages that draw the same id replace one another.
        notificationManager.notify(new Random().nextInt(9999) + 1 /* ID of notification */, notificationBuilder.build());
    }
}
