/*
 * Hands out two price formatters, each created on first request and reused afterwards. The first
 * replaces a price of zero or of 999 and above with a fixed string resource, and the second
 * formats every price, zero included.
 */
package com.cyvevex.provider;

import com.cyvevex.App;
import com.cyvevex.R;

import io.getpivot.ui.formatter.TraditionalPriceFormatter;

public class PriceFormatProvider {
  private static TraditionalPriceFormatter sTraditionalPriceFormatter;
  private static TraditionalPriceFormatter sTraditionalPriceFormatterWithZeros;

  private static class SafeTraditionalPriceFormatter extends TraditionalPriceFormatter {
    @Override
    public String format (final String countryISOCode, final double price) {
      // For example, 0 and 1200 both give the fixed string, while 12.5 is formatted by the parent
      // class.
      if (price == 0 || price >= 999) {
        return App.getInstance().getString(R.string.left_in_stock_price);
      }
      return super.format(countryISOCode, price);
    }
  }

  public static TraditionalPriceFormatter getTraditionalPriceFormatter () {
    if (sTraditionalPriceFormatter == null) {
      sTraditionalPriceFormatter = new SafeTraditionalPriceFormatter();
    }
    return sTraditionalPriceFormatter;
  }

  public static TraditionalPriceFormatter getTraditionalPriceFormatterWithZeros () {
    if (sTraditionalPriceFormatterWithZeros == null) {
      sTraditionalPriceFormatterWithZeros = new TraditionalPriceFormatter();
    }
    return sTraditionalPriceFormatterWithZeros;
  }
}
