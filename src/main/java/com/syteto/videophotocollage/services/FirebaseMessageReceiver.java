/*
 * Turns each incoming push message that carries a notification part into a local notification,
 * using a custom layout for the title, body and app icon. Tapping it opens MainActivity and clears
 * any activities above an existing one. Messages with only data fields show nothing.
 */
package com.syteto.videophotocollage.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.syteto.videophotocollage.Activity.MainActivity;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;

public class FirebaseMessageReceiver extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getNotification() != null) {
            boolean notificationFlag = MyApp.notificationFlag;
            String title = remoteMessage.getNotification().getTitle();
            String message = remoteMessage.getNotification().getBody();
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            int pendingIntentFlag;
            // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
            // there; FLAG_ONE_SHOT lets the intent fire only once.
            if (Build.VERSION.SDK_INT >= 31) {
                pendingIntentFlag = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
            } else {
                pendingIntentFlag = PendingIntent.FLAG_ONE_SHOT;
            }
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, pendingIntentFlag);
            // The channel id must match the channel created below, or the notification will not
            // show on API 26 and above.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "notification_channel");
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setAutoCancel(true);
            // Times are in milliseconds and start with a wait: 1000 off, 1000 on, 1000 off, 1000
            // on, 1000 off.
            notificationBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
            notificationBuilder.setOnlyAlertOnce(true);
            notificationBuilder.setContentIntent(pendingIntent);
            RemoteViews customView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification);
            customView.setTextViewText(R.id.title, title);
            customView.setTextViewText(R.id.message, message);
            customView.setImageViewResource(R.id.icon, R.mipmap.ic_launcher);
            notificationBuilder.setContent(customView);
            NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
            if (Build.VERSION.SDK_INT >= 26) {
                // Creating a channel that already exists keeps its first importance, so repeating
                // this on every message changes nothing after the first time.
                notificationManager.createNotificationChannel(new NotificationChannel("notification_channel", "web_app", NotificationManager.IMPORTANCE_HIGH));
            }
            // Every message uses id 0, so a new notification replaces any one still shown.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }
}
