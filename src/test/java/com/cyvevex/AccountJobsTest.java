/*
 * Drives the account screens under Robolectric. Each test starts activities from their intents,
 * taps their views, and checks the UI and, through raw HTTP, what the local shop server stored.
 * Each test makes its own customer with a unique email, often registering it directly on the
 * server and signing the app in afterwards, so tests share no accounts. Helpers cover the
 * recurring steps: tapping and draining the main looper, taking the next started intent, filling
 * forms, reading visible text, and waiting through waitFor until asynchronous API callbacks land.
 * startServer runs once before all tests.
 */
package com.cyvevex;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvevex.activity.AddCustomerAddressActivity;
import com.cyvevex.activity.CustomerAddressesActivity;
import com.cyvevex.activity.LoginAndSignUpActivity;
import com.cyvevex.activity.OrderDetailsActivity;
import com.cyvevex.activity.OrdersActivity;
import com.cyvevex.activity.ProfileActivity;
import com.cyvevex.adapter.OrderAdapter;
import com.cyvevex.fragment.LoginFragment;
import com.cyvevex.fragment.SignUpFragment;
import com.cyvevex.util.LoginUtil;
import com.cyvevex.util.Navigator;
import com.cyvevex.provider.PriceFormatProvider;
import com.google.android.material.tabs.TabLayout;

