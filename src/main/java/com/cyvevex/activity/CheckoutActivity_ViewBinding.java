/*
 * Binds the checkout screen of a CheckoutActivity on top of what ProgressActivity_ViewBinding
 * binds. The constructor calls the parent first and then looks up every required view into the
 * activity's fields. It also attaches click handlers for the gift card, delivery-list scrolling,
 * email, shipping address, payment and place order. unbind calls the parent, then nulls all these
 * fields and listeners. Each lookup throws if its id is missing from source or has the wrong type,
 * so the layout must contain every id named here.
 */
package com.cyvevex.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.commit451.adapterlayout.AdapterLinearLayout;
import com.cyvevex.R;

public class CheckoutActivity_ViewBinding<T extends CheckoutActivity> extends ProgressActivity_ViewBinding<T> {
  /**
   * Click-only views are kept in these fields just so unbind can detach their listeners; the gift
   * card root is the only one that also has a field on the activity.
   */
  private View rootGiftCardView;

  private View deliveryLeftView;

  private View deliveryRightView;

  private View emailView;

  private View shippingAddressView;

  private View paymentView;

  private View placeOrderView;

  @UiThread
  public CheckoutActivity_ViewBinding(final T target, Finder finder, Object source) {
    // The parent binds its own views first, so a failure there stops before any checkout field is
    // set.
    super(target, finder, source);

    View view;
    target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ViewGroup.class);
    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTextBanner = finder.findRequiredViewAsType(source, R.id.textBanner, "field 'mTextBanner'", TextView.class);
    target.mTextBannerShipping = finder.findRequiredViewAsType(source, R.id.textBannerShipping, "field 'mTextBannerShipping'", TextView.class);
    target.mTextEmail = finder.findRequiredViewAsType(source, R.id.textEmail, "field 'mTextEmail'", TextView.class);
    // Shipments, payment instruments and gift cards are bound as AdapterLinearLayout, while
    // shipping methods below are a RecyclerView. Changing the widget type in the layout means
    // changing the class named here too, or the lookup throws.
    target.mListShipments = finder.findRequiredViewAsType(source, R.id.listShipments, "field 'mListShipments'", AdapterLinearLayout.class);
    target.mListPaymentInstruments = finder.findRequiredViewAsType(source, R.id.listPaymentInstruments, "field 'mListPaymentInstruments'", AdapterLinearLayout.class);
    target.mListGiftCards = finder.findRequiredViewAsType(source, R.id.listGiftCards, "field 'mListGiftCards'", AdapterLinearLayout.class);
    target.mRootShippingMethod = finder.findRequiredViewAsType(source, R.id.rootShippingMethod, "field 'mRootShippingMethod'", ViewGroup.class);
    target.mListShippingMethods = finder.findRequiredViewAsType(source, R.id.listShippingMethods, "field 'mListShippingMethods'", RecyclerView.class);
    target.mShippingMethodsEmptyText = finder.findRequiredViewAsType(source, R.id.shippingMethodsEmptyText, "field 'mShippingMethodsEmptyText'", TextView.class);
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.scroller, "field 'mScrollView'", ScrollView.class);
    target.mStepIndicatorPayment = finder.findRequiredViewAsType(source, R.id.stepIndicatorPayment, "field 'mStepIndicatorPayment'", TextView.class);
    target.mStepIndicatorShipping = finder.findRequiredViewAsType(source, R.id.stepIndicatorShipping, "field 'mStepIndicatorShipping'", TextView.class);
    // The gift card step indicator is an ImageView, unlike the payment and shipping indicators,
    // which are TextViews.
    target.mStepIndicatorGiftCard = finder.findRequiredViewAsType(source, R.id.stepIndicatorGiftCard, "field 'mStepIndicatorGiftCard'", ImageView.class);
    target.mTotalsRoot = finder.findRequiredViewAsType(source, R.id.totalsRoot, "field 'mTotalsRoot'", ViewGroup.class);
    // The gift card root is both an activity field, typed as a plain View, and a click target, so
    // it is looked up once and used for both.
    view = finder.findRequiredView(source, R.id.rootGiftCard, "field 'mRootGiftCard' and method 'onApplyGiftCardClicked'");
    target.mRootGiftCard = view;
    rootGiftCardView = view;
    // Each listener debounces, so a fast double tap, for example on place order, reaches the
    // activity handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyGiftCardClicked();
      }
    });
    // The two scroll arrows only trigger the activity's scroll handlers; no activity field keeps
    // them.
    view = finder.findRequiredView(source, R.id.deliveryListScrollLeft, "method 'onDeliveryListScrollLeftClick'");
    deliveryLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryListScrollLeftClick();
      }
    });
    view = finder.findRequiredView(source, R.id.deliveryListScrollRight, "method 'onDeliveryListScrollRightClick'");
    deliveryRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryListScrollRightClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rootEmail, "method 'onEmailClick'");
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClick();
      }
    });
    view = finder.findRequiredView(source, R.id.root_shipping_address, "method 'onShippingAddressClicked'");
    shippingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShippingAddressClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.root_payment, "method 'onPaymentClicked'");
    paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentClicked();
      }
    });
    // Place order is bound last, so if any earlier lookup throws, none of the handlers after it
    // are attached.
    view = finder.findRequiredView(source, R.id.button_place_order, "method 'onPlaceOrderClicked'");
    placeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceOrderClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind, so the fields below are still cleared
    // on it even if the parent drops its own reference.
    T target = this.target;
    super.unbind();

    // Nulling the fields lets the activity's views be released; activity code that reads them
    // after unbind sees null.
    target.mRoot = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.mTextBanner = null;
    target.mTextBannerShipping = null;
    target.mTextEmail = null;
    target.mListShipments = null;
    target.mListPaymentInstruments = null;
    target.mListGiftCards = null;
    target.mRootShippingMethod = null;
    target.mListShippingMethods = null;
    target.mShippingMethodsEmptyText = null;
    target.mScrollView = null;
    target.mStepIndicatorPayment = null;
    target.mStepIndicatorShipping = null;
    target.mStepIndicatorGiftCard = null;
    target.mTotalsRoot = null;
    target.mRootGiftCard = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity, and
    // nulling the fields leaves this binding holding no views.
    rootGiftCardView.setOnClickListener(null);
    rootGiftCardView = null;
    deliveryLeftView.setOnClickListener(null);
    deliveryLeftView = null;
    deliveryRightView.setOnClickListener(null);
    deliveryRightView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    shippingAddressView.setOnClickListener(null);
    shippingAddressView = null;
    paymentView.setOnClickListener(null);
    paymentView = null;
    placeOrderView.setOnClickListener(null);
    placeOrderView = null;
  }
}
