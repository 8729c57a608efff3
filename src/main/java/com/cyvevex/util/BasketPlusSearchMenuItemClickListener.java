/*
 * Routes toolbar taps to screens through Navigator: the search ids open search and the basket ids
 * open the basket, using an activity that is held weakly.
 */
package com.cyvevex.util;

import android.app.Activity;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.cyvevex.R;

import java.lang.ref.WeakReference;

/**
 * Navigates to the search activity and basket when the user
 * taps on the basket or search icon in the action bar.
 */
public class BasketPlusSearchMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    protected WeakReference<Activity> mActivity;

    public BasketPlusSearchMenuItemClickListener(Activity activity) {
        this.mActivity = new WeakReference<Activity>(activity);
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        // Returns false when the activity has been collected and for any unknown item id, so the
        // click is reported as not handled.
        Activity activity = mActivity.get();
        if (activity == null) {
            return false;
        }

        switch (item.getItemId()) {
            case R.id.action_search:
            case R.id.searchItemMenu:
                Navigator.navigateToSearch(activity);
                return true;
            case R.id.action_basket:
            case R.id.menu_item_basket:
            case R.id.menu_basket_plus:
                Navigator.navigateToBasket(activity);
                return true;
            default:
                return false;
        }
    }
}
