// Replacement server: the shop's catalog (categories, products, search, content, stores, reviews).
package stubserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.ToIntBiFunction;

import stubserver.ReplacementServer.Fault;
import stubserver.ReplacementServer.Req;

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
 * Loads the shop catalog from catalog.json and content.json in one directory and turns it into the
 * response maps the replacement server sends for its catalog endpoints. The constructor indexes
 * categories, products, variants and per-variant stock once. Every later method reads those maps
 * together with the request's base links, query parameters and currency. Product search gets each
 * refinement's values from attr(), which in turn uses categoriesOf() to walk parent chains. Stock
 * shown to clients comes from available(), which subtracts whatever the replaceable held function
 * reports; until something sets it, that function returns 0.
 */
final class Catalog {
    /**
     * Parallel to REFINE_LABEL: index k of one is labelled by index k of the other. label() relies
     * on Vegan and New sitting at indexes 3 and 4.
     */
    static final String[] REFINE = {"cgid", "c_feeling", "c_scent", "c_vegan", "c_isNew", "price"};
    static final String[] REFINE_LABEL = {"Category", "Feeling", "Scent", "Vegan", "New", "Price"};
    /**
     * Consecutive pairs form the price buckets "(0..10)", "(10..20)", "(20..50)", "(50..100)" and
     * "(100..1000)". A product whose lowest price is 1000 or more falls in no bucket.
     */
    static final double[] PRICE_STEPS = {0, 10, 20, 50, 100, 1000};
    /**
     * product() gives every one of these views the same single image.
     */
    static final String[] IMAGE_VIEWS = {"large", "medium", "small", "swatch", "card", "gallery", "thumbnail"};

    /**
     * Insertion-ordered, so file order is the order of children() and of unsorted search results.
     */
    final Map<String, Map<String, Object>> categories = new LinkedHashMap<>();
    /**
     * Insertion-ordered and keyed by master id. Because List.sort is stable, file order also
     * breaks ties in recommendations and search sorting.
     */
    final Map<String, Map<String, Object>> products = new LinkedHashMap<>();
    /** Variant id to its master's data. */
    final Map<String, Map<String, Object>> byVariant = new HashMap<>();
    /**
     * Keyed by variant id. Ids missing here count as 0 through getOrDefault.
     */
    final Map<String, Integer> stock = new HashMap<>();
    final List<Map<String, Object>> promotions;
    /**
     * Keyed by master product id, each value a list of review rows; rating(), product() and
     * reviews() look rows up with reviews.get.
     */
    final Map<String, Object> reviews;
    final Map<String, Object> content;
    final Map<String, Object> pages;
    /**
     * Keyed by ingredient id in file order, which is the order customSearch() lists matching
     * ingredients.
     */
    final Map<String, Map<String, Object>> ingredients = new LinkedHashMap<>();
    /** Units of a variant held in other customers' baskets (set by Shop). */
    ToIntBiFunction<String, String> held = (id, basket) -> 0;

    /**
     * Each product's "v" rows put a variant id at position 0 and the units used for stock at
     * position 3. A repeated variant id lets the later product overwrite both index entries, and
     * master() prefers products over byVariant when an id appears in both.
     */
    Catalog(File dir) throws IOException {
        Map<String, Object> c = load(dir, "catalog.json");
        for (Map<String, Object> cat : maps(c.get("categories"))) {
            categories.put(s(cat, "id"), cat);
        }
        for (Map<String, Object> p : maps(c.get("products"))) {
            products.put(s(p, "id"), p);
            for (Object v : a(p.get("v"))) {
                byVariant.put(String.valueOf(a(v).get(0)), p);
                stock.put(String.valueOf(a(v).get(0)), (int) d(a(v).get(3)));
            }
        }
        promotions = maps(c.get("promotions"));
        reviews = o(c.get("reviews"));
        content = load(dir, "content.json");
        pages = o(content.get("pages"));
        for (Map<String, Object> i : maps(content.get("ingredients"))) {
            ingredients.put(s(i, "id"), i);
        }
    }

