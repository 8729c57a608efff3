/*
 * Robolectric tests that drive the app's browse, refine, sort, feedback and search screens from
 * launch against a local server, which is started once for the class. startMain boots
 * LaunchActivity and then MainActivity. Each test finds the catalog fragment's top child and waits
 * for grids to fill. It taps views by their visible text and checks the intents it gets back from
 * JobTestSupport.settle, along with toasts and adapter counts. waitFor runs the app until a
 * condition holds. layout gives the window a fixed size so lists bind their rows before their
 * texts are read. quiet runs after every test, so replies from one test's requests do not reach
 * the next.
 */
package com.cyvevex;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyvevex.activity.AllSearchResultsActivity;
import com.cyvevex.activity.AllTopicsActivity;
import com.cyvevex.activity.ChatterWebViewFragment;
import com.cyvevex.activity.IngredientDetailActivity;
import com.cyvevex.activity.LaunchActivity;
import com.cyvevex.activity.MainActivity;
import com.cyvevex.activity.ProductDetailActivity;
import com.cyvevex.activity.ProductSearchResultsActivity;
import com.cyvevex.activity.ScanProductActivity;
import com.cyvevex.activity.SearchActivity;
import com.cyvevex.activity.StoriesSearchResultActivity;
import com.cyvevex.activity.StoryActivity;
import com.cyvevex.adapter.ProductTileAdapter;
import com.cyvevex.fragment.CatalogFragment;
import com.cyvevex.fragment.CategoryFragment;
import com.cyvevex.fragment.ShopByFragment;
import com.cyvevex.model.StoryContentSearchResult;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.util.Navigator;

