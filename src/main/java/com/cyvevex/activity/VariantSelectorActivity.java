/*
 * Lets the user pick one variant of a product and add it to the basket or, in wishlist mode, to
 * the wishlist. The product from the intent is first stripped of unpriced and display-only
 * variants. Its variation attributes then fill the option view, and a ProductVariantResolver
 * starts at the default variant. Each option tap re-resolves the selection and fetches that
 * variant through the VariantManager, and bindVariant shows its price, stock state and image.
 * Adding needs a resolved variant and a logged-in customer; without them, a toast or the login
 * screen comes first.
 */
package com.cyvevex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.commit451.viewtiful.Viewtiful;
import com.cyvevex.App;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.provider.ExpansionProvider;
import com.cyvevex.provider.PriceFormatProvider;
import com.cyvevex.util.LushProductHelper;
import com.cyvevex.util.Navigator;
import com.cyvevex.util.OutOfStockLabelUtil;
import com.cyvevex.view.LoaderImageView;
import com.cyvevex.view.OptionView;
import com.cyvevex.R;

import io.getpivot.api.Callback;
import io.getpivot.demandware.model.Image;
import io.getpivot.demandware.model.ImageGroup;
import io.getpivot.demandware.model.Product;
import io.getpivot.demandware.model.Variant;
import io.getpivot.demandware.model.VariationAttribute;
import io.getpivot.demandware.model.VariationAttributeValue;
import io.getpivot.demandware.util.ProductUtil;
import io.getpivot.demandware.util.ProductVariantResolver;
import io.getpivot.demandware.util.VariantManager;

import timber.log.Timber;

public class VariantSelectorActivity extends ButterKnifeActivity {

    /**
     * The three extras are read back in onViewCreated. If "quantity" is absent there, it defaults
     * to 1.
     */
    public static Intent newIntent(Context context, LushProduct product, int quantity, boolean isAddToWishlist) {
        Intent intent = new Intent(context, VariantSelectorActivity.class);
        intent.putExtra("product", product);
        intent.putExtra("quantity", quantity);
        intent.putExtra("ADD_TO_WISHLIST", isAddToWishlist);
        return intent;
    }

