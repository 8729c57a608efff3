/*
 * Posts a system notification about the outcome of an order. On success it shows a fixed message
 * that opens the orders screen; on failure it shows App's message-helper text for the error and
 * opens checkout. postNotification sets the app name as title, the message as ticker and text,
 * auto-cancel, the default notification sound, a vibration pattern and an icon. It then wraps the
 * target intent in a TaskStackBuilder PendingIntent.
 */
package com.cyvevex.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.activity.CheckoutActivity;
import com.cyvevex.activity.OrdersActivity;

import io.getpivot.demandware.model.Order;

public class Notifier {
    public static void postOrderSucceededNotification(Context context, Order order) {
        Intent intent = OrdersActivity.newIntent(context);
        String message = context.getString(R.string.orderSucceededMessage);
        postNotification(context, message, intent);
    }

    public static void postOrderFailedNotification(Context context, Throwable error) {
        Intent intent = CheckoutActivity.newIntent(context);
        String message = App.getInstance().getMessageHelper().getErrorMessage(error);
        postNotification(context, message, intent);
    }

    private static void postNotification(Context context, String message, Intent intent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(context.getString(R.string.app_name));
        builder.setTicker(message);
        builder.setContentText(message);
        builder.setAutoCancel(true);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // Values alternate wait and vibrate in milliseconds: wait 100, vibrate 200, wait 100,
        // vibrate 200.
        builder.setVibrate(new long[]{100,200,100,200});
        builder.setSmallIcon(R.drawable.ic_bubble);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT means a matching existing PendingIntent keeps
        // its identity but takes this intent's extras.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Using one fixed id means each new post replaces the previous notification instead of
        // adding another.
        notificationManager.notify(42, builder.build());
    }
}
