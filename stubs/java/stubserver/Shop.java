// Replacement server: customers, tokens, baskets, orders, payments, wallets and wish lists.
package stubserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import stubserver.ReplacementServer.Fault;
import stubserver.ReplacementServer.Req;
import stubserver.ReplacementServer.Res;

import static stubserver.J.a;
import static stubserver.J.b;
import static stubserver.J.d;
import static stubserver.J.l;
import static stubserver.J.m;
import static stubserver.J.maps;
import static stubserver.J.o;
import static stubserver.J.r2;
import static stubserver.J.s;

/**
 * Keeps customers, tokens, baskets, orders, gift cards and payment tokens in memory maps seeded
 * from the shop data file, and recomputes basket totals, shipping, tax and checkout notices on
 * each basket call. Payments are checked only against local tables and tokens this class issued
 * itself, and no money moves, unlike the real payment services.
 */
final class Shop {
    private static final String LUSH = "com.cyvevex.model.overrides.";
    private static final String MODEL = "io.getpivot.demandware.model.";
    private static final String RESULT = "io.getpivot.demandware.api.result.";
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class Cust {
        String id, no, type, email, first, last, password, resetToken;
        final Map<String, Map<String, Object>> addresses = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> wallet = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> lists = new LinkedHashMap<>();
    }

    static final class Card {
        String pin;
        double balance;
        String currency;
    }

    private final Catalog mCat;
    private final Map<String, Object> mData;
    final Map<String, Object> boot;
    private final Map<String, Cust> mCustomers = new LinkedHashMap<>();
    private final Map<String, String> mTokens = new HashMap<>();
    private final Map<String, Map<String, Object>> mBaskets = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> mOrders = new LinkedHashMap<>();
    private final Map<String, Card> mCards = new HashMap<>();
    private final Map<String, String> mSeenPin = new HashMap<>();
    /** Payment instrument id to the gift card number it spends. */
    private final Map<String, String> mPiCard = new HashMap<>();
    private final Map<String, Map<String, Object>> mPayPal = new HashMap<>();
    private final Map<String, Map<String, Object>> mAfterpay = new HashMap<>();
    private int mSeq = 1000;

    Shop(Catalog cat, File dir) throws IOException {
        mCat = cat;
        mData = Catalog.load(dir, "shop.json");
        boot = o(mData.get("boot"));
        for (Object c : a(mData.get("giftcards"))) {
            Card card = new Card();
            card.pin = a(c).get(1) == null ? null : String.valueOf(a(c).get(1));
            card.balance = d(a(c).get(2));
            card.currency = String.valueOf(a(c).get(3));
            mCards.put(String.valueOf(a(c).get(0)), card);
        }
        for (Map<String, Object> c : maps(mData.get("customers"))) {
            Cust cust = customer("registered", s(c, "email"), s(c, "first"), s(c, "last"));
            cust.password = s(c, "password");
            for (Map<String, Object> addr : maps(c.get("addresses"))) {
                Map<String, Object> stored = address(addr);
                touch(stored);
                cust.addresses.put(s(addr, "address_id"), stored);
            }
            for (Object code : a(c.get("giftcards"))) {
                String id = id("pi");
                cust.wallet.put(id, m("payment_instrument_id", id, "code", String.valueOf(code)));
            }
        }
        cat.held = this::held;
    }

    // ---- helpers

    private String id(String prefix) {
        return prefix + (++mSeq) + Long.toHexString(RANDOM.nextLong() & 0xffffffL);
    }

    private static String token() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static void touch(Map<String, Object> obj) {
        obj.put("_etag", "\"" + token().substring(0, 16) + "\"");
    }

    private static void ifMatch(Req r, Map<String, Object> obj) {
        String h = r.header("If-Match");
        if (h != null && !norm(h).equals(norm(s(obj, "_etag")))) {
            throw new Fault(412, "PreconditionFailedException", "The ETag does not match; reload and try again.");
        }
    }

    private static String norm(String etag) {
        return etag == null ? "" : etag.replace("W/", "").replace("\"", "").trim();
    }

    private static Res withTag(Map<String, Object> json, Map<String, Object> obj) {
        return Res.of(json).header("ETag", s(obj, "_etag"));
    }

    private static String strip(String ids) {
        return ids.replaceAll("^\\(|\\)$", "");
    }

