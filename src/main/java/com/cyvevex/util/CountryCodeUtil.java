package com.cyvevex.util;

import java.util.Locale;

/**
 * Utility method to look up the common name of a country based on the
 * international code.
 */
public class CountryCodeUtil  {
    /**
     * Get a country name from a country code
     * @param countryCode Code abbreviation, i.e. 'US'
     */
    public static String getCountryNameFromCountryCode(String countryCode) {
        // An empty language with only a country; for example "US" gives "United States" in an
        // English default locale.
        Locale locale = new Locale("", countryCode);
        return locale.getDisplayCountry();
    }
}
