/*
 * Tests LushApi and its DemandwareApi base against a MockWebServer that each test starts fresh and
 * answers through a Dispatcher it installs with serve(). A test starts a call with a Box as its
 * callback and calls await(), which idles the main looper until the one answer arrives. It then
 * checks the value or error, and reads the requests the server recorded, in the order they
 * arrived. The token tests share mAuthenticator, which setUp links to the api, and count its
 * sign-ins in mSignIns. A last test round-trips ProductSearchResult through LoganSquare and a
 * Parcel.
 */
package com.cyvevex.api;

import android.os.Looper;
import android.os.Parcel;
import android.util.Pair;

import com.bluelinelabs.logansquare.LoganSquare;
import com.cyvevex.api.response.CustomSearchResponse;
import com.cyvevex.model.overrides.LushProductResult;

import io.getpivot.api.Callback;
import io.getpivot.api.exception.HttpException;
import io.getpivot.demandware.api.CredentialsAuthenticator;
import io.getpivot.demandware.api.result.ProductResult;
import io.getpivot.demandware.api.result.ProductSearchResult;
import io.getpivot.demandware.exception.DemandwareException;
import io.getpivot.demandware.model.Customer;
import io.getpivot.demandware.model.Product;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The API layer (LushApi over DemandwareApi) against a MockWebServer on loopback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiLayerTest {

    /**
     * Made new in setUp and shut down in tearDown, so each test's request queue and count start
     * empty.
     */
    private MockWebServer mServer;
    private LushApi mApi;
    /**
     * Counts onUserSignedIn calls; the renewal test expects exactly one.
     */
    private final AtomicInteger mSignIns = new AtomicInteger();
    /**
     * Gives fixed credentials for every customer; the renewal test expects them as the Basic
     * header of the auth request.
     */
    private final CredentialsAuthenticator mAuthenticator = new CredentialsAuthenticator() {
        @Override protected void onUserSignedIn(Customer customer) { mSignIns.incrementAndGet(); }
        @Override protected String getUsername(String customerId) { return "me@example.com"; }
        @Override protected String getPassword(String customerId) { return "secret"; }
    };

    @Before
    public void setUp() throws Exception {
        mServer = new MockWebServer();
        mServer.start();
        // The base is the mock server's root, so every request reaches it; "client", "US" and
        // "v18_8" reappear in the expected x-dw-client-id header, "Sites-US-Site" and "shop/v18_8"
        // paths.
        mApi = new LushApi(mServer.url("/").toString(), "client", "US", "v18_8", new OkHttpClient.Builder(), mAuthenticator, Locale.US);
        // Links the authenticator back to the same api it was given to, before any test makes a
        // call.
        mAuthenticator.setDemandwareApi(mApi);
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    // ---- LushApi.search: custom search, then one product request ----

    @Test
    public void searchFetchesProductsOfHitsWithoutPrefix() throws Exception {
        // Answers the custom search with two product hits and one content hit between them, and
        // any other request with a product list.
        serve(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) {
                if (r.getPath().contains("/CustomSearch-Results")) {
                    // Ids "99999123" and "12399999"; the test expects the product request for
                    // "(123,12399999)", so the leading "99999" of the first is dropped, the second
                    // keeps its digits and the content hit gives no id.
                    return json(200, "{\"query\":\"*soap*\",\"hits\":{\"productCount\":2,\"hits\":["
                            + "{\"type\":\"product_search_hit\",\"product_id\":\"99999123\"},"
                            + "{\"type\":\"content_search_hit\",\"id\":\"story\"},"
                            + "{\"type\":\"product_search_hit\",\"product_id\":\"12399999\"}]}}");
                }
                // Returns ids 123 and 12399999, so the second entry in the result is 12399999.
                return json(200, products("123", "12399999"));
            }
        });
        Box<Pair<CustomSearchResponse, LushProductResult>> box = new Box<>();
        // The second argument is the start offset, sent as start=0.
        mApi.search("*soap*", 0, box);
        box.await();

        assertNull(box.error);
        assertEquals("*soap*", box.value.first.getQuery());
        assertEquals(2, box.value.second.getData().size());
        assertEquals("12399999", box.value.second.getData().get(1).getId());
        // takeRequest gives requests in arrival order, so the search must come first and the
        // product lookup after it.
        RecordedRequest search = mServer.takeRequest();
        // The query goes into the URL as given, with type=all added.
        assertEquals("/on/demandware.store/Sites-US-Site/en_US/CustomSearch-Results?q=*soap*&start=0&type=all", search.getPath());
        RecordedRequest products = mServer.takeRequest();
        // The path is the failure message, so a mismatch shows the actual request.
        assertTrue(products.getPath(), products.getPath().startsWith("/s/Sites-US-Site/dw/shop/v18_8/products/(123,12399999)?expand="));
        assertTrue(products.getPath().contains("promotions"));
        // The client id given to the constructor is sent as a header on shop requests.
        assertEquals("client", products.getHeader("x-dw-client-id"));
    }

    @Test
    public void searchWithoutHitsMakesNoProductRequest() throws Exception {
        serve(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) {
                // An empty hits list, so no product ids can be taken from it.
                return json(200, "{\"query\":\"zzz\",\"hits\":{\"hits\":[]}}");
            }
        });
        Box<Pair<CustomSearchResponse, LushProductResult>> box = new Box<>();
        mApi.search("zzz", 0, box);
        box.await();

        assertEquals("zzz", box.value.first.getQuery());
        // With no hits the pair still arrives, with a null product half, and request count 1
        // proves no product call was made.
        assertNull(box.value.second);
        assertEquals(1, mServer.getRequestCount());
    }

    // ---- DemandwareApi ----

    @Test
    public void getProductsListBatchesByFifty() throws Exception {
        // Synchronized because the dispatcher runs on the server's threads and batches may arrive
        // together; sorting at the end makes the check independent of arrival order.
        final List<Integer> batchSizes = Collections.synchronizedList(new ArrayList<Integer>());
        serve(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) {
                // Echoes back exactly the ids asked for, so the result size equals the sum of the
                // batch sizes.
                String[] ids = idsOf(r);
                batchSizes.add(ids.length);
                return json(200, products(ids));
            }
        });
        List<String> ids = new ArrayList<>();
        // 120 ids split into batches of at most 50 give 50, 50 and 20.
        for (int i = 0; i < 120; i++) {
            ids.add("p" + i);
        }
        Box<ArrayList<Product>> box = new Box<>();
        mApi.getProductsList(ids, null, box);
        box.await();

        assertEquals(120, box.value.size());
        Collections.sort(batchSizes);
        assertEquals("[20, 50, 50]", batchSizes.toString());
    }

    @Test
    public void failuresReachTheCallback() throws Exception {
        // A one-element array so the anonymous dispatcher reads whichever status the test sets
        // before its next call.
        final String[] status = {"400"};
        serve(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) {
                switch (status[0]) {
                    // A 400 with a fault body should surface as a DemandwareException carrying the
                    // fault type and message.
                    case "400": return json(400, "{\"_v\":\"18.8\",\"fault\":{\"type\":\"ProductNotFoundException\",\"message\":\"No product\"}}");
                    // A 500 with a plain-text body has no fault to read and should surface as an
                    // HttpException with the status code.
                    case "500": return new MockResponse().setResponseCode(500).setBody("oops");
                    // A 204 has no body at all.
                    default: return new MockResponse().setResponseCode(204);
                }
            }
        });
        Box<ProductResult> fault = new Box<>();
        mApi.getProducts("nope", null, fault);
        fault.await();
        // The error's text is the failure message, so a wrong type shows what arrived.
        assertTrue(String.valueOf(fault.error), fault.error instanceof DemandwareException);
        assertEquals("ProductNotFoundException", ((DemandwareException) fault.error).getFaultType());
        assertEquals("No product", fault.error.getMessage());

        // Switches the answer before the next call; earlier calls have already completed through
        // await().
        status[0] = "500";
        Box<ProductResult> plain = new Box<>();
        mApi.getProducts("nope", null, plain);
        plain.await();
        assertTrue(String.valueOf(plain.error), plain.error instanceof HttpException);
        assertEquals(500, ((HttpException) plain.error).getCode());

        // 2xx without a body is a success with null
        status[0] = "204";
        Box<ProductResult> empty = new Box<>();
        mApi.getProducts("any", null, empty);
        empty.await();
        // A 2xx answer without a body is expected to reach onResponse with null, not onFailure.
        assertNull(empty.error);
        assertNull(empty.value);
    }

    // ---- CredentialsAuthenticator ----

    @Test
    public void expiredTokenIsRenewedWithStoredCredentials() throws Exception {
        serve(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) {
                // A successful auth returns the customer and puts the new token in the
                // Authorization response header.
                if (r.getPath().endsWith("/customers/auth")) {
                    return json(200, "{\"customer_id\":\"c1\",\"auth_type\":\"registered\"}").setHeader("Authorization", "Bearer new");
                }
                // Only the new token is accepted; the old one gets a 401, which starts the
                // renewal.
                return "Bearer new".equals(r.getHeader("Authorization")) ? json(200, products("a")) : json(401, "{}");
            }
        });
        // A registered customer with a stale token, so the authenticator has credentials to sign
        // in with.
        mAuthenticator.setCustomer(registered());
        mApi.setAuthorization("Bearer old");
        Box<ProductResult> box = new Box<>();
        mApi.getProducts("a", null, box);
        box.await();

        assertNull(box.error);
        assertEquals(1, box.value.getData().size());
        // The original request carries the old token, then comes the auth request with Basic
        // credentials and a body mentioning credentials, then the retry with the new token.
        assertEquals("Bearer old", mServer.takeRequest().getHeader("Authorization"));
        RecordedRequest auth = mServer.takeRequest();
        assertEquals(Credentials.basic("me@example.com", "secret"), auth.getHeader("Authorization"));
        assertTrue(auth.getBody().readUtf8().contains("credentials"));
        assertEquals("Bearer new", mServer.takeRequest().getHeader("Authorization"));
        assertEquals(1, mSignIns.get());
    }

    @Test
    public void authenticatorGivesUpAfterThreeRetries() throws Exception {
        final AtomicInteger auths = new AtomicInteger();
        serve(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) {
                if (r.getPath().endsWith("/customers/auth")) {
                    auths.incrementAndGet();
                    return json(200, "{\"customer_id\":\"c1\",\"auth_type\":\"registered\"}").setHeader("Authorization", "Bearer again");
                }
                return json(401, "{\"fault\":{\"type\":\"InvalidAccessTokenException\"}}");
            }
        });
        mAuthenticator.setCustomer(registered());
        mApi.setAuthorization("Bearer old");
        Box<ProductResult> box = new Box<>();
        mApi.getProducts("a", null, box);
        box.await();

        // The last 401's fault body becomes the error the callback receives.
        assertEquals("InvalidAccessTokenException", ((DemandwareException) box.error).getFaultType());
        // Three renewals before giving up: 1 first request plus 3 × (auth + retry) = 7 requests.
        assertEquals(3, auths.get());
        assertEquals(7, mServer.getRequestCount());
    }

    // ---- model added for the API layer ----

    @Test
    public void productSearchResultRoundTrips() throws Exception {
        // Fills every field that assertSearchResult reads, including nested refinement values and
        // a map of selected refinements.
        String json = "{\"query\":\"soap\",\"count\":1,\"total\":9,\"next\":\"http://127.0.0.1/next\","
                + "\"hits\":[{\"product_id\":\"p1\",\"product_name\":\"Soap\"}],"
                + "\"refinements\":[{\"attribute_id\":\"cgid\",\"label\":\"Category\",\"values\":[{\"value\":\"bath\",\"label\":\"Bath\",\"hit_count\":3}]}],"
                + "\"selected_refinements\":{\"cgid\":\"bath\"},"
                + "\"sorting_options\":[{\"id\":\"top\",\"label\":\"Top\"}],\"selected_sorting_option\":\"top\"}";
        ProductSearchResult parsed = LoganSquare.parse(json, ProductSearchResult.class);
        // Serializing and parsing again checks that serialization writes back every field that
        // parsing reads.
        ProductSearchResult again = LoganSquare.parse(LoganSquare.serialize(parsed), ProductSearchResult.class);
        assertSearchResult(again);

        Parcel parcel = Parcel.obtain();
        parsed.writeToParcel(parcel, 0);
        // Rewinds the parcel after writing so CREATOR reads from the start.
        parcel.setDataPosition(0);
        assertSearchResult(ProductSearchResult.CREATOR.createFromParcel(parcel));
        parcel.recycle();

        // A missing selected_refinements must give an empty map, not null, since isEmpty() is
        // called on it.
        assertTrue(LoganSquare.parse("{}", ProductSearchResult.class).getSelectedRefinements().isEmpty());
    }

    private static void assertSearchResult(ProductSearchResult r) {
        assertEquals("soap", r.getQuery());
        assertEquals(1, r.getCount());
        assertEquals(9, r.getTotal());
        assertEquals("http://127.0.0.1/next", r.getNext());
        assertEquals("Soap", r.getProductSearchHits().get(0).getProductName());
        assertEquals("bath", r.getRefinements().get(0).getValues().get(0).getValue());
        assertEquals("bath", r.getSelectedRefinements().get("cgid"));
        assertEquals("top", r.getProductSearchSortingOptions().get(0).getId());
        assertEquals("top", r.getSelectedSortingOption());
    }

    // ---- helpers ----

    private void serve(Dispatcher dispatcher) {
        mServer.setDispatcher(dispatcher);
    }

    private static MockResponse json(int code, String body) {
        // Every answer is sent as JSON so the client parses the body.
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body);
    }

    /**
     * Reads the ids from the last path segment by stripping its outer brackets: "(p0,p1)" gives
     * ["p0","p1"].
     */
    private static String[] idsOf(RecordedRequest r) {
        List<String> segments = r.getRequestUrl().pathSegments();
        String last = segments.get(segments.size() - 1);
        return last.substring(1, last.length() - 1).split(",");
    }

    /**
     * Builds a product list answer, e.g. products("a") gives
     * {"count":1,"total":1,"data":[{"id":"a","name":"Na"}]}.
     */
    private static String products(String... ids) {
        StringBuilder data = new StringBuilder();
        for (String id : ids) {
            // A comma goes before every entry but the first.
            data.append(data.length() == 0 ? "" : ",").append("{\"id\":\"").append(id).append("\",\"name\":\"N").append(id).append("\"}");
        }
        return "{\"count\":" + ids.length + ",\"total\":" + ids.length + ",\"data\":[" + data + "]}";
    }

    /**
     * A registered customer "c1", parsed as it would come from the server.
     */
    private static Customer registered() throws Exception {
        return LoganSquare.parse("{\"customer_id\":\"c1\",\"auth_type\":\"registered\"}", Customer.class);
    }

    /** Records the one callback; await() idles the main looper while it waits. */
    private static final class Box<T> implements Callback<T> {
        /**
         * Counts down once, so the first callback releases await(); a later one would only
         * overwrite the fields.
         */
        private final CountDownLatch mLatch = new CountDownLatch(1);
        /**
         * Volatile because the callback may run on another thread than the one in await().
         */
        volatile T value;
        volatile Throwable error;

        @Override public void onResponse(T response) { value = response; mLatch.countDown(); }

        @Override public void onFailure(Throwable t) { error = t; mLatch.countDown(); }

        /**
         * Polls the latch every 10 ms and idles the main looper between polls, so callbacks posted
         * there can run; fails with "no callback" after 10 s.
         */
        void await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (!mLatch.await(10, TimeUnit.MILLISECONDS)) {
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue("no callback", System.currentTimeMillis() < end);
            }
        }
    }
}
