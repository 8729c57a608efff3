/*
 * Shows an order as a row with its creation date, a formatted order number and a formatted total,
 * and reports taps on the row's container to an OrderAdapter.Callback. bind stores the order so
 * the click handler can pass that same order back. The callback is set separately and may be null.
 */
package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvevex.R;
import com.cyvevex.adapter.OrderAdapter;
import com.cyvevex.provider.PriceFormatProvider;

import io.getpivot.demandware.model.Order;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class OrderViewHolder extends ButterKnifeHolder<Order> {

    /**
     * Shared by every holder; it renders an abbreviated month name, a two-digit day and a
     * four-digit year in the default locale.
     */
    private static DateFormat ORDER_DATE_FORMAT = new SimpleDateFormat("MMM dd, yyyy");
    @BindView(R.id.date) public TextView date;
    @BindView(R.id.number) public TextView number;
    @BindView(R.id.total) public TextView total;
    private Order mOrder;
    private OrderAdapter.Callback mOrderViewCallback;


    public static OrderViewHolder inflate(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_order, parent, false);
        return new OrderViewHolder(view);
    }

    private OrderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(int position, Order order) {
        mOrder = order;
        if (order.getCreationDate() != null) {

            date.setText(ORDER_DATE_FORMAT.format(order.getCreationDate()));
        }
        else
        {
            // A missing creation date shows a double dash, so the previous row's date is not left
            // in place.
            date.setText("--");
        }
        String orderNumberFormat = itemView.getResources().getString(R.string.order_number_format);
        String orderNumber = String.format(orderNumberFormat, order.getOrderNo());
        number.setText(orderNumber);

        // The total is first formatted with the order's own currency, then wrapped by the
        // order_total_format string.
        String price = PriceFormatProvider.getTraditionalPriceFormatter().format(order.getCurrency(), order.getOrderTotal());
        String totalFormat = itemView.getResources().getString(R.string.order_total_format);
        String totalPrice = String.format(totalFormat, price);
        total.setText(totalPrice);
    }


    public void setOrderViewCallback(OrderAdapter.Callback orderViewCallback) {
        mOrderViewCallback = orderViewCallback;
    }

    @OnClick(R.id.container)
    public void onListItemClicked() {
        // Taps do nothing until a callback is set, and a tap before any bind passes a null order.
        if (mOrderViewCallback != null) {
            mOrderViewCallback.onOrderClicked(mOrder, this);
        }
    }
}
