package com.cyvevex.util;

import com.cyvevex.R;

/**
 * Static method to get the appropriate creditcard image resource for a given
 * card type.
 */
public class CreditCardUtil {
    public static int getCreditCardImageRes(String cardType) {
        if (cardType == null) {
            return R.drawable.ic_cc_generic;
        }

        // Matching is case-sensitive. DinersClub shares the Discover icon, and any unrecognized
        // type gets the generic icon.
        switch (cardType) {
            case "Visa" : return R.drawable.ic_cc_visa;
            case "Amex" : return R.drawable.ic_cc_amex;
            case "MasterCard" : return R.drawable.ic_cc_mastercard;
            case "Discover" : return R.drawable.ic_cc_discover;
            case "DinersClub" : return R.drawable.ic_cc_discover;
        }
        return R.drawable.ic_cc_generic;
    }
}
