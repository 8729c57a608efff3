/*
 * Keeps the basket badge on a toolbar menu item in step with a basket. The constructor wires the
 * item's custom action view so that taps reach the given listener. Later, setCount sums the
 * basket's item quantities into the badge's text, visibility and accessibility description.
 */
package com.cyvevex.util;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.commit451.cheatsheet.CheatSheet;
import com.cyvevex.R;

import io.getpivot.demandware.model.Basket;
import io.getpivot.demandware.model.ProductItem;

import java.lang.ref.WeakReference;

/**
 * Handles the basket icon and the number of items in the basket.
 */
public class BasketIconManager {
    /**
     * Held weakly so this manager does not keep the badge view alive; once the view is collected,
     * setCount returns without doing anything.
     */
    private WeakReference<TextView> mCount;

    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener;

    public BasketIconManager(Toolbar.OnMenuItemClickListener onMenuItemClickListener, final MenuItem basketMenuItem) {

        ViewGroup container = (ViewGroup) basketMenuItem.getActionView().findViewById(R.id.centered_container);
        CheatSheet.setup(container, R.string.menu_basket_content_description);

        mCount = new WeakReference<TextView>((TextView) basketMenuItem.getActionView().findViewById(R.id.basket_count));
        this.mOnMenuItemClickListener = onMenuItemClickListener;

        // Taps on the container are forwarded to the listener together with the basket menu item,
        // so they are handled like a tap on the menu item itself.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnMenuItemClickListener.onMenuItemClick(basketMenuItem);
            }
        });
    }


    /**
     * Update the counter with the number of items in the basket.
     */
    public void setCount(Basket basket) {
        TextView countView = mCount.get();
        if (countView == null) {
            return;
        }

        // Quantities are summed with an int cast at each step, so items of quantity 2 and 3 show
        // "5". A null basket, a null item list or an empty list hides the badge and describes zero
        // items.
        if (basket != null && basket.getProductItems() != null && !basket.getProductItems().isEmpty()) {
            int count = 0;
            for (ProductItem item : basket.getProductItems()) {
                count = (int) (count + item.getQuantity());
            }

            countView.setText(String.valueOf(count));
            countView.setContentDescription(countView.getResources().getQuantityString(R.plurals.basketCounterDescription, count, count));
            countView.setVisibility(View.VISIBLE);
        } else {
            countView.setVisibility(View.GONE);
            countView.setContentDescription(countView.getResources().getQuantityString(R.plurals.basketCounterDescription, 0, 0));
        }
    }
}
