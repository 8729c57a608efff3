/*
 * Runs the launch jobs under Robolectric against the replacement server: boot loading and storing,
 * update and retry paths, store selection, the versioned landing screen, site-down handling, the
 * home drawer and toolbar, and BaseActivity's timed boot refresh. The server starts once for the
 * class. Each test starts as a guest, with the default time zone moved off 26 December. Activities
 * built through start or home are kept in mControllers, so cleanUp can pause any still-resumed
 * screen and wait for open shop calls before the next test. started() drains the started intents,
 * so each call sees only intents started since the last one. Tests that edit the server's boot
 * data through bootData put the old values back in finally.
 */
package com.cyvevex;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.cyvevex.activity.BasketActivity;
import com.cyvevex.activity.BootConfiguredLandingScreenActivity;
import com.cyvevex.activity.CountrySelectionActivity;
import com.cyvevex.activity.LaunchActivity;
import com.cyvevex.activity.LoginAndSignUpActivity;
import com.cyvevex.activity.MainActivity;
import com.cyvevex.activity.ProfileActivity;
import com.cyvevex.activity.SearchActivity;
import com.cyvevex.activity.SettingsActivity;
import com.cyvevex.activity.SiteDownActivity;
import com.cyvevex.api.response.BootResponse;
import com.cyvevex.event.SiteDownEvent;
import com.cyvevex.fragment.CatalogFragment;
import com.cyvevex.fragment.LushStoreLocatorFragment;
import com.cyvevex.fragment.StoriesFragment;
import com.cyvevex.util.FetchBootConfigTimerTask;
import com.cyvevex.util.LoginUtil;
import com.google.android.material.navigation.NavigationView;

import io.getpivot.api.Callback;
import io.getpivot.demandware.api.request.AuthRequest;
import io.getpivot.demandware.model.Customer;
import io.getpivot.demandware.model.Product;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ReplacementServer;

