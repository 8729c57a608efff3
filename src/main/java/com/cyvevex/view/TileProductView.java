/*
 * Shows one product tile in a grid and fetches the product's average review rating in the
 * background. The tile can be filled from a full product object or from a lighter search hit. The
 * constructor inflates the layout and binds the child views, and after that either populate
 * overload can be called again and again as the view is reused. Both overloads record the id of
 * the product shown. Only when that id changes do they hide the rating bar and start a new fetch,
 * and the fetch callback reads the same id so it can drop a late response.
 */
package com.cyvevex.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.model.Hit;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.provider.PriceFormatProvider;
import com.ovenbits.quickactionview.QuickActionView;

import io.getpivot.api.Callback;
import io.getpivot.powerreviews.api.response.ReviewsResponse;
import io.getpivot.ui.util.AnimUtil;

import timber.log.Timber;

public class TileProductView extends AbstractProductView implements QuickActionView.OnActionSelectedListener {


    @BindView(R.id.root)
    ViewGroup mRoot;

    @BindView(R.id.product_image)
    LoaderImageView mProductImage;

    @BindView(R.id.product_title)
    TextView mProductTitle;

    @BindView(R.id.product_subtitle)
    TextView mProductSubTitle;

    @BindView(R.id.product_description)
    TextView mProductDescription;

    @BindView(R.id.original_price)
    TextView mOriginalPrice;
    @BindView(R.id.price)
    TextView mPrice;

    @BindView(R.id.icon_vegan)
    View mIconVegan;

    @BindView(R.id.icon_meltable)
    View mIconMeltable;
    @BindView(R.id.icon_self_preserving)
    View mIconSelfPreserving;

    @BindView(R.id.rating_bar)
    RatingBar mRatingBar;

    @BindView(R.id.view_overlay)
    ProductOverlayView mProductOverlayView;

    /**
     * Id of the product now shown, or null when the tile is empty. It is compared with incoming
     * products so rebinding the same product skips the refetch, and the rating callback reads it
     * to drop stale responses.
     */
    private String mProductId;
    /**
     * Id sent to the review fetch; null makes loadProductRating clear the rating instead of
     * fetching.
     */
    private String mMasterProductId;
    private int mHitTileHeight;
    private int mPromoTextColor;
    private int mDescriptionTextColor;

