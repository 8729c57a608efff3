/*
 * Checks the checkout helpers under Robolectric against the replacement server: the email
 * top-level-domain pattern, PayPal error-code parsing and how an order error is shown, gift card
 * ranges, art and formatting, card icons, a guest adding a gift card, and how often a failed
 * product lookup after an order repeats. The server starts once for the class. Before each test
 * the guest setup waits for a customer, sets the US store, and loads the boot config and basket.
 * The error-display test reads fault messages from that boot, and the gift card test reads that
 * local basket.
 */
package com.cyvevex;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.cyvevex.activity.AddGiftCardActivity;
import com.cyvevex.activity.OrderConfirmationActivity;
import com.cyvevex.activity.PayPalExpressCheckoutActivity;
import com.cyvevex.api.exception.SubmitOrderException;
import com.cyvevex.model.overrides.LushBasket;
import com.cyvevex.model.overrides.LushCustomerPaymentInstrument;
import com.cyvevex.model.overrides.LushOrderPaymentInstrument;
import com.cyvevex.util.CheckoutUtil;
import com.cyvevex.util.CreditCardUtil;
import com.cyvevex.util.FetchBootConfigTimerTask;
import com.cyvevex.util.GiftCardUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import io.card.payment.CreditCard;
import io.getpivot.api.Callback;
import io.getpivot.demandware.cardio.CardMapper;
import io.getpivot.demandware.model.Order;
import timber.log.Timber;

import static com.cyvevex.JobTestSupport.waitFor;
import static com.cyvevex.util.ErrorCodeUtil.getPayPalErrorCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules the checkout jobs rest on: the email check, order error display, gift card numbers, card icons, a guest's gift card. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "io.card")
public class CheckoutRulesTest {

    @BeforeClass
    public static void server() {
        // Closes any earlier server, even one from another sandbox, and serves this class's
        // requests on port 8765 with fresh state.
        JobTestSupport.startServer();
    }

    /** The guest App.onCreate signs in, the store, the boot config and the guest's basket. */
    @Before
    public void guest() {
        App app = App.getInstance();
        // The guest customer is created asynchronously, so the setup waits for it; waitFor idles
        // the main looper between checks for up to 10 s.
        assertTrue(waitFor(() -> app.getCurrentCustomer() != null));
        // The store is set before the boot task runs, so the boot and basket belong to the US
        // store.
        app.getPrefs().setStoreCountryCode("US");
        app.getPrefs().setStoreLocale(Locale.US);
        // Runs the refresh task directly on this thread instead of waiting for its timer.
        new FetchBootConfigTimerTask().run();
        AtomicReference<LushBasket> basket = new AtomicReference<>();
        app.getBasketManager().getBasket(new Callback<LushBasket>() {
            @Override
            public void onResponse(LushBasket b) {
                basket.set(b);
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed basket load fails the setup instead of leaving the reference null until
                // the 10 s wait runs out.
                throw new AssertionError(t);
            }
        });
        // Both the basket and the boot response must be present: later tests read boot fault
        // messages and the local basket.
        assertTrue(waitFor(() -> basket.get() != null && app.getBootResponse() != null));
    }

    @Test
    public void emailNeedsATopLevelDomainOfTwoOrMoreCharacters() {
        // Accepts a two-letter Latin or non-Latin top-level domain. It rejects a one-letter
        // domain, a trailing dot and an address with no dot after the @.
        Pattern tld = CheckoutUtil.PATTERN_TLD_TWO_OR_MORE_CHARACTERS;
        assertTrue(tld.matcher("casey@shop.co").matches());
        assertTrue(tld.matcher("casey@shop.рф").matches());
        assertFalse(tld.matcher("casey@shop.c").matches());
        assertFalse(tld.matcher("casey@shop.co.").matches());
        assertFalse(tld.matcher("casey@shop").matches());
    }

