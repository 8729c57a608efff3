// Replacement server: stands in for the shop API (Demandware and custom controllers), the reviews
// service, the Afterpay API and the PayPal/Afterpay approval pages, on one loopback port.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static stubserver.J.m;
import static stubserver.J.s;

/**
 * Serves every request on one loopback port from in-memory data loaded out of the data folder,
 * routing on the first path segments to the shop, custom-controller, image, review and
 * payment-page handlers. Each request is handled under one lock, so calls run one at a time. All
 * state is lost on stop, unlike the hosted services, which keep it.
 */
public class ReplacementServer {
    private final HttpServer mHttp;
    private final ExecutorService mPool;
    final File mDir;
    final Catalog mCatalog;
    final Shop mShop;
    private volatile boolean mSiteDown;

    private ReplacementServer(HttpServer http, File dir) throws IOException {
        mHttp = http;
        mDir = dir;
        mCatalog = new Catalog(dir);
        mShop = new Shop(mCatalog, dir);
        mPool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
    }

    public static ReplacementServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ReplacementServer s = new ReplacementServer(http, dataDir());
        http.createContext("/", s::handle);
        http.setExecutor(s.mPool);
        http.start();
        return s;
    }

    public int getPort() {
        return mHttp.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        mHttp.stop(0);
        mPool.shutdownNow();
    }

    /** While down, shop and custom-controller calls answer 503 (the app's site-down screen). */
    public void setSiteDown(boolean down) {
        mSiteDown = down;
    }

    public static void main(String[] args) throws IOException {
        ReplacementServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println(s.getBaseUrl());
    }

    private static File dataDir() {
        String p = System.getProperty("stubserver.data");
        File f = new File(p != null ? p : "stubs/data");
        if (!new File(f, "catalog.json").isFile()) {
            throw new IllegalStateException("stubserver: no data in " + f.getAbsolutePath());
        }
        return f;
    }

    /** An error answer in the shop API's fault shape. */
    static final class Fault extends RuntimeException {
        final int code;
        final String type;
        final String detail;
        final String custom;

        Fault(int code, String type, String message, String detail, String custom) {
            super(message);
            this.code = code;
            this.type = type;
            this.detail = detail;
            this.custom = custom;
        }

        Fault(int code, String type, String message) {
            this(code, type, message, message, null);
        }

        /** The value, or a 404 fault "{type}NotFoundException" when it is null. */
        static <T> T need(T value, String type, String what) {
            if (value == null) {
                throw new Fault(404, type + "NotFoundException", "No " + what + ".");
            }
            return value;
        }

        Map<String, Object> body() {
            Map<String, Object> details = m("message", detail, "custom_fault", custom == null ? null : m("message", custom));
            // The fault always reports version 18.8, whatever version segment the request path
            // names, while the shop API echoes the requested version in _v.
            return m("_v", "18.8", "fault", m("type", type, "message", getMessage(), "arguments", m("statusDetails", details)));
        }
    }

    static final class Req {
        String method;
        List<String> seg = new ArrayList<>();
        Map<String, String> q = new LinkedHashMap<>();
        String rawQuery;
        String path;
        HttpExchange ex;
        String body;
        String base;
        String site = "US";
        String shopBase;
        String country = "US";
        String currency = "USD";
        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        Map<String, Object> json() {
            Object o = jsonAny();
            return o instanceof Map ? J.o(o) : m();
        }

        Object jsonAny() {
            try {
                return J.parse(body);
            } catch (IOException e) {
                throw new Fault(400, "MalformedDocumentException", "The request body is not JSON.");
            }
        }

        String web() {
            return base + "on/demandware.store/Sites-" + site + "-Site/default/";
        }

        String sub(String text) {
            return text == null ? null : text.replace("{base}", base).replace("{web}", web());
        }

        void site(String siteSegment) {
            site = siteSegment.replaceFirst("^Sites-", "").replaceFirst("-Site$", "");
            country = site.toUpperCase().endsWith("CA") ? "CA" : "US";
            currency = "CA".equals(country) ? "CAD" : "USD";
        }
    }

    /** What goes back: JSON (map), or raw bytes with a content type. */
    static final class Res {
        int code = 200;
        Object json;
        byte[] bytes;
        String type = "application/json;charset=UTF-8";
        Map<String, String> headers = new LinkedHashMap<>();

        static Res of(Object json) {
            Res r = new Res();
            r.json = json;
            return r;
        }

        static Res empty(int code) {
            return new Res().status(code);
        }

        static Res html(String html) {
            Res r = new Res();
            r.bytes = html.getBytes(StandardCharsets.UTF_8);
            r.type = "text/html;charset=UTF-8";
            return r;
        }

        Res status(int status) {
            code = status;
            return this;
        }

        Res header(String k, String v) {
            headers.put(k, v);
            return this;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = request(ex);
            if (mSiteDown && (path(r, "s") || path(r, "on"))) {
                throw new Fault(503, "SiteOfflineException", "The site is down for maintenance.");
            }
            synchronized (this) {
                res = route(r);
            }
        } catch (Fault f) {
            res = Res.of(f.body()).status(f.code);
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = Res.of(new Fault(500, "InternalServerErrorException", String.valueOf(e)).body()).status(500);
        }
        byte[] out = res.bytes != null ? res.bytes : res.json != null ? J.json(res.json).getBytes(StandardCharsets.UTF_8) : null;
        ex.getResponseHeaders().set("Content-Type", res.type);
        for (Map.Entry<String, String> h : res.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.sendResponseHeaders(res.code, out == null ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (out != null) {
                os.write(out);
            }
        }
    }

    private static boolean path(Req r, String first) {
        return !r.seg.isEmpty() && r.seg.get(0).equals(first);
    }

    private static Req request(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.ex = ex;
        r.method = ex.getRequestMethod().toUpperCase();
        String override = ex.getRequestHeaders().getFirst("x-dw-http-method-override");
        if (override != null) {
            r.method = override.toUpperCase();
        }
        r.path = ex.getRequestURI().getRawPath();
        for (String p : r.path.split("/")) {
            if (!p.isEmpty()) {
                r.seg.add(decode(p));
            }
        }
        r.rawQuery = ex.getRequestURI().getRawQuery();
        if (r.rawQuery != null) {
            for (String kv : r.rawQuery.split("&")) {
                int i = kv.indexOf('=');
                if (!kv.isEmpty()) {
                    r.q.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
                }
            }
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                b.write(buf, 0, n);
            }
            r.body = new String(b.toByteArray(), StandardCharsets.UTF_8);
        }
        return r;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (Exception e) {
            return s;
        }
    }

    private Res route(Req r) throws IOException {
        List<String> s = r.seg;
        int n = s.size();
        if (n >= 5 && s.get(0).equals("s") && s.get(2).equals("dw") && s.get(3).equals("shop")) {
            r.site(s.get(1));
            r.shopBase = r.base + "s/" + s.get(1) + "/dw/shop/" + s.get(4) + "/";
            return mShop.shop(r, new ArrayList<>(s.subList(5, n)));
        }
        if (n >= 5 && s.get(0).equals("on") && s.get(1).equals("demandware.store")) {
            r.site(s.get(2));
            String locale = s.get(3);
            if (locale.length() == 5 && locale.charAt(2) == '_') {
                r.country = locale.substring(3).toUpperCase();
            }
            return custom(r, s.get(4));
        }
        if (n >= 2 && s.get(0).equals("on") && s.get(1).equals("demandware.static") || n == 2 && s.get(0).equals("images")) {
            return image(s.get(n - 1));
        }
        if (n == 7 && s.get(0).equals("m") && s.get(2).equals("l") && s.get(4).equals("product") && s.get(6).equals("reviews")) {
            return Res.of(mCatalog.reviews(s.get(5), (int) J.d(r.q.get("paging.from")), (int) Math.max(1, J.d(r.q.get("paging.size") == null ? "10" : r.q.get("paging.size")))));
        }
        if (n == 2 && s.get(0).matches("v[0-9]+") && s.get(1).equals("checkouts") && r.method.equals("POST")) {
            return mShop.afterpayCheckout(r);
        }
        if (n == 2 && s.get(0).equals("paypal") && s.get(1).equals("checkout")) {
            return mShop.payPalPage(r);
        }
        if (n == 2 && s.get(0).equals("afterpay") && s.get(1).equals("checkout")) {
            return mShop.afterpayPage(r);
        }
        if (n == 2 && s.get(0).equals("pages")) {
            return Res.html("<html><body>" + Fault.need(r.sub(s(mCatalog.pages, s.get(1))), "", "page " + s.get(1)) + "</body></html>");
        }
        if (n >= 1 && (s.get(n - 1).endsWith("Afterpay-ReturnSuccessJSON") || s.get(n - 1).equals("cart")
                || s.get(0).equals("paypal"))) {
            return Res.html("<html><body><p>Returning to the app…</p></body></html>");
        }
        throw new Fault(404, "NotFoundException", "Nothing at " + r.path);
    }

    private Res image(String name) throws IOException {
        File f = new File(new File(mDir, "img"), name);
        if (!name.matches("[1-9]\\.png") || !f.isFile()) {
            // A name that is not a numbered picture present in the folder still gets one of six
            // pictures, picked by its hash, so every image path answers with a picture, where the
            // real static server answers not found for unknown files.
            f = new File(new File(mDir, "img"), (Math.abs(name.hashCode()) % 6 + 1) + ".png");
        }
        Res res = new Res();
        res.bytes = Files.readAllBytes(f.toPath());
        res.type = "image/png";
        return res;
    }

    private Res custom(Req r, String controller) {
        switch (controller) {
            case "Pivot-Boot":
                return Res.of(J.via(boot(r), "com.cyvevex.api.response.BootResponse"));
            case "Givex-GetGiftCardBalance":
                return Res.of(J.via(mShop.giftCardBalance(r.q.get("cardNumber"), r.q.get("cardPin")),
                        "com.cyvevex.api.response.GiftCardBalanceResponse"));
            case "UpsJson-VerifyAddress":
                return Res.of(J.via(mShop.verifyAddress(r.json()), "com.cyvevex.api.response.AddressVerificationResponse"));
            case "StoriesJson-GetAllTopics":
                return Res.of(J.via(mCatalog.topics(), "com.cyvevex.api.response.TopicsResponse"));
            case "CustomSearch-Results":
                return Res.of(J.via(mCatalog.customSearch(r), "com.cyvevex.api.response.CustomSearchResponse"));
            default:
                throw new Fault(404, "NotFoundException", "No controller " + controller);
        }
    }

    private Map<String, Object> boot(Req r) {
        Map<String, Object> b = J.copy(mShop.boot);
        for (Map<String, Object> link : J.maps(b.get("external_links"))) {
            link.put("href", r.sub(s(link, "href")));
        }
        for (String k : new String[]{"button_one_url", "button_two_url", "landing_page_url"}) {
            J.o(b, "landing_screen").put(k, r.sub(s(J.o(b, "landing_screen"), k)));
        }
        J.o(b, "minimum_version").put("google_play_url", r.sub(s(J.o(b, "minimum_version"), "google_play_url")));
        b.put("social_feed", r.sub(s(b, "social_feed")));
        return b;
    }

    static String basic(String user, String password) {
        return "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
    }
}
