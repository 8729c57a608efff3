/*
 * Tests the basket hold countdown against the app's real basket manager and API, backed by the
 * replacement server started once for the class. BasketHoldNotificationUpdateService posts one
 * notification under TAG and ID, and its "Keep reserved" action is run through
 * BasketHoldExtendTimeService. The tests move the hold by changing in place the Date held by the
 * basket, then check the notification's text, title, action and flags. The loop runs on its own
 * thread in the first test, while the second calls the private update step directly, one step at a
 * time.
 */
package com.cyvevex.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cyvevex.App;
import com.cyvevex.JobTestSupport;
import com.cyvevex.activity.BasketActivity;
import com.cyvevex.event.BasketHoldExpiryExtendedEvent;
import com.cyvevex.model.overrides.LushBasket;
import com.cyvevex.util.FetchBootConfigTimerTask;


import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Locale;

import static com.cyvevex.JobTestSupport.call;
import static com.cyvevex.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job J15: the basket hold countdown notification and its "keep reserved" action, and the countdown's milestones. */
@RunWith(RobolectricTestRunner.class)
public class BasketHoldJobsTest {

    private static final String TAG = "lush_basket_hold";
    /**
     * The notification id; the first test also looks it up as the pending job id in JobScheduler.
     */
    private static final int ID = 42424;

    @BeforeClass
    public static void server() {
        // One fresh server for the whole class, as startServer requires.
        JobTestSupport.startServer();
    }

