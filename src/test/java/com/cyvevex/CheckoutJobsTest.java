/*
 * Drives the app's checkout, payment, gift card and order screens under Robolectric against a
 * local server that JobTestSupport starts once per class. Each test signs in a newly registered
 * customer, builds a basket through the app's BasketManager, then opens each screen from the
 * intent the previous screen fired and passes the child's result back to its parent with back().
 * Asynchronous API calls become blocking checks: callbacks store results in AtomicReferences that
 * waitFor polls, and any callback failure becomes an AssertionError. Outcomes are checked against
 * the basket, the gift card balance API and the server's order map, which is read by reflection.
 */
package com.cyvevex;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Html;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyvevex.activity.ScanGiftCardActivity;
import com.cyvevex.activity.CheckoutActivity;
import com.cyvevex.activity.GiftCardsActivity;
import com.cyvevex.activity.PayPalConfirmationActivity;
import com.cyvevex.model.overrides.LushCustomerPaymentInstrument;
import com.cyvevex.model.overrides.LushCustomerPaymentInstrumentRequest;
import com.cyvevex.model.overrides.LushCustomerPaymentInstrumentResult;
import com.cyvevex.api.response.BootResponse;
import com.cyvevex.api.response.GiftCardBalanceResponse;
import com.cyvevex.activity.OrderConfirmationActivity;
import com.cyvevex.service.SubmitOrderService;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.Code128Reader;
import com.ovenbits.barcodescanner.BarcodeFragment;
import com.cyvevex.fragment.RestrictedProductsDialogFragment;
import com.cyvevex.model.LushProductItem;
import com.cyvevex.model.overrides.LushBasket;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.provider.ExpansionProvider;
import com.cyvevex.util.FetchBootConfigTimerTask;
import com.cyvevex.util.LoginUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;
import io.getpivot.api.Callback;
import io.getpivot.demandware.api.request.BasketPaymentInstrumentRequest;
import io.getpivot.demandware.api.request.OrderPaymentCardRequest;
import io.getpivot.demandware.cardio.CardMapper;
import io.getpivot.demandware.model.Basket;
import io.getpivot.demandware.api.request.AuthRequest;
import io.getpivot.demandware.model.CustomerRegistration;
import io.getpivot.demandware.model.Customer;
import io.getpivot.demandware.model.CustomerAddress;
import io.getpivot.demandware.model.ProductItem;
import io.getpivot.demandware.util.BasketManager;
import io.getpivot.demandware.model.OrderAddress;

import static com.cyvevex.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J21-J25: checkout, card and order, gift cards, PayPal and Afterpay, from the app's own screens against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "io.card")
public class CheckoutJobsTest {
    /** CardIOActivity.RESULT_CARD_INFO: that class's bytecode has no stack map frames, so a desktop JVM cannot load it. */
    private static final int CARD_INFO = 13274384;
    /**
     * Gift certificate code that is saved to the customer and applied at checkout. The gift card
     * tests expect its balance to fall by the order total, or the card to push an Afterpay total
     * below the minimum.
     */
    private static final String FIFTY_CARD = "603628123451000000014";
    /**
     * Code that the scanner fragment is made to decode. The wallet test accepts it only with PIN
     * "4321", then expects a $100.00 balance and a barcode that decodes back to this code.
     */
    private static final String PIN_CARD = "603628123451012000007";
    /**
     * Static counter mixed with System.nanoTime into each registration email, so every test in
     * this JVM registers a different customer.
     */
    private static int sSeq;

    /**
     * Runs once for the class, so every test talks to the same server instance.
     */
    @BeforeClass
    public static void server() {
        JobTestSupport.startServer();
    }

    @Before
    public void signIn() {
        // Waits until the app holds a customer before changing prefs, because the registration and
        // login below work on top of that state.
        App app = App.getInstance();
        assertTrue(waitFor(() -> app.getCurrentCustomer() != null));
        app.getPrefs().setStoreCountryCode("US");
        app.getPrefs().setStoreLocale(Locale.US);
        // Runs the boot fetch on this thread rather than scheduling it. The wait after it ensures
        // that banners, fault messages and the Afterpay thresholds read by later tests are loaded.
        new FetchBootConfigTimerTask().run();
        assertTrue(waitFor(() -> app.getBootResponse() != null && app.getBootResponse().getBannerMessages() != null));
        // A unique address avoids a clash with a customer registered by an earlier test or run.
        String email = "checkout" + (++sSeq) + "-" + System.nanoTime() + "@example.com";
        AtomicReference<Customer> done = new AtomicReference<>();
        // auth is only called from inside the registration callback, so it always runs after the
        // account exists. done is set only once auth answers.
        app.getApi().registerCustomer(CustomerRegistration.create(new Customer("Casey", "Buyer", email), "Password1"), cb(c ->
                app.getApi().auth(email, "Password1", AuthRequest.create("credentials"), cb(done::set))));
        assertTrue(waitFor(() -> done.get() != null));
        // Passes the password and the authenticated customer to the app's login path, so the
        // screens see a signed-in customer.
        LoginUtil.onLogin("Password1", done.get(), true);
    }