    @BindView(R.id.root)
    ViewGroup mLayoutRoot;
    @BindView(R.id.icon_vegan)
    View mIconVegan;
    @BindView(R.id.icon_meltable)
    View mIconMeltable;
    @BindView(R.id.icon_self_preserving)
    View mIconSelfPreserving;
    @BindView(R.id.image)
    LoaderImageView mImage;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.option_view)
    OptionView mOptionView;
    @BindView(R.id.button_add_to_basket)
    Button mAddToBasketButton;

    private LushProduct mProduct;
    private ProductVariantResolver mProductVariantResolver;
    private boolean mIsAddToWishlist;
    private int mQuantity;
    private VariantManager<Product> mVariantManager;

    /**
     * The fetched product is cast to LushProduct before binding. On failure only a toast appears,
     * and the previously shown price and button stay.
     */
    private final Callback<Product> mVariantCallback = new Callback<Product>() {
        @Override
        public void onResponse(Product response) {
            bindVariant((LushProduct) response);
        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t, null);
            Toast.makeText(VariantSelectorActivity.this, R.string.variant_unavailable, Toast.LENGTH_LONG).show();
        }
    };

    @OnClick({R.id.button_add_to_basket})
    void onAddToBasketClicked() {
        // With no variant resolved, a toast appears. Without a customer, the login screen opens
        // and this screen stays open. Only when both are present is the variant added and the
        // screen closed.
        Variant variant = mProductVariantResolver.getCurrentVariant();
        if (variant == null) {
            Toast.makeText(this, R.string.variant_not_selected, Toast.LENGTH_LONG).show();
        } else if (App.getInstance().getCurrentCustomer() == null) {
            // request code 1 is checked in onActivityResult
            Navigator.navigateToLogin(this, 1);
        } else {
            if (mIsAddToWishlist) {
                new LushProductHelper(this).addToWishlist(variant);
            } else {
                new LushProductHelper(this).addToBasket(variant, mQuantity);
            }
            finish();
        }
    }

    /**
     * A tap on the root area outside the content closes the selector without adding anything.
     */
    @OnClick({R.id.root})
    public void onOutsideClicked(View view) {
        finish();
    }

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_variant_selector);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        mQuantity = getIntent().getIntExtra("quantity", 1);

        mProduct = getIntent().getParcelableExtra("product");
        // Filtering must happen before setOptions and before the default variant is looked up, so
        // removed variants and their options never appear or get selected.
        ProductUtil.filterOutVariantsWithNoPrice(mProduct);
        ProductUtil.filterOutVariantsAndTheirOptions(mProduct, mProduct.getDisplayOnlyVariants());

        mIsAddToWishlist = getIntent().getBooleanExtra("ADD_TO_WISHLIST", false);
        mVariantManager = new VariantManager<>(App.getInstance().getApi(), ExpansionProvider.getFullExpansionBuilder());
        mTitle.setText(mProduct.getName());
        mOptionView.setOptions(mProduct.getVariationAttributes(), mProduct);
        mOptionView.setListener(new OptionView.Listener() {
            @Override
            public void onOptionValueClicked(VariationAttribute attribute, VariationAttributeValue value) {
                // This relies on mProductVariantResolver, which is only created below when a
                // default variant is found.
                mProductVariantResolver.onValueSelected(value);
                ProductVariantResolver.VariantResolverResult result = mProductVariantResolver.getCurrentResult();
                mOptionView.updateResult(result);
                // A null variant means the chosen combination of values matches no remaining
                // variant, so nothing is fetched and the last bound variant stays shown.
                Variant variant = result.getSelectedVariant();
                if (variant != null) {
                    loadVariant(variant.getProductId());
                } else {
                    Toast.makeText(VariantSelectorActivity.this, R.string.cannot_find_variant_combination, Toast.LENGTH_SHORT).show();
                }
            }
        });

        Variant defaultVariant = null;
        // There is no break, so if several variants share the default id, the last one wins.
        for (Variant variant : mProduct.getVariants()) {
            if (variant.getProductId().equals(mProduct.getDefaultVariantId())) {
                defaultVariant = variant;
            }
        }
        if (defaultVariant != null) {
            mProductVariantResolver = new ProductVariantResolver(mProduct, defaultVariant);
            mOptionView.updateResult(mProductVariantResolver.getCurrentResult());
            loadVariant(defaultVariant.getProductId());
        } else {
            Timber.d("We were not able to find the default variant");
            Toast.makeText(this, R.string.variant_unavailable, Toast.LENGTH_SHORT).show();
            // finish() does not end this method, so the button label and icons below are still
            // set.
            finish();
        }

        mAddToBasketButton.setText(mIsAddToWishlist ? R.string.add_to_wishlist_button : R.string.add_to_bag);
        mIconVegan.setVisibility(mProduct.isVegan() ? View.VISIBLE : View.GONE);
        mIconMeltable.setVisibility(mProduct.isMelts() ? View.VISIBLE : View.GONE);
        mIconSelfPreserving.setVisibility(mProduct.isSelfPreserving() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A login that does not return RESULT_OK closes the selector. On success nothing happens
        // here, and the selector stays open for another tap.
        if (requestCode == 1 && resultCode != Activity.RESULT_OK) {
            finish();
        }
    }

    private void loadVariant(String id) {
        mVariantManager.getVariant(id, mVariantCallback);
    }

    private void bindVariant(final LushProduct variant) {
        // An orderable variant shows its formatted price and re-enables the button, undoing an
        // earlier out-of-stock state. Otherwise the out-of-stock label is shown. In wishlist mode
        // the button is left enabled, so an unavailable variant can still be wishlisted.
        if (variant.getInventory() != null && variant.getInventory().isOrderable()) {
            mPrice.setText(PriceFormatProvider.getTraditionalPriceFormatter().format(variant.getCurrency(), variant.getPrice().doubleValue()));
            mAddToBasketButton.setText(mIsAddToWishlist ? R.string.add_to_wishlist_button : R.string.add_to_bag);
            mAddToBasketButton.setEnabled(true);
        } else {
            mPrice.setText(OutOfStockLabelUtil.getOutOfStockLabelResourceId(variant));
            if (!mIsAddToWishlist) {
                mAddToBasketButton.setText(OutOfStockLabelUtil.getOutOfStockLabelResourceId(variant));
                mAddToBasketButton.setEnabled(false);
            }
        }
        // This waits until the image view is measured, so getMeasuredWidth gives its real width.
        // It then loads the first image of the smallest image group, if that group has any images.
        Viewtiful.onPreDraw(mImage, new Runnable() {
            @Override
            public void run() {
                ImageGroup group = ProductUtil.getSmallestImageGroup(variant);
                if (group != null && group.getImages() != null && !group.getImages().isEmpty()) {
                    Image image = group.getImages().get(0);
                    mImage.loadImage(image, mImage.getMeasuredWidth());
                }
            }
        });
    }
}
