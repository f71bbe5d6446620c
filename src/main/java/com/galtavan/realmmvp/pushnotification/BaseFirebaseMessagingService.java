/*
 * Turns each received push into a system notification. On every message it first creates the
 * channels listed by getActionIDChanelList on Android 8 and later, then asks the subclass for a
 * MessagePush and builds the notification from its fields. Tapping the notification opens the
 * target activity with its parents rebuilt on the back stack. The push id is both the
 * PendingIntent request code and the notification id, so a later push with the same id replaces
 * the shown notification and refreshes the matching pending intent.
 */
package com.galtavan.realmmvp.pushnotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

/**
 * Posts every received push as a notification described by the subclass.
 */
public abstract class BaseFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Ids of the notification channels to create (Android 8+), also used as their names.
     */
    public abstract List<String> getActionIDChanelList();

    public abstract MessagePush getMessagePushNotification(RemoteMessage remoteMessage);

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists adds no second channel, so repeating this
            // for every message leaves a single channel per id.
            for (String channelId : getActionIDChanelList()) {
                manager.createNotificationChannel(
                        new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH));
            }
        }
        // Fetched after the channels exist, so push.getChannelId should be one of the listed ids;
        // otherwise Android 8 and later shows nothing.
        MessagePush push = getMessagePushNotification(remoteMessage);
        // The opened activity gets its declared parents on the back stack.
        PendingIntent pendingIntent = TaskStackBuilder.create(this)
                .addParentStack(push.getActivityClass())
                .addNextIntent(push.getIntent())
                .getPendingIntent(push.getId(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // On older systems the pre-Lollipop icon is used instead of the small icon. BigTextStyle
        // repeats the message so that the expanded notification shows all of it, not one cut-off
        // line.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, push.getChannelId())
                .setSmallIcon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                        ? push.getSmallIcon() : push.getSmallIconPreLollipop())
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), push.getLargeIcon()))
                .setColor(ContextCompat.getColor(this, push.getColor()))
                .setContentTitle(push.getTitle())
                .setContentText(push.getMessage())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(push.getMessage()))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(push.isAutoCancel())
                .setContentIntent(pendingIntent);
        // Posting with an id that is already shown replaces that notification instead of adding
        // another.
        manager.notify(push.getId(), builder.build());
    }
}
