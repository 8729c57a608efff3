/*
 * Router turns a deep-link URI into one intent chosen by the URI host, passes the "id" query
 * parameter through as is (it may be null), and starts that intent. When the context is not an
 * Activity, it adds the new-task flag first.
 */
package com.cyvevex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cyvevex.activity.AddToBasketActivity;
import com.cyvevex.activity.AddToWishlistActivity;
import com.cyvevex.activity.CheckoutActivity;
import com.cyvevex.activity.MainActivity;
import com.cyvevex.activity.ProductDetailActivity;
import com.cyvevex.activity.WishlistActivity;

/**
 * Opens the screen a lush:// link names: product (id, action add_to_basket or add_to_wishlist),
 * wishlist, checkout, category (id), stories and shops. Anything else opens the home screen.
 */
public class Router {

    public static void route(Context context, Uri uri) {
        // A null host becomes "", which falls to the default branch; switching on a null String
        // would throw.
        String host = uri.getHost() == null ? "" : uri.getHost();
        String id = uri.getQueryParameter("id");
        Intent intent;
        switch (host) {
            case "product":
                // The action is read only for product links; a missing or unknown action opens the
                // product detail screen.
                String action = uri.getQueryParameter("action");
                if ("add_to_basket".equals(action)) {
                    intent = AddToBasketActivity.newIntent(context, id);
                } else if ("add_to_wishlist".equals(action)) {
                    intent = AddToWishlistActivity.newIntent(context, id);
                } else {
                    intent = ProductDetailActivity.newIntent(context, id);
                }
                break;
            case "wishlist":
                intent = WishlistActivity.newIntent(context);
                break;
            case "checkout":
                intent = CheckoutActivity.newIntent(context);
                break;
            case "category":
                intent = MainActivity.newIntentForCategory(context, id);
                break;
            case "stories":
                intent = MainActivity.newIntentForStories(context);
                break;
            case "shops":
                intent = MainActivity.newIntentForShops(context);
                break;
            default:
                intent = MainActivity.newIntent(context);
                break;
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the Application or a service.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
