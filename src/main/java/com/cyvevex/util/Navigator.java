/*
 * Starts each screen of the app from one place: every method builds an Intent, mostly through the
 * target activity's static newIntent factory, and hands it to startActivity. When a requestCode is
 * taken it uses startActivityForResult instead, so the answer returns to the calling activity's
 * onActivityResult under that code. Methods that want a result or a transition animation take an
 * Activity, since only an activity offers startActivityForResult and overridePendingTransition. No
 * state is kept, and overloads fill in defaults and delegate to one another. navigateToUrl is the
 * one branch point: it sends a URI to Router, a mail chooser or the system viewer by its scheme.
 */
package com.cyvevex.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;

import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.Router;
import com.cyvevex.activity.AddCreditCardPaymentActivity;
import com.cyvevex.activity.AddCustomerAddressActivity;
import com.cyvevex.activity.AddCustomerInfoActivity;
import com.cyvevex.activity.AddGiftCardActivity;
import com.cyvevex.activity.AddShippingAddressActivity;
import com.cyvevex.activity.AddToBasketActivity;
import com.cyvevex.activity.AddToWishlistActivity;
import com.cyvevex.activity.AddressSuggestionActivity;
import com.cyvevex.activity.AfterPayCheckoutActivity;
import com.cyvevex.activity.AllSearchResultsActivity;
import com.cyvevex.activity.ApplyGiftCardsActivity;
import com.cyvevex.activity.AttributeLegendActivity;
import com.cyvevex.activity.BasketActivity;
import com.cyvevex.activity.BootConfiguredLandingScreenActivity;
import com.cyvevex.activity.CheckoutActivity;
import com.cyvevex.activity.ChoosePaymentActivity;
import com.cyvevex.activity.ChooseWishlistActivity;
import com.cyvevex.activity.CountrySelectionActivity;
import com.cyvevex.activity.CustomerAddressesActivity;
import com.cyvevex.activity.FullScreenImagesActivity;
import com.cyvevex.activity.GiftCardsActivity;
import com.cyvevex.activity.IngredientDetailActivity;
import com.cyvevex.activity.IngredientsActivity;
import com.cyvevex.activity.LoginAndSignUpActivity;
import com.cyvevex.activity.MainActivity;
import com.cyvevex.activity.OrderConfirmationActivity;
import com.cyvevex.activity.OrderDetailsActivity;
import com.cyvevex.activity.OrdersActivity;
import com.cyvevex.activity.PayPalConfirmationActivity;
import com.cyvevex.activity.PayPalExpressCheckoutActivity;
import com.cyvevex.activity.ProductDetailActivity;
import com.cyvevex.activity.ProductSearchResultsActivity;
import com.cyvevex.activity.ProfileActivity;
import com.cyvevex.activity.ReviewsActivity;
import com.cyvevex.activity.ScanGiftCardActivity;
import com.cyvevex.activity.ScanProductActivity;
import com.cyvevex.activity.SearchActivity;
import com.cyvevex.activity.SettingsActivity;
import com.cyvevex.activity.SiteDownActivity;
import com.cyvevex.activity.StoriesSearchResultActivity;
import com.cyvevex.activity.StoryActivity;
import com.cyvevex.activity.VariantSelectorActivity;
import com.cyvevex.activity.WishlistActivity;
import com.cyvevex.api.response.AddressVerificationResponse;
import com.cyvevex.api.response.CustomSearchResponse;
import com.cyvevex.model.IngredientContent;
import com.cyvevex.model.StoryContent;
import com.cyvevex.model.StoryContentSearchResult;
import com.cyvevex.model.overrides.LushBasket;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.model.overrides.LushProductResult;

