/*
 * Drives the add-to-basket, basket and wishlist screens the way a user would, then checks both the
 * screen and the server's copy. Each test sets a US store and boot config, often registers and
 * logs in a fresh customer, builds activities with Robolectric and clicks their views. Server
 * state is read back through App's API with the blocking call helper. Row lookup forces a layout
 * and searches list children by text, and debounce advances the main looper past the screens'
 * quantity delay. The snackbar manager is reset before each test and posted work is drained after
 * it.
 */
package com.cyvevex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyvevex.activity.BasketActivity;
import com.cyvevex.activity.CheckoutActivity;
import com.cyvevex.activity.ChooseWishlistActivity;
import com.cyvevex.activity.LoginAndSignUpActivity;
import com.cyvevex.activity.MainActivity;
import com.cyvevex.activity.ProductDetailActivity;
import com.cyvevex.activity.VariantSelectorActivity;
import com.cyvevex.activity.WishlistActivity;
import com.cyvevex.model.overrides.LushBasket;
import com.cyvevex.util.FetchBootConfigTimerTask;
import com.cyvevex.util.LoginUtil;
import com.cyvevex.util.WishlistUtil;

import io.getpivot.demandware.api.result.ProductListItemResult;
import io.getpivot.demandware.api.result.ProductListResult;
import io.getpivot.demandware.model.Customer;
import io.getpivot.demandware.model.CustomerRegistration;
import io.getpivot.demandware.model.ProductDetailsLink;
import io.getpivot.demandware.model.ProductItem;
import io.getpivot.demandware.model.ProductList;
import io.getpivot.demandware.model.ProductListItem;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.cyvevex.JobTestSupport.call;
import static com.cyvevex.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J13 add to basket, J14 basket and J20 wishlists, from their screens against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class BasketWishlistJobsTest {

    @BeforeClass
    public static void server() {
        // Runs once, before any test in the class.
        JobTestSupport.startServer();
    }

    /** Material's snackbar queue is a process-wide singleton: start each test (each app run) with a fresh one. */
    @Before
    public void freshSnackbarQueue() throws Exception {
        // The singleton lives in a private static field, so reflection reaches it; with the field
        // set to null, the next getInstance call builds a new manager.
        Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    /**
     * Runs what the test left posted (ButterKnife re-enables clicks process-wide by a post) and lets the app's
     * requests end, so no reply reaches the next test's app.
     */
    @After
    public void quiet() {
        JobTestSupport.quiet();
    }

    // ---- J13 add to basket

    @Test
    public void addToBasketFromProductDetail() {
        start();
        // MainActivity stays open so its basket count badge can be checked after the add made on
        // the product screen.
        Activity main = Robolectric.buildActivity(MainActivity.class, MainActivity.newIntent(App.getInstance())).setup().get();
        Activity pdp = product("10100");
        ((Spinner) pdp.findViewById(R.id.activity_product_detail_dropdown)).setSelection(1);
        pdp.findViewById(R.id.activity_product_detail_add_to_basket).performClick();
        waitFor(() -> snackbar(pdp) != null);
        assertEquals("Ocean Fizz Bath Bomb added to your basket", snackbar(pdp));
        assertEquals(2, qty(serverBasket(), "10101"));
        TextView badge = main.findViewById(R.id.basket_count);
        assertEquals("2", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The app's stored basket names the variant 10101, not the product 10100 the screen was
        // opened with.
        assertEquals("10101", App.getInstance().getStorableBasket().getStoredResult().getItems().get(0).getId());
        // The snackbar's action button opens BasketActivity from the product screen.
        pdp.findViewById(R.id.snackbar_action).performClick();
        assertEquals(BasketActivity.class.getName(), shadowOf(pdp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addToBasketFailureShowsServerMessage() {
        start();
        Activity pdp = product("10520");
        ((Spinner) pdp.findViewById(R.id.activity_product_detail_dropdown)).setSelection(19);
        pdp.findViewById(R.id.activity_product_detail_add_to_basket).performClick();
        assertTrue(waitFor(() -> snackbar(pdp) != null));
        assertTrue(snackbar(pdp), snackbar(pdp).contains("available"));
        assertEquals(0, qty(serverBasket(), "10522"));
    }

    @Test
    public void addToBasketWithoutCustomerGoesToLogin() {
        start();
        Activity pdp = product("10100");
        // Clearing the current customer after the screen has loaded sends the add click to login
        // instead of the basket.
        App.getInstance().setCurrentCustomer(null);
        pdp.findViewById(R.id.activity_product_detail_add_to_basket).performClick();
        Intent login = shadowOf(pdp).getNextStartedActivity();
        assertEquals(LoginAndSignUpActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries a deep link that repeats the add of variant 10101 once login
        // succeeds.
        assertEquals("lush://product?id=10101&action=add_to_basket", login.getParcelableExtra("action_on_login_success").toString());
    }

    @Test
    public void wishlistRowOfMasterAddsThroughVariantSelector() {
        start();
        Customer me = signUp();
        // Builds the list straight through the API with the master product 10110, so the row holds
        // a master rather than a variant.
        ProductList list = JobTestSupport.<ProductList>call(cb -> App.getInstance().getApi().createProductList(me.getCustomerId(), WishlistUtil.generateDefaultWishlist(), cb));
        ProductListItem master = ProductListItem.create("product");
        master.setProductId("10110");
        master.setQuantity(1);
        master.setProductDetailsLink(ProductDetailsLink.create());
        JobTestSupport.<ProductListItem>call(cb -> App.getInstance().getApi().addToProductList(me.getCustomerId(), list.getId(), master, cb));
        Activity wishlist = open(WishlistActivity.newIntent(App.getInstance(), list));
        // A master row's add button starts VariantSelectorActivity instead of adding to the
        // basket.
        row(wishlist, R.id.list, "Lavender Dream Bath Bomb").findViewById(R.id.add_to_basket).performClick();
        Intent selector = shadowOf(wishlist).getNextStartedActivity();
        assertEquals(VariantSelectorActivity.class.getName(), selector.getComponent().getClassName());
        Activity variants = open(selector);
        View add = variants.findViewById(R.id.button_add_to_basket);
        // The selector's button is clicked only once its label reads "Add to basket" and it is
        // enabled, after the product has loaded.
        assertTrue(waitFor(() -> "Add to basket".contentEquals(((TextView) add).getText()) && add.isEnabled()));
        add.performClick();
        // Adding finishes the selector, and the server basket then holds variant 10111 at quantity
        // 1.
        assertTrue(variants.isFinishing());
        assertTrue(waitFor(() -> qty(serverBasket(), "10111") == 1));
    }

    // ---- J14 basket

    @Test
    public void basketScreen() {
        start();
        signUp();
        // Items are added through the manager before the screen opens, so the screen's first load
        // shows one 10101 and two 10311.
        JobTestSupport.<LushBasket>call(cb -> App.getInstance().getBasketManager().addProductToBasket("10101", 1, cb));
        JobTestSupport.<LushBasket>call(cb -> App.getInstance().getBasketManager().addProductToBasket("10311", 2, cb));
        Activity basket = open(BasketActivity.newIntent(App.getInstance()));
        row(basket, R.id.list_basket, "Oat and Honey Soap");
        // The subtotal and discount are as the server priced them for one bath bomb and two soaps.
        assertEquals("$20.95", text(basket, R.id.sub_total));
        assertEquals("-$1.59", text(basket, R.id.total_discount));

        // Plus raises the soap from 2 to 3. The change is sent only after the debounce below.
        row(basket, R.id.list_basket, "Oat and Honey Soap").findViewById(R.id.plus).performClick();
        debounce();
        // The subtotal rises by one soap's price: 27.45 − 20.95 = 6.50.
        waitFor(() -> "$27.45".equals(text(basket, R.id.sub_total)));
        assertEquals("$27.45", text(basket, R.id.sub_total));
        assertEquals("Basket updated", snackbar(basket));
        assertEquals(3, qty(serverBasket(), "10311"));

        row(basket, R.id.list_basket, "Ocean Fizz Bath Bomb").findViewById(R.id.button_remove_from_basket).performClick();
        debounce();
        assertTrue(waitFor(() -> qty(serverBasket(), "10101") == 0));
        // Removing the bath bomb leaves three soaps: 3 × 6.50 = 19.50.
        assertEquals("$19.50", text(basket, R.id.sub_total));

        // With a logged-in customer and orderable items, checkout starts CheckoutActivity.
        basket.findViewById(R.id.checkout).performClick();
        assertEquals(CheckoutActivity.class.getName(), shadowOf(basket).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guestCheckoutGoesToLoginWithCheckoutLink() {
        // There is no signUp here, so checkout sends the customer from start to login with a deep
        // link back to checkout.
        start();
        JobTestSupport.<LushBasket>call(cb -> App.getInstance().getBasketManager().addProductToBasket("10311", 1, cb));
        Activity basket = open(BasketActivity.newIntent(App.getInstance()));
        row(basket, R.id.list_basket, "Oat and Honey Soap");
        basket.findViewById(R.id.checkout).performClick();
        Intent login = shadowOf(basket).getNextStartedActivity();
        assertEquals(LoginAndSignUpActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("lush://checkout", login.getParcelableExtra("action_on_login_success").toString());
    }

    @Test
    public void checkoutRefusedWhileAnItemIsNotOrderable() {
        start();
        signUp();
        // Reads the variant's available-to-sell count, a Double narrowed to int, and adds exactly
        // that many; the row then shows its out-of-stock block.
        int all = (int) (double) JobTestSupport.<com.cyvevex.model.overrides.LushProduct>call(cb -> App.getInstance().getApi()
                .getProduct("10522", null, cb)).getInventory().getAts();
        JobTestSupport.<LushBasket>call(cb -> App.getInstance().getBasketManager().addProductToBasket("10522", all, cb));
        Activity basket = open(BasketActivity.newIntent(App.getInstance()));
        View row = row(basket, R.id.list_basket, "Charcoal Face Soap");
        assertEquals(View.VISIBLE, row.findViewById(R.id.root_out_of_stock).getVisibility());
        basket.findViewById(R.id.checkout).performClick();
        // No activity is started, and the refusal text is read from the latest dialog instead.
        assertNull(shadowOf(basket).getNextStartedActivity());
        assertEquals("Some items in your basket can't be ordered. Please remove them to continue.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void pullToRefreshAndExtendHold() throws Exception {
        start();
        signUp();
        LushBasket before = JobTestSupport.<LushBasket>call(cb -> App.getInstance().getBasketManager().addProductToBasket("10311", 1, cb));
        Activity basket = open(BasketActivity.newIntent(App.getInstance()));
        row(basket, R.id.list_basket, "Oat and Honey Soap");
        // the basket changes elsewhere; pulling the list down shows it
        JobTestSupport.<LushBasket>call(cb -> App.getInstance().getApi().addItemToBasket(before.getBasketId(),
                ProductItem.createProductItemForBasket("10711", 1), serverBasket().getETag(), cb));
        // The write above used the server's current ETag, so it succeeded; the pull makes the
        // screen reload and show the added massage bar.
        pull(basket.findViewById(R.id.swipe_refresh_layout));
        row(basket, R.id.list_basket, "Cocoa Massage Bar");

        basket.findViewById(R.id.button_extend_time).performClick();
        // Extending the hold must move the server's reservation timestamp past the one set by the
        // first add.
        assertTrue(waitFor(() -> serverBasket().getInventoryReservationTimestamp().after(before.getInventoryReservationTimestamp())));
    }

    @Test
    public void basketItemToWishlist() {
        start();
        Customer me = signUp();
        JobTestSupport.<LushBasket>call(cb -> App.getInstance().getBasketManager().addProductToBasket("10311", 1, cb));
        Activity basket = open(BasketActivity.newIntent(App.getInstance()));
        // The row's wishlist button adds the soap to a list; wishItems reads the first list's
        // items back from the server.
        row(basket, R.id.list_basket, "Oat and Honey Soap").findViewById(R.id.button_add_to_wishlist).performClick();
        waitFor(() -> "Oat and Honey Soap added to your wishlist".equals(snackbar(basket)));
        assertEquals("Oat and Honey Soap added to your wishlist", snackbar(basket));
        assertEquals("10311", wishItems(me).get(0).getProductId());
    }

    // ---- J20 wishlists

    @Test
    public void wishlist() {
        start();
        Customer me = signUp();
        Activity pdp = product("10100");
        // The add's snackbar action starts the wishlist screen, which is then built from the
        // intent it recorded.
        pdp.findViewById(R.id.activity_product_detail_add_to_wishlist).performClick();
        waitFor(() -> "Ocean Fizz Bath Bomb added to your wishlist".equals(snackbar(pdp)));
        assertEquals("Ocean Fizz Bath Bomb added to your wishlist", snackbar(pdp));
        pdp.findViewById(R.id.snackbar_action).performClick();
        Activity wishlist = open(shadowOf(pdp).getNextStartedActivity());

        row(wishlist, R.id.list, "Ocean Fizz Bath Bomb").findViewById(R.id.plus).performClick();
        debounce();
        // After the debounce, plus raises the item's quantity on the server to 2.
        assertTrue(waitFor(() -> wishItems(me).get(0).getQuantity() == 2));

        row(wishlist, R.id.list, "Ocean Fizz Bath Bomb").findViewById(R.id.add_to_basket).performClick();
        // Adding from the wishlist row puts the row's quantity, 2, into the server basket.
        assertTrue(waitFor(() -> qty(serverBasket(), "10101") == 2));

        View minus = row(wishlist, R.id.list, "Ocean Fizz Bath Bomb").findViewById(R.id.minus);
        // Two minus clicks take 2 to 0 within one debounce window, and the item then disappears
        // from the server's list.
        minus.performClick();
        minus.performClick();
        debounce();
        assertTrue(waitFor(() -> wishItems(me).isEmpty()));

        ((Toolbar) wishlist.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_delete, 0);
        // The delete menu action removes the whole list and finishes the screen; the customer then
        // has no lists on the server.
        assertTrue(waitFor(wishlist::isFinishing));
        assertTrue(JobTestSupport.<ProductListResult>call(cb -> App.getInstance().getApi().getProductLists(me.getCustomerId(), cb)).getData().isEmpty());
    }

    @Test
    public void wishlistReloadAfterAFailedChangeListsEachItemOnce() {
        start();
        Customer me = signUp();
        ProductList list = JobTestSupport.<ProductList>call(cb -> App.getInstance().getApi().createProductList(me.getCustomerId(), WishlistUtil.generateDefaultWishlist(), cb));
        for (String id : new String[]{"10101", "10311"}) {
            ProductListItem item = ProductListItem.create("product");
            item.setProductId(id);
            item.setQuantity(1);
            item.setProductDetailsLink(ProductDetailsLink.create());
            JobTestSupport.<ProductListItem>call(cb -> App.getInstance().getApi().addToProductList(me.getCustomerId(), list.getId(), item, cb));
        }
        Activity wishlist = open(WishlistActivity.newIntent(App.getInstance(), list));
        View ocean = row(wishlist, R.id.list, "Ocean Fizz Bath Bomb");
        row(wishlist, R.id.list, "Oat and Honey Soap");
        // the item goes elsewhere, so the screen's change of it fails and the list reloads
        String gone = wishItems(me).get(0).getId();
        // The first server item is taken to be the bath bomb, added first. Deleting it makes the
        // screen's later plus on that row fail.
        JobTestSupport.<Void>call(cb -> App.getInstance().getApi().deleteProductListItem(me.getCustomerId(), list.getId(), gone, cb));
        ocean.findViewById(R.id.plus).performClick();
        debounce();
        // After the failed change the list reloads: the deleted row is gone and the soap appears
        // exactly once, not duplicated.
        assertTrue(waitFor(() -> rows(wishlist, "Ocean Fizz Bath Bomb") == 0));
        assertEquals(1, rows(wishlist, "Oat and Honey Soap"));
    }

    /**
     * Counts list children whose views contain the text. Each child counts at most once, and each
     * gets a fresh result list.
     */
    private static int rows(Activity activity, String text) {
        layout(activity);
        ViewGroup list = activity.findViewById(R.id.list);
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            n += found.isEmpty() ? 0 : 1;
        }
        return n;
    }

    @Test
    public void severalWishlistsAreChosenFrom() {
        start();
        Customer me = signUp();
        // Two lists exist, so adding from the product screen opens the chooser instead of adding
        // directly.
        JobTestSupport.<ProductList>call(cb -> App.getInstance().getApi().createProductList(me.getCustomerId(), WishlistUtil.generateDefaultWishlist(), cb));
        JobTestSupport.<ProductList>call(cb -> App.getInstance().getApi().createProductList(me.getCustomerId(),
                ProductList.create("Gifts", "For friends", false, null, null, null, null, null, "wish_list"), cb));
        Activity pdp = product("10310");
        pdp.findViewById(R.id.activity_product_detail_add_to_wishlist).performClick();
        // The intent that settle returns is built into an activity, which must be the list
        // chooser.
        Activity chooser = open(JobTestSupport.settle(pdp));
        assertTrue(chooser instanceof ChooseWishlistActivity);
        // Clicking the Gifts row picks that list for the add, and the chooser finishes.
        row(chooser, R.id.list_wishlists, "Gifts").performClick();
        assertTrue(waitFor(chooser::isFinishing));

        // the wishlist screen asks which list to show, then shows the chosen one
        Activity wishlist = open(WishlistActivity.newIntent(App.getInstance()));
        // Opened without a list, the wishlist screen starts the chooser, whose intent is taken
        // here.
        Intent choose = JobTestSupport.settle(wishlist);
        chooser = open(choose);
        row(chooser, R.id.list_wishlists, "Gifts").performClick();
        // The chooser's result code and data are handed to the wishlist screen by hand, which then
        // shows the Gifts list holding the soap.
        shadowOf(wishlist).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        row(wishlist, R.id.list, "Oat and Honey Soap");
    }

    // ---- helpers

    private static void start() {
        // The store country and locale are set first. The helper then waits for a current customer
        // and runs the boot task here, waiting until its response is stored.
        App.getInstance().getPrefs().setStoreCountryCode("US");
        App.getInstance().getPrefs().setStoreLocale(Locale.US);
        assertTrue(waitFor(() -> App.getInstance().getCurrentCustomer() != null));
        new FetchBootConfigTimerTask().run();
        assertTrue(waitFor(() -> App.getInstance().getBootResponse() != null));
    }

    private Customer signUp() {
        // The nanoTime in the email keeps each registration unique, since all tests share one
        // server.
        Customer customer = call(cb -> App.getInstance().getApi().registerCustomer(CustomerRegistration.create(
                new Customer("Wendy", "Wish", "w" + System.nanoTime() + "@example.com"), "Password1"), cb));
        // Logs the new customer in so the app's current customer is the registered one.
        LoginUtil.onLogin("Password1", customer, true);
        return customer;
    }

    private LushBasket serverBasket() {
        // Reads the current customer's basket from the server, creating one if none exists, rather
        // than the app's stored copy.
        return call(cb -> App.getInstance().getApi().getBasketOrCreate(App.getInstance().getCurrentCustomer().getCustomerId(), cb));
    }

    private static int qty(LushBasket basket, String productId) {
        for (ProductItem item : basket.getProductItems()) {
            // Quantity is a Double, unboxed and narrowed; 0 means the product is not in the
            // basket.
            if (productId.equals(item.getProductId())) return (int) (double) item.getQuantity();
        }
        return 0;
    }

    private List<ProductListItem> wishItems(Customer me) {
        ProductListResult lists = call(cb -> App.getInstance().getApi().getProductLists(me.getCustomerId(), cb));
        ProductListItemResult items = call(cb -> App.getInstance().getApi().getProductListItemResult(
                lists.getData().get(0).getItemsLink().getLink(), cb));
        // Only the first list is read, and a null data list becomes an empty one so callers can
        // test isEmpty.
        return items.getData() == null ? new ArrayList<>() : (List<ProductListItem>) items.getData();
    }

    private static Activity open(Intent intent) {
        try {
            // Builds whichever activity class the intent's component names, fully set up with that
            // intent.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Activity product(String id) {
        Activity pdp = open(ProductDetailActivity.newIntent(App.getInstance(), id));
        // Waits until the product name is filled in so clicks act on a loaded screen.
        assertTrue(waitFor(() -> ((TextView) pdp.findViewById(R.id.activity_product_detail_name)).length() > 0));
        return pdp;
    }

    /** Runs the main looper past the screens' quantity debounce. */
    private static void debounce() {
        // 600 ms of main-looper time passes, past the screens' quantity debounce, so the delayed
        // request is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The list row showing the text, once the list shows it. */
    private static View row(Activity activity, int listId, String text) {
        // A one-slot array lets the lambda store the row. found accumulates across children, but
        // the loop stops at the first child that matched.
        final View[] row = new View[1];
        assertTrue(text, waitFor(() -> {
            // The layout is forced on every poll so the list creates child views for data that
            // arrived since the last poll.
            layout(activity);
            ViewGroup list = activity.findViewById(listId);
            ArrayList<View> found = new ArrayList<>();
            for (int i = 0; i < list.getChildCount() && row[0] == null; i++) {
                list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                row[0] = found.isEmpty() ? null : list.getChildAt(i);
            }
            return row[0] != null;
        }));
        return row[0];
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the decor view at an exact 1080 × 4000 pixels, so child rows exist
        // to search without a real window.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /** A pull on the list, as the swipe layout reports one once the finger lets go past its trigger. */
    private static void pull(SwipeRefreshLayout swipe) throws Exception {
        // mListener is private, so reflection reads it. Setting refreshing first matches the state
        // the layout is in after a real pull, before onRefresh runs.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    private static String text(Activity activity, int id) {
        layout(activity);
        TextView view = activity.findViewById(id);
        // Returns null when the view is absent, for example before any snackbar has appeared, so
        // callers can poll on it.
        return view == null ? null : view.getText().toString();
    }

    private static String snackbar(Activity activity) {
        return text(activity, R.id.snackbar_text);
    }
}
