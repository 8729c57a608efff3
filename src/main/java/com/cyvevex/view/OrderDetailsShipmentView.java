/*
 * Renders one shipment of an order as a vertical list: shipping method, a localized status and the
 * shipping address. setShipment reads these from the Shipment and writes them into the text views
 * bound in init. The country appears by name when a country code exists and as a default string
 * otherwise.
 */
package com.cyvevex.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevex.R;
import com.cyvevex.util.CountryCodeUtil;

import io.getpivot.demandware.model.OrderAddress;
import io.getpivot.demandware.model.Shipment;

public class OrderDetailsShipmentView extends LinearLayout {
  public OrderDetailsShipmentView(final Context context) {
    this(context, null);
  }

  public OrderDetailsShipmentView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public OrderDetailsShipmentView(final Context context,
      final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  @BindView(R.id.shipping_address_name) TextView mShippingAddressName;
  @BindView(R.id.shipping_address_line1) TextView mShippingAddressLine1;
  @BindView(R.id.shipping_address_line2) TextView mShippingAddressLine2;
  @BindView(R.id.shipping_address_city_and_postal_code) TextView mShippingAddressCityAndPostalCode;
  @BindView(R.id.shipping_address_country) TextView mShippingAddressCountry;
  @BindView(R.id.shipping_method) TextView mShippingMethod;
  @BindView(R.id.shipping_status) TextView mShippingStatus;

  private void init() {
    setOrientation(LinearLayout.VERTICAL);
    inflate(getContext(), R.layout.item_order_details_shipment_view, this);
    // Binding must follow the inflate call so the seven fields can be found among the inflated
    // children.
    ButterKnife.bind(this);
  }

  public void setShipment(final Shipment shipment) {
    // Requires a non-null shipping method, status and address, since each is dereferenced without
    // a check.
    mShippingMethod.setText(getContext().getString(R.string.order_details_shipping_method_format, shipment.getShippingMethod().getName()));
    mShippingStatus.setText(getContext().getString(R.string.order_details_shipping_status_format, getStringForStatus(getContext().getResources(), shipment.getShippingStatus())));

    final OrderAddress shippingAddress = shipment.getShippingAddress();
    mShippingAddressName.setText(shippingAddress.getFullName());
    mShippingAddressLine1.setText(shippingAddress.getAddress1());
    mShippingAddressLine2.setText(shippingAddress.getAddress2());
    mShippingAddressCityAndPostalCode.setText(getContext().getString(R.string.order_details_shipping_address_city_and_postal_code_format,
        shippingAddress.getCity(), shippingAddress.getPostalCode()));
    if (shippingAddress.getCountryCode() != null) {
      mShippingAddressCountry.setText(CountryCodeUtil.getCountryNameFromCountryCode(shippingAddress.getCountryCode()));
    } else {
      mShippingAddressCountry.setText(R.string.order_details_shipping_address_country_default);
    }
  }

  /**
   * Returns a user friendly string for order shipping status
   * @param resources the android resources for string lookup
   * @param status the status code
   * @return a user display friendly version of a status
   */
  private String getStringForStatus(final Resources resources, final String status) {
    // Only "shipped" and "not_shipped" have their own labels; "partially_shipped" and any
    // unrecognized status, such as "delivered", get the partially shipped label. A null status
    // throws, as switching on a null String does.
    switch (status) {
      case "shipped":
        return resources.getString(R.string.order_details_shipped);
      case "not_shipped":
        return resources.getString(R.string.order_details_not_shipped);
      case "partially_shipped":
      default:
        return resources.getString(R.string.order_details_partially_shipped);
    }
  }
}
