/*
 * Submits a shopper's basket as an order in the background and reports the outcome on an EventBus.
 * A caller hands a parcelled basket to the static submitOrder, which starts this IntentService,
 * and onHandleIntent then runs the private submitOrder on the worker thread, where every network
 * call executes synchronously. That method removes zero-amount payment instruments, submits the
 * basket, tags the order with the android channel, then updates the gift card, credit card, PayPal
 * and, when enabled, AfterPay instruments on the order in turn. Each step sends the ETag from the
 * latest response, and any caught exception ends the run with a failed event in place of the
 * success event, both posted on the main thread.
 */
package com.cyvevex.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyvevex.App;
import com.cyvevex.api.exception.SubmitOrderException;
import com.cyvevex.event.OrderSubmissionFailedEvent;
import com.cyvevex.event.OrderSubmissionSucceededEvent;
import com.cyvevex.model.overrides.LushBasket;
import com.cyvevex.model.overrides.LushOrder;
import com.cyvevex.model.overrides.LushOrderPaymentInstrument;
import com.cyvevex.model.overrides.LushOrderPaymentInstrumentRequest;
import com.cyvevex.model.overrides.LushOrderRequest;

import io.getpivot.demandware.api.Demandware;
import io.getpivot.demandware.api.request.OrderPaymentCardRequest;
import io.getpivot.demandware.api.response.ErrorResponse;
import io.getpivot.demandware.api.result.OrderPaymentInstrumentRequest;
import io.getpivot.demandware.exception.DemandwareException;
import io.getpivot.demandware.model.Basket;
import io.getpivot.demandware.model.Order;
import io.getpivot.demandware.model.OrderPaymentInstrument;
import io.getpivot.demandware.util.BasketManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Submits an order using an async service. This service submits the basket and then processes
 * each of its payment instruments on the resulting order.
 */
public class SubmitOrderService extends IntentService {
    private static final String TAG = SubmitOrderService.class.getSimpleName();

    /**
     * The only action handled; onHandleIntent does nothing for an intent carrying any other
     * action.
     */
    private static final String ACTION_SUBMIT_ORDER = "submit_order";

