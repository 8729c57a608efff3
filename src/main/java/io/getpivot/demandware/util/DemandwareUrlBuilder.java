package io.getpivot.demandware.util;

import java.util.Locale;

public class DemandwareUrlBuilder {

    /**
     * Builds the url by inserting named params into a default root.
     */
    public static String buildUrl(String base, String siteId, String path) {
        return base + "s/Sites-" + siteId + "-Site/dw/shop/" + path + "/";
    }


    /**
     * Builds the url by inserting all parameters used in "on/demandware.store" endpoints.
     * </p>
     * Full Url should be: {baseUrl}on/demandware.store/Sites-{siteId}-Site/{locale}/
     * </p>
     * baseUrl is in the format: https://host.example/
     *
     * @param baseUrl:  base address without a path
     * @param siteId:   site name/id
     * @param locale:   The current {@link Locale} to be used in pretty urls. If null, we will use "default".
     */
    public static String buildCustomEndpointsUrl(String baseUrl, String siteId, Locale locale) {
        // base and baseUrl must end in "/". The locale part is e.g. en_US, and a locale with no
        // country gives "en_".
        return baseUrl + "on/demandware.store/Sites-" + siteId + "-Site/" +
                (locale == null ? "default" : (locale.getLanguage() + "_" + locale.getCountry())) + "/";
    }


}
