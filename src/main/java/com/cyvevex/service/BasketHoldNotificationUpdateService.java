/*
 * Keeps an ongoing notification that counts down the time left on the basket's inventory
 * reservation. The queued job runs a one-second loop in onHandleWork that calls
 * showOrUpdateNotification until that reports the hold over or the job is stopped. Heads-up alerts
 * fire once each at 15, 10, 5 and 1 minute left and on expiry, tracked by per-threshold flags kept
 * on the instance. After each alert, five ticks pass without an update. The notification opens the
 * basket screen, and in the last minute it offers an action that extends the hold and re-queues
 * this job.
 */
package com.cyvevex.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.activity.BasketActivity;
import com.cyvevex.api.response.BootResponse;
import com.cyvevex.model.overrides.LushBasket;

import io.getpivot.demandware.util.BasketManager;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class BasketHoldNotificationUpdateService extends JobIntentService {
    private static final long ONE_SECOND_IN_MILLISECONDS = TimeUnit.SECONDS.toMillis(1);
    private static final long ONE_MINUTE_IN_MILLISECONDS = TimeUnit.MINUTES.toMillis(1);
    /**
     * The window after each threshold in which its alert can still fire. With 15 minutes, the
     * alert fires while the time left is in (14:55, 15:00].
     */
    private static final long MESSAGE_VALIDITY_TIME_MILLISECONDS = 5*ONE_SECOND_IN_MILLISECONDS;
    private static final String KEY_NOTIFICATION_TAG = "lush_basket_hold";

    // Used both as the notification id and as the job id
    private static final int NOTIFICATION_ID = 42424;

    /**
     * Set when the system redelivers the start intent after restarting the service, so the next
     * work pass first removes any notification left from before.
     */
    private boolean mWasJustRestarted;

    private boolean mShowHeadsUpNotification;
    /**
     * The countdown runs only while this is true on entry. It starts true so the first job runs,
     * is cleared while the loop runs, and is set again when the hold ends.
     */
    private boolean mIsBasketExpired = true;

    private boolean mHasShownFifteenMinuteNotification;
    private boolean mHasShownTenMinuteNotification;
    private boolean mHasShownFiveMinuteNotification;
    private boolean mHasShownOneMinuteNotification;
    private boolean mHasShownExpiredNotification;

    /**
     * Counts down by one per one-second tick, and the notification is not refreshed until it
     * reaches zero.
     */
    private int mNumberOfUpdateIterationsToSkip;

    public static void enqueueWork(Context context) {
        enqueueWork(context, BasketHoldNotificationUpdateService.class, NOTIFICATION_ID, new Intent());
    }

    @Override
    public int onStartCommand (Intent intent, int flags, int startId) {
        if ((flags & START_FLAG_REDELIVERY) != 0) {
            mWasJustRestarted = true;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        if (mWasJustRestarted) {
            mWasJustRestarted = false;
            dismissNotification();
        }

        // Clears all the once-only flags so that a new countdown alerts again at each threshold.
        if (mIsBasketExpired) {
            mIsBasketExpired = false;

            mShowHeadsUpNotification = false;

            mHasShownFifteenMinuteNotification = false;
            mHasShownTenMinuteNotification = false;
            mHasShownFiveMinuteNotification = false;
            mHasShownOneMinuteNotification = false;
            mHasShownExpiredNotification = false;

            // isStopped lets the system end the loop early, and onStopCurrentWork then removes the
            // notification.
            while (!mIsBasketExpired && !isStopped()) {
                if (mNumberOfUpdateIterationsToSkip <= 0) {
                    mIsBasketExpired = showOrUpdateNotification();
                } else {
                    mNumberOfUpdateIterationsToSkip--;
                }

                try {
                    Thread.sleep(TimeUnit.SECONDS.toMillis(1));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean onStopCurrentWork() {
        // Removes the notification so no frozen countdown stays on screen after the job ends.
        dismissNotification();
        return super.onStopCurrentWork();
    }

    /**
     * Shows or updates the basket hold notification with the remaining hold time,
     * switching to a heads-up message at 15, 10, 5 and 1 minute left and on expiry.
     *
     * @return true when the hold has expired or there is nothing left to show
     */
    private boolean showOrUpdateNotification() {
        BasketManager<LushBasket> basketManager = App.getInstance().getBasketManager();
        BootResponse bootResponse = App.getInstance().getBootResponse();

        // Without basket or boot state there is nothing to count, so the notification is removed
        // and the loop ends.
        if (basketManager == null || bootResponse == null) {
            dismissNotification();
            return true;
        }

        LushBasket currentBasket = basketManager.getLocalBasket();

        // An empty basket holds no stock, so the loop ends in the same way.
        if (currentBasket == null || currentBasket.getProductItems() == null || currentBasket.getProductItems().isEmpty()) {
            dismissNotification();
            return true;
        }

        Date inventoryReservationTimestamp = currentBasket.getInventoryReservationTimestamp();

        if (inventoryReservationTimestamp == null) {
            dismissNotification();
            return true;
        }

        // In this case the notification is left as it is and nothing new is posted.
        if (inventoryReservationTimestamp.getTime() <= System.currentTimeMillis() &&
                App.getInstance().getPrefs().isBasketExpiredNotificationShown()) {
            //This suggests that we already know the basket has expired - no need to notify again
            return true;
        }

        // Clamped at zero after expiry; for example, 754,000 ms left is shown as 12 minutes and 34
        // seconds.
        long timeRemaining = Math.max(0, inventoryReservationTimestamp.getTime() - System.currentTimeMillis());
        final String timeString = getTimeString(timeRemaining);

        String infoMessage = getString(R.string.notification_keep_my_stuff_rules);
        String messageTitle = timeString;

        // CLEAR_TOP with SINGLE_TOP brings an existing basket screen to the front instead of
        // stacking another one.
        Intent extendBasketIntent = BasketActivity.newIntent(this).setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
        );
        // The same request code and FLAG_UPDATE_CURRENT make every tick reuse one PendingIntent
        // and only refresh its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, extendBasketIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent extendBasketReservationTimeIntent = BasketHoldExtendTimeService.newIntent(this);
        PendingIntent extendBasketReservationTimePendingIntent = PendingIntent.getService(this, 0,
                extendBasketReservationTimeIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        createNotificationChannel();

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        // The channel id must match the one registered in createNotificationChannel.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "basket_hold");

        notification
                .setSmallIcon(R.drawable.ic_notification_full)
                .setLocalOnly(true)
                .setOngoing(true)
                .setShowWhen(false)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX);

        if (timeRemaining > TimeUnit.MINUTES.toMillis(10)) {
            //Reset the notifications that have been shown once the hold is back above ten minutes
            mHasShownTenMinuteNotification = false;
            // The fifteen-minute flag is not reset here, so after an extension that alert fires
            // again only once a new countdown starts in onHandleWork.
            mHasShownFiveMinuteNotification = false;
            mHasShownOneMinuteNotification = false;
            mHasShownExpiredNotification = false;
        }

        // For example, 897,000 ms left plus 5,000 is more than 900,000, so the alert fires; at
        // 894,000 ms it is too late, and the plain countdown is shown.
        if (timeRemaining <= TimeUnit.MINUTES.toMillis(15) &&
                (timeRemaining + MESSAGE_VALIDITY_TIME_MILLISECONDS) > TimeUnit.MINUTES.toMillis(15) &&
                !mHasShownFifteenMinuteNotification) {
            messageTitle = getString(R.string.notification_fifteen_minutes_left);
            infoMessage = getString(R.string.first_hold_progress);
            mShowHeadsUpNotification = true;
            mHasShownFifteenMinuteNotification = true;
        }

        if (timeRemaining <= TimeUnit.MINUTES.toMillis(10) &&
                (MESSAGE_VALIDITY_TIME_MILLISECONDS + timeRemaining) > TimeUnit.MINUTES.toMillis(10) &&
                !mHasShownTenMinuteNotification) {

            messageTitle = getString(R.string.notification_basket_hold_title);
            infoMessage = getString(R.string.second_hold_progress);
            mShowHeadsUpNotification = true;
            mHasShownTenMinuteNotification = true;
        }

        if (timeRemaining <= TimeUnit.MINUTES.toMillis(5) &&
                (MESSAGE_VALIDITY_TIME_MILLISECONDS + timeRemaining) > TimeUnit.MINUTES.toMillis(5) &&
                !mHasShownFiveMinuteNotification) {

            messageTitle = getString(R.string.notification_basket_hold_title);
            infoMessage = getString(R.string.third_hold_progress);
            mShowHeadsUpNotification = true;
            mHasShownFiveMinuteNotification = true;
        }

        // The keep-reserved action appears on every refresh during the last minute, while the
        // heads-up alert fires only once.
        if (timeRemaining <= TimeUnit.MINUTES.toMillis(1) && timeRemaining > 0) {
            if (!mHasShownOneMinuteNotification) {
                messageTitle = getString(R.string.notification_basket_hold_title);
                infoMessage = getString(R.string.final_hold_progress);
                mShowHeadsUpNotification = true;
                mHasShownOneMinuteNotification = true;
            }
            notification.addAction(
                    new NotificationCompat.Action(R.drawable.ic_notification_action_reserve, getString(R.string.keep_reserved), extendBasketReservationTimePendingIntent)
            );
        }

        // When the hold has expired the notification can be dismissed, and the false return value
        // below ends the loop after this final update.
        if (timeRemaining <= 0) {
            messageTitle = getString(R.string.notification_basket_hold_title);
            infoMessage = getString(R.string.expired_hold_progress);

            notification.setOngoing(false);

            if (!mHasShownExpiredNotification) {
                mShowHeadsUpNotification = true;
                mHasShownExpiredNotification = true;
            }
        }

        // Stores whether the expired alert has been shown, so the early return above can tell on a
        // later run that expiry has already been announced.
        App.getInstance().getPrefs().setBasketExpiredNotificationShown(mHasShownExpiredNotification);

        if (mShowHeadsUpNotification) {
            notification.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
            mShowHeadsUpNotification = false;
            //After a heads-up notification, skip the next five updates
            mNumberOfUpdateIterationsToSkip = 5;
        } else {
            // Routine once-a-second refreshes use setOnlyAlertOnce so they make no sound or
            // vibration.
            notification.setOnlyAlertOnce(true);
        }

        notification.setContentTitle(messageTitle);
        notification.setContentText(infoMessage);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(infoMessage);
        notification.setStyle(style);

        if (notificationManager != null) {
            notificationManager.notify(KEY_NOTIFICATION_TAG, NOTIFICATION_ID, notification.build());
        }

        // Returns true once the time left reaches zero, which ends the loop.
        return timeRemaining > 0 ? false : true;
    }

    @Override
    public void onTaskRemoved (Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Removes the notification when the app's task is removed.
        dismissNotification();
    }

    private String getTimeString(long time) {
        // For example, 754,000 ms gives 12 whole minutes, and the remaining 34,000 ms gives 34
        // seconds.
        long minutes = time / ONE_MINUTE_IN_MILLISECONDS;
        long seconds = (time % ONE_MINUTE_IN_MILLISECONDS) / ONE_SECOND_IN_MILLISECONDS;

        return getResources().getString(R.string.minutes_and_seconds, minutes, seconds);
    }

    private void dismissNotification() {
        NotificationManager notificationManager =
                (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(KEY_NOTIFICATION_TAG, NOTIFICATION_ID);
        }
    }

    private void createNotificationChannel() {
        // Android 8.0 and later needs a registered channel to post to, and its high importance is
        // what allows the heads-up alerts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            CharSequence name = getString(R.string.notification_basket_hold_title);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel =
                    new NotificationChannel("basket_hold", name, importance);

            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
        }
    }
}
