/*
 * Reports app activity to Firebase Analytics: most public methods fill a Bundle with parameters
 * and log one named event through the Firebase instance obtained from the App singleton, while
 * trackScreenView sets the current screen instead. Ecommerce events share a chain of private
 * builders that turn a basket, an order or a single product into an outer bundle whose ITEMS entry
 * holds one or more per-product bundles. When the caller has only a basket line or a wishlist
 * entry, some methods first request the product by id with the full expansion and log from the
 * callback. If that request fails, they fall back to the thinner line data, so the event is logged
 * after the call has already returned. Checkout progress is reported with the numbered step
 * constants, and step 1 maps to a different Firebase event than the later steps.
 */
package com.cyvevex.util

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.cyvevex.App
import com.cyvevex.api.exception.SubmitOrderException
import com.cyvevex.model.overrides.LushBasket
import com.cyvevex.model.overrides.LushProduct
import com.cyvevex.provider.ExpansionProvider
import io.getpivot.api.Callback
import io.getpivot.demandware.exception.DemandwareException
import io.getpivot.demandware.model.Category
import io.getpivot.demandware.model.Order
import io.getpivot.demandware.model.ProductItem
import io.getpivot.demandware.model.ProductList
import io.getpivot.demandware.model.ProductListItem
import timber.log.Timber

object AnalyticsUtil {


    /**
     * Step numbers sent as the CHECKOUT_STEP parameter; only CHECKOUT_STEP_CART_SUMMARY changes
     * which event is logged (see trackEnhancedEcommerceCheckoutStep).
     */
    private const val CHECKOUT_STEP_CART_SUMMARY = 1
    private const val CHECKOUT_STEP_BEGIN_CHECKOUT = 2
    private const val CHECKOUT_STEP_PAYMENT_INFORMATION = 3
    private const val CHECKOUT_STEP_SHIPPING_INFORMATION = 4

    /**
     * Labels sent as the "category" parameter of the SEARCH event, telling apart which search
     * screen produced it.
     */
    private const val CATEGORY_SEARCH_ALL = "Search - All"
    private const val CATEGORY_SEARCH_PRODUCT = "Search - Products"
    private const val CATEGORY_SEARCH_STORY = "Search - Stories"

    /**
     * Counts line entries in the local basket, not the sum of their quantities: two lines with
     * quantity 3 each give 2. It is 0 when there is no local basket or its item list is null.
     */
    private val localBasketCount: Int
        get() {
            App.getInstance().basketManager.localBasket?.let {
                return it.productItems?.size ?: 0
            }
            return 0
        }

    fun trackScreenView(activity: Activity, screenName: String?, screenClass: String?) {
        // Set current screen and set screenName and/or screenClass.
        FirebaseAnalytics.getInstance(App.getInstance())
            .setCurrentScreen(activity, screenName, screenClass)
    }

    /**
     * canonicalName is null for anonymous and local classes, in which case both the screen name
     * and the screen class are passed as null.
     */
    fun trackScreenView(activity: Activity, clazz: Class<*>) {
        val name = clazz.canonicalName
        trackScreenView(activity, name, name)
    }

    /**
     * Uses the fragment's runtime class, so a subclass reports its own name rather than the
     * declared type's.
     */
    fun trackScreenView(activity: Activity, fragment: Fragment) {
        trackScreenView(activity, fragment.javaClass)
    }

    fun trackEventAppLaunch(source: String) {
        FirebaseAnalytics.getInstance(App.getInstance()).logEvent("launch", Bundle().apply {
            /** Name of app open source that allows site-specific metrics (e.g. install) */
            putString("source", source)
        })
    }

    /**
     * Shares the event name "viewed" with trackEventWishlistViewed; the two are told apart only by
     * their parameters (category_id/category_name versus wishlist_id).
     */
    fun trackEventCategoryViewed(category: Category) {
        FirebaseAnalytics.getInstance(App.getInstance()).logEvent("viewed", Bundle().apply {
            /* Category ID */
            putString("category_id", category.id)

            /* Category Name */
            putString("category_name", category.name)

            /* Number of products in the local basket */
            putLong("products_in_cart", localBasketCount.toLong())
        })
    }