    public TileProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPromoTextColor = ContextCompat.getColor(getContext(), R.color.mountbatten_pink);
        mDescriptionTextColor = ContextCompat.getColor(getContext(), R.color.dove_gray);
        mHitTileHeight = getResources().getDimensionPixelSize(R.dimen.tile_height);
        // The layout is inflated without attaching, so its root gets layout params from this view,
        // and is then added explicitly. Binding must come after addView because the bound views
        // are looked up among this view's children.
        final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_tile_product, this, false);
        addView(contentView);
        ButterKnife.bind(this);

        mRatingBar.setNumStars(5);

        TypedValue outValue = new TypedValue();
        // Resolves the theme's selectableItemBackground attribute to a drawable and uses it as the
        // foreground, so press feedback is drawn over the whole tile.
        getContext().getTheme().resolveAttribute(R.attr.selectableItemBackground, outValue, true);
        setForeground(ContextCompat.getDrawable(getContext(), outValue.resourceId));

    }

    @Override
    protected void populate(LushProduct product, int imageWidth, boolean resetLayout) {

        // Size, border, padding and description state are restored only when resetLayout is set.
        // The image stays square, so an imageWidth of 300 gives a 300 by 300 image inside a tile
        // of the fixed tile height.
        if (resetLayout) {
            mRoot.getLayoutParams().height = mHitTileHeight;
            mProductImage.getLayoutParams().width = imageWidth;
            mProductImage.getLayoutParams().height = imageWidth;

            mRoot.setBackgroundResource(R.drawable.grid_item_border);
            int grammage = getResources().getDimensionPixelSize(R.dimen.grammage);
            mRoot.setPadding(grammage, grammage, grammage, grammage);
            mProductDescription.setVisibility(GONE);
            mProductDescription.setTextColor(mDescriptionTextColor);
        }

        if (product != null) {

            // A changed id resets the rating and fetches it again, while rebinding the same
            // product keeps the rating already shown.
            if (!product.getId().equals(mProductId)) {
                mProductId = product.getId();
                mMasterProductId = product.getMasterId();
                mRatingBar.setVisibility(GONE);
                loadProductRating();
            }

            mProductImage.loadAppropriateImage(product, imageWidth);
            mProductTitle.setText(product.getName());
            if (product.getCatDisplayName() != null) {
                mProductSubTitle.setText(product.getCatDisplayName());
            } else {
                mProductSubTitle.setText("");
            }

            // The description is chosen in priority order: the short promo string in the promo
            // colour when the first promotion's id matches the fixed id, otherwise the tagline,
            // otherwise empty text. Every branch sets the colour, because a reused view may still
            // carry the promo colour.
            if (product.getProductPromotions() != null && !product.getProductPromotions().isEmpty() && "bogo-2018".equals(product.getProductPromotions().get(0).getPromotionId())) {
                mProductDescription.setText(getContext().getString(R.string.bogo_promo_short));
                mProductDescription.setTextColor(mPromoTextColor);
            } else if (product.getTagline() != null) {
                mProductDescription.setText(product.getTagline());
                mProductDescription.setTextColor(mDescriptionTextColor);
            } else {
                mProductDescription.setText("");
                mProductDescription.setTextColor(mDescriptionTextColor);
            }

            Double regularPrice = product.getPrice();
            Double specialPrice = product.getLowestPromotionalOrBasePrice();
            // The strike-through flag is OR-ed into the existing flags, so setting it on every
            // bind is harmless. The original price shows only when both prices exist and the
            // special price is lower. A regular price of 10.0 with a special of 8.0 shows a struck
            // 10.0 and a red 8.0, while 10.0 and 10.0 hides the original.
            mOriginalPrice.setPaintFlags(mOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (regularPrice != null && specialPrice != null && specialPrice < regularPrice) {
                mOriginalPrice.setVisibility(VISIBLE);
                mOriginalPrice.setText(PriceFormatProvider.getTraditionalPriceFormatter().format(product.getCurrency(), regularPrice));
                mPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.bright_red));
            } else {
                mOriginalPrice.setVisibility(GONE);
                mPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.makara));
            }
            // A null special price leaves the price blank.
            mPrice.setText(specialPrice != null ? PriceFormatProvider.getTraditionalPriceFormatterWithZeros().format(product.getCurrency(), specialPrice) : "");

            mIconVegan.setVisibility(product.isVegan() ? VISIBLE : GONE);
            mIconMeltable.setVisibility(product.isMelts() ? VISIBLE : GONE);
            mIconSelfPreserving.setVisibility(product.isSelfPreserving() ? VISIBLE : GONE);

            mProductOverlayView.populate(product);

            mProductTitle.setLineSpacing(0, 0.8f);

        } else {

            // A null product empties every field and forgets both ids, so the next non-null
            // product always counts as changed and triggers a fetch.
            mProductId = null;
            mMasterProductId = null;
            mRatingBar.setVisibility(GONE);

            mProductImage.setImageBitmap(null);
            mProductTitle.setText("");
            mProductSubTitle.setText("");
            mProductDescription.setText("");
            mOriginalPrice.setVisibility(GONE);
            mPrice.setText("");

            mIconVegan.setVisibility(GONE);
            mIconMeltable.setVisibility(GONE);
            mIconSelfPreserving.setVisibility(GONE);

            mProductOverlayView.populate(null);
        }

    }

    @Override
    protected void populate(Hit hit, int imageWidth) {

        // Hits always reset the layout, unlike the product overload, which does so only when
        // asked. They also hide the overlay and the self-preserving icon, since a hit sets
        // neither.
        mProductOverlayView.setVisibility(GONE);

        mRoot.getLayoutParams().height = mHitTileHeight;
        mProductImage.getLayoutParams().width = imageWidth;
        mProductImage.getLayoutParams().height = imageWidth;

        mRoot.setBackgroundResource(R.drawable.grid_item_border);
        int grammage = getResources().getDimensionPixelSize(R.dimen.grammage);
        mRoot.setPadding(grammage, grammage, grammage, grammage);
        mProductDescription.setVisibility(GONE);
        mProductDescription.setTextColor(mDescriptionTextColor);
        mIconSelfPreserving.setVisibility(GONE);


        if (hit != null) {
            if (!hit.getProductId().equals(mProductId)) {
                mProductId = hit.getProductId();
                // The hit's product id serves both as the shown id and as the id for the review
                // fetch.
                mMasterProductId = hit.getProductId();
                mRatingBar.setVisibility(GONE);
                loadProductRating();
            }

            Drawable placeHolder = ContextCompat.getDrawable(getContext(), R.drawable.hit_placeholder);
            mProductImage.loadImage(hit.getImage(), imageWidth, placeHolder, placeHolder);
            mProductTitle.setText(hit.getProductName());
            mProductSubTitle.setText(hit.getCatDisplayName());
            mProductDescription.setText(hit.getTagline());
            mOriginalPrice.setVisibility(GONE);
            mPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.makara));
            // The price always uses the normal colour with no struck original, since a hit carries
            // a single price.
            mPrice.setText(PriceFormatProvider.getTraditionalPriceFormatter().format(hit.getCurrency(), hit.getPrice()));

            mIconVegan.setVisibility(hit.isVegan() ? VISIBLE : GONE);
            mIconMeltable.setVisibility(hit.isMelts() ? VISIBLE : GONE);

        } else {

            mProductId = null;
            mMasterProductId = null;
            mRatingBar.setVisibility(GONE);

            mProductImage.setImageBitmap(null);
            mProductTitle.setText("");
            mProductSubTitle.setText("");
            mProductDescription.setText("");
            mOriginalPrice.setVisibility(GONE);
            mPrice.setText("");
            mIconVegan.setVisibility(GONE);
            mIconMeltable.setVisibility(GONE);

        }

    }

    /**
     * Fetches the rating asynchronously; the bar stays hidden until a response with a positive
     * average arrives.
     */
    private void loadProductRating() {
        if (mMasterProductId == null) {
            mRatingBar.setRating(0);
            mRatingBar.setVisibility(GONE);
        } else {
            // The view may be rebound before the response arrives; only apply it if still showing this product
            final String forProductId = mProductId;
            App.getInstance().getPowerReviewsManager().fetchReviews(mMasterProductId, new io.getpivot.api.Callback<ReviewsResponse>() {

                @Override
                public void onResponse(ReviewsResponse response) {
                    if (forProductId.equals(mProductId)) {
                        float rating = 0;
                        // Any missing piece of the response, such as a null response, null or
                        // empty results, or no rollup on the first result, leaves the rating at 0.
                        // That clears the bar but does not reveal it.
                        if (response != null && response.getResults() != null && !response.getResults().isEmpty() && response.getResults().get(0).getRollup() != null) {
                            rating = response.getResults().get(0).getRollup().getAverageRating();
                        }
                        mRatingBar.setRating(rating);
                        if (rating > 0) {
                            AnimUtil.animateVisible(mRatingBar);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    // A failed fetch is only logged, so after a product change the rating bar
                    // stays hidden.
                    Timber.e(error, null);
                }
            });
        }
    }


}