import io.getpivot.api.Callback;
import io.getpivot.demandware.api.request.AuthRequest;
import io.getpivot.demandware.model.Customer;
import io.getpivot.demandware.model.CustomerAddress;
import io.getpivot.demandware.model.Order;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.cyvevex.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16–J19: log in and sign up, profile, address book and orders, from their entry intents against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Base URL for every raw request in http. Paths are appended to it.
     */
    private static final String SHOP = "http://127.0.0.1:8765/s/Sites-US-Site/dw/shop/v18_8/";
    /**
     * Its own OkHttp client, so server-side checks do not pass through the app's API code.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Combined with the time in email(), this counter keeps addresses unique within a run and
     * across runs.
     */
    private static int sSeq;

    private Application mApp;

    @BeforeClass
    public static void startServer() {
        JobTestSupport.startServer();
    }

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        App.getInstance().getPrefs().setStoreCountryCode("US");
        App.getInstance().getPrefs().setStoreLocale(Locale.US);
        // Country and locale are set before any screen starts. The wait makes sure app start-up
        // has produced a current customer, which several tests read at once.
        assertTrue(waitFor(() -> App.getInstance().getCurrentCustomer() != null));
    }

    // ---- J16 log in, sign up, password reset, guest basket

    @Test
    public void signUpFromCheckoutMovesTheGuestBasketAndOpensCheckout() throws Exception {
        AtomicReference<Object> added = new AtomicReference<>();
        // Adds two of one product as the current guest, then waits until the stored basket holds
        // items so the basket screen has something to check out.
        App.getInstance().getBasketManager().addProductToBasket("10301", 2, callback(added));
        assertTrue(waitFor(() -> App.getInstance().getStorableBasket().getStoredResult() != null
                && App.getInstance().getStorableBasket().getStoredResult().getItems() != null));

        com.cyvevex.activity.BasketActivity basket = start(com.cyvevex.activity.BasketActivity.class, com.cyvevex.activity.BasketActivity.newIntent(mApp));
        assertTrue(waitFor(() -> texts(basket.getWindow().getDecorView()).contains("Seaweed Soap")));
        click(basket.findViewById(R.id.checkout));
        // A guest's checkout tap is expected to open the login screen, not checkout.
        LoginAndSignUpActivity activity = start(LoginAndSignUpActivity.class, nextStarted());
        // Continue-as-guest must start checkout. The same login activity is then reused for
        // sign-up on its second tab.
        click(page(activity, LoginFragment.class).findViewById(R.id.button_continue_as_guest));
        assertEquals(com.cyvevex.activity.CheckoutActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Keeps the guest so its server basket can be checked after the account exists.
        Customer guest = App.getInstance().getCurrentCustomer();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        String email = email();
        signUp(activity, email, "Secret123");

        assertTrue(waitFor(activity::isFinishing));
        // A successful sign-up is expected to finish the screen with RESULT_OK and forward to the
        // checkout link by a VIEW intent.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("lush://checkout", next.getDataString());
        Customer customer = App.getInstance().getCurrentCustomer();
        assertEquals("registered", customer.getAuthType());
        assertEquals(email, customer.getEmail());
        // the new account logs in on the server and holds the guest's two items
        String token = http("POST", "customers/auth", okhttp3.Credentials.basic(email, "Secret123"), "{\"type\":\"credentials\"}").getString("_auth");
        JSONObject item = http("GET", "customers/" + customer.getCustomerId() + "/baskets", token, null).getJSONArray("baskets").getJSONObject(0)
                .getJSONArray("product_items").getJSONObject(0);
        assertEquals("10301", item.getString("product_id"));
        assertEquals(2, item.getInt("quantity"));
        // and the guest's basket is gone from the server
        assertEquals(0, http("GET", "customers/" + guest.getCustomerId() + "/baskets", guest.getCustomerAuth(), null).getInt("total"));
    }

    @Test
    public void signUpFaultsShowTheirMessages() throws Exception {
        // Opened from the profile's create-account button, the screen must start on its second
        // page, index 1.
        click(start(ProfileActivity.class, ProfileActivity.newIntent(mApp)).findViewById(R.id.button_create_account));
        LoginAndSignUpActivity activity = start(LoginAndSignUpActivity.class, shadowOf(mApp).getNextStartedActivity());
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        // Each case gives an email, a password and the name of the string resource whose toast is
        // expected: a malformed email, a short password, and an email the server already has an
        // account for.
        String[][] cases = {{"not-an-email", "Secret123", "create_account_error_invalid_email"},
                {email(), "short", "create_account_error_invalid_password"},
                {"test@example.com", "Secret123", "create_account_error_login_in_use"}};
        for (String[] c : cases) {
            // Clearing toasts stops an earlier case's message from satisfying this case's wait.
            ShadowToast.reset();
            signUp(activity, c[0], c[1]);
            // The message is looked up by resource name so the table can hold plain strings.
            String expected = mApp.getString(mApp.getResources().getIdentifier(c[2], "string", mApp.getPackageName()));
            assertTrue(c[2], waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast())));
        }
        // Failed sign-ups must leave the screen open and the app still on a guest.
        assertFalse(activity.isFinishing());
        assertEquals("guest", App.getInstance().getCurrentCustomer().getAuthType());
    }

    @Test
    public void logInAfterAFailureAndAResetRemembersTheCustomerAndRenewsItsToken() throws Exception {
        String email = email();
        // The account is created on the server directly, so the app only logs in.
        register(email, "Secret123", "Lou");
        Navigator.navigateToLogin(host(), (Uri) null);
        LoginAndSignUpActivity activity = start(LoginAndSignUpActivity.class, shadowOf(mApp).getNextStartedActivity());
        View login = page(activity, LoginFragment.class);
        // Opened without a target link, the login page is expected to hide continue-as-guest.
        assertEquals(View.GONE, login.findViewById(R.id.button_continue_as_guest).getVisibility());
        ((TextView) login.findViewById(R.id.text_username)).setText(email);

        // With the username filled, forgot-password must ask for confirmation in a dialog.
        // Confirming is expected to show the reset toast and close the dialog.
        click(login.findViewById(R.id.forgot_password));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(waitFor(() -> mApp.getString(R.string.login_password_reset_sent).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ((TextView) login.findViewById(R.id.text_password)).setText("Wrong1234");
        // A wrong password must toast the failure and keep the screen open. The right one then
        // finishes it with RESULT_OK and no follow-on screen.
        click(login.findViewById(R.id.button_sign_in));
        assertTrue(waitFor(() -> mApp.getString(R.string.login_failed).equals(ShadowToast.getTextOfLatestToast())));
        ((TextView) login.findViewById(R.id.text_password)).setText("Secret123");
        click(login.findViewById(R.id.button_sign_in));
        assertTrue(waitFor(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getNextStartedActivity());
        Customer customer = App.getInstance().getCurrentCustomer();
        assertEquals(email, customer.getEmail());

        // an expired token: the next call re-authenticates with the stored credentials
        App.getInstance().getApi().setAuthorization("Bearer expired");
        AtomicReference<Object> addresses = new AtomicReference<>();
        App.getInstance().getApi().getCustomerAddresses(customer.getCustomerId(), callback(addresses));
        assertTrue(waitFor(() -> addresses.get() != null));
        assertFalse(addresses.get() instanceof Throwable);
        // A different auth value with the same customer id shows the session was renewed, not
        // replaced by another customer.
        assertNotEquals(customer.getCustomerAuth(), App.getInstance().getCurrentCustomer().getCustomerAuth());
        assertEquals(customer.getCustomerId(), App.getInstance().getCurrentCustomer().getCustomerId());

        // the next start signs the same customer in again
        String before = App.getInstance().getCurrentCustomer().getCustomerAuth();
        App.getInstance().onCreate();
        // A token that differs from before shows a fresh login happened. The email and auth type
        // checks show it was the same registered account.
        assertTrue(waitFor(() -> !before.equals(App.getInstance().getCurrentCustomer().getCustomerAuth())));
        assertEquals(email, App.getInstance().getCurrentCustomer().getEmail());
        assertEquals("registered", App.getInstance().getCurrentCustomer().getAuthType());
    }


    // ---- J17 profile

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void profileShowsTheCustomerItsWishlistCountAndLinksAndSignsOut() throws Exception {
        String email = email();
        // Creates the customer and a wish list holding two products on the server before signing
        // in, so the badge is expected to read 2.
        JSONObject c = register(email, "Secret123", "Pat");
        String list = http("POST", "customers/" + c.getString("customer_id") + "/product_lists", c.getString("_token"), "{\"type\":\"wish_list\"}").getString("id");
        for (String pid : new String[]{"10100", "10300"}) {
            http("POST", "customers/" + c.getString("customer_id") + "/product_lists/" + list + "/items", c.getString("_token"), "{\"product_id\":\"" + pid + "\",\"quantity\":1,\"type\":\"product\"}");
        }
        signIn(email, "Secret123");
        AtomicReference<Object> boot = new AtomicReference<>();
        App.getInstance().getApi().getBoot(callback(boot));
        // getBoot answers asynchronously, so the callback is awaited before its response is handed
        // to the app, ahead of opening the profile.
        assertTrue(waitFor(() -> boot.get() != null));
        App.getInstance().setBootResponse((com.cyvevex.api.response.BootResponse) boot.get());

        Navigator.navigateToProfile(host());
        ProfileActivity profile = start(ProfileActivity.class, shadowOf(mApp).getNextStartedActivity());
        View root = profile.getWindow().getDecorView();
        // The wait covers the asynchronous wish list load. After it, the badge is checked for the
        // count.
        assertTrue(waitFor(() -> profile.findViewById(R.id.wishlist_count_badge).getVisibility() == View.VISIBLE));
        assertEquals("2", text(profile, R.id.wishlist_count_badge));
        assertEquals(String.format(mApp.getString(R.string.profile_greeting), "Pat"), text(profile, R.id.text_name));
        assertEquals(email, text(profile, R.id.text_email));
        String shown = texts(root);
        // Passing the collected text as the message makes a failure print everything that was
        // visible.
        assertTrue(shown, shown.contains("Terms & Conditions") && !shown.contains("Chatter"));
        assertTrue(shown, shown.contains(App.getInstance().getCustomLastExternalLink().getLabel()));
        // tap clicks the nearest ancestor with a click listener, since the label view itself may
        // have none.
        assertTrue(tap(root, "Terms & Conditions"));
        assertTrue(nextStarted().getDataString().endsWith("/pages/terms"));

        // Rows and their expected screens are paired by index.
        int[] rows = {R.id.root_orders, R.id.root_gift_cards_row, R.id.root_wishlist};
        Class<?>[] screens = {com.cyvevex.activity.OrdersActivity.class, com.cyvevex.activity.GiftCardsActivity.class, com.cyvevex.activity.WishlistActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(profile.findViewById(rows[i]));
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) profile.findViewById(R.id.toolbar)).getMenu();
        // Exactly three toolbar items: search, basket and sign-out, each exercised below.
        assertEquals(3, menu.size());
        assertTrue(menu.performIdentifierAction(R.id.action_search, 0));
        assertEquals(com.cyvevex.activity.SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The basket item is an action view, so its inner container is clicked rather than the
        // menu item.
        click(menu.findItem(R.id.menu_basket_plus).getActionView().findViewById(R.id.centered_container));
        assertEquals(com.cyvevex.activity.BasketActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Sign-out must switch the profile to its signed-out layout at once. The switch to a new
        // guest customer is awaited, and no last signed-in id may remain.
        assertTrue(menu.performIdentifierAction(R.id.menu_signout, 0));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.root_signed_out).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.root_signed_in).getVisibility());
        assertTrue(waitFor(() -> App.getInstance().getCurrentCustomer() != null && "guest".equals(App.getInstance().getCurrentCustomer().getAuthType())));
        assertNull(App.getInstance().getPrefs().getLastSignedInCustomerId());
        click(profile.findViewById(R.id.button_login));
        Intent login = nextStarted();
        assertEquals(LoginAndSignUpActivity.class.getName(), login.getComponent().getClassName());
        // The login screen must open on its login page. The default of true makes a missing extra
        // fail this check.
        assertFalse(login.getBooleanExtra("open_on_join", true));
    }

    // ---- J18 address book

    @Test
    public void addressBookAddsEditsAndPicksAnAddress() throws Exception {
        String email = email();
        JSONObject c = register(email, "Secret123", "Ada");
        signIn(email, "Secret123");
        Activity checkout = host();
        // A bare activity asks for an address with request code 2. Making it the calling activity
        // lets the address list return a picked address.
        Navigator.navigateToCustomerAddressesForResult(checkout, 2);
        CustomerAddressesActivity addresses = start(CustomerAddressesActivity.class, nextStarted());
        shadowOf(addresses).setCallingActivity(checkout.getComponentName());
        // A new customer has no addresses, so the empty text is expected first.
        assertTrue(waitFor(() -> addresses.findViewById(R.id.text_empty).isShown()));

        assertTrue(((androidx.appcompat.widget.Toolbar) addresses.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add_address, 0));
        Intent add = nextStarted();
        AddCustomerAddressActivity form = start(AddCustomerAddressActivity.class, add);
        ((TextView) form.findViewById(R.id.text_id)).setText("Home");
        fill(form, "20 W 34th St", "New York", "10001", "NY");
        // The form's result carries the saved address under "address". The server copy is then
        // checked, and the phone typed as "(212) 555-0199" must be stored as digits only.
        Intent saved = done(form);
        assertEquals("Home", ((CustomerAddress) saved.getParcelableExtra("address")).getAddressId());
        JSONObject stored = http("GET", "customers/" + c.getString("customer_id") + "/addresses/Home", c.getString("_token"), null);
        assertEquals("New York", stored.getString("city"));
        assertEquals("NY", stored.getString("state_code"));
        assertEquals("2125550199", stored.getString("phone"));

        // Hands the form's result back to the list, which is then expected to show the new
        // address.
        shadowOf(addresses).receiveResult(add, Activity.RESULT_OK, saved);
        assertTrue(waitFor(() -> texts(addresses.findViewById(R.id.list_orders)).contains("Home")));
        RecyclerView list = addresses.findViewById(R.id.list_orders);
        // Edit must reopen the form with the id locked and the fields filled. Only city and postal
        // code are changed.
        popup(list.getChildAt(0), R.id.action_edit_address);
        form = start(AddCustomerAddressActivity.class, nextStarted());
        assertFalse(form.findViewById(R.id.text_id).isEnabled());
        assertEquals("20 W 34th St", text(form, R.id.text_address_line_1));
        ((TextView) form.findViewById(R.id.text_city)).setText("Brooklyn");
        ((TextView) form.findViewById(R.id.text_postal_code)).setText("11201");
        done(form);
        stored = http("GET", "customers/" + c.getString("customer_id") + "/addresses/Home", c.getString("_token"), null);
        assertEquals("Brooklyn", stored.getString("city"));
        assertEquals("11201", stored.getString("postal_code"));

        // With a calling activity set, tapping a row picks it. The list finishes with the address
        // under "chosen_address".
        click(list.getChildAt(0));
        assertTrue(addresses.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(addresses).getResultCode());
        assertEquals("Home", ((CustomerAddress) shadowOf(addresses).getResultIntent().getParcelableExtra("chosen_address")).getAddressId());
    }

    @Test
    public void addressListPagesDeletesAndRefreshes() throws Exception {
        String email = email();
        JSONObject c = register(email, "Secret123", "Bo");
        // Twelve addresses, two more than the ten the first load is expected to show.
        for (int i = 1; i <= 12; i++) {
            http("POST", "customers/" + c.getString("customer_id") + "/addresses", c.getString("_token"), "{\"address_id\":\"Place " + i
                    + "\",\"first_name\":\"Bo\",\"last_name\":\"Tester\",\"address1\":\"" + i + " Main St\",\"city\":\"Austin\",\"state_code\":\"TX\",\"postal_code\":\"73301\",\"country_code\":\"US\",\"phone\":\"5125550100\"}");
        }
        signIn(email, "Secret123");
        CustomerAddressesActivity addresses = start(CustomerAddressesActivity.class, CustomerAddressesActivity.newIntent(mApp));
        RecyclerView list = addresses.findViewById(R.id.list_orders);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 10));
        // Scrolling to the last loaded row is expected to load the remaining two.
        list.scrollToPosition(9);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 12));

        list.scrollToPosition(0);
        assertTrue(waitFor(() -> list.getChildCount() > 0 && "Place 1".equals(text(list.getChildAt(0), R.id.text_id))));
        popup(list.getChildAt(0), R.id.action_delete_address);
        // Polls the server until the total drops to 11 after the delete, then the list must agree.
        assertTrue(waitFor(() -> {
            JSONObject all = http("GET", "customers/" + c.getString("customer_id") + "/addresses?count=20", c.getString("_token"), null);
            return all.getInt("total") == 11;
        }));
        assertEquals(11, list.getAdapter().getItemCount());
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = addresses.findViewById(R.id.swipe_refresh_layout);
        // setRefreshing alone does not notify the listener, so the listener is fetched by
        // reflection and called directly.
        refresh.setRefreshing(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) org.robolectric.util.ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        assertTrue(waitFor(() -> !refresh.isRefreshing()));
        // A refresh reloads only the first page: 10 of the 11 addresses, starting at the second
        // one since the first was deleted.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Place 2", text(list.getChildAt(0), R.id.text_id));
    }

    // ---- J19 orders

    @Test
    public void ordersListHidesFailedOrdersPagesAndOpensDetails() throws Exception {
        String email = email();
        JSONObject c = register(email, "Secret123", "Ora");
        String[] products = {"10301", "10311", "10401", "10511", "10601"};
        String[] placed = new String[10];
        // Ten orders with the first card, cycling through the five products, each expected in
        // status "new".
        for (int i = 0; i < 10; i++) {
            JSONObject o = order(c, products[i % products.length], "4111111111111111");
            assertEquals("new", o.getString("status"));
            placed[i] = o.getString("order_no");
        }
        // One more order with the second card. Its number must never appear in the list.
        String failed = order(c, "10301", "4000000000000002").getString("order_no");
        signIn(email, "Secret123");

        ProfileActivity profile = start(ProfileActivity.class, ProfileActivity.newIntent(mApp));
        click(profile.findViewById(R.id.root_orders));
        OrdersActivity orders = start(OrdersActivity.class, nextStarted());
        RecyclerView list = orders.findViewById(R.id.list_orders);
        OrderAdapter adapter = (OrderAdapter) list.getAdapter();
        // The first load is checked loosely. Scrolling to row 9 must then bring the count to
        // exactly 10, the number placed with the first card.
        assertTrue(waitFor(() -> adapter.getOrdersCount() >= 9));
        list.scrollToPosition(9);
        assertTrue(waitFor(() -> adapter.getOrdersCount() == 10));
        list.scrollToPosition(10);
        // placed[0], the oldest, must show near the end of the list, while placed[9] is expected
        // in the first row below.
        assertTrue(waitFor(() -> texts(list).contains(placed[0])));
        assertFalse(texts(list).contains(failed));

        list.scrollToPosition(0);
        assertTrue(waitFor(() -> list.getChildCount() > 0 && texts(list.getChildAt(0)).contains(placed[9])));
        click(list.getChildAt(0));
        OrderDetailsActivity details = start(OrderDetailsActivity.class, nextStarted());
        String shown = texts(details.getWindow().getDecorView());
        // The order parcelled into the details intent is the reference for the number and the
        // formatted total.
        Order order = details.getIntent().getParcelableExtra("order");
        assertTrue(shown, shown.contains(order.getOrderNo()));
        assertTrue(shown, shown.contains("Ora Tester") && shown.contains("20 W 34th St"));
        assertTrue(shown, shown.contains("Ginger Shampoo Bar"));
        // Only the card's last digits, 1111, are expected on screen.
        assertTrue(shown, shown.contains("1111"));
        assertTrue(shown, shown.contains("Standard"));
        assertTrue(shown, shown.contains(PriceFormatProvider.getTraditionalPriceFormatter().format("USD", order.getOrderTotal())));
    }

    @Test
    public void retryAfterAFailedNextPageListsTheFirstPageOnce() throws Exception {
        String email = email();
        JSONObject c = register(email, "Secret123", "Rae");
        // Eleven orders, so the list needs a second page after the first ten.
        for (int i = 0; i < 11; i++) order(c, "10301", "4111111111111111");
        signIn(email, "Secret123");
        OrdersActivity orders = start(OrdersActivity.class, OrdersActivity.newIntent(mApp));
        RecyclerView list = orders.findViewById(R.id.list_orders);
        OrderAdapter adapter = (OrderAdapter) list.getAdapter();
        assertTrue(waitFor(() -> adapter.getOrdersCount() == 10));
        // While the server is down, the next-page load must show the error view. The finally puts
        // the server back up even if the wait fails, so later tests still work.
        JobTestSupport.server().setSiteDown(true);
        try {
            list.scrollToPosition(10);
            assertTrue(waitFor(() -> orders.findViewById(R.id.root_error).getVisibility() == View.VISIBLE));
        } finally {
            JobTestSupport.server().setSiteDown(false);
        }
        click(orders.findViewById(R.id.button_retry));
        assertTrue(waitFor(() -> orders.findViewById(R.id.root_error).getVisibility() != View.VISIBLE && adapter.getOrdersCount() >= 10));
        // Retry must not append the first page again: the adapter holds exactly ten orders, not
        // twenty.
        assertEquals(10, adapter.getOrdersCount());
    }

    @Test
    public void theLoginPageKeepsItsGuestButtonWhenTheScreenIsRecreated() {
        // Opened for a checkout link with the last argument false, the guest button must still be
        // shown after recreate.
        org.robolectric.android.controller.ActivityController<LoginAndSignUpActivity> login = Robolectric.buildActivity(LoginAndSignUpActivity.class,
                LoginAndSignUpActivity.newIntent(mApp, Uri.parse("lush://checkout"), false)).setup();
        login.recreate();
        assertTrue(page(login.get(), LoginFragment.class).findViewById(R.id.button_continue_as_guest).isShown());
    }

    // ---- helpers

    private void signUp(LoginAndSignUpActivity activity, String email, String password) {
        // Fills the sign-up page with fixed names and the given credentials, then taps the button.
        // Checking the outcome is left to the caller.
        View form = page(activity, SignUpFragment.class);
        ((TextView) form.findViewById(R.id.first_name)).setText("Sam");
        ((TextView) form.findViewById(R.id.last_name)).setText("Signer");
        ((TextView) form.findViewById(R.id.email)).setText(email);
        ((TextView) form.findViewById(R.id.password)).setText(password);
        click(form.findViewById(R.id.sign_up_button));
    }

    /** A tap; ButterKnife takes the next one only after the main looper ran. */
    private static void click(View view) {
        // performClick returns true only when a click listener ran, so a tap that nothing handled
        // fails here.
        assertTrue(view.performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A screen that opens the one under test. */
    private static Activity host() {
        // A bare activity that has been set up, used as the caller for Navigator methods and
        // results.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static Intent nextStarted() {
        // Takes the next started intent recorded by the application shadow and consumes it, so
        // each call returns a different one, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void signIn(String email, String password) {
        // Signs in through the app's API and LoginUtil instead of the UI. A failure is thrown from
        // the callback.
        App.getInstance().getApi().auth(email, password, AuthRequest.create("credentials"), new Callback<Customer>() {
            @Override public void onResponse(Customer customer) { LoginUtil.onLogin(password, customer, true); }
            @Override public void onFailure(Throwable t) { throw new AssertionError(t); }
        });
        // Returns once the app's current customer carries this email.
        assertTrue(waitFor(() -> email.equals(App.getInstance().getCurrentCustomer().getEmail())));
    }

    private static void fill(AddCustomerAddressActivity form, String line1, String city, String zip, String state) {
        ((TextView) form.findViewById(R.id.text_first_name)).setText("Ada");
        ((TextView) form.findViewById(R.id.text_last_name)).setText("Tester");
        ((TextView) form.findViewById(R.id.text_address_line_1)).setText(line1);
        ((TextView) form.findViewById(R.id.text_phone)).setText("(212) 555-0199");
        ((TextView) form.findViewById(R.id.text_city)).setText(city);
        ((TextView) form.findViewById(R.id.text_postal_code)).setText(zip);
        ((android.widget.Spinner) form.findViewById(R.id.spinner_state)).setSelection(
                java.util.Arrays.asList(form.getResources().getStringArray(R.array.us_state_codes_values)).indexOf(state));
    }

    /** Taps Done on the address form and returns its result once it finished. */
    private static Intent done(AddCustomerAddressActivity form) {
        assertTrue(((androidx.appcompat.widget.Toolbar) form.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_done, 0));
        assertTrue(waitFor(form::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        return shadowOf(form).getResultIntent();
    }

    /** Opens a row's popup menu and picks the item. */
    private static void popup(View row, int item) {
        click(row.findViewById(R.id.image_more));
        // The popup's items are in a ListView inside the latest popup window, found by a
        // depth-first search.
        android.widget.ListView menu = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), android.widget.ListView.class);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Clicks every row whose menu item id matches.
            if (((android.view.MenuItem) menu.getAdapter().getItem(i)).getItemId() == item) menu.performItemClick(null, i, i);
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, including the root itself. Returns the first view of the type, or null if
        // there is none.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Places an order for one product paid by the card; returns the order after the payment. */
    private static JSONObject order(JSONObject customer, String product, String card) throws Exception {
        String token = customer.getString("_token");
        // Runs a full checkout on the server with one token: a new basket, the item, shipping
        // address and method, billing address, email, card payment, and then the order, which must
        // return 200.
        String basket = http("POST", "baskets", token, "{}").getString("basket_id");
        String address = "{\"first_name\":\"Ora\",\"last_name\":\"Tester\",\"address1\":\"20 W 34th St\",\"city\":\"New York\",\"state_code\":\"NY\",\"postal_code\":\"10001\",\"country_code\":\"US\",\"phone\":\"2125550199\"}";
        String payment = "{\"number\":\"" + card + "\",\"card_type\":\"Visa\",\"holder\":\"Ora Tester\",\"expiration_month\":12,\"expiration_year\":2040,\"security_code\":\"123\"}";
        http("POST", "baskets/" + basket + "/items", token, "[{\"product_id\":\"" + product + "\",\"quantity\":1}]");
        http("PUT", "baskets/" + basket + "/shipments/me/shipping_address", token, address);
        http("PUT", "baskets/" + basket + "/shipments/me/shipping_method", token, "{\"id\":\"001\"}");
        http("PUT", "baskets/" + basket + "/billing_address", token, address);
        http("PUT", "baskets/" + basket + "/customer", token, "{\"email\":\"" + customer.getString("email") + "\"}");
        http("POST", "baskets/" + basket + "/payment_instruments", token, "{\"payment_method_id\":\"CREDIT_CARD\",\"payment_card\":" + payment + "}");
        JSONObject order = http("POST", "orders", token, "{\"basket_id\":\"" + basket + "\"}");
        assertEquals(order.toString(), 200, order.getInt("_code"));
        String pi = order.getJSONArray("payment_instruments").getJSONObject(0).getString("payment_instrument_id");
        // Patches the card onto the order's first payment instrument. The reply, with its status,
        // is what callers check.
        return http("PATCH", "orders/" + order.getString("order_no") + "/payment_instruments/" + pi, token, "{\"payment_card\":" + payment + "}");
    }

    private static String text(Object in, int id) {
        // Accepts an activity or a view as the search root.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static String texts(View view) {
        StringBuilder b = new StringBuilder();
        // Collects text only from visible views and stops descending at a hidden group, so hidden
        // rows never satisfy a contains check. Each text ends with a newline.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) b.append(((TextView) view).getText()).append('\n');
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            b.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return b.toString();
    }

    private static boolean tap(View view, String text) {
        // contentEquals compares against the CharSequence itself, so styled text matches too. The
        // walk then climbs parents to the first view with a click listener.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v.performClick();
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the view of the first attached fragment of the type, and fails the test if
            // there is none.
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup brings the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String email() {
        // For example acct3-<nanoTime>@example.com: the counter separates calls within a run, and
        // the time separates runs.
        return "acct" + (++sSeq) + "-" + System.nanoTime() + "@example.com";
    }

    private static <T> Callback<T> callback(AtomicReference<Object> into) {
        return new Callback<T>() {
            // A null success is stored as an empty string so waits on get() != null still end. A
            // failure stores the Throwable for instanceof checks.
            @Override public void onResponse(T response) { into.set(response == null ? "" : response); }
            @Override public void onFailure(Throwable t) { into.set(t); }
        };
    }

    /** Registers a customer on the server as another client would; returns it with its bearer token as _token. */
    private static JSONObject register(String email, String password, String first) throws Exception {
        // A guest token is used to create the account. _token holds that guest token, not a login
        // for the new customer, and later raw calls reuse it.
        String guest = http("POST", "customers/auth", null, "{\"type\":\"guest\"}").getString("_auth");
        JSONObject c = http("POST", "customers", guest, new JSONObject().put("password", password).put("customer",
                new JSONObject().put("email", email).put("login", email).put("first_name", first).put("last_name", "Tester")).toString());
        // The request body carries the password beside the customer object, and the reply must be
        // 200.
        assertEquals(200, c.getInt("_code"));
        return c.put("_token", guest);
    }

    private static JSONObject http(String method, String path, String auth, String json) throws Exception {
        Request.Builder b = new Request.Builder().url(SHOP + path);
        if (auth != null) b.header("Authorization", auth);
        // A null json sends no body, as GET requires. OkHttp rejects a body on GET and a missing
        // body on POST, PUT or PATCH.
        b.method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        // try-with-resources closes the response so its connection is released.
        try (Response r = HTTP.newCall(b.build()).execute()) {
            String body = r.body().string();
            // Non-object bodies, such as arrays or empty replies, become an empty object so the
            // status can still be attached.
            JSONObject o = body.startsWith("{") ? new JSONObject(body) : new JSONObject();
            // _code and _auth travel in the same object. With no Authorization header,
            // JSONObject.put with null leaves _auth out.
            return o.put("_code", r.code()).put("_auth", r.header("Authorization"));
        }
    }
}
