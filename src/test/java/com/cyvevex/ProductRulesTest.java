/*
 * Parses one product from JSON with LoganSquare and checks three sets of rules on it: which
 * variant ProductVariantResolver settles on as values are picked, how ProductUtil removes unpriced
 * and display-only variants along with the values only they used, and how the lowest price and
 * price strings come out. Each test calls product() afresh, so filtering in one test leaves the
 * others' product untouched.
 */
package com.cyvevex;

import com.bluelinelabs.logansquare.LoganSquare;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.provider.PriceFormatProvider;

import io.getpivot.demandware.model.VariationAttribute;
import io.getpivot.demandware.model.VariationAttributeValue;
import io.getpivot.demandware.util.ProductUtil;
import io.getpivot.demandware.util.ProductVariantResolver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rules the product screens rest on: variant resolution, variant filtering, prices. */
@RunWith(RobolectricTestRunner.class)
public class ProductRulesTest {

    /** Sizes S/M/L by colours red/blue; "B" (S, blue) is sold out, "C" (L, red) is sold out without a price, "D" (M, red) is display-only. */
    static LushProduct product() throws Exception {
        // Template for one variant; the price goes in raw, so passing "null" gives C a JSON null
        // price rather than a string.
        String v = "{\"product_id\":\"%s\",\"price\":%s,\"orderable\":%s,\"variation_values\":{\"size\":\"%s\",\"colour\":\"%s\"}}";
        String a = "{\"id\":\"%s\",\"values\":[%s]}";
        String val = "{\"value\":\"%s\",\"name\":\"%s\"}";
        // Besides D, the orderable variants are A (S, red, 20.0) and E (M, blue, 22.0); the base
        // price is 20.0 and promotion p1 carries no price.
        return LoganSquare.parse("{\"id\":\"m\",\"price\":20.0,\"master\":{\"master_id\":\"m\"},\"variants\":["
                + String.format(v, "A", "20.0", true, "S", "red") + "," + String.format(v, "B", "20.0", false, "S", "blue") + ","
                + String.format(v, "C", "null", false, "L", "red") + "," + String.format(v, "D", "22.0", true, "M", "red") + ","
                + String.format(v, "E", "22.0", true, "M", "blue") + "],\"variation_attributes\":["
                + String.format(a, "size", String.format(val, "S", "S") + "," + String.format(val, "M", "M") + "," + String.format(val, "L", "L")) + ","
                + String.format(a, "colour", String.format(val, "red", "Red") + "," + String.format(val, "blue", "Blue"))
                + "],\"c_display_only_variants\":[\"D\"],\"product_promotions\":[{\"promotion_id\":\"p1\"},"
                + "{\"promotion_id\":\"p2\",\"promotional_price\":18.0},{\"promotion_id\":\"p3\",\"promotional_price\":15.0}]}", LushProduct.class);
    }

    /**
     * Returns the first value whose attribute id and value both match, or null when none does,
     * which the filtering test uses to prove a value was removed.
     */
    static VariationAttributeValue value(LushProduct p, String attribute, String value) {
        for (VariationAttribute a : p.getVariationAttributes()) {
            for (VariationAttributeValue v : a.getValues()) {
                if (a.getId().equals(attribute) && v.getValue().equals(value)) return v;
            }
        }
        return null;
    }

    @Test
    public void resolverStartsOnAnOrderableVariantAndDropsOtherPicksToReachOne() throws Exception {
        LushProduct p = product();
        // The resolver is handed B, which is sold out, and the next line expects it to move to A,
        // the only orderable S variant.
        ProductVariantResolver resolver = new ProductVariantResolver(p, p.getVariants().get(1));
        assertEquals("A", resolver.getCurrentVariant().getProductId());
        // With S kept, blue exists only on sold-out B, so blue is reported unavailable.
        assertFalse(resolver.getCurrentResult().isValueAvailable(value(p, "colour", "blue")));

        // S is kept with blue, but S/blue is sold out: the size pick is dropped and M/blue chosen
        ProductVariantResolver.VariantResolverResult r = resolver.onValueSelected(value(p, "colour", "blue"));
        assertEquals("E", r.getSelectedVariant().getProductId());
        assertTrue(r.isValueSelected(value(p, "size", "M")));
        // With M selected, red stays available through D, which still counts here because nothing
        // has filtered out display-only variants yet.
        assertTrue(r.isValueAvailable(value(p, "colour", "red")));

        // no orderable variant has L: the choice stays
        assertEquals("E", resolver.onValueSelected(value(p, "size", "L")).getSelectedVariant().getProductId());
    }

    @Test
    public void variantsWithoutPriceOrDisplayOnlyLeaveWithTheValuesOnlyTheyUsed() throws Exception {
        LushProduct p = product();
        ProductUtil.filterOutVariantsWithNoPrice(p);
        ProductUtil.filterOutVariantsAndTheirOptions(p, p.getDisplayOnlyVariants());
        // Five variants minus C and D leave A, B and E.
        assertEquals(3, p.getVariants().size());
        // L was used only by C, so it leaves the size values too.
        assertEquals(null, value(p, "size", "L"));
        // M survives through E and red through A, so values a remaining variant still uses stay.
        assertTrue(value(p, "size", "M") != null && value(p, "colour", "red") != null);
    }

    @Test
    public void pricesShowTheLowestPromotionAndTheShopsFormats() throws Exception {
        // The lowest of 20.0, 18.0 and 15.0, compared with a zero delta so it must match exactly.
        assertEquals(15.0, product().getLowestPromotionalOrBasePrice(), 0);
        String none = App.getInstance().getString(R.string.left_in_stock_price);
        // The plain formatter gives the placeholder string for both 0 and 999 instead of an
        // amount, while 998.99 is printed normally.
        assertEquals(none, PriceFormatProvider.getTraditionalPriceFormatter().format("USD", 0));
        assertEquals(none, PriceFormatProvider.getTraditionalPriceFormatter().format("USD", 999));
        assertEquals("$998.99", PriceFormatProvider.getTraditionalPriceFormatter().format("USD", 998.99));
        // The formatter with zeros prints zero as an amount rather than the placeholder.
        assertEquals("$0.00", PriceFormatProvider.getTraditionalPriceFormatterWithZeros().format("USD", 0));
        // With the extra true argument a whole amount loses its cents, while 35.5 still shows two
        // decimals.
        assertEquals("$35", PriceFormatProvider.getTraditionalPriceFormatter().format("USD", 35.0, true));
        assertEquals("$35.50", PriceFormatProvider.getTraditionalPriceFormatter().format("USD", 35.5, true));
    }
}
