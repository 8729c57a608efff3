/*
 * Maps order error codes to checkout feedback: a PayPal error number extracted from the code, or a
 * fault message looked up in the app's current boot response. Null is returned when neither is
 * available.
 */
package com.cyvevex.util;

import com.cyvevex.App;
import com.cyvevex.api.response.BootResponse;

public class ErrorCodeUtil {
    public static String getPayPalErrorCode(String code) {
        return getErrorNumberForPrefix(code, "PayPal(_|::)", 5);
    }

    public static String getBootFaultMessageForErrorCode(String code) {
        if (code == null) {
            return null;
        }

        BootResponse boot = getBoot();

        if (boot != null) {
            return boot.getFaultMessages().get(code);
        }

        return null;
    }

    private static BootResponse getBoot() {
        return App.getInstance().getBootResponse();
    }

    private static String getErrorNumberForPrefix(String value, String prefixRegEx, int numberLocation) {
        // The trimmed code must be the prefix followed by exactly that many digits: "PayPal_12345"
        // gives "12345", while "PayPal_123" or null gives null.
        if (value==null || !value.trim().matches("^" + prefixRegEx + "[0-9]{" + numberLocation + "}$")) {
            return null;
        }
        return value.trim().replaceFirst(prefixRegEx,"");
    }
}
