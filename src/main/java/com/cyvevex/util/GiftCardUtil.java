/*
 * Derives display details from gift card numbers. A logo drawable and a pin-enabled flag both come
 * from the integer value of the nine characters just before the final one, checked against fixed
 * ranges. A payment instrument's number is also grouped for display or cut to its last four
 * characters.
 */
package com.cyvevex.util;

import com.cyvevex.R;
import com.cyvevex.model.overrides.LushCustomerPaymentInstrument;

import timber.log.Timber;

public class GiftCardUtil {
    public static int getGiftCardImageResource(String giftCardNumber) {
        // Stays -1 when the number is null, too short or not numeric; -1 matches no range, so the
        // default logo is returned.
        int shopDigits = -1;

        try {
            // substring(length-10, length-1) takes the nine characters before the last one, which
            // are indices 11 to 19 of a 21-digit number. Nine digits always fit in an int.
            shopDigits = Integer.parseInt(
                    giftCardNumber.substring(giftCardNumber.length()-9-1, giftCardNumber.length()-1));
        } catch (NumberFormatException e) {
            Timber.e(e);
        } catch (NullPointerException e) {
            Timber.e(e);
        } catch (StringIndexOutOfBoundsException e) {
            Timber.e(e);
        }

        // Ranges are tested in order and the first one containing the value wins; values between
        // or beyond all ranges fall through to the default logo.
        if (inRange(shopDigits, 100568187, 100578186)) {
            return R.drawable.giftcard_logo_lush_us;
        } else if (inRange(shopDigits, 100578187, 100578686)) {
            return R.drawable.giftcard_logo_lush_us;
        } else if (inRange(shopDigits, 100578687, 100588686)) {
            return R.drawable.giftcard_logo_lush_toronto;
        } else if (inRange(shopDigits, 100588687, 100589186)) {
            return R.drawable.giftcard_logo_lush_toronto;
        } else if (inRange(shopDigits, 100589188, 100599187)) {
            return R.drawable.giftcard_logo_lush_montreal;
        } else if (inRange(shopDigits, 100599188, 100599687)) {
            return R.drawable.giftcard_logo_lush_montreal;
        } else if (inRange(shopDigits, 100599690, 100609689)) {
            return R.drawable.giftcard_logo_lush_europe;
        } else if (inRange(shopDigits, 100609691, 100610190)) {
            return R.drawable.giftcard_logo_lush_europe;
        } else if (inRange(shopDigits, 100610691, 100620690)) {
            return R.drawable.giftcard_logo_lush_uk;
        } else if (inRange(shopDigits, 100610191, 100610690)) {
            return R.drawable.giftcard_logo_lush_uk;
        } else if (inRange(shopDigits, 101121164, 101160593)) {
            return R.drawable.giftcard_logo_lush_china;
        } else if (inRange(shopDigits, 101160594, 101161773)) {
            return R.drawable.giftcard_logo_lush_china;
        } else if (inRange(shopDigits, 101161774, 101212463)) {
            return R.drawable.giftcard_logo_lush_france;
        } else if (inRange(shopDigits, 101212464, 101213983)) {
            return R.drawable.giftcard_logo_lush_france;
        } else if (inRange(shopDigits, 101213984, 101264673)) {
            return R.drawable.giftcard_logo_lush_germany;
        } else if (inRange(shopDigits, 101264674, 101266193)) {
            return R.drawable.giftcard_logo_lush_germany;
        } else if (inRange(shopDigits, 101266194, 101288723)) {
            return R.drawable.giftcard_logo_lush_japan;
        } else if (inRange(shopDigits, 101288724, 101289403)) {
            return R.drawable.giftcard_logo_lush_japan;
        } else if (inRange(shopDigits, 101289404, 101323193)) {
            return R.drawable.giftcard_logo_lush_australia;
        } else if (inRange(shopDigits, 101323194, 101324203)) {
            return R.drawable.giftcard_logo_lush_australia;
        } else if (inRange(shopDigits, 101324204, 101357993)) {
            return R.drawable.giftcard_logo_lush_new_zealand;
        } else if (inRange(shopDigits, 101357994, 101359003)) {
            return R.drawable.giftcard_logo_lush_new_zealand;
        } else if (inRange(shopDigits, 101359004, 101409693)) {
            return R.drawable.giftcard_logo_lush_korea;
        } else if (inRange(shopDigits, 101409694, 101411213)) {
            return R.drawable.giftcard_logo_lush_korea;
        } else {
            //unknown gift card types
            return R.drawable.giftcard_logo_default;
        }
    }

    /**
     * Returns true if the gift card is a pin enabled card, or false if not.
     *
     * The card type is determined from the integer value of the nine digits
     * preceding the final check digit of a 21 digit card number.
     */
    public static boolean isPinEnabledCardNumber(String giftCardNumber) {
        int shopDigits;

        // Only 21-character numbers can be pin enabled; null and any other length return false
        // before parsing.
        if (giftCardNumber == null || giftCardNumber.length() != 21) {
            return false;
        }

        try {
            shopDigits = Integer.parseInt(
                    giftCardNumber.substring(giftCardNumber.length()-9-1, giftCardNumber.length()-1));
        } catch (NumberFormatException e) {
            return false;
        }

        // This single span covers every logo range from 101121164 upward, so each card with one of
        // those logos counts as pin enabled.
        return inRange(shopDigits, 101121164, 101411213);
    }

    public static String getFormattedGiftCardNumber(LushCustomerPaymentInstrument paymentInstrument) {
        String formatted;

        try {
            String giftCardNumber = paymentInstrument.getGiftCardNumber();

            if (giftCardNumber == null) {
                return null;
            }

            // Splits the number into groups of 6, 5, 9 and 1 characters, so
            // "123456789012345678901" becomes "123456 78901 234567890 1", then appends two spaces
            // and the pin when one is set. A number shorter than 21 characters throws and is
            // returned unformatted; characters past the 21st are dropped.
            formatted = giftCardNumber.substring(0, 6) + " " +
                    giftCardNumber.substring(6, 11) + " " +
                    giftCardNumber.substring(11, 20) + " " +
                    giftCardNumber.substring(20, 21) + (paymentInstrument.getGiftCardPin() != null ? "  " + paymentInstrument.getGiftCardPin() : "");
        } catch (IndexOutOfBoundsException e) {
            //fallback case that just returns the unformatted number
           return paymentInstrument.getGiftCardNumber();
        }

        return formatted;
    }

    /**
     * Returns the last four digits of the string representation of the gift card.
     */
    public static char[] getLastFourDigits(LushCustomerPaymentInstrument paymentInstrument) {
        // Math.max keeps numbers shorter than four characters whole, so "12" gives its two
        // characters; a null number gives null.
        return paymentInstrument.getGiftCardNumber() == null ? null : paymentInstrument.getGiftCardNumber().substring(
                Math.max(0, paymentInstrument.getGiftCardNumber().length() - 4)
        ).toCharArray();
    }

    private static boolean inRange(int number, int start, int end) {
        return number >= start && number <= end;
    }
}