import io.card.payment.CardIOActivity;
import io.getpivot.demandware.api.result.ProductListResult;
import io.getpivot.demandware.api.result.ProductSearchResult;
import io.getpivot.demandware.model.CustomerAddress;
import io.getpivot.demandware.model.CustomerInfo;
import io.getpivot.demandware.model.Image;
import io.getpivot.demandware.model.Order;
import io.getpivot.demandware.model.OrderAddress;
import io.getpivot.demandware.model.OrderPaymentInstrument;
import io.getpivot.demandware.model.ProductListLink;
import io.getpivot.demandware.model.Variant;

import java.util.ArrayList;

public class Navigator {
    /**
     * Passes only the product id to the ProductDetailActivity factory; the Activity overload below
     * hands over a whole LushProduct instead.
     */
    public static void navigateToProduct(Context context, String id) {
        context.startActivity(ProductDetailActivity.newIntent(context, id));
    }

    public static void navigateToProduct(Activity activity, LushProduct product) {
        activity.startActivity(ProductDetailActivity.newIntent(activity, product));
    }

    /**
     * Differs from navigateToProduct only in using ProductDetailActivity.newIntentWithClearTop, so
     * any intent flags come from that factory.
     */
    public static void navigateToProductAndClearTop(Activity activity, LushProduct product) {
        activity.startActivity(ProductDetailActivity.newIntentWithClearTop(activity, product));
    }

    public static void navigateToBasket(Context context) {
        context.startActivity(BasketActivity.newIntent(context));
    }

    public static void navigateToCheckout(Context context) {
        context.startActivity(CheckoutActivity.newIntent(context));
    }

    /**
     * Opens search with a null term, which the two-argument overload then pairs with searchType 0.
     */
    public static void navigateToSearch(Activity activity) {
        navigateToSearch(activity, null);
    }

    /**
     * Defaults searchType to 0 before delegating; the three-argument form is the only one that
     * actually starts SearchActivity.
     */
    public static void navigateToSearch(Context context, String searchTerm) {
        navigateToSearch(context, searchTerm, 0);
    }

    public static void navigateToSearch(Context context, String searchTerm, int searchType) {
        context.startActivity(SearchActivity.newIntent(context, searchTerm, searchType));
    }

    /**
     * Opens login for a result under requestCode, with no post-login deep link and false as the
     * last factory argument; navigateToCreateAccount differs only in passing true and expecting no
     * result.
     */
    public static void navigateToLogin(Activity activity, int requestCode) {
        activity.startActivityForResult(LoginAndSignUpActivity.newIntent(activity, null, false), requestCode);
    }

    /**
     * Sends the deep-link Uri along in the login intent; unlike the requestCode overload, nothing
     * comes back to the caller.
     */
    public static void navigateToLogin(Context context, Uri postLoginDeepLinkUri) {
        context.startActivity(LoginAndSignUpActivity.newIntent(context, postLoginDeepLinkUri, false));
    }

    public static void navigateToCreateAccount(Activity activity) {
        activity.startActivity(LoginAndSignUpActivity.newIntent(activity, null, true));
    }

    public static void navigateToAttributeLegend(Activity activity) {
        activity.startActivity(AttributeLegendActivity.newIntent(activity));
    }

    public static void navigateToProfile(Context context) {
        context.startActivity(ProfileActivity.newIntent(context));
    }

    /**
     * Only the final false separates this from the wishlist form below, which passes true with the
     * same product and quantity.
     */
    public static void navigateToVariantSelectorForAddToBasket(Context context, LushProduct product, int quantity) {
        context.startActivity(VariantSelectorActivity.newIntent(context, product, quantity, false));
    }

    public static void navigateToVariantSelectorForAddToWishlist(Context context, LushProduct product, int quantity) {
        context.startActivity(VariantSelectorActivity.newIntent(context, product, quantity, true));
    }

    public static void navigateToReviews(Activity activity, String productId, String displayName) {
        activity.startActivity(ReviewsActivity.newIntent(activity, productId, displayName));
    }

    /**
     * Opens a story by id; the Activity overload below passes a StoryContent object instead.
     */
    public static void navigateToStory(Context context, String storyId) {
        context.startActivity(StoryActivity.newIntent(context, storyId));
    }

