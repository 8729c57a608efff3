/*
 * Shows one shipping method as a clickable row that looks and reads like a radio button. bind sets
 * the name, price and description and draws a selected row inverted, with a black background and
 * white text. The accessibility delegate reads mIsSelected, which bind stores, so screen readers
 * report the same checked state that is drawn.
 */
package com.cyvevex.viewHolder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alexgwyn.recyclerviewsquire.ClickableViewHolder;
import com.cyvevex.R;

import io.getpivot.demandware.model.PivotShippingMethod;

public class ShippingMethodViewHolder extends ClickableViewHolder
{
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.container)
    View background;

    /**
     * Selection from the latest bind, read by the accessibility delegate each time it builds an
     * event or node info.
     */
    private boolean mIsSelected;

    public static ShippingMethodViewHolder inflate(ViewGroup parent)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_shipping_method, parent, false);
        return new ShippingMethodViewHolder(view);
    }

    public ShippingMethodViewHolder(View itemView)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);

        ViewCompat.setAccessibilityDelegate(getItemView(), new AccessibilityDelegateCompat()
        {
            @Override
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent accessibilityEvent)
            {
                super.onPopulateAccessibilityEvent(host, accessibilityEvent);
            }

            @Override
            public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event)
            {
                // Events from the row carry the checked flag, so their announcements match the
                // selection.
                super.onInitializeAccessibilityEvent(host, event);
                event.setChecked(mIsSelected);
            }

            @Override
            public void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat info)
            {
                super.onInitializeAccessibilityNodeInfo(v, info);
                // The RadioButton class name and the checkable flag make accessibility services
                // describe the row as a radio button with its checked state.
                info.setClassName(RadioButton.class.getName());
                info.setCheckable(true);
                info.setChecked(mIsSelected);
            }
        });
    }

    public void bind(PivotShippingMethod pivotShippingMethod, String inStorePickupId, boolean isSelected)
    {
        // Stored first, so accessibility queries after this bind see the new selection.
        mIsSelected = isSelected;
        title.setText(pivotShippingMethod.getName());
        price.setText(pivotShippingMethod.getPrice());
        description.setText(pivotShippingMethod.getDescription());
        // Every color is set on each bind, selected or not, so a recycled row never keeps the last
        // inverted colors.
        background.setBackgroundColor(isSelected ? Color.BLACK : Color.WHITE);
        title.setTextColor(isSelected ? Color.WHITE : Color.BLACK);
        description.setTextColor(isSelected ? Color.WHITE : Color.BLACK);
        price.setTextColor(isSelected ? Color.WHITE : Color.BLACK);
    }
}
