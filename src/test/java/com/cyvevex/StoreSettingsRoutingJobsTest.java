/*
 * Each test builds real activities, drives them with clicks, lifecycle calls and delivered
 * results, then checks the intents they start, dialogs, toasts, preferences and the Marketing
 * Cloud SDK's state, all against the server JobTestSupport starts. The app singleton, its prefs
 * and the SDK outlive any single activity, so guest resets store, locale and SDK location before
 * every test and quiet winds down requests after it. Shared helpers do the repeated steps: click
 * drains the main looper, search runs a store query and waits for rows, chooseCountry taps a
 * country row, route follows a link through LaunchActivity and RoutingActivity, and callback puts
 * an async API reply into a one-element array for waitFor to poll.
 */
package com.cyvevex;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvevex.activity.AddToBasketActivity;
import com.cyvevex.activity.AddToWishlistActivity;
import com.cyvevex.activity.CheckoutActivity;
import com.cyvevex.activity.CountrySelectionActivity;
import com.cyvevex.activity.LaunchActivity;
import com.cyvevex.activity.LoginAndSignUpActivity;
import com.cyvevex.activity.MainActivity;
import com.cyvevex.activity.ProductDetailActivity;
import com.cyvevex.activity.RoutingActivity;
import com.cyvevex.activity.SettingsActivity;
import com.cyvevex.activity.WishlistActivity;
import com.cyvevex.adapter.StoreAdapter;
import com.cyvevex.model.overrides.LushBasket;
import com.cyvevex.util.CrashlyticsTree;
import com.cyvevex.util.Navigator;
import com.cyvevex.viewHolder.StoreViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.FirebaseApp;
import com.mikepenz.aboutlibraries.ui.LibsActivity;
import com.salesforce.marketingcloud.MarketingCloudSdk;

import io.getpivot.api.Callback;
import io.getpivot.demandware.api.result.ProductListItemResult;
import io.getpivot.demandware.api.result.ProductListResult;
import io.getpivot.demandware.model.ProductItem;
import io.getpivot.demandware.model.ProductListItem;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import timber.log.Timber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J28–J32: store locator, settings, deep links, crash reports, Marketing Cloud location. */
@RunWith(RobolectricTestRunner.class)
public class StoreSettingsRoutingJobsTest {

    /**
     * Read again before every test, since a test may install a new App as the singleton.
     */
    private App mApp;

    @BeforeClass
    public static void startServer() {
        JobTestSupport.startServer();
    }