    fun trackEventOrderSubmissionFailed(throwable: Throwable) {
        val errorMessage = throwable.message
        // The code comes from the exception type: SubmitOrderException gives its errorCode,
        // DemandwareException its faultType, and any other throwable the literal "N/A". The
        // message may be null and is logged as is.
        val errorCode = when (throwable) {
            is SubmitOrderException -> {
                throwable.errorCode
            }
            is DemandwareException -> {
                throwable.faultType
            }
            else -> {
                "N/A"
            }
        }

        FirebaseAnalytics.getInstance(App.getInstance()).logEvent("order_submission_failed", Bundle().apply {
            /** Error message */
            putString("error_message", errorMessage)
            /** Error code of the failure */
            putString("error_code", errorCode)
        })
    }

    fun trackEventAllSearch(searchTerm: String, resultCount: Int) {
        trackEventSearch(CATEGORY_SEARCH_ALL, searchTerm, resultCount)
    }

    fun trackEventStoriesSearch(searchTerm: String, resultCount: Int) {
        trackEventSearch(CATEGORY_SEARCH_STORY, searchTerm, resultCount)
    }

    fun trackEventProductsSearch(searchTerm: String, resultCount: Int) {
        trackEventSearch(CATEGORY_SEARCH_PRODUCT, searchTerm, resultCount)
    }