    /**
     * IntentService needs a no-argument constructor; the name passed up is used for its worker
     * thread.
     */
    public SubmitOrderService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Runs on the IntentService worker thread, so the blocking execute() calls below are
        // allowed here; an unmatched action falls through and posts no event.
        switch (intent.getAction()) {
            case ACTION_SUBMIT_ORDER:
                submitOrder(intent);
        }
    }

    /**
     * Entry point for callers: wraps the request in an explicit intent under the
     * submit_order_request key, which the private submitOrder reads back, and returns at once; the
     * outcome arrives later as an OrderSubmissionSucceededEvent or OrderSubmissionFailedEvent.
     */
    public static void submitOrder(Context context, SubmitOrderRequest submitOrderRequest) {
        Intent intent = new Intent(context, SubmitOrderService.class);
        intent.setAction(ACTION_SUBMIT_ORDER);
        intent.putExtra("submit_order_request", submitOrderRequest);
        context.startService(intent);
    }

    private void submitOrder(Intent intent) {
        SubmitOrderRequest submitOrderRequest = intent.getParcelableExtra("submit_order_request");

        // All collaborators come from the App singleton; the basket manager supplies the locally
        // stored card details and the AfterPay token used further down.
        Demandware demandware = App.getInstance().getApi().getDemandware();
        EventBus bus = App.getInstance().getBus();
        BasketManager<LushBasket> manager = App.getInstance().getBasketManager();
        LushBasket basket = null;
        try {
            // Remove payment instruments without an amount from the basket, keeping the returned basket
            basket = submitOrderRequest.basket;
            // An instrument with an amount of 0 or less is deleted on the server, and the returned
            // basket, stamped with the new ETag, replaces the local one so later calls send a
            // current ETag.
            for (LushOrderPaymentInstrument paymentInstrument : basket.getPaymentInstruments()) {
                if (paymentInstrument.getAmount() <= 0) {
                    Response<Basket> response = demandware.removeBasketPaymentInstrument(basket.getBasketId(), paymentInstrument.getPaymentInstrumentId(), basket.getETag()).execute();
                    if (!response.isSuccessful()) {
                        throw new DemandwareException(ErrorResponse.fromString(response.errorBody().string()));
                    }
                    // The ETag arrives only as a response header, so it is copied onto the body
                    // before the body is reused as the basket.
                    String etag = response.headers().get("ETag");
                    response.body().setETag(etag);
                    basket = (LushBasket) response.body();
                }
            }

            // Submit the basket
            Response<Order> response = demandware.submitBasket(basket, basket.getETag()).execute();
            // A non-2xx reply becomes a DemandwareException built from the error body; the catch
            // at the end turns it into a failed event, and the same pattern follows every later
            // call.
            if (!response.isSuccessful()) {
                throw new DemandwareException(ErrorResponse.fromString(response.errorBody().string()));
            }

            //add order channel to order
            LushOrder order = (LushOrder) response.body();
            // The created order is updated with the android channel through the separate Lush API,
            // using the ETag from the submit response; response is reassigned so each later step
            // chains off the newest order number and ETag.
            response = (Response) App.getInstance().getApi().getLushDemandware()
                    .updateOrder(order.getOrderNo(), LushOrderRequest.createForChannel("android"), response.headers().get("ETag")).execute();
            if (!response.isSuccessful()) {
                throw new DemandwareException(ErrorResponse.fromString(response.errorBody().string()));
            }

            // Process gift cards (needed to fully process order)
            LushOrder lushOrder = (LushOrder) response.body();
            // Gift-card instruments are read from the channel-updated order; each update sends the
            // previous response's order number and ETag, and a status of failed afterwards aborts
            // with the order's error code.
            for (LushOrderPaymentInstrument paymentInstrument : lushOrder.getPaymentInstruments()) {
                if ("GIFT_CERTIFICATE".equals(paymentInstrument.getPaymentMethodId())) {
                    LushOrderPaymentInstrumentRequest paymentRequest = LushOrderPaymentInstrumentRequest.createForGiftCard(paymentInstrument);
                    response = demandware.updateOrderPaymentMethods(response.body().getOrderNo(),
                            paymentInstrument.getPaymentInstrumentId(), paymentRequest, response.headers().get("ETag")).execute();

                    if (!response.isSuccessful()) {
                        throw new DemandwareException(ErrorResponse.fromString(response.errorBody().string()));
                    }

                    if (response.body().getStatus().equals("failed")) {
                        throw new SubmitOrderException(((LushOrder) response.body()).getErrorCode(), "Order status set to failed after processing gift card");
                    }
                }
            }

            // Process credit cards (needed to fully process order)
            OrderPaymentInstrument creditCardBasketPaymentInstrument = null;
            OrderPaymentCardRequest creditCardRequest = null;
            // The credit card is matched on the basket's instruments, because the card details are
            // looked up in the basket manager by the basket instrument id; only the first
            // CREDIT_CARD entry is used, and a missing stored card aborts submission.
            for (LushOrderPaymentInstrument paymentInstrument : basket.getPaymentInstruments()) {
                if (paymentInstrument.getPaymentMethodId().equals("CREDIT_CARD")) {
                    creditCardBasketPaymentInstrument = paymentInstrument;
                    creditCardRequest = manager.getPaymentCard(paymentInstrument.getPaymentInstrumentId());
                    if (creditCardRequest == null) {
                        throw new SubmitOrderException(((LushOrder) response.body()).getErrorCode(), "Could not find a credit card for payment id " + paymentInstrument.getPaymentMethodId());
                    }
                    break;
                }
            }

            OrderPaymentInstrument creditCardOrderPaymentInstrument = null;
            // The order's own instrument id is what the update call needs; this loop has no break,
            // so the last CREDIT_CARD entry is the one kept.
            for (OrderPaymentInstrument paymentInstrument : response.body().getPaymentInstruments()) {
                if (paymentInstrument.getPaymentMethodId().equals("CREDIT_CARD")) {
                    creditCardOrderPaymentInstrument = paymentInstrument;
                }
            }

            // Card processing runs only when both the basket and the order carry a credit card;
            // otherwise the step is skipped without error.
            if (creditCardOrderPaymentInstrument != null && creditCardBasketPaymentInstrument != null) {
                OrderPaymentInstrumentRequest paymentRequest = OrderPaymentInstrumentRequest.createForPaymentCard(creditCardBasketPaymentInstrument, creditCardRequest);
                response = demandware.updateOrderPaymentMethods(response.body().getOrderNo(),
                        creditCardOrderPaymentInstrument.getPaymentInstrumentId(), paymentRequest, response.headers().get("ETag")).execute();
                if (!response.isSuccessful()) {
                    throw new DemandwareException(ErrorResponse.fromString(response.errorBody().string()));
                }

                if (response.body().getStatus().equals("failed")) {
                    throw new SubmitOrderException(((LushOrder) response.body()).getErrorCode(), "Order status set to failed after processing credit card");
                }
            }

            // PayPal
            OrderPaymentInstrument ppBasketPaymentInstrument = null;
            // PayPal, like AfterPay below, needs a matching instrument in both the basket and the
            // order; the first match in each is taken, and the order copy builds the request.
            for (LushOrderPaymentInstrument paymentInstrument : basket.getPaymentInstruments()) {
                if ("PayPal".equals(paymentInstrument.getPaymentMethodId())) {
                    ppBasketPaymentInstrument = paymentInstrument;
                    break;
                }
            }

            LushOrderPaymentInstrument ppOrderPaymentInstrument = null;
            for (LushOrderPaymentInstrument paymentInstrument : lushOrder.getPaymentInstruments()) {
                if ("PayPal".equals(paymentInstrument.getPaymentMethodId())) {
                    ppOrderPaymentInstrument = paymentInstrument;
                    break;
                }
            }

            if (ppOrderPaymentInstrument != null && ppBasketPaymentInstrument != null) {
                LushOrderPaymentInstrumentRequest request = LushOrderPaymentInstrumentRequest.createForPayPal(ppOrderPaymentInstrument);
                response = demandware.updateOrderPaymentMethods(response.body().getOrderNo(),
                        ppOrderPaymentInstrument.getPaymentInstrumentId(), request, response.headers().get("ETag")).execute();
                if (!response.isSuccessful()) {
                    throw new DemandwareException(ErrorResponse.fromString(response.errorBody().string()));
                }

                if (response.body().getStatus().equals("failed")) {
                    throw new SubmitOrderException(((LushOrder) response.body()).getErrorCode(), "Order status set to failed after processing paypal");
                }
            }

            //AfterPay
            OrderPaymentInstrument apBasketPaymentInstrument = null;
            for (LushOrderPaymentInstrument paymentInstrument : basket.getPaymentInstruments()) {
                if ("AFTERPAY_PBI".equals(paymentInstrument.getPaymentMethodId())) {
                    apBasketPaymentInstrument = paymentInstrument;
                    break;
                }
            }

            LushOrderPaymentInstrument apOrderPaymentInstrument = null;
            for (LushOrderPaymentInstrument paymentInstrument : lushOrder.getPaymentInstruments()) {
                if ("AFTERPAY_PBI".equals(paymentInstrument.getPaymentMethodId())) {
                    apOrderPaymentInstrument = paymentInstrument;
                    break;
                }
            }
            // AfterPay is processed only when the app flag is on, and the request carries the
            // token held by the basket manager.
            if(App.getInstance().isAfterpayEnabled()) {
                if (apOrderPaymentInstrument != null && apBasketPaymentInstrument != null) {
                    LushOrderPaymentInstrumentRequest request = LushOrderPaymentInstrumentRequest.createForAfterPay(apOrderPaymentInstrument, manager.getApToken());
                    response = demandware.updateOrderPaymentMethods(response.body().getOrderNo(),
                            apOrderPaymentInstrument.getPaymentInstrumentId(), request, response.headers().get("ETag")).execute();
                    if (!response.isSuccessful()) {
                        throw new DemandwareException(ErrorResponse.fromString(response.errorBody().string()));
                    }

                    if (response.body().getStatus().equals("failed")) {
                        throw new SubmitOrderException(((LushOrder) response.body()).getErrorCode(), "Order status set to failed after processing afterpay");
                    }
                }
            }

            // On success the stored AfterPay token is reset to an empty string, and the body of
            // the last response, the order after its final update, is posted.
            App.getInstance().getBasketManager().setApToken("");
            postOnMainThread(bus, new OrderSubmissionSucceededEvent(response.body()));
        } catch (Exception e) {
            // Any exception from the steps above, including IO errors from execute() and failed
            // casts, lands here and is reported as an event rather than rethrown.
            throwError(e, bus);
        }
    }

    /**
     * Only posts an OrderSubmissionFailedEvent carrying the throwable; nothing is thrown from
     * here.
     */
    private void throwError(Throwable throwable, EventBus bus) {
        postOnMainThread(bus, new OrderSubmissionFailedEvent(throwable));
    }

    /**
     * Wraps the post in a Runnable so subscribers receive the event on the main thread instead of
     * the IntentService worker thread.
     */
    private void postOnMainThread(final EventBus bus, final Object event) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                bus.post(event);
            }
        });
    }

    public static void onMainThread(Runnable action) {
        // A Handler bound to the main Looper queues the action; the call returns immediately and
        // the action runs later on the main thread.
        new Handler(Looper.getMainLooper()).post(action);
    }

    /**
     * Parcelable carrier that lets the basket travel as an intent extra; only the basket is
     * written, and the Parcel constructor must read in the same order writeToParcel writes.
     */
    public static class SubmitOrderRequest implements Parcelable {

        public LushBasket basket;

        public SubmitOrderRequest(LushBasket basket) {
            this.basket = basket;
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.basket, flags);
        }

        protected SubmitOrderRequest(Parcel in) {
            // LushBasket's class loader lets readParcelable find the concrete class when the extra
            // is unparcelled in the service.
            this.basket = in.readParcelable(LushBasket.class.getClassLoader());
        }

        /**
         * Android looks up this static CREATOR field to rebuild the request from a Parcel, as when
         * the service reads the intent extra back.
         */
        public static final Parcelable.Creator<SubmitOrderRequest> CREATOR = new Parcelable.Creator<SubmitOrderRequest>() {
            @Override
            public SubmitOrderRequest createFromParcel(Parcel source) {
                return new SubmitOrderRequest(source);
            }

            @Override
            public SubmitOrderRequest[] newArray(int size) {
                return new SubmitOrderRequest[size];
            }
        };
    }
}