    @Test
    public void orderErrorsSendBackToPayPalShowTheBootMessageOrASnackbar() {
        // The code is the five digits after "PayPal_" or "PayPal::". Surrounding spaces are
        // ignored. Four digits or a lowercase prefix give null.
        assertEquals("10486", getPayPalErrorCode(" PayPal_10486 "));
        assertEquals("12345", getPayPalErrorCode("PayPal::12345"));
        assertNull(getPayPalErrorCode("PayPal_1048"));
        assertNull(getPayPalErrorCode("paypal_10486"));
        // A real confirmation screen is built because the error display needs an activity and a
        // root view.
        Activity a = Robolectric.buildActivity(OrderConfirmationActivity.class, OrderConfirmationActivity.newIntent(App.getInstance(), "1")).setup().get();
        View root = a.findViewById(android.R.id.content);
        // 10486 has a boot message too, but PayPal's own dialog wins and its dismissal reopens PayPal
        CheckoutUtil.showSubmitOrderError(new SubmitOrderException("PayPal_10486", "failed"), a, root, 123);
        assertEquals(a.getString(R.string.checkout_alert_message), dialog());
        ShadowDialog.getLatestDialog().dismiss();
        // With a condition that is already true, waitFor idles the main looper once and returns,
        // so the dismissal's posted work can run.
        waitFor(() -> true);
        ShadowActivity.IntentForResult again = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PayPalExpressCheckoutActivity.class.getName(), again.intent.getComponent().getClassName());
        // The request code passed to showSubmitOrderError (123) comes back on the PayPal restart.
        assertEquals(123, again.requestCode);
        CheckoutUtil.showSubmitOrderError(new SubmitOrderException("CreditCardExpired", "failed"), a, root, 123);
        // For a code listed in the boot's fault messages, the dialog shows that message.
        assertEquals(App.getInstance().getBootResponse().getFaultMessages().get("CreditCardExpired"), dialog());
        Dialog shown = ShadowDialog.getLatestDialog();
        CheckoutUtil.showSubmitOrderError(new SubmitOrderException("NoSuchCode", "failed"), a, root, 123);
        waitFor(() -> true);
        // For an unknown code no new dialog opens; the latest dialog is still the earlier one, and
        // a snackbar carries the generic payment-failed text instead.
        assertTrue(shown == ShadowDialog.getLatestDialog());
        TextView snackbar = a.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(a.getString(R.string.stripe_error_payment_failed), snackbar.getText().toString());
    }

    @Test
    public void giftCardPinRangeArtAndNumberFormat() throws Exception {
        // The two accepted numbers are the ends of the PIN range. The numbers just below and just
        // above it are rejected, as are a 20-digit number and null.
        assertTrue(GiftCardUtil.isPinEnabledCardNumber("603628123451011211640"));
        assertTrue(GiftCardUtil.isPinEnabledCardNumber("603628123451014112139"));
        assertFalse(GiftCardUtil.isPinEnabledCardNumber("603628123451011211630"));
        assertFalse(GiftCardUtil.isPinEnabledCardNumber("603628123451014112140"));
        assertFalse(GiftCardUtil.isPinEnabledCardNumber("60362812345101121164"));
        assertFalse(GiftCardUtil.isPinEnabledCardNumber(null));
        // The image is picked by number range; a number outside the known ranges, or null, gets
        // the default logo.
        assertEquals(R.drawable.giftcard_logo_lush_us, GiftCardUtil.getGiftCardImageResource("603628123451005681870"));
        assertEquals(R.drawable.giftcard_logo_lush_china, GiftCardUtil.getGiftCardImageResource("603628123451011211640"));
        assertEquals(R.drawable.giftcard_logo_default, GiftCardUtil.getGiftCardImageResource("603628123451005891870"));
        assertEquals(R.drawable.giftcard_logo_default, GiftCardUtil.getGiftCardImageResource(null));
        LushCustomerPaymentInstrument card = LoganSquare.parse("{\"c_giftCardNumber\":\"603628123451012000007\",\"c_giftCardPin\":\"4321\"}",
                LushCustomerPaymentInstrument.class);
        // Groups of 6, 5, 9 and 1 digits, then two spaces and the PIN.
        assertEquals("603628 12345 101200000 7  4321", GiftCardUtil.getFormattedGiftCardNumber(card));
        // new String is used because getLastFourDigits returns characters, not a String; the last
        // four of the 21-digit number are 0007.
        assertEquals("0007", new String(GiftCardUtil.getLastFourDigits(card)));
        LushCustomerPaymentInstrument odd = LoganSquare.parse("{\"c_giftCardNumber\":\"12345\"}", LushCustomerPaymentInstrument.class);
        // A number too short for the grouping is returned unchanged.
        assertEquals("12345", GiftCardUtil.getFormattedGiftCardNumber(odd));
    }

    @Test
    public void aScannedCardsTypePicksItsIcon() {
        assertEquals(R.drawable.ic_cc_visa, CreditCardUtil.getCreditCardImageRes(type("4111111111111111")));
        assertEquals(R.drawable.ic_cc_amex, CreditCardUtil.getCreditCardImageRes(type("378282246310005")));
        // Both the mapped card.io type names and plain strings are accepted. "DinersClub" shares
        // the discover icon, and lowercase "visa" or null falls back to the generic icon.
        assertEquals(R.drawable.ic_cc_discover, CreditCardUtil.getCreditCardImageRes("DinersClub"));
        assertEquals(R.drawable.ic_cc_generic, CreditCardUtil.getCreditCardImageRes("visa"));
        assertEquals(R.drawable.ic_cc_generic, CreditCardUtil.getCreditCardImageRes(null));
    }

    private static String type(String number) {
        // Builds a card.io card with a fixed expiry (12/2031) and CVV so that only the number
        // decides its type. CardMapper then turns that type into the name the icon lookup expects.
        return CardMapper.mapCardType(new CreditCard(number, 12, 2031, "123", null, null).getCardType());
    }

    @Test
    public void aGuestsGiftCardGoesOnTheBasket() {
        Activity add = Robolectric.buildActivity(AddGiftCardActivity.class, AddGiftCardActivity.newIntent(App.getInstance())).setup().get();
        EditText number = add.findViewById(R.id.edit_card_number);
        // A 20-digit number is refused with a dialog and the screen stays open.
        number.setText("60362812345100000001");
        press(add, R.id.button_add_card);
        assertEquals(add.getString(R.string.message_not_add_gift_card), dialog());
        number.setText("603628123451000000014");
        press(add, R.id.button_add_card);
        // The 21-digit number is accepted, and the screen finishes with RESULT_OK and no result
        // intent.
        assertTrue(waitFor(add::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertNull(shadowOf(add).getResultIntent());
        // The card lands on the guest's local basket as its first payment instrument, masked
        // except for its last four digits.
        LushOrderPaymentInstrument applied = ((LushBasket) App.getInstance().getBasketManager().getLocalBasket()).getPaymentInstruments().get(0);
        assertEquals("GIFT_CERTIFICATE", applied.getPaymentMethodId());
        assertTrue(applied.getMaskedGiftCertificateCode().endsWith("0014"));
    }

    private static void press(Activity a, int id) {
        // performClick returns true only when a click listener is attached, so a button without a
        // listener fails here.
        assertTrue(a.findViewById(id).performClick());
        waitFor(() -> true);
    }

    private static String dialog() {
        // Waits up to 10 s for any dialog and returns the text of its android.R.id.message view,
        // or null when it has no such view.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** An order's product lookup that fails is not sent again and again. */
    @Test
    public void aFailedProductLookupAfterAnOrderIsNotRepeated() throws Exception {
        Order order = LoganSquare.parse("{\"order_no\":\"00000001\",\"currency\":\"USD\",\"product_items\":[{\"product_id\":\"10100\",\"quantity\":1}]}", Order.class);
        JobTestSupport.FailureCount failures = new JobTestSupport.FailureCount();
        // FailureCount counts each Timber log that carries a throwable, which here stands for each
        // failed request.
        Timber.plant(failures);
        // With the site down every request fails, so the lookup started by onCheckoutComplete
        // cannot succeed.
        JobTestSupport.server().setSiteDown(true);
        try {
            CheckoutUtil.onCheckoutComplete(order);
            assertTrue(waitFor(() -> failures.count > 0));
            // After the first failure, the looper keeps running for one more second so that any
            // repeats have time to happen.
            long quiet = System.currentTimeMillis() + 1000;
            waitFor(() -> System.currentTimeMillis() > quiet);
            // Fewer than 5 failures within that second means the lookup is not sent over and over.
            assertTrue("failed requests: " + failures.count, failures.count < 5);
        } finally {
            // Runs even when an assertion fails, so later tests get a working server and no
            // leftover logging tree.
            JobTestSupport.server().setSiteDown(false);
            Timber.uproot(failures);
        }
    }
}