    @Before
    public void guest() {
        mApp = App.getInstance();
        // Each test waits until the app has a current customer; the wishlist test reads its id.
        assertTrue(JobTestSupport.waitFor(() -> mApp.getCurrentCustomer() != null));
        // Every test starts on the US store with the US locale, so a test that switches to Canada
        // or clears the country does not carry that into the next one.
        mApp.getPrefs().setStoreCountryCode("US");
        mApp.getPrefs().setStoreLocale(Locale.US);
        // The SDK instance is shared, so its last location is cleared for the location tests that
        // expect null or a fresh fix.
        MarketingCloudSdk.getInstance().setLocation(null);
        // ButterKnife's click debouncing is static: a click whose re-enabling post died with an earlier test's looper
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // A static field is set with a null target; forcing it back to true lets this test's
            // first click through.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the app's requests end, so no reply reaches the next test's app. */
    @After
    public void quiet() {
        JobTestSupport.quiet();
    }

    /** Taps a view and lets the main looper run what the tap posts (dialog buttons, click debouncing). */
    private static void click(View view) {
        // performClick returns true only when a click listener ran, so a tap on a view without one
        // fails the test.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- J28 store locator

    @Test
    public void storeLocatorFindsStoresNearAPostalCodeThenCallsAndDirects() {
        // newIntentForShops opens the main screen on the store locator section, whose fragment tag
        // is shopLocator.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntentForShops(mApp)).setup().get();
        // Play services are missing: no map, the unavailable dialog instead
        assertNull(main.getSupportFragmentManager().findFragmentByTag("shopLocator").getChildFragmentManager().findFragmentByTag("map_fragment"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Searched in the US store that guest set.
        StoreAdapter stores = search(main, "10001");

        // the closed SoHo store within reach is left out
        assertEquals("Union Square, Hoboken", names(stores));
        // A row is created and bound by hand, view type 0, for the first store, Union Square, so
        // its buttons can be clicked without a laid-out list.
        StoreViewHolder row = stores.onCreateViewHolder(main.findViewById(R.id.list_shops), 0);
        stores.onBindViewHolder(row, 0);
        click(row.dial);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the store's number as a tel: URI; ACTION_DIAL only opens the
        // dialler and places no call.
        assertEquals("tel:+1 212 555 0101", dial.getDataString());
        click(row.directions);
        Intent directions = shadowOf(main).getNextStartedActivity();
        // The address is URL-encoded, spaces as + and the comma as %2C, with the country code
        // last, and the intent is bound to the maps app's package.
        assertEquals("google.navigation:q=14+Union+Sq+W%2C+New+York+US", directions.getDataString());
        assertEquals("com.google.android.apps.maps", directions.getPackage());
        // Tapping the row itself expands the bottom sheet.
        click(row.itemView);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(main.findViewById(R.id.bottom_sheet_view)).getState());
    }

    @Test
    public void storeLocatorFallsBackToTheNearestFiveAndFormatsCanadianCodes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntentForShops(mApp)).setup().get();
        // nothing within 25 miles of Chicago: the nearest stores of the country, nearest first
        assertEquals("Hoboken, Union Square, Hollywood", names(search(main, "60601")));
        // an empty search looks up 12345
        assertEquals(3, search(main, "").getItemCount());
        assertEquals("12345", ((EditText) main.findViewById(R.id.edit_search)).getText().toString());

        mApp.getPrefs().setStoreCountryCode("CA");
        // Switching the country to CA in prefs changes the search without reopening the screen,
        // and the lower-case code still finds one store.
        assertEquals(1, search(main, "m5v2t6").getItemCount());
        // The query is written back upper-cased with a space after the third character.
        assertEquals("M5V 2T6", ((EditText) main.findViewById(R.id.edit_search)).getText().toString());
        // no maps app: a message instead of directions
        shadowOf(mApp).checkActivities(true);
        // The adapter still holds the Canadian result, so the row bound below is that store.
        StoreAdapter stores = (StoreAdapter) ((RecyclerView) main.findViewById(R.id.list_shops)).getAdapter();
        StoreViewHolder row = stores.onCreateViewHolder(main.findViewById(R.id.list_shops), 0);
        stores.onBindViewHolder(row, 0);
        click(row.directions);
        // With activity checking on, the maps intent resolves to no app, and the screen shows this
        // toast instead of failing.
        assertEquals(main.getString(R.string.store_locator_google_maps_not_found), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clears the adapter first so the wait cannot pass on the previous search's rows; the query
     * must return at least one store, or waitFor runs out and the assertion fails.
     */
    private static StoreAdapter search(MainActivity main, String query) {
        RecyclerView list = main.findViewById(R.id.list_shops);
        ((StoreAdapter) list.getAdapter()).clear();
        ((EditText) main.findViewById(R.id.edit_search)).setText(query);
        click(main.findViewById(R.id.button_search));
        assertTrue(JobTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0));
        return (StoreAdapter) list.getAdapter();
    }

    private static String names(StoreAdapter stores) {
        List<String> names = new ArrayList<>();
        // Names are joined in adapter order, so the assertions check the order as well as the set.
        for (int i = 0; i < stores.getItemCount(); i++) names.add(stores.get(i).getName());
        return String.join(", ", names);
    }

    // ---- J29 settings

    @Test
    public void settingsTogglesPushAndChangesTheStoreCountry() {
        // The boot response is fetched from the server and set on the app before any screen is
        // built.
        mApp.setBootResponse(JobTestSupport.call(mApp.getApi()::getBoot));
        // Home is set up, paused and stopped as if settings had opened on top of it; the
        // controller is kept to bring it back later.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(mApp)).setup().pause().stop();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.newIntent(mApp)).setup().get();
        TextView country = settings.findViewById(R.id.text_country);
        assertEquals("United States", country.getText().toString());

        // A tap on the row turns notifications off in both the app's prefs and the SDK's push
        // manager.
        click(settings.findViewById(R.id.row_notifications));
        assertFalse(mApp.getPrefs().areNotificationsEnabled());
        assertFalse(MarketingCloudSdk.getInstance().getPushMessageManager().isPushEnabled());
        ((SwitchCompat) settings.findViewById(R.id.switch_notifications)).toggle();
        // Toggling the switch directly turns both back on.
        assertTrue(mApp.getPrefs().areNotificationsEnabled());
        assertTrue(MarketingCloudSdk.getInstance().getPushMessageManager().isPushEnabled());

        click(settings.findViewById(R.id.country_root));
        ShadowActivity.IntentForResult choose = shadowOf(settings).getNextStartedActivityForResult();
        // Settings opens the country screen for a result with request code 1.
        assertEquals(1, choose.requestCode);
        // Tapping Canada opens a language dialog; the item click at position 1 below picks the
        // French one, as the assertions after the result show.
        CountrySelectionActivity selection = chooseCountry(choose.intent, "Canada");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertTrue(JobTestSupport.waitFor(selection::isFinishing));
        // The result carries no data, so the new label and locale come from what the country
        // screen stored in the app.
        shadowOf(settings).receiveResult(choose.intent, shadowOf(selection).getResultCode(), null);
        assertEquals("Canada (Français)", country.getText().toString());
        assertEquals("CA", mApp.getCountryCode());
        assertEquals(Locale.CANADA_FRENCH, mApp.getAcceptedLocale());
        // back on home: it opens itself again for the new store
        home.restart().resume();
        assertTrue(home.get().isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the country screen from its intent and taps the country's row. */
    private static CountrySelectionActivity chooseCountry(Intent choose, String country) {
        CountrySelectionActivity selection = Robolectric.buildActivity(CountrySelectionActivity.class, choose).setup().get();
        RecyclerView countries = selection.findViewById(R.id.country_recycler);
        // measure and layout give the RecyclerView a size, and only then does it create row views
        // that can be tapped.
        countries.measure(0, 0);
        countries.layout(0, 0, 1000, 2000);
        // Matched by prefix, so a row whose text starts with the country name counts.
        assertTrue(tapText(countries, country));
        return selection;
    }

    @Test
    public void settingsAsksForLocationThenOpensAppSettingsAndShowsLicences() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.newIntent(mApp)).setup().get();
        SwitchCompat location = settings.findViewById(R.id.switch_location_permission);
        // The switch starts off while the permission is not granted.
        assertFalse(location.isChecked());
        click(settings.findViewById(R.id.row_location_permission));
        // Confirming the explanation dialog leads to the permission request.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        assertPermissionRequested(settings);
        // The permission is granted before the result is delivered, and the switch is then
        // expected checked.
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Request code 99 matches the request checked above.
        settings.onRequestPermissionsResult(99, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(location.isChecked());

        // With the permission granted, the same row opens the app's system settings page instead
        // of asking again.
        click(settings.findViewById(R.id.row_location_permission));
        Intent details = shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.cyvevex", details.getDataString());

        ((Toolbar) settings.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_licenses, 0);
        Intent licences = shadowOf(settings).getNextStartedActivity();
        assertEquals(LibsActivity.class.getName(), licences.getComponent().getClassName());
        Activity libs = Robolectric.buildActivity(LibsActivity.class, licences).setup().get();
        // Waits because the library list fills in after setup; the library's own name is among the
        // entries.
        assertTrue(JobTestSupport.waitFor(() -> hasText(libs.getWindow().getDecorView(), "AboutLibraries")));
    }

    private static void assertPermissionRequested(Activity activity) {
        // Robolectric records a permission request as an activity started for a result, with the
        // names in an extra; only the first name is checked.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(99, request.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);
    }

    private static boolean tapText(View view, String text) {
        // Like tap in StartApp but matching on a text prefix: the first TextView, depth first,
        // that matches and has a clickable view at or above it gets the click.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v.performClick();
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static boolean hasText(View view, String text) {
        // Depth-first substring search over the whole tree, visible or not.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    // ---- J30 deep links

    @Test
    public void linksOpenedAfterSignUpAddToTheServersBasketAndWishlist() {
        // The login screen is opened with an add-to-basket link for product 10100 as the place to
        // go after sign-up.
        LoginAndSignUpActivity login = Robolectric.buildActivity(LoginAndSignUpActivity.class,
                LoginAndSignUpActivity.newIntent(mApp, AddToBasketActivity.newDeepLinkUri(mApp, "10100"), false)).setup().get();
        // A nanoTime-based address makes a new account on every run.
        login.onSignUpRequested("links" + System.nanoTime() + "@example.com", "Password1", "Link", "Tester");
        // settle returns the link login forwards to after sign-up; route follows it to the basket
        // screen and builds that screen so it adds the item.
        route(JobTestSupport.settle(login), AddToBasketActivity.class);
        // The local basket is expected to hold 10101 rather than the 10100 the link names; the
        // server's copy is checked below.
        assertTrue(JobTestSupport.waitFor(() -> mApp.getBasketManager().getLocalBasket() != null
                && ids(mApp.getBasketManager().getLocalBasket().getProductItems()).contains("10101")));
        // A one-element array lets the anonymous callback store the reply where the waiting lambda
        // can read it.
        LushBasket[] basket = new LushBasket[1];
        mApp.getBasketManager().getBasket(callback(basket));
        assertTrue(JobTestSupport.waitFor(() -> basket[0] != null));
        // The server's basket holds exactly that one product.
        assertEquals("[10101]", ids(basket[0].getProductItems()).toString());

        route(new Intent(Intent.ACTION_VIEW, AddToWishlistActivity.newDeepLinkUri(mApp, "10310")), AddToWishlistActivity.class);
        // Each poll fetches the customer's lists again, returns false while there is none, and
        // otherwise reads the first list's items through its link and looks for 10310.
        assertTrue(JobTestSupport.waitFor(() -> {
            ProductListResult[] lists = new ProductListResult[1];
            ProductListItemResult[] items = new ProductListItemResult[1];
            mApp.getApi().getProductLists(mApp.getCurrentCustomer().getCustomerId(), callback(lists));
            if (!JobTestSupport.waitFor(() -> lists[0] != null) || lists[0].getData().isEmpty()) return false;
            mApp.getApi().getProductListItemResult(lists[0].getData().get(0).getItemsLink().getLink(), callback(items));
            return JobTestSupport.waitFor(() -> items[0] != null) && ids(items[0].getData()).contains("10310");
        }));
    }

    @Test
    public void routerOpensTheScreenEachLinkNames() {
        route(new Intent(Intent.ACTION_VIEW, WishlistActivity.newDeepLinkUri(mApp)), WishlistActivity.class);
        Uri checkout = Uri.parse(mApp.getString(R.string.deeplink_scheme) + "://checkout");
        route(new Intent(Intent.ACTION_VIEW, checkout), CheckoutActivity.class);
        // The routed intent passes the link's id on as an extra: product_id, category_id or
        // section.
        assertEquals("10100", route(new Intent(Intent.ACTION_VIEW, Uri.parse("lush://product?id=10100")),
                ProductDetailActivity.class).getStringExtra("product_id"));
        assertEquals("soap", route(new Intent(Intent.ACTION_VIEW, Uri.parse("lush://category?id=soap")),
                MainActivity.class).getStringExtra("category_id"));
        assertEquals("stories", route(new Intent(Intent.ACTION_VIEW, Uri.parse("lush://stories")),
                MainActivity.class).getStringExtra("section"));
        // a link in app content, opened from a non-activity context, starts a new task
        Navigator.navigateToUrl(mApp, "lush://shops");
        // The link was opened from the application context, so the started intent is recorded on
        // the application's shadow.
        Intent shops = shadowOf(mApp).getNextStartedActivity();
        assertEquals("shopLocator", shops.getStringExtra("section"));
        assertTrue((shops.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    // a link opened from outside on a fresh install: the store choice and the boot come first
    @Test
    public void aLinkOnAFreshInstallChoosesTheStoreAndBootsFirstAndSurvivesAProcessRestart() throws Exception {
        // Clearing the store country makes the launch behave like a fresh install.
        mApp.getPrefs().setStoreCountryCode(null);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lush://checkout"));
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class, link).setup();
        // Country selection is started before anything else.
        Intent choose = shadowOf(launch.get()).getNextStartedActivity();
        assertEquals(CountrySelectionActivity.class.getName(), choose.getComponent().getClassName());
        CountrySelectionActivity selection = chooseCountry(choose, "United States");
        shadowOf(launch.get()).receiveResult(choose, shadowOf(selection).getResultCode(), null);
        // Once the store is chosen, launch boots, and the intent it then starts is the forward to
        // RoutingActivity.
        Intent forwarded = JobTestSupport.settle(launch.get());
        assertTrue(mApp.getBootResponse() != null);
        assertEquals(RoutingActivity.class.getName(), forwarded.getComponent().getClassName());
        Activity routing = Robolectric.buildActivity(RoutingActivity.class, forwarded).setup().get();
        Intent checkout = shadowOf(routing).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), checkout.getComponent().getClassName());

        // a new process: a new App on the same stored prefs; Android recreates the checkout screen
        App restarted = new App();
        // attachBaseContext is protected, so reflection gives the new App the old base context and
        // with it the same stored prefs.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(restarted, mApp.getBaseContext());
        restarted.onCreate();
        // onCreate registers the new App as the singleton, and it has a boot response without this
        // test fetching one again.
        assertTrue(App.getInstance() == restarted && restarted.getBootResponse() != null);
        Robolectric.buildActivity(CheckoutActivity.class, checkout).setup();
        // past the boot config's checkout check: the guest has no basket yet
        assertEquals(mApp.getString(R.string.checkout_total_basket_missing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCategoryLinkShowsTheCategorysTitleAndTheBackArrow() {
        // The category link is routed first and the intent it yields builds the home screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                route(new Intent(Intent.ACTION_VIEW, Uri.parse("lush://category?id=soap")), MainActivity.class)).setup().get();
        // The title arrives after the category loads, so the test waits for it.
        assertTrue(JobTestSupport.waitFor(() -> "Soap".equals(((TextView) main.findViewById(R.id.toolbar_title)).getText().toString())));
        // The navigation icon is described by the back string.
        assertEquals(mApp.getString(R.string.back), ((Toolbar) main.findViewById(R.id.toolbar)).getNavigationContentDescription());
    }

    /** Resolves a VIEW link as Android would, boots through LaunchActivity, runs RoutingActivity and starts the screen it opens. */
    private Intent route(Intent link, Class<? extends Activity> expected) {
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // Resolving through the package manager checks that the manifest sends the VIEW link to
        // LaunchActivity.
        assertEquals(LaunchActivity.class.getName(),
                mApp.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // settle lets LaunchActivity boot and returns the intent it starts.
        Intent forwarded = JobTestSupport.settle(Robolectric.buildActivity(LaunchActivity.class, link).setup().get());
        assertEquals(RoutingActivity.class.getName(), forwarded.getComponent().getClassName());
        // The forward keeps the link's data URI unchanged.
        assertEquals(link.getData(), forwarded.getData());
        Activity routing = Robolectric.buildActivity(RoutingActivity.class, forwarded).setup().get();
        // RoutingActivity finishes itself once it has started the target.
        assertTrue(routing.isFinishing());
        Intent next = shadowOf(routing).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The basket and wishlist screens are set up too so their adding runs; for the others only
        // the intent is checked.
        if (expected == AddToBasketActivity.class || expected == AddToWishlistActivity.class) {
            Robolectric.buildActivity(expected, next).setup();
        }
        return next;
    }

    private static List<String> ids(List<?> items) {
        List<String> ids = new ArrayList<>();
        // A null list counts as empty; items are read as basket ProductItems or as product list
        // items.
        for (Object item : items == null ? new ArrayList<>() : items) {
            ids.add(item instanceof ProductItem ? ((ProductItem) item).getProductId() : ((ProductListItem) item).getProductId());
        }
        return ids;
    }

    /**
     * Success stores the reply in the array's only slot; a failure is rethrown as an
     * AssertionError.
     */
    private static <T> Callback<T> callback(final T[] into) {
        return new Callback<T>() {
            @Override
            public void onResponse(T result) {
                into[0] = result;
            }

            @Override
            public void onFailure(Throwable t) {
                throw new AssertionError(t);
            }
        };
    }

    // ---- J31 analytics and crash reports

    @Test
    public void aFailedSignInIsRecordedByCrashlyticsThroughTheTree() throws Exception {
        boolean planted = false;
        // Checks that a CrashlyticsTree is among Timber's planted trees, since the failure reaches
        // Crashlytics through Timber.
        for (Timber.Tree tree : Timber.forest()) planted |= tree instanceof CrashlyticsTree;
        assertTrue(planted);
        // Crashlytics writes its reports under the files of the context Firebase started with
        File files = FirebaseApp.getInstance().getApplicationContext().getFilesDir();
        // Event files already present are noted so only those written for this sign-in count.
        List<String> before = events(files);
        LoginAndSignUpActivity login = Robolectric.buildActivity(LoginAndSignUpActivity.class,
                LoginAndSignUpActivity.newIntent(mApp, null, false)).setup().get();
        // A fresh unknown address with a wrong password makes the sign-in fail.
        login.onLoginRequested("nobody" + System.nanoTime() + "@example.com", "Wrong1234");
        // Passes once a new event file mentions DemandwareException.
        assertTrue(JobTestSupport.waitFor(() -> events(files).stream().anyMatch(event ->
                !before.contains(event) && read(event).contains("DemandwareException"))));
    }

    private static List<String> events(File files) throws java.io.IOException {
        // Walks the whole files tree and keeps files whose path contains crashlytics and whose
        // name starts with event.
        return Files.walk(files.toPath()).map(java.nio.file.Path::toString)
                .filter(path -> path.contains("crashlytics") && new File(path).getName().startsWith("event")).collect(Collectors.toList());
    }

    private static String read(String path) {
        try {
            // An unreadable file reads as empty, so it never matches.
            return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
        } catch (java.io.IOException e) {
            return "";
        }
    }

    // ---- J32 push and location

    @Test
    public void homeAsksForLocationAndSendsItToMarketingCloud() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(mApp)).setup().get();
        // Opening home shows the location prompt at once.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(hasText(prompt.getWindow().getDecorView(), main.getString(R.string.location_permission_necessary)));
        click(prompt.getButton(Dialog.BUTTON_POSITIVE));
        assertPermissionRequested(main);

        // Permission, GPS and a last known fix are all set before the result is delivered, so the
        // handler finds a location to send.
        Location here = grantLocation(true);
        main.onRequestPermissionsResult(99, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The SDK received the planted fix.
        assertEquals(here, MarketingCloudSdk.getInstance().getLastLocation());
    }

    @Test
    public void locationIsSentOnlyWithGpsOnAndNotificationsEnabled() {
        // Permission granted but GPS off.
        grantLocation(false);
        Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(mApp)).setup();
        Dialog gpsOff = ShadowDialog.getLatestDialog();
        assertTrue(gpsOff.isShowing());
        assertTrue(hasText(gpsOff.getWindow().getDecorView(), mApp.getString(R.string.location_gps_permission_necessary)));
        // With GPS off a dialog is shown and no location is sent.
        assertNull(MarketingCloudSdk.getInstance().getLastLocation());

        // Notifications off block sending even with permission, GPS on and a fix at hand; turning
        // them back on lets a new home screen send it.
        mApp.getPrefs().setNotifications(false);
        Location here = grantLocation(true);
        Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(mApp)).setup();
        assertNull(MarketingCloudSdk.getInstance().getLastLocation());
        mApp.getPrefs().setNotifications(true);
        Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(mApp)).setup();
        assertEquals(here, MarketingCloudSdk.getInstance().getLastLocation());
    }

    private Location grantLocation(boolean gpsOn) {
        // Grants the location permission, sets whether GPS is on, and plants a fixed last known
        // GPS location, returned for comparison.
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.7359);
        here.setLongitude(-73.9911);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        return here;
    }
}
