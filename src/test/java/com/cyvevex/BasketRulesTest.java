/*
 * Tests basket rules against the running server by driving App's BasketManager and API and waiting
 * for each callback. One test shows that a write carrying an outdated ETag fails with
 * PreconditionFailedException while the manager's own update of the same item succeeds. Another
 * swaps in boot responses with different clear times to see when getBasket replaces the basket,
 * and a third maps category display names to out-of-stock label strings. The call, fail and run
 * helpers turn a callback into a returned value or error, and start must run first so a customer
 * and boot config exist.
 */
package com.cyvevex;

import android.os.Looper;

import com.bluelinelabs.logansquare.LoganSquare;
import com.cyvevex.api.response.BootResponse;
import com.cyvevex.model.overrides.LushBasket;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.util.FetchBootConfigTimerTask;
import com.cyvevex.util.OutOfStockLabelUtil;

import io.getpivot.api.Callback;
import io.getpivot.demandware.exception.DemandwareException;
import io.getpivot.demandware.model.ProductItem;
import io.getpivot.demandware.util.BasketManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.Consumer;

import static com.cyvevex.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules the basket jobs rest on: fresh ETags for writes, boot basket clearing, out-of-stock labels. */
@RunWith(RobolectricTestRunner.class)
public class BasketRulesTest {

    @BeforeClass
    public static void server() {
        JobTestSupport.startServer();
    }

    @After
    public void idle() {
        // Drains the main looper after each test so work the test left posted runs before the next
        // test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void writesRefetchTheBasketForItsCurrentETag() {
        start();
        BasketManager<LushBasket> manager = App.getInstance().getBasketManager();
        // The manager's add returns the basket with its current ETag; first keeps that ETag, and
        // it becomes stale below.
        LushBasket first = this.<LushBasket>call(cb -> manager.addProductToBasket("10311", 1, cb));
        // the basket changes on the server behind the local copy (another device)
        LushBasket other = this.<LushBasket>call(cb -> App.getInstance().getApi().addItemToBasket(first.getBasketId(),
                ProductItem.createProductItemForBasket("10711", 1), first.getETag(), cb));
        // The direct API add must change the ETag, or the update below would not be sent with an
        // outdated one.
        assertNotEquals(first.getETag(), other.getETag());
        Throwable stale = this.<LushBasket>fail(cb -> App.getInstance().getApi().updateItemInBasket(first.getBasketId(),
                first.getProductItems().get(0).getItemId(), ProductItem.createProductItemForBasket("10311", 2), first.getETag(), cb));
        // The server refuses the write made with first's outdated ETag, so the manager's update
        // below can only succeed if it gets the current ETag itself.
        assertEquals("PreconditionFailedException", ((DemandwareException) stale).getFaultType());

        LushBasket after = this.<LushBasket>call(cb -> manager.updateProductInBasket(first.getProductItems().get(0).getItemId(), "10311", 2, cb));
        // Quantity arrives as a Double and is unboxed, then narrowed to int. The two items show
        // the other add survived the manager's update.
        assertEquals(2, (int) (double) after.getProductItems().get(0).getQuantity());
        assertEquals(2, after.getProductItems().size());
    }

    @Test
    public void bootClearsABasketCreatedBeforeAPassedClearTime() throws Exception {
        start();
        BasketManager<LushBasket> manager = App.getInstance().getBasketManager();
        LushBasket old = this.<LushBasket>call(cb -> manager.addProductToBasket("10311", 1, cb));
        // Every clear time below is set relative to this creation time.
        Date created = old.getBasketCreationTimestamp();

        // An hour after creation is still ahead of now, so the clear has not taken effect and
        // getBasket keeps the same basket.
        clearAt(new Date(created.getTime() + 3600000));
        assertEquals("clear time ahead", old.getBasketId(), this.<LushBasket>call(manager::getBasket).getBasketId());
        // A clear time one second before creation has passed, but the basket is newer than it, so
        // it also stays.
        clearAt(new Date(created.getTime() - 1000));
        assertEquals("basket made after the clear time", old.getBasketId(), this.<LushBasket>call(manager::getBasket).getBasketId());

        // One millisecond after creation the clear time has passed and the basket predates it, so
        // getBasket must return a new, empty basket.
        clearAt(new Date(created.getTime() + 1));
        LushBasket fresh = this.<LushBasket>call(manager::getBasket);
        assertNotEquals(old.getBasketId(), fresh.getBasketId());
        assertTrue(fresh.getProductItems() == null || fresh.getProductItems().isEmpty());
        // the fresh basket, made after the clear time, stays
        assertEquals(fresh.getBasketId(), this.<LushBasket>call(manager::getBasket).getBasketId());
    }

