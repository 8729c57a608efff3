/*
 * Drives the checkout screen: it shows the local basket's customer email, shipments, payment
 * instruments, gift cards, shipping methods and totals, and places the order once the required
 * steps are filled in. Each refresh goes through loadBasket, which may extend a cart hold first,
 * then fetches the basket with products into mRefreshBasketCallback. That callback can send
 * further basket updates to itself before it binds the basket. Sub-screens are opened with numeric
 * request codes, and onActivityResult maps each code back to a reload or the next step. Order
 * submission is handed to SubmitOrderService, and its outcome comes back as bus events to the
 * inner EventReceiver, which is registered in onCreate and unregistered in onDestroy.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alexgwyn.recyclerviewsquire.ClickableArrayAdapter;
import com.commit451.adapterlayout.AdapterLinearLayout;
import com.google.android.material.snackbar.Snackbar;
import com.cyvevex.R;
import com.cyvevex.App;
import com.cyvevex.adapter.AppliedGiftCardsAdapter;
import com.cyvevex.adapter.AppliedPaymentInstrumentsAdapter;
import com.cyvevex.adapter.AppliedShipmentsAdapter;
import com.cyvevex.adapter.ShippingMethodAdapter;
import com.cyvevex.api.response.BootResponse;
import com.cyvevex.event.OrderCompleteEvent;
import com.cyvevex.event.OrderSubmissionFailedEvent;
import com.cyvevex.event.OrderSubmissionSucceededEvent;
import com.cyvevex.fragment.RestrictedProductsDialogFragment;
import com.cyvevex.model.LushProductItem;
import com.cyvevex.model.LushShipment;
import com.cyvevex.model.LushShippingMethod;
import com.cyvevex.model.overrides.LushBasket;
import com.cyvevex.model.overrides.LushOrderPaymentInstrument;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.provider.ExpansionProvider;
import com.cyvevex.provider.PriceFormatProvider;
import com.cyvevex.service.SubmitOrderService;
import com.cyvevex.util.AnalyticsUtil;
import com.cyvevex.util.CheckoutUtil;
import com.cyvevex.util.Navigator;
import com.cyvevex.util.SavedAddressUtil;
import com.cyvevex.viewHolder.BasketTotalsViewHolder;

import io.card.payment.CreditCard;
import io.getpivot.api.Callback;
import io.getpivot.demandware.api.request.OrderPaymentCardRequest;
import io.getpivot.demandware.cardio.CardMapper;
import io.getpivot.demandware.model.Basket;
import io.getpivot.demandware.model.Customer;
import io.getpivot.demandware.model.CustomerInfo;
import io.getpivot.demandware.model.Flash;
import io.getpivot.demandware.model.OrderAddress;
import io.getpivot.demandware.model.OrderPaymentInstrument;
import io.getpivot.demandware.model.PivotShippingMethod;
import io.getpivot.demandware.model.ProductItem;
import io.getpivot.demandware.model.Shipment;
import io.getpivot.demandware.model.ShippingMethod;
import io.getpivot.demandware.util.BasketManager;
import io.getpivot.demandware.util.StringUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Screen state lives in plain fields that later binds and callbacks overwrite. mGiftcardDiscount
 * is rebuilt by bindGiftCards, and the PayPal and AfterPay flags survive recreation through
 * onSaveInstanceState.
 */
public class CheckoutActivity extends ProgressActivity {

    /**
     * Each adapter below is created once in onViewCreated with the basket currency, then refilled
     * with clearAndFill on every bind.
     */
    private AppliedPaymentInstrumentsAdapter mAppliedPaymentInstrumentsAdapter;
    private AppliedGiftCardsAdapter mAppliedGiftCardsAdapter;
    private ShippingMethodAdapter mShippingMethodAdapter;
    private BasketTotalsViewHolder mBasketTotalsViewHolder;
    private AppliedShipmentsAdapter mAppliedShipmentsAdapter;

    private EventReceiver mEventReceiver;
    private RecyclerView.SmoothScroller mSmoothScroller;
    /**
     * Sum of gift certificate amounts from the last bound basket, subtracted when the AfterPay
     * order total is computed.
     */
    private Double mGiftcardDiscount = 0.00;
    /**
     * Id of a credit card instrument whose card details must be entered again before submitting;
     * it is kept across recreation because the card scan result arrives later under request code
     * 999.
     */
    private String mPaymentInstrumentToVerifyId = null;
    /**
     * Once set, unfinished step indicators switch from their step number to the red "missing"
     * state.
     */
    private boolean mPlaceOrderAttempted;
    /**
     * Set when PayPal is picked on the choose-payment screen. The basket then holds no matching
     * instrument, so a placeholder is shown and the payment checks treat the step as done.
     */
    private boolean mPayingWithPayPal = false;
    private boolean mPayingWithAfterPay = false;
    /**
     * Product item and product pairs from the previous basket response, used to name restricted
     * products that a later response reports.
     */
    ArrayList<Pair<ProductItem, LushProduct>> mLastProductItemsPlusProducts;

