/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification that
 * opens PushNotification when tapped. onMessageReceived takes the notification body and hands it
 * to sendNotification. sendNotification builds the tap intent, creates the channel on Android 8
 * and later, and posts under a fixed id. onNewToken logs each refreshed token and passes it to
 * sendRegistrationToServer.
 */
package com.alroria.wapdabill.electricitybill.Notifications_Firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.alroria.wapdabill.electricitybill.PushNotification;
import com.alroria.wapdabill.electricitybill.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseInstanceIDService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Posts the notification payload's body; a data-only message posts an empty body.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        Log.d(TAG, "From: " + remoteMessage.getFrom());

        String notification = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : "";

        sendNotification(notification);

    }


    @Override
    public void onNewToken(String s) {

        Log.d(TAG, "Refreshed token: " + s);

        sendRegistrationToServer(s);

    }


    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }


    private void sendNotification(String messageBody) {

        Intent intent = new Intent(this, PushNotification.class);
        // If a PushNotification instance already exists, CLEAR_TOP finishes the activities above
        // it instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the pending intent fire only once. Request code 0 means every
        // notification shares the same pending intent slot.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        // The app name serves as both channel id and title, so every call targets the same
        // channel.
        String channelId = getString(R.string.app_name);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            // Creating a channel that already exists has no further effect, so repeating this for
            // every message is allowed.
            notificationManager.createNotificationChannel(channel);
        }

        // The constant id 0 makes each new message replace the previous notification instead of
        // adding another.
        notificationManager.notify(0, notificationBuilder.build());
    }


    private void sendRegistrationToServer(String token) {
    }
}