    private static String masked(String number) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < number.length() - 4; i++) {
            b.append('*');
        }
        return b.append(number.substring(Math.max(0, number.length() - 4))).toString();
    }

    private static boolean validEmail(String e) {
        return e != null && e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]{2,}");
    }

    private Cust customer(String type, String email, String first, String last) {
        Cust c = new Cust();
        c.id = id("c");
        c.type = type;
        c.no = "registered".equals(type) ? String.format(Locale.US, "%08d", mSeq) : null;
        c.email = email;
        c.first = first;
        c.last = last;
        mCustomers.put(c.id, c);
        return c;
    }

    private Cust byLogin(String email) {
        for (Cust c : mCustomers.values()) {
            if ("registered".equals(c.type) && c.email.equalsIgnoreCase(email)) {
                return c;
            }
        }
        return null;
    }

    private static Map<String, Object> json(Cust c) {
        return J.via(m("customer_id", c.id, "customer_no", c.no, "auth_type", c.type, "email", c.email, "login", c.email,
                "first_name", c.first, "last_name", c.last, "enabled", true), MODEL + "Customer");
    }

    /** The customer of the request's bearer token; 401 when the token is unknown. */
    private Cust who(Req r, boolean required) {
        String h = r.header("Authorization");
        if (h != null && h.startsWith("Bearer ")) {
            // Tokens here never expire, while the shop API's customer tokens time out.
            Cust c = mCustomers.get(mTokens.get(h.substring(7).trim()));
            if (c == null) {
                throw new Fault(401, "InvalidAccessTokenException", "The access token is unknown or expired.");
            }
            return c;
        }
        if (required) {
            throw new Fault(401, "UnauthorizedException", "An access token is required.");
        }
        return null;
    }

    private Cust self(Req r, String customerId) {
        Cust c = who(r, true);
        if (!c.id.equals(customerId)) {
            throw new Fault(403, "CustomerAccessDeniedException", "The token does not belong to customer " + customerId + ".");
        }
        return c;
    }

    private static Map<String, Object> address(Map<String, Object> a) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : a.entrySet()) {
            if (!e.getKey().startsWith("_") && !"etag".equals(e.getKey())) {
                r.put(e.getKey(), e.getValue() instanceof String ? ((String) e.getValue()).trim().replaceAll("\\s+", " ") : e.getValue());
            }
        }
        for (String k : new String[]{"country_code", "state_code", "postal_code"}) {
            if (r.get(k) instanceof String) {
                r.put(k, s(r, k).toUpperCase(Locale.US));
            }
        }
        if (s(r, "full_name") == null && (s(r, "first_name") != null || s(r, "last_name") != null)) {
            r.put("full_name", (s(r, "first_name", "") + " " + s(r, "last_name", "")).trim());
        }
        return r;
    }

    // ---- dispatch

    Res shop(Req r, List<String> p) {
        StringBuilder shape = new StringBuilder(r.method);
        for (int i = 0; i < p.size(); i++) {
            shape.append(i == 0 ? " " : "/").append(i % 2 == 1 ? "*" : p.get(i));
        }
        String id1 = p.size() > 1 ? p.get(1) : null;
        String id3 = p.size() > 3 ? p.get(3) : null;
        String id5 = p.size() > 5 ? p.get(5) : null;
        boolean auth = "customers".equals(p.isEmpty() ? null : p.get(0)) && "auth".equals(id1);
        Cust me = auth ? null : who(r, false);
        if (shape.indexOf(" customers/*/product_lists") > 0) {
            return lists(r, self(r, id1), id3, id5);
        }
        switch (shape.toString()) {
            case "GET categories/*":
                return Res.of(J.via(mCat.category(r, id1, 2), LUSH + "LushCategory"));
            case "GET content/*":
                return Res.of(id1.startsWith("(") ? mCat.contents(r, strip(id1)) : mCat.content(r, id1));
            case "GET products/*":
                return Res.of(id1.startsWith("(") ? J.via(mCat.products(r, strip(id1)), LUSH + "LushProductResult")
                        : J.via(mCat.product(r, id1), LUSH + "LushProduct"));
            case "GET products/*/recommendations":
                return Res.of(J.via(mCat.recommendations(r, id1), LUSH + "LushProduct"));
            case "GET product_search":
                return Res.of(J.via(mCat.productSearch(r), RESULT + "ProductSearchResult"));
            case "GET content_search":
                return Res.of(mCat.contentSearch(r));
            case "GET promotions/*":
                return Res.of(mCat.promotions(r, strip(id1)));
            case "GET stores":
                return Res.of(mCat.stores(r, mData));
            case "POST customers/*":
                return auth ? auth(r) : "password_reset".equals(id1) ? resetPassword(r) : notFound(r);
            case "POST customers":
                return register(r, who(r, true));
            case "GET customers/*/baskets": {
                Cust c = self(r, id1);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> b : mBaskets.values()) {
                    if (c.id.equals(s(b, "_owner"))) {
                        calc(r, b);
                        list.add(b);
                    }
                }
                return Res.of(J.via(m("total", list.size(), "baskets", list), RESULT + "BasketsResult"));
            }
            case "GET customers/*/payment_instruments":
                return Res.of(wallet(r, self(r, id1)));
            case "POST customers/*/payment_instruments":
                return Res.of(addToWallet(self(r, id1), r.json()));
            case "DELETE customers/*/payment_instruments/*":
                Fault.need(self(r, id1).wallet.remove(id3), "PaymentInstrument", "payment instrument " + id3);
                return Res.empty(204);
            case "GET customers/*/addresses": {
                List<Map<String, Object>> all = new ArrayList<>(self(r, id1).addresses.values());
                return Res.of(J.via(Catalog.page(r, all, 10, "customers/" + id1 + "/addresses", "data"), RESULT + "CustomerAddressResult"));
            }
            case "POST customers/*/addresses":
                return addAddress(r, self(r, id1));
            case "GET customers/*/addresses/*":
                return withTag(J.via(address(self(r, id1), id3), MODEL + "CustomerAddress"), address(self(r, id1), id3));
            case "PATCH customers/*/addresses/*":
                return patchAddress(r, self(r, id1), id3);
            case "DELETE customers/*/addresses/*":
                address(self(r, id1), id3);
                self(r, id1).addresses.remove(id3);
                return Res.empty(204);
            case "GET customers/*/orders":
                return orders(r, self(r, id1));
            case "POST baskets":
                return createBasket(r, who(r, true));
            case "POST orders":
                return createOrder(r, who(r, true));
            case "PATCH orders/*":
            case "PATCH orders/*/payment_instruments/*":
                return patchOrder(r, who(r, true), id1, id3);
            default:
                if (!p.isEmpty() && "baskets".equals(p.get(0)) && id1 != null) {
                    return basket(r, who(r, true), shape.toString(), id1, id3);
                }
                return notFound(r);
        }
    }

    private static Res notFound(Req r) {
        throw new Fault(404, "NotFoundException", "No resource at " + r.path + " for " + r.method + ".");
    }

    // ---- customers

    private Res auth(Req r) {
        String type = s(r.json(), "type", "");
        Cust c;
        if ("guest".equals(type)) {
            c = customer("guest", null, null, null);
        } else if ("credentials".equals(type)) {
            String h = r.header("Authorization");
            String[] up = {"", ""};
            if (h != null && h.startsWith("Basic ")) {
                up = new String(Base64.getDecoder().decode(h.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            }
            c = byLogin(up[0]);
            if (c == null || up.length < 2 || !up[1].equals(c.password)) {
                throw new Fault(401, "InvalidCustomerException", "The login or password is wrong.");
            }
        } else {
            throw new Fault(400, "InvalidAuthTypeException", "Unknown auth type " + type + ".");
        }
        String token = token();
        mTokens.put(token, c.id);
        return Res.of(json(c)).header("Authorization", "Bearer " + token);
    }

    private Res register(Req r, Cust guest) {
        Map<String, Object> body = r.json();
        Map<String, Object> c = o(body, "customer");
        String email = s(c, "email");
        String password = s(body, "password", "");
        if (!validEmail(email)) {
            throw new Fault(400, "InvalidEmailException", "The email address is not valid.");
        }
        if (password.length() < 8 || !password.matches(".*[A-Za-z].*") || !password.matches(".*[0-9].*")) {
            throw new Fault(400, "InvalidPasswordException", "The password needs 8 characters with a letter and a digit.");
        }
        if (byLogin(s(c, "login", email)) != null || byLogin(email) != null) {
            throw new Fault(400, "LoginAlreadyInUseException", "The login is already in use.");
        }
        Cust n = customer("registered", email, s(c, "first_name"), s(c, "last_name"));
        n.password = password;
        String h = r.header("Authorization");
        if ("guest".equals(guest.type)) {
            mTokens.put(h.substring(7).trim(), n.id);
        }
        return Res.of(json(n));
    }

    private Res resetPassword(Req r) {
        Cust c = byLogin(s(r.json(), "identification", ""));
        if (c != null) {
            c.resetToken = token();
        }
        return Res.empty(204);
    }

    private static Map<String, Object> address(Cust c, String id) {
        return Fault.need(c.addresses.get(id), "CustomerAddress", "address " + id);
    }

    private Res addAddress(Req r, Cust c) {
        Map<String, Object> a = address(r.json());
        String id = s(a, "address_id", "").trim();
        if (id.isEmpty()) {
            throw new Fault(400, "MissingAddressIdException", "An address name is required.");
        }
        if (c.addresses.containsKey(id)) {
            throw new Fault(400, "CustomerAddressAlreadyExistsException", "An address named " + id + " exists already.");
        }
        a.put("address_id", id);
        if (c.addresses.isEmpty()) {
            a.put("preferred", true);
        }
        preferred(c, a);
        c.addresses.put(id, a);
        touch(a);
        return withTag(J.via(a, MODEL + "CustomerAddress"), a);
    }

    private static void preferred(Cust c, Map<String, Object> a) {
        if (b(a, "preferred")) {
            for (Map<String, Object> other : c.addresses.values()) {
                other.put("preferred", false);
            }
        }
    }

    private Res patchAddress(Req r, Cust c, String id) {
        Map<String, Object> a = address(c, id);
        ifMatch(r, a);
        Map<String, Object> changes = address(r.json());
        changes.remove("address_id");
        preferred(c, changes);
        a.putAll(changes);
        a.remove("full_name");
        a.putAll(address(a));
        touch(a);
        return withTag(J.via(a, MODEL + "CustomerAddress"), a);
    }

    // ---- gift cards

    static boolean pinEnabled(String number) {
        try {
            int n = number.length() == 21 ? Integer.parseInt(number.substring(11, 20)) : 0;
            return n >= 101121164 && n <= 101411213;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    Map<String, Object> giftCardBalance(String number, String pin) {
        Card c = Fault.need(number == null ? null : mCards.get(number.replace(" ", "")), "GiftCard", "gift card " + number);
        if ((pinEnabled(number) || pin != null) && c.pin != null && !c.pin.equals(pin)) {
            throw new Fault(400, "InvalidGiftCardPinException", "The PIN does not match this card.");
        }
        if (pin != null) {
            mSeenPin.put(number, pin);
        }
        return m("giftCardBalance", m("balance", c.balance, "currency", c.currency));
    }

    private Map<String, Object> walletEntry(Map<String, Object> w) {
        String code = s(w, "code");
        Card card = mCards.get(code);
        return m("payment_instrument_id", s(w, "payment_instrument_id"), "payment_method_id", "GIFT_CERTIFICATE",
                "masked_gift_certificate_code", masked(code), "c_giftCardNumber", code, "c_giftCardPin", mSeenPin.get(code),
                "c_giftCertificateBalance", card == null ? 0.0 : card.balance);
    }

    private Map<String, Object> wallet(Req r, Cust c) {
        List<Object> data = new ArrayList<>();
        String method = r.q.get("payment_method_id");
        for (Map<String, Object> w : c.wallet.values()) {
            if (method == null || "GIFT_CERTIFICATE".equals(method)) {
                data.add(walletEntry(w));
            }
        }
        return J.via(J.result(data), LUSH + "LushCustomerPaymentInstrumentResult");
    }

    private Map<String, Object> addToWallet(Cust c, Map<String, Object> body) {
        String code = s(body, "gift_certificate_code", "").replace(" ", "");
        if (!"GIFT_CERTIFICATE".equals(s(body, "payment_method_id"))) {
            throw new Fault(400, "InvalidPaymentMethodIdException", "Only gift cards can be saved.");
        }
        if (!mCards.containsKey(code)) {
            throw new Fault(400, "GiftCertificateNotFoundException", "Sorry, your gift card could not be found.");
        }
        for (Map<String, Object> w : c.wallet.values()) {
            if (code.equals(s(w, "code"))) {
                throw new Fault(400, "DuplicateGiftCertificateException", "This gift card is already saved.");
            }
        }
        String id = id("pi");
        Map<String, Object> w = m("payment_instrument_id", id, "code", code);
        c.wallet.put(id, w);
        return J.via(walletEntry(w), LUSH + "LushCustomerPaymentInstrument");
    }

    // ---- wish lists

    private Res lists(Req r, Cust c, String listId, String itemId) {
        boolean get = "GET".equals(r.method);
        boolean delete = "DELETE".equals(r.method);
        Map<String, Object> body = get || delete ? m() : r.json();
        if (listId == null && get) {
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> pl : c.lists.values()) {
                data.add(listJson(r, c, pl, true));
            }
            return Res.of(J.via(J.result(data), RESULT + "ProductListResult"));
        }
        if (listId == null) {
            listId = id("pl");
            c.lists.put(listId, m("id", listId, "name", s(body, "name", "Wish List"), "description", s(body, "description"),
                    "type", s(body, "type", "wish_list"), "public", b(body, "public"), "_items", new LinkedHashMap<String, Object>()));
        }
        Map<String, Object> pl = Fault.need(c.lists.get(listId), "ProductList", "product list " + listId);
        @SuppressWarnings("unchecked")
        Map<String, Map<String, Object>> items = (Map<String, Map<String, Object>>) pl.get("_items");
        if (!r.path.endsWith("/items") && itemId == null) {
            if (delete) {
                c.lists.remove(listId);
                return Res.empty(204);
            }
            return Res.of(J.via(listJson(r, c, pl, false), MODEL + "ProductList"));
        }
        if (itemId == null && get) {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> it : items.values()) {
                all.add(itemJson(r, it));
            }
            String path = "customers/" + c.id + "/product_lists/" + listId + "/items";
            return Res.of(J.via(Catalog.page(r, all, 10, path, "data"), RESULT + "ProductListItemResult"));
        }
        String pid = s(body, "product_id");
        if (itemId == null) {
            Fault.need(pid == null ? null : mCat.master(pid), "Product", "product " + pid);
            for (Map<String, Object> e : items.values()) {
                itemId = pid.equals(s(e, "product_id")) ? s(e, "id") : itemId;
            }
            if (itemId == null) {
                itemId = id("li");
                items.put(itemId, m("id", itemId, "product_id", pid, "quantity", 0.0, "priority", (int) d(body, "priority"),
                        "public", b(body, "public"), "purchased_quantity", 0.0, "type", "product"));
            }
            body.put("quantity", d(items.get(itemId), "quantity") + Math.max(1, d(body, "quantity")));
        }
        Map<String, Object> it = Fault.need(items.get(itemId), "ProductListItem", "list item " + itemId);
        if (delete || body.containsKey("quantity") && d(body, "quantity") <= 0) {
            items.remove(itemId);
            return Res.empty(204);
        }
        for (String k : new String[]{"quantity", "priority", "public"}) {
            if (body.containsKey(k)) {
                it.put(k, body.get(k));
            }
        }
        return Res.of(J.via(itemJson(r, it), MODEL + "ProductListItem"));
    }

    private static Map<String, Object> listJson(Req r, Cust c, Map<String, Object> pl, boolean link) {
        String items = r.shopBase + "customers/" + c.id + "/product_lists/" + s(pl, "id") + "/items";
        Map<String, Object> out = new LinkedHashMap<>(pl);
        out.remove("_items");
        out.put("items_link", m("link", items, "title", s(pl, "name")));
        if (link) {
            out.put("title", s(pl, "name"));
        }
        return out;
    }

    private Map<String, Object> itemJson(Req r, Map<String, Object> it) {
        Map<String, Object> p = mCat.master(s(it, "product_id"));
        Map<String, Object> out = new LinkedHashMap<>(it);
        out.put("product_details_link", m("link", r.shopBase + "products/" + s(it, "product_id"), "title", s(p, "name"),
                "product_description", s(p, "tag")));
        return out;
    }

    // ---- baskets

    int held(String vid, String exceptBasket) {
        long now = System.currentTimeMillis();
        int n = 0;
        for (Map<String, Object> b : mBaskets.values()) {
            if (!s(b, "basket_id").equals(exceptBasket) && d(b, "_hold") > now) {
                for (Map<String, Object> it : maps(b.get("product_items"))) {
                    n += vid.equals(s(it, "product_id")) ? (int) d(it, "quantity") : 0;
                }
            }
        }
        return n;
    }

    private Res createBasket(Req r, Cust c) {
        // A customer who already has a basket gets that basket back, where the shop API, with its
        // usual one-basket limit, answers with a quota fault instead.
        for (Map<String, Object> b : mBaskets.values()) {
            if (c.id.equals(s(b, "_owner"))) {
                calc(r, b);
                return withTag(J.via(b, LUSH + "LushBasket"), b);
            }
        }
        String id = id("b");
        long now = System.currentTimeMillis();
        Map<String, Object> b = m("basket_id", id, "currency", r.currency, "channel_type", "storefront", "agent_basket", false,
                "customer_info", m("customer_id", c.id, "customer_no", c.no, "email", c.email,
                        "customer_name", c.first == null ? null : (c.first + " " + c.last).trim()),
                "product_items", l(), "shipments", l(m("shipment_id", "me", "shipment_no", "00001")), "payment_instruments", l(),
                "coupon_items", l(), "c_basket_creation_date", J.date(now), "_owner", c.id, "_country", r.country);
        mBaskets.put(id, b);
        calc(r, b);
        touch(b);
        return withTag(J.via(b, LUSH + "LushBasket"), b);
    }

    private static Map<String, Object> item(Map<String, Object> b, String itemId) {
        return Fault.need(J.find(b.get("product_items"), "item_id", itemId), "ProductItem", "item " + itemId);
    }

    private static Map<String, Object> shipment(Map<String, Object> b, String shipmentId) {
        return Fault.need(J.find(b.get("shipments"), "shipment_id", shipmentId), "Shipment", "shipment " + shipmentId);
    }

    private void stockCheck(Map<String, Object> b, String vid, double qty) {
        List<Object> v = mCat.variant(vid);
        if (v == null || b(mCat.master(vid), "display")) {
            throw new Fault(400, "ProductItemNotAvailableException", "Product " + vid + " cannot be ordered.");
        }
        int avail = mCat.available(vid, s(b, "basket_id"));
        if (qty > avail) {
            throw new Fault(400, "ProductItemNotAvailableException", "Only " + Math.max(0, avail) + " of " + vid + " available.");
        }
    }

    private void hold(Map<String, Object> b) {
        Map<String, Object> f = o(boot, "features");
        if (b(f, "enableReserveInventory") && !maps(b.get("product_items")).isEmpty()) {
            long until = System.currentTimeMillis() + (long) (d(f, "reserveInventoryBasket") * 60000);
            b.put("_hold", (double) until);
            b.put("c_inventory_reservation_timestamp", J.date(until));
        } else {
            b.remove("_hold");
            b.remove("c_inventory_reservation_timestamp");
        }
    }

    private Res basket(Req r, Cust c, String shape, String basketId, String subId) {
        Map<String, Object> b = Fault.need(mBaskets.get(basketId), "Basket", "basket " + basketId);
        if (!c.id.equals(s(b, "_owner"))) {
            throw new Fault(403, "BasketAccessDeniedException", "The basket belongs to another customer.");
        }
        if ("GET baskets/*".equals(shape)) {
            calc(r, b);
            return withTag(J.via(b, LUSH + "LushBasket"), b);
        }
        ifMatch(r, b);
        switch (shape) {
            case "DELETE baskets/*":
                mBaskets.remove(basketId);
                return Res.empty(204);
            case "POST baskets/*/items":
                for (Object o : r.jsonAny() instanceof List ? a(r.jsonAny()) : l(r.json())) {
                    String pid = s(o(o), "product_id");
                    double qty = Math.max(1, d(o(o), "quantity"));
                    Map<String, Object> it = J.find(b.get("product_items"), "product_id", pid);
                    stockCheck(b, pid, qty + (it == null ? 0 : d(it, "quantity")));
                    if (it == null) {
                        it = m("item_id", id("i"), "product_id", pid, "quantity", 0.0, "shipment_id", "me");
                        a(b, "product_items").add(it);
                    }
                    it.put("quantity", d(it, "quantity") + qty);
                }
                hold(b);
                break;
            case "PATCH baskets/*/items/*": {
                Map<String, Object> it = item(b, subId);
                Map<String, Object> body = r.json();
                if (body.containsKey("quantity") && d(body, "quantity") <= 0) {
                    a(b, "product_items").remove(it);
                } else if (body.containsKey("quantity")) {
                    stockCheck(b, s(it, "product_id"), d(body, "quantity"));
                    it.put("quantity", d(body, "quantity"));
                }
                for (String k : new String[]{"shipment_id", "c_fromStoreId", "c_shipmentType"}) {
                    if ("".equals(body.get(k))) {
                        it.remove(k); // the shop keeps an empty custom attribute as no value
                    } else if (body.get(k) != null) {
                        it.put(k, body.get(k));
                    }
                }
                if (s(it, "shipment_id", "").isEmpty()) {
                    it.put("shipment_id", "me");
                }
                shipment(b, s(it, "shipment_id"));
                hold(b);
                break;
            }
            case "DELETE baskets/*/items/*":
                a(b, "product_items").remove(item(b, subId));
                hold(b);
                break;
            case "POST baskets/*/shipments": {
                Map<String, Object> body = r.json();
                String sid = s(body, "shipment_id", id("s"));
                if (J.find(b.get("shipments"), "shipment_id", sid) != null) {
                    throw new Fault(400, "DuplicateShipmentIdException", "Shipment " + sid + " exists already.");
                }
                Map<String, Object> sh = m("shipment_id", sid, "shipment_no", String.format(Locale.US, "%05d", a(b, "shipments").size() + 1));
                a(b, "shipments").add(sh);
                updateShipment(r, b, sh, body);
                break;
            }
            case "PATCH baskets/*/shipments/*":
                updateShipment(r, b, shipment(b, subId), r.json());
                break;
            case "DELETE baskets/*/shipments/*": {
                if ("me".equals(subId)) {
                    throw new Fault(400, "DefaultShipmentDeletionException", "The default shipment cannot be removed.");
                }
                a(b, "shipments").remove(shipment(b, subId));
                for (Map<String, Object> it : maps(b.get("product_items"))) {
                    if (subId.equals(s(it, "shipment_id"))) {
                        it.put("shipment_id", "me");
                    }
                }
                break;
            }
            case "PUT baskets/*/shipments/*/shipping_address":
                shipment(b, subId).put("shipping_address", address(r.json()));
                break;
            case "PUT baskets/*/shipments/*/shipping_method":
                updateShipment(r, b, shipment(b, subId), m("shipping_method", r.json()));
                break;
            case "PUT baskets/*/billing_address":
                b.put("billing_address", address(r.json()));
                break;
            case "PUT baskets/*/customer": {
                String email = s(r.json(), "email");
                if (!validEmail(email)) {
                    throw new Fault(400, "InvalidEmailException", "The email address is not valid.");
                }
                o(b, "customer_info").put("email", email);
                break;
            }
            case "POST baskets/*/payment_instruments":
                addPayment(r, c, b, r.json());
                break;
            case "PATCH baskets/*/payment_instruments/*":
                patchPayment(b, payment(b, subId), r.json());
                break;
            case "DELETE baskets/*/payment_instruments/*": {
                Map<String, Object> pi = payment(b, subId);
                a(b, "payment_instruments").remove(pi);
                mPiCard.remove(subId);
                if ("PayPal".equals(s(pi, "payment_method_id"))) {
                    b.remove("_paypal");
                }
                break;
            }
            case "POST baskets/*/coupons":
                addCoupon(b, s(r.json(), "code", "").trim());
                break;
            default:
                return notFound(r);
        }
        calc(r, b);
        touch(b);
        return withTag(J.via(b, LUSH + "LushBasket"), b);
    }

    private void updateShipment(Req r, Map<String, Object> b, Map<String, Object> sh, Map<String, Object> body) {
        if (o(body, "shipping_address") != null) {
            sh.put("shipping_address", address(o(body, "shipping_address")));
        }
        String method = s(o(body, "shipping_method"), "id");
        if (method != null) {
            calc(r, b);
            if (J.find(methods(b), "id", method) == null) {
                throw new Fault(400, "InvalidShippingMethodIdException", "Shipping method " + method + " is not available.");
            }
            sh.put("shipping_method", m("id", method));
        }
        for (String k : new String[]{"c_fromStoreId", "c_shipmentType", "gift", "gift_message"}) {
            if (body.containsKey(k)) {
                sh.put(k, body.get(k));
            }
        }
    }

    private static Map<String, Object> payment(Map<String, Object> b, String piId) {
        return Fault.need(J.find(b.get("payment_instruments"), "payment_instrument_id", piId), "PaymentInstrument", "payment instrument " + piId);
    }

    private void addPayment(Req r, Cust c, Map<String, Object> b, Map<String, Object> body) {
        String method = s(body, "payment_method_id", "");
        String piId = id("pi");
        Map<String, Object> pi = m("payment_instrument_id", piId, "payment_method_id", method, "amount", 0.0);
        if ("GIFT_CERTIFICATE".equals(method)) {
            String code = s(body, "gift_certificate_code");
            String walletId = s(body, "customer_payment_instrument_id");
            if (walletId != null && c.wallet.containsKey(walletId)) {
                code = s(c.wallet.get(walletId), "code");
            }
            Card card = code == null ? null : mCards.get(code.replace(" ", ""));
            if (card == null) {
                throw new Fault(400, "GiftCertificateNotFoundException", "Gift card not found.", "Your gift card could not be found.", null);
            }
            code = code.replace(" ", "");
            for (Map<String, Object> other : maps(b.get("payment_instruments"))) {
                if (code.equals(mPiCard.get(s(other, "payment_instrument_id")))) {
                    throw new Fault(400, "GiftCertificateAlreadyAppliedException", "This gift card is already applied.");
                }
            }
            if (!card.currency.equals(s(b, "currency"))) {
                throw new Fault(400, "GiftCertificateCurrencyMismatchException", "This gift card is in " + card.currency + ".");
            }
            if (card.balance <= 0) {
                throw new Fault(400, "GiftCertificateBalanceException", "This gift card has no balance left.");
            }
            mPiCard.put(piId, code);
            pi.put("masked_gift_certificate_code", masked(code));
        } else if ("CREDIT_CARD".equals(method)) {
            Map<String, Object> card = o(body, "payment_card");
            if (card == null || s(card, "number", "").replaceAll("[^0-9]", "").isEmpty()) {
                throw new Fault(400, "InvalidPaymentCardException", "A card number is required.");
            }
            pi.put("payment_card", card(card));
        } else if ("PayPal".equals(method)) {
            // The token and payer id are made up locally and no PayPal call is made; approval is
            // only the link on the page this class serves.
            String token = "EC-" + Long.toString(RANDOM.nextLong() & Long.MAX_VALUE, 36).toUpperCase(Locale.US);
            mPayPal.put(token, m("basket", s(b, "basket_id"), "payer", "P" + Long.toString(RANDOM.nextLong() & 0xffffffffffL, 36).toUpperCase(Locale.US)));
            b.put("_paypal", token);
        } else if (!"AFTERPAY_PBI".equals(method)) {
            throw new Fault(400, "InvalidPaymentMethodIdException", "Unknown payment method " + method + ".");
        }
        a(b, "payment_instruments").add(pi);
    }

    private static Map<String, Object> card(Map<String, Object> full) {
        String number = s(full, "number", "").replaceAll("[^0-9]", "");
        return m("card_type", s(full, "card_type"), "holder", s(full, "holder"), "masked_number", masked(number),
                "number_last_digits", number.substring(Math.max(0, number.length() - 4)),
                "expiration_month", (int) d(full, "expiration_month"), "expiration_year", (int) d(full, "expiration_year"),
                "credit_card_expired", expired(full));
    }

    private static boolean expired(Map<String, Object> card) {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int year = (int) d(card, "expiration_year");
        year = year < 100 ? year + 2000 : year;
        return year * 12 + (int) d(card, "expiration_month") < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
    }

    private void patchPayment(Map<String, Object> b, Map<String, Object> pi, Map<String, Object> body) {
        String method = s(pi, "payment_method_id");
        if ("PayPal".equals(method)) {
            Map<String, Object> issued = mPayPal.get(s(body, "c_paypalToken"));
            if (issued == null || !s(issued, "basket").equals(s(b, "basket_id")) || !s(issued, "payer").equals(s(body, "c_paypalPayerID"))) {
                throw new Fault(400, "InvalidPaymentInstrumentException", "PayPal did not approve this token.", "PayPal token rejected", "PayPal_10486");
            }
            pi.putAll(m("c_paypalToken", s(body, "c_paypalToken"), "c_paypalPayerID", s(body, "c_paypalPayerID"),
                    "c_paypalPayerStatus", "verified", "c_paypalOrigination", "express", "c_paypalPaymentAction", "sale"));
        } else if ("AFTERPAY_PBI".equals(method)) {
            if (!mAfterpay.containsKey(s(body, "c_afterpayToken", ""))) {
                throw new Fault(400, "InvalidPaymentInstrumentException", "Afterpay did not issue this token.", "Afterpay token rejected", "AfterpayTokenInvalid");
            }
            pi.put("c_afterpayToken", s(body, "c_afterpayToken"));
        } else if ("CREDIT_CARD".equals(method) && o(body, "payment_card") != null) {
            pi.put("payment_card", card(o(body, "payment_card")));
        }
    }

    private void addCoupon(Map<String, Object> b, String code) {
        for (Map<String, Object> ci : maps(b.get("coupon_items"))) {
            if (code.equalsIgnoreCase(s(ci, "code"))) {
                throw new Fault(400, "CouponCodeAlreadyInBasketException", "The coupon " + code + " is already applied.");
            }
        }
        for (Map<String, Object> promo : mCat.promotions) {
            if (code.equalsIgnoreCase(s(promo, "coupon")) && mCat.active(promo)) {
                a(b, "coupon_items").add(m("code", s(promo, "coupon"), "coupon_item_id", id("ci"), "valid", true, "status_code", "applied"));
                return;
            }
        }
        throw new Fault(400, "InvalidCouponCodeException", "The coupon code " + code + " is unknown.", "coupon_code_unknown", null);
    }

    // ---- totals

    private String country(Map<String, Object> b) {
        Map<String, Object> addr = o(shipment(b, "me"), "shipping_address");
        return addr != null && s(addr, "country_code") != null ? s(addr, "country_code") : s(b, "_country", "US");
    }

    private String state(Map<String, Object> b) {
        return s(o(shipment(b, "me"), "shipping_address"), "state_code", "");
    }

    /** Shipping methods for the basket's address, contents and total. */
    private List<Map<String, Object>> methods(Map<String, Object> b) {
        List<Map<String, Object>> r = new ArrayList<>();
        String country = country(b);
        for (Map<String, Object> sm : maps(mData.get("shipping"))) {
            boolean ok = o(sm, "price").containsKey(country) && !J.a(sm.get("noStates")).contains(state(b))
                    && (d(sm, "maxTotal") == 0 || d(b, "product_total") <= d(sm, "maxTotal"));
            for (Map<String, Object> it : maps(b.get("product_items"))) {
                ok &= sm.get("noAttr") == null || !b(mCat.master(s(it, "product_id")), s(sm, "noAttr"));
            }
            if (ok) {
                r.add(sm);
            }
        }
        return r;
    }

    private Map<String, Object> freeShipping(String methodId, double total) {
        for (Map<String, Object> promo : mCat.promotions) {
            if ("ship_free".equals(s(promo, "kind")) && mCat.active(promo) && methodId.equals(s(promo, "method")) && total >= d(promo, "min")) {
                return promo;
            }
        }
        return null;
    }

    private double taxRate(String country, String state) {
        Map<String, Object> tax = o(mData.get("tax"));
        Object v = tax.get(country + "-" + state);
        return d(v != null ? v : tax.get(country));
    }

    void calc(Req r, Map<String, Object> b) {
        List<Map<String, Object>> items = maps(b.get("product_items"));
        String country = country(b);
        double rate = taxRate(country, state(b));
        double sub = 0;
        for (Map<String, Object> it : items) {
            String pid = s(it, "product_id");
            Map<String, Object> p = mCat.master(pid);
            double base = d(mCat.variant(pid).get(2));
            double price = r2(base * d(it, "quantity"));
            double after = price;
            List<Object> adj = new ArrayList<>();
            for (Map<String, Object> promo : mCat.itemPromotions(p)) {
                double off = r2(-price * d(promo, "value") / 100);
                after += off;
                adj.add(m("price_adjustment_id", s(it, "item_id") + "-" + s(promo, "id"), "promotion_id", s(promo, "id"),
                        "item_text", s(promo, "callout"), "price", off, "promotion_link", r.shopBase + "promotions/" + s(promo, "id")));
            }
            it.putAll(m("product_name", s(p, "name"), "item_text", s(p, "name"), "base_price", base, "price", price,
                    "price_adjustments", adj, "price_after_item_discount", r2(after), "tax_rate", rate, "tax_class_id", "standard",
                    "inventory_id", "inventory", "bonus_product_line_item", false));
            sub += r2(after);
        }
        sub = r2(sub);
        double off = 0;
        List<Object> orderAdj = new ArrayList<>();
        for (Map<String, Object> ci : maps(b.get("coupon_items"))) {
            ci.put("status_code", "no_applicable_promotion");
            ci.put("valid", false);
        }
        for (Map<String, Object> promo : mCat.promotions) {
            String kind = s(promo, "kind");
            String coupon = s(promo, "coupon");
            Map<String, Object> ci = null;
            for (Map<String, Object> c : maps(b.get("coupon_items"))) {
                ci = s(c, "code").equalsIgnoreCase(coupon) ? c : ci;
            }
            if (!mCat.active(promo) || coupon != null && ci == null || sub <= 0 || sub < d(promo, "min")) {
                continue;
            }
            double o = "order_amt".equals(kind) ? d(promo, "value") : "order_pct".equals(kind) ? r2(sub * d(promo, "value") / 100) : 0;
            o = Math.min(o, r2(sub - off));
            if (o > 0) {
                off = r2(off + o);
                orderAdj.add(m("price_adjustment_id", "order-" + s(promo, "id"), "promotion_id", s(promo, "id"), "item_text", s(promo, "callout"),
                        "price", -o, "coupon_code", coupon));
                if (ci != null) {
                    ci.put("status_code", "applied");
                    ci.put("valid", true);
                }
            }
        }
        double left = off;
        for (int i = 0; i < items.size(); i++) {
            Map<String, Object> it = items.get(i);
            double share = i == items.size() - 1 ? left : r2(off * d(it, "price_after_item_discount") / sub);
            left = r2(left - share);
            double pao = r2(d(it, "price_after_item_discount") - share);
            it.put("price_after_order_discount", pao);
            it.put("tax", r2(pao * rate));
        }
        double productTotal = r2(sub - off);
        b.putAll(m("product_sub_total", sub, "product_total", productTotal, "order_price_adjustments", orderAdj, "taxation", "net"));
        List<String> restricted = new ArrayList<>();
        for (Map<String, Object> it : items) {
            List<Object> no = a(mCat.master(s(it, "product_id")).get("noship"));
            if (no.contains(country) || no.contains(country + "-" + state(b))) {
                restricted.add(s(it, "product_id"));
            }
        }
        List<Map<String, Object>> methods = methods(b);
        double shipping = 0;
        double tax = 0;
        for (Map<String, Object> sh : maps(b.get("shipments"))) {
            String sid = s(sh, "shipment_id");
            double shSub = 0;
            double shTotal = 0;
            boolean any = false;
            for (Map<String, Object> it : items) {
                if (sid.equals(s(it, "shipment_id"))) {
                    shSub += d(it, "price_after_item_discount");
                    shTotal += d(it, "price_after_order_discount");
                    any = true;
                }
            }
            Map<String, Object> method = J.find(methods, "id", s(o(sh, "shipping_method"), "id"));
            double cost = 0;
            if (method == null) {
                sh.remove("shipping_method");
            } else {
                Map<String, Object> free = freeShipping(s(method, "id"), productTotal);
                cost = !any || free != null ? 0 : d(o(method, "price"), country);
                sh.put("shipping_method", m("id", s(method, "id"), "name", s(method, "name"), "description", s(method, "desc"), "price", cost,
                        "c_storePickupEnabled", false, "shipping_promotions", free == null ? l() : l(m("promotion_id", s(free, "id"),
                                "promotion_name", s(free, "name"), "callout_msg", s(free, "callout")))));
            }
            double shTax = r2(r2(shTotal) * rate) + r2(cost * rate);
            sh.putAll(m("product_sub_total", r2(shSub), "product_total", r2(shTotal), "shipping_total", cost,
                    "tax_total", r2(shTax), "shipment_total", r2(shTotal + cost + shTax)));
            shipping += cost;
            tax += shTax;
        }
        double orderTotal = r2(productTotal + shipping + tax);
        b.putAll(m("shipping_total", r2(shipping), "tax_total", r2(tax), "order_total", orderTotal));
        double remaining = orderTotal;
        for (Map<String, Object> pi : maps(b.get("payment_instruments"))) {
            Card card = mCards.get(mPiCard.get(s(pi, "payment_instrument_id")));
            if (card != null) {
                double amount = r2(Math.min(card.balance, remaining));
                remaining = r2(remaining - amount);
                pi.put("amount", amount);
                pi.put("c_giftCardBalance", J.money(card.balance));
            }
        }
        for (Map<String, Object> pi : maps(b.get("payment_instruments"))) {
            if (!mPiCard.containsKey(s(pi, "payment_instrument_id"))) {
                pi.put("amount", remaining);
                remaining = 0;
            }
        }
        List<Object> offered = new ArrayList<>();
        for (Map<String, Object> sm : methods) {
            double price = freeShipping(s(sm, "id"), productTotal) != null ? 0 : d(o(sm, "price"), country);
            offered.add(m("id", s(sm, "id"), "name", s(sm, "name"), "description", s(sm, "desc"), "price", price == 0 ? "Free" : "$" + J.money(price)));
        }
        Map<String, Object> ext = m("shippingMethods", m("default_shipping_method_id", "001", "applicable_shipping_methods", offered),
                "restrictedProducts", restricted);
        if (b.get("_paypal") != null) {
            ext.putAll(m("paypal_url", r.base + "paypal/checkout?token=" + s(b, "_paypal"), "pp_return_url", r.base + "paypal/return",
                    "pp_cancel_url", r.base + "paypal/cancel"));
        }
        b.put("c_pivotExtension", J.json(ext));
        List<Object> flashes = new ArrayList<>();
        if (!items.isEmpty()) {
            Map<String, Object> me = shipment(b, "me");
            flash(flashes, o(me, "shipping_address") == null, "ShippingAddressRequired", "A shipping address is required.");
            flash(flashes, o(me, "shipping_method") == null, "ShippingMethodRequired", "A shipping method is required.");
            flash(flashes, o(b, "billing_address") == null, "BillingAddressRequired", "A billing address is required.");
            flash(flashes, s(o(b, "customer_info"), "email") == null, "CustomerEmailRequired", "An email address is required.");
            flash(flashes, !restricted.isEmpty(), "ProductNotShippable", "Some products cannot ship to this address.");
            flash(flashes, remaining > 0.004, "PaymentMethodRequired", "A payment method covering the order total is required.");
            for (Map<String, Object> it : items) {
                flash(flashes, d(it, "quantity") > mCat.available(s(it, "product_id"), s(b, "basket_id")), "ProductItemNotAvailable",
                        s(it, "product_name") + " is not available in that quantity.");
            }
        }
        b.put("_flash", flashes);
    }

    private static void flash(List<Object> flashes, boolean when, String type, String message) {
        if (when) {
            flashes.add(m("type", type, "message", message));
        }
    }

    // ---- orders

    private Res createOrder(Req r, Cust c) {
        String basketId = s(r.json(), "basket_id");
        Map<String, Object> b = mBaskets.get(basketId);
        Fault.need(b != null && c.id.equals(s(b, "_owner")) ? b : null, "Basket", "basket " + basketId);
        ifMatch(r, b);
        calc(r, b);
        for (Map<String, Object> f : maps(b.get("_flash"))) {
            throw new Fault(400, s(f, "type") + "Exception", s(f, "message"));
        }
        if (maps(b.get("product_items")).isEmpty()) {
            throw new Fault(400, "EmptyBasketException", "The basket has no items.");
        }
        Map<String, Object> order = J.copy(b);
        for (Iterator<String> i = order.keySet().iterator(); i.hasNext(); ) {
            String k = i.next();
            if (k.startsWith("_") || k.equals("basket_id") || k.equals("c_pivotExtension") || k.startsWith("c_basket") || k.startsWith("c_inventory")) {
                i.remove();
            }
        }
        String no = String.format(Locale.US, "%08d", ++mSeq);
        o(order, "customer_info").put("customer_no", c.no);
        for (Map<String, Object> sh : maps(order.get("shipments"))) {
            sh.put("shipping_status", "not_shipped");
        }
        order.putAll(m("order_no", no, "status", "created", "creation_date", J.date(System.currentTimeMillis()), "payment_status", "not_paid",
                "shipping_status", "not_shipped", "confirmation_status", "not_confirmed", "export_status", "not_exported",
                "order_token", token(), "_owner", c.id, "_basket", b, "_paid", 0.0, "_redeemed", l()));
        for (Map<String, Object> it : maps(b.get("product_items"))) {
            mCat.stock.merge(s(it, "product_id"), -(int) d(it, "quantity"), Integer::sum);
        }
        mBaskets.remove(basketId);
        mOrders.put(no, order);
        touch(order);
        return withTag(J.via(order, LUSH + "LushOrder"), order);
    }

    private Res patchOrder(Req r, Cust c, String no, String piId) {
        Map<String, Object> order = mOrders.get(no);
        Fault.need(order != null && c.id.equals(s(order, "_owner")) ? order : null, "Order", "order " + no);
        ifMatch(r, order);
        Map<String, Object> body = r.json();
        if (piId == null) {
            if (body.containsKey("c_ocapiOrderChannel")) {
                order.put("c_ocapiOrderChannel", s(body, "c_ocapiOrderChannel"));
            }
        } else if (!"failed".equals(s(order, "status"))) {
            Map<String, Object> pi = payment(order, piId);
            String error = pay(order, pi, body);
            if (error != null) {
                fail(r, order, error);
            } else {
                order.put("_paid", r2(d(order, "_paid") + d(pi, "amount")));
                boolean paid = d(order, "_paid") >= d(order, "order_total") - 0.004;
                order.putAll(m("status", paid ? "new" : "created", "payment_status", paid ? "paid" : "part_paid",
                        "confirmation_status", paid ? "confirmed" : "not_confirmed"));
            }
        }
        touch(order);
        return withTag(J.via(order, LUSH + "LushOrder"), order);
    }

    /** Processes one order payment; returns the error code when it fails. */
    private String pay(Map<String, Object> order, Map<String, Object> pi, Map<String, Object> body) {
        String method = s(pi, "payment_method_id");
        double amount = d(pi, "amount");
        if ("GIFT_CERTIFICATE".equals(method)) {
            String code = mPiCard.get(s(pi, "payment_instrument_id"));
            Card card = mCards.get(code);
            if (card == null || card.balance + 0.004 < amount) {
                return "GiftCardInsufficientBalance";
            }
            card.balance = r2(card.balance - amount);
            a(order, "_redeemed").add(l(code, amount));
            pi.put("c_giftCardBalance", J.money(card.balance));
        } else if ("CREDIT_CARD".equals(method)) {
            Map<String, Object> card = o(body, "payment_card");
            String number = s(card, "number", "").replaceAll("[^0-9]", "");
            // A card is only checked for its checksum, expiry and a declined-number list from the
            // data file; nothing is sent to a card processor as in a real checkout.
            if (!luhn(number)) {
                return "CreditCardInvalid";
            }
            if (expired(card) || d(card, "expiration_month") < 1 || d(card, "expiration_month") > 12) {
                return "CreditCardExpired";
            }
            if (a(mData.get("declinedCards")).contains(number)) {
                return "CreditCardDeclined";
            }
            pi.put("payment_card", card(card));
        } else if ("PayPal".equals(method)) {
            Map<String, Object> issued = mPayPal.get(s(body, "c_paypalToken", s(pi, "c_paypalToken")));
            String payer = s(body, "c_paypalPayerID", s(pi, "c_paypalPayerID"));
            if (issued == null || !s(issued, "basket").equals(s(o(order, "_basket"), "basket_id")) || !s(issued, "payer").equals(payer)) {
                return "PayPal_10486";
            }
            mPayPal.remove(s(body, "c_paypalToken", s(pi, "c_paypalToken")));
        } else if ("AFTERPAY_PBI".equals(method)) {
            String token = s(body, "c_afterpayToken", s(pi, "c_afterpayToken"));
            Map<String, Object> ap = token == null ? null : mAfterpay.get(token);
            if (ap == null || Math.abs(d(ap, "amount") - amount) > 0.01 || !s(ap, "currency").equals(s(order, "currency"))) {
                return "AfterpayTokenInvalid";
            }
            mAfterpay.remove(token);
            pi.put("c_afterpayToken", token);
        } else {
            return "InvalidPaymentInstrumentException";
        }
        return null;
    }

    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (digit * 2 > 9 ? digit * 2 - 9 : digit * 2) : digit;
        }
        return number.length() >= 12 && sum % 10 == 0;
    }

    /** Fails the order: gift cards and stock are given back and the basket reopens. */
    private void fail(Req r, Map<String, Object> order, String error) {
        order.putAll(m("status", "failed", "c_errorCode", error, "payment_status", "not_paid", "confirmation_status", "not_confirmed"));
        for (Object red : a(order.get("_redeemed"))) {
            Card card = mCards.get(String.valueOf(a(red).get(0)));
            card.balance = r2(card.balance + d(a(red).get(1)));
        }
        order.put("_redeemed", l());
        Map<String, Object> b = o(order, "_basket");
        for (Map<String, Object> it : maps(b.get("product_items"))) {
            mCat.stock.merge(s(it, "product_id"), (int) d(it, "quantity"), Integer::sum);
        }
        mBaskets.values().removeIf(other -> s(other, "_owner").equals(s(b, "_owner")) && maps(other.get("product_items")).isEmpty());
        mBaskets.put(s(b, "basket_id"), b);
        calc(r, b);
        touch(b);
    }

    private Res orders(Req r, Cust c) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> order : mOrders.values()) {
            if (c.id.equals(s(order, "_owner"))) {
                mine.add(0, order);
            }
        }
        Map<String, Object> out = Catalog.page(r, mine, 10, "customers/" + c.id + "/orders", "data");
        out.put("data", J.via(maps(out.get("data")), LUSH + "LushOrder"));
        return Res.of(out);
    }

    // ---- Afterpay, PayPal pages, address check

    Res afterpayCheckout(Req r) {
        Map<String, Object> creds = o(mData.get("afterpay"));
        if (!ReplacementServer.basic(s(creds, "merchant"), s(creds, "secret")).equals(r.header("Authorization"))) {
            return Res.of(m("errorCode", "unauthorized", "message", "Merchant credentials are wrong.", "httpStatusCode", 401)).status(401);
        }
        Map<String, Object> body = r.json();
        double amount = d(o(body, "amount"), "amount");
        Map<String, Object> f = o(boot, "features");
        if (amount < d(f, "apMinThresholdAmount") || amount > d(f, "apMaxThresholdAmount") || s(o(body, "amount"), "currency") == null) {
            return Res.of(m("errorCode", "invalid_object", "message", "The amount is outside the allowed range.", "httpStatusCode", 422)).status(422);
        }
        // The token is issued locally with no call to Afterpay, and the amount range comes from
        // the app's boot feature thresholds.
        String token = "ap_" + token();
        Map<String, Object> merchant = o(body, "merchant");
        mAfterpay.put(token, m("amount", amount, "currency", s(o(body, "amount"), "currency"),
                "confirm", s(merchant, "redirectConfirmUrl", r.base + "afterpay/return"), "cancel", s(merchant, "redirectCancelUrl", r.base + "afterpay/return")));
        return Res.of(J.via(m("token", token, "expires", J.date(System.currentTimeMillis() + 3 * 3600000L),
                "redirectCheckoutUrl", r.base + "afterpay/checkout?token=" + token), "com.elravex.afterpay.model.response.AfterPayCheckoutsResponse"));
    }

    Res afterpayPage(Req r) {
        String token = r.q.get("token");
        Map<String, Object> ap = Fault.need(token == null ? null : mAfterpay.get(token), "", "Afterpay token " + token);
        return page("Afterpay", s(ap, "currency") + " " + J.money(d(ap, "amount")) + " in 4 instalments",
                s(ap, "confirm") + (s(ap, "confirm").contains("?") ? "&" : "?") + "status=SUCCESS&orderToken=" + token,
                s(ap, "cancel") + (s(ap, "cancel").contains("?") ? "&" : "?") + "status=CANCELLED&orderToken=" + token);
    }

    /** An approval page with an approve and a cancel link. */
    private static Res page(String title, String amount, String approve, String cancel) {
        // Approval needs no sign-in: following the approve link is enough, unlike the real PayPal
        // and Afterpay pages, which ask the buyer to log in.
        return Res.html("<html><body><h1>" + title + "</h1><p>Pay " + amount + "</p><p><a id=\"approve\" href=\"" + approve
                + "\">Approve</a></p><p><a id=\"cancel\" href=\"" + cancel + "\">Cancel</a></p></body></html>");
    }

    Res payPalPage(Req r) {
        String token = r.q.get("token");
        Map<String, Object> pp = token == null ? null : mPayPal.get(token);
        Map<String, Object> b = Fault.need(pp == null ? null : mBaskets.get(s(pp, "basket")), "", "PayPal token " + token);
        double amount = 0;
        for (Map<String, Object> pi : maps(b.get("payment_instruments"))) {
            amount += "PayPal".equals(s(pi, "payment_method_id")) ? d(pi, "amount") : 0;
        }
        return page("PayPal", s(b, "currency") + " " + J.money(amount), r.base + "paypal/return?token=" + token + "&PayerID=" + s(pp, "payer"),
                r.base + "paypal/cancel?token=" + token);
    }

    /** UPS-style check: tidy the address and suggest city/state/country from the postal table. */
    Map<String, Object> verifyAddress(Map<String, Object> entered) {
        Map<String, Object> tidy = address(entered);
        String zip = s(tidy, "postal_code", "");
        if (zip.matches("[0-9]{5}-?[0-9]{4}")) {
            zip = zip.substring(0, 5) + "-" + zip.substring(zip.length() - 4);
        } else if (zip.replace(" ", "").matches("[A-Z][0-9][A-Z][0-9][A-Z][0-9]")) {
            zip = zip.replace(" ", "").substring(0, 3) + " " + zip.replace(" ", "").substring(3);
        }
        tidy.put("postal_code", zip);
        // Suggestions come only from the postal table in the data file, so an unknown postal code
        // gets no correction, unlike the UPS service, which checks against its own address data.
        List<Object> at = mCat.postalEntry(o(mData.get("postal")), zip.length() == 10 ? zip.substring(0, 5) : zip);
        if (at != null) {
            tidy.put("city", String.valueOf(at.get(0)));
            tidy.put("state_code", String.valueOf(at.get(1)));
            tidy.put("country_code", String.valueOf(at.get(2)));
        }
        List<Object> recs = new ArrayList<>();
        if (!tidy.equals(address(entered))) {
            recs.add(tidy);
        }
        return m("originalAddress", entered, "recommendations", recs);
    }
}
