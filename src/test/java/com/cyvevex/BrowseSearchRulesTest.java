/*
 * Robolectric tests of the rules that refine, sort and search rest on. Product search results are
 * built from JSON with LoganSquare and passed through FilterUtil, the refinement processors and
 * adapters, the topic helper and the product-by-hits API. result supplies five refinements: a
 * category, a feeling, one with no values, one with no label, and a price. It also supplies two
 * sorting options and the selections and sort the test asks for. The last test starts the local
 * server, because it fetches products.
 */
package com.cyvevex;

import com.bluelinelabs.logansquare.LoganSquare;
import com.cyvevex.adapter.ProductRefinementValueAdapter;
import com.cyvevex.adapter.SortingOptionSpinnerAdapter;
import com.cyvevex.api.response.TopicsResponse;
import com.cyvevex.model.StoryContentSearchResult;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.model.overrides.LushProductResult;
import com.cyvevex.provider.ExpansionProvider;
import com.cyvevex.util.FilterUtil;
import com.cyvevex.util.TopicRefinementHelper;

import io.getpivot.api.Callback;
import io.getpivot.demandware.api.result.ProductSearchResult;
import io.getpivot.demandware.model.ContentSearchRefinementValue;
import io.getpivot.demandware.model.ProductSearchRefinement;
import io.getpivot.demandware.util.ProductSearchRefinementProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rules that refine, sort and search rest on: FilterUtil, refinement selection, topic parameters, search id joining. */
@RunWith(RobolectricTestRunner.class)
public class BrowseSearchRulesTest {

    private static ProductSearchResult result(String selected, String sort) throws Exception {
        // Every refinement except c_empty gets the same two values, a and b.
        String values = "\"values\":[{\"value\":\"a\",\"label\":\"A\"},{\"value\":\"b\",\"label\":\"B\"}]";
        // selected is inserted as raw JSON; a null sort leaves out selected_sorting_option
        // altogether. The list order matters: index 1 is c_feeling and index 4 is price.
        return LoganSquare.parse("{\"query\":\"\",\"refinements\":[{\"attribute_id\":\"cgid\",\"label\":\"Category\"," + values
                + "},{\"attribute_id\":\"c_feeling\",\"label\":\"Feeling\"," + values + "},{\"attribute_id\":\"c_empty\",\"label\":\"E\","
                + "\"values\":[]},{\"attribute_id\":\"c_unlabelled\"," + values + "},{\"attribute_id\":\"price\",\"label\":\"Price\","
                + values + "}],\"sorting_options\":[{\"id\":\"best\"},{\"id\":\"cheap\"}],\"selected_refinements\":" + selected
                + (sort == null ? "" : ",\"selected_sorting_option\":\"" + sort + "\"") + "}", ProductSearchResult.class);
    }

    @Test
    public void refinementsWithoutValuesOrLabelAndExcludedOnesAreDropped() throws Exception {
        ArrayList<ProductSearchRefinement> refinements = result("{}", null).getRefinements();
        // Drops the refinement with no values and the one with no label, then the excluded cgid.
        // Listing cgid twice must not remove anything more, and the survivors keep their order.
        FilterUtil.filterOutTheBadStuff(refinements);
        FilterUtil.filterOutRefinements(refinements, new ArrayList<>(Arrays.asList("cgid", "cgid")));
        List<String> ids = new ArrayList<>();
        for (ProductSearchRefinement f : refinements) ids.add(f.getAttributeId());
        assertEquals(Arrays.asList("c_feeling", "price"), ids);
    }

    @Test
    public void sortAndSelectionsBecomeParametersNumberedFromTwo() throws Exception {
        // A selection of "a|b" stays one value with its bars.
        HashMap<String, String> map = FilterUtil.searchResultToHashMap(result("{\"cgid\":\"root\",\"c_feeling\":\"a|b\"}", "cheap"));
        // The sort is removed first, so only the numbered refinement keys remain to check.
        assertEquals("cheap", map.remove("sort"));
        // Refinements are numbered from refine_2, not refine_1, and each value is
        // "attribute=value". They are compared as sets because their order is not fixed.
        assertEquals(new HashSet<>(Arrays.asList("refine_2", "refine_3")), map.keySet());
        assertEquals(new HashSet<>(Arrays.asList("cgid=root", "c_feeling=a|b")), new HashSet<>(map.values()));
        // With no selections and no sort, no parameters are produced.
        assertTrue(FilterUtil.searchResultToHashMap(result("{}", null)).isEmpty());

        SortingOptionSpinnerAdapter sorting = new SortingOptionSpinnerAdapter(RuntimeEnvironment.getApplication(),
                result("{}", null).getProductSearchSortingOptions());
        // Positions are offset by one, so "cheap", the second option, is at 2; an unknown id gives
        // -1.
        assertEquals(2, sorting.getSelectedItemPosition("cheap"));
        assertEquals(-1, sorting.getSelectedItemPosition("gone"));
    }

