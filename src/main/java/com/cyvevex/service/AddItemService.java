/*
 * Adds a product variant to the basket or the wishlist on the IntentService worker thread. The
 * intent action chooses which one, and the variant and quantity extras are passed on to a new
 * LushProductHelper.
 */
package com.cyvevex.service;

import android.app.IntentService;
import android.content.Intent;

import com.cyvevex.util.LushProductHelper;

import io.getpivot.demandware.model.Variant;

public class AddItemService extends IntentService {

    private final static String TAG = AddItemService.class.getSimpleName();

    public AddItemService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Actions other than these two are ignored.
        switch (intent.getAction()) {
            case "add_to_basket":
                addToBasket(intent);
                break;

            case "add_to_wishlist":
                addToWishlist(intent);
                break;
        }
    }

    private void addToBasket(final Intent intent) {
        final Variant variant = intent.getParcelableExtra("extra_variant");
        // The quantity is 1 when the extra is missing.
        final int quantity = intent.getIntExtra("quantity", 1);

        final LushProductHelper productHelper = new LushProductHelper(getApplicationContext());
        productHelper.addToBasket(variant, quantity);
    }

    private void addToWishlist(final Intent intent) {
        // Reads the same extras as addToBasket, with the same default quantity of 1.
        final Variant variant = intent.getParcelableExtra("extra_variant");
        final int quantity = intent.getIntExtra("quantity", 1);
        final LushProductHelper productHelper = new LushProductHelper(getApplicationContext());
        productHelper.addToWishlist(variant, quantity);
    }
}
