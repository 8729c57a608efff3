/*
 * Shows one product's detail screen. It takes a product id or a parcelled LushProduct from the
 * starting Intent, fetches the full product with its promotions, and fills the views in
 * bindProduct. A product response starts further requests for reviews, promotions, the related
 * article and ingredients. Recommended products are requested once, from loadAll or the parcel
 * path, and every answer arrives through its own Callback. Picking a variant goes through
 * ProductVariantResolver into bindVariant, which can fetch the variant's own product so its
 * response rebinds the whole screen; mProduct, mCurrentVariant and mSkipVariantLoad carry the
 * state between these steps. Buttons hand basket, wishlist, spa, pickup, review and media taps to
 * LushProductHelper and Navigator.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alexgwyn.recyclerviewsquire.ClickableArrayAdapter;
import com.commit451.adapterlayout.AdapterLinearLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.adapter.AttributesAdapter;
import com.cyvevex.adapter.HorizontalProductAdapter;
import com.cyvevex.adapter.IngredientsAdapter;
import com.cyvevex.adapter.QuantitySpinnerAdapter;
import com.cyvevex.model.IngredientContent;
import com.cyvevex.model.IngredientContentResult;
import com.cyvevex.model.StoryContent;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.model.overrides.LushProductResult;
import com.cyvevex.model.overrides.LushPromotionsResult;
import com.cyvevex.provider.ExpansionProvider;
import com.cyvevex.provider.PriceFormatProvider;
import com.cyvevex.util.AnalyticsUtil;
import com.cyvevex.util.CdnDisBuilder;
import com.cyvevex.util.LushProductHelper;
import com.cyvevex.util.Navigator;
import com.cyvevex.util.OutOfStockLabelUtil;
import com.cyvevex.view.AbstractProductView;
import com.cyvevex.view.LoaderImageView;
import com.cyvevex.view.OptionView;

import io.getpivot.api.Callback;
import io.getpivot.demandware.api.DemandwareApi;
import io.getpivot.demandware.model.Image;
import io.getpivot.demandware.model.ImageGroup;
import io.getpivot.demandware.model.Product;
import io.getpivot.demandware.model.ProductPromotion;
import io.getpivot.demandware.model.Promotion;
import io.getpivot.demandware.model.Variant;
import io.getpivot.demandware.model.VariationAttribute;
import io.getpivot.demandware.model.VariationAttributeValue;
import io.getpivot.demandware.util.ExpandBuilder;
import io.getpivot.demandware.util.ProductUtil;
import io.getpivot.demandware.util.ProductVariantResolver;
import io.getpivot.demandware.util.VariantUtil;
import io.getpivot.powerreviews.api.response.ReviewsResponse;
import io.getpivot.ui.ImageScrollerView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class ProductDetailActivity extends ProgressActivity implements AfterPayInfoViewDialogFragment.OnDismissAfterPayInfo {
    /**
     * The spa gift card dialog indexes this array by the position of the picked item, so its order
     * and length must match the R.array.spa_gift_card_type resource.
     */
    private static final String[] GIFT_CARD_DELIVERY_TYPES = {"e", "a"};
    /**
     * The booking dialog indexes this array by the picked position and appends the entry as a URL
     * path segment, so its order must match the R.array.spa_location resource.
     */
    private static final String[] SPA_LOCATION_TYPES = {"lushnyc", "lushphilly"};

    /**
     * Starts the screen with only an id, so the product is fetched before anything is shown;
     * FLAG_ACTIVITY_NEW_TASK lets callers without an Activity context start it.
     */
    public static Intent newIntent(Context context, String productId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("product_id", productId);
        return intent;
    }

    /**
     * Starts the screen with a parcelled product, so onCreate can show it at once, or load its
     * master first if it is a variant.
     */
    public static Intent newIntent(Context context, LushProduct product) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("product", product);
        return intent;
    }

    /**
     * Same parcelled start, but with FLAG_ACTIVITY_CLEAR_TOP instead of NEW_TASK, so an existing
     * instance in the task is reused and the activities above it are dropped.
     */
    public static Intent newIntentWithClearTop(Context context, LushProduct product) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("product", product);
        return intent;
    }

    /**
     * The product currently on screen. bindProduct replaces it, and ProductUtil filters its
     * variants in place there.
     */
    LushProduct mProduct;
    /**
     * The selected variant. bindProduct keeps it only while its product id equals the bound
     * product's id; otherwise it picks a new initial variant.
     */
    Variant mCurrentVariant;
    StoryContent mRelatedArticle;
    ReviewsResponse mReviewsResponse;
    IngredientContentResult mIngredientsContentResult;
    HorizontalProductAdapter mRelatedProductsAdapter;
    /**
     * Recreated in bindOptions only when the product has variation attributes and variants. When
     * null, the buy and wishlist handlers fall back to the whole product.
     */
    ProductVariantResolver mProductVariantResolver;
    IngredientsAdapter mFeaturedIngredientsAdapter;
    AttributesAdapter mAttributesAdapter;
    LushProductHelper mProductActionHelper;
    /**
     * Set when the screen was started with a parcelled variant. The master is loaded instead, and
     * getInitialVariantForProduct tries this id first.
     */
    String mVariantIdToSelectOnLoad;
    /**
     * True only while onFailure rebinds the last product, so bindVariant does not start another
     * product request.
     */
    boolean mSkipVariantLoad;

    @BindView(R.id.root) ViewGroup mRoot;

    @OnClick(R.id.after_pay_info_text)
    void onAfterPayInfoTextViewClick() {
        // A non-null field means the info dialog is already showing, so a second tap does not
        // stack another copy; the dismiss callback below clears it.
        if (afterPayInfoViewDialogFragment != null) return;

        afterPayInfoViewDialogFragment = AfterPayInfoViewDialogFragment.newInstance(App.getInstance().getPrefs().getAfterPayInfoUrl());
        afterPayInfoViewDialogFragment.show(getSupportFragmentManager(), null);
    }
    private AfterPayInfoViewDialogFragment afterPayInfoViewDialogFragment = null;
    @Override
    public void onAfterPayInfoDialogDismissed() {
        this.afterPayInfoViewDialogFragment = null;
    }

    /**
     * For spa products the button offers gift cards instead of adding to the basket. Otherwise the
     * quantity comes from the spinner, whose QuantitySpinnerAdapter items are cast to Integer, and
     * the resolver's current variant is preferred over the master product.
     */
    @OnClick(R.id.add_to_basket_button) void onBuyClick() {
        if (mProduct != null) {
            if (isSpa()) {
                onBuySpaGiftCardClick();
            } else {
                int quantity = (Integer) mSpinnerAmount.getSelectedItem();
                if (mProductVariantResolver != null && mProductVariantResolver.getCurrentVariant() != null) {
                    //Buy this variant
                    mProductActionHelper.addToBasket(mProductVariantResolver.getCurrentVariant(), quantity);
                } else {
                    //Buy the main product
                    mProductActionHelper.addToBasket(mProduct, quantity);
                }
            }
        }
    }

    /**
     * Builds a URL from the product id and the delivery type of the chosen dialog row, then opens
     * it. Cancel simply closes the dialog.
     */
    private void onBuySpaGiftCardClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_title_spa_e_gift_card_or_traditional);
        builder.setItems(R.array.spa_gift_card_type, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Uri uri = Uri.parse("https://secure.shop.example/shop/spa")
                        .buildUpon()
                        .appendQueryParameter("ctype", GIFT_CARD_DELIVERY_TYPES[which])
                        .appendQueryParameter("spatreatment", mProduct.getId())
                        .build();

                Navigator.navigateToUrl(ProductDetailActivity.this, uri);
            }
        });
        builder.setNegativeButton(R.string.action_cancel, null);
        builder.show();
    }

    @OnClick(R.id.visit_online_button)
    void onBookSpaAppointmentClick() {
        // Lists spa locations; the chosen row picks the matching SPA_LOCATION_TYPES entry as the
        // last path segment of the booking URL.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_title_spa_location_book_appointment);
        builder.setItems(R.array.spa_location, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Uri uri = Uri.parse("https://app.secure-booker.com/Mobile/")
                        .buildUpon()
                        .appendPath(SPA_LOCATION_TYPES[which])
                        .build();

                Navigator.navigateToUrl(ProductDetailActivity.this, uri);
            }
        });
        builder.setNegativeButton(R.string.action_cancel, null);
        builder.show();
    }

    @OnClick(R.id.wishlist_wrapper) void onAddToWishlistClicked() {
        Drawable iconWishlistDrawable = mIconWishlist.getDrawable();
        // The wishlist icon animates only on API 24 and up, and only when its drawable is
        // Animatable; the wishlist call below runs either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                iconWishlistDrawable instanceof Animatable) {
            ((Animatable) iconWishlistDrawable).start();
        }


        if (mProduct != null) {
            // Same rule as the basket: the spinner quantity goes with the resolved variant when
            // one exists, else with the master product.
            int quantity = (Integer) mSpinnerAmount.getSelectedItem();
            if (mProductVariantResolver != null && mProductVariantResolver.getCurrentVariant() != null) {
                //Add this variant
                mProductActionHelper.addToWishlist(mProductVariantResolver.getCurrentVariant(), quantity);
            } else {
                //Add the main product
                mProductActionHelper.addToWishlist(mProduct, quantity);
            }
        }
    }

    @OnClick(R.id.pickup_in_store) void onPickUpInStoreClicked() {
        // With a selected variant the page is the country store URL, then the accepted locale's
        // language, then the variant's product id plus ".html" and the campaign query. Without
        // one, only Canadian French inserts the language segment before the query.
        if (mCurrentVariant != null) {
            Navigator.navigateToUrl(this,
                    App.getInstance().getDemandwareUrlForCurrentCountry() +
                    App.getInstance().getAcceptedLocale().getLanguage() +
                    "/" +
                    mCurrentVariant.getProductId() +
                    ".html?utm_source=referral&utm_medium=mobile-app&utm_campaign=pickup-instore");
        } else {
            if (Locale.CANADA_FRENCH.equals(App.getInstance().getAcceptedLocale())) {
                Navigator.navigateToUrl(this,
                        App.getInstance().getDemandwareUrlForCurrentCountry() +
                        App.getInstance().getAcceptedLocale().getLanguage() +
                        "?utm_source=referral&utm_medium=mobile-app&utm_campaign=pickup-instore");
            } else {
                Navigator.navigateToUrl(this,
                        App.getInstance().getDemandwareUrlForCurrentCountry() +
                        "?utm_source=referral&utm_medium=mobile-app&utm_campaign=pickup-instore");
            }
        }
    }

    @OnClick(R.id.list_attributes) void onAttributesClicked() {
        Navigator.navigateToAttributeLegend(this);
    }

    @OnClick(R.id.see_ingredients) void onSeeIngredientsClicked() {
        Navigator.navigateToIngredients(this, mIngredientsContentResult.getData());
    }

    @OnClick({R.id.see_all_reviews, R.id.rating_count_container}) void onSeeAllReviewsClicked() {
        // The count comes from the first result's rollup of the last reviews response. It stays
        // null when that response or rollup is missing, and Navigator receives the null as is.
        String reviewCount = null;
        if (mReviewsResponse != null &&
                mReviewsResponse.getResults() != null &&
                !mReviewsResponse.getResults().isEmpty() &&
                mReviewsResponse.getResults().get(0).getRollup() != null) {
            reviewCount = Integer.toString(mReviewsResponse.getResults().get(0).getRollup().getReviewCount());
        }
        Navigator.navigateToReviews(this, mProduct.getMasterId(), reviewCount);
    }

    @OnClick(R.id.root_related_article) void onRelatedArticleClicked() {
        // An article that has already loaded is passed whole. Otherwise the id is passed, so the
        // tap still works before or without the content fetch.
        if (mRelatedArticle != null) {
            Navigator.navigateToStory(this, mRelatedArticle);
        } else if (!TextUtils.isEmpty(mProduct.getPdpArticleId())) {
            Navigator.navigateToStory(this, mProduct.getPdpArticleId());
        }
    }

    @Override public void onRetryClicked() {
        // Retry uses the "product_id" extra. When the screen was started with a parcelled
        // product, that extra is absent, so the parcelled product's master id or id is used.
        String productId = getIntent().getStringExtra("product_id");
        // The master id is preferred so that a retry reloads the full master product.
        if (productId == null && getIntent().hasExtra("product")) {
            LushProduct product = getIntent().getParcelableExtra("product");
            productId = product.getMasterId() != null ? product.getMasterId() : product.getId();
        }
        loadAll(productId);
    }

    @Override public void onCreate(@Nullable Bundle state) {
        super.onCreate(state);

        // The id path shows progress via loadAll and binds only when the fetch returns.
        if (getIntent().hasExtra("product_id")) {
            String productId = getIntent().getStringExtra("product_id");

            Timber.d("Showing product: %s", productId);
            loadAll(productId);
        } else if (getIntent().hasExtra("product")) {
            LushProduct product = getIntent().getParcelableExtra("product");
            String masterId = product.getMasterId();
            String productId = product.getId();
            Timber.d("Showing product: %s", productId);

            // A parcelled variant, whose master id differs from its own id, reloads the master and
            // remembers the variant so it is selected once the master binds.
            if (masterId != null && !masterId.equals(productId)) {
                Timber.d("Loading master for product variant: %s", productId);
                mVariantIdToSelectOnLoad = productId;
                loadAll(masterId);
            } else {
                // A parcelled master is shown at once from the parcel, while loadProduct refetches
                // it with full expansions; the response then rebinds the screen.
                mProduct = product;
                bindProduct(product);
                loadProduct(productId);
                if (!TextUtils.isEmpty(mProduct.getPdpArticleId())) {
                    loadRelatedArticle(mProduct.getPdpArticleId());
                }
                loadRecommendedProducts(productId);
            }
        } else {
            Toast.makeText(this, R.string.error_start_with_no_product, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override public void pleaseSetContentView() {
        setContentView(R.layout.activity_product);
    }

    @Override public void onViewCreated(@Nullable Bundle state) {
        // The same message is used whether the start had no product or a fetch failed; onFailure
        // calls showError with it.
        setErrorMessage(R.string.error_start_with_no_product);

        // LushProductHelper gets mRoot, presumably to show feedback there; the buy and wishlist
        // handlers depend on this helper.
        mProductActionHelper = new LushProductHelper(this, mRoot);

        //Scroll View
        mScrollView.setOnScrollChangeListener(mOnScrollChangeListener);

        //No elevation on the app bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Zero elevation together with the transparent background below lets the toolbar sit
            // flat over the content, with no shadow line.
            mAppBarLayout.setElevation(0.0f);
        }

        //Toolbar
        mAppBarLayout.setBackgroundColor(Color.TRANSPARENT);
        mToolbarTitle.setText("");
        mToolbar.setNavigationContentDescription(R.string.title_activity_product);

        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);
        mToolbar.setNavigationContentDescription(R.string.content_description_navigate_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
            }
        });

        // Afterpay info is hidden up front when the feature is off, so it does not show before the
        // first bind; bindProduct sets it again each time.
        if (!App.getInstance().isAfterpayEnabled()) {
            mAfterpayInfo.setVisibility(View.GONE);
        }

        //Featured Ingredients
        mFeaturedIngredientsAdapter = new IngredientsAdapter();
        mFeaturedIngredientsAdapter.setOnItemClickListener(new ClickableArrayAdapter.OnItemClickListener<IngredientContent>() {
            @Override
            public void onItemClicked(ClickableArrayAdapter adapter, View view, int position) {
                IngredientContent ingredientContent = (IngredientContent) adapter.get(position);
                Navigator.navigateToIngredient(ProductDetailActivity.this, ingredientContent);
            }
        });

        mListIngredients.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mListIngredients.setAdapter(mFeaturedIngredientsAdapter);

        //Related Products
        mRelatedProductsAdapter = new HorizontalProductAdapter(new AbstractProductView.Callback() {
        });
        mRelatedProductsAdapter.setOnItemClickListener(new ClickableArrayAdapter.OnItemClickListener<LushProduct>() {
            @Override
            public void onItemClicked(ClickableArrayAdapter adapter, View view, int position) {
                LushProduct product = (LushProduct) adapter.get(position);
                Navigator.navigateToProductAndClearTop(ProductDetailActivity.this, product);
            }
        });

        mListRelatedProducts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mListRelatedProducts.setAdapter(mRelatedProductsAdapter);

        // Runs calculateScrollEffect once, just before the first draw, when the toolbar and name
        // have real sizes. The title therefore starts pushed down out of view. Returning true lets
        // that frame draw, and removing the listener stops it running on every frame.
        mToolbarTitle.getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        calculateScrollEffect();

                        mToolbarTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });

        mAttributesAdapter = new AttributesAdapter();
        mListAttributes.setAdapter(mAttributesAdapter);

        // Related products stay hidden until mRelatedProductsCallback has a non-empty result.
        mRootRelatedProducts.setVisibility(View.GONE);

        //Quantity
        mSpinnerAmount.setAdapter(new QuantitySpinnerAdapter());
    }

    /**
     * A null id does nothing, which leaves the screen as it was; a retry from a screen with
     * neither extra lands here.
     */
    private void loadAll(String productId) {
        if (productId == null) return;

        hideError();
        showProgress();

        loadProduct(productId);
        loadRecommendedProducts(productId);
    }

    private void loadProduct(String productId) {
        DemandwareApi api = App.getInstance().getApi();
        ExpandBuilder builder = ExpansionProvider.getFullExpansionBuilder();
        // Promotions are added to the full expansion so that the product carries the promotion ids
        // loadPromotions reads.
        builder.addExpansion("promotions");
        api.getProduct(productId, builder, mLushProductCallback);
    }

    private void loadIngredients(List<String> ids) {
        App.getInstance().getApi().getContent(ids, mIngredientsCallback);
    }

    private void loadRelatedArticle(String pdpArticleId) {
        App.getInstance().getApi().getContent(pdpArticleId, mRelatedArticleCallback);
    }

    private void loadFirstReview(String id) {
        // mReviewsCallback reads only the paging total and the first result's rollup, so this
        // small request is enough for the rating bar and counts.
        App.getInstance().getPowerReviewsApi().fetchReviews(id, 0, 1, mReviewsCallback);
    }

    private void loadRecommendedProducts(String productId) {
        DemandwareApi api = App.getInstance().getApi();

        ExpandBuilder builder = ExpansionProvider.getFullExpansionBuilder();
        // Unlike loadProduct, no promotions expansion is added, because related products are only
        // listed.
        api.getRecommendedProductsAsProductResult(productId, builder, mRelatedProductsCallback);
    }

    private void bindCategory(){
        // Spa products swap the basket label to book now, show the booking button and hide the
        // wishlist; other products show the wishlist instead.
        if(isSpa()){
            mAddToBasketButtonText.setText(R.string.add_to_cart_button_book_now);
            mBookOnlineWrapper.setVisibility(View.VISIBLE);
            mAddToWishlistWrapper.setVisibility(View.GONE);
        } else {
            mBookOnlineWrapper.setVisibility(View.GONE);
            mAddToWishlistWrapper.setVisibility(View.VISIBLE);
        }
    }

    private boolean isSpa() {
        // Reads mProduct without a null check, so callers must bind or set the product first.
        return mProduct.getPrimaryCategoryId() != null && mProduct.getPrimaryCategoryId().equals("spa");
    }

    private void bindProduct(final LushProduct product) {
        mProduct = product;

        // The info text formats the app's minimum threshold amount in the product's currency; it
        // is not based on this product's price.
        if (!App.getInstance().isAfterpayEnabled()) {
            mAfterpayInfo.setVisibility(View.GONE);
        } else {
            mAfterpayInfo.setVisibility(View.VISIBLE);
            mAfterPayInfoTextView.setText(
                    getString(
                            R.string.afterpay_info,
                            PriceFormatProvider.getTraditionalPriceFormatter()
                                    .format(
                                            mProduct.getCurrency(),
                                            App.getInstance().getAfterPayMinThresholdAmount().doubleValue(),
                                            true
                                    )
                    )
            );
        }

        // Reviews are keyed by master id, so every variant of a product shows the same rating and
        // count.
        loadFirstReview(mProduct.getMasterId());

        // Variants without a price or marked display-only are removed in place before the initial
        // variant or the options are chosen from them.
        ProductUtil.filterOutVariantsWithNoPrice(mProduct);
        ProductUtil.filterOutVariantsAndTheirOptions(mProduct, mProduct.getDisplayOnlyVariants());

        mName.setText(product.getName());
        mToolbarTitle.setText(product.getName());

        // INVISIBLE rather than GONE keeps the row's space for spa products, so the layout below
        // does not shift.
        mRatingAndQuantityWrapper.setVisibility(isSpa() ? View.INVISIBLE : View.VISIBLE);

        final ArrayList<Image> theRightImages = getTheRightImages(product);

        if (!theRightImages.isEmpty()) {
            mImageScrollerView.setVisibility(View.VISIBLE);
            mImageScrollerView.setErrorDrawable(R.drawable.ic_lush_logo_image);
            mImageScrollerView.setImages(theRightImages);
            mImageScrollerView.setOnImageClickListener(new ImageScrollerView.OnImageClickListener() {
                @Override
                public void onImageClicked(int position) {
                    Navigator.navigateToFullScreenImages(ProductDetailActivity.this, theRightImages);
                }
            });
        } else {
            mImageScrollerView.setVisibility(View.GONE);
        }

        // Example: a list price of 20.0 and a lowest promotional or base price of 15.0 shows a
        // struck-through 20 and a highlighted 15. If both are 15.0, or either is null, the struck
        // price is hidden and the main color is used.
        final Double listPrice = product.getPrice();
        final Double lowestPrice = product.getLowestPromotionalOrBasePrice();
        // The strike-through flag is added on every bind; OR-ing keeps the existing flags and
        // leaves it set only once.
        mOriginalPrice.setPaintFlags(mOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (   listPrice != null && lowestPrice != null
            && lowestPrice < listPrice) {

            mOriginalPrice.setVisibility(View.VISIBLE);
            mOriginalPrice.setText(
                    PriceFormatProvider
                            .getTraditionalPriceFormatter()
                            .format(product.getCurrency(), listPrice)
            );
            mPrice.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark394CB4));

        } else {
            mOriginalPrice.setVisibility(View.GONE);
            mPrice.setTextColor(ContextCompat.getColor(this, R.color.colorTextMain));
        }

        // A null lowest price leaves the price blank rather than formatting zero.
        mPrice.setText(
                ( lowestPrice == null ) ? ""
                    : PriceFormatProvider
                        .getTraditionalPriceFormatterWithZeros()
                        .format(product.getCurrency(), lowestPrice)
        );


        // A missing inventory counts as not orderable, so the button is disabled and shows the
        // label OutOfStockLabelUtil picks for the product.
        if (product.getInventory() != null && product.getInventory().isOrderable()) {
            mAddToBasketButtonText.setText(R.string.add_to_basket);
            mAddToBasketButton.setEnabled(true);
        } else {
            mAddToBasketButtonText.setText(OutOfStockLabelUtil.getOutOfStockLabelResourceId(mProduct));
            mAddToBasketButton.setEnabled(false);
        }

        mDividerDescription.setVisibility(TextUtils.isEmpty(product.getPdpDescription()) ? View.GONE : View.VISIBLE);
        mDescription.setText(product.getPdpDescription());

        if (mProduct.getHowToUse() == null) {
            mRootHowToUse.setVisibility(View.GONE);
        } else {
            mRootHowToUse.setVisibility(View.VISIBLE);
            mHowToUse.setText(Html.fromHtml(product.getHowToUse()));
        }
        if (mProduct.getFeatures() != null) {
            mFeatures.setText("");
            // Each feature is HTML-parsed and joined with newlines, with none after the last one.
            // For example, the features a and b render as "a\nb".
            for (int i = 0; i < mProduct.getFeatures().size(); i++) {
                String feature = mProduct.getFeatures().get(i);
                mFeatures.append(Html.fromHtml(feature));
                if (i != mProduct.getFeatures().size() - 1) {
                    mFeatures.append("\n");
                }
            }
        }

        // These descriptions are built after the texts are set, so screen readers hear each header
        // followed by the current content.
        mHowToUseContainer.setContentDescription(getString(R.string.header_how_to_use) + ". " + mHowToUse.getText());
        mFeaturesContainer.setContentDescription(getString(R.string.header_features) + ". " + mFeatures.getText());

        // The above-divider shows if either section shows, but the between and below dividers
        // follow only the features section.
        boolean hideHowToUse = TextUtils.isEmpty(product.getHowToUse());
        boolean hideFeatures = product.getFeatures() == null || product.getFeatures().isEmpty();
        mHowToUseContainer.setVisibility(hideHowToUse ? View.GONE : View.VISIBLE);
        mFeaturesContainer.setVisibility(hideFeatures ? View.GONE : View.VISIBLE);
        mDividerAboveHowToUseAndFeatures.setVisibility(hideHowToUse && hideFeatures ? View.GONE : View.VISIBLE);
        mDividerBetweenHowToUseAndFeatures.setVisibility(hideFeatures ? View.GONE : View.VISIBLE);
        mDividerBelowHowToUseAndFeatures.setVisibility(hideFeatures ? View.GONE : View.VISIBLE);

        mAttributesAdapter.setProduct(this, product);

        // The featured review shows only when its body, name and city, and stars are all present;
        // one missing field hides the whole block.
        boolean hideReviews = TextUtils.isEmpty(product.getFeaturedReviewBody())
                || TextUtils.isEmpty(product.getFeaturedReviewNameCity())
                || product.getFeaturedReviewStars() == null;



        mRootReview.setVisibility(hideReviews ? View.GONE : View.VISIBLE);
        if (!hideReviews) {
            mFeaturedReviewComments.setText(product.getFeaturedReviewBody());
            mFeaturedReviewLocation.setText(product.getFeaturedReviewNameCity());
            mFeaturedReviewRatingBar.setRating(product.getFeaturedReviewStars().floatValue());
        }

        //Check to see if the current variant belongs to this product itself. If not, rebind
        if (mCurrentVariant == null ||
                !mCurrentVariant.getProductId().equals(product.getId())) {
            // This pick may start a fetch of the variant's own product through bindVariant, and
            // that fetch's response rebinds the screen with the variant kept.
            Variant initialVariant = getInitialVariantForProduct(mProduct);
            bindVariant(initialVariant);
        }
        // Options are rebuilt on every bind from the current product's attributes, so the resolver
        // starts again from mCurrentVariant.
        bindOptions(product, product.getVariationAttributes(), mCurrentVariant);
        bindCategory();
        bindVideo(product);
        // Passes the freshly bound product, so promotions always follow the product now on screen.
        loadPromotions(mProduct);

        // Tracking fires on every bind, including rebinds after a variant fetch or a failure.
        AnalyticsUtil.INSTANCE.trackEnhancedEcommerceProductViewed(product);
    }

    private Variant getInitialVariantForProduct(LushProduct product) {
        // Returns null when the product has no variant list or every lookup fails. bindVariant
        // then ignores it and keeps the previous selection.
        Variant initialVariant = null;
        if (product.getVariants() != null) {
            //Try loading the incoming var id
            initialVariant = VariantUtil.getVariantFromProductByProductId(product, mVariantIdToSelectOnLoad);

            //If that doesn't work, use the default var id of the product
            if (initialVariant == null) {
                initialVariant = VariantUtil.getVariantFromProductByProductId(product, product.getDefaultVariantId());
            }

            //If that doesn't work, just use the first one
            if (initialVariant == null && product.getVariants() != null && !product.getVariants().isEmpty()) {
                initialVariant = product.getVariants().get(0);
            }
        }

        return initialVariant;
    }

    private void bindOptions(final LushProduct product, ArrayList<VariationAttribute> variationAttributes, Variant currentVariant) {
        // All four conditions must hold to show the option picker; otherwise the plain weight
        // label is used or hidden.
        if (variationAttributes != null && currentVariant != null
                && product.getVariants() != null && !product.getVariants().isEmpty()) {
            //Set up the option object which handles its own layout
            mDefaultOptionBackground.setVisibility(View.GONE);

            Timber.d("Product has options. Binding options");
            mProductVariantResolver = new ProductVariantResolver(product, currentVariant);
            mOptionView.setOptions(variationAttributes, mProduct);

            // listen to selection events and update
            mOptionView.updateResult(mProductVariantResolver.getCurrentResult());
            mOptionView.setListener(new OptionView.Listener() {
                @Override public void onOptionValueClicked(VariationAttribute parent, VariationAttributeValue value) {
                    // Each tap goes through the resolver, which returns the new selection state
                    // and variant; bindVariant may then fetch that variant's product and rebind.
                    ProductVariantResolver.VariantResolverResult result = mProductVariantResolver.onValueSelected(value);
                    mOptionView.updateResult(result);
                    bindVariant(result.getSelectedVariant());
                }
            });

        } else {
            // With no options, the US weight string, when present, is shown as a single fixed
            // size.
            if (!TextUtils.isEmpty(product.getUsWeight())) {
                //Set up the weight to show along the bottom rail
                mDefaultOptionSize.setText(product.getUsWeight());
                mDefaultOptionBackground.setBackgroundResource(R.drawable.background_option_size_bottom);
                mDefaultOptionBackground.setVisibility(View.VISIBLE);
            } else {
                //Do nothing, hide this view
                mDefaultOptionBackground.setVisibility(View.GONE);
            }
        }
    }

    private void bindIngredients(IngredientContentResult result) {
        //First see how many ingredients we have
        if (result.getData() != null && !result.getData().isEmpty()) {
            //We have at least one ingredient. Let's parse them.

            ArrayList<IngredientContent> selectedIngredients = new ArrayList<>();

            //Filter to only the selected ingredients...
            int ingredientCount = 0;
            // A featured ingredient is one whose id is in the product's featured list. Ingredients
            // with blank ids still count in the total shown below but not in ingredientCount. For
            // example, three items with one blank id and one featured give ingredientCount 2, a
            // displayed count of 3 and a single featured tile.
            if (result.getData() != null && !result.getData().isEmpty()) {
                for (IngredientContent ingredientContent : result.getData()) {
                    if (mProduct.getFeaturedIngredients() != null && mProduct.getFeaturedIngredients().contains(ingredientContent.getId())) {
                        selectedIngredients.add(ingredientContent);
                    }
                    if (!TextUtils.isEmpty(ingredientContent.getId())) {
                        ingredientCount++;
                    }
                }
            }
            //If there are no valid ingredients, just hide the section.
            if (ingredientCount == 0) {
                Timber.d("Hiding ingredients since all ingredients were blank");
                mRootIngredients.setVisibility(View.GONE);
                return;
            }

            if (selectedIngredients.isEmpty()) {
                mRootFeaturedIngredientCount.setVisibility(View.GONE);
            }

            mTextViewIngredientCount.setText(String.valueOf(result.getData() == null ? 0 : result.getData().size()));
            mFeaturedIngredientsAdapter.clearAndFill(selectedIngredients);
            mRootIngredients.setVisibility(View.VISIBLE);
        } else {
            Timber.d("Hiding ingredients since it was empty or null");
            mRootIngredients.setVisibility(View.GONE);
        }
    }

    /**
     * Records the variant. A variant whose product id differs from the bound product is fetched,
     * unless the screen is rebinding after a failed fetch, and mLushProductCallback rebinds the
     * screen with it. A null variant is ignored and keeps the
     * previous selection.
     */
    private void bindVariant(Variant variant) {
        if (variant == null) return;

        mCurrentVariant = variant;

        // mProduct == null covers binding before any product exists; any variant then triggers a
        // fetch of its product.
        if (!mSkipVariantLoad && (mProduct == null || !variant.getProductId().equals(mProduct.getId()))) {
            loadProduct(variant.getProductId());
        }
    }

    private void bindPromotions(LushPromotionsResult result) {
        if (result != null && result.getData() != null &&  !result.getData().isEmpty()) {
            // Details of every promotion with non-empty text are joined with no separator. When
            // all of them are empty, the view keeps its previous visibility.
            String promos = "";
            for (Promotion promo : result.getData()) {
                if (!TextUtils.isEmpty(promo.getDetails())) {
                    promos += promo.getDetails();
                }
            }
            if (!TextUtils.isEmpty(promos)) {
                mPromoDescription.setVisibility(View.VISIBLE);
                mPromoDescription.setText(promos);
            }
        } else {
            mPromoDescription.setVisibility(View.GONE);
        }
    }

    private void bindRelatedArticle(StoryContent article) {
        if (article == null) {
            mRootRelatedArticle.setVisibility(View.GONE);
        } else {
            mRootRelatedArticle.setVisibility(View.VISIBLE);

            // The content description appends a click hint to the title, so screen readers
            // announce the card as actionable.
            mImageRelatedArticle.loadImage(article.getArticleBanner());
            mTextRelatedArticleTitle.setText(article.getName());
            mTextRelatedArticleTitle.setContentDescription(
                    article.getName() + ". " + getString(R.string.content_description_click_to_view)
            );
        }
    }

    private ArrayList<Image> getTheRightImages(Product product) {
        ArrayList<Image> imageArrayList = new ArrayList<>();
        if(product.getImageGroups() == null){
            return imageArrayList;
        }
        // Only the first group with view type swatch is examined; the loop stops there even if
        // that group has no images.
        for (ImageGroup iG : product.getImageGroups()) {
            if (iG.getViewType().equals("swatch")) {
                if (iG.getImages() != null && !iG.getImages().isEmpty()) {
                    imageArrayList.add(iG.getImages().get(0));
                }
                break;
            }
        }

        // With no swatch image the list is all images of the largest group. With one, the list is
        // the swatch plus only the largest group's first image.
        ImageGroup imageGroup =  ProductUtil.getLargestImageGroup(product);
        if (imageGroup != null && imageGroup.getImages() != null) {
            if (imageArrayList.isEmpty()) {
                imageArrayList.addAll(imageGroup.getImages());
            } else {
                imageArrayList.add(imageGroup.getImages().get(0));
            }
        }
        // Each base link is rewritten through CdnDisBuilder in place on the Image objects, so the
        // same objects are handed to the full-screen viewer.
        for (Image i : imageArrayList) {
            if(i.getDisBaseLink() != null) {
                i.setDisBaseLink(new CdnDisBuilder(i.getDisBaseLink()).build());
            }
        }
        return imageArrayList;
    }

    @BindView(R.id.image_scroller_view) ImageScrollerView mImageScrollerView;
    @BindView(R.id.name) TextView mName;
    @BindView(R.id.option_view) OptionView mOptionView;
    @BindView(R.id.rating_bar) RatingBar mRatingBar;
    @BindView(R.id.rating_count) TextView mRatingCount;
    @BindView(R.id.option_bkgnd) View mDefaultOptionBackground;
    @BindView(R.id.option_size) TextView mDefaultOptionSize;
    @BindView(R.id.list_attributes) AdapterLinearLayout mListAttributes;
    @BindView(R.id.root_featured_ingredient_count) ViewGroup mRootFeaturedIngredientCount;
    @BindView(R.id.text_view_ingredient_count) TextView mTextViewIngredientCount;
    @BindView(R.id.list_ingredients) RecyclerView mListIngredients;
    @BindView(R.id.spinner_amount) Spinner mSpinnerAmount;
    @BindView(R.id.rating_and_quantity_wrapper) ViewGroup mRatingAndQuantityWrapper;
    @BindView(R.id.author) TextView mFeaturedReviewLocation;
    @BindView(R.id.comment) TextView mFeaturedReviewComments;
    @BindView(R.id.rating_bar_average) RatingBar mFeaturedReviewRatingBar;

    @BindView(R.id.root_ingredients) ViewGroup mRootIngredients;
    @BindView(R.id.root_reviews) ViewGroup mRootReviews;
    @BindView(R.id.text_review_count) TextView mTextReviewCount;
    @BindView(R.id.root_review) View mRootReview;
    @BindView(R.id.root_related_article) View mRootRelatedArticle;
    @BindView(R.id.root_related_products) ViewGroup mRootRelatedProducts;
    @BindView(R.id.text_related_products_count) TextView mTextRelatedProductsCount;
    @BindView(R.id.list_related_products) RecyclerView mListRelatedProducts;
    @BindView(R.id.appbarlayout) AppBarLayout mAppBarLayout;
    @BindView(R.id.mToolbar) Toolbar mToolbar;
    @BindView(R.id.toolbar_holder) ViewGroup mToolbarHolder;
    @BindView(R.id.toolbar_title) TextView mToolbarTitle;
    @BindView(R.id.nested_scrollview) NestedScrollView mScrollView;

    @BindView(R.id.image_related_article) LoaderImageView mImageRelatedArticle;
    @BindView(R.id.text_related_article_title) TextView mTextRelatedArticleTitle;

    @BindView(R.id.price) TextView mPrice;
    @BindView(R.id.original_price) TextView mOriginalPrice;

    @BindView(R.id.features) TextView mFeatures;
    @BindView(R.id.how_to_use) TextView mHowToUse;
    @BindView(R.id.root_how_to_use) ViewGroup mRootHowToUse;
    @BindView(R.id.how_to_use_container) View mHowToUseContainer;
    @BindView(R.id.features_container) View mFeaturesContainer;
    @BindView(R.id.add_to_basket_button) Button mAddToBasketButton;
    @BindView(R.id.add_to_basket_button_text) TextView mAddToBasketButtonText;
    @BindView(R.id.add_to_basket_wrapper) ViewGroup mAddToBasketWrapper;
    @BindView(R.id.book_online_wrapper) ViewGroup mBookOnlineWrapper;
    @BindView(R.id.description) TextView mDescription;

    @BindView(R.id.add_to_wishlist_wrapper) ViewGroup mAddToWishlistWrapper;
    @BindView(R.id.icon_wishlist) ImageView mIconWishlist;

    @BindView(R.id.divider_above_how_to_use_and_features) View mDividerAboveHowToUseAndFeatures;
    @BindView(R.id.divider_between_how_to_use_and_features) View mDividerBetweenHowToUseAndFeatures;
    @BindView(R.id.divider_below_how_to_use_and_features) View mDividerBelowHowToUseAndFeatures;

    @BindView(R.id.promo_description) TextView mPromoDescription;
    @BindView(R.id.divider_description) View mDividerDescription;

    @BindView(R.id.youtube_root) ViewGroup mYouTubeRoot;
    @BindView(R.id.youtube_placeholder) LoaderImageView mYouTubePlaceholder;
    @BindView(R.id.after_pay_info) View mAfterpayInfo;
    @BindView(R.id.after_pay_info_text) TextView mAfterPayInfoTextView;

    private final Callback<LushProduct> mLushProductCallback = new Callback<LushProduct>() {
        @Override public void onResponse(LushProduct product) {
            if (isFinishingOrDestroyed()) return;

            // Progress is hidden and the content shown before binding, so a fetch after an earlier
            // failure makes the content visible again.
            hideProgress();
            mScrollView.setVisibility(View.VISIBLE);
            bindProduct(product);

            if (!TextUtils.isEmpty(product.getPdpArticleId())) {
                loadRelatedArticle(product.getPdpArticleId());
            }

            if (product.getIngredients() != null && !product.getIngredients().isEmpty()) {
                // The split needs a comma followed by whitespace: "Water, Salt" gives two ids,
                // while "Water,Salt" stays one id.
                List<String> ingredientsList = Arrays.asList(product.getIngredients().split(",\\s"));
                loadIngredients(ingredientsList);
            } else {
                // With no ingredient string no request is made, and the section is bound from a
                // new empty result instead.
                bindIngredients(new IngredientContentResult());
            }
        }

        @Override public void onFailure(Throwable e) {
            Timber.e(e);

            // The content is hidden and the error shown. The last product is still rebound first,
            // so the views hold its data without variant specifics if a retry succeeds.
            mScrollView.setVisibility(View.GONE);
            //Show the default product information with no product variant specific data
            if (mProduct != null) {
                // Clearing the variant makes bindProduct pick an initial variant again. The flag
                // stops that pick from refetching and so failing in a loop.
                mCurrentVariant = null;
                mSkipVariantLoad = true;
                bindProduct(mProduct);
                mSkipVariantLoad = false;
            }

            hideProgress();
            showError();
        }
    };

    private final Callback<StoryContent> mRelatedArticleCallback = new Callback<StoryContent>() {
        @Override public void onResponse(StoryContent article) {
            if (isFinishingOrDestroyed()) return;

            bindRelatedArticle(article);
        }

        @Override public void onFailure(Throwable e) {
            Timber.e(e);
            mRootRelatedArticle.setVisibility(View.GONE);
        }
    };

    private final Callback<LushProductResult> mRelatedProductsCallback = new Callback<LushProductResult>() {
        @Override public void onResponse(LushProductResult result) {
            if (isFinishingOrDestroyed()) return;

            if (result != null && result.getData() != null && !result.getData().isEmpty()) {
                // The header shows the server's total, which can be larger than the number of
                // items listed.
                mTextRelatedProductsCount.setText(String.valueOf(result.getTotal()));
                mRelatedProductsAdapter.clearAndFill(result.getData());

                mRootRelatedProducts.setVisibility(View.VISIBLE);
            } else{
                mRootRelatedProducts.setVisibility(View.GONE);
            }
        }

        @Override public void onFailure(Throwable e) {
            Timber.e(e);
            mRootRelatedProducts.setVisibility(View.GONE);
        }
    };

    private final Callback<ReviewsResponse> mReviewsCallback = new Callback<ReviewsResponse>() {
        @Override public void onResponse(ReviewsResponse response) {
            if (isFinishingOrDestroyed()) return;

            mReviewsResponse = response;

            int reviewCount = 0;
            float averageRating = 0.0f;

            // The paging total is the fallback count; a rollup on the first result overrides both
            // the count and the average.
            if (response != null && response.getPaging() != null) {
                reviewCount = response.getPaging().getTotalResults();
            }

            if (response != null &&
                    response.getResults() != null &&
                    !response.getResults().isEmpty() &&
                    response.getResults().get(0).getRollup() != null) {
                averageRating = response.getResults().get(0).getRollup().getAverageRating();
                reviewCount = response.getResults().get(0).getRollup().getReviewCount();
            }

            boolean hasReviews = reviewCount > 0;
            mRootReviews.setVisibility(hasReviews ? View.VISIBLE : View.GONE);
            mTextReviewCount.setText(NumberFormat.getNumberInstance().format(reviewCount));

            mRatingCount.setVisibility(hasReviews ? View.VISIBLE : View.GONE);
            mRatingCount.setText(NumberFormat.getNumberInstance().format(reviewCount));
            // The plural form is chosen from the integer count and filled with the same number.
            mRatingCount.setContentDescription(getResources().getQuantityString(R.plurals.a11y_review_count, reviewCount, reviewCount));
            mRatingBar.setRating(averageRating);
            // The plural category uses the average truncated to int, for example 4 for 4.6, while
            // the text shows the full float.
            mRatingBar.setContentDescription(getResources().getQuantityString(R.plurals.a11y_rating_float_stars, (int)averageRating, averageRating));
        }

        @Override public void onFailure(Throwable e) {
            Timber.e(e);
            mRootReviews.setVisibility(View.GONE);
            mRatingCount.setVisibility(View.GONE);
        }
    };

    private final Callback<IngredientContentResult> mIngredientsCallback = new Callback<IngredientContentResult>() {
        @Override
        public void onResponse(IngredientContentResult result) {
            if (isFinishingOrDestroyed()) return;

            mIngredientsContentResult = result;

            bindIngredients(mIngredientsContentResult);
        }

        @Override
        public void onFailure(Throwable e) {
            Timber.e(e);

            // A failed ingredient fetch hides the section; mIngredientsContentResult keeps any
            // earlier value.
            mRootIngredients.setVisibility(View.GONE);
        }
    };

    private NestedScrollView.OnScrollChangeListener mOnScrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // Recomputed on every scroll step, so the title offset tracks the position
            // continuously.
            calculateScrollEffect();
        }
    };

    /**
     * Slides the toolbar title up into the toolbar as the product name
     * scrolls underneath it.
     */
    private void calculateScrollEffect() {

        //the title slides over the full height of the toolbar
        int mTextViewHeight = mToolbar.getHeight();
        int titleTransitionRange = mTextViewHeight;

        int mToolbarHeight = mToolbar.getMeasuredHeight();
        int mScrollViewDistance = mScrollView.getScrollY();
        int mNamePosition = mName.getTop();

        // Example: a toolbar height of 56, scrollY 100 and a name top of 120 give 36, which the
        // clamp keeps, so the title sits 20 px low. At scrollY 0 the result is -64, clamped to 0,
        // so the title is a full 56 px down and out of view.
        int result = mToolbarHeight + mScrollViewDistance - mNamePosition;
        int scrollPosition = Math.max(0, Math.min(result, titleTransitionRange));
        int bottomTranslationTitle = titleTransitionRange - scrollPosition;

        mToolbarTitle.setTranslationY(bottomTranslationTitle);
    }

    private void loadPromotions(LushProduct mProduct) {
        if (mProduct.getProductPromotions() != null && !mProduct.getProductPromotions().isEmpty()) {
            String promoIds = "";
            for (ProductPromotion productPromotion : mProduct.getProductPromotions()) {
                promoIds += productPromotion.getPromotionId() + ",";
            }
            // The ids are joined with a comma after each one and the final comma is cut. For
            // example, P1 and P2 become "P1,P2"; the non-empty check above ensures there is a
            // comma to cut.
            promoIds = promoIds.substring(0, promoIds.length() - 1);

            App.getInstance().getApi().getPromotionsByIds(promoIds, new Callback<LushPromotionsResult>() {
                @Override public void onResponse(LushPromotionsResult result) {
                    bindPromotions(result);
                }

                @Override public void onFailure(Throwable throwable) {
                    Timber.e(throwable);
                }
            });
        } else {
            // Without promotion ids any earlier promo text is hidden, so a variant without
            // promotions does not keep its master's promotions.
            mPromoDescription.setVisibility(View.GONE);
        }
    }

    private void bindVideo(final LushProduct product) {
        // An empty embed hides the video block and skips loading the placeholder. Otherwise a tap
        // opens the embed value as a URL.
        boolean noVideo = TextUtils.isEmpty(product.getYoutubeEmbed());
        mYouTubeRoot.setVisibility(noVideo ? View.GONE : View.VISIBLE);
        if (noVideo) return;
        mYouTubePlaceholder.loadImage(product.getYoutubeImage());
        mYouTubePlaceholder.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Navigator.navigateToUrl(ProductDetailActivity.this, product.getYoutubeEmbed());
            }
        });
    }
}
