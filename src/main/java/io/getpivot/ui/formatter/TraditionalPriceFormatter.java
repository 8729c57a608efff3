/*
 * Formats a price as a currency string using the default locale's currency number format, with the
 * given ISO 4217 currency code applied. One overload drops the fraction digits for whole amounts.
 */
package io.getpivot.ui.formatter;

import java.text.NumberFormat;
import java.util.Currency;

/*

    Formatting nation specific fractional and thousands separators, e.g. 1 056 651,50

 */
public class TraditionalPriceFormatter {

    public String format(String currencyCode, double price) {
        // Currency.getInstance throws IllegalArgumentException for a code it does not recognise.
        Currency currency = Currency.getInstance(currencyCode);
        NumberFormat fmt = NumberFormat.getCurrencyInstance();
        fmt.setCurrency(currency);
        return fmt.format(price);
    }

    public String format(String currencyCode, double price, boolean skipZeroFractionDigits) {
        Currency currency = Currency.getInstance(currencyCode);
        NumberFormat fmt = NumberFormat.getCurrencyInstance();
        fmt.setCurrency(currency);
        // For example, 12.0 equals (long) 12, so it prints with no decimals, while 12.5 keeps the
        // currency's usual fraction digits.
        if(skipZeroFractionDigits && price == (long) price) {
            fmt.setMaximumFractionDigits(0);
            return fmt.format((long) price);
        } else {
            return fmt.format(price);
        }
    }

}
