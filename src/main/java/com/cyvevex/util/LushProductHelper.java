/*
 * Supplies the app-specific parts that the generic ProductActionHelper works with when adding
 * products to the basket or a wishlist. The API, basket manager and current customer all come from
 * the App singleton, and expansion comes from ExpansionProvider. The success and error hooks
 * record analytics, build a message from string resources or the MessageHelper, and pass it to
 * showSnackbarOrToast, sometimes with an intent for the snackbar action. The navigation hooks send
 * the user to login with a deep link back to the add action, to variant selection with a quantity
 * of one, or to the wishlist chooser.
 */
package com.cyvevex.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.activity.AddToBasketActivity;
import com.cyvevex.activity.AddToWishlistActivity;
import com.cyvevex.activity.BasketActivity;
import com.cyvevex.activity.WishlistActivity;
import com.cyvevex.model.overrides.LushBasket;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.provider.ExpansionProvider;

import io.getpivot.demandware.api.DemandwareApi;
import io.getpivot.demandware.api.result.ProductListResult;
import io.getpivot.demandware.model.Customer;
import io.getpivot.demandware.model.ProductItem;
import io.getpivot.demandware.model.ProductList;
import io.getpivot.demandware.model.ProductListItem;
import io.getpivot.demandware.model.ProductListLink;
import io.getpivot.demandware.model.Variant;
import io.getpivot.demandware.util.BasketManager;
import io.getpivot.demandware.util.ExpandBuilder;
import io.getpivot.demandware.util.ProductActionHelper;

public class LushProductHelper extends ProductActionHelper<LushProduct, ProductList, LushBasket,
        ProductItem, ProductListItem, ProductListLink> {

    public LushProductHelper(Context context) {
        super(context);
    }

    /**
     * validationView is handed to the base class; the hooks below receive a validationView and
     * show a snackbar on it when it is non-null, or a toast otherwise.
     */
    public LushProductHelper(Context context, View validationView) {
        super(context, validationView);
    }


    @Override
    protected ExpandBuilder getExpandBuilder() {
        return ExpansionProvider.getFullExpansionBuilder();
    }

    @Override
    protected DemandwareApi getDemandwareApi() {
        return App.getInstance().getApi();
    }

    @Override
    protected BasketManager<LushBasket> getBasketManager() {
        return App.getInstance().getBasketManager();
    }

    @Override
    protected Customer getCurrentCustomer() {
        return App.getInstance().getCurrentCustomer();
    }

    @Override
    protected void onAddToBasketSuccess(LushBasket basket, ProductItem item, int quantity, Context context, View validationView) {
        // The basket's currency goes to analytics together with the added item and quantity.
        AnalyticsUtil.INSTANCE.trackEnhancedEcommerceAddToCart(basket.getCurrency(), item, quantity);

        String message = String.format(App.getInstance().getString(R.string.product_snackbar_added_to_bag), item.getProductName());

        // A null context is replaced by the application so that BasketActivity.newIntent can still
        // build its intent and showSnackbarOrToast does not return early without showing anything.
        if (context == null) {
            context = App.getInstance();
        }

        showSnackbarOrToast(context, validationView, message, BasketActivity.newIntent(context));
    }

    @Override
    protected void onAddToBasketError(Throwable error, Context context, View validationView) {
        // Unlike the success hooks, a null context is kept here, so nothing is shown in that case;
        // no action intent is offered for errors.
        String message = App.getInstance().getMessageHelper().getErrorMessage(error);

        showSnackbarOrToast(context, validationView, message, null);
    }

    @Override
    protected String getDefaultVariantIdFromProduct(LushProduct product) {
        return product.getDefaultVariantId();
    }

    @Override
    protected void onAddToWishlistSuccess(ProductList wishlist, ProductListItem wishlistProductItem, LushProduct product, int quantity, Context context, View validationView) {
        AnalyticsUtil.INSTANCE.trackEventProductAddedToWishlist(wishlist, product);

        // The title comes from the list item's product details link rather than from the product
        // argument.
        String message = String.format(App.getInstance().getString(R.string.product_snackbar_added_to_wishlist), wishlistProductItem.getProductDetailsLink().getProductTitle());

        if (context == null) {
            context = App.getInstance();
        }

        showSnackbarOrToast(context, validationView, message, WishlistActivity.newIntent(context, wishlist));
    }

    @Override
    protected void onAddToWishlistSuccess(ProductList wishlist, ProductListItem wishlistProductItem, Variant variant, int quantity, Context context, View validationView) {
        // The variant overload passes null as the first analytics argument and describes the
        // addition by the list item instead of a product.
        AnalyticsUtil.INSTANCE.trackEventProductAddedToWishlist(null, wishlist, wishlistProductItem);

        String message = String.format(App.getInstance().getString(R.string.product_snackbar_added_to_wishlist), wishlistProductItem.getProductDetailsLink().getProductTitle());

        if (context == null) {
            context = App.getInstance();
        }

        showSnackbarOrToast(context, validationView, message, WishlistActivity.newIntent(context, wishlist));
    }

    @Override
    protected void onAddToWishlistError(Throwable error, Context context, View validationView) {
        String message = App.getInstance().getMessageHelper().getErrorMessage(error);

        showSnackbarOrToast(context, validationView, message, null);
    }

    @Override
    protected void navigateToChooseWishlist(Context context, LushProduct product, ProductListResult result) {
        Navigator.navigateToChooseWishlist(context, product, result);
    }

    @Override
    protected void navigateToChooseWishlist(Context context, Variant variant, ProductListResult result) {
        Navigator.navigateToChooseWishlist(context, variant, result);
    }

    @Override
    protected void navigateToLoginToAddProductToBasket(Context context, String productId, int quantity) {
        // The quantity argument is not passed on; only the product id goes into the deep link that
        // is opened after login.
        Navigator.navigateToLogin(context, AddToBasketActivity.newDeepLinkUri(context, productId));
    }

    @Override
    protected void navigateToLoginToAddProductToWishlist(Context context, String productId, int quantity) {
        Navigator.navigateToLogin(context, AddToWishlistActivity.newDeepLinkUri(context, productId));
    }

    @Override
    protected void navigateToVariantSelectorForAddToBasket(Context context, LushProduct product) {
        // Variant selection always starts with a quantity of 1, whatever the caller asked for.
        Navigator.navigateToVariantSelectorForAddToBasket(context, product, 1);
    }

    @Override
    protected void navigateToVariantSelectorForAddToWishlist(Context context, LushProduct product) {
        Navigator.navigateToVariantSelectorForAddToWishlist(context, product, 1);
    }

    @Override
    protected ProductList getDefaultWishlist() {
        return WishlistUtil.generateDefaultWishlist();
    }

    /**
     * Shows message as a short toast when validationView is null, otherwise as a snackbar on that
     * view; a non-null intent becomes the snackbar's action and is dropped in the toast case.
     */
    private void showSnackbarOrToast(final Context context, View validationView, String message, final Intent intent) {
        if (context == null) {
            return;
        }

        if (validationView == null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            Snackbar snackbar = Snackbar.make(validationView, message, Snackbar.LENGTH_SHORT);

            // The snackbar's own text view is looked up so that long messages, such as fault text,
            // can wrap over up to five lines.
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setMaxLines(5);

            if (intent != null) {
                snackbar.setAction(context.getString(R.string.product_snackbar_action), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(intent);
                    }
                });
                // The action colour is set only when there is an action to show.
                snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.lush_blue));
            }
            snackbar.show();
        }
    }

}
