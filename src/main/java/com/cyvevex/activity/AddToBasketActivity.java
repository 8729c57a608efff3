/*
 * Headless activity that adds one product to the basket through LushProductHelper and closes at
 * once, reachable by an explicit intent carrying the product id.
 */
package com.cyvevex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cyvevex.util.LushProductHelper;

public class AddToBasketActivity extends Activity {
    public static Intent newIntent(Context context, String productId) {
        Intent intent = new Intent(context, AddToBasketActivity.class);
        intent.putExtra("product_id", productId);
        return intent;
    }

    public static Uri newDeepLinkUri(Context context, String productId) {
        return new Uri.Builder()
                .scheme("lush")
                .authority("product")
                .appendQueryParameter("id", productId)
                .appendQueryParameter("action", "add_to_basket")
                .build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LushProductHelper helper = new LushProductHelper(this);
        helper.addToBasket(getProductId());
        // Finishes right after handing off the work, so no screen is shown to the user.
        finish();
    }

    private String getProductId() {
        return getIntent().getStringExtra("product_id");
    }
}