    @After
    public void idle() {
        // Runs what the test left posted on the main looper before the next test is set up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Records that the extend event was posted; volatile because waitFor reads it on the test
     * thread.
     */
    public static class Extended {
        volatile boolean posted;

        @Subscribe
        public void on(BasketHoldExpiryExtendedEvent event) {
            posted = true;
        }
    }

    @Test
    public void countdownAndKeepReserved() {
        // Sets the store and waits for a customer and the boot config before any basket call.
        start();
        LushBasket basket = add("10311");
        // App's basket listener starts the countdown for a basket with a hold
        assertNotNull(App.getInstance().getSystemService(JobScheduler.class).getPendingJob(ID));

        // the countdown in the hold's last minute
        basket.getInventoryReservationTimestamp().setTime(System.currentTimeMillis() + 50000);
        // onHandleWork loops until the countdown ends, so it runs on its own thread; daemon so a
        // stuck loop cannot keep the JVM alive.
        BasketHoldNotificationUpdateService countdown = Robolectric.setupService(BasketHoldNotificationUpdateService.class);
        Thread loop = new Thread(() -> countdown.onHandleWork(new Intent()));
        loop.setDaemon(true);
        loop.start();
        assertTrue(waitFor(() -> notification() != null));
        Notification shown = notification();
        // 50 s left falls in the last minute, which shows the question text and the action.
        assertEquals("Less than a minute left. Keep your items reserved?", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(BasketActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("Keep reserved", shown.actions[0].title.toString());

        Extended extended = new Extended();
        App.getInstance().getBus().register(extended);
        Intent keep = shadowOf(shown.actions[0].actionIntent).getSavedIntent();
        // Runs the action's saved intent directly through the extend service, since the pending
        // intent is never fired in the test.
        Robolectric.buildService(BasketHoldExtendTimeService.class, keep).create().get().onHandleIntent(keep);
        assertTrue(waitFor(() -> extended.posted));
        // Reads the basket back from the server, which should now hold it more than 14 minutes
        // ahead.
        LushBasket held = JobTestSupport.<LushBasket>call(cb -> App.getInstance().getApi().getBasketOrCreate(
                App.getInstance().getCurrentCustomer().getCustomerId(), cb));
        assertTrue(held.getInventoryReservationTimestamp().getTime() > System.currentTimeMillis() + 14 * 60000);
        // the countdown follows the extended hold, out of its last minute
        assertTrue(waitFor(() -> notification().actions == null));

        // an emptied basket ends the countdown and its notification
        JobTestSupport.<LushBasket>call(cb -> App.getInstance().getBasketManager().removeProductFromBasket(
                held.getProductItems().get(0).getItemId(), cb));
        // Emptying the basket ends the loop thread, and the notification is removed with it.
        assertTrue(waitFor(() -> !loop.isAlive()));
        assertNull(notification());
    }

    @Test
    public void countdownMilestones() throws Exception {
        start();
        Date hold = add("10311").getInventoryReservationTimestamp();
        BasketHoldNotificationUpdateService countdown = Robolectric.setupService(BasketHoldNotificationUpdateService.class);
        // Reflection reaches the private step; it returns true when the countdown is over, e.g.
        // the hold is past, was already announced, or the basket is empty.
        Method update = BasketHoldNotificationUpdateService.class.getDeclaredMethod("showOrUpdateNotification");
        update.setAccessible(true);

        // Rows are ms left, expected title (null means a running clock) and text; each milestone
        // shows once, then one second later the same band shows the clock, e.g. 899000 gives "15
        // minutes left" and 898000 a clock.
        String[][] steps = {
                {"899000", "15 minutes left", "Your items are reserved for 15 more minutes"},
                {"898000", null, "Your items are reserved for a limited time"},
                {"599000", "Basket reserved", "Your items are reserved for 10 more minutes"},
                {"598000", null, "Your items are reserved for a limited time"},
                {"299000", "Basket reserved", "Your items are reserved for 5 more minutes"},
                {"30000", "Basket reserved", "Less than a minute left. Keep your items reserved?"},
                {"29000", null, "Your items are reserved for a limited time"},
                {"-1000", "Basket reserved", "Your items are no longer reserved"}};
        for (String[] step : steps) {
            long left = Long.parseLong(step[0]);
            hold.setTime(System.currentTimeMillis() + left);
            // Only a hold at or past its end (left ≤ 0) ends the countdown.
            assertEquals(step[0], left <= 0, update.invoke(countdown));
            Notification n = notification();
            String title = n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
            assertEquals(step[0], step[2], n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            // A clock title is minutes and two-digit seconds, such as "14:58".
            assertTrue(step[0] + " " + title, step[1] == null ? title.matches("\\d+:\\d\\d") : step[1].equals(title));
            // a milestone alerts once; the updates between are quiet
            assertEquals(step[0], step[1] == null, (n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
            // The action appears only when 0 < left ≤ 60000: at 30000 and 29000, not at 299000 or
            // -1000.
            assertEquals(step[0], left > 0 && left <= 60000, n.actions != null);
            // Ongoing while time remains, so the expiry notice can be dismissed.
            assertEquals(step[0], left > 0, (n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        }
        // an expiry already announced is not announced again
        assertTrue(App.getInstance().getPrefs().isBasketExpiredNotificationShown());
        ((NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // A fresh service instance still ends at once and posts nothing, so the announcement is
        // remembered in prefs, not in the instance.
        assertTrue((Boolean) update.invoke(Robolectric.setupService(BasketHoldNotificationUpdateService.class)));
        assertNull(notification());
        // without a hold there is nothing to count down
        hold.setTime(System.currentTimeMillis() + 600000);
        // Clearing the local basket's items leaves no hold to count, even with ten minutes on the
        // Date.
        App.getInstance().getBasketManager().getLocalBasket().getProductItems().clear();
        assertTrue((Boolean) update.invoke(countdown));
        assertNull(notification());
    }

    private static void start() {
        // Country and locale are set before waiting for the customer.
        App.getInstance().getPrefs().setStoreCountryCode("US");
        App.getInstance().getPrefs().setStoreLocale(Locale.US);
        assertTrue(waitFor(() -> App.getInstance().getCurrentCustomer() != null));
        // Runs the boot config fetch now rather than on its timer, then waits for its answer.
        new FetchBootConfigTimerTask().run();
        assertTrue(waitFor(() -> App.getInstance().getBootResponse() != null));
    }

    private LushBasket add(String productId) {
        // Adds one unit and blocks, idling the main looper, until the basket answer arrives.
        return JobTestSupport.<LushBasket>call(cb -> App.getInstance().getBasketManager().addProductToBasket(productId, 1, cb));
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static Notification notification() {
        // Null when no notification with this tag and id is showing.
        return notifications().getNotification(TAG, ID);
    }
}