    public static void navigateToStory(Activity activity, StoryContent content) {
        activity.startActivity(StoryActivity.newIntent(activity, content));
    }

    public static void navigateToOrders(Activity activity) {
        activity.startActivity(OrdersActivity.newIntent(activity));
    }

    public static void navigateToMain(Activity activity) {
        activity.startActivity(MainActivity.newIntent(activity));
    }

    public static void navigateToGiftCards(Activity activity) {
        activity.startActivity(GiftCardsActivity.newIntent(activity));
    }

    public static void navigateToWishlist(Context context) {
        context.startActivity(WishlistActivity.newIntent(context));
    }

    /**
     * Builds WishlistActivity's deep-link Uri and gives it to login, so the wishlist target
     * travels inside the login screen's intent.
     */
    public static void navigateToLoginToGoToWishlist(Context context) {
        navigateToLogin(context, WishlistActivity.newDeepLinkUri(context));
    }

    /**
     * Parses the string with Uri.parse and leaves the scheme dispatch to the Uri overload.
     */
    public static void navigateToUrl(Context context, String url) {
        navigateToUrl(context, Uri.parse(url));
    }

    /**
     * Compares schemes case-sensitively. A lush URI goes to the in-app Router, mailto opens a send
     * chooser, and anything else, such as https, goes to the system viewer. A Uri with no scheme
     * yields null, which matches neither string and falls through to ACTION_VIEW.
     */
    public static void navigateToUrl(Context context, Uri uri) {
        if ("lush".equals(uri.getScheme())) {
            Router.route(context, uri);
        }
        else if ("mailto".equals(uri.getScheme())) {
            // ACTION_SENDTO with a mailto Uri limits the picker to apps that handle that scheme;
            // the chooser title comes from R.string.email.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, uri);
            context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.email)));
        }
        else {
            // If no installed app handles the Uri, startActivity throws ActivityNotFoundException,
            // and nothing here catches it.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    public static void navigateToIngredients(Activity activity, ArrayList<IngredientContent> ingredientContents) {
        activity.startActivity(IngredientsActivity.newIntent(activity, ingredientContents));
    }

    public static void navigateToIngredient(Activity activity, IngredientContent content) {
        activity.startActivity(IngredientDetailActivity.newIntent(activity, content));
    }

    /**
     * overridePendingTransition has to come right after startActivity for slide_up and slide_down
     * to apply to this launch.
     */
    public static void navigateToFullScreenImages(Activity activity, ArrayList<Image> images) {
        activity.startActivity(FullScreenImagesActivity.newIntent(activity, images));
        activity.overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }

    /**
     * Passes orderAddress to the shipping address form; the form's result returns under
     * requestCode.
     */
    public static void navigateToAddShippingAddress(Activity activity, OrderAddress orderAddress, int requestCode) {
        activity.startActivityForResult(AddShippingAddressActivity.newIntent(activity, orderAddress), requestCode);
    }

    public static void navigateToScanProduct(Activity activity) {
        activity.startActivity(ScanProductActivity.newIntent(activity));
    }

    /**
     * Gift card entry and gift card scanning both report back under the caller's requestCode.
     */
    public static void navigateToAddGiftCard(Activity activity, int requestCode) {
        activity.startActivityForResult(AddGiftCardActivity.newIntent(activity), requestCode);
    }

    /**
     * Only the order id is sent here, whereas navigateToOrderDetails passes the whole Order.
     */
    public static void navigateToOrderConfirmation(Activity activity, String orderId) {
        activity.startActivity(OrderConfirmationActivity.newIntent(activity, orderId));
    }

    public static void navigateToScanGiftCardActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(ScanGiftCardActivity.newIntent(activity), requestCode);
    }

    /**
     * Hands the current payment instrument and billing address to the card form; its result
     * returns under requestCode.
     */
    public static void navigateToAddPayment(Activity activity, OrderPaymentInstrument orderPaymentInstrument, OrderAddress orderBillingAddress, int requestCode) {
        activity.startActivityForResult(AddCreditCardPaymentActivity.newIntent(activity, orderPaymentInstrument, orderBillingAddress), requestCode);
    }

    /**
     * Configures the card.io scanner directly rather than through a factory. Expiry and CVV are
     * required, the app theme is kept and the card.io logo is hidden. The scan result comes back
     * to onActivityResult under requestCode.
     */
    public static void navigateToCardIOActivity(Activity activity, int requestCode) {
        Intent scanIntent = new Intent(activity, CardIOActivity.class);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true);
        scanIntent.putExtra("io.card.payment.intentSenderIsPayPal", false);
        scanIntent.putExtra("io.card.payment.intentSenderIsAfterPay", false);
        activity.startActivityForResult(scanIntent, requestCode);
    }

    public static void navigateToOrderDetails(Activity activity, Order order) {
        activity.startActivity(OrderDetailsActivity.newIntent(activity, order));
    }

    /**
     * Reads App's PayPal-enabled flag at call time and passes it with forOrder, then applies
     * slide_up_slight and slide_down to this launch.
     */
    public static void navigateToChoosePayment(Activity activity, int requestCode, boolean forOrder) {
        activity.startActivityForResult(ChoosePaymentActivity.newIntent(activity, forOrder, App.getInstance().isPayPalEnabled()), requestCode);
        activity.overridePendingTransition(R.anim.slide_up_slight, R.anim.slide_down);
    }

    public static void navigateToPayPalExpressCheckout(Activity activity, int requestCode) {
        activity.startActivityForResult(PayPalExpressCheckoutActivity.newIntent(activity), requestCode);
    }

    public static void navigateToAfterPayExpressCheckout(Activity activity, int requestCode) {
        activity.startActivityForResult(AfterPayCheckoutActivity.newIntent(activity), requestCode);
    }

    /**
     * Unlike the overload above, this passes the current LushBasket into the express checkout
     * factory.
     */
    public static void navigateToPayPalExpressCheckout(Activity activity, LushBasket basket, int requestCode) {
        activity.startActivityForResult(PayPalExpressCheckoutActivity.newIntent(activity, basket), requestCode);
    }

    public static void navigateToApplyGiftCard(Activity activity, int requestCode) {
        activity.startActivityForResult(ApplyGiftCardsActivity.newIntent(activity), requestCode);
    }

    /**
     * Passes the verification response to the suggestion screen; that screen's result returns
     * under requestCode.
     */
    public static void navigateToAddressSuggestions(Activity activity, AddressVerificationResponse addressVerificationResponse, int requestCode) {
        activity.startActivityForResult(AddressSuggestionActivity.newIntent(activity, addressVerificationResponse), requestCode);
    }

    /**
     * Custom-search and product results travel together as one Pair.
     */
    public static void navigateToAllSearchResults(Activity activity, Pair<CustomSearchResponse, LushProductResult> results) {
        activity.startActivity(AllSearchResultsActivity.newIntent(activity, results));
    }

    public static void navigateToProductSearchResults(Activity activity, ProductSearchResult searchResult) {
        activity.startActivity(ProductSearchResultsActivity.newIntent(activity, searchResult));
    }

    public static void navigateToContentSearchResults(Activity activity, StoryContentSearchResult contentSearchResult) {
        activity.startActivity(StoriesSearchResultActivity.newIntent(activity, contentSearchResult));
    }

    /**
     * There are three ChooseWishlist entry points. The Variant and LushProduct forms start the
     * screen plainly with the product-list result, while the link-list form below waits for a
     * result.
     */
    public static void navigateToChooseWishlist(Context context, Variant variant, ProductListResult productListLinks) {
        context.startActivity(ChooseWishlistActivity.newIntent(context, variant, productListLinks));
    }

    public static void navigateToChooseWishlist(Context context, LushProduct product, ProductListResult productListLinks) {
        context.startActivity(ChooseWishlistActivity.newIntent(context, product, productListLinks));
    }

    public static void navigateToChooseWishlistForResult(Activity activity, ArrayList<ProductListLink> productListLinks, int requestCode) {
        activity.startActivityForResult(ChooseWishlistActivity.newIntent(activity, productListLinks), requestCode);
    }

    /**
     * Both add-to screens receive only a product id.
     */
    public static void navigateToAddToBasket(Context context, String productId) {
        context.startActivity(AddToBasketActivity.newIntent(context, productId));
    }

    public static void navigateToAddToWishlist(Context context, String productId) {
        context.startActivity(AddToWishlistActivity.newIntent(context, productId));
    }

    /**
     * Always uses ACTION_VIEW without checking the scheme, so a lush Uri passed here goes to the
     * system resolver rather than straight to Router.
     */
    public static void navigateToUri(Activity activity, Uri uri) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Category, stories and shops all open MainActivity, each through its own factory on that
     * activity.
     */
    public static void navigateToCategory(Context context, String categoryId) {
        context.startActivity(MainActivity.newIntentForCategory(context, categoryId));
    }

    public static void navigateToStories(Context context) {
        context.startActivity(MainActivity.newIntentForStories(context));
    }

    public static void navigateToShops(Context context) {
        context.startActivity(MainActivity.newIntentForShops(context));
    }

    /**
     * Passes the current CustomerInfo to the form and waits for its result under requestCode.
     */
    public static void navigateToCustomerInfo(Activity activity, CustomerInfo customerInfo, int requestCode) {
        activity.startActivityForResult(AddCustomerInfoActivity.newIntent(activity, customerInfo), requestCode);
    }

    /**
     * The totals are boxed Doubles, so this signature accepts null for either one.
     */
    public static void navigateToPayPalConfirmation(Activity activity, LushBasket basket, Double grandTotalCost, Double estimatedGiftCardDiscount) {
        activity.startActivity(PayPalConfirmationActivity.newIntent(activity, basket, grandTotalCost, estimatedGiftCardDiscount));
    }

    public static void navigateToAfterPayConfirmation(Activity activity, LushBasket basket, Double grandTotalCost, Double estimatedGiftCardDiscount) {
        activity.startActivity(PayPalConfirmationActivity.newIntent(activity, basket, grandTotalCost, estimatedGiftCardDiscount));

    }

    public static void navigateToCountrySelection(Activity activity, int requestCode) {
        activity.startActivityForResult(CountrySelectionActivity.newIntent(activity), requestCode);
    }

    public static void navigateToSettings(Activity activity) {
        activity.startActivity(SettingsActivity.newIntent(activity));
    }

    /**
     * Opens the saved-address list for a result; the two navigateToAddCustomerAddress overloads
     * below differ only in whether a CustomerAddress is passed in.
     */
    public static void navigateToCustomerAddressesForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(CustomerAddressesActivity.newIntent(activity), requestCode);
    }

    public static void navigateToAddCustomerAddress(Activity activity, int requestCode) {
        activity.startActivityForResult(AddCustomerAddressActivity.newIntent(activity), requestCode);
    }

    public static void navigateToAddCustomerAddress(Activity activity, CustomerAddress customerAddress, int requestCode) {
        activity.startActivityForResult(AddCustomerAddressActivity.newIntent(activity, customerAddress), requestCode);
    }

    /**
     * The landing and site-down screens take any Context and expect no result.
     */
    public static void navigateToBootConfiguredLandingScreen(Context context) {
        context.startActivity(BootConfiguredLandingScreenActivity.newIntent(context));
    }

    public static void navigateToSiteDownScreen(Context context) {
        context.startActivity(SiteDownActivity.newIntent(context));
    }
}