import static com.cyvevex.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J1-J5 (launch, country, landing screen, site-down, home drawer) from the app's start against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobsTest {

    /**
     * Screens that may still be resumed at the end of a test. Controllers that a test destroys
     * itself are not added.
     */
    private final List<ActivityController<?>> mControllers = new ArrayList<>();
    /**
     * The default zone from before the test, put back by cleanUp.
     */
    private TimeZone mZone;

    @BeforeClass
    public static void startServer() {
        JobTestSupport.startServer();
    }

    @Before
    public void guest() {
        // If it is 26 December in UTC now, the zone moves 3 days ahead, so the default calendar
        // reads 29 December and the site-down screen stays shut. On any other day the zone is UTC
        // with offset 0.
        mZone = TimeZone.getDefault();
        // the site-down screen opens on 26 December only (BaseActivity reads Calendar): other tests run on another day
        TimeZone.setDefault(offsetZone(onDec26(TimeZone.getTimeZone("UTC")) ? 3 * DAY : 0));
        // The guest customer is created asynchronously; the tests need it before they start any
        // screen.
        assertTrue(waitFor(() -> App.getInstance().getCurrentCustomer() != null));
    }

    @After
    public void cleanUp() throws Exception {
        TimeZone.setDefault(mZone);
        // Resets the site-down answer, so a test that failed halfway does not leave the next one
        // offline.
        server().setSiteDown(false);
        for (ActivityController<?> c : mControllers) {
            // a resumed screen keeps BaseActivity's boot refresh timer running
            if (((LifecycleOwner) c.get()).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) c.pause();
        }
        // no reply may reach the next test's app
        JobTestSupport.quiet();
    }

    // J1: the boot config and both banner contents are loaded, stored once, and home opens once
    @Test
    public void launchStoresTheBootWithBothBannersAndOpensHomeOnce() {
        setStore("US", Locale.US);
        // start builds the activity through create, start and resume, then keeps its controller
        // for cleanUp.
        LaunchActivity launch = start(LaunchActivity.class, null);
        assertTrue(waitFor(() -> boot() != null && boot().getHomeScreenBanner() != null && boot().getBannerMessages() != null));
        assertEquals("Fresh for spring", boot().getHomeScreenBanner().getBannerText());
        assertEquals("Spend $75 and save $10", boot().getBannerMessages().getCartBanner());
        // The raw boot JSON kept in preferences shows that the boot was stored, not only held in
        // memory.
        assertTrue(prefs().getString("boot_response", "").contains("Fresh for spring"));
        assertTrue(launch.isFinishing());
        // Exactly one home intent: a second start of MainActivity would fail this check.
        assertEquals(1, count(started(), MainActivity.class));
    }

    // J1: a minimum version above the app's (236) shows one non-cancelable update dialog leading to the store URL
    @Test
    public void outdatedAppShowsOneUpdateDialogThatOpensTheStore() throws Exception {
        setStore("US", Locale.US);
        // bootData returns the server's live map, so the change takes effect on the next boot
        // request. put returns the old value, which finally restores.
        Map<String, Object> minimum = bootData("minimum_version");
        Object old = minimum.put("android", 237);
        try {
            LaunchActivity launch = start(LaunchActivity.class, null);
            assertTrue(waitFor(() -> boot() != null && boot().getBannerMessages() != null && boot().getHomeScreenBanner() != null));
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            // Exactly one dialog is shown, so a repeated update prompt would fail here, and home
            // must not open behind it.
            assertEquals(1, dialogs.size());
            AlertDialog dialog = (AlertDialog) dialogs.get(0);
            assertEquals("Please update the app to keep shopping.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            assertFalse(shadowOf(dialog).isCancelable());
            assertEquals(0, count(started(), MainActivity.class));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent store = started().get(0);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The store link is the server's base URL plus "pages/update".
            assertEquals(server().getBaseUrl() + "pages/update", store.getDataString());
            assertFalse(launch.isFinishing());
        } finally {
            minimum.put("android", old);
        }
    }

    // J1: a failed boot shows the tap-to-retry message and stays; a tap loads again and moves on
    @Test
    public void failedBootShowsTheRetryMessageAndATapRetries() throws Exception {
        setStore("US", Locale.US);
        // The site goes down before Launch starts, so the first boot request fails.
        server().setSiteDown(true);
        LaunchActivity launch = start(LaunchActivity.class, null);
        View message = launch.findViewById(R.id.message);
        assertTrue(waitFor(() -> {
            // Each round moves the main looper's clock 100 ms ahead, so delayed work can run until
            // the message is fully opaque.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return message.getAlpha() == 1f;
        }));
        // No boot is kept after the failure, and nothing has been started yet.
        assertNull(boot());
        assertFalse(launch.isFinishing());
        assertTrue(started().isEmpty());
        server().setSiteDown(false);
        // The tap on the root view is what starts the second boot request, which now succeeds.
        launch.findViewById(R.id.root).performClick();
        assertTrue(waitFor(launch::isFinishing));
        assertNotNull(boot());
        assertEquals(1, count(started(), MainActivity.class));
    }

    // J2: the first run asks for the store; Canada French is stored, Launch goes on for that store
    @Test
    public void firstRunChoosesCanadaFrenchAndTheAppFollowsThatStore() throws Exception {
        // No store is set in this test, so Launch's first start asks for one with a
        // CountrySelectionActivity intent.
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        mControllers.add(controller);
        Intent choose = started().get(0);
        assertEquals(CountrySelectionActivity.class.getName(), choose.getComponent().getClassName());
        CountrySelectionActivity country = start(CountrySelectionActivity.class, choose);
        // tap clicks the nearest clickable ancestor of the "Canada" text, which opens a list
        // dialog of that country's languages. Item 1 is expected to be Canada French.
        assertTrue(tap(country.getWindow().getDecorView(), "Canada"));
        chooseItem(1);
        assertTrue(country.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(country).getResultCode());
        assertEquals("CA", App.getInstance().getPrefs().getStoreCountryCode());
        assertEquals(Locale.CANADA_FRENCH, App.getInstance().getPrefs().getStoreLocale());
        // Robolectric does not send the result back on its own, so the test hands the selection's
        // RESULT_OK to Launch itself.
        shadowOf(controller.get()).receiveResult(choose, Activity.RESULT_OK, null);
        assertTrue(waitFor(controller.get()::isFinishing));
        assertEquals(1, count(started(), MainActivity.class));
        // The product's currency shows that later API calls use the new store.
        assertEquals("CAD", product().getCurrency());
    }

    // J2 (Settings path): with a boot loaded the store change reloads it once and returns; a failed reload reverts the store
    @Test
    public void changingStoreReloadsTheBootOnceOrRevertsOnFailure() throws Exception {
        loadBoot("CA", Locale.CANADA_FRENCH);
        // Counting starts after loadBoot, so only the reload from the store change counts.
        int[] publishes = countBootPublishes();
        server().setSiteDown(true);
        CountrySelectionActivity country = start(CountrySelectionActivity.class, CountrySelectionActivity.newIntent(App.getInstance()));
        tap(country.getWindow().getDecorView(), "Canada");
        chooseItem(0);
        // The new locale is stored before the reload.
        assertEquals(Locale.CANADA, App.getInstance().getPrefs().getStoreLocale());
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && country.getString(R.string.unable_to_change_country_try_again)
                .equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString())));
        assertFalse(country.isFinishing());
        // The failed reload restores the earlier locale, and the screen stays open so the user can
        // pick again.
        assertEquals(Locale.CANADA_FRENCH, App.getInstance().getPrefs().getStoreLocale());
        server().setSiteDown(false);
        // The old boot is compared by reference, so only a new boot object ends the wait.
        BootResponse old = boot();
        tap(country.getWindow().getDecorView(), "United States");
        assertTrue(waitFor(() -> boot() != old && boot().getHomeScreenBanner() != null && boot().getBannerMessages() != null));
        assertTrue(country.isFinishing());
        // One publish in total: the failed attempt published nothing, and the successful reload
        // published once.
        assertEquals(1, publishes[0]);
        assertEquals(Activity.RESULT_OK, shadowOf(country).getResultCode());
        assertEquals("US", App.getInstance().getPrefs().getStoreCountryCode());
        assertEquals(Locale.US, App.getInstance().getPrefs().getStoreLocale());
        assertEquals("USD", product().getCurrency());
    }

    // J3: home shows the enabled landing screen; a button stores its version and opens its link; that version stays closed, a new one shows
    @Test
    public void landingScreenIsShownUntilItsVersionIsDismissed() throws Exception {
        ActivityController<MainActivity> main = home();
        Intent landing = first(started(), BootConfiguredLandingScreenActivity.class);
        // Home started the landing screen; the test builds it from that intent.
        ActivityController<BootConfiguredLandingScreenActivity> controller = Robolectric.buildActivity(BootConfiguredLandingScreenActivity.class, landing).setup();
        BootConfiguredLandingScreenActivity screen = controller.get();
        assertTrue(tap(screen.getWindow().getDecorView(), "Find a shop"));
        // Tapping the button stores the screen's version (1) as dismissed.
        assertEquals(1, App.getInstance().getPrefs().getLandingScreenDismissedVersion());
        Intent link = started().get(0);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().endsWith("Stores-Locate"));
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
        main.pause().resume();
        // Resuming home again does not reopen a landing screen whose version was dismissed.
        assertEquals(0, count(started(), BootConfiguredLandingScreenActivity.class));
        Map<String, Object> data = bootData("landing_screen");
        Object old = data.put("screen_version", 2);
        try {
            // With the served version raised to 2, a direct boot refresh makes the landing screen
            // show once more.
            new FetchBootConfigTimerTask().run();
            assertTrue(waitFor(() -> boot().getLandingScreen().getScreenVersion() == 2));
            assertEquals(1, count(started(), BootConfiguredLandingScreenActivity.class));
        } finally {
            data.put("screen_version", old);
        }
    }

    // J3: a relaunch while the process lives opens no landing screen while booting, then one from home
    @Test
    public void relaunchOpensOneLandingScreenOnceLaunchMovesAlong() {
        // The first home opens the landing screen once, then is destroyed.
        home().pause().stop().destroy();
        assertEquals(1, count(started(), BootConfiguredLandingScreenActivity.class));
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        assertTrue(waitFor(launch.get()::isFinishing));
        List<Intent> next = started();
        // The second Launch runs while the process is still alive and opens no landing screen
        // itself.
        assertEquals(0, count(next, BootConfiguredLandingScreenActivity.class));
        launch.pause().stop().destroy();
        // Home is built from Launch's own intent; it opens the landing screen.
        mControllers.add(Robolectric.buildActivity(MainActivity.class, first(next, MainActivity.class)).setup());
        assertEquals(1, count(started(), BootConfiguredLandingScreenActivity.class));
    }

    // J4: a 503 from the shop reaches BaseActivity.onEvent through App's site-down bus (the screen opens on 26 December);
    // the site-down screen's retry calls boot and closes once it answers
    @Test
    public void siteDownAnswerReachesTheSiteDownScreenWhoseRetryCloses() throws Exception {
        // Null when 26 December is too far off to reach with a zone offset. The default zone then
        // stays, and no site-down screen is expected.
        TimeZone dec26 = zoneOn26December();
        if (dec26 != null) TimeZone.setDefault(dec26);
        setStore("US", Locale.US);
        SiteDownProbe probe = new SiteDownProbe();
        // The probe counts site-down events on App's bus, which proves the 503 arrived whatever
        // the date.
        App.getInstance().getSiteDownEventBus().register(probe);
        server().setSiteDown(true);
        start(LaunchActivity.class, null);
        assertTrue(waitFor(() -> probe.events > 0));
        List<Intent> next = started();
        // BaseActivity opens the site-down screen only when the default calendar reads 26
        // December.
        assertEquals(onDec26(TimeZone.getDefault()) ? 1 : 0, count(next, SiteDownActivity.class));
        // On other days the test builds the intent itself, so the retry path still gets tested.
        Intent intent = next.isEmpty() ? SiteDownActivity.newIntent(App.getInstance()) : first(next, SiteDownActivity.class);
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        SiteDownActivity down = start(SiteDownActivity.class, intent);
        View retry = down.findViewById(R.id.retry_button);
        retry.performClick();
        // The retry button is hidden while the boot call runs and shows again after it fails.
        assertEquals(View.INVISIBLE, retry.getVisibility());
        assertTrue(waitFor(() -> retry.getVisibility() == View.VISIBLE));
        assertFalse(down.isFinishing());
        // Back does not leave the site-down screen while the site is down.
        down.onBackPressed();
        assertFalse(down.isFinishing());
        server().setSiteDown(false);
        retry.performClick();
        assertTrue(waitFor(down::isFinishing));
    }

    // J5: drawer sections switch in place, the other items open their screens (guests log in first), the header follows sign-in/out
    @Test
    public void homeDrawerSwitchesSectionsAndTheHeaderFollowsTheCustomer() throws Exception {
        ActivityController<MainActivity> controller = home();
        MainActivity main = controller.get();
        // Drains the intents from launch and home, such as the landing screen, so the checks below
        // see only what the drawer starts.
        started();
        NavigationView navigation = main.findViewById(R.id.navigation);
        TextView name = navigation.getHeaderView(0).findViewById(R.id.text_user_name);
        TextView email = navigation.getHeaderView(0).findViewById(R.id.text_email);
        assertEquals(main.getString(R.string.login_prompt), email.getText().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("catalog") instanceof CatalogFragment);
        assertTrue(section(main, R.id.navigation_stories) instanceof StoriesFragment);
        assertTrue(section(main, R.id.navigation_shop_locator) instanceof LushStoreLocatorFragment);
        assertTrue(section(main, R.id.navigation_catalog) instanceof CatalogFragment);
        // Switching sections swaps fragments in place and starts no screen.
        assertTrue(started().isEmpty());
        navigation.getMenu().performIdentifierAction(R.id.navigation_wishlist, 0);
        Intent login = first(started(), LoginAndSignUpActivity.class);
        // A guest's wishlist tap goes to login, carrying the wishlist link to open after sign-in.
        assertEquals("lush://wishlist", login.getParcelableExtra("action_on_login_success").toString());
        navigation.getMenu().performIdentifierAction(R.id.navigation_profile, 0);
        assertNotNull(first(started(), ProfileActivity.class));
        navigation.getMenu().performIdentifierAction(R.id.navigation_settings, 0);
        assertNotNull(first(started(), SettingsActivity.class));

        final Customer[] customer = new Customer[1];
        // Signs in with the server's test account; a failure throws through callback.
        App.getInstance().getApi().auth("test@example.com", "Password1", AuthRequest.create("credentials"), callback(customer));
        assertTrue(waitFor(() -> customer[0] != null));
        // onLogin fills the drawer header with the customer's name and email.
        LoginUtil.onLogin("Password1", customer[0], false);
        assertEquals("Terry Tester", name.getText().toString());
        assertEquals("test@example.com", email.getText().toString());
        navigation.getMenu().performIdentifierAction(R.id.navigation_wishlist, 0);
        // Once signed in, the same wishlist item opens the wishlist directly.
        assertNotNull(first(started(), com.cyvevex.activity.WishlistActivity.class));
        LoginUtil.onLogout(customer[0]);
        // After logout the name is empty and the email line shows the login prompt again.
        assertEquals("", name.getText().toString());
        assertEquals(main.getString(R.string.login_prompt), email.getText().toString());
    }

    // J5: the catalog toolbar holds only its search and basket items, and they reach BasketPlusSearchMenuItemClickListener
    @Test
    public void catalogToolbarSearchAndBasketOpenTheirScreens() throws Exception {
        MainActivity main = home().get();
        started();
        Toolbar toolbar = main.getSupportFragmentManager().findFragmentByTag("catalog").getView().findViewById(R.id.toolbar);
        // Exactly two items: any other item in the catalog toolbar fails this check.
        assertEquals(2, toolbar.getMenu().size());
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.searchItemMenu, 0));
        assertNotNull(first(started(), SearchActivity.class));
        // The basket item uses an action view, so the click goes to its centered_container instead
        // of the menu item.
        toolbar.getMenu().findItem(R.id.menu_item_basket).getActionView().findViewById(R.id.centered_container).performClick();
        assertNotNull(first(started(), BasketActivity.class));
    }

    // BaseActivity's boot refresh runs the remaining part of 60 s after the last run (at once when overdue) and publishes once
    @Test
    public void bootRefreshRunsAfterTheRemainingDelayAndPublishesOnce() throws Exception {
        setStore("US", Locale.US);
        int[] publishes = countBootPublishes();
        // The last-run time is a private static field, so the test sets it through reflection.
        Field last = FetchBootConfigTimerTask.class.getDeclaredField("sLastRunTime");
        last.setAccessible(true);
        // 90 s ago is past the 60 s period, so the refresh runs as soon as the screen resumes.
        last.setLong(null, System.currentTimeMillis() - 90000);
        // SiteDownActivity is used here only as a BaseActivity screen; the site is up.
        ActivityController<SiteDownActivity> screen = Robolectric.buildActivity(SiteDownActivity.class).setup();
        mControllers.add(screen);
        assertTrue(waitFor(() -> publishes[0] == 1 && boot().getBannerMessages() != null && boot().getHomeScreenBanner() != null));
        long ran = FetchBootConfigTimerTask.getLastRunTime();
        // The stored run time was taken within the last 10 s, so the refresh ran now and not
        // earlier.
        assertTrue(System.currentTimeMillis() - ran < 10000);
        // 59 s ago leaves about 1 s of the 60 s period, well inside waitFor's 10 s.
        last.setLong(null, System.currentTimeMillis() - 59000);
        screen.pause().resume();
        assertTrue(waitFor(() -> publishes[0] == 2));
        assertTrue(FetchBootConfigTimerTask.getLastRunTime() > ran);
    }

    /**
     * Public and static so the event bus can create no instance of its own and still call onEvent
     * on the registered probe.
     */
    public static class SiteDownProbe {
        int events;

        @Subscribe
        public void onEvent(SiteDownEvent event) {
            events++;
        }
    }

    /**
     * One day in milliseconds.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    private static TimeZone offsetZone(long offset) {
        // SimpleTimeZone takes its offset as an int of milliseconds. The offsets used here stay
        // under 24 days (2,073,600,000 ms), which is below the int limit of 2,147,483,647.
        return new SimpleTimeZone((int) offset, "Test");
    }

    private static boolean onDec26(TimeZone zone) {
        // Reads month and day in the given zone, not in the default one.
        Calendar now = Calendar.getInstance(zone);
        return now.get(Calendar.MONTH) == Calendar.DECEMBER && now.get(Calendar.DAY_OF_MONTH) == 26;
    }

    /** A zone in which it is now 26 December, or null when that date is more than 24 days away (a zone offset is an int of ms). */
    private static TimeZone zoneOn26December() {
        // Noon on 26 December in the previous, current and next year is compared with now. The
        // year before or after covers a date within 24 days across the new year.
        Calendar target = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        long now = target.getTimeInMillis();
        for (int year = target.get(Calendar.YEAR) - 1; year <= target.get(Calendar.YEAR) + 1; year++) {
            target.set(year, Calendar.DECEMBER, 26, 12, 0, 0);
            // A zone with this offset makes the local time read 26 December 12:00. For example, at
            // 20 December 12:00 UTC the offset is +6 days.
            long offset = target.getTimeInMillis() - now;
            if (Math.abs(offset) < 24 * DAY) return offsetZone(offset);
        }
        return null;
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        mControllers.add(controller);
        return controller.get();
    }

    /** Launch with a stored store, then the home screen it opens. */
    private ActivityController<MainActivity> home() {
        setStore("US", Locale.US);
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        // Launch needs the stored store to finish on its own; its controller is destroyed and so
        // is not kept.
        assertTrue(waitFor(launch.get()::isFinishing));
        launch.pause().stop().destroy();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, first(started(), MainActivity.class)).setup();
        mControllers.add(main);
        // Idling lets home's start-up work, such as opening the landing screen, run before the
        // caller looks.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private void loadBoot(String country, Locale locale) {
        // Loads a boot for the given store by running Launch to its end. The started intents are
        // then drained, so the caller starts with an empty list.
        setStore(country, locale);
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        assertTrue(waitFor(launch.get()::isFinishing));
        launch.pause().stop().destroy();
        started();
    }

    private static void setStore(String country, Locale locale) {
        App.getInstance().getPrefs().setStoreCountryCode(country);
        App.getInstance().getPrefs().setStoreLocale(locale);
    }

    private static BootResponse boot() {
        return App.getInstance().getBootResponse();
    }

    private static SharedPreferences prefs() {
        return App.getInstance().getPrefs().getSharedPreferences();
    }

    /** Counts App.setBootResponse calls (each writes boot_response; the listener blanks it so a repeat write shows). */
    private int[] countBootPublishes() {
        final int[] count = new int[1];
        SharedPreferences.OnSharedPreferenceChangeListener listener = (sp, key) -> {
            // The listener's own "-" write fires it again, and the "-" check ignores that write.
            if ("boot_response".equals(key) && !"-".equals(sp.getString(key, "-"))) {
                count[0]++;
                sp.edit().putString(key, "-").commit();
            }
        };
        // SharedPreferences keeps its listeners only weakly, so this list holds them to keep them
        // from being collected during the test.
        mListeners.add(listener);
        prefs().registerOnSharedPreferenceChangeListener(listener);
        return count;
    }

    private final List<Object> mListeners = new ArrayList<>();

    private static Product product() {
        final Product[] product = new Product[1];
        // Fetches product 10100 in the current store; its currency shows which store the API is
        // using.
        App.getInstance().getApi().getProduct("10100", null, callback(product));
        assertTrue(waitFor(() -> product[0] != null));
        return product[0];
    }

    private static <T> Callback<T> callback(T[] into) {
        return new Callback<T>() {
            @Override
            public void onResponse(T response) {
                into[0] = response;
            }

            @Override
            public void onFailure(Throwable t) {
                // Any failed call fails the test at once, instead of leaving the wait to run out
                // its 10 s.
                throw new AssertionError(t);
            }
        };
    }

    private static List<Intent> started() {
        // Idling first lets pending starts happen before the application's queue is drained.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> intents = new ArrayList<>();
        // Each getNextStartedActivity call removes that intent, so a later started() returns only
        // newer intents.
        for (Intent i; (i = shadowOf(App.getInstance()).getNextStartedActivity()) != null; ) intents.add(i);
        return intents;
    }

    private static int count(List<Intent> intents, Class<?> type) {
        int n = 0;
        // Intents without a component, such as ACTION_VIEW links, are skipped.
        for (Intent i : intents) if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) n++;
        return n;
    }

    private static Intent first(List<Intent> intents, Class<?> type) {
        for (Intent i : intents) if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
        // Throws with the list of intents, so a failure shows what was started instead.
        throw new AssertionError("no " + type.getSimpleName() + " in " + intents);
    }

    private static androidx.fragment.app.Fragment section(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(item, 0);
        // Idling commits the fragment transaction, so the fragment in rootFrameLayout is the new
        // section.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.rootFrameLayout);
    }

    private static void chooseItem(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the item at this position in the latest dialog's list, passing no view and the
        // position as the id.
        dialog.getListView().performItemClick(null, position, position);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> bootData(String key) throws Exception {
        // The server's shop data is private, so it is reached through reflection: first mShop,
        // then its boot map.
        Field shop = ReplacementServer.class.getDeclaredField("mShop");
        shop.setAccessible(true);
        Object data = shop.get(server());
        Field boot = data.getClass().getDeclaredField("boot");
        boot.setAccessible(true);
        // Returns the nested map itself, not a copy, so writes change what later boot requests
        // return.
        return (Map<String, Object>) ((Map<String, Object>) boot.get(data)).get(key);
    }

    private static ReplacementServer server() {
        return JobTestSupport.server();
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly.
     */
    private static boolean tap(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // Walks up from that TextView and clicks the nearest view, itself included, that has a
            // click listener.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v.performClick();
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        // A matching text with no clickable ancestor counts as no match, so the search goes on
        // with the next sibling.
        return false;
    }
}