    @Test
    public void checkedValuesJoinWithBarsAndExclusiveOnesReplaceEachOther() throws Exception {
        ProductSearchResult r = result("{}", null);
        ProductSearchRefinement feeling = r.getRefinements().get(1);
        // false lets several values be checked; checked values are joined with bars in the order
        // they were checked.
        ProductSearchRefinementProcessor multi = new ProductSearchRefinementProcessor(r, feeling, false);
        // The adapter reads its checked state from the same result, so it follows the processor's
        // changes.
        ProductRefinementValueAdapter adapter = new ProductRefinementValueAdapter(r, feeling, feeling.getValues(), false);
        multi.onOptionChanged(feeling.getValues().get(0), true);
        multi.onOptionChanged(feeling.getValues().get(1), true);
        assertEquals("a|b", r.getSelectedRefinements().get("c_feeling"));
        assertTrue(adapter.isSelected(0) && adapter.isSelected(1));
        multi.onOptionChanged(feeling.getValues().get(0), false);
        assertEquals("b", r.getSelectedRefinements().get("c_feeling"));
        assertFalse(adapter.isSelected(0));
        // Unchecking the last value removes the key entirely rather than leaving an empty string.
        multi.onOptionChanged(feeling.getValues().get(1), false);
        assertFalse(r.getSelectedRefinements().containsKey("c_feeling"));

        ProductSearchRefinement price = r.getRefinements().get(4);
        // true makes the options exclusive: checking b replaces a, and unchecking b clears the
        // key.
        ProductSearchRefinementProcessor exclusive = new ProductSearchRefinementProcessor(r, price, true);
        exclusive.onOptionChanged(price.getValues().get(0), true);
        exclusive.onOptionChanged(price.getValues().get(1), true);
        assertEquals("b", r.getSelectedRefinements().get("price"));
        exclusive.onOptionChanged(price.getValues().get(1), false);
        assertFalse(r.getSelectedRefinements().containsKey("price"));
    }

    @Test
    public void topicsKeepKnownValuesAndSendTheSelectedOnesUnderTheLabel() throws Exception {
        StoryContentSearchResult stories = LoganSquare.parse("{\"query\":\"\",\"refinements\":[{\"attribute_id\":\"c_topics\","
                + "\"label\":\"Topics\",\"values\":[{\"value\":\"Sea\"},{\"value\":\"Care\"},{\"value\":\"Other\"}]}]}",
                StoryContentSearchResult.class);
        TopicsResponse topics = LoganSquare.parse("{\"topics\":[{\"key\":\"Sea\",\"featured\":true},{\"key\":\"Care\"},"
                + "{\"key\":\"Missing\",\"featured\":true}]}", TopicsResponse.class);
        // Only refinement values that appear in the topic list are kept, so "Other" is dropped.
        // "Missing" is featured but not in the results, so "Sea" is the only featured value.
        TopicRefinementHelper helper = new TopicRefinementHelper(stories, topics.getTopics());
        assertEquals("Sea", helper.getFeaturedValues().iterator().next().getValue());
        assertEquals(1, helper.getFeaturedValues().size());
        List<String> known = new ArrayList<>();
        for (ContentSearchRefinementValue v : helper.getRefinements().values().iterator().next()) {
            known.add(v.getValue());
            // Each value can be added once: true for a new value, false for one already selected.
            assertTrue(helper.addSelectedValue(v));
        }
        assertEquals(Arrays.asList("Sea", "Care"), known);
        assertFalse(helper.addSelectedValue(helper.getFeaturedValues().iterator().next()));
        // The argument sets the parameter number: 3 gives refine_3. The join order of the two
        // selected values is not fixed.
        String sent = helper.getRefineParameters(3).get("refine_3");
        assertTrue(sent, sent.equals("c_topics=Sea|Care") || sent.equals("c_topics=Care|Sea"));
        helper.clearSelectedValues();
        // With nothing selected, the call without a number uses refine_2 and an empty value.
        assertEquals("c_topics=", helper.getRefineParameters().get("refine_2"));
    }

    @Test
    public void searchHitIdsLoseALeading99999AndAreFetchedTogether() throws Exception {
        // Only this test talks to the server, so it starts it itself.
        JobTestSupport.startServer();
        // Only a leading 99999 is stripped: 9999910100 asks for 10100, while 1010099999 keeps its
        // digits.
        ProductSearchResult hits = LoganSquare.parse("{\"query\":\"\",\"hits\":[{\"product_id\":\"9999910100\"},"
                + "{\"product_id\":\"10200\"},{\"product_id\":\"1010099999\"}]}", ProductSearchResult.class);
        Object[] got = new Object[1];
        App.getInstance().getApi().getProductsBySearchHits((List) hits.getProductSearchHits(),
                ExpansionProvider.getFullExpansionBuilderWithPromotions(), new Callback<LushProductResult>() {
                    public void onResponse(LushProductResult result) {
                        got[0] = result;
                    }

                    public void onFailure(Throwable t) {
                        got[0] = t;
                    }
                });
        // On failure got[0] holds the Throwable, and the cast below fails with a
        // ClassCastException.
        assertTrue(JobTestSupport.waitFor(() -> got[0] != null));
        List<String> ids = new ArrayList<>();
        for (LushProduct p : ((LushProductResult) got[0]).getData()) ids.add(p.getId());
        // The answer holds 10100 and 10200, in hit order.
        assertEquals(Arrays.asList("10100", "10200"), ids);
    }
}