    @Test
    public void outOfStockLabel() throws Exception {
        // The exactly cased category name picks the found-here label. A lowercase name and a
        // product with no category both fall back to the rip-and-replenish label, so the match
        // depends on case.
        assertEquals(R.string.outOfStockFoundHere, OutOfStockLabelUtil.getOutOfStockLabelResourceId(
                LoganSquare.parse("{\"id\":\"1\",\"c_catDisplayName\":\"Fresh Face Mask\"}", LushProduct.class)));
        assertEquals(R.string.outOfStockripNReplenish, OutOfStockLabelUtil.getOutOfStockLabelResourceId(
                LoganSquare.parse("{\"id\":\"1\",\"c_catDisplayName\":\"fresh face mask\"}", LushProduct.class)));
        assertEquals(R.string.outOfStockripNReplenish, OutOfStockLabelUtil.getOutOfStockLabelResourceId(
                LoganSquare.parse("{\"id\":\"1\"}", LushProduct.class)));
    }

    private static void start() {
        // The store country and locale are set first. The helper then waits for a current customer
        // and runs the boot task on this thread, waiting until its response is stored.
        App.getInstance().getPrefs().setStoreCountryCode("US");
        App.getInstance().getPrefs().setStoreLocale(Locale.US);
        assertTrue(waitFor(() -> App.getInstance().getCurrentCustomer() != null));
        new FetchBootConfigTimerTask().run();
        assertTrue(waitFor(() -> App.getInstance().getBootResponse() != null));
    }

    /** A boot response that turns basket clearing on with the given clear time. */
    private static void clearAt(Date time) throws Exception {
        // Milliseconds and a numeric zone offset are included, in a US locale, so the string
        // matches the pattern the boot JSON carries.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        // Replaces the app's boot response directly, with empty fault messages and only the
        // basket-clearing features set.
        App.getInstance().setBootResponse(LoganSquare.parse("{\"fault_messages\":{},\"features\":{\"enableBasketClearing\":true,"
                + "\"basketClearDatetime\":\"" + format.format(time) + "\"}}", BootResponse.class));
    }

    private <T> T call(Consumer<Callback<T>> request) {
        Object[] out = run(request);
        // A failure reported to the callback fails the test, with the server's Throwable kept as
        // the cause.
        if (out[1] instanceof Throwable) throw new AssertionError((Throwable) out[1]);
        @SuppressWarnings("unchecked") T result = (T) out[0];
        return result;
    }

    private <T> Throwable fail(Consumer<Callback<T>> request) {
        Object[] out = run(request);
        // On success slot 1 holds Boolean.TRUE, which is not a Throwable, so a request that
        // succeeds fails this assertion.
        assertTrue(out[1] instanceof Throwable);
        return (Throwable) out[1];
    }

    private static <T> Object[] run(Consumer<Callback<T>> request) {
        // Slot 0 holds the response and slot 1 marks completion: true on success, the Throwable on
        // failure. A null response still counts as done because slot 1 is set.
        final Object[] out = new Object[2];
        request.accept(new Callback<T>() {
            @Override
            public void onResponse(T response) {
                out[0] = response;
                out[1] = true;
            }

            @Override
            public void onFailure(Throwable t) {
                out[1] = t;
            }
        });
        // Polls until either callback has written slot 1. The array is final so the anonymous
        // callback can write into it.
        assertTrue(waitFor(() -> out[1] != null));
        return out;
    }
}
