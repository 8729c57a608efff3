/*
 * Formats an order or customer address as a multi-line display string. Both public overloads read
 * the same six fields and pass them to one private formatter, which leaves out any part that is
 * null or empty.
 */
package io.getpivot.demandware.util;

import android.text.TextUtils;

import io.getpivot.demandware.model.CustomerAddress;
import io.getpivot.demandware.model.OrderAddress;

public class AddressUtil {
    public static String format(OrderAddress address) {
        return format(address.getAddress1(), address.getAddress2(), address.getCity(), address.getStateCode(), address.getPostalCode(), address.getCountryCode());
    }

    public static String format(CustomerAddress address) {
        return format(address.getAddress1(), address.getAddress2(), address.getCity(), address.getStateCode(), address.getPostalCode(), address.getCountryCode());
    }

    /**
     * Each street line ends with its own newline, then city, state and postcode share one line,
     * and the country goes on a final line. For example, "1 Main St", null, "Boston", "MA",
     * "02110", "US" gives "1 Main St\nBoston, MA 02110\nUS". When every part is empty the result
     * is "".
     */
    private static String format(String address1, String address2, String city, String state, String postCode, String country) {
        String formattedAddress = "";
        if (!TextUtils.isEmpty(address1)) {
            formattedAddress += address1 + "\n";
        }
        if (!TextUtils.isEmpty(address2)) {
            formattedAddress += address2 + "\n";
        }
        // The flag turns false once a city or state is written, so the ", " and " " separators
        // below are added only after an earlier part on the line.
        boolean lineEmpty = true;
        if (!TextUtils.isEmpty(city)) {
            formattedAddress += city;
            lineEmpty = false;
        }
        if (!TextUtils.isEmpty(state)) {
            if (!lineEmpty) {
                formattedAddress += ", ";
            }
            formattedAddress += state;
            lineEmpty = false;
        }
        // The postcode is the last part on its line, so the flag is not updated here.
        if (!TextUtils.isEmpty(postCode)) {
            if (!lineEmpty) {
                formattedAddress += " ";
            }
            formattedAddress += postCode;
        }

        if (!TextUtils.isEmpty(country)) {
            formattedAddress += "\n" + country;
        }
        return formattedAddress;
    }
}