    /** Lets the app's requests end, so no reply reaches the next test's app. */
    @After
    public void quiet() {
        // Runs after every test, whether it passed or failed.
        JobTestSupport.quiet();
    }

    @Test
    public void j21Checkout() {
        // Two units of product 10301 give the checkout something to show.
        add("10301", 2);
        Activity checkout = checkout();
        BootResponse.BannerMessages banners = App.getInstance().getBootResponse().getBannerMessages();
        // The banners are compared after Html.fromHtml and trim, because the views show rendered
        // text rather than the raw HTML from the boot response.
        assertEquals(Html.fromHtml(banners.getCartBanner()).toString().trim(), ((TextView) checkout.findViewById(R.id.textBanner)).getText().toString());
        assertEquals(Html.fromHtml(banners.getShippingBanner()).toString().trim(), ((TextView) checkout.findViewById(R.id.textBannerShipping)).getText().toString());
        // email: an address without a two-letter top-level domain is refused, a valid one reaches the basket
        Intent sent = click(checkout, R.id.rootEmail);
        Activity info = start(sent);
        TextInputLayout email = info.findViewById(R.id.text_email);
        // "shop.c" has a one-letter top-level domain, so the screen must refuse it with an error
        // on the field.
        email.getEditText().setText("casey@shop.c");
        // press runs the looper after the click, so the error is set before the assertion.
        // String.valueOf turns a missing error into "null", so the assertion fails instead of
        // throwing.
        press(info, R.id.btn_apply);
        assertEquals(info.getString(R.string.alert_invalid_email), String.valueOf(email.getError()));
        email.getEditText().setText("casey@shop.example");
        info.findViewById(R.id.btn_apply).performClick();
        // back only returns once the info screen finishes. A rejected address would leave it open
        // and fail here.
        back(info, checkout, sent);
        // shipping address: the server corrects the city, the suggestion is taken
        sent = click(checkout, R.id.root_shipping_address);
        Activity ship = start(sent);
        type(ship, "Casey", "Buyer", "20 W 34th St", "2125550100", "Gotham", "10001");
        pick(ship, R.id.spinner_state, "New York");
        ship.findViewById(R.id.done_action).performClick();
        // After done, the address screen starts the suggestion screen. settle hands back that
        // intent.
        Intent suggest = JobTestSupport.settle(ship);
        Activity suggestion = start(suggest);
        // tap clicks the nearest clickable ancestor of the visible text "New York", which picks
        // that suggestion.
        assertTrue(tap(suggestion.getWindow().getDecorView(), "New York"));
        suggestion.findViewById(R.id.suggestion_apply).performClick();
        // Results travel innermost first: suggestion to address screen, then address screen to
        // checkout.
        back(suggestion, ship, suggest);
        back(ship, checkout, sent);
        RecyclerView methods = checkout.findViewById(R.id.listShippingMethods);
        SwipeRefreshLayout refresh = checkout.findViewById(R.id.swipe_refresh_layout);
        // Waits for the refresh started by the new address to end and for three shipping methods
        // to be bound.
        assertTrue(waitFor(() -> !refresh.isRefreshing() && methods.getAdapter().getItemCount() == 3));
        // tap only walks attached child views, so the second row is scrolled into the layout
        // first.
        methods.scrollToPosition(1);
        assertTrue(waitFor(() -> tap(methods, "Express")));
        LushBasket basket = serverBasket();
        assertEquals("casey@shop.example", basket.getCustomerInfo().getEmail());
        assertEquals("New York", basket.getShipments().get(0).getShippingAddress().getCity());
        // The method change reaches the basket asynchronously, so the basket is polled until its
        // shipment carries the id the test expects for Express.
        assertTrue(waitFor(() -> "002".equals(serverBasket().getShipments().get(0).getShippingMethod().getId())));
    }

    @Test
    public void j21GuestCheckoutOpensAndTakesTheGuestsEmail() {
        // After logout the app sets up a customer of its own again. The wait lets that finish
        // before the basket is built.
        LoginUtil.onLogout(App.getInstance().getCurrentCustomer());
        assertTrue(waitFor(() -> App.getInstance().getCurrentCustomer() != null));
        add("10301", 1);
        Activity checkout = checkout();
        // A guest basket must load, so the checkout text must not contain the load-failure
        // message.
        assertFalse(text(checkout).contains(checkout.getString(R.string.checkout_basket_load_failed)));
        Intent sent = click(checkout, R.id.rootEmail);
        Activity info = start(sent);
        ((TextInputLayout) info.findViewById(R.id.text_email)).getEditText().setText("guest@shop.example");
        info.findViewById(R.id.btn_apply).performClick();
        back(info, checkout, sent);
        assertEquals("guest@shop.example", serverBasket().getCustomerInfo().getEmail());
    }

