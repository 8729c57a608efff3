/*
 * Shows one order, passed in through the launch intent, as a read-only page: its date and number,
 * a totals block, the billing address, and one child view for each product item, payment
 * instrument and shipment. newIntent stores the order under the "order" extra, and onViewCreated
 * reads the same key back, so the two must stay in step. If the extra is missing, the screen shows
 * an error toast and closes before it touches any view. All content is built once, in
 * onViewCreated, by filling the bound text views and appending to the bound containers.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.cyvevex.R;
import com.cyvevex.util.CountryCodeUtil;
import com.cyvevex.view.OrderDetailsPaymentMethodView;
import com.cyvevex.view.OrderDetailsProductView;
import com.cyvevex.view.OrderDetailsShipmentView;
import com.cyvevex.viewHolder.BasketTotalsViewHolder;

import io.getpivot.demandware.model.Order;
import io.getpivot.demandware.model.OrderAddress;
import io.getpivot.demandware.model.OrderPaymentInstrument;
import io.getpivot.demandware.model.ProductItem;
import io.getpivot.demandware.model.Shipment;

import java.text.DateFormat;

/**
 * Screen displaying order details
 */
public class OrderDetailsActivity extends ButterKnifeActivity {

    @BindView(R.id.toolbar_title) TextView mToolbarTitle;
    @BindView(R.id.toolbar) Toolbar mToolbar;

    @BindView(R.id.tv_order_date) TextView mOrderDate;
    @BindView(R.id.tv_order_number) TextView mOrderNumber;
    @BindView(R.id.tv_billing_address_name) TextView mBillingAddressName;
    @BindView(R.id.tv_billing_address_line1) TextView mBillingAddressLine1;
    @BindView(R.id.tv_billing_address_line2) TextView mBillingAddressLine2;
    @BindView(R.id.tv_billing_address_city_and_postal_code) TextView mBillingAddressCityAndPostalCode;
    @BindView(R.id.tv_billing_address_country) TextView mBillingAddressCountry;
    @BindView(R.id.tv_billing_address_phone) TextView mBillingAddressPhone;
    @BindView(R.id.products_container) LinearLayout mProductsContainer;
    @BindView(R.id.payment_methods_container) LinearLayout mPaymentMethodsContainer;
    @BindView(R.id.shipments_container) LinearLayout mShipmentsContainer;
    @BindView(R.id.totals_root) ViewGroup mTotalsRoot;

    /**
     * Order read from the intent; set once in onViewCreated and only read there.
     */
    private Order mOrder;
    /**
     * Holds the totals row that onViewCreated inflates and adds to mTotalsRoot by hand.
     */
    private BasketTotalsViewHolder mBasketTotalsViewHolder;

    /**
     * The order travels as a parcelable extra under "order", the key onViewCreated reads back with
     * getParcelableExtra.
     */
    public static Intent newIntent(Context context, Order order) {
        Intent i = new Intent(context, OrderDetailsActivity.class);
        i.putExtra("order", order);
        return i;
    }

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_order_details);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Null when the extra is absent, for example when the activity was started without
        // newIntent; the check below then ends the screen.
        mOrder = getIntent().getParcelableExtra("order");
        if (mOrder == null) {
            Toast.makeText(this, R.string.error_opening_order, Toast.LENGTH_LONG).show();
            // finish() does not leave this method, so the return is what stops the rest of the
            // binding from using a null order.
            finish();
            return;
        }

        mToolbarTitle.setText(R.string.title_order_details);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        mToolbar.setNavigationContentDescription(R.string.content_description_navigate_up);
        mToolbar.setNavigationOnClickListener(mOnUpClicked);

        // getDateInstance uses the default style and the device's default locale, so the shown
        // date follows the user's settings.
        mOrderDate.setText(DateFormat.getDateInstance().format(mOrder.getCreationDate()));
        mOrderNumber.setText(getString(R.string.format_order_num, mOrder.getOrderNo()));

        // The totals row is inflated against mTotalsRoot, has its own padding cleared, and is then
        // attached explicitly before bind fills it from the order.
        mBasketTotalsViewHolder = BasketTotalsViewHolder.inflate(mTotalsRoot, null);
        View view = mBasketTotalsViewHolder.itemView;
        view.setPadding(0, 0, 0, 0);
        mTotalsRoot.addView(view);
        mBasketTotalsViewHolder.bind(mOrder,false, false);

        OrderAddress billingAddress = mOrder.getBillingAddress();

        mBillingAddressName.setText(billingAddress.getFullName());
        mBillingAddressLine1.setText(billingAddress.getAddress1());
        mBillingAddressLine2.setText(billingAddress.getAddress2());
        // City and postal code share one text view through a format string that takes them in that
        // order.
        mBillingAddressCityAndPostalCode.setText(getString(
                R.string.shipping_address_city_and_postal_code, billingAddress.getCity(), billingAddress.getPostalCode()));
        // A missing country code shows a fixed "unknown" string instead of a looked-up country
        // name.
        if (billingAddress.getCountryCode() != null) {
            mBillingAddressCountry.setText(CountryCodeUtil.getCountryNameFromCountryCode(
                    billingAddress.getCountryCode()));
        }
        else {
            mBillingAddressCountry.setText(R.string.shipping_address_country_unknown);
        }
        mBillingAddressPhone.setText(getString(R.string.shipping_address_phone, billingAddress.getPhone()));

        // Each list below adds one custom view per element, in list order; a null list leaves its
        // container as laid out, and an empty one adds nothing.
        if (mOrder.getProductItems() != null) {
            for (ProductItem pi: mOrder.getProductItems()) {
                OrderDetailsProductView pv = new OrderDetailsProductView(this);
                // Prices are rendered with the order-level currency, not a per-item one.
                pv.setProductItem(pi, mOrder.getCurrency());
                mProductsContainer.addView(pv);
            }
        }

        if (mOrder.getPaymentInstruments() != null) {
            for (OrderPaymentInstrument pi: mOrder.getPaymentInstruments()) {
                OrderDetailsPaymentMethodView pv = new OrderDetailsPaymentMethodView(this);
                pv.setPaymentInstrument(pi, mOrder.getCurrency());
                mPaymentMethodsContainer.addView(pv);
            }
        }

        if (mOrder.getShipments() != null) {
            for (Shipment s: mOrder.getShipments()) {
                OrderDetailsShipmentView sv = new OrderDetailsShipmentView(this);
                sv.setShipment(s);
                mShipmentsContainer.addView(sv);
            }
        }
    }

    /**
     * The up arrow behaves like the system back button and returns to whichever screen launched
     * this one.
     */
    private View.OnClickListener mOnUpClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };
}