    static Map<String, Object> load(File dir, String name) throws IOException {
        // Reads the whole file as UTF-8 before parsing, so the catalog stays in memory for the
        // server's lifetime.
        return o(J.parse(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8)));
    }

    static String img(Req r, Object n) {
        // The number is cast to int before use, so an image number of 12.0 gives
        // "<base>images/12.png".
        return r.base + "images/" + (int) d(n) + ".png";
    }

    // ---- categories

    List<String> children(String id) {
        // Only direct children, found by a scan over every category in file order.
        List<String> r = new ArrayList<>();
        for (Map<String, Object> c : categories.values()) {
            if (id.equals(s(c, "parent"))) {
                r.add(s(c, "id"));
            }
        }
        return r;
    }

    Map<String, Object> category(Req r, String id, int depth) {
        // depth counts the levels of children to include: 0 gives an empty categories list, 1
        // gives children without grandchildren, and so on recursively.
        Map<String, Object> c = Fault.need(categories.get(id), "Category", "category " + id);
        List<Object> kids = new ArrayList<>();
        if (depth > 0) {
            for (String k : children(id)) {
                kids.add(category(r, k, depth - 1));
            }
        }
        // A category shows in menus unless its "menu" value is exactly false; a missing value
        // counts as shown.
        boolean menu = !Boolean.FALSE.equals(c.get("menu"));
        // The same banner link fills all three image fields, or all three are null when the
        // category has no "img".
        String banner = c.get("img") == null ? null : img(r, c.get("img"));
        return m("id", id, "name", s(c, "name"), "parent_category_id", s(c, "parent"), "description", s(c, "desc"),
                "image", banner, "c_category_banner", banner, "c_slotBannerImage", banner, "c_showInMenu", menu,
                "c_showInMobileMenu", menu, "categories", kids);
    }

    /** The category and all its ancestors, plus the attribute categories (shop by) that match. */
    Set<String> categoriesOf(Map<String, Object> p) {
        // "root" is always first, then each listed category followed by its ancestors. The walk
        // stops at a missing parent or at an id that is not a known category.
        Set<String> r = new LinkedHashSet<>();
        r.add("root");
        for (Object id : a(p.get("cat"))) {
            for (String c = String.valueOf(id); c != null && categories.containsKey(c); c = s(categories.get(c), "parent")) {
                r.add(c);
            }
        }
        // A category with "attr" and "val" matches when the product's values for that attribute
        // contain val. The matching category's parent is added too.
        for (Map<String, Object> c : categories.values()) {
            if (c.get("attr") != null && attr(p, s(c, "attr")).contains(s(c, "val"))) {
                r.add(s(c, "id"));
                r.add(s(c, "parent"));
            }
        }
        return r;
    }

    List<String> attr(Map<String, Object> p, String attr) {
        // Every result is a list of strings, so boolean flags become "true" or "false" and a
        // missing field becomes "null". Search counting drops both of those values.
        switch (attr) {
            case "cgid":
                return new ArrayList<>(categoriesOf(p));
            case "c_feeling":
                return strings(p.get("feel"));
            case "c_scent":
                return strings(p.get("scent"));
            case "c_vegan":
                return strings(l(String.valueOf(b(p, "vegan"))));
            case "c_isNew":
                return strings(l(String.valueOf(b(p, "new"))));
            case "price":
                // Picks the first step above the lowest price. For a lowest price of 15, the test
                // first passes at i = 2 (20), so the bucket is index 1, "(10..20)".
                for (int i = 1; i < PRICE_STEPS.length; i++) {
                    if (minPrice(p) < PRICE_STEPS[i]) {
                        return strings(l(buckets().get(i - 1)));
                    }
                }
                return new ArrayList<>();
            default:
                // Any other key has a leading "c_" stripped and is read as a product field, so
                // "c_color" reads the field "color".
                return strings(l(String.valueOf(p.get(attr.replaceFirst("^c_", "")))));
        }
    }

    static List<String> strings(Object list) {
        List<String> r = new ArrayList<>();
        for (Object o : a(list)) {
            r.add(String.valueOf(o));
        }
        return r;
    }

    String howTo(Map<String, Object> p) {
        // The first category in categoriesOf order that has a "how" text wins: root first, then
        // the product's own chain, then attribute categories.
        for (String c : categoriesOf(p)) {
            if (s(categories.get(c), "how") != null) {
                return s(categories.get(c), "how");
            }
        }
        return null;
    }

    // ---- products

    Map<String, Object> master(String id) {
        // Accepts either a master id or a variant id and gives the master's data in both cases.
        return products.containsKey(id) ? products.get(id) : byVariant.get(id);
    }

    List<Object> variant(String vid) {
        // Scans the master's rows for the one whose first entry is vid. The result is null for
        // unknown ids and for master ids.
        Map<String, Object> p = byVariant.get(vid);
        if (p != null) {
            for (Object v : a(p.get("v"))) {
                if (vid.equals(String.valueOf(a(v).get(0)))) {
                    return a(v);
                }
            }
        }
        return null;
    }

    /** Units that can still be ordered: stock less what other baskets hold. */
    int available(String vid, String exceptBasket) {
        // Can go below zero when other baskets hold more than the stock. product() clamps with
        // Math.max(0, ...) and passes null as the excluded basket.
        return stock.getOrDefault(vid, 0) - held.applyAsInt(vid, exceptBasket);
    }

    boolean active(Map<String, Object> promo) {
        long now = System.currentTimeMillis();
        // The start day is inclusive. The end day counts in full because one day of milliseconds
        // is added before comparing. A missing start or end falls back to the wide default dates.
        return J.day(s(promo, "start", "2000-01-01")) <= now && now < J.day(s(promo, "end", "2100-01-01")) + 86400000L;
    }

    List<Map<String, Object>> itemPromotions(Map<String, Object> p) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> promo : promotions) {
            // Only active "item_pct" promotions whose "cat" is one of the product's categories. A
            // promotion on "root" therefore applies to every product.
            if ("item_pct".equals(s(promo, "kind")) && active(promo) && categoriesOf(p).contains(s(promo, "cat"))) {
                r.add(promo);
            }
        }
        return r;
    }

    double[] rating(String masterId) {
        // The first entry of each review row is its star rating.
        List<Object> rs = a(reviews.get(masterId));
        double sum = 0;
        for (Object rv : rs) {
            sum += d(a(rv).get(0));
        }
        // The average is rounded to one decimal. Ratings 5, 4 and 4 give 13 / 3 = 4.333, then
        // round(43.33) = 43, so 4.3. With no reviews the result is {0, 0}.
        return new double[]{rs.isEmpty() ? 0 : Math.round(sum / rs.size() * 10) / 10.0, rs.size()};
    }

    Map<String, Object> product(Req r, String id) {
        // id may be a master or a variant. For a variant, own is its row, and price, size, stock
        // and the "type" key switch to that variant.
        Map<String, Object> p = Fault.need(master(id), "Product", "product " + id);
        String mid = s(p, "id");
        List<Object> own = products.containsKey(id) ? null : variant(id);
        List<Object> variants = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        Map<String, Object> weights = new LinkedHashMap<>();
        String def = null;
        double min = Double.MAX_VALUE;
        double max = 0;
        int ats = 0;
        int level = 0;
        // One pass over every variant builds the variant list and size values and tracks min/max
        // price, summed availability and summed stock. Row positions are 1 = size and 2 = price.
        for (Object o : a(p.get("v"))) {
            List<Object> v = a(o);
            String vid = String.valueOf(v.get(0));
            int avail = Math.max(0, available(vid, null));
            // Display-only products are never orderable, whatever their stock.
            boolean orderable = avail > 0 && !b(p, "display");
            variants.add(m("product_id", vid, "price", d(v.get(2)), "orderable", orderable, "link", r.shopBase + "products/" + vid,
                    "variation_values", m("size", String.valueOf(v.get(1)))));
            values.add(m("value", String.valueOf(v.get(1)), "name", String.valueOf(v.get(1)), "orderable", orderable,
                    "image_swatch", image(r, p)));
            weights.put(vid, String.valueOf(v.get(1)));
            // Keeps the first orderable variant as default.
            def = def == null && orderable ? vid : def;
            min = Math.min(min, d(v.get(2)));
            max = Math.max(max, d(v.get(2)));
            ats += avail;
            level += stock.getOrDefault(vid, 0);
        }
        // When no variant is orderable, the default falls back to the first row.
        def = def == null ? String.valueOf(a(a(p.get("v")).get(0)).get(0)) : def;
        double price = own != null ? d(own.get(2)) : min;
        if (own != null) {
            // A variant request replaces the master-wide sums with that variant's own availability
            // and stock.
            ats = Math.max(0, available(id, null));
            level = stock.getOrDefault(id, 0);
        }
        boolean orderable = ats > 0 && !b(p, "display");
        List<Object> groups = new ArrayList<>();
        for (String view : IMAGE_VIEWS) {
            groups.add(m("view_type", view, "images", l(image(r, p))));
        }
        List<Object> promos = new ArrayList<>();
        for (Map<String, Object> promo : itemPromotions(p)) {
            // The promotional price applies the percentage to the shown price: price 20 with value
            // 25 gives 20 × 0.75 = 15 before r2.
            promos.add(m("promotion_id", s(promo, "id"), "callout_msg", s(promo, "callout"), "link", r.shopBase + "promotions/" + s(promo, "id"),
                    "promotional_price", r2(price * (1 - d(promo, "value") / 100))));
        }
        List<Object> features = new ArrayList<>();
        // Each true flag adds its display text, in this fixed order.
        for (String[] f : new String[][]{{"vegan", "<b>Vegan</b>"}, {"selfPreserving", "<b>Self-preserving</b>"},
                {"melts", "Keep cool, it melts"}, {"online", "Online only"}, {"fragile", "Handle with care"}}) {
            if (b(p, f[0])) {
                features.add(f[1]);
            }
        }
        // A variant shows its own size; a master shows the size of its default variant.
        String size = own != null ? String.valueOf(own.get(1)) : weights.get(def).toString();
        double[] rating = rating(mid);
        // The featured review is the first stored row, not the newest. Rows hold 0 = rating, 2 =
        // body, 3 = name and 4 = city.
        List<Object> top = a(reviews.get(mid)).isEmpty() ? null : a(a(reviews.get(mid)).get(0));
        String cat = String.valueOf(a(p.get("cat")).get(0));
        List<String> ingr = new ArrayList<>();
        // "ingr" is a comma-separated text; entries are trimmed, empty ones are skipped, and the
        // first two become the featured ingredients.
        for (String i : s(p, "ingr", "").split(",")) {
            if (!i.trim().isEmpty()) {
                ingr.add(i.trim());
            }
        }
        // For a variant, price_max is null; the "master" block still reports the minimum and
        // maximum across all variants.
        return m("id", id, "name", s(p, "name"), "currency", r.currency, "price", price, "price_max", own != null ? null : max,
                "type", m(own != null ? "variant" : "master", true), "page_title", s(p, "name"), "short_description", s(p, "tag"),
                "long_description", s(p, "desc"), "primary_category_id", cat, "min_order_quantity", 1.0, "step_quantity", 1.0,
                "inventory", m("id", "inventory", "ats", (double) ats, "stock_level", (double) level, "orderable", orderable,
                        "backorderable", false, "preorderable", false),
                "master", m("master_id", mid, "orderable", String.valueOf(orderable), "price", min, "price_max", max,
                        "link", r.shopBase + "products/" + mid),
                "image_groups", groups, "variants", variants,
                "variation_attributes", l(m("id", "size", "name", "Size", "values", values)),
                "variation_values", own != null ? m("size", size) : null, "product_promotions", promos,
                "c_pivot", m("default_variant_id", def, "variant_weights", weights), "c_display_only_variants", l(),
                "c_catDisplayName", s(categories.get(cat), "name"), "c_Tagline", s(p, "tag"), "c_Features", features,
                "c_HowToUse", howTo(p) == null ? null : "<p>" + howTo(p) + "</p>", "c_pdpDescription", s(p, "desc"),
                "c_ingredients", String.join(", ", ingr), "c_featuredingredients", new ArrayList<>(ingr.subList(0, Math.min(2, ingr.size()))),
                "c_pdpArticleID", s(p, "article"),
                "c_usweight", size, "c_vegan", String.valueOf(b(p, "vegan")), "c_melts", String.valueOf(b(p, "melts")),
                "c_selfPreserving", String.valueOf(b(p, "selfPreserving")),
                "c_isNew", b(p, "new"), "c_onlineOnly", b(p, "online"), "c_displayonly", b(p, "display"),
                "c_product-badge", s(p, "badge"), "c_product_banner_img", img(r, p.get("img")),
                "c_YoutubeEmbed", p.get("video") == null ? null : r.base + "pages/" + s(p, "video"),
                "c_YoutubeImage", p.get("video") == null ? null : img(r, p.get("img")),
                "c_feeling", p.get("feel"), "c_scent", p.get("scent"),
                "c_StarRating", String.valueOf(rating[0]), "c_StarRatingBase", "5", "c_StarRatingCount", String.valueOf((int) rating[1]),
                "c_featuredReviewBody", top == null ? null : String.valueOf(top.get(2)),
                "c_featuredReviewNameCity", top == null ? null : top.get(3) + ", " + top.get(4),
                "c_featuredReviewStars", top == null ? null : d(top.get(0)));
    }

    static Map<String, Object> image(Req r, Map<String, Object> p) {
        String link = img(r, p.get("img"));
        return m("link", link, "dis_base_link", link, "alt", s(p, "name"), "title", s(p, "name"));
    }

    Map<String, Object> products(Req r, String ids) {
        // Ids are trimmed, and ids that match no master or variant are skipped instead of passed
        // to product().
        List<Map<String, Object>> data = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (master(id.trim()) != null) {
                data.add(product(r, id.trim()));
            }
        }
        return J.result(data);
    }

    /** Products of the same category first, then those sharing a feeling. */
    Map<String, Object> recommendations(Req r, String id) {
        Map<String, Object> p = Fault.need(master(id), "Product", "product " + id);
        List<Map<String, Object>> others = new ArrayList<>(products.values());
        // Drops the product itself and all display-only products. For a variant id, p is its
        // master, so the master is dropped.
        others.removeIf(o -> o == p || b(o, "display"));
        // Booleans sort false before true, so products sharing a category come first and, among
        // those, products sharing a feeling. The stable sort keeps file order for ties, and the
        // first four are kept.
        others.sort(Comparator.comparing((Map<String, Object> o) -> Collections.disjoint(a(o.get("cat")), a(p.get("cat"))))
                .thenComparing(o -> Collections.disjoint(a(o.get("feel")), a(p.get("feel")))));
        List<Object> recs = new ArrayList<>();
        for (Map<String, Object> o : others.subList(0, Math.min(4, others.size()))) {
            recs.add(m("recommended_item_id", s(o, "id"), "name", s(o, "name"), "image", image(r, o),
                    "recommended_item_link", r.shopBase + "products/" + s(o, "id"), "recommendation_type", m("value", 1, "display_value", "cross-sell")));
        }
        // The recommendations are attached to the same map a product request would return.
        Map<String, Object> out = product(r, id);
        out.put("recommendations", recs);
        return out;
    }

    // ---- product search

    static Map<String, List<String>> refinements(Req r) {
        // Reads parameters whose key starts with "refine" and whose value is "attribute=v1|v2".
        // For example, "c_scent=Floral|Fruity" gives c_scent → [Floral, Fruity]. Values with '='
        // first or last are skipped, and a repeated attribute keeps the last one read.
        Map<String, List<String>> sel = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : r.q.entrySet()) {
            int i = e.getValue().indexOf('=');
            if (e.getKey().startsWith("refine") && i > 0 && i < e.getValue().length() - 1) {
                sel.put(e.getValue().substring(0, i), Arrays.asList(e.getValue().substring(i + 1).split("\\|")));
            }
        }
        return sel;
    }

    /** True when the product has one of the selected values of every refinement but except. */
    boolean matches(Map<String, Object> p, Map<String, List<String>> sel, String except) {
        // except lets refinement counts ignore the attribute's own selection, so choosing one
        // scent still shows counts for the other scents.
        for (Map.Entry<String, List<String>> e : sel.entrySet()) {
            if (!e.getKey().equals(except) && Collections.disjoint(attr(p, e.getKey()), e.getValue())) {
                return false;
            }
        }
        return true;
    }

    static List<String> buckets() {
        List<String> r = new ArrayList<>();
        for (int i = 0; i + 1 < PRICE_STEPS.length; i++) {
            r.add("(" + (int) PRICE_STEPS[i] + ".." + (int) PRICE_STEPS[i + 1] + ")");
        }
        return r;
    }

    static boolean text(String q, String... fields) {
        // q must already be lower-case, as query() gives it; each field is lower-cased with
        // Locale.US and null fields are skipped.
        for (String f : fields) {
            if (f != null && f.toLowerCase(Locale.US).contains(q)) {
                return true;
            }
        }
        return false;
    }

    static String query(Req r) {
        // Stars are removed, so a query of "*" alone counts as empty.
        return r.q.getOrDefault("q", "").replace("*", "").trim().toLowerCase(Locale.US);
    }

    double minPrice(Map<String, Object> p) {
        // With no variant rows the result stays Double.MAX_VALUE.
        double min = Double.MAX_VALUE;
        for (Object v : a(p.get("v"))) {
            min = Math.min(min, d(a(v).get(2)));
        }
        return min;
    }

    Map<String, Object> productSearch(Req r) {
        String q = query(r);
        Map<String, List<String>> sel = refinements(r);
        List<Map<String, Object>> base = new ArrayList<>();
        // A text query matches name, description, tag or id. With no query, products are taken
        // only when some refinement is selected, so a bare search returns nothing.
        for (Map<String, Object> p : products.values()) {
            if (q.isEmpty() ? !sel.isEmpty() : text(q, s(p, "name"), s(p, "desc"), s(p, "tag"), s(p, "id"))) {
                base.add(p);
            }
        }
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> p : base) {
            if (matches(p, sel, null)) {
                hits.add(p);
            }
        }
        // "best-matches" and unknown values keep catalog order. "newest" negates the flag so new
        // products sort first.
        String sort = r.q.get("sort");
        if ("price-low-to-high".equals(sort)) {
            hits.sort(Comparator.comparingDouble(this::minPrice));
        } else if ("price-high-to-low".equals(sort)) {
            hits.sort(Comparator.comparingDouble(p -> -minPrice(p)));
        } else if ("product-name-ascending".equals(sort)) {
            hits.sort(Comparator.comparing(p -> s(p, "name")));
        } else if ("newest".equals(sort)) {
            hits.sort(Comparator.comparing(p -> !b(p, "new")));
        }
        List<Object> refs = new ArrayList<>();
        List<String> cg = sel.get("cgid");
        // Counts come from base, not hits, so each attribute's values reflect every other
        // selection. Category counts are the exception and apply all selections.
        for (int k = 0; k < REFINE.length; k++) {
            String at = REFINE[k];
            // Category values are limited to children of the first selected category, or of root
            // when none is selected or it is unknown. Price values are limited to buckets(). Other
            // attributes list every value seen, in first-seen order.
            List<String> order = "cgid".equals(at) ? children(cg == null || !categories.containsKey(cg.get(0)) ? "root" : cg.get(0))
                    : "price".equals(at) ? buckets() : null;
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Map<String, Object> p : base) {
                for (String v : matches(p, sel, "cgid".equals(at) ? null : at) ? attr(p, at) : new ArrayList<String>()) {
                    if (order == null ? !"false".equals(v) && !"null".equals(v) : order.contains(v)) {
                        counts.merge(v, 1, Integer::sum);
                    }
                }
            }
            List<Object> values = new ArrayList<>();
            for (String v : order == null ? new ArrayList<>(counts.keySet()) : order) {
                if (counts.containsKey(v)) {
                    values.add(m("value", v, "label", label(at, v), "hit_count", counts.get(v)));
                }
            }
            refs.add(m("attribute_id", at, "label", REFINE_LABEL[k], "values", values));
        }
        Map<String, Object> selected = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : sel.entrySet()) {
            selected.put(e.getKey(), String.join("|", e.getValue()));
        }
        List<Object> sorting = l(m("id", "best-matches", "label", "Best Matches"), m("id", "price-low-to-high", "label", "Price Low to High"),
                m("id", "price-high-to-low", "label", "Price High to Low"), m("id", "product-name-ascending", "label", "Name A-Z"),
                m("id", "newest", "label", "New Arrivals"));
        // Paging happens on the raw products, and only the page's products are expanded into hit
        // maps.
        Map<String, Object> out = page(r, hits, 10, "product_search", "hits");
        List<Object> page = new ArrayList<>();
        for (Map<String, Object> p : maps(out.get("hits"))) {
            // Orderability is taken from the full product() result, so it follows the same stock
            // and display-only rules as a product request.
            boolean orderable = Boolean.TRUE.equals(o(product(r, s(p, "id")).get("inventory")).get("orderable"));
            page.add(m("product_id", s(p, "id"), "product_name", s(p, "name"), "price", minPrice(p), "currency", r.currency,
                    "image", image(r, p), "orderable", orderable, "product_type", m("master", true), "link", r.shopBase + "products/" + s(p, "id")));
        }
        // An empty page removes the "hits" key instead of sending an empty list.
        if (page.isEmpty()) out.remove("hits"); else out.put("hits", page);
        out.put("query", r.q.getOrDefault("q", ""));
        out.put("refinements", refs);
        out.put("selected_refinements", selected);
        out.put("sorting_options", sorting);
        out.put("selected_sorting_option", sort);
        return out;
    }

    private String label(String attr, String v) {
        if ("cgid".equals(attr)) {
            return s(categories.get(v), "name");
        }
        if ("price".equals(attr)) {
            // A bucket such as "(10..20)" becomes "$10 - $" followed by J.money of 19.99, so the
            // upper bound is shown as exclusive.
            String[] lohi = v.replaceAll("[()]", "").split("\\.\\.");
            return "$" + lohi[0] + " - $" + J.money(d(lohi[1]) - 0.01);
        }
        // A "true" value shows the refinement's own label, Vegan or New; any other value is shown
        // as it is.
        return "true".equals(v) ? REFINE_LABEL[attr.equals("c_vegan") ? 3 : 4] : v;
    }

    /** One page of a list (start/count from the query) with count/start/total and a next link. */
    static <T> Map<String, Object> page(Req r, List<T> all, int defCount, String path, String key) {
        // A negative start becomes 0. count is held to 1..200 when given, otherwise defCount. For
        // example, start 10, count 10 and total 25 give items 10 to 19, next start 20 and previous
        // start 0; a start past the end gives an empty page.
        int start = Math.max(0, (int) d(r.q.get("start")));
        int count = r.q.containsKey("count") ? Math.max(1, Math.min(200, (int) d(r.q.get("count")))) : defCount;
        List<T> hits = new ArrayList<>(all.subList(Math.min(start, all.size()), Math.min(start + count, all.size())));
        return m("count", hits.size(), "start", start, "total", all.size(), key, hits,
                "next", start + count < all.size() ? link(r, path, start + count, count) : null,
                "previous", start > 0 ? link(r, path, Math.max(0, start - count), count) : null);
    }

    static String link(Req r, String path, int start, int count) {
        // Every query parameter except start and count is kept and encoded, so a next or previous
        // link repeats the same search.
        StringBuilder b = new StringBuilder(r.shopBase + path + "?");
        for (Map.Entry<String, String> e : r.q.entrySet()) {
            if (!e.getKey().equals("start") && !e.getKey().equals("count")) {
                b.append(ReplacementServer.enc(e.getKey())).append('=').append(ReplacementServer.enc(e.getValue())).append('&');
            }
        }
        return b.append("start=").append(start).append("&count=").append(count).toString();
    }

    // ---- content

    Map<String, Object> story(Req r, Map<String, Object> st) {
        String img = img(r, st.get("img"));
        // Featured categories are the distinct primary categories of the story's products, in
        // product order. Unknown product ids are skipped.
        List<String> cats = new ArrayList<>();
        for (Object pid : a(st.get("products"))) {
            Map<String, Object> p = master(String.valueOf(pid));
            if (p != null && !cats.contains(String.valueOf(a(p.get("cat")).get(0)))) {
                cats.add(String.valueOf(a(p.get("cat")).get(0)));
            }
        }
        return m("id", s(st, "id"), "name", s(st, "name"), "description", s(st, "desc"), "page_title", s(st, "name"),
                "page_description", s(st, "desc"), "c_banner", img, "c_article-fullpage-img", img,
                "c_blog-archive", String.join(", ", strings(st.get("topics"))), "c_blog-publishdate", s(st, "date"),
                "c_body", r.sub(s(st, "body")), "body", r.sub(s(st, "body")), "c_featured-products", st.get("products"),
                "c_featured-categories", cats, "c_featured_article", st.get("featured"));
    }

    Map<String, Object> ingredient(Req r, Map<String, Object> i) {
        List<String> used = new ArrayList<>();
        for (Map<String, Object> p : products.values()) {
            // The "ingr" text has its spaces removed and is wrapped in commas so only whole
            // entries match: ",rose,oil," contains ",oil," but ",roseoil," does not.
            if (("," + s(p, "ingr", "").replace(" ", "") + ",").contains("," + s(i, "id") + ",")) {
                used.add(s(p, "id"));
            }
        }
        return m("id", s(i, "id"), "name", s(i, "name"), "description", s(i, "what"), "page_title", s(i, "name"),
                "c_ingredientImage", img(r, i.get("img")), "c_ingredientSubtitle", s(i, "sub"), "c_ingredientWhatIsIt", s(i, "what"),
                "c_ingredientWhyUse", s(i, "why"), "c_ingredientFeatures", s(i, "feat"), "c_ingredientINCI", s(i, "inci"),
                "c_ingredientNaturalClass", b(i, "natural"), "c_ingredientProducts", String.join(",", used));
    }

    /** content/{id}: banners, stories and ingredients, through the class the app reads each with. */
    Map<String, Object> content(Req r, String id) {
        // Ids are tried as a banner set first, then as a story, then as an ingredient; the first
        // match wins.
        Object banner = o(content.get("banners")).get(id);
        if (banner != null) {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> b : maps(banner)) {
                // Each banner map is copied before its link goes through r.sub, so the loaded
                // content keeps its stored link.
                Map<String, Object> c = new LinkedHashMap<>(b);
                c.put("call_to_action_link", r.sub(s(b, "call_to_action_link")));
                list.add(c);
            }
            // The banner list reaches the client as a JSON string inside c_body and body, not as
            // structured data.
            String body = J.json(list);
            return J.via(m("id", id, "name", id, "c_body", body, "body", body), "com.cyvevex.model.StoryContent");
        }
        for (Map<String, Object> st : maps(content.get("stories"))) {
            if (id.equals(s(st, "id"))) {
                return J.via(story(r, st), "com.cyvevex.model.StoryContent");
            }
        }
        if (ingredients.containsKey(id)) {
            return J.via(ingredient(r, ingredients.get(id)), "com.cyvevex.model.IngredientContent");
        }
        // Reached only when the id is no banner, story or ingredient.
        return Fault.need(null, "Content", "content " + id);
    }

    Map<String, Object> contents(Req r, String ids) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (String id : ids.split(",")) {
            // Only ingredient ids give results; any other id is skipped.
            if (ingredients.containsKey(id.trim())) {
                data.add(ingredient(r, ingredients.get(id.trim())));
            }
        }
        return J.via(J.result(data), "com.cyvevex.model.IngredientContentResult");
    }

    Map<String, Object> contentSearch(Req r) {
        String q = query(r);
        Map<String, List<String>> sel = refinements(r);
        // The folder refinement is removed from sel before the topic scan. A folder selection
        // without "stories" returns no stories.
        List<String> folder = sel.remove("fdid");
        List<String> topics = null;
        for (Map.Entry<String, List<String>> e : sel.entrySet()) {
            // The topic refinement key is accepted as "c_topics" or "Topics" in any case.
            if (e.getKey().equalsIgnoreCase("c_topics") || e.getKey().equalsIgnoreCase("Topics")) {
                topics = e.getValue();
            }
        }
        List<Map<String, Object>> base = new ArrayList<>();
        for (Map<String, Object> st : maps(content.get("stories"))) {
            // Unlike product search, an empty query here takes every story.
            if ((folder == null || folder.contains("stories")) && (q.isEmpty() || text(q, s(st, "name"), s(st, "desc"), s(st, "body")))) {
                base.add(st);
            }
        }
        // Stories are ordered by their "date" text in reverse string order.
        base.sort(Comparator.comparing(st -> s(st, "date"), Comparator.reverseOrder()));
        Map<String, Integer> counts = new LinkedHashMap<>();
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> st : base) {
            // Topic counts cover every story in base, before the topic filter. A story becomes a
            // hit when no topic is selected or any of its topics is selected.
            boolean any = topics == null;
            for (String t : strings(st.get("topics"))) {
                counts.merge(t, 1, Integer::sum);
                any |= topics != null && topics.contains(t);
            }
            if (any) {
                hits.add(st);
            }
        }
        List<Object> values = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            values.add(m("value", e.getKey(), "label", e.getKey(), "hit_count", e.getValue()));
        }
        Map<String, Object> out = page(r, hits, 10, "content_search", "hits");
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> st : maps(out.get("hits"))) {
            page.add(story(r, st));
        }
        if (page.isEmpty()) out.remove("hits"); else out.put("hits", page);
        out.put("query", r.q.getOrDefault("q", ""));
        out.put("refinements", l(m("attribute_id", "c_topics", "label", "Topics", "values", values)));
        Map<String, Object> selected = m("fdid", folder == null ? null : String.join("|", folder), "c_topics", topics == null ? null : String.join("|", topics));
        out.put("selected_refinements", selected);
        return J.via(out, "com.cyvevex.model.StoryContentSearchResult");
    }

    Map<String, Object> topics() {
        List<Object> list = new ArrayList<>();
        for (Object t : a(content.get("topics"))) {
            list.add(m("key", String.valueOf(a(t).get(0)), "featured", a(t).get(1)));
        }
        return m("count", list.size(), "topics", list);
    }

    /** CustomSearch-Results: products, stories and ingredients in one paged list (start is 1-based). */
    Map<String, Object> customSearch(Req r) {
        // An empty query matches nothing. Products skip display-only items and match name,
        // description or tag, but not id.
        String q = query(r);
        List<Object> all = new ArrayList<>();
        // n holds separate hit counts for products, stories and ingredients, in that order.
        int[] n = new int[3];
        for (Map<String, Object> p : products.values()) {
            if (!b(p, "display") && (!q.isEmpty() && text(q, s(p, "name"), s(p, "desc"), s(p, "tag")))) {
                double[] rating = rating(s(p, "id"));
                all.add(m("type", "product_search_hit", "product_id", s(p, "id"), "product_name", s(p, "name"), "price", minPrice(p),
                        "currency", r.currency, "image", img(r, p.get("img")), "link", r.shopBase + "products/" + s(p, "id"),
                        "catDisplayName", s(categories.get(String.valueOf(a(p.get("cat")).get(0))), "name"), "Tagline", s(p, "tag"),
                        "vegan", b(p, "vegan"), "melts", b(p, "melts"), "StarRating", String.valueOf(rating[0])));
                n[0]++;
            }
        }
        for (Map<String, Object> st : maps(content.get("stories"))) {
            if (!q.isEmpty() && text(q, s(st, "name"), s(st, "desc"), s(st, "body"))) {
                String img = img(r, st.get("img"));
                all.add(m("type", "content_search_hit", "id", s(st, "id"), "name", s(st, "name"), "page_title", s(st, "name"),
                        "page_description", s(st, "desc"), "description", s(st, "desc"), "c_article-banner", m("small", img, "medium", img, "large", img),
                        "c_blog-archive", st.get("topics"), "c_blog-publishdate", s(st, "date"), "c_article-fullpage-img", img));
                n[1]++;
            }
        }
        for (Map<String, Object> i : ingredients.values()) {
            if (!q.isEmpty() && text(q, s(i, "name"), s(i, "what"), s(i, "why"))) {
                all.add(m("type", "ingredient_search_hit", "id", s(i, "id"), "name", s(i, "name"), "ingredient_name", s(i, "name"),
                        "image", img(r, i.get("img")), "subtitle", s(i, "sub"), "why_use", s(i, "why"), "features", s(i, "feat"),
                        "description", s(i, "what")));
                n[2]++;
            }
        }
        int size = 10;
        // start is 1-based, so start 11 gives from 10, currentPage 2. With 23 hits, pageCount is
        // (23 + 9) / 10 = 3. Products come before stories and ingredients in the combined list.
        int from = Math.min(all.size(), Math.max(0, (int) d(r.q.get("start")) - 1));
        return m("query", r.q.getOrDefault("q", ""), "hits", m("productCount", n[0], "contentCount", n[1], "ingredientsCount", n[2],
                "pageSize", size, "pageCount", (all.size() + size - 1) / size, "currentPage", from / size + 1,
                "hits", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)))));
    }

    // ---- promotions, stores, reviews

    Map<String, Object> promotions(Req r, String ids) {
        List<Object> data = new ArrayList<>();
        // Ids are trimmed and kept in request order. The details and c_pdpText fields fall back to
        // the callout when a promotion has no "pdp".
        for (String id : ids.split(",")) {
            for (Map<String, Object> p : promotions) {
                if (id.trim().equals(s(p, "id"))) {
                    data.add(m("id", s(p, "id"), "name", s(p, "name"), "callout_msg", s(p, "callout"), "details", s(p, "pdp", s(p, "callout")),
                            "c_pdpText", s(p, "pdp", s(p, "callout")), "c_cartText", s(p, "callout"), "c_categoryText", s(p, "callout"),
                            "start_date", J.date(J.day(s(p, "start"))), "end_date", J.date(J.day(s(p, "end"))), "currency", r.currency));
                }
            }
        }
        return J.via(J.result(data), "com.cyvevex.model.overrides.LushPromotionsResult");
    }

    static String postal(String code) {
        // Spaces are removed and letters upper-cased, so "sw1a 1aa" and "SW1A1AA" compare equal;
        // null becomes "".
        return code == null ? "" : code.replace(" ", "").toUpperCase(Locale.US);
    }

    List<Object> postalEntry(Map<String, Object> table, String code) {
        // A linear scan comparing normalized keys, so stored postal codes may use any spacing or
        // case.
        for (Map.Entry<String, Object> e : table.entrySet()) {
            if (postal(e.getKey()).equals(postal(code))) {
                return a(e.getValue());
            }
        }
        return null;
    }

    Map<String, Object> stores(Req r, Map<String, Object> shopData) {
        // The country comes from the country_code parameter or the request's default and is
        // upper-cased before matching each store.
        String country = r.q.getOrDefault("country_code", r.country).toUpperCase(Locale.US);
        // The postal row's positions 3 and 4 are used as latitude and longitude.
        List<Object> at = postalEntry(o(shopData.get("postal")), r.q.get("postal_code"));
        double max = r.q.containsKey("max_distance") ? d(r.q.get("max_distance")) : Double.MAX_VALUE;
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> st : maps(shopData.get("stores"))) {
            if (!country.equals(s(st, "country"))) {
                continue;
            }
            // When the postal code is unknown, the distance is -1, which is sent as null. If
            // max_distance was also given, every store is left out.
            double dist = at == null ? -1 : distance(d(at.get(3)), d(at.get(4)), d(st, "lat"), d(st, "lng"));
            if (at == null && r.q.containsKey("max_distance") || dist > max) {
                continue;
            }
            found.add(m("id", s(st, "id"), "name", s(st, "name"), "address1", s(st, "address1"), "city", s(st, "city"),
                    "state_code", s(st, "state"), "postal_code", s(st, "postal"), "country_code", s(st, "country"), "phone", s(st, "phone"),
                    "latitude", d(st, "lat"), "longitude", d(st, "lng"), "distance", dist < 0 ? null : r2(dist), "distance_unit", "mi",
                    "store_hours", s(st, "hours"), "c_status", st.getOrDefault("status", "open"), "c_is_spa", b(st, "spa")));
        }
        found.sort(Comparator.comparingDouble(st -> d(st, "distance")));
        // Without a count parameter, every found store is returned, nearest first.
        int count = r.q.containsKey("count") ? (int) d(r.q.get("count")) : found.size();
        List<Map<String, Object>> data = new ArrayList<>(found.subList(0, Math.min(count, found.size())));
        return J.via(m("count", data.size(), "start", 0, "total", found.size(), "data", data), "com.cyvevex.model.overrides.LushStoreResult");
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        // This is the haversine formula with a radius of 3958.8, so distances are in miles,
        // matching "distance_unit".
        return 2 * 3958.8 * Math.asin(Math.sqrt(h));
    }

    Map<String, Object> reviews(String page, int from, int size) {
        // Rows are sorted by the text at position 5, the date, newest first. Other positions are 1
        // = headline, 6 = verified buyer flag and 7 = helpful votes.
        List<Object> list = new ArrayList<>(a(reviews.get(page)));
        list.sort(Comparator.comparing(rv -> String.valueOf(a(rv).get(5)), Comparator.reverseOrder()));
        List<Object> out = new ArrayList<>();
        int recommended = 0;
        for (int i = 0; i < list.size(); i++) {
            List<Object> rv = a(list.get(i));
            int rating = (int) d(rv.get(0));
            // Ratings of 4 or more are counted over every review, not just the current page, so
            // the recommended ratio covers all reviews.
            recommended += rating >= 4 ? 1 : 0;
            if (i < from || i >= from + size) {
                continue;
            }
            // The review id is derived from page, date and nickname, so it stays the same between
            // requests.
            long id = Math.abs((page + rv.get(5) + rv.get(3)).hashCode());
            long created = J.day(String.valueOf(rv.get(5)));
            out.add(m("review_id", id, "internal_review_id", id,
                    "details", m("headline", rv.get(1), "comments", rv.get(2), "nickname", rv.get(3), "location", rv.get(4),
                            "created_date", created, "updated_date", created, "bottom_line", rating >= 4 ? "Yes" : "No",
                            "product_page_id", page, "properties", l()),
                    "badges", m("is_verified_buyer", d(rv.get(6)) > 0, "is_staff_reviewer", false, "is_verified_reviewer", false),
                    "metrics", m("rating", rating, "helpful_votes", (int) d(rv.get(7)), "not_helpful_votes", 0, "helpful_score", (int) d(rv.get(7)) * 10)));
        }
        int total = list.size();
        Map<String, Object> p = master(page);
        // For from 10, size 10 and total 25: pages_total 3, current page 2, and a next URL with
        // paging.from=20.
        Map<String, Object> paging = m("total_results", total, "pages_total", (total + size - 1) / size, "page_size", size,
                "current_page_number", from / size + 1,
                "next_page_url", from + size < total ? "/m/" + page + "/reviews?paging.from=" + (from + size) + "&paging.size=" + size : null);
        // With no reviews, the results list is empty. Otherwise 3 recommended out of 4 gives a
        // recommended_ratio of 0.75.
        List<Object> results = total == 0 ? l() : l(m("page_id", page, "reviews", out, "rollup", m("average_rating", rating(page)[0],
                "review_count", total, "recommended_ratio", Math.round(100.0 * recommended / total) / 100.0, "name", s(p, "name"))));
        return J.via(m("paging", paging, "results", results), "io.getpivot.powerreviews.api.response.ReviewsResponse");
    }
}
