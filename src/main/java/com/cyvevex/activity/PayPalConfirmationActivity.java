/*
 * Shows a basket for a last review before it is placed as an order, building the totals,
 * shipments, shipping methods, payment instruments and product items once from the launch extras.
 * The place-order button shows a progress overlay and calls submitOrder. When no billing address
 * is set, submitOrder first creates one from the first shipment's address; it then hands the
 * basket to SubmitOrderService. The outcome comes back as events on the app bus to EventReceiver,
 * which is registered in onViewCreated and unregistered in onDestroy. On success it opens the
 * order confirmation screen and closes this one; on failure it hides the progress and shows an
 * error.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.commit451.adapterlayout.AdapterLinearLayout;
import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.adapter.AppliedShipmentsAdapter;
import com.cyvevex.event.OrderSubmissionFailedEvent;
import com.cyvevex.event.OrderSubmissionSucceededEvent;
import com.cyvevex.model.LushShipment;
import com.cyvevex.model.overrides.LushBasket;
import com.cyvevex.service.SubmitOrderService;
import com.cyvevex.util.CheckoutUtil;
import com.cyvevex.util.Navigator;
import com.cyvevex.util.SavedAddressUtil;
import com.cyvevex.view.OrderDetailsPaymentMethodView;
import com.cyvevex.view.OrderDetailsProductView;
import com.cyvevex.view.OrderDetailsShippingMethodView;
import com.cyvevex.viewHolder.BasketTotalsViewHolder;

import io.getpivot.api.Callback;
import io.getpivot.demandware.model.OrderPaymentInstrument;
import io.getpivot.demandware.model.ProductItem;
import io.getpivot.demandware.model.Shipment;
import io.getpivot.ui.util.AnimUtil;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Order confirmation screen for PayPal orders
 */
public class PayPalConfirmationActivity extends ButterKnifeActivity {