    @BindView(R.id.checkout_scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.root)
    ViewGroup mRoot;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.text_banner)
    TextView mTextBanner;
    @BindView(R.id.text_banner_shipping)
    TextView mTextBannerShipping;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.step_indicator_shipping)
    TextView mStepIndicatorShipping;
    @BindView(R.id.step_indicator_payment)
    TextView mStepIndicatorPayment;
    @BindView(R.id.step_indicator_giftcard)
    ImageView mStepIndicatorGiftCard;
    @BindView(R.id.list_shipments)
    AdapterLinearLayout mListShipments;
    @BindView(R.id.list_payment_instruments)
    AdapterLinearLayout mListPaymentInstruments;
    @BindView(R.id.list_gift_cards)
    AdapterLinearLayout mListGiftCards;
    @BindView(R.id.text_email)
    TextView mTextEmail;
    @BindView(R.id.shipping_method_empty_message)
    TextView mShippingMethodsEmptyText;
    @BindView(R.id.shipping_method_list)
    RecyclerView mListShippingMethods;
    @BindView(R.id.root_totals)
    ViewGroup mTotalsRoot;
    @BindView(R.id.root_shipping_method)
    ViewGroup mRootShippingMethod;
    @BindView(R.id.root_gift_card)
    View mRootGiftCard;

    /**
     * Builds the intent that starts this screen; it carries no extras.
     */
    public static Intent newIntent(final Context context) {
        final Intent intent = new Intent(context, CheckoutActivity.class);
        return intent;
    }

    /**
     * Scrolls the horizontal shipping method list back by one position, snapping the target to the
     * start.
     */
    @OnClick(R.id.deliveryListScrollLeftButton)
    void onDeliveryListScrollLeftClick() {
        // Adapter position of the first attached child, taken as the current leftmost item.
        int first = mListShippingMethods.getChildAdapterPosition(mListShippingMethods.getChildAt(0));
        // Clamped at 0, so if the first child is at position 3 the target is 2, and at position 0
        // it stays 0.
        first = Math.max(0, first - 1);
        mSmoothScroller.setTargetPosition(first);
        //noinspection ConstantConditions
        mListShippingMethods.getLayoutManager().startSmoothScroll(mSmoothScroller);
    }

    /**
     * Scrolls the shipping method list forward by one position, using the same snap-to-start
     * scroller as the left button.
     */
    @OnClick(R.id.deliveryListScrollRightButton)
    void onDeliveryListScrollRightClick() {
        final int count = mShippingMethodAdapter.getItemCount();
        int first = mListShippingMethods.getChildAdapterPosition(mListShippingMethods.getChildAt(0));
        // With the first child at position 2 and 5 methods, the target is 3; the value is capped
        // at the item count.
        first = Math.min(count, first + 1);
        mSmoothScroller.setTargetPosition(first);
        //noinspection ConstantConditions
        mListShippingMethods.getLayoutManager().startSmoothScroll(mSmoothScroller);
    }

    /**
     * Opens customer info with request code 0; onActivityResult then rebinds only the email line.
     */
    @OnClick(R.id.root_email)
    void onEmailClick() {
        final LushBasket localBasket = App.getInstance().getBasketManager().getLocalBasket();
        Navigator.navigateToCustomerInfo(this, localBasket.getCustomerInfo(), 0);
    }

    /**
     * Opens the shipping address screen, or reloads the basket when there is no local basket yet.
     */
    @OnClick(R.id.root_shipping_address)
    void onShippingAddressClicked() {
        final Basket localBasket = App.getInstance().getBasketManager().getLocalBasket();
        if (localBasket == null) {
            loadBasket();
        } else {
            // The first shipment's address is passed so the screen can be prefilled; null is
            // passed when there is no shipment. Request code 456 triggers a reload on success.
            Navigator.navigateToAddShippingAddress(this, localBasket.getShipments() == null || localBasket.getShipments().isEmpty() ? null : ((Shipment) localBasket.getShipments().get(0)).getShippingAddress(), 456);
        }
    }

    /**
     * Opens the choose-payment screen with request code 1 and passes whether the current total
     * allows AfterPay.
     */
    @OnClick(R.id.root_payment)
    void onPaymentClicked() {
        final LushBasket localBasket = App.getInstance().getBasketManager().getLocalBasket();
        if (localBasket == null) {
            loadBasket();
        } else {
            boolean chooseMethod;
            boolean isInRange = false;
            // The total is computed only when AfterPay is enabled; otherwise isInRange stays
            // false.
            if (App.getInstance().isAfterpayEnabled()) {
                try {
                    double shipping;
                    if(localBasket.getShippingTotal() != null) {
                        shipping = localBasket.getShippingTotal().doubleValue();
                    } else {
                        shipping = 0.0;
                    }
                    double tax;
                    if(localBasket.getTaxTotal() != null) {
                        tax = localBasket.getTaxTotal().doubleValue();
                    } else {
                        tax = 0.0;
                    }
                    // Example: subtotal 50.00 + shipping 5.00 + tax 4.50 − discount 2.00 − gift
                    // cards 10.00 = 47.50. A missing shipping or tax total counts as 0.
                    Double orderTotal = localBasket.getCalculatedSubtotalDouble() + shipping + tax - localBasket.getCalculatedDiscountDouble() - mGiftcardDiscount;
                    // Both bounds are inclusive, so a total equal to the minimum or the maximum
                    // threshold counts as in range.
                    isInRange = orderTotal >= App.getInstance().getAfterPayMinThresholdAmount() && orderTotal <= App.getInstance().getAfterPayMaxThresholdAmount();
                } catch (Exception e) {

                }
            }
            // If computing the total throws, the exception is swallowed and the flag stays false.
            chooseMethod = isInRange;
            Navigator.navigateToChoosePayment(this, 1, chooseMethod);
        }
    }

    /**
     * Gift cards need a shipping address on the first shipment. Without one a toast is shown;
     * otherwise the gift card screen opens with request code 42.
     */
    @OnClick(R.id.root_gift_card)
    void onApplyGiftCardClicked() {
        final LushBasket localBasket = App.getInstance().getBasketManager().getLocalBasket();
        if (localBasket.getShipments() == null || localBasket.getShipments().isEmpty() || localBasket.getShipments().get(0).getShippingAddress() == null) {
            Toast.makeText(this, getString(R.string.gift_card_requires_shipping_address), Toast.LENGTH_SHORT).show();
        } else {
            Navigator.navigateToApplyGiftCard(this, 42);
        }
    }

    /**
     * Checks email, payment, shipping address and basket flashes in that order, stopping at the
     * first failure. It then routes to PayPal, to AfterPay or to direct submission.
     */
    @OnClick(R.id.button_place_order)
    void onPlaceOrderClicked() {
        // Set before the checks so every indicator refresh below shows missing steps in their red
        // "missing" state.
        mPlaceOrderAttempted = true;
        final LushBasket localBasket = App.getInstance().getBasketManager().getLocalBasket();
        // Without a local basket nothing can be checked, so the basket is reloaded instead.
        if (localBasket == null) {
            loadBasket();
        } else if (!alreadyHasValidEmail(localBasket)) {
            Toast.makeText(this, R.string.checkout_error_email_missing, Toast.LENGTH_LONG).show();
            Navigator.navigateToCustomerInfo(this, localBasket.getCustomerInfo(), 0);
            updateStepIndicators(localBasket);
        }
        else if (localBasket.getPaymentInstruments() == null && !mPayingWithPayPal && !mPayingWithAfterPay) {
            Toast.makeText(this, R.string.checkout_error_payment_missing, Toast.LENGTH_LONG).show();
            updateStepIndicators(localBasket);

        } else if (localBasket.getShipments() == null || localBasket.getShipments().isEmpty() || localBasket.getShipments().get(0).getShippingAddress() == null) {
            Toast.makeText(this, R.string.checkout_error_shipping_missing, Toast.LENGTH_LONG).show();
            updateStepIndicators(localBasket);
        } else {
            LushOrderPaymentInstrument paypalPaymentInstrument = null;
            LushOrderPaymentInstrument afterpayInstrument = null;

            // The loop stops at the first PayPal or AfterPay instrument, so at most one of the two
            // variables is set.
            if (localBasket.getPaymentInstruments() != null) {
                for (LushOrderPaymentInstrument instrument : localBasket.getPaymentInstruments()) {
                    if ("PayPal".equals(instrument.getPaymentMethodId())) {
                        paypalPaymentInstrument = instrument;
                        break;
                    } else if ("AFTERPAY_PBI".equals(instrument.getPaymentMethodId())) {
                        afterpayInstrument = instrument;
                        break;
                    }
                }
            }

            // Check the flashes for errors other than expected ones.
            // Do not check this if we are checking out with PayPal or AfterPay
            if(!mPayingWithPayPal
                    && !mPayingWithAfterPay
                    && localBasket.getFlashes() != null && !localBasket.getFlashes().isEmpty()) {
                // Billing address flashes are skipped because submitOrder creates a billing
                // address from the shipping address when none is set.
                final StringBuilder errors = new StringBuilder();
                int count = 0;
                for (Flash flash : localBasket.getFlashes()) {
                    if (!"BillingAddressRequired".equals(flash.getType())
                            && !"InvalidBillingAddress".equals(flash.getType())) {
                        errors.append(flash.getMessage());
                        errors.append("\n\n");
                        count++;
                    }
                }
                // Only when some other flash was collected is the dialog shown and the order
                // blocked; the trimmed text drops the trailing blank lines.
                if (count > 0) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.checkout_cannot_place_order_title);
                    builder.setMessage(errors.toString().trim());
                    builder.setPositiveButton(R.string.button_ok, null);
                    builder.show();
                    updateStepIndicators(localBasket);
                    return;
                }
            }



            // A pending PayPal choice or an existing PayPal instrument both lead to PayPal express
            // checkout with request code 123. Its result opens the PayPal confirmation screen.
            if (mPayingWithPayPal || paypalPaymentInstrument != null) {
                Navigator.navigateToPayPalExpressCheckout(this, 123);

            }
            else {

                // AfterPay is used only when enabled; otherwise an AfterPay choice falls through
                // to direct submission.
                if(App.getInstance().isAfterpayEnabled() && (mPayingWithAfterPay || afterpayInstrument != null)){

                    try{
                        // Check if the AfterPay order total thresholds are met
                        double shipping = 0.0;
                        if(localBasket.getShippingTotal() != null) {
                            shipping = localBasket.getShippingTotal().doubleValue();
                        }
                        double tax = 0.0;
                        if(localBasket.getTaxTotal() != null) {
                            tax = localBasket.getTaxTotal().doubleValue();
                        }
                        // Same total as in onPaymentClicked, but here a total outside the
                        // thresholds blocks the order and the dialog states both formatted bounds.
                        Double orderTotal = localBasket.getCalculatedSubtotalDouble() + shipping + tax - localBasket.getCalculatedDiscountDouble() - mGiftcardDiscount;
                        if(orderTotal < App.getInstance().getAfterPayMinThresholdAmount() || orderTotal > App.getInstance().getAfterPayMaxThresholdAmount()){

                            alertAfterpayOrderTotalValidation(getString(R.string.checkout_total_range_afterpay, PriceFormatProvider.getTraditionalPriceFormatter().format(localBasket.getCurrency(), App.getInstance().getAfterPayMinThresholdAmount(),true), PriceFormatProvider.getTraditionalPriceFormatter().format(localBasket.getCurrency(), App.getInstance().getAfterPayMaxThresholdAmount(),true)));
                            return;
                        }
                    }
                    catch (Exception e) {
                        // A failure while computing or formatting the total shows a general
                        // AfterPay error instead of proceeding.
                        alertAfterpayOrderTotalValidation(getString(R.string.checkout_total_afterpay_error));
                        return;
                    }

                    // Clears the stored AfterPay token before starting AfterPay express checkout
                    // with request code 321.
                    App.getInstance().getBasketManager().setApToken("");
                    Navigator.navigateToAfterPayExpressCheckout(this, 321);
                }
                else {
                    // Card and bank payments go straight to submitOrder, which may still pause for
                    // card details or a billing address.
                    submitOrder(localBasket);
                }
            }
        }
    }

    /**
     * The bus receiver and the smooth scroller are set up before super.onCreate. When the boot
     * response marks checkout as disabled, super.onCreate still runs, then a toast is shown and
     * the screen finishes.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, which also covers the early finish path.
        mEventReceiver = new EventReceiver();
        App.getInstance().getBus().register(mEventReceiver);
        // Horizontal snap-to-start makes the target position land at the left edge of the shipping
        // method list.
        mSmoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        if(App.getInstance().getBootResponse().isCheckoutDisabled()) {
            super.onCreate(savedInstanceState);
            Toast.makeText(this, R.string.checkout_disabled_message, Toast.LENGTH_LONG).show();
            finish();
        } else {
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Supplies the checkout layout to the ProgressActivity hook.
     */
    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_checkout);
    }

    /**
     * Sets up the toolbar, refresh, banners and adapters, binds the cached basket right away, then
     * starts a network reload.
     */
    @Override
    public void onViewCreated(final Bundle bundle) {
        mToolbar.setNavigationContentDescription(R.string.arrow_back_description);
        mToolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        mToolbar.setNavigationContentDescription(R.string.content_description_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackPressed();
            }
        });
        mToolbarTitle.setText(R.string.checkout_title);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadBasket();
            }
        });
        // Without a cached basket there is nothing to show, so the screen closes before any
        // adapter is created.
        final LushBasket localBasket = App.getInstance().getBasketManager().getLocalBasket();
        if (localBasket == null) {
            Toast.makeText(this, R.string.checkout_total_basket_missing, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // A null bundle is treated as a fresh start, so begin-checkout analytics fire only then.
        // Otherwise the flags and token are restored from the keys written in onSaveInstanceState.
        if (bundle == null) {
            AnalyticsUtil.INSTANCE.trackEnhancedEcommerceBeginCheckout(localBasket);
        } else {
            mPayingWithPayPal = bundle.getBoolean("checking_out_with_paypal");
            mPayingWithAfterPay = bundle.getBoolean("checking_out_with_afterpay");
            mPaymentInstrumentToVerifyId = bundle.getString("payment_instrument_to_verify");
            apToken = bundle.getString("STATE_AP_TOKEN");
        }

        // Link movement lets the HTML links in the banner be tapped.
        mTextBanner.setMovementMethod(new LinkMovementMethod());
        if (App.getInstance().getBootResponse().getBannerMessages() != null
                && App.getInstance().getBootResponse().getBannerMessages().getCartBanner() != null
                && !App.getInstance().getBootResponse().getBannerMessages().getCartBanner().isEmpty()) {
            mTextBanner.setVisibility(View.VISIBLE);
            // The banner HTML is parsed and trimmed. The cast relies on Html.fromHtml returning a
            // SpannableStringBuilder.
            mTextBanner.setText(StringUtil.trimSpannable((SpannableStringBuilder) Html.fromHtml(App.getInstance().getBootResponse().getBannerMessages().getCartBanner())));
        } else {
            mTextBanner.setVisibility(View.GONE);
        }

        mTextBannerShipping.setMovementMethod(new LinkMovementMethod());

        if (App.getInstance().getBootResponse().getBannerMessages() != null
                && App.getInstance().getBootResponse().getBannerMessages().getShippingBanner() != null
                && !App.getInstance().getBootResponse().getBannerMessages().getShippingBanner().isEmpty()) {

            mTextBannerShipping.setVisibility(View.VISIBLE);
            mTextBannerShipping.setText(StringUtil.trimSpannable((SpannableStringBuilder) Html.fromHtml(App.getInstance().getBootResponse().getBannerMessages().getShippingBanner())));
        } else {
            mTextBannerShipping.setVisibility(View.GONE);
        }

        // The totals view holder is inflated without attaching and then added to mTotalsRoot by
        // hand.
        mBasketTotalsViewHolder = BasketTotalsViewHolder.inflate(mTotalsRoot, null);
        mTotalsRoot.addView(mBasketTotalsViewHolder.itemView);
        mAppliedShipmentsAdapter = new AppliedShipmentsAdapter(localBasket.getCurrency());
        mListShipments.setAdapter(mAppliedShipmentsAdapter);
        // Removing a placeholder instrument only clears its local flag, because the server holds
        // no such instrument. Any other instrument is removed on the server, and that callback
        // binds and then reloads.
        mAppliedPaymentInstrumentsAdapter = new AppliedPaymentInstrumentsAdapter(localBasket.getCurrency(), new AppliedPaymentInstrumentsAdapter.Callback() {
            @Override
            public void onRemoveClicked(final LushOrderPaymentInstrument paymentInstrument) {
                mAppliedPaymentInstrumentsAdapter.removePaymentInstrument(paymentInstrument);
                // These ids match the ones given to the placeholders built in
                // bindPaymentInstruments.
                if (paymentInstrument.getPaymentInstrumentId().equals("checking_out_with_paypal")) {
                    mPayingWithPayPal = false;
                } else if (paymentInstrument.getPaymentInstrumentId().equals("checking_out_with_afterpay")) {
                    mPayingWithAfterPay = false;
                    apToken = "";
                } else {
                    updatePaymentStepIndicator();
                    // The indicator is refreshed right after the local removal, so the step can
                    // turn incomplete before the server responds.
                    App.getInstance().getBasketManager().removePaymentInstrument(paymentInstrument.getPaymentInstrumentId(), mBindOnResponseReloadOnFailureCallback);
                }
            }
        });
        mListPaymentInstruments.setAdapter(mAppliedPaymentInstrumentsAdapter);
        // Removing a gift card resets the discount at once; the next bind recomputes it from the
        // server basket.
        mAppliedGiftCardsAdapter = new AppliedGiftCardsAdapter(localBasket.getCurrency(), new AppliedGiftCardsAdapter.Callback() {
            @Override
            public void onRemoveClicked(final LushOrderPaymentInstrument paymentInstrument) {
                mGiftcardDiscount = 0.00;
                mAppliedGiftCardsAdapter.removePaymentInstrument(paymentInstrument);
                App.getInstance().getBasketManager().removePaymentInstrument(paymentInstrument.getPaymentInstrumentId(), mBindOnResponseReloadOnFailureCallback);
            }
        });
        mListGiftCards.setAdapter(mAppliedGiftCardsAdapter);
        mShippingMethodAdapter = new ShippingMethodAdapter(localBasket.getCurrency());
        mListShippingMethods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mListShippingMethods.setAdapter(mShippingMethodAdapter);
        // Selecting a method sends the update to the server and marks it selected locally without
        // waiting for the response.
        mShippingMethodAdapter.setOnItemClickListener(new ClickableArrayAdapter.OnItemClickListener<PivotShippingMethod>() {
            @Override
            public void onItemClicked(final ClickableArrayAdapter adapter, final View view, final int position) {
                final PivotShippingMethod shippingMethod = (PivotShippingMethod) adapter.get(position);
                updateShippingMethod(shippingMethod.getId());
                mShippingMethodAdapter.setSelectedShippingMethod(shippingMethod.getId());
            }
        });
        // The scroll view takes focus before its children, which keeps child views from taking
        // focus when the screen opens.
        mScrollView.setFocusableInTouchMode(true);
        mScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // The cached basket is shown immediately, and loadBasket then replaces it with fresh data.
        bindBasket(localBasket);
        loadBasket();
    }



    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onCreate.
        App.getInstance().getBus().unregister(mEventReceiver);
        super.onDestroy();
    }

    /**
     * Saves the pending payment state under the keys that onViewCreated reads back.
     */
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("payment_instrument_to_verify", mPaymentInstrumentToVerifyId);
        outState.putBoolean("checking_out_with_paypal", mPayingWithPayPal);
        outState.putBoolean("checking_out_with_afterpay", mPayingWithAfterPay);
        outState.putString("STATE_AP_TOKEN", apToken);
    }

    /**
     * Shows the refresh spinner, then fetches the basket with the full expansion into
     * mRefreshBasketCallback. When the boot response enables inventory reservation, the cart hold
     * is extended first.
     */
    private void loadBasket() {
        // The spinner is set through a posted runnable on the layout's message queue; the null
        // check guards the field when it runs.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            }
        });


        // A missing boot response is treated as reservation disabled.
        BootResponse bootResponse = App.getInstance().getBootResponse();
        boolean inventoryReservation = false;

        if(bootResponse != null) {
            inventoryReservation = bootResponse.isInventoryReservationEnabled();
        }

        if(inventoryReservation) {
            App.getInstance().getBasketManager().extendCartHold(mExtendCartHoldCallback);
        } else {
            App.getInstance().getBasketManager().getBasketWithProducts(ExpansionProvider.getFullExpansionBuilder(), mRefreshBasketCallback);
        }

    }

    /**
     * Pushes one basket into every section and keeps its product items for the analytics totals in
     * onActivityResult.
     */
    private void bindBasket(final LushBasket basket) {
        bindCustomerInfo(basket);
        bindShipments(basket);
        bindPaymentInstruments(basket);
        bindShippingMethods(basket);
        bindCurrentShippingMethod(basket);
        bindTotals(basket);
        latestProductItems = basket.getProductItems();
    }

    /**
     * A missing customer info or an empty email shows the placeholder; the accessibility
     * description is set only when there is an email.
     */
    private void bindCustomerInfo(final LushBasket basket) {
        if (basket.getCustomerInfo() == null || TextUtils.isEmpty(basket.getCustomerInfo().getEmail())) {
            mTextEmail.setText(R.string.checkout_email_placeholder);
        } else {
            mTextEmail.setText(basket.getCustomerInfo().getEmail());
            mTextEmail.setContentDescription(getString(R.string.content_description_email, basket.getCustomerInfo().getEmail()));
        }
    }

    /**
     * Both branches refill the shipment list; a null list is passed through as is.
     */
    private void bindShipments(final LushBasket basket) {
        if (basket.getShipments() != null) {
            mAppliedShipmentsAdapter.clearAndFill(basket.getShipments());
        } else {
            mAppliedShipmentsAdapter.clearAndFill(null);
        }
    }

    /**
     * Lists every instrument except gift certificates, adds placeholders for pending PayPal or
     * AfterPay choices, and then refreshes the payment and gift card sections.
     */
    private void bindPaymentInstruments(final LushBasket basket) {
        final ArrayList<LushOrderPaymentInstrument> paymentInstruments = new ArrayList<>();
        if (basket.getPaymentInstruments() != null) {
            for (final OrderPaymentInstrument orderPaymentInstrument : basket.getPaymentInstruments()) {
                // Gift certificates are shown separately by bindGiftCards.
                if (!orderPaymentInstrument.getPaymentMethodId().equals("GIFT_CERTIFICATE")) {
                    paymentInstruments.add((LushOrderPaymentInstrument)orderPaymentInstrument);
                }
            }
        }
        // The placeholder makes the payment step show as complete and gives the user a row with a
        // remove action.
        if (mPayingWithPayPal) {
            paymentInstruments.add(LushOrderPaymentInstrument.createFakeOneToPretendWeHaveAPayPalPaymentInstrumentWhenWeReallyDont("checking_out_with_paypal"));
        }

        // The AfterPay placeholder is added only while AfterPay is enabled, even if the flag was
        // restored as true.
        if(App.getInstance().isAfterpayEnabled() && mPayingWithAfterPay) {
            paymentInstruments.add(LushOrderPaymentInstrument.createFakeOneToPretendWeHaveAAfterPayPaymentInstrumentWhenWeReallyDont("checking_out_with_afterpay"));
        }

        // The payment indicator reads the adapter count, so it must run after the adapter is
        // refilled.
        mAppliedPaymentInstrumentsAdapter.clearAndFill(paymentInstruments);
        updatePaymentStepIndicator();
        bindGiftCards(basket);
        updateGiftCardStepIndicator(basket);
    }

    /**
     * Marks the first shipment's method as selected, or clears the selection when there are no
     * shipments or no method.
     */
    private void bindCurrentShippingMethod(final LushBasket basket) {
        final ArrayList<LushShipment> shipments = basket.getShipments();
        final ShippingMethod shippingMethod = shipments == null || basket.getShipments().isEmpty() ? null : shipments.get(0).getShippingMethod();
        mShippingMethodAdapter.setSelectedShippingMethod(shippingMethod == null ? null : shippingMethod.getId());
        updateShippingStepIndicator(basket);
    }

    /**
     * Rebuilds the gift card list, the mGiftcardDiscount sum and the spoken description of the
     * gift card row.
     */
    private void bindGiftCards(final LushBasket basket) {
        final ArrayList<LushOrderPaymentInstrument> paymentInstruments = basket.getPaymentInstruments();
        // With no instruments the discount and the list are cleared. The content description is
        // left as it was.
        if (paymentInstruments == null || paymentInstruments.isEmpty()) {
            mGiftcardDiscount = 0.0;
            mAppliedGiftCardsAdapter.clear();
            return;
        }

        // Reset before summing, so repeated binds don't add the same amounts twice.
        mGiftcardDiscount = 0.0;
        final ArrayList<LushOrderPaymentInstrument> giftCards = new ArrayList<>();
        String cardGiftDescription = "";
        for (final OrderPaymentInstrument orderPaymentInstrument : paymentInstruments) {
            if (orderPaymentInstrument.getPaymentMethodId().equals("GIFT_CERTIFICATE")) {
                giftCards.add((LushOrderPaymentInstrument)orderPaymentInstrument);

                try{
                    String lastFourCode = "";
                    // Only the last four characters of the masked code are kept. A 12-character
                    // code gives substring(8); codes of 4 characters or fewer leave it empty.
                    if(orderPaymentInstrument.getMaskedGiftCertificateCode() != null && orderPaymentInstrument.getMaskedGiftCertificateCode().length() > 4) {
                        lastFourCode = orderPaymentInstrument.getMaskedGiftCertificateCode().substring(orderPaymentInstrument.getMaskedGiftCertificateCode().length() - 4);
                    }

                    String price = "";
                    if(orderPaymentInstrument.getAmount() != null) {
                        // Two cards of 10.00 and 15.00 leave mGiftcardDiscount at 25.00.
                        mGiftcardDiscount += orderPaymentInstrument.getAmount();
                        price = PriceFormatProvider.getTraditionalPriceFormatter().format(basket.getCurrency(), orderPaymentInstrument.getAmount().doubleValue());
                    }
                    // Any exception while building this text is swallowed, and that card adds
                    // nothing more to the description. It is still in the list and counted if its
                    // amount was added first.
                    cardGiftDescription += getString(R.string.content_description_paid_with_gift_card, lastFourCode, price) + " ";

                } catch (Exception e) {

                }

            }
        }
        // Each card's description is followed by the generic apply-gift-card description.
        mRootGiftCard.setContentDescription(cardGiftDescription + getString(R.string.content_description_apply_gift_card));
        mAppliedGiftCardsAdapter.clearAndFill(giftCards);
    }

    /**
     * The section is hidden when the basket has no shipping method result or no applicable list.
     * An empty list keeps it visible with the empty message.
     */
    private void bindShippingMethods(final LushBasket basket) {
        if (basket.getShippingMethodResult() == null || basket.getShippingMethodResult().getApplicableShippingMethods() == null) {
            mRootShippingMethod.setVisibility(View.GONE);
        } else {
            mRootShippingMethod.setVisibility(View.VISIBLE);
            final Collection<PivotShippingMethod> shippingMethods = (Collection<PivotShippingMethod>) basket.getShippingMethodResult().getApplicableShippingMethods();
            mShippingMethodAdapter.clearAndFill(shippingMethods);
            mShippingMethodsEmptyText.setVisibility(shippingMethods.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The three false flags are passed unchanged to the shared totals view holder.
     */
    private void bindTotals(final LushBasket basket) {
        mBasketTotalsViewHolder.bind(basket, false, false, false);
    }

    /**
     * Refreshes all three indicators; used after a failed place-order check.
     */
    private void updateStepIndicators(final LushBasket basket) {
        updatePaymentStepIndicator();
        updateShippingStepIndicator(basket);
        updateGiftCardStepIndicator(basket);
    }


    /**
     * Shows a cancelable dialog with a single OK button for AfterPay total problems.
     */
    private void alertAfterpayOrderTotalValidation(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.checkout_total_validation_title);
        builder.setCancelable(true);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.button_ok, null);
        builder.show();
    }

    /**
     * Complete means the payment adapter holds at least one row, placeholders included.
     */
    private void updatePaymentStepIndicator() {
        final boolean complete = mAppliedPaymentInstrumentsAdapter.getItemCount() > 0;
        // Complete shows the done text. An incomplete step shows "missing" after a place-order
        // attempt and the step number before one.
        mStepIndicatorPayment.setText(getString(complete ? R.string.checkout_step_state_complete : mPlaceOrderAttempted ? R.string.checkout_step_state_missing : R.string.checkout_step_number_payment));
        mStepIndicatorPayment.setTextColor(getCheckoutStepIndicatorColor(complete));
        mStepIndicatorPayment.setBackgroundResource(getCheckoutStepIndicatorBackgroundResource(complete));
    }

    /**
     * Complete means the first shipment has a shipping address.
     */
    private void updateShippingStepIndicator(final LushBasket basket) {
        final ArrayList<LushShipment> shipments = basket.getShipments();
        final Shipment shipment = shipments != null && !shipments.isEmpty() ? shipments.get(0) : null;
        final boolean complete = shipment != null && shipment.getShippingAddress() != null;
        mStepIndicatorShipping.setText(getString(complete ? R.string.checkout_step_state_complete : mPlaceOrderAttempted ? R.string.checkout_step_state_missing : R.string.checkout_step_number_shipping));
        mStepIndicatorShipping.setTextColor(getCheckoutStepIndicatorColor(complete));
        mStepIndicatorShipping.setBackgroundResource(getCheckoutStepIndicatorBackgroundResource(complete));
    }

    /**
     * Complete means at least one gift certificate instrument is in the basket; only the icon
     * changes.
     */
    private void updateGiftCardStepIndicator(final LushBasket basket) {
        boolean complete = false;
        if (basket.getPaymentInstruments() != null && !basket.getPaymentInstruments().isEmpty()) {
            for (final OrderPaymentInstrument orderPaymentInstrument : basket.getPaymentInstruments()) {
                if (orderPaymentInstrument.getPaymentMethodId().equals("GIFT_CERTIFICATE")) {
                    complete = true;
                    break;
                }
            }
        }
        mStepIndicatorGiftCard.setImageDrawable(complete ? AppCompatResources.getDrawable(this, R.drawable.ic_wallet_step_done) : AppCompatResources.getDrawable(this, R.drawable.ic_wallet_step_default));
    }

    /**
     * Green when complete, red when incomplete after a place-order attempt, black otherwise.
     */
    private int getCheckoutStepIndicatorColor(final boolean complete) {
        return ContextCompat.getColor(this, complete ? R.color.positive_green : mPlaceOrderAttempted ? R.color.warning_red : R.color.black_solid);
    }

    /**
     * Picks a background by the same three cases as the text color.
     */
    private int getCheckoutStepIndicatorBackgroundResource(final boolean complete) {
        return complete ? R.drawable.checkout_step_background_done : mPlaceOrderAttempted ? R.drawable.checkout_step_background_missing : R.drawable.checkout_step_background_default;
    }

    /**
     * Shows progress and sends the new method; the callback binds the response and then reloads
     * the basket.
     */
    private void updateShippingMethod(final String shippingMethodId) {
        showProgress();
        App.getInstance().getBasketManager().updateShippingMethod(ShippingMethod.create(shippingMethodId), mBindOnResponseReloadOnFailureCallback);
    }

    /**
     * Maps each request code used by the navigation calls to its follow-up. Most codes act only on
     * RESULT_OK; the card scan code checks for its extra instead.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Customer info returned: only the email line is rebound, from the local basket.
            case 0:
                if (resultCode == RESULT_OK) {
                    final LushBasket localBasket = App.getInstance().getBasketManager().getLocalBasket();
                    bindCustomerInfo(localBasket);
                }
                break;
            // Choose payment returned. "normal" opens the add-payment screen; "paypal" and
            // "afterpay" set the flag that bindPaymentInstruments turns into a placeholder.
            case 1:
                if (resultCode == RESULT_OK) {
                    final String checkoutMethod = data.getStringExtra("checkout_method");
                    if(checkoutMethod.equals("normal")) {
                        navigateToAddPayment();
                    } else if(checkoutMethod.equals("paypal")) {
                        mPayingWithPayPal = true;
                    } else if(checkoutMethod.equals("afterpay")) {
                        mPayingWithAfterPay = true;
                    }
                    // The basket for analytics is read before the reload finishes, so it is the
                    // cached one.
                    final LushBasket localBasket = App.getInstance().getBasketManager().getLocalBasket();
                    loadBasket();
                    AnalyticsUtil.INSTANCE.trackEnhancedEcommercePaymentMethodSelect(localBasket, checkoutMethod);
                }
                break;
            // A card was added: reload and track the added payment method.
            case 12:
                if (resultCode == RESULT_OK) {
                    final LushBasket localBasket = App.getInstance().getBasketManager().getLocalBasket();
                    loadBasket();
                    AnalyticsUtil.INSTANCE.trackEnhancedEcommercePaymentMethodAdd(localBasket);
                }
                break;
            // PayPal express returned: sums list prices and order discounts over the last bound
            // product items and passes both to the PayPal confirmation screen.
            case 123:
                if (resultCode == RESULT_OK) {
                    final LushBasket localBasket = App.getInstance().getBasketManager().getLocalBasket();
                    Double totalPrice = 0.0;
                    Double totalDiscount = 0.0;
                    if (latestProductItems != null) {
                        DecimalFormat controlDecimals = new DecimalFormat("#.##");
                        for (final LushProductItem productItem : latestProductItems) {
                            totalPrice += productItem.getPrice();
                            // An item priced 20.00 with 15.00 after order discount adds 20.00 to
                            // the total and 5.00 to the discount.
                            totalDiscount += productItem.getPrice() - productItem.getPriceAfterOrderDiscount();
                        }
                    }
                    AnalyticsUtil.INSTANCE.trackEnhancedEcommercePaymentMethodAdd(localBasket);
                    Navigator.navigateToPayPalConfirmation(this, localBasket, totalPrice, totalDiscount);
                }
                break;
            // AfterPay express returned: same totals as the PayPal case, but the AfterPay
            // confirmation screen opens.
            case 321:
                if(resultCode == RESULT_OK) {
                    final LushBasket localBasket = App.getInstance().getBasketManager().getLocalBasket();

                    Double totalPrice = 0.0;
                    Double totalDiscount = 0.0;
                    if (latestProductItems != null) {
                        DecimalFormat controlDecimals = new DecimalFormat("#.##");
                        for (final LushProductItem productItem : latestProductItems) {

                            totalPrice += productItem.getPrice();
                            totalDiscount += productItem.getPrice() - productItem.getPriceAfterOrderDiscount();
                        }
                    }
                    AnalyticsUtil.INSTANCE.trackEnhancedEcommercePaymentMethodAdd(localBasket);
                    Navigator.navigateToAfterPayConfirmation(this, localBasket, totalPrice, totalDiscount);

                }
                break;
            // A gift card was applied: reload and track it.
            case 42:
                if (resultCode == RESULT_OK) {
                    final LushBasket localBasket = App.getInstance().getBasketManager().getLocalBasket();
                    loadBasket();
                    AnalyticsUtil.INSTANCE.trackEnhancedEcommercePaymentMethodAdd(localBasket);
                }
                break;
            // A shipping address was added: reload and track it.
            case 456:
                if (resultCode == RESULT_OK) {

                    final LushBasket localBasket = App.getInstance().getBasketManager().getLocalBasket();
                    loadBasket();
                    AnalyticsUtil.INSTANCE.trackEnhancedEcommerceShippingAddressAdd(localBasket);
                }
                break;
            // The card scan result gives the card details for the instrument stored in
            // mPaymentInstrumentToVerifyId. submitOrder then runs again and finds the card present
            // this time.
            case 999:
                if (data != null && data.hasExtra("io.card.payment.scanResult")) {
                    final CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");
                    final OrderPaymentCardRequest paymentCard = CardMapper.map(scanResult);
                    App.getInstance().getBasketManager().addPaymentCard(mPaymentInstrumentToVerifyId, paymentCard);
                    //noinspection ConstantConditions
                    submitOrder(App.getInstance().getBasketManager().getLocalBasket());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the add-payment screen with request code 12, prefilled with the first credit card
     * instrument and the billing address when they exist.
     */
    private void navigateToAddPayment() {
        final LushBasket localBasket = App.getInstance().getBasketManager().getLocalBasket();
        if(localBasket == null) {
            loadBasket();
        } else {
            // The billing address is passed only when the basket has at least one shipment.
            final OrderAddress billingAddress = localBasket.getShipments() == null || localBasket.getShipments().isEmpty() ? null : localBasket.getBillingAddress();
            OrderPaymentInstrument creditCard = null;
            if (localBasket.getPaymentInstruments() != null && !localBasket.getPaymentInstruments().isEmpty()) {
                for (final LushOrderPaymentInstrument paymentInstrument : localBasket.getPaymentInstruments()) {
                    if ("CREDIT_CARD".equals(paymentInstrument.getPaymentMethodId())) {
                        creditCard = paymentInstrument;
                        break;
                    }
                }
            }
            // A null credit card is passed when the basket has none.
            Navigator.navigateToAddPayment(this, creditCard, billingAddress, 12);
        }
    }

    /**
     * Product items from the last bound basket, read by the PayPal and AfterPay result handlers to
     * build analytics totals.
     */
    private ArrayList<LushProductItem> latestProductItems = new ArrayList<>();

    /**
     * Used after basket changes sent from this screen. A response is bound right away and followed
     * by a full reload, so the product expansion and the clean-up in mRefreshBasketCallback still
     * run; a failure only reloads.
     */
    private final Callback<LushBasket> mBindOnResponseReloadOnFailureCallback = new Callback<LushBasket>() {
        @Override
        public void onResponse(final LushBasket response) {
            bindBasket(response);
            loadBasket();
        }

        @Override
        public void onFailure(final Throwable throwable) {
            Timber.e(throwable, null);
            loadBasket();
        }
    };

    /**
     * Whether or not extending the hold succeeds, the basket is then fetched, so a failed hold
     * does not stop the refresh.
     */
    private final Callback<LushBasket> mExtendCartHoldCallback = new Callback<LushBasket>() {
        @Override
        public void onResponse(final LushBasket response) {
            App.getInstance().getBasketManager().getBasketWithProducts(ExpansionProvider.getFullExpansionBuilder(), mRefreshBasketCallback);
        }

        @Override
        public void onFailure(final Throwable throwable) {
            Timber.e(throwable);
            App.getInstance().getBasketManager().getBasketWithProducts(ExpansionProvider.getFullExpansionBuilder(), mRefreshBasketCallback);
        }
    };


    /**
     * Handles each full basket load. It may first send one corrective update using itself as the
     * callback, and that response passes through here again. Only a pass that needs no such update
     * stops the spinner and binds.
     */
    private BasketManager.SpecialBasketCallback<LushBasket, ProductItem, LushProduct> mRefreshBasketCallback = new BasketManager.SpecialBasketCallback<LushBasket, ProductItem, LushProduct>() {
        // Keeps an email update from being sent twice in a row. It is cleared on the next pass so
        // later loads can check the email again.
        private boolean mIsUpdatingCustomerEmail;

        @Override
        public void onResponse(final LushBasket response, final ArrayList<Pair<ProductItem, LushProduct>> bonusChoiceProductItems) {

            final Customer customer = App.getInstance().getCurrentCustomer();
            // A signed-in customer's email is copied into the basket when the basket lacks a valid
            // one.
            if (!mIsUpdatingCustomerEmail && customer != null && !TextUtils.isEmpty(customer.getEmail()) && !alreadyHasValidEmail(response)) {
                mIsUpdatingCustomerEmail = true;
                final CustomerInfo customerInfo = CustomerInfo.create();
                customerInfo.setEmail(customer.getEmail());
                App.getInstance().getBasketManager().updateCustomerInfo(customerInfo, ExpansionProvider.getFullExpansionBuilder(), this);
            } else {
                mIsUpdatingCustomerEmail = false;

                // Check product items for store identifiers.
                if (response.getProductItems() != null) {
                    // The first item with a store id is moved back to the "me" shipment. The
                    // return ends this pass, and the update's response runs the checks again.
                    for (LushProductItem item : response.getProductItems()) {
                        if (item != null) {
                            if (item.getFromStoreId() != null) {
                                // Blast it all away
                                item.setFromStoreId("");
                                item.setShipmentType("");
                                item.setShipmentId("me");


                                App.getInstance().getBasketManager().updateProductInBasket(item.getItemId(), item, ExpansionProvider.getFullExpansionBuilder(), this);
                                return;
                            }
                        }
                    }
                }


                // Store pickup shipments are undone one per pass: the "me" shipment gets method
                // "001" back, and any other shipment is deleted.
                if (response.getShipments() != null) {
                    for (LushShipment shipment : response.getShipments()) {
                        if (shipment != null) {

                            if(shipment.getShippingMethod() != null
                                    && shipment.getShippingMethod().getStorePickupEnabled() != null && shipment.getShippingMethod().getStorePickupEnabled()){
                                if ("me".equals(shipment.getShipmentId())) {
                                    // Reset the shipping method.
                                    App.getInstance().getBasketManager().updateShippingMethod(LushShippingMethod.create("001"), ExpansionProvider.getFullExpansionBuilder(), this);
                                } else {
                                    // Nuke this shipment...
                                    App.getInstance().getBasketManager().deleteShipment(shipment, ExpansionProvider.getFullExpansionBuilder(), this);
                                }
                                return;
                            }

                            // A shipment still carrying a store id or type is cleared and updated
                            // with this callback. There is no return here, so this pass goes on to
                            // bind the current response.
                            if (!TextUtils.isEmpty(shipment.getFromStoreId()) || !TextUtils.isEmpty(shipment.getShipmentType())) {
                                shipment.setFromStoreId("");
                                shipment.setShipmentType("");
                                App.getInstance().getBasketManager().updateShipment(shipment.getShipmentId(), shipment, ExpansionProvider.getFullExpansionBuilder(), this);
                            }

                        }
                    }


                    // Apply the default shipping method if the first shipment doesn't have one yet
                    if(!response.getShipments().isEmpty()
                            && response.getShippingMethodResult() != null
                            && response.getShippingMethodResult().getApplicableShippingMethods() != null
                            && !response.getShippingMethodResult().getApplicableShippingMethods().isEmpty()
                            && !TextUtils.isEmpty(response.getShippingMethodResult().getDefaultShippingMethodId())) {

                        // Only the first shipment is checked. When it has no method, the default
                        // id is sent through updateShippingMethod, and that callback binds and
                        // then reloads.
                        LushShipment primaryShipment = response.getShipments().get(0);
                        if(primaryShipment.getShippingMethod() == null
                                || primaryShipment.getShippingMethod().getId() == null) {

                            updateShippingMethod(response.getShippingMethodResult().getDefaultShippingMethodId());

                            return;
                        }


                    }

                }

                // Reached only when no corrective update returned early; this is where the spinner
                // stops and the basket is shown.
                mSwipeRefreshLayout.setRefreshing(false);
                hideProgress();
                //noinspection ConstantConditions
                bindBasket(response);
            }

            // Runs on every pass, including ones that sent an update. Restricted ids are matched
            // against the pairs kept from the previous response, so the first load never shows the
            // dialog.
            if (mLastProductItemsPlusProducts != null && response.getRestrictedProductIds() != null && !response.getRestrictedProductIds().isEmpty()) {
                final ArrayList<ProductItem> productItems = new ArrayList<>();
                final ArrayList<LushProduct> products = new ArrayList<>();
                for (final String productId : response.getRestrictedProductIds()) {
                    // Each restricted id takes its first matching product id; ids with no match
                    // are skipped, and the dialog opens only if something matched.
                    for (final Pair<ProductItem, LushProduct> pair : mLastProductItemsPlusProducts) {
                        if (pair.first.getProductId().equals(productId)) {
                            productItems.add(pair.first);
                            products.add(pair.second);
                            break;
                        }
                    }
                }
                if (!productItems.isEmpty()) {
                    RestrictedProductsDialogFragment.newInstance(productItems, products).show(getSupportFragmentManager(), null);
                }
            }
            // The pairs from this response are kept for the next pass.
            mLastProductItemsPlusProducts = bonusChoiceProductItems;
        }

        // Stops the spinner and progress and offers an indefinite retry that calls loadBasket.
        @Override
        public void onFailure(final Throwable throwable) {
            mSwipeRefreshLayout.setRefreshing(false);
            hideProgress();
            final Snackbar snackbar = Snackbar.make(mRoot, getString(R.string.checkout_basket_load_failed), Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(getString(R.string.checkout_retry), new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    loadBasket();
                }
            });
            snackbar.show();
        }
    };

    /**
     * An email counts only if it is non-empty and matches both the platform email pattern and the
     * pattern from CheckoutUtil.
     */
    private boolean alreadyHasValidEmail(final LushBasket basket) {
        final String email = basket.getCustomerInfo() == null ? null : basket.getCustomerInfo().getEmail();
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches() && CheckoutUtil.PATTERN_TLD_TWO_OR_MORE_CHARACTERS.matcher(email).matches();
    }

    /**
     * Before submitting, asks for card details on the first credit card whose details are not held
     * locally, and creates a billing address from the first shipment when none is set. Each of
     * these steps calls back here, so the checks run again before the service is started.
     */
    private void submitOrder(final LushBasket basket) {
        if (basket.getPaymentInstruments() != null && !basket.getPaymentInstruments().isEmpty()) {
            for (final OrderPaymentInstrument orderPaymentInstrument : basket.getPaymentInstruments()) {
                // getPaymentCard returning null means the card details must be entered again;
                // request code 999 brings them back.
                if ("CREDIT_CARD".equals(orderPaymentInstrument.getPaymentMethodId()) && App.getInstance().getBasketManager().getPaymentCard(orderPaymentInstrument.getPaymentInstrumentId()) == null) {
                    mPaymentInstrumentToVerifyId = orderPaymentInstrument.getPaymentInstrumentId();
                    Toast.makeText(this, R.string.checkout_reenter_card_details, Toast.LENGTH_LONG).show();
                    Navigator.navigateToCardIOActivity(this, 999);
                    return;
                }
            }
        }
        showProgress();
        // A billing address with an empty first line is treated as missing.
        if (basket.getBillingAddress() == null || TextUtils.isEmpty(basket.getBillingAddress().getAddress1())) {
            Timber.d("Billing address is null or empty. Using shipping as billing.");
            // Progress stays visible; mUpdateBillingAddressCallback resubmits with the returned
            // basket.
            App.getInstance().getBasketManager().createBillingAddress(basket.getShipments().get(0).getShippingAddress(), mUpdateBillingAddressCallback);
        } else {
            // The outcome arrives as a success or failure event on the bus.
            SubmitOrderService.submitOrder(this, new SubmitOrderService.SubmitOrderRequest(basket));
        }
    }

    /**
     * Resubmits only when the response has a billing address. Otherwise nothing more happens and
     * progress stays shown.
     */
    private final Callback<LushBasket> mUpdateBillingAddressCallback = new Callback<LushBasket>() {
        @Override
        public void onResponse(final LushBasket response) {
            if (response.getBillingAddress() != null) {
                //noinspection ConstantConditions
                submitOrder(response);
            }
        }

        @Override
        public void onFailure(final Throwable throwable) {
            // On failure progress is hidden and the error is only logged.
            Timber.e(throwable, null);
            hideProgress();
        }
    };

    /**
     * Bus subscriber for order submission results. It holds a reference to the activity and is
     * registered for the whole life of the screen.
     */
    public class EventReceiver {
        /**
         * Priority 1 runs before default-priority subscribers, so this handler can cancel the
         * event for them after showing the error and reloading.
         */
        @Subscribe(priority = 1)
        public void onOrderSubmissionFailed(OrderSubmissionFailedEvent event) {
            Timber.e(event.throwable, null);
            hideProgress();
            CheckoutUtil.showSubmitOrderError(event.throwable, CheckoutActivity.this, mRoot, 123);
            // With the event cancelled, subscribers of lower priority do not receive it.
            App.getInstance().getBus().cancelEventDelivery(event);
            loadBasket();
            CheckoutUtil.onCheckoutFailed(event.throwable);
        }

        /**
         * On success opens order confirmation, runs completion hooks, cancels delivery to
         * lower-priority subscribers, saves the order addresses and closes checkout.
         */
        @Subscribe(priority = 1)
        public void onOrderSubmissionSucceeded(OrderSubmissionSucceededEvent event) {
            Navigator.navigateToOrderConfirmation(CheckoutActivity.this, event.order.getOrderNo());
            CheckoutUtil.onCheckoutComplete(event.order);
            App.getInstance().getBus().cancelEventDelivery(event);
            SavedAddressUtil.saveOrderAddressInfoToPrefs(event.order);
            finish();
        }

        /**
         * Default priority: closes this screen when the order is completed elsewhere.
         */
        @Subscribe
        public void onOrderComplete(OrderCompleteEvent event) {
            finish();
        }
    }

    /**
     * AfterPay token restored from and saved to the instance state; it is cleared when the
     * AfterPay placeholder is removed.
     */
    private String apToken = "";
}