import io.getpivot.demandware.model.ProductSearchSortingOption;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import static com.cyvevex.JobTestSupport.settle;
import static com.cyvevex.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6 browse, J7 refine and sort, J8 feedback, J9 search: from the app's start against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class BrowseSearchJobsTest {

    @BeforeClass
    public static void server() {
        // Static and run once for the class, so every test shares one server and its site-down
        // switch.
        JobTestSupport.startServer();
    }

    /** Lets the app's requests end, so no reply reaches the next test's app. */
    @After
    public void quiet() {
        JobTestSupport.quiet();
    }

    @Test
    public void browseCategoriesShopByAndPagesOfProducts() {
        MainActivity main = startMain();
        CatalogFragment catalog = catalog(main);
        ProductTileAdapter root = loaded(main, catalog);
        // The root category shows two banners in total, counting both text banners and image
        // banners.
        assertEquals(2, root.getTextBannerItemCount() + root.getBannerItemCount());
        List<String> strip = texts(view(catalog, R.id.list_categories));
        // The top strip lists real categories and "Shop by Feeling" but leaves "Archive" out.
        assertTrue(strip.toString(), strip.contains("Bath") && strip.contains("Shop by Feeling") && !strip.contains("Archive"));
        // Tapping the "Shop bath" banner starts an intent whose data is a Search-Show URL for the
        // bath category, not a new fragment.
        tap(main, view(catalog, R.id.recyclerView), "Shop bath");
        assertTrue(settle(main).getDataString().endsWith("Search-Show?cgid=bath"));
        // Each pass scrolls far past the end, and the grid loads further pages until all 21 root
        // products are in the adapter.
        scrollToEnd(main, view(catalog, R.id.recyclerView), () -> root.getProductsCount() == 21);

        tap(main, view(catalog, R.id.list_categories), "Bath");
        // Picking a category puts a category grid on top of the catalog, and that grid shows no
        // banners.
        ProductTileAdapter bath = loaded(main, catalog);
        assertEquals("Bath", text(main, R.id.toolbar_title));
        assertEquals(0, bath.getBannerItemCount() + bath.getTextBannerItemCount());
        tap(main, view(catalog, R.id.list_categories), "Bath Bombs");
        assertTrue(loaded(main, catalog).getProducts().get(0).getName().endsWith("Bath Bomb"));
        assertEquals("Bath Bombs", ((TextView) view(catalog, R.id.textViewCategoryHeaderText)).getText().toString());
        // At the leaf category "Bath Bombs" the header shows the name and the category strip is
        // hidden.
        assertEquals(View.GONE, view(catalog, R.id.list_categories).getVisibility());
        // The "Shop" breadcrumb empties the catalog's child back stack and puts the
        // shop-by-category title back.
        tap(main, view(catalog, R.id.breadcrumb), "Shop");
        assertEquals(0, catalog.getChildFragmentManager().getBackStackEntryCount());
        assertEquals(main.getString(R.string.shop_by_category_title), text(main, R.id.toolbar_title));

        tap(main, view(catalog, R.id.list_categories), "Shop by Feeling");
        assertTrue(top(catalog) instanceof ShopByFragment);
        // The ShopByFragment list fills asynchronously, so the test waits for "Relaxed" before
        // tapping it.
        assertTrue(waitFor(() -> texts(view(catalog, R.id.list)).contains("Relaxed")));
        tap(main, view(catalog, R.id.list), "Relaxed");
        LushProduct first = loaded(main, catalog).getProducts().get(0);
        assertEquals("Relaxed", text(main, R.id.toolbar_title));
        // Tapping the first tile by its name starts ProductDetailActivity, and its "product" extra
        // must carry the same id.
        tap(main, view(catalog, R.id.recyclerView), first.getName());
        Intent detail = settle(main);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.getId(), ((LushProduct) detail.getParcelableExtra("product")).getId());
        // Back is handled inside the catalog, so it returns true and pops from the grid to the
        // ShopByFragment.
        assertTrue(catalog.onBackPressed());
        assertTrue(top(catalog) instanceof ShopByFragment);
    }

    @Test
    public void refineAndSortThenClear() {
        MainActivity main = startMain();
        CatalogFragment catalog = catalog(main);
        ProductTileAdapter all = loaded(main, catalog);
        // All 21 root products are loaded before refining, so the refined count below can be told
        // apart from it.
        scrollToEnd(main, view(catalog, R.id.recyclerView), () -> all.getProductsCount() == 21);
        // The refine button is kept because its selected state shows whether a refinement is
        // active.
        View refine = view(catalog, R.id.button_refine);
        View panel = openFilter(main, catalog);
        List<String> shown = texts(panel);
        // The panel offers the Feeling, Scent and Price facets with their values, but not
        // Category.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Feeling", "Scent", "Price", "Relaxed")) && !shown.contains("Category"));
        Spinner sort = panel.findViewById(R.id.spinner_sort);
        assertEquals(6, sort.getCount());
        // The sort spinner holds six options; position 2 is the price-low-to-high option.
        assertEquals("price-low-to-high", ((ProductSearchSortingOption) sort.getItemAtPosition(2)).getId());
        sort.setSelection(2);
        tap(main, panel, "Relaxed");
        tap(main, panel, "Apply");

        ProductTileAdapter refined = loaded(main, catalog);
        assertTrue(refine.isSelected());
        assertEquals(0, refined.getBannerItemCount());
        // The refined grid has no banner and between 2 and 9 products.
        assertTrue(refined.getProductsCount() > 1 && refined.getProductsCount() < 10);
        // Every product must carry the Relaxed feeling, and prices must never fall; last starts at
        // 0, so the first price only has to be at least 0.
        double last = 0;
        for (LushProduct p : refined.getProducts()) {
            assertTrue(p.getName(), p.getFeelings().contains("Relaxed") && p.getPrice() >= last);
            last = p.getPrice();
        }
        // Clear deselects the refine button and brings back the root grid with its single banner
        // and at least 10 products.
        tap(main, openFilter(main, catalog), "Clear");
        ProductTileAdapter cleared = loaded(main, catalog);
        assertFalse(refine.isSelected());
        assertTrue(cleared.getProductsCount() >= 10 && cleared.getBannerItemCount() == 1);
    }

    // J7: the grid stays consistent when a refinement finds nothing, on Clear, and when refining twice at the root
    @Test
    public void refineToNothingThenClearAndRefineTwice() {
        MainActivity main = startMain();
        CatalogFragment catalog = catalog(main);
        loaded(main, catalog);
        View panel = openFilter(main, catalog);
        // Energised together with Floral matches nothing, so the test cannot use loaded, which
        // waits for at least one product, and waits for the empty message instead.
        tap(main, panel, "Energised");
        tap(main, panel, "Floral");
        tap(main, panel, "Apply");
        assertTrue(waitFor(() -> texts(top(catalog).getView()).contains("No products were found")));
        tap(main, openFilter(main, catalog), "Clear");
        assertEquals(1, loaded(main, catalog).getBannerItemCount());
        // Apply is pressed twice with nothing selected; the second reload must leave the layout
        // manager and the adapter with the same item count.
        tap(main, openFilter(main, catalog), "Apply");
        loaded(main, catalog);
        tap(main, openFilter(main, catalog), "Apply");
        ProductTileAdapter grid = loaded(main, catalog);
        assertEquals(grid.getItemCount(), ((RecyclerView) view(catalog, R.id.recyclerView)).getLayoutManager().getItemCount());
    }

    @Test
    public void feedbackSurveyReloadsAndClosesAfterTheScreenIsRecreated() throws Exception {
        // A second controller is built from the first MainActivity's intent, because recreate
        // needs an ActivityController.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, startMain().getIntent()).setup();
        loaded(screen.get(), catalog(screen.get()));
        String survey = App.getInstance().getChatterUrl();
        openFeedback(screen.get(), view(catalog(screen.get()), R.id.giveFeedBackExtendedButton));
        // recreate rebuilds the activity; the survey fragment's dialog must show again and load
        // the same URL.
        MainActivity again = screen.recreate().get();
        assertTrue(waitFor(() -> chatter(again) != null && chatter(again).getDialog() != null && chatter(again).getDialog().isShowing()));
        WebView web = chatter(again).getDialog().findViewById(R.id.webView);
        assertEquals(survey, shadowOf(web).getLastLoadedUrl());
        closeFeedback(again, web, survey);
    }

    @Test
    public void feedbackSurveyHidesTheButtonAfterTheThankYouPage() throws Exception {
        MainActivity main = startMain();
        loaded(main, catalog(main));
        View fab = view(catalog(main), R.id.giveFeedBackExtendedButton);
        assertEquals(View.VISIBLE, fab.getVisibility());
        String survey = App.getInstance().getChatterUrl();
        // The survey URL points at the local server on port 8765, and its path contains "chatter".
        assertTrue(survey, survey.startsWith("http://127.0.0.1:8765/") && survey.contains("chatter"));

        WebView web = openFeedback(main, fab);
        assertEquals(survey, shadowOf(web).getLastLoadedUrl());
        // Closing the survey from the survey page itself keeps the feedback button visible.
        closeFeedback(main, web, survey);
        assertEquals(View.VISIBLE, fab.getVisibility());

        web = openFeedback(main, fab);
        // For example, ".../chatter" becomes ".../thanks", the page that counts as a finished
        // survey.
        String thanks = survey.replace("chatter", "thanks");
        // The client claims the thanks URL (returns true) and loads it into the same WebView
        // itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, thanks));
        assertEquals(thanks, shadowOf(web).getLastLoadedUrl());
        // Closing from the thanks page clears the app's show-feedback flag and hides the button.
        closeFeedback(main, web, thanks);
        assertFalse(App.getInstance().shouldShowFeedBackButton());
        assertEquals(View.GONE, fab.getVisibility());
    }

    @Test
    public void searchProductsFromHomeWithScanItemAndPagedResults() {
        MainActivity main = startMain();
        Toolbar home = catalog(main).getView().findViewById(R.id.toolbar);
        // The home toolbar's search item opens SearchActivity, and settle yields the intent it
        // started.
        assertTrue(home.getMenu().performIdentifierAction(R.id.searchItemMenu, 0));
        SearchActivity search = start(settle(main), SearchActivity.class);
        Toolbar bar = search.findViewById(R.id.toolbar);
        // On this search page the scan item is shown, and it starts ScanProductActivity.
        assertTrue(bar.getMenu().findItem(R.id.item_scan).isVisible());
        assertTrue(bar.getMenu().performIdentifierAction(R.id.item_scan, 0));
        assertEquals(ScanProductActivity.class.getName(), settle(search).getComponent().getClassName());

        ((EditText) search.findViewById(R.id.search_view)).setText("o");
        press(search.findViewById(R.id.conversational_bottom_button));
        ProductSearchResultsActivity results = start(settle(search), ProductSearchResultsActivity.class);
        RecyclerView list = results.findViewById(R.id.activity_product_search_results_list);
        ProductTileAdapter tiles = (ProductTileAdapter) list.getAdapter();
        // The first page holds 10 of the 21 hits; the count view shows the total.
        assertTrue(waitFor(() -> tiles.getProductsCount() == 10));
        assertEquals("21", text(results, R.id.activity_product_search_results_count));
        assertEquals("Search results for o", text(results, R.id.global_toolbar_title));
        // With the site down, the next page request fails and the error view shows
        // search_error_results. finally turns the site back on even if the wait fails, so later
        // tests are not affected.
        JobTestSupport.server().setSiteDown(true);
        try {
            scrollToEnd(results, list, () -> results.findViewById(R.id.root_error).getVisibility() == View.VISIBLE);
            assertEquals(results.getString(R.string.search_error_results), text(results, R.id.text_error));
        } finally {
            JobTestSupport.server().setSiteDown(false);
        }
        // Retry fetches the failed page (20 products), and one more scroll brings the last product
        // (21).
        press(results.findViewById(R.id.button_retry));
        assertTrue(waitFor(() -> tiles.getProductsCount() == 20));
        scrollToEnd(results, list, () -> tiles.getProductsCount() == 21);
    }

    @Test
    public void searchStoriesWithTopicsFromAllTopics() {
        MainActivity main = startMain();
        // Search opened on page 1 of its ViewPager, where the scan item is hidden.
        Navigator.navigateToSearch(main, null, 1);
        SearchActivity search = start(settle(main), SearchActivity.class);
        assertFalse(((Toolbar) search.findViewById(R.id.toolbar)).getMenu().findItem(R.id.item_scan).isVisible());
        View topics = search.findViewById(R.id.list_topics);
        // The topic list fills asynchronously with featured topics; "Gifting" is only offered on
        // the all-topics screen.
        assertTrue(waitFor(() -> texts(topics).contains("Self care")));
        assertFalse(texts(topics).contains("Gifting"));
        tap(search, topics, "Self care");
        assertTrue(texts(search.findViewById(R.id.list_applied_topics)).contains("Self care"));

        press(search.findViewById(R.id.btn_see_all_topics));
        Intent all = settle(search);
        AllTopicsActivity allTopics = start(all, AllTopicsActivity.class);
        tap(allTopics, allTopics.findViewById(R.id.list_topics), "Gifting");
        press(allTopics.findViewById(R.id.apply_button));
        assertTrue(allTopics.isFinishing());
        // Robolectric does not pass the finished activity's result back by itself, so the result
        // code and intent of AllTopicsActivity are handed to the search screen by hand.
        shadowOf(search).receiveResult(all, shadowOf(allTopics).getResultCode(), shadowOf(allTopics).getResultIntent());
        // Lays the screen out again so the applied-topics list binds the topic it has just
        // received.
        layout(search);
        assertTrue(texts(search.findViewById(R.id.list_applied_topics)).containsAll(Arrays.asList("Self care", "Gifting")));

        press(search.findViewById(R.id.conversational_bottom_button));
        StoriesSearchResultActivity results = start(settle(search), StoriesSearchResultActivity.class);
        // Two stories match the chosen topics.
        assertEquals("2", text(results, R.id.text_count));
        layout(results);
        assertTrue(texts(results.findViewById(R.id.list_results)).containsAll(Arrays.asList("Five ways to sleep better", "Gifts for every mood")));
        tap(results, results.findViewById(R.id.list_results), "Gifts for every mood");
        assertEquals(StoryActivity.class.getName(), settle(results).getComponent().getClassName());

        // the result screen pages through next (two stories a page here)
        HashMap<String, String> twoAPage = new HashMap<>();
        // The API is queried directly with the stories folder refinement and a page size of 2, so
        // the result screen has to page to show more.
        twoAPage.put("refine_1", "fdid=stories");
        twoAPage.put("count", "2");
        StoryContentSearchResult[] first = new StoryContentSearchResult[1];
        App.getInstance().getApi().searchContent("", twoAPage, null, new io.getpivot.api.Callback<StoryContentSearchResult>() {
            public void onResponse(StoryContentSearchResult result) { first[0] = result; }
            public void onFailure(Throwable t) { throw new AssertionError(t); }
        });
        assertTrue(waitFor(() -> first[0] != null));
        Navigator.navigateToContentSearchResults(search, first[0]);
        StoriesSearchResultActivity paged = start(settle(search), StoriesSearchResultActivity.class);
        RecyclerView list = paged.findViewById(R.id.list_results);
        // Scrolling keeps fetching until the adapter holds six items.
        scrollToEnd(paged, list, () -> list.getAdapter().getItemCount() == 6);
    }

    @Test
    public void searchAllPagesProductsStoriesAndIngredients() {
        MainActivity main = startMain();
        // Search opened on page 2 with the query "o".
        Navigator.navigateToSearch(main, "o", 2);
        SearchActivity search = start(settle(main), SearchActivity.class);
        press(search.findViewById(R.id.conversational_bottom_button));
        AllSearchResultsActivity results = start(settle(search), AllSearchResultsActivity.class);
        assertEquals("35", text(results, R.id.results_count));
        RecyclerView list = results.findViewById(R.id.list_results);
        for (int shown = 20; shown <= 40; shown += 10) {
            // Each pass expects one more item than the shown results, and the results stop at 35
            // hits: 20 gives 21, 30 gives 31, and 40 gives min(35, 40) + 1 = 36.
            int want = Math.min(35, shown) + 1;
            layout(results);
            list.scrollBy(0, 100000);
            assertTrue("" + want, waitFor(() -> list.getAdapter().getItemCount() == want));
        }
        // Position 34 brings the ingredient "Safe Synthetics" into view; it opens
        // IngredientDetailActivity.
        list.scrollToPosition(34);
        tap(results, list, "Safe Synthetics");
        assertEquals(IngredientDetailActivity.class.getName(), settle(results).getComponent().getClassName());
        list.scrollToPosition(0);
        tap(results, list, "Ocean Fizz Bath Bomb");
        // The product tile passes the product with id 10100 in its "product" extra.
        assertEquals("10100", ((LushProduct) settle(results).getParcelableExtra("product")).getId());
    }

    @Test
    public void emptyQueriesAndNoHitsShowTheSearchMessage() {
        MainActivity main = startMain();
        Navigator.navigateToSearch(main, null, 0);
        SearchActivity search = start(settle(main), SearchActivity.class);
        // Tries every one of the three pages, with an empty query and with a query that has no
        // hits.
        for (int tab = 0; tab < 3; tab++) {
            ((ViewPager) search.findViewById(R.id.viewpager)).setCurrentItem(tab);
            // the stories tab always sends its folder refinement, so only a query without hits is empty there
            for (String q : tab == 1 ? new String[]{"zzz"} : new String[]{"", "zzz"}) {
                // Clears earlier toasts so a stale "no results" toast cannot satisfy the wait.
                ShadowToast.reset();
                ((EditText) search.findViewById(R.id.search_view)).setText(q);
                press(search.findViewById(R.id.conversational_bottom_button));
                assertTrue(tab + q, waitFor(() -> search.getString(R.string.search_no_results).equals(ShadowToast.getTextOfLatestToast())));
                // No screen may start when the search finds nothing.
                assertNull(shadowOf(search).getNextStartedActivity());
            }
        }
    }

    // ---- helpers

    private static View openFilter(MainActivity main, CatalogFragment catalog) {
        // The filter panel is a fragment tagged "filter" inside the top child. It is added
        // asynchronously, so the test waits for it and lays the screen out before returning its
        // view.
        press(view(catalog, R.id.button_refine));
        Fragment root = top(catalog);
        assertTrue(waitFor(() -> root.getChildFragmentManager().findFragmentByTag("filter") != null));
        layout(main);
        return root.getChildFragmentManager().findFragmentByTag("filter").getView();
    }

    private static ChatterWebViewFragment chatter(MainActivity main) {
        // Returns null until the survey fragment is added; the waits in the callers rely on that.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatterWebViewFragment) return (ChatterWebViewFragment) f;
        }
        return null;
    }

    private static WebView openFeedback(MainActivity main, View fab) {
        // The floating button is found through its "Give feedback" label.
        tap(main, fab, "Give feedback");
        assertTrue(waitFor(() -> chatter(main) != null && chatter(main).getDialog() != null && chatter(main).getDialog().isShowing()));
        return chatter(main).getDialog().findViewById(R.id.webView);
    }

    /** Taps close; the page's HTML reaches the fragment as the WebView's script result would. */
    private static void closeFeedback(MainActivity main, WebView web, String page) throws Exception {
        // The fragment is kept here because the wait below checks whether this same instance has
        // been removed.
        ChatterWebViewFragment fragment = chatter(main);
        press(fragment.getDialog().findViewById(R.id.button_close));
        String html;
        // The "\A" delimiter makes the Scanner read the whole page as one token; the page is
        // fetched from the local server.
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(page).openStream(), "UTF-8").useDelimiter("\\A")) {
            html = in.next();
        }
        // The shadow WebView runs no script, so the recorded callback gets the HTML by hand as a
        // quoted string with its double quotes escaped.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + html.replace("\"", "\\\"") + "\"");
        assertTrue(waitFor(() -> !fragment.isAdded()));
    }

    /** Launch with a store chosen, on to Main; the boot's landing screen counts as dismissed. */
    static MainActivity startMain() {
        App app = App.getInstance();
        // The app's customer must exist before launch.
        waitFor(() -> app.getCurrentCustomer() != null);
        // A chosen US store lets LaunchActivity go on to MainActivity; settle yields the intent it
        // started.
        app.getPrefs().setStoreCountryCode("US");
        app.getPrefs().setStoreLocale(Locale.US);
        Intent main = settle(Robolectric.buildActivity(LaunchActivity.class).setup().get());
        // The landing screen version from the boot response is marked as dismissed, so Main does
        // not keep the test on it.
        app.getPrefs().setLandingScreenDismissedVersion(app.getBootResponse().getLandingScreen().getScreenVersion());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Drains the started-activity queue, so later checks only see intents started by the test.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drops the landing screen started before it was dismissed
        }
        return activity;
    }

    static <T extends Activity> T start(Intent intent, Class<T> type) {
        // A missing intent usually means the app showed a toast instead, so the latest toast goes
        // into the failure message.
        assertTrue("no screen; toast: " + ShadowToast.getTextOfLatestToast(), intent != null);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static CatalogFragment catalog(MainActivity main) {
        return (CatalogFragment) main.getSupportFragmentManager().findFragmentByTag("catalog");
    }

    static Fragment top(CatalogFragment catalog) {
        // The catalog's visible screen is the child in R.id.content; it changes with each
        // navigation.
        return catalog.getChildFragmentManager().findFragmentById(R.id.content);
    }

    static <V extends View> V view(CatalogFragment catalog, int id) {
        // The return type is inferred from the caller's variable, so a wrong type only fails where
        // it is used.
        return top(catalog).getView().findViewById(id);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the top category shows products and returns its grid's adapter. */
    static ProductTileAdapter loaded(Activity activity, CatalogFragment catalog) {
        // Three checks in order: a category grid is on top, it has a view, and its adapter holds
        // products. The check is retried, because the grid can be replaced while it loads.
        assertTrue(waitFor(() -> top(catalog) instanceof CategoryFragment && top(catalog).getView() != null
                && ((ProductTileAdapter) ((RecyclerView) view(catalog, R.id.recyclerView)).getAdapter()).getProductsCount() > 0));
        // The adapter is read again after layout, so the one returned belongs to the current grid.
        layout(activity);
        return (ProductTileAdapter) ((RecyclerView) view(catalog, R.id.recyclerView)).getAdapter();
    }

    /** Scrolls the list to its end, frame after frame, until done holds. */
    static void scrollToEnd(Activity activity, RecyclerView list, Callable<Boolean> done) {
        // Each try lays the screen out and scrolls far past any real list length, which triggers
        // the next page load, then evaluates done.
        assertTrue(waitFor(() -> {
            layout(activity);
            list.scrollBy(0, 100000);
            return done.call();
        }));
    }

    /** Clicks, then lets the main looper run (ButterKnife takes one click a frame). */
    static void press(View view) {
        // Fails if the view has no click listener.
        assertTrue(view.performClick());
        waitFor(() -> true);
    }

    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // A fixed 1080 by 1920 size measured and laid out from the window down, so RecyclerViews
        // bind their visible rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Depth first, parent before children; EditTexts and buttons count too, since they are
        // TextViews.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Lays the screen out, then clicks the nearest clickable parent of the text inside view. */
    static void tap(Activity activity, View view, String text) {
        layout(activity);
        // On a miss, the message lists every text found under view.
        assertTrue(text + " in " + texts(view), click(view, text));
        waitFor(() -> true);
        // Lays the screen out again so content opened by the click is measured for the next
        // lookup.
        layout(activity);
    }

    private static boolean click(View view, String text) {
        // The match is exact. The walk goes up from the matching text to the first CompoundButton
        // or view with a click listener.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                // A checkbox toggles even when performClick returns false, so finding one counts
                // as a click.
                if (v instanceof CompoundButton) return v.performClick() || true;
                if (v.hasOnClickListeners()) return v.performClick();
            }
        }
        // A text with no clickable parent falls through here and returns false, so the search
        // continues; the first match in child order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