    @BindView(R.id.root) ViewGroup mRoot;
    @BindView(R.id.toolbar_title) TextView mToolbarTitle;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.list_shipments) AdapterLinearLayout mListShipments;
    @BindView(R.id.totals_root) ViewGroup mTotalsRoot;
    @BindView(R.id.fl_progress) View mProgress;
    @BindView(R.id.list_payment_instruments) AdapterLinearLayout mListPaymentInstruments;
    @BindView(R.id.list_shipping_methods) LinearLayout mListShippingMethods;
    @BindView(R.id.list_product_items) LinearLayout mListProductItems;

    private LushBasket mBasket;
    private AppliedShipmentsAdapter mAppliedShipmentsAdapter;
    private BasketTotalsViewHolder mBasketTotalsViewHolder;
    /**
     * Subtotal and discount from the launch extras, shown in the totals block; both fall back to 0
     * when an extra is missing.
     */
    private Double subtotal = 0.0;
    private Double discount = 0.0;
    /**
     * Subscriber registered on the app bus for this activity's lifetime; kept so that onDestroy
     * unregisters the same instance.
     */
    private EventReceiver mEventReceiver;

    /**
     * The progress overlay stays visible until a bus event, or the billing-address failure path,
     * hides it.
     */
    @OnClick(R.id.btn_place_order)
    void onPlaceOrderClick() {
        AnimUtil.animateVisible(mProgress);
        submitOrder(mBasket);
    }

    /**
     * The keys "basket", "subtotal" and "discount" must match the ones onViewCreated reads back.
     */
    public static Intent newIntent(Context context, LushBasket basket, Double subtotal, Double discount) {
        Intent i = new Intent(context, PayPalConfirmationActivity.class);
        i.putExtra("basket", basket);
        i.putExtra("subtotal", subtotal);
        i.putExtra("discount", discount);
        return i;
    }

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_pay_pal_confirmation);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        mEventReceiver = new EventReceiver();
        // Registered here and released in onDestroy, so submission events are handled only while
        // this activity exists.
        App.getInstance().getBus().register(mEventReceiver);
        mBasket = (LushBasket) getIntent().getParcelableExtra("basket");
        subtotal = getIntent().getDoubleExtra("subtotal", 0);
        discount = getIntent().getDoubleExtra("discount", 0);
        bindBasket(mBasket);
    }

    @Override
    protected void onDestroy() {
        App.getInstance().getBus().unregister(mEventReceiver);
        super.onDestroy();
    }

    private void bindBasket(LushBasket basket) {
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        mToolbar.setNavigationContentDescription(R.string.content_description_navigate_up);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mToolbarTitle.setText(R.string.pay_pal_place_order_title);

        mBasketTotalsViewHolder = BasketTotalsViewHolder.inflate(mTotalsRoot, null);
        View view = mBasketTotalsViewHolder.itemView;
        view.setPadding(0, 0, 0, 0);
        mTotalsRoot.addView(view);
        // The totals use the subtotal and discount from the intent, not values worked out from the
        // basket here.
        mBasketTotalsViewHolder.bind(basket, subtotal, discount, false, false, false);

        // The adapter-backed list and the shipping-method rows below both come from the same
        // shipments, but only shipments that have a shipping method get a method row.
        mAppliedShipmentsAdapter = new AppliedShipmentsAdapter(basket.getCurrency());
        mAppliedShipmentsAdapter.clearAndFill(basket.getShipments());
        mListShipments.setAdapter(mAppliedShipmentsAdapter);

        if (basket.getShipments() != null) {
            for (Shipment s: basket.getShipments()) {
                if (s.getShippingMethod() != null) {
                    OrderDetailsShippingMethodView sv = new OrderDetailsShippingMethodView(this);
                    sv.setShipment(s);
                    mListShippingMethods.addView(sv);
                }
            }
        }

        if (basket.getPaymentInstruments() != null) {
            for (OrderPaymentInstrument pi: basket.getPaymentInstruments()) {
                OrderDetailsPaymentMethodView pv = new OrderDetailsPaymentMethodView(this);
                pv.setPaymentInstrument(pi, mBasket.getCurrency());
                mListPaymentInstruments.addView(pv);
            }
        }

        if (basket.getProductItems() != null) {
            for (ProductItem pi: basket.getProductItems()) {
                OrderDetailsProductView pv = new OrderDetailsProductView(this);
                pv.setProductItem(pi, basket.getCurrency());
                mListProductItems.addView(pv);
            }
        }
    }

    /**
     * A billing address counts as missing when it is null or its first line is empty. In that case
     * the first shipment, which must be a LushShipment, supplies its shipping address, and the
     * callback calls this method again with the updated basket so that the second pass submits it.
     */
    private void submitOrder(LushBasket basket) {
        if (basket.getBillingAddress() == null || TextUtils.isEmpty(basket.getBillingAddress().getAddress1())) {
            Timber.d("Billing address is null or empty. Using shipping as billing.");
            App.getInstance().getBasketManager().createBillingAddress(((LushShipment) basket.getShipments().get(0)).getShippingAddress(),
                    mUpdateBillingAddressCallback);
        }
        else {
            SubmitOrderService.submitOrder(this, new SubmitOrderService.SubmitOrderRequest(basket));
        }
    }

    public class EventReceiver {
        /**
         * Priority 2 lets this receiver run before lower-priority subscribers, and
         * cancelEventDelivery then keeps the event from reaching them.
         */
        @Subscribe(priority = 2)
        public void onOrderSubmissionFailed(OrderSubmissionFailedEvent e) {
            Timber.e(e.throwable, null);
            AnimUtil.animateGone(mProgress);
            CheckoutUtil.showSubmitOrderError(e.throwable, PayPalConfirmationActivity.this,
                    mRoot, -1);
            App.getInstance().getBus().cancelEventDelivery(e);

            CheckoutUtil.onCheckoutFailed(e.throwable);
        }

        /**
         * Opens the confirmation screen for the new order number, records the completed checkout,
         * saves the order's shipping address info to preferences, and then closes this screen so
         * back does not return to the placed basket.
         */
        @Subscribe(priority = 2)
        public void onOrderSubmissionSucceeded(OrderSubmissionSucceededEvent e) {
            Navigator.navigateToOrderConfirmation(PayPalConfirmationActivity.this,
                    e.order.getOrderNo());

            CheckoutUtil.onCheckoutComplete(e.order);

            App.getInstance().getBus().cancelEventDelivery(e);

            SavedAddressUtil.saveShippingAddressInfoToPrefs(e.order);
            PayPalConfirmationActivity.this.finish();
        }
    }

    /**
     * On success, submission goes on only when the returned basket now has a billing address. On
     * failure, the error is logged and the overlay hidden, so the user can tap place order again.
     */
    private final Callback<LushBasket> mUpdateBillingAddressCallback = new Callback<LushBasket>() {
        @Override
        public void onResponse(LushBasket basket) {
            if (basket.getBillingAddress() != null) {
                submitOrder(basket);
            }
        }

        @Override
        public void onFailure(Throwable e) {
            Timber.e(e);
            AnimUtil.animateGone(mProgress);
        }
    };
}
