/*
 * Wires ProductDetailActivity's layout to its fields and click handlers. The constructor first
 * lets the ProgressActivity binding run. It then looks up each required view by id in source,
 * checks its type and stores it on the target. It also attaches debouncing click listeners that
 * forward to the target's handler methods. Every view that gets a listener is also kept in a
 * private field, so unbind can detach the listener later. unbind reverses the work: it runs the
 * base unbind, nulls every view field on the target, then clears each listener and its field.
 */
package com.cyvevex.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.commit451.adapterlayout.AdapterLinearLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.cyvevex.R;
import com.cyvevex.view.LoaderImageView;
import com.cyvevex.view.OptionView;

import io.getpivot.ui.ImageScrollerView;

/**
 * Generic in T so the binding accepts ProductDetailActivity or a subclass. The super constructor
 * runs before any lookup here, and super.unbind runs before these fields are cleared, so the base
 * bindings are set and cleared alongside these.
 */
public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> extends ProgressActivity_ViewBinding<T> {
    /**
     * These ten fields hold every view that receives a click listener in the constructor. They
     * stay private so unbind can still reach each view to reset its listener, even after the
     * matching target field, where there is one, has been nulled.
     */
    private View listAttributesView;
    private View relatedArticleView;
    private View addToBasketView;
    private View afterPayInfoView;
    private View bookSpaAppointmentView;
    private View addToWishlistView;
    private View pickUpInStoreView;
    private View seeIngredientsView;
    private View seeAllReviewsView;
    private View seeAllReviewsLinkView;

    /**
     * target receives the bound fields and finder resolves each id against source. The description
     * string given with each lookup names the field or method, so a layout that lacks a required
     * id fails here with that name instead of leaving a null field for later.
     */
    public ProductDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        // findRequiredViewAsType finds the view and casts it to the given class in one call. If
        // the layout puts a different widget type under an id, binding fails in this constructor
        // rather than at first use.
        target.mRoot = finder.findRequiredViewAsType(source, R.id.activity_product_detail_root, "field 'mRoot'", ViewGroup.class);
        target.mAppBarLayout = finder.findRequiredViewAsType(source, R.id.activity_product_detail_toolbar_wrapper, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.activity_product_detail_toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.activity_product_detail_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarHolder = finder.findRequiredViewAsType(source, R.id.activity_product_detail_toolbar_holder, "field 'mToolbarHolder'", ViewGroup.class);
        target.mName = finder.findRequiredViewAsType(source, R.id.activity_product_detail_name, "field 'mName'", TextView.class);
        target.mImageScrollerView = finder.findRequiredViewAsType(source, R.id.activity_product_detail_images, "field 'mImageScrollerView'", ImageScrollerView.class);
        target.mRatingBar = finder.findRequiredViewAsType(source, R.id.activity_product_detail_rating_bar, "field 'mRatingBar'", RatingBar.class);
        target.mRatingCount = finder.findRequiredViewAsType(source, R.id.activity_product_detail_rating_count, "field 'mRatingCount'", TextView.class);
        target.mSpinnerAmount = finder.findRequiredViewAsType(source, R.id.activity_product_detail_dropdown, "field 'mSpinnerAmount'", Spinner.class);
        target.mOriginalPrice = finder.findRequiredViewAsType(source, R.id.activity_product_detail_price_original, "field 'mOriginalPrice'", TextView.class);
        target.mPrice = finder.findRequiredViewAsType(source, R.id.activity_product_detail_price, "field 'mPrice'", TextView.class);
        target.mOptionView = finder.findRequiredViewAsType(source, R.id.activity_product_detail_option_view, "field 'mOptionView'", OptionView.class);
        target.mDescription = finder.findRequiredViewAsType(source, R.id.activity_product_detail_description, "field 'mDescription'", TextView.class);
        // Untyped lookup: the view is stored as a plain View with no cast, so any widget type
        // under this id is accepted. The same holds for the other findRequiredView calls whose
        // result goes straight into a target field.
        target.mDividerDescription = finder.findRequiredView(source, R.id.activity_product_detail_description_divider, "field 'mDividerDescription'");
        target.mIconWishlist = finder.findRequiredViewAsType(source, R.id.activity_product_detail_wishlist_icon, "field 'mIconWishlist'", ImageView.class);
        target.mRootHowToUse = finder.findRequiredViewAsType(source, R.id.activity_product_detail_how_to_use_and_features_root, "field 'mRootHowToUse'", ViewGroup.class);
        target.mHowToUseContainer = finder.findRequiredView(source, R.id.activity_product_detail_how_to_use, "field 'mHowToUseContainer'");
        target.mFeaturesContainer = finder.findRequiredView(source, R.id.activity_product_detail_features, "field 'mFeaturesContainer'");
        target.mHowToUse = finder.findRequiredViewAsType(source, R.id.activity_product_detail_how_to_use_text, "field 'mHowToUse'", TextView.class);
        target.mDividerAboveHowToUseAndFeatures = finder.findRequiredView(source, R.id.activity_product_detail_how_to_use_and_features_divider_above, "field 'mDividerAboveHowToUseAndFeatures'");
        target.mDividerBetweenHowToUseAndFeatures = finder.findRequiredView(source, R.id.activity_product_detail_how_to_use_and_features_divider_between, "field 'mDividerBetweenHowToUseAndFeatures'");
        target.mDividerBelowHowToUseAndFeatures = finder.findRequiredView(source, R.id.activity_product_detail_how_to_use_and_features_divider_below, "field 'mDividerBelowHowToUseAndFeatures'");
        target.mFeatures = finder.findRequiredViewAsType(source, R.id.activity_product_detail_features_text, "field 'mFeatures'", TextView.class);
        target.mTextViewIngredientCount = finder.findRequiredViewAsType(source, R.id.activity_product_detail_ingredients_count, "field 'mTextViewIngredientCount'", TextView.class);
        target.mRootIngredients = finder.findRequiredViewAsType(source, R.id.activity_product_detail_ingredients_root, "field 'mRootIngredients'", ViewGroup.class);
        target.mRootFeaturedIngredientCount = finder.findRequiredViewAsType(source, R.id.activity_product_detail_featured_ingredient_count, "field 'mRootFeaturedIngredientCount'", ViewGroup.class);
        target.mListIngredients = finder.findRequiredViewAsType(source, R.id.activity_product_detail_ingredients_list, "field 'mListIngredients'", RecyclerView.class);
        // When a view is both a field and a click target, it is found once as an untyped View.
        // That one instance is then cast for the field and given the listener. The description
        // names both uses, so a missing id reports the field and the handler together.
        View view = finder.findRequiredView(source, R.id.activity_product_detail_attributes_list, "field 'mListAttributes' and method 'onAttributesClicked'");
        // castView checks the view already found against AdapterLinearLayout and throws, naming
        // the id and field, if it is another type.
        target.mListAttributes = finder.castView(view, R.id.activity_product_detail_attributes_list, "field 'mListAttributes'", AdapterLinearLayout.class);
        // Kept privately because unbind clears target.mListAttributes before it detaches
        // listeners, and it still needs this view to reset its listener.
        listAttributesView = view;
        // DebouncingOnClickListener ignores further clicks until a runnable it posts to the view
        // has run. A rapid double tap therefore reaches onAttributesClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The anonymous listener captures the final target parameter, so it keeps the
                // activity reachable until unbind sets the listener to null.
                target.onAttributesClicked();
            }
        });

        target.mRootReviews = finder.findRequiredViewAsType(source, R.id.activity_product_detail_reviews_root, "field 'mRootReviews'", ViewGroup.class);
        target.mTextReviewCount = finder.findRequiredViewAsType(source, R.id.activity_product_detail_see_all_reviews_count, "field 'mTextReviewCount'", TextView.class);
        target.mRootReview = finder.findRequiredView(source, R.id.activity_product_detail_review, "field 'mRootReview'");
        // The same local variable is reused for each clickable view. This wrapper is bound without
        // a cast, so mRootRelatedArticle holds it as a plain View, and the whole wrapper, not just
        // the title or image, forwards clicks to onRelatedArticleClicked.
        view = finder.findRequiredView(source, R.id.activity_product_detail_related_article_wrapper, "field 'mRootRelatedArticle' and method 'onRelatedArticleClicked'");
        target.mRootRelatedArticle = view;
        relatedArticleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRelatedArticleClicked();
            }
        });

        target.mImageRelatedArticle = finder.findRequiredViewAsType(source, R.id.activity_product_detail_related_article_image, "field 'mImageRelatedArticle'", LoaderImageView.class);
        target.mTextRelatedArticleTitle = finder.findRequiredViewAsType(source, R.id.activity_product_detail_related_article_title, "field 'mTextRelatedArticleTitle'", TextView.class);
        target.mRootRelatedProducts = finder.findRequiredViewAsType(source, R.id.activity_product_detail_related_products_root, "field 'mRootRelatedProducts'", ViewGroup.class);
        target.mTextRelatedProductsCount = finder.findRequiredViewAsType(source, R.id.activity_product_detail_related_products_count, "field 'mTextRelatedProductsCount'", TextView.class);
        target.mListRelatedProducts = finder.findRequiredViewAsType(source, R.id.activity_product_detail_related_products_list, "field 'mListRelatedProducts'", RecyclerView.class);
        // The scroll view and the wrapper groups below are plain fields with no listeners, so
        // unbind only nulls them.
        target.mScrollView = finder.findRequiredViewAsType(source, R.id.activity_product_detail_scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mAddToBasketWrapper = finder.findRequiredViewAsType(source, R.id.activity_product_detail_add_to_basket_wrapper, "field 'mAddToBasketWrapper'", ViewGroup.class);
        target.mBookOnlineWrapper = finder.findRequiredViewAsType(source, R.id.activity_product_detail_book_online_wrapper, "field 'mBookOnlineWrapper'", ViewGroup.class);
        target.mAddToWishlistWrapper = finder.findRequiredViewAsType(source, R.id.activity_product_detail_add_to_wishlist_wrapper, "field 'mAddToWishlistWrapper'", ViewGroup.class);
        target.mRatingAndQuantityWrapper = finder.findRequiredViewAsType(source, R.id.activity_product_detail_rating_and_quantity_wrapper, "field 'mRatingAndQuantityWrapper'", ViewGroup.class);
        target.mAddToBasketButtonText = finder.findRequiredViewAsType(source, R.id.activity_product_detail_add_to_basket_button_text, "field 'mAddToBasketButtonText'", TextView.class);
        // The button is cast to Button, while mAddToBasketButtonText, bound just above, is a
        // separate TextView. The clickable control and its label text are therefore two distinct
        // views. Only the button calls onBuyClick.
        view = finder.findRequiredView(source, R.id.activity_product_detail_add_to_basket, "field 'mAddToBasketButton' and method 'onBuyClick'");
        target.mAddToBasketButton = finder.castView(view, R.id.activity_product_detail_add_to_basket, "field 'mAddToBasketButton'", Button.class);
        addToBasketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBuyClick();
            }
        });

        // The default option background is bound untyped, so only View methods are available on it
        // without a cast. The size label beside it is type-checked as a TextView.
        target.mDefaultOptionBackground = finder.findRequiredView(source, R.id.activity_product_detail_default_option_background, "field 'mDefaultOptionBackground'");
        target.mDefaultOptionSize = finder.findRequiredViewAsType(source, R.id.activity_product_detail_default_option_size, "field 'mDefaultOptionSize'", TextView.class);
        target.mYouTubeRoot = finder.findRequiredViewAsType(source, R.id.activity_product_detail_video_root, "field 'mYouTubeRoot'", ViewGroup.class);
        target.mYouTubePlaceholder = finder.findRequiredViewAsType(source, R.id.activity_product_detail_video_placeholder, "field 'mYouTubePlaceholder'", LoaderImageView.class);
        target.mPromoDescription = finder.findRequiredViewAsType(source, R.id.activity_product_detail_promo_description, "field 'mPromoDescription'", TextView.class);
        target.mFeaturedReviewComments = finder.findRequiredViewAsType(source, R.id.activity_product_detail_review_comments, "field 'mFeaturedReviewComments'", TextView.class);
        target.mFeaturedReviewRatingBar = finder.findRequiredViewAsType(source, R.id.activity_product_detail_review_rating_bar, "field 'mFeaturedReviewRatingBar'", RatingBar.class);
        target.mFeaturedReviewLocation = finder.findRequiredViewAsType(source, R.id.activity_product_detail_review_location, "field 'mFeaturedReviewLocation'", TextView.class);
        // The AfterPay container is a plain untyped field with no listener. Only the text view
        // bound next forwards clicks to onAfterPayInfoTextViewClick.
        target.mAfterpayInfo = finder.findRequiredView(source, R.id.activity_product_detail_after_pay_info, "field 'mAfterpayInfo'");
        view = finder.findRequiredView(source, R.id.activity_product_dailt_after_pay_info_text_view, "field 'mAfterPayInfoTextView' and method 'onAfterPayInfoTextViewClick'");
        target.mAfterPayInfoTextView = finder.castView(view, R.id.activity_product_dailt_after_pay_info_text_view, "field 'mAfterPayInfoTextView'", TextView.class);
        afterPayInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAfterPayInfoTextViewClick();
            }
        });

        // Bound for its click only: no target field receives this view, so bookSpaAppointmentView
        // is the binding's sole reference and the one unbind uses. mBookOnlineWrapper, bound
        // earlier, is a different view with no listener.
        view = finder.findRequiredView(source, R.id.activity_product_detail_book_online, "method 'onBookSpaAppointmentClick'");
        bookSpaAppointmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBookSpaAppointmentClick();
            }
        });

        // Also click-only. mAddToWishlistWrapper and mIconWishlist are separate views bound
        // earlier, and neither has a listener, so only this view triggers onAddToWishlistClicked.
        view = finder.findRequiredView(source, R.id.activity_product_detail_add_to_wishlist, "method 'onAddToWishlistClicked'");
        addToWishlistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAddToWishlistClicked();
            }
        });

        // Click-only view: the activity gets no field for it, only the onPickUpInStoreClicked
        // callback.
        view = finder.findRequiredView(source, R.id.activity_product_detail_pick_up_in_store_button, "method 'onPickUpInStoreClicked'");
        pickUpInStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPickUpInStoreClicked();
            }
        });

        // Click-only button. Its enclosing mRootFeaturedIngredientCount and the count text
        // mTextViewIngredientCount are bound separately and do not react to clicks.
        view = finder.findRequiredView(source, R.id.activity_product_detail_featured_ingredient_count_button, "method 'onSeeIngredientsClicked'");
        seeIngredientsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSeeIngredientsClicked();
            }
        });

        // This button and the see-all link below are two distinct views that both call
        // onSeeAllReviewsClicked, so the handler cannot tell which one was tapped. Each view needs
        // its own private field so that both listeners get cleared.
        view = finder.findRequiredView(source, R.id.activity_product_detail_see_all_reviews_button, "method 'onSeeAllReviewsClicked'");
        seeAllReviewsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSeeAllReviewsClicked();
            }
        });

        // Second entry point to the same handler; if either id is absent from the layout, the
        // constructor fails.
        view = finder.findRequiredView(source, R.id.activity_product_detail_see_all_reviews, "method 'onSeeAllReviewsClicked'");
        seeAllReviewsLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSeeAllReviewsClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the fields below can still be
        // cleared whatever the base does with this.target. The cast narrows T back to
        // ProductDetailActivity.
        ProductDetailActivity target = (ProductDetailActivity) this.target;
        super.unbind();

        // Every view field bound in the constructor is nulled, so the activity no longer
        // references the view tree. Any dereference of these fields after unbind throws
        // NullPointerException.
        target.mRoot = null;
        target.mAppBarLayout = null;
        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mToolbarHolder = null;
        target.mName = null;
        target.mImageScrollerView = null;
        target.mRatingBar = null;
        target.mRatingCount = null;
        target.mSpinnerAmount = null;
        target.mOriginalPrice = null;
        target.mPrice = null;
        target.mOptionView = null;
        target.mDescription = null;
        target.mDividerDescription = null;
        target.mIconWishlist = null;
        target.mRootHowToUse = null;
        target.mHowToUseContainer = null;
        target.mFeaturesContainer = null;
        target.mHowToUse = null;
        target.mDividerAboveHowToUseAndFeatures = null;
        target.mDividerBetweenHowToUseAndFeatures = null;
        target.mDividerBelowHowToUseAndFeatures = null;
        target.mFeatures = null;
        target.mTextViewIngredientCount = null;
        target.mRootIngredients = null;
        target.mRootFeaturedIngredientCount = null;
        target.mListIngredients = null;
        target.mListAttributes = null;
        target.mRootReviews = null;
        target.mTextReviewCount = null;
        target.mRootReview = null;
        target.mRootRelatedArticle = null;
        target.mImageRelatedArticle = null;
        target.mTextRelatedArticleTitle = null;
        target.mRootRelatedProducts = null;
        target.mTextRelatedProductsCount = null;
        target.mListRelatedProducts = null;
        target.mScrollView = null;
        target.mAddToBasketWrapper = null;
        target.mBookOnlineWrapper = null;
        target.mAddToWishlistWrapper = null;
        target.mRatingAndQuantityWrapper = null;
        target.mAddToBasketButtonText = null;
        target.mAddToBasketButton = null;
        target.mDefaultOptionBackground = null;
        target.mDefaultOptionSize = null;
        target.mYouTubeRoot = null;
        target.mYouTubePlaceholder = null;
        target.mPromoDescription = null;
        target.mFeaturedReviewComments = null;
        target.mFeaturedReviewRatingBar = null;
        target.mFeaturedReviewLocation = null;
        target.mAfterpayInfo = null;
        target.mAfterPayInfoTextView = null;

        // Each listener is reset to null first, because every anonymous listener captures target.
        // The private field is nulled after that. These fields are null once unbind returns, so
        // unbind is meant to run once for each constructor call.
        listAttributesView.setOnClickListener(null);
        listAttributesView = null;
        relatedArticleView.setOnClickListener(null);
        relatedArticleView = null;
        addToBasketView.setOnClickListener(null);
        addToBasketView = null;
        afterPayInfoView.setOnClickListener(null);
        afterPayInfoView = null;
        bookSpaAppointmentView.setOnClickListener(null);
        bookSpaAppointmentView = null;
        addToWishlistView.setOnClickListener(null);
        addToWishlistView = null;
        pickUpInStoreView.setOnClickListener(null);
        pickUpInStoreView = null;
        seeIngredientsView.setOnClickListener(null);
        seeIngredientsView = null;
        seeAllReviewsView.setOnClickListener(null);
        seeAllReviewsView = null;
        seeAllReviewsLinkView.setOnClickListener(null);
        seeAllReviewsLinkView = null;
    }
}
