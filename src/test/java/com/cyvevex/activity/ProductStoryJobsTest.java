/*
 * Robolectric tests that drive the scan, product detail, reviews, stories and ingredients screens
 * against a local test server, which JobTestSupport starts once for the whole class. Each test
 * builds an activity from an intent and waits with JobTestSupport.waitFor until asynchronous
 * replies reach the activity's fields or views. It then checks the shown text, or the intent the
 * activity started, through the static helpers. Setup blocks until the app has a current customer,
 * and teardown quiets pending requests so replies cannot reach the next test's app.
 */
package com.cyvevex.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvevex.App;
import com.cyvevex.JobTestSupport;
import com.cyvevex.R;
import com.cyvevex.fragment.StoriesFragment;
import com.cyvevex.model.IngredientContent;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.provider.ExpansionProvider;
import com.cyvevex.view.TileProductView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ovenbits.barcodescanner.BarcodeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10 scan, J11 product detail, J12 reviews, J26 stories, J27 ingredients: each from its entry against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ProductStoryJobsTest {

    /**
     * Set anew before each test and used to build intents, grant permissions and read string
     * resources.
     */
    private Application mApp;

    @BeforeClass
    public static void server() {
        // Static and class-level, so one server instance serves every test in the class.
        JobTestSupport.startServer();
    }

    @Before
    public void guest() {
        mApp = RuntimeEnvironment.getApplication();
        // waitFor returns false if the customer never appears, so the assertion fails the test
        // before any screen is built without a customer.
        assertTrue(JobTestSupport.waitFor(() -> App.getInstance().getCurrentCustomer() != null));
    }

    /** Lets the app's requests end, so no reply reaches the next test's app. */
    @After
    public void quiet() {
        JobTestSupport.quiet();
    }

    static <T extends Activity> T start(Class<T> c, Intent i) {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first requests are already sent when it returns.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static Intent started(Activity a, Class<?> c) {
        // A null component, as an implicit ACTION_VIEW intent has, would throw on the next line,
        // so tests that expect such an intent call settle directly.
        Intent i = JobTestSupport.settle(a);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    static String text(Activity a, int id) {
        // toString drops any styling, so the result compares equal to a plain literal.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        // INVISIBLE and GONE both count as not shown.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The visible view showing this text, or null. */
    static View find(View v, String text) {
        // Pruning here also hides any child of a hidden parent, even if the child itself is
        // VISIBLE.
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the characters of any CharSequence, so styled text still matches,
        // but only the whole text matches, not a part of it.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        // The search is depth-first in child order, so when two visible views show the same text,
        // the earlier one is returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    static void tap(Activity a, String text) {
        // The text must be visible on screen, or find returns null and the loop below throws.
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // Clicking the nearest ancestor with a listener lets a test tap a row or tile by the label
        // it shows.
        v.performClick();
    }

    static ProductDetailActivity product(Application app, String id) {
        ProductDetailActivity a = start(ProductDetailActivity.class, ProductDetailActivity.newIntent(app, id));
        // All four conditions are awaited because tests read the product, related products,
        // reviews and ingredients straight after this returns.
        assertTrue(JobTestSupport.waitFor(() -> a.mProduct != null && a.findViewById(R.id.activity_product_detail_related_products_root).getVisibility() == View.VISIBLE
                && a.mReviewsResponse != null && a.mIngredientsContentResult != null));
        return a;
    }

    // ---- J10 barcode scan

    static BarcodeFragment scanner(Application app) {
        // The permission is granted before the activity starts, so the scanner fragment is present
        // under its tag.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ScanProductActivity a = start(ScanProductActivity.class, ScanProductActivity.newIntent(app));
        return (BarcodeFragment) a.getSupportFragmentManager().findFragmentByTag("tag_scanner");
    }

    @Test
    public void scanOfTwelveDigitsOpensTheProductItsCodeNames() {
        BarcodeFragment scanner = scanner(mApp);
        // onDecoded is called directly, with no camera or raw bytes involved, and the test expects
        // this twelve-digit UPC-A value to lead to product 10101.
        scanner.onDecoded(new Result("000000101019", null, null, BarcodeFormat.UPC_A));
        LushProduct p = started(scanner.getActivity(), ProductDetailActivity.class).getParcelableExtra("product");
        assertEquals("10101", p.getId());
        assertEquals("Ocean Fizz Bath Bomb", p.getName());
    }

    @Test
    public void aScanAfterTheScreenIsRecreatedStillOpensTheProduct() {
        shadowOf(mApp).grantPermissions(Manifest.permission.CAMERA);
        org.robolectric.android.controller.ActivityController<ScanProductActivity> scan =
                Robolectric.buildActivity(ScanProductActivity.class, ScanProductActivity.newIntent(mApp)).setup();
        // recreate destroys the activity and builds a new one, so the fragment is looked up again
        // on scan.get() to check that the restored instance still routes.
        scan.recreate();
        ((BarcodeFragment) scan.get().getSupportFragmentManager().findFragmentByTag("tag_scanner"))
                .onDecoded(new Result("000000101019", null, null, BarcodeFormat.UPC_A));
        assertEquals("10101", ((LushProduct) started(scan.get(), ProductDetailActivity.class).getParcelableExtra("product")).getId());
    }

    @Test
    public void scanRefusesOtherLengthsAndCodesOfNoProduct() {
        BarcodeFragment scanner = scanner(mApp);
        String error = mApp.getString(R.string.scan_error_product_not_found);
        // The thirteen-digit code is refused without waiting, so the toast must already be set on
        // the next line, before any server call.
        scanner.onDecoded(new Result("0000001010193", null, null, BarcodeFormat.EAN_13));
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        // Clearing the toast ensures the next check sees only the second scan's message.
        ShadowToast.reset();
        scanner.onDecoded(new Result("000000999990", null, null, BarcodeFormat.UPC_A));
        // A twelve-digit code with no product is refused only after a server lookup, hence the
        // wait.
        assertTrue(JobTestSupport.waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, scanner.getActivity().findViewById(R.id.progress).getVisibility());
        // Nothing was started, and the progress check above confirms the failed lookup left no
        // spinner behind.
        assertNull(shadowOf(scanner.getActivity()).getNextStartedActivity());
    }

    // ---- J11 product detail

    @Test
    public void productDetailShowsTheServersProductAndLoadsAChosenVariant() {
        ProductDetailActivity a = product(mApp, "10110");
        assertEquals("Lavender Dream Bath Bomb", text(a, R.id.activity_product_detail_name));
        assertEquals("$6.00", text(a, R.id.activity_product_detail_price));
        assertEquals("$7.50", text(a, R.id.activity_product_detail_price_original));
        // The promo explains the gap between the $6.00 price and the $7.50 original.
        assertEquals("Every bath bomb is 20% off this month.", text(a, R.id.activity_product_detail_promo_description));
        assertEquals("Lavender and cocoa butter for a slow evening soak.", text(a, R.id.activity_product_detail_description));
        assertEquals("Vegan", text(a, R.id.activity_product_detail_features_text));
        assertEquals("Five ways to sleep better", text(a, R.id.activity_product_detail_related_article_title));
        assertEquals("4", text(a, R.id.activity_product_detail_related_products_count));
        assertEquals("2", text(a, R.id.activity_product_detail_ingredients_count));
        assertTrue(find(a.findViewById(R.id.activity_product_detail_option_view), "200g") != null);
        // Product 10110 has no video, and without a loaded boot response the Afterpay row stays
        // hidden.
        assertTrue(!shown(a, R.id.activity_product_detail_video_root) && !shown(a, R.id.activity_product_detail_after_pay_info));

        tap(a, "400g");
        // Choosing the 400g option replaces mProduct with variant 10112, whose prices the next
        // lines expect.
        assertTrue(JobTestSupport.waitFor(() -> "10112".equals(a.mProduct.getId())));
        assertEquals("$11.16", text(a, R.id.activity_product_detail_price));
        assertEquals("$13.95", text(a, R.id.activity_product_detail_price_original));
    }

    @Test
    public void productDetailPartsOpenTheirScreens() {
        ProductDetailActivity a = product(mApp, "10110");
        a.findViewById(R.id.activity_product_detail_related_article_wrapper).performClick();
        assertEquals("story-sleep", started(a, StoryActivity.class).getStringExtra("story_id"));
        a.findViewById(R.id.activity_product_detail_attributes_list).performClick();
        // The started intent is only recorded by Robolectric, so the legend screen is built from
        // it by hand to read its title.
        assertEquals(mApp.getString(R.string.toolbar_legend), text(start(AttributeLegendActivity.class, started(a, AttributeLegendActivity.class)), R.id.toolbar_title));
        tap(a, "Ocean Fizz Bath Bomb");
        Intent rec = started(a, ProductDetailActivity.class);
        assertEquals("10100", rec.<LushProduct>getParcelableExtra("product").getId());
        // CLEAR_TOP is tested as a bit of the flags, so other flags may also be set.
        assertTrue((rec.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        ((ViewGroup) a.findViewById(R.id.pivot_design_paging_image_view_view_pager)).getChildAt(0).performClick();
        Intent images = started(a, FullScreenImagesActivity.class);
        FullScreenImagesActivity full = start(FullScreenImagesActivity.class, images);
        assertEquals(2, images.getParcelableArrayListExtra("images").size());
        assertTrue(full.findViewById(R.id.image_scroller).getVisibility() == View.VISIBLE);
    }

    @Test
    public void productVideoShowsWhenTheProductHasOneAndOpensIt() {
        ProductDetailActivity a = product(mApp, "10100");
        assertTrue(shown(a, R.id.activity_product_detail_video_root));
        a.findViewById(R.id.activity_product_detail_video_placeholder).performClick();
        // The video opens as an implicit ACTION_VIEW intent with no component, so settle is used
        // in place of started.
        Intent video = JobTestSupport.settle(a);
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertTrue(video.getDataString().endsWith("/pages/video-ocean"));
    }

    @Test
    public void afterpayInfoShowsTheBootThresholdWhenEnabled() {
        // The boot reply is stored in App by hand so Afterpay is enabled; the empty onFailure
        // means a failed boot shows only as a timeout at the next wait.
        App.getInstance().getApi().getBoot(new io.getpivot.api.Callback<com.cyvevex.api.response.BootResponse>() {
            @Override public void onResponse(com.cyvevex.api.response.BootResponse boot) {
                App.getInstance().setBootResponse(boot);
            }

            @Override public void onFailure(Throwable t) {
            }
        });
        assertTrue(JobTestSupport.waitFor(() -> App.getInstance().isAfterpayEnabled()));
        ProductDetailActivity a = product(mApp, "10110");
        assertTrue(shown(a, R.id.activity_product_detail_after_pay_info));
        assertTrue(text(a, R.id.activity_product_dailt_after_pay_info_text_view).contains("$35"));
        a.findViewById(R.id.activity_product_dailt_after_pay_info_text_view).performClick();
        // The wait's result is ignored; if no fragment appears, get(0) on the next line throws
        // instead.
        JobTestSupport.waitFor(() -> !a.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(a.getSupportFragmentManager().getFragments().get(0) instanceof AfterPayInfoViewDialogFragment);
    }

    @Test
    public void aProductFromATileStopsAtRetryWhileOfflineAndRetryLoadsIt() {
        // call waits for the callback result, so the full product is fetched while the site is
        // still up and the activity then starts from an already loaded product.
        LushProduct master = JobTestSupport.<LushProduct>call(cb -> App.getInstance().getApi().getProduct("10110", ExpansionProvider.getFullExpansionBuilder(), cb));
        JobTestSupport.FailureCount failures = new JobTestSupport.FailureCount();
        // Planted as a Timber tree, so the failures the activity logs while offline are counted.
        Timber.plant(failures);
        JobTestSupport.server().setSiteDown(true);
        try {
            ProductDetailActivity a = start(ProductDetailActivity.class, ProductDetailActivity.newIntent(mApp, master));
            assertTrue(JobTestSupport.waitFor(() -> shown(a, R.id.root_error)));
            long quiet = System.currentTimeMillis() + 1000;
            // A fixed second after the error shows lets any repeated requests run; the bound of 20
            // then checks the screen does not keep retrying without pause.
            JobTestSupport.waitFor(() -> System.currentTimeMillis() > quiet);
            assertTrue("failed requests: " + failures.count, failures.count < 20);
            JobTestSupport.server().setSiteDown(false);
            a.findViewById(R.id.button_retry).performClick();
            assertTrue(JobTestSupport.waitFor(() -> !shown(a, R.id.root_error) && "$7.50".equals(text(a, R.id.activity_product_detail_price_original))));
        } finally {
            JobTestSupport.server().setSiteDown(false);
            Timber.uproot(failures);
        }
    }

    @Test
    public void variantSelectorShowsTheDefaultVariantThenTheChosenOne() {
        LushProduct master = product(mApp, "10110").mProduct;
        VariantSelectorActivity a = start(VariantSelectorActivity.class, VariantSelectorActivity.newIntent(mApp, master, 1, false));
        // The default variant's price must appear before a variant is chosen.
        assertTrue(JobTestSupport.waitFor(() -> "$7.50".equals(text(a, R.id.price))));
        tap(a, "400g");
        assertTrue(JobTestSupport.waitFor(() -> "$13.95".equals(text(a, R.id.price))));
    }

    // ---- J12 reviews

    @Test
    public void reviewsShowTheRatingAndPageTwentyFiveAtATime() {
        ProductDetailActivity pdp = product(mApp, "10610");
        assertEquals("27", text(pdp, R.id.activity_product_detail_rating_count));
        // 0.01 is the float tolerance for the rating.
        assertEquals(4.2f, ((RatingBar) pdp.findViewById(R.id.activity_product_detail_rating_bar)).getRating(), 0.01f);
        pdp.findViewById(R.id.activity_product_detail_see_all_reviews).performClick();
        Intent i = started(pdp, ReviewsActivity.class);
        assertEquals("10610", i.getStringExtra("product_id"));

        ReviewsActivity a = start(ReviewsActivity.class, i);
        // The first page holds 25 of the 27 reviews.
        assertTrue(JobTestSupport.waitFor(() -> a.mReviewsAdapter.getNumberOfReviews() == 25));
        assertEquals("27", text(a, R.id.text_count));
        RecyclerView list = a.findViewById(R.id.list_reviews);
        // Scrolling far past the end triggers the next page, and the wait also requires mIsLoading
        // to clear.
        list.scrollBy(0, 100000);
        assertTrue(JobTestSupport.waitFor(() -> a.mReviewsAdapter.getNumberOfReviews() == 27 && !a.mIsLoading));
        list.scrollBy(0, 100000);
        // A further scroll at the end only sets mNoMoreReviews; the count stays 27, so no
        // duplicate page is added.
        assertTrue(JobTestSupport.waitFor(() -> a.mNoMoreReviews));
        assertEquals(27, a.mReviewsAdapter.getNumberOfReviews());
    }

    @Test
    public void reviewsOfAProductWithNoneShowTheEmptyMessage() {
        ReviewsActivity a = start(ReviewsActivity.class, ReviewsActivity.newIntent(mApp, "10120", null));
        assertTrue(JobTestSupport.waitFor(() -> shown(a, R.id.root_empty)));
        // A product with no reviews shows a zero count beside the empty message.
        assertEquals("0", text(a, R.id.text_count));
    }

    @Test
    public void tilesShowTheRatingOfReviewedProductsOnly() {
        MainActivity a = start(MainActivity.class, MainActivity.newIntentForCategory(mApp, "body"));
        // The wait covers both the unrated tile and the rated tile's bar, so the checks below run
        // only after ratings are applied.
        assertTrue(JobTestSupport.waitFor(() -> tile(a, "Cocoa Massage Bar") != null
                && rating(tile(a, "Shea Body Butter")).getVisibility() == View.VISIBLE));
        assertEquals(4.5f, rating(tile(a, "Shea Body Butter")).getRating(), 0.01f);
        assertEquals(View.GONE, rating(tile(a, "Cocoa Massage Bar")).getVisibility());
    }

    static TileProductView tile(Activity a, String name) {
        View v = find(a.getWindow().getDecorView(), name);
        while (v != null && !(v instanceof TileProductView)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return (TileProductView) v;
    }

    static RatingBar rating(View v) {
        // Unlike find, visibility is not checked, so hidden bars are found too, which the GONE
        // check relies on.
        if (v instanceof RatingBar) return (RatingBar) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RatingBar r = rating(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    // ---- J26 stories

    @Test
    public void storiesFeedRefreshesAndOpensAStoryWithItsBodyAndProducts() {
        MainActivity main = start(MainActivity.class, MainActivity.newIntentForStories(mApp));
        StoriesFragment feed = (StoriesFragment) main.getSupportFragmentManager().findFragmentByTag("stories");
        RecyclerView list = main.findViewById(R.id.list_stories);
        assertTrue(JobTestSupport.waitFor(() -> find(list, "Five ways to sleep better") != null));
        int count = list.getAdapter().getItemCount();
        feed.onRefresh();
        // Both the progress view and the swipe spinner must clear before the count is compared.
        assertTrue(JobTestSupport.waitFor(() -> !shown(main, R.id.progress) && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) main.findViewById(R.id.swiperefresh)).isRefreshing()));
        // Refreshing keeps the same item count, so the feed is replaced rather than appended to.
        assertEquals(count, list.getAdapter().getItemCount());

        tap(main, "Five ways to sleep better");
        Intent i = started(main, StoryActivity.class);
        assertEquals("story-sleep", i.getStringExtra("story_id"));
        StoryActivity a = start(StoryActivity.class, i);
        // Two related products mark the story as fully loaded.
        assertTrue(JobTestSupport.waitFor(() -> "2".equals(text(a, R.id.text_related_products_count))));
        assertEquals("Five ways to sleep better", ((CollapsingToolbarLayout) a.findViewById(R.id.collapsing_toolbar)).getTitle().toString());
        // The story body goes in through loadDataWithBaseURL, whose last data the shadow records.
        assertTrue(shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("A warm bath an hour before bed"));
        assertTrue(find(a.findViewById(R.id.list_related_products), "Shea Body Butter") != null);
    }

    @Test
    public void storyLinksRouteToProductCategoryStoresOrUrl() {
        StoryActivity a = start(StoryActivity.class, StoryActivity.newIntent(mApp, "story-sleep"));
        WebView web = a.findViewById(R.id.webview);
        // The body is read only after the WebViewClient is set, since route depends on that
        // client.
        assertTrue(JobTestSupport.waitFor(() -> shadowOf(web).getWebViewClient() != null));
        String body = shadowOf(web).getLastLoadDataWithBaseURL().data;
        ArrayList<String> links = new ArrayList<>();
        // Each href value is collected in document order, so the indexes below depend on the order
        // of links in the story body.
        for (Matcher m = Pattern.compile("href=\"([^\"]*)\"").matcher(body); m.find(); ) links.add(m.group(1));
        assertEquals("10110", route(a, links.get(0)).getStringExtra("product_id"));
        assertEquals("bath-bombs", route(a, links.get(1)).getStringExtra("category_id"));
        assertEquals("shopLocator", route(a, links.get(2)).getStringExtra("section"));
        // Links in the ,pd.html and ,sc.html forms route by the segment before ",default".
        assertEquals("10300", route(a, "http://127.0.0.1:8765/en/seaweed-soap/10300,default,pd.html").getStringExtra("product_id"));
        assertEquals("gifts", route(a, "http://127.0.0.1:8765/en/gifts,default,sc.html").getStringExtra("category_id"));
        // A URL matching neither form falls through to an ACTION_VIEW intent for the same URL.
        Intent url = route(a, "http://127.0.0.1:8765/on/Product-Show?pid=abc");
        assertEquals(Intent.ACTION_VIEW, url.getAction());
        assertEquals("http://127.0.0.1:8765/on/Product-Show?pid=abc", url.getDataString());
    }

    static Intent route(StoryActivity a, String url) {
        // Returning true means the client handled the link itself; the view argument is passed as
        // null.
        assertTrue(shadowOf((WebView) a.findViewById(R.id.webview)).getWebViewClient().shouldOverrideUrlLoading(null, url));
        // getNextStartedActivity removes the intent it returns, so each route call sees only its
        // own intent.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void storyThatFailsToLoadShowsTheError() {
        StoryActivity a = start(StoryActivity.class, StoryActivity.newIntent(mApp, "no-such-story"));
        // An unknown story id ends on the error view, not on an empty story.
        assertTrue(JobTestSupport.waitFor(() -> shown(a, R.id.root_error)));
    }

    // ---- J27 ingredients

    @Test
    public void ingredientsOfAProductListAndOpenOneWithItsProducts() {
        ProductDetailActivity pdp = product(mApp, "10110");
        pdp.findViewById(R.id.activity_product_detail_featured_ingredient_count_button).performClick();
        IngredientsActivity list = start(IngredientsActivity.class, started(pdp, IngredientsActivity.class));
        assertEquals("2", text(list, R.id.text_count));
        tap(list, "Lavender Oil");
        Intent i = started(list, IngredientDetailActivity.class);
        // The ingredient is passed as a parcel, so the detail screen starts with its id, name and
        // texts.
        assertEquals("lavender-oil", i.<IngredientContent>getParcelableExtra("ingredient").getId());

        IngredientDetailActivity a = start(IngredientDetailActivity.class, i);
        // Products found in the ingredient arrive separately, so the wait is on their list being
        // shown.
        assertTrue(JobTestSupport.waitFor(() -> shown(a, R.id.root_products)));
        assertEquals("Lavender Oil", text(a, R.id.toolbar_title));
        assertEquals("Oil distilled from lavender flowers.", text(a, R.id.text_description));
        assertEquals("Soothes the mind and the skin.", text(a, R.id.text_why_we_use));
        assertEquals("3", text(a, R.id.text_found_in_count));
        tap(a, "Lavender Dream Bath Bomb");
        // Tapping a product that contains the ingredient opens product detail for it.
        assertEquals("10110", started(a, ProductDetailActivity.class).<LushProduct>getParcelableExtra("product").getId());
    }
}