    @Test
    public void j21StorePickupSavedAddressAndRestrictedProduct() {
        // the web shop left the spray for store pickup; the customer's saved Los Angeles address is one it cannot ship to
        LushProductItem item = add("10731", 1).getProductItems().get(0);
        item.setFromStoreId("store-union-square");
        item.setShipmentType("pickup");
        AtomicReference<Object> done = new AtomicReference<>();
        // Goes through BasketManager rather than the raw API, so the app's in-memory basket sees
        // the pickup item too.
        App.getInstance().getBasketManager().updateProductInBasket(item.getItemId(), item, ExpansionProvider.getFullExpansionBuilder(),
                new BasketManager.SpecialBasketCallback<LushBasket, ProductItem, LushProduct>() {
                    @Override
                    public void onResponse(LushBasket result, ArrayList<Pair<ProductItem, LushProduct>> products) {
                        done.set(result);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        throw new AssertionError(throwable);
                    }
                });
        // done now holds the basket, so the address wait below checks the type rather than
        // non-null.
        assertTrue(waitFor(() -> done.get() != null));
        CustomerAddress home = CustomerAddress.create().setAddressId("Hollywood").setFirstName("Casey").setLastName("Buyer")
                .setAddress1("1 Vine St").setCity("Los Angeles").setStateCode("CA").setPostalCode("90028").setCountryCode("US").setPhone("3235550100");
        // Saves a Los Angeles address to the customer, so the address list on the shipping screen
        // has it to offer.
        App.getInstance().getApi().addCustomerAddress(App.getInstance().getCurrentCustomer().getCustomerId(), home, cb(done::set));
        assertTrue(waitFor(() -> done.get() instanceof CustomerAddress));
        Activity checkout = checkout();
        // Opening checkout clears the store id on the server's basket.
        assertEquals(null, serverBasket().getProductItems().get(0).getFromStoreId());
        Intent sent = click(checkout, R.id.root_shipping_address);
        Activity ship = start(sent);
        assertTrue(ship.findViewById(R.id.choose_address).performClick());
        Intent pick = JobTestSupport.settle(ship);
        Activity addresses = start(pick);
        // The address list is given the shipping screen as its caller, as when started for a
        // result.
        shadowOf(addresses).setCallingActivity(ship.getComponentName());
        // Waits for the saved addresses to load, then taps the row that contains "Los Angeles".
        assertTrue(waitFor(() -> tap(addresses.getWindow().getDecorView(), "Los Angeles")));
        back(addresses, ship, pick);
        assertTrue(ship.findViewById(R.id.done_action).performClick());
        back(ship, checkout, sent);
        assertEquals("Los Angeles", serverBasket().getShipments().get(0).getShippingAddress().getCity());
        // Once the address is set, checkout opens the restricted products dialog. The next line
        // checks that the spray is listed in it.
        assertTrue(waitFor(() -> restricted(checkout) != null));
        assertTrue(texts(restricted(checkout).getDialog().getWindow().getDecorView(), new StringBuilder()).toString().contains("Jasmine Body Spray"));
    }

