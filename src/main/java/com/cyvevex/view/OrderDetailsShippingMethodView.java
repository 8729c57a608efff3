/*
 * Shows a shipment's shipping method name and description in a vertical layout. Every constructor
 * chains to the three-argument one, so init runs exactly once. Init inflates the layout into this
 * view and then binds the two text fields. setShipment can be called any time after construction.
 */
package com.cyvevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevex.R;

import io.getpivot.demandware.model.Shipment;

public class OrderDetailsShippingMethodView extends LinearLayout {
    @BindView(R.id.shipping_method_name)
    TextView mShippingMethodName;

    @BindView(R.id.shipping_method_description)
    TextView mShippingMethodDescription;

    public OrderDetailsShippingMethodView(Context context) {
        this(context, null);
    }

    public OrderDetailsShippingMethodView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so init runs once, whatever constructor the caller uses.
     */
    public OrderDetailsShippingMethodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Reads the shipping method twice, so the shipment and its shipping method must not be null.
     */
    public void setShipment(Shipment shipment) {
        mShippingMethodName.setText(shipment.getShippingMethod().getName());
        mShippingMethodDescription.setText(shipment.getShippingMethod().getDescription());
    }

    private void init() {
        setOrientation(VERTICAL);
        // Binding has to come after inflating, because the bound views only exist once the layout
        // is attached to this view.
        inflate(getContext(), R.layout.view_order_details_shipping_method, this);
        ButterKnife.bind(this);
    }
}