    /**
     * Shared by the three public search methods, which differ only in the category label;
     * resultCount is widened to Long because the Bundle stores it with putLong.
     */
    private fun trackEventSearch(category: String?, searchTerm: String?, resultCount: Int) {
        FirebaseAnalytics.getInstance(App.getInstance()).logEvent(FirebaseAnalytics.Event.SEARCH, Bundle().apply {
            /** User's search query */
            putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm)

            /** User's search category */
            putString("category", category)

            putLong("result_count", resultCount.toLong())
        })
    }

    fun trackEventProductSearchResultSelected(productId: String, positionInSearchResults: Int) {
        FirebaseAnalytics.getInstance(App.getInstance()).logEvent("select_result", Bundle().apply {
            /* Product ID */
            putString("product_id", productId)

            /* Search Result Position */
            putLong("position_in_search_results", positionInSearchResults.toLong())
        })
    }

    fun trackEventProductAddedToWishlist(productList: ProductList?, product: LushProduct) {
        FirebaseAnalytics.getInstance(App.getInstance())
            .logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, toFirebaseEcommerceBundle(product, 1).apply {
                // A null productList logs a null wishlist_id instead of omitting the key.
                putString("wishlist_id", productList?.id)
            })
    }

    /**
     * Only the list item's product id is known here, so the full product is requested first. On
     * success the bundle carries the product's name, category, variant, brand and price. On
     * failure it is built from the list item, with a null name and a price of 0.0, and uses the
     * currency passed in.
     */
    fun trackEventProductAddedToWishlist(currency: String?, productList: ProductList?, productListItem: ProductListItem) {
        App.getInstance().getApi().getProduct(productListItem.productId, ExpansionProvider.getFullExpansionBuilder(), object : Callback<LushProduct> {
            override fun onResponse(product: LushProduct) {
                FirebaseAnalytics.getInstance(App.getInstance())
                    .logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, toFirebaseEcommerceBundle(product, 1).apply {
                        putString("wishlist_id", productList?.id)
                    })
            }

            override fun onFailure(error: Throwable) {
                FirebaseAnalytics.getInstance(App.getInstance())
                    .logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, toFirebaseEcommerceBundle(currency, productListItem, 1).apply {
                        putString("wishlist_id", productList?.id)
                    })
                // The error is written to the log only after the fallback event has been sent, so
                // a failed lookup still produces an ADD_TO_WISHLIST event.
                Timber.e(error)
            }
        })
    }

    fun trackEventWishlistViewed(productList: ProductList?, numberOfProductsInWishlist: Int, isOwner: Boolean) {
        FirebaseAnalytics.getInstance(App.getInstance()).logEvent("viewed", Bundle().apply {
            /* Wishlist ID */
            putString("wishlist_id", productList?.id)

            /* Does the user own the wishlist being viewed? */
            putString("owns_wishlist", if (isOwner) "Yes" else "No")

            /* Number of products in wishlist */
            putLong("products_in_wishlist", numberOfProductsInWishlist.toLong())
        })
    }

    fun trackEventAccountCreated() {
        // SIGN_UP is logged with no parameter bundle.
        FirebaseAnalytics.getInstance(App.getInstance()).logEvent(FirebaseAnalytics.Event.SIGN_UP, null)
    }

    fun trackEventSignedIn(numberOfFailedAttempts: Int) {
        FirebaseAnalytics.getInstance(App.getInstance()).logEvent("login", Bundle().apply {
            /* How many times the user entered an incorrect password */
            putLong("failed_attempts", numberOfFailedAttempts.toLong())
        })
    }

    /**
     * The map is flattened to a single "Key: Value, Key: Value" string because the parameter is a
     * plain string.
     */
    fun trackEventRefinementsOpen(appliedRefinements: HashMap<String, String>) {
        FirebaseAnalytics.getInstance(App.getInstance()).logEvent("open_refinements", Bundle().apply {
            /* Refinements currently applied */
            putString("refinements", appliedRefinements.toFormattedString())
        })
    }

    fun trackEventRefinementsApplied(appliedRefinements: HashMap<String, String>) {
        FirebaseAnalytics.getInstance(App.getInstance()).logEvent("apply_refinements", Bundle().apply {
            /* Refinements currently applied */
            putString("refinements", appliedRefinements.toFormattedString())
        })
    }

    /**
     * Requests every product in the order in one call so that each item bundle can carry full
     * product details. On failure it still logs the purchase, passing null products so that each
     * line falls back to the order item's own fields.
     */
    fun trackEnhancedEcommerceCheckoutComplete(order: Order) {
        App.getInstance().getApi().getProductsList(
            order.productItems.orEmpty().map { it.productId },
            ExpansionProvider.getFullExpansionBuilder(),
            object : Callback<ArrayList<LushProduct>> {
                override fun onResponse(results: ArrayList<LushProduct>) {
                    trackEnhancedEcommerceCheckoutComplete(order, results)
                }

                override fun onFailure(error: Throwable) {
                    trackEnhancedEcommerceCheckoutComplete(order, null)
                    Timber.e(error)
                }
            }
        )
    }

    /**
     * Item bundles come from the order lines, matched against products by id; an order with no
     * lines yields a bundle with no ITEMS key but still with the transaction fields below.
     */
    fun trackEnhancedEcommerceCheckoutComplete(order: Order, products: List<LushProduct>?) {
        FirebaseAnalytics.getInstance(App.getInstance())
            .logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, toFirebaseEcommerceBundle(
                order.currency,
                order.productItems.orEmpty(),
                products).apply {
                putString(FirebaseAnalytics.Param.TRANSACTION_ID, order.orderNo)
                putString(FirebaseAnalytics.Param.AFFILIATION, "App Purchase")
                // Coupon codes are joined with ", "; when the order has no coupon list the value
                // is null.
                putString(FirebaseAnalytics.Param.COUPON, order.couponItems?.joinToString { it.code })
                putString(FirebaseAnalytics.Param.CURRENCY, order.currency)
                putDouble(FirebaseAnalytics.Param.VALUE, order.orderTotal)
                putDouble(FirebaseAnalytics.Param.TAX, order.taxTotal)
                putDouble(FirebaseAnalytics.Param.SHIPPING, order.shippingTotal)
            })
    }

    fun trackEnhancedEcommerceProductViewed(product: LushProduct) {
        FirebaseAnalytics.getInstance(App.getInstance())
            .logEvent(FirebaseAnalytics.Event.VIEW_ITEM, toFirebaseEcommerceBundle(product))
    }

    /**
     * Logs two events: an "option" event carrying the chosen method, then a checkout step 3 event
     * for the basket, which is sent as CHECKOUT_PROGRESS.
     */
    fun trackEnhancedEcommercePaymentMethodSelect(basket: LushBasket, paymentMethod: String) {
        FirebaseAnalytics.getInstance(App.getInstance()).logEvent("option", Bundle().apply {
            putString("payment_method", paymentMethod)
        })
        trackEnhancedEcommerceCheckoutStep(basket, CHECKOUT_STEP_PAYMENT_INFORMATION)
    }

    /**
     * The bundle includes the step number 3 but no fetched products, so each line uses the basket
     * item's own data.
     */
    fun trackEnhancedEcommercePaymentMethodAdd(basket: LushBasket) {
        FirebaseAnalytics.getInstance(App.getInstance())
            .logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, toFirebaseEcommerceBundle(basket, CHECKOUT_STEP_PAYMENT_INFORMATION))
    }

    fun trackEnhancedEcommerceShippingAddressAdd(basket: LushBasket) {
        trackEnhancedEcommerceCheckoutStep(basket, CHECKOUT_STEP_SHIPPING_INFORMATION)
    }

    /**
     * quantity is the amount just added, not the line's total: it is passed as the override so the
     * fallback path also reports it instead of productItem.quantity.
     */
    fun trackEnhancedEcommerceAddToCart(currency: String, productItem: ProductItem, quantity: Int) {
        App.getInstance().getApi().getProduct(
            productItem.productId,
            ExpansionProvider.getFullExpansionBuilder(),
            object : Callback<LushProduct> {
                override fun onResponse(product: LushProduct) {
                    FirebaseAnalytics.getInstance(App.getInstance())
                        .logEvent(FirebaseAnalytics.Event.ADD_TO_CART, toFirebaseEcommerceBundle(product, quantity))
                }

                override fun onFailure(error: Throwable) {
                    FirebaseAnalytics.getInstance(App.getInstance())
                        .logEvent(FirebaseAnalytics.Event.ADD_TO_CART, toFirebaseEcommerceBundle(currency, productItem, quantity))
                    Timber.e(error)
                }
            }
        )
    }

    fun trackEnhancedEcommerceBeginCheckout(basket: LushBasket) {
        trackEnhancedEcommerceCheckoutStep(basket, CHECKOUT_STEP_BEGIN_CHECKOUT)
    }

    fun trackEnhancedEcommerceCartReviewed(basket: LushBasket) {
        trackEnhancedEcommerceCheckoutStep(basket, CHECKOUT_STEP_CART_SUMMARY)
    }

    /**
     * Picks the event from the step: step 1 (cart summary) gives BEGIN_CHECKOUT, and every other
     * value, including CHECKOUT_STEP_BEGIN_CHECKOUT (2), gives CHECKOUT_PROGRESS. With no products
     * passed, each line's bundle is built from the basket item alone.
     */
    fun trackEnhancedEcommerceCheckoutStep(basket: LushBasket, step: Int, products: List<LushProduct>? = null) {
        val event = when (step) {
            CHECKOUT_STEP_CART_SUMMARY -> {
                FirebaseAnalytics.Event.BEGIN_CHECKOUT
            }
            else -> {
                FirebaseAnalytics.Event.CHECKOUT_PROGRESS
            }
        }
        FirebaseAnalytics.getInstance(App.getInstance())
            .logEvent(event, toFirebaseEcommerceBundle(basket, step, products))
    }

    /**
     * Adds the checkout fields to the item bundle built from the basket lines; the checkout option
     * is the payment method id of the first payment instrument, or null when there is none.
     */
    private fun toFirebaseEcommerceBundle(basket: LushBasket,
                                          step: Int,
                                          products: List<LushProduct>? = null): Bundle {
        return Bundle(toFirebaseEcommerceBundle(
            basket.currency,
            basket.productItems.orEmpty(),
            products)).apply {
            putLong(FirebaseAnalytics.Param.CHECKOUT_STEP, step.toLong())
            putString("checkout_option", basket.paymentInstruments?.firstOrNull()?.paymentMethodId)
            putString("coupon", basket.couponItems?.joinToString { it.code })

            putString(FirebaseAnalytics.Param.CURRENCY, basket.currency)
            // VALUE is omitted rather than written when the basket has no order total.
            if (basket.orderTotal != null) {
                putDouble(FirebaseAnalytics.Param.VALUE, basket.orderTotal)
            }
        }
    }

    /**
     * A single line is stored with putBundle, while two or more are stored as a parcelable
     * ArrayList under the same ITEMS key. An empty collection leaves ITEMS out entirely.
     */
    private fun toFirebaseEcommerceBundle(currency: String?,
                                          productItems: Collection<ProductItem>,
                                          products: Collection<LushProduct>?): Bundle {

        return Bundle().apply {
            if (productItems.isNotEmpty()) {
                if (productItems.size == 1) {
                    putBundle(FirebaseAnalytics.Param.ITEMS,
                        toFirebaseProductBundle(currency, productItems.first(), products))
                } else {
                    val bundles = productItems.map {
                        toFirebaseProductBundle(currency, it, products)
                    }
                    putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, ArrayList(bundles))
                }
            }
        }
    }

    private fun toFirebaseProductBundle(currency: String?,
                                        productItem: ProductItem,
                                        products: Collection<LushProduct>?): Bundle {
        // Matching is by product id, taking the first match; a line whose product was not fetched,
        // or any line when products is null, falls back to the line-only bundle.
        val product = products?.find { it.id == productItem.productId }
        if (product != null) {
            // The line's quantity is converted with toInt, so any fractional part is dropped (2.0
            // becomes 2).
            return toFirebaseProductBundle(product, productItem.quantity.toInt())
        } else {
            return toFirebaseProductBundle(currency, productItem)
        }
    }

    /**
     * Single-product wrapper: quantity and position are passed through and omitted from the item
     * bundle when null, as for VIEW_ITEM, which passes neither.
     */
    private fun toFirebaseEcommerceBundle(product: LushProduct,
                                          quantity: Int? = null,
                                          position: Int? = null): Bundle {
        return Bundle().apply {
            putBundle(FirebaseAnalytics.Param.ITEMS,
                toFirebaseProductBundle(product, quantity, position))
        }
    }

    private fun toFirebaseEcommerceBundle(currency: String?,
                                          productItem: ProductItem,
                                          quantityOverride: Int?): Bundle {
        return Bundle().apply {
            putBundle(FirebaseAnalytics.Param.ITEMS,
                toFirebaseProductBundle(currency, productItem, quantityOverride))
        }
    }

    private fun toFirebaseEcommerceBundle(currency: String?,
                                          productListItem: ProductListItem,
                                          quantityOverride: Int?): Bundle {
        return Bundle().apply {
            putBundle(FirebaseAnalytics.Param.ITEMS,
                toFirebaseProductBundle(currency, productListItem, quantityOverride))
        }
    }

    /**
     * Built from basket or order line data only. Category, variant and brand are written as null
     * keys, a missing price becomes 0.0, and the quantity is the override when given, otherwise
     * the line's own quantity.
     */
    private fun toFirebaseProductBundle(currency: String?,
                                        productItem: ProductItem,
                                        quantityOverride: Int? = null): Bundle {
        return Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, productItem.productId)
            putString(FirebaseAnalytics.Param.ITEM_NAME, productItem.productName)
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, null)
            putString(FirebaseAnalytics.Param.ITEM_VARIANT, null)
            putString(FirebaseAnalytics.Param.ITEM_BRAND, null)
            putDouble(FirebaseAnalytics.Param.PRICE, productItem.price.orZero())
            putString(FirebaseAnalytics.Param.CURRENCY, currency)
            putLong(FirebaseAnalytics.Param.QUANTITY,
                quantityOverride?.toLong() ?: productItem.quantity.toLong())
        }
    }

    /**
     * Wishlist entries carry no name or price here, so ITEM_NAME is null and PRICE is a fixed 0.0;
     * the quantity is the override (1 from the wishlist caller) or the entry's quantity.
     */
    private fun toFirebaseProductBundle(currency: String?,
                                        productListItem: ProductListItem,
                                        quantityOverride: Int?): Bundle {
        return Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, productListItem.productId)
            putString(FirebaseAnalytics.Param.ITEM_NAME, null)
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, null)
            putString(FirebaseAnalytics.Param.ITEM_VARIANT, null)
            putString(FirebaseAnalytics.Param.ITEM_BRAND, null)
            putDouble(FirebaseAnalytics.Param.PRICE, 0.0)
            putString(FirebaseAnalytics.Param.CURRENCY, currency)
            putLong(FirebaseAnalytics.Param.QUANTITY,
                quantityOverride?.toLong() ?: productListItem.quantity.toLong())
        }
    }

    /**
     * Unlike the line-based builders, the currency is read from the local basket rather than
     * passed in, so it is null when there is no local basket.
     */
    private fun toFirebaseProductBundle(product: LushProduct,
                                        quantity: Int? = null,
                                        position: Int? = null): Bundle {
        return Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, product.id)
            putString(FirebaseAnalytics.Param.ITEM_NAME, product.name)
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.primaryCategoryId)
            putString(FirebaseAnalytics.Param.ITEM_VARIANT, product.getVariantName())
            putString(FirebaseAnalytics.Param.ITEM_BRAND, product.brand)
            putDouble(FirebaseAnalytics.Param.PRICE, product.price.orZero())
            putString(FirebaseAnalytics.Param.CURRENCY, App.getInstance().basketManager?.localBasket?.currency)

            // QUANTITY and INDEX are added only when supplied, so the keys are absent, not zero,
            // when the caller gives no value.
            if (quantity != null) {
                putLong(FirebaseAnalytics.Param.QUANTITY, quantity.toLong())
            }
            if (position != null) {
                putLong(FirebaseAnalytics.Param.INDEX, position.toLong())
            }
        }
    }

    /**
     * Lets a missing price be logged as 0.0, since putDouble takes a non-null value.
     */
    private fun Double?.orZero(): Double {
        return this ?: 0.0
    }

    /**
     * Joins the variation values with the default ", " separator: null variation values give null,
     * and an empty list gives an empty string.
     */
    private fun LushProduct.getVariantName(): String? {
        return variationValues?.map { it.value }?.joinToString()
    }

    /**
     * Convert HashMap to formatted text.
     *
     *
     * Example:
     *
     * HashMap
     * { “Category”: “Shop by Category”, “Sub-Category”: “Soaps” }
     *
     * Text
     * “Category: Shop by Category, Sub-Category: Soaps”
     *
     * @return Formatted text
     */
    private fun HashMap<String, String>.toFormattedString(): String {
        val sb = StringBuilder()
        // The flag puts the ", " separator before every entry except the first, so {A=1, B=2}
        // becomes "A: 1, B: 2" with no trailing comma, and an empty map gives "". Entry order
        // follows HashMap iteration, which need not match the order keys were added.
        var isFirst = true
        entries.forEach {
            if (!isFirst) {
                sb.append(", ")
            }
            sb.append(it.key)
                .append(": ")
                .append(it.value)
            isFirst = false
        }
        return sb.toString()
    }
}