    /**
     * Returns the first RestrictedProductsDialogFragment attached to the activity, or null while
     * none is shown.
     */
    private static RestrictedProductsDialogFragment restricted(Activity a) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof RestrictedProductsDialogFragment) return (RestrictedProductsDialogFragment) f;
        }
        return null;
    }

    @Test
    public void j22CardAndOrder() {
        // ready leaves a basket with three units and a New York shipping address, so checkout
        // settles with the Standard method.
        ready("10311", 3);
        Activity checkout = checkout();
        // Picking the normal checkout button makes checkout go on to the card screen, whose intent
        // settle returns.
        choose(checkout, R.id.button_checkout_normal);
        Intent sent = JobTestSupport.settle(checkout);
        Activity card = start(sent);
        Intent camera = click(card, R.id.add_cc_camera);
        // Delivers a card.io result with the CARD_INFO result code and a scanned card, as if the
        // camera screen had returned.
        shadowOf(card).receiveResult(camera, CARD_INFO,
                new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT, new CreditCard("4111111111111111", 12, 2031, "123", null, null)));
        // Billing address typed in on the card screen. Its state is set by the spinner below.
        type(card, "Casey", "Buyer", "20 W 34th St", "2125550100", "New York", "10001");
        pick(card, R.id.spinner_state, "New York");
        assertTrue(card.findViewById(R.id.menu_done).performClick());
        back(card, checkout, sent);
        // settled waits for the refresh after the card is added. The masked card must show its
        // last four digits.
        assertTrue(text(settled(checkout)).contains("1111"));
        String order = placeOrder(checkout);
        Map<String, Object> placed = serverOrder(order);
        assertEquals("new", placed.get("status"));
        assertEquals("paid", placed.get("payment_status"));
        // Checks that the placed order is new, paid and marked with the android order channel.
        assertEquals("android", placed.get("c_ocapiOrderChannel"));
    }

    @Test
    public void j22CardNotHeldIsRecapturedDeclineShownAndLateResultNotified() {
        ready("10511", 1);
        // The card goes onto the basket through the raw API (held false), so the app has no card
        // number in memory and must scan it again.
        payByCard("4111111111111111", false);
        // The controller is kept so that the screen can be destroyed later in the test.
        ActivityController<CheckoutActivity> screen = Robolectric.buildActivity(CheckoutActivity.class, CheckoutActivity.newIntent(App.getInstance())).setup();
        Activity checkout = settled(screen.get());
        // Place order with no held card number starts card.io instead of the order service.
        Intent camera = click(checkout, R.id.button_place_order);
        assertEquals(CardIOActivity.class.getName(), camera.getComponent().getClassName());
        shadowOf(checkout).receiveResult(camera, CARD_INFO,
                new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT, new CreditCard("4000000000000002", 12, 2031, "123", null, null)));
        Intent service = waitService();
        // handleIntent runs the order service on the test thread, so its result reaches the live
        // checkout screen, which shows the fault text.
        Robolectric.buildIntentService(SubmitOrderService.class, service).create().handleIntent();
        assertEquals(App.getInstance().getBootResponse().getFaultMessages().get("CreditCardDeclined"), dialog());
        // a result that arrives once the checkout screen is gone becomes a notification that reopens checkout
        screen.pause().stop().destroy();
        Robolectric.buildIntentService(SubmitOrderService.class, service).create().handleIntent();
        NotificationManager notifications = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(waitFor(() -> shadowOf(notifications).getNotification(42) != null));
        Notification note = shadowOf(notifications).getNotification(42);
        assertTrue(String.valueOf(note.extras.getCharSequence(Notification.EXTRA_TEXT)).length() > 0);
        assertEquals(CheckoutActivity.class.getName(), shadowOf(note.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void j23ApplyGiftCardAtCheckout() {
        // The gift card is saved first, so the checkout gift card list can show it.
        saveGiftCard(FIFTY_CARD);
        ready("10301", 2);
        // held is true, so BasketManager adds the card and keeps it in the app's basket state.
        payByCard("4111111111111111", true);
        Activity checkout = checkout();
        applyGiftCard(checkout);
        // The total and balance are read before the order is placed, so the balance check at the
        // end can subtract the total.
        double total = serverBasket().getOrderTotal();
        double before = balance(FIFTY_CARD);
        // the gift card covers the total: the card's instrument is left at 0 and dropped before the order is made
        String order = placeOrder(checkout);
        Map<String, Object> placed = serverOrder(order);
        assertEquals("new", placed.get("status"));
        // Only the gift certificate instrument remains, which shows the zero card instrument was
        // dropped.
        assertEquals(1, ((List<?>) placed.get("payment_instruments")).size());
        assertEquals("GIFT_CERTIFICATE", ((Map<?, ?>) ((List<?>) placed.get("payment_instruments")).get(0)).get("payment_method_id"));
        assertEquals(before - total, balance(FIFTY_CARD), 0.001);
    }

    /**
     * Asks the balance API about the card and blocks until it answers.
     */
    private static double balance(String card) {
        AtomicReference<GiftCardBalanceResponse> balance = new AtomicReference<>();
        App.getInstance().getApi().getGiftCardBalance(card, null, cb(balance::set));
        assertTrue(waitFor(() -> balance.get() != null));
        return balance.get().getGiftCardBalance().getBalance();
    }

    /** A card instrument on the basket as the card screen adds it; held in memory or (as after a restart) not. */
    private static void payByCard(String number, boolean held) {
        // CardMapper turns the card.io card into the request's card fields. The expiry is 12/2031.
        OrderPaymentCardRequest card = CardMapper.map(new CreditCard(number, 12, 2031, "123", null, null));
        card.setHolder("Casey Buyer");
        BasketPaymentInstrumentRequest request = BasketPaymentInstrumentRequest.createWithNewPaymentMethod("CREDIT_CARD").setPaymentCard(card);
        AtomicReference<Object> b = new AtomicReference<>();
        // held goes through BasketManager, which keeps the instrument in app state. The other
        // branch posts to the basket with its current ETag, bypassing the manager.
        if (held) {
            App.getInstance().getBasketManager().addPaymentInstrument(request, cb(b::set));
        } else {
            Basket basket = serverBasket();
            App.getInstance().getApi().addBasketPaymentInstrument(basket.getBasketId(), request, basket.getETag(), cb(b::set));
        }
        assertTrue(waitFor(() -> b.get() != null));
    }

    @Test
    public void j24PayPal() throws Exception {
        // Two units of 10311 with a New York address give PayPal a basket to pay.
        ready("10311", 2);
        Activity checkout = checkout();
        choose(checkout, R.id.button_checkout_paypal);
        // The checkout shows PayPal as the payment method once its refresh ends.
        assertTrue(waitFor(() -> text(checkout).contains("PayPal")));
        // cancelled on PayPal's page: back at checkout without an order
        Intent sent = click(checkout, R.id.button_place_order);
        Activity express = start(sent);
        // follow plays the payment page's cancel link. The express screen then finishes without an
        // order.
        assertTrue(follow(express, R.id.webview, "cancel"));
        back(express, checkout, sent);
        // getNextStartedActivity consumes intents, so null means nothing was started after the
        // cancel.
        assertEquals(null, shadowOf(checkout).getNextStartedActivity());
        // approved: the token and payer id reach the basket's PayPal instrument, then the order is placed
        sent = click(checkout, R.id.button_place_order);
        express = start(sent);
        assertTrue(follow(express, R.id.webview, "approve"));
        back(express, checkout, sent);
        // After approval, checkout goes on to the confirmation screen, where the order is placed
        // with its own place_order button.
        Intent confirm = JobTestSupport.settle(checkout);
        assertEquals(PayPalConfirmationActivity.class.getName(), confirm.getComponent().getClassName());
        Map<String, Object> placed = serverOrder(placeOrder(start(confirm), R.id.place_order));
        assertEquals("paid", placed.get("payment_status"));
        assertEquals("PayPal", ((Map<?, ?>) ((List<?>) placed.get("payment_instruments")).get(0)).get("payment_method_id"));
    }

    /** Payment at checkout: the choice screen, then the choice's button. */
    private static void choose(Activity checkout, int button) {
        // Opens the payment choice screen, taps the given button, then passes its result back and
        // waits for checkout to settle.
        Intent sent = click(checkout, R.id.root_payment);
        Activity choose = start(sent);
        press(choose, button);
        back(choose, checkout, sent);
        settled(checkout);
    }

    /** Plays the payment page the web view was sent to: fetches it and follows its link with that id. */
    private static boolean follow(Activity a, int webViewId, String link) throws IOException {
        // Waits for the screen to load a URL into the web view, which Robolectric records but does
        // not fetch.
        WebView web = a.findViewById(webViewId);
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadedUrl() != null));
        String page;
        // The page is fetched over real HTTP from the server, so the test reads the same links a
        // browser would show.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            page = new String(readAll(in), StandardCharsets.UTF_8);
        }
        // Expects an anchor whose id attribute comes directly before its href, separated by one
        // space and in double quotes. The first match's href is used.
        Matcher m = Pattern.compile("id=\"" + link + "\" href=\"([^\"]+)\"").matcher(page);
        // On a miss, the whole page becomes the failure message.
        assertTrue(page, m.find());
        // The link is handed to the screen's own WebViewClient, just as a tap would be. The return
        // value says whether the client handled it.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, m.group(1));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads 4096-byte chunks until read returns 0 or -1, then returns all the bytes read.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    @Test
    public void j25Afterpay() throws Exception {
        // Afterpay is offered only while the total lies within the boot thresholds ($35 to $1000)
        ready("10311", 1);
        Activity small = checkout();
        // The default is true, so a missing extra fails as well. With one unit the total lies
        // outside the range and Afterpay must not be offered.
        assertFalse(click(small, R.id.root_payment).getBooleanExtra("show_afterpay", true));
        // Five more units of the same product bring the total within the thresholds.
        add("10311", 5);
        Activity checkout = checkout();
        // The default is false here, so the extra must be present and true.
        assertTrue(click(checkout, R.id.root_payment).getBooleanExtra("show_afterpay", false));
        choose(checkout, R.id.button_checkout_afterpay);
        // cancelled on Afterpay's page: back at checkout without an order
        Intent sent = click(checkout, R.id.button_place_order);
        Activity afterpay = start(sent);
        // This screen's web view has a different id than the PayPal screen's.
        assertTrue(follow(afterpay, R.id.web_view, "cancel"));
        back(afterpay, checkout, sent);
        assertEquals(null, shadowOf(checkout).getNextStartedActivity());
        // approved: the order token reaches the basket's instrument, then the order is placed
        sent = click(checkout, R.id.button_place_order);
        afterpay = start(sent);
        assertTrue(follow(afterpay, R.id.web_view, "approve"));
        back(afterpay, checkout, sent);
        Intent confirm = JobTestSupport.settle(checkout);
        assertEquals(PayPalConfirmationActivity.class.getName(), confirm.getComponent().getClassName());
        Map<String, Object> placed = serverOrder(placeOrder(start(confirm), R.id.place_order));
        assertEquals("paid", placed.get("payment_status"));
        Map<?, ?> pi = (Map<?, ?>) ((List<?>) placed.get("payment_instruments")).get(0);
        assertEquals("AFTERPAY_PBI", pi.get("payment_method_id"));
        // The approved token from the page is stored on the instrument. The test only checks its
        // "ap_" prefix.
        assertTrue(String.valueOf(pi.get("c_afterpayToken")).startsWith("ap_"));
    }

    @Test
    public void placeOrderStopsOnFlashesOtherThanBilling() {
        // no payment and no billing address yet: only the payment flash is listed, nothing is submitted
        ready("10301", 1);
        Activity checkout = checkout();
        // The basket has no payment instrument, so place order must show the payment message and
        // start no service.
        press(checkout, R.id.button_place_order);
        assertEquals("A payment method covering the order total is required.", dialog());
        // getNextStartedService returns null, so the order service was never started.
        assertEquals(null, shadowOf(App.getInstance()).getNextStartedService());
    }

    @Test
    public void afterpayRefusedOnceAGiftCardTakesTheTotalBelowItsMinimum() {
        saveGiftCard(FIFTY_CARD);
        // Six units put the total within the Afterpay range before the gift card is applied.
        ready("10311", 6);
        Activity checkout = checkout();
        choose(checkout, R.id.button_checkout_afterpay);
        applyGiftCard(checkout);
        press(checkout, R.id.button_place_order);
        // Once the gift card is applied, the remaining total lies below $35, so place order shows
        // the range message with the formatted limits.
        assertEquals(checkout.getString(R.string.checkout_total_range_afterpay, "$35", "$1,000"), dialog());
        assertEquals(null, shadowOf(checkout).getNextStartedActivity());
    }

    /**
     * Saves the code as a GIFT_CERTIFICATE instrument on the signed-in customer.
     */
    private static void saveGiftCard(String number) {
        AtomicReference<Object> saved = new AtomicReference<>();
        LushCustomerPaymentInstrumentRequest request = LushCustomerPaymentInstrumentRequest.create();
        request.setGiftCertificateCode(number);
        request.setPaymentMethodId("GIFT_CERTIFICATE");
        App.getInstance().getApi().addCustomerPaymentInstrument(App.getInstance().getCurrentCustomer().getCustomerId(), request, cb(saved::set));
        assertTrue(waitFor(() -> saved.get() != null));
    }

    /** Gift cards at checkout: the saved card's balance is listed, a tap applies it. */
    private static void applyGiftCard(Activity checkout) {
        Intent sent = click(checkout, R.id.rootGiftCard);
        Activity apply = start(sent);
        RecyclerView list = apply.findViewById(R.id.listGiftCards);
        // Waits until the list has two rows and the second row's balance view is visible, which
        // shows its balance has loaded, then taps that row.
        assertTrue(waitFor(() -> list.getChildCount() == 2 && list.getChildAt(1).findViewById(R.id.text_balance).getVisibility() == View.VISIBLE));
        list.getChildAt(1).performClick();
        back(apply, checkout, sent);
        // Waits for checkout to refresh after the gift card result.
        settled(checkout);
    }

    @Test
    public void j23ScanAfterTheScreenTurnsStillReturnsTheCard() {
        // Grants the camera permission, so the scanner screen sets up its fragment.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<ScanGiftCardActivity> scan = Robolectric.buildActivity(
                ScanGiftCardActivity.class, ScanGiftCardActivity.newIntent(App.getInstance())).setup();
        // recreate rebuilds the activity, as after rotation. The scanner fragment is then found by
        // tag on the new instance.
        scan.recreate();
        ((BarcodeFragment) scan.get().getSupportFragmentManager().findFragmentByTag("tag_scanner"))
                .onDecoded(new Result(PIN_CARD, null, null, BarcodeFormat.CODE_128));
        // The rebuilt screen must still finish and return the decoded code as its result.
        assertTrue(scan.get().isFinishing());
        assertEquals(PIN_CARD, shadowOf(scan.get()).getResultIntent().getStringExtra(ScanGiftCardActivity.EXTRA_RESULT));
    }

    @Test
    public void j23GiftCardWallet() throws Exception {
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        Activity wallet = start(GiftCardsActivity.newIntent(App.getInstance()));
        RecyclerView list = wallet.findViewById(R.id.list_gift_cards);
        // Before a card is added, the wallet lists one row. Clicking it starts the add screen.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1));
        list.getChildAt(0).performClick();
        Intent sent = JobTestSupport.settle(wallet);
        Activity add = start(sent);
        Intent scanning = click(add, R.id.button_scan);
        Activity scan = start(scanning);
        ((BarcodeFragment) ((FragmentActivity) scan).getSupportFragmentManager().findFragmentByTag("tag_scanner"))
                .onDecoded(new Result(PIN_CARD, null, null, BarcodeFormat.CODE_128));
        back(scan, add, scanning);
        assertEquals(PIN_CARD, ((EditText) add.findViewById(R.id.edit_card_number)).getText().toString());
        // a PIN-enabled card needs four digits, then the right PIN for the balance check
        ((EditText) add.findViewById(R.id.edit_card_pin)).setText("432");
        press(add, R.id.button_add_card);
        // The dialog is kept so the next wait can tell a new dialog from this one, since both show
        // the same message.
        Dialog invalid = ShadowDialog.getLatestDialog();
        assertEquals(add.getString(R.string.message_not_add_gift_card), dialog());
        ((EditText) add.findViewById(R.id.edit_card_pin)).setText("1234");
        press(add, R.id.button_add_card);
        // "1234" has four digits but is the wrong PIN, so the server check fails with the same
        // message in a new dialog.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != invalid));
        assertEquals(add.getString(R.string.message_not_add_gift_card), dialog());
        // Lets a second pass on the looper clock, so short delays and dialog animations end before
        // the next try.
        later();
        ((EditText) add.findViewById(R.id.edit_card_pin)).setText("4321");
        press(add, R.id.button_add_card);
        // The right PIN makes the add screen finish. Its result goes back to the wallet.
        back(add, wallet, sent);
        later();
        // The new card shows as a second row.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2));
        View card = list.getChildAt(1);
        // Tapping the card front loads its balance and barcode.
        card.findViewById(R.id.layout_card_front).performClick();
        assertTrue(waitFor(() -> "$100.00".equals(((TextView) card.findViewById(R.id.text_balance)).getText().toString())));
        assertTrue(waitFor(() -> ((ImageView) card.findViewById(R.id.image_barcode)).getDrawable() instanceof BitmapDrawable));
        Bitmap barcode = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.image_barcode)).getDrawable()).getBitmap();
        // Rebuilds the top pixel row of the barcode bitmap as bits, with black pixels set, so that
        // zxing can decode it.
        BitArray row = new BitArray(barcode.getWidth());
        for (int x = 0; x < barcode.getWidth(); x++) if (barcode.getPixel(x, 0) == Color.BLACK) row.set(x);
        // The barcode must decode as Code 128 back to the card number.
        assertEquals(PIN_CARD, new Code128Reader().decodeRow(0, row, null).getText());
        card.findViewById(R.id.image_delete_card).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> wallet().isEmpty()));
    }

    private static List<LushCustomerPaymentInstrument> wallet() {
        AtomicReference<List<LushCustomerPaymentInstrument>> cards = new AtomicReference<>();
        App.getInstance().getApi().getCustomerPaymentInstruments(App.getInstance().getCurrentCustomer().getCustomerId(), "GIFT_CERTIFICATE",
                cb((LushCustomerPaymentInstrumentResult r) -> cards.set(r.getData() == null ? new ArrayList<>() : r.getData())));
        assertTrue(waitFor(() -> cards.get() != null));
        return cards.get();
    }

    /** The latest dialog's message. */
    private static String dialog() {
        // The wait's result is not asserted. If no message view is found, null is returned, which
        // fails the caller's equality check.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Lets the looper clock run a second on (animations end, short delays pass). */
    private static void later() {
        // Advances the main looper's clock by one second and runs whatever falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Place order at checkout, runs the order service it starts and returns the number the confirmation screen shows. */
    private static String placeOrder(Activity from) {
        return placeOrder(from, R.id.button_place_order);
    }

    /**
     * Presses the button, runs the order service on the test thread, expects the confirmation
     * screen next and reads its order number.
     */
    private static String placeOrder(Activity from, int button) {
        press(from, button);
        Intent service = waitService();
        Robolectric.buildIntentService(SubmitOrderService.class, service).create().handleIntent();
        Intent confirmation = JobTestSupport.settle(from);
        assertEquals(OrderConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        Activity done = start(confirmation);
        return ((TextView) done.findViewById(R.id.text_order_number)).getText().toString();
    }

    private static Intent waitService() {
        AtomicReference<Intent> service = new AtomicReference<>();
        // Each poll takes the next started service, which consumes it. The reference stays null
        // until one is found, and compareAndSet keeps a later poll from replacing the intent once
        // it is captured.
        assertTrue(waitFor(() -> service.compareAndSet(null, shadowOf(App.getInstance()).getNextStartedService()) && service.get() != null));
        return service.get();
    }

    /** The order as the replacement server keeps it. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> serverOrder(String no) {
        // Reads the server's mShop field, then its mOrders map, which is keyed by order number.
        try {
            Object server = JobTestSupport.server();
            Object shop = field(server.getClass(), server, "mShop");
            Map<String, Object> order = ((Map<String, Map<String, Object>>) field(shop.getClass(), shop, "mOrders")).get(no);
            assertNotNull("no order " + no, order);
            return order;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Class<?> c, Object o, String name) throws ReflectiveOperationException {
        // getDeclaredField only searches the given class, not its superclasses.
        java.lang.reflect.Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** A basket with the item and a New York shipping address (as the address screen sets it). */
    private static void ready(String pid, int qty) {
        add(pid, qty);
        AtomicReference<LushBasket> b = new AtomicReference<>();
        OrderAddress address = OrderAddress.create();
        address.setFirstName("Casey");
        address.setLastName("Buyer");
        address.setAddress1("20 W 34th St");
        address.setCity("New York");
        address.setStateCode("NY");
        address.setPostalCode("10001");
        address.setCountryCode("US");
        address.setPhone("2125550100");
        // Sets the address on the shipment with id "me" through BasketManager, so the app's basket
        // state holds it too.
        App.getInstance().getBasketManager().createShipmentShippingAddress("me", address, cb(b::set));
        assertTrue(waitFor(() -> b.get() != null));
    }

    /** The checkout screen from its Navigator intent, once its refresh (email, default shipping method) has settled. */
    private static Activity checkout() {
        return settled(start(CheckoutActivity.newIntent(App.getInstance())));
    }

    /**
     * waitFor(() -> true) runs the looper once. The screen then counts as settled when its refresh
     * has stopped and "Standard" shows among its texts.
     */
    private static Activity settled(Activity checkout) {
        SwipeRefreshLayout refresh = checkout.findViewById(R.id.swipe_refresh_layout);
        waitFor(() -> true);
        assertTrue(waitFor(() -> !refresh.isRefreshing() && text(checkout).contains("Standard")));
        return checkout;
    }

    private static Activity start(Intent intent) {
        try {
            // The activity class is loaded from the intent's component name. setup() creates,
            // starts, resumes and shows it.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap, then the main looper runs (ButterKnife's click debounce is lifted by a posted task). */
    private static void press(Activity a, int id) {
        assertTrue(a.findViewById(id).performClick());
        waitFor(() -> true);
    }

    private static Intent click(Activity activity, int id) {
        press(activity, id);
        // settle returns the intent the click started. The assertion fails if the click started
        // nothing.
        Intent next = JobTestSupport.settle(activity);
        assertNotNull(next);
        return next;
    }

    /** Waits for the child to finish and hands its result to the parent that started it. */
    private static void back(Activity child, Activity parent, Intent sent) {
        // If the child never finishes, the error carries the latest toast and the child's visible
        // text for diagnosis.
        if (!waitFor(child::isFinishing)) throw new AssertionError(child.getClass().getSimpleName() + " stays: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " / " + text(child));
        // The original intent is passed back, so the parent sees the request code it started the
        // child with.
        shadowOf(parent).receiveResult(sent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        waitFor(() -> true);
    }

    private static void type(Activity a, String first, String last, String line1, String phone, String city, String zip) {
        int[] ids = {R.id.text_first_name, R.id.text_last_name, R.id.text_address_line_1, R.id.text_phone, R.id.text_city, R.id.text_postal_code};
        String[] values = {first, last, line1, phone, city, zip};
        // ids and values are paired by index. The caller's argument order must match.
        for (int i = 0; i < ids.length; i++) ((EditText) a.findViewById(ids[i])).setText(values[i]);
    }

    private static void pick(Activity a, int id, String value) {
        Spinner spinner = a.findViewById(id);
        // Every item whose text equals value is selected, so the last match wins. With no match
        // the selection stays as it was.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (value.equals(String.valueOf(spinner.getItemAtPosition(i)))) spinner.setSelection(i);
        }
    }

    private static LushBasket serverBasket() {
        AtomicReference<LushBasket> b = new AtomicReference<>();
        // Reads the basket through BasketManager and blocks until it arrives.
        App.getInstance().getBasketManager().getBasket(cb(b::set));
        assertTrue(waitFor(() -> b.get() != null));
        return b.get();
    }

    private static String text(Activity a) {
        return texts(a.getWindow().getDecorView(), new StringBuilder()).toString();
    }

    private static boolean tap(View view, String text) {
        // Takes the first visible TextView, depth-first, whose text contains the string. It then
        // climbs from that view through its parents and clicks the first one with click listeners.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && String.valueOf(((TextView) view).getText()).contains(text)) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v.performClick();
            }
        }
        // If no ancestor of a match is clickable, the search goes on among the remaining children.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static LushBasket add(String pid, int qty) {
        AtomicReference<LushBasket> b = new AtomicReference<>();
        // Adds the product through BasketManager and returns the basket from the reply.
        App.getInstance().getBasketManager().addProductToBasket(pid, qty, cb(b::set));
        assertTrue(waitFor(() -> b.get() != null));
        return b.get();
    }

    /**
     * Single-method interface, so callbacks can be written as lambdas.
     */
    private interface On<T> {
        void on(T t);
    }

    private static <T> Callback<T> cb(On<T> on) {
        return new Callback<T>() {
            @Override
            public void onResponse(T t) {
                on.on(t);
            }

            @Override
            public void onFailure(Throwable t) {
                // Throws on whichever thread calls the callback. A failed request therefore ends
                // that call instead of leaving the wait to time out quietly.
                throw new AssertionError(t);
            }
        };
    }

    private static StringBuilder texts(View v, StringBuilder out) {
        // An invisible view is skipped with its whole subtree. Visible non-empty texts are joined
        // with " | ".
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }
}
