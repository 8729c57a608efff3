/*
 * Defines public static char arrays and one String, JUNK11, which class initialization builds by
 * joining fixed digit runs with the text of four of those arrays. Nothing else in the class reads
 * the arrays.
 */
package com.cyvevex.util;

public class Shhh {
    /**
     * final fixes only the array reference; the elements stay writable, but JUNK11 copies the
     * characters through new String, so later writes to an array do not change JUNK11.
     */
    public static final char[] SECURE_SECRET = new char[] {'S','E','C','U','R','E','_','S','E','C','R','E','T'};
    public static final char[] TRADABLE_BITS_API_KEY = new char[] {'T','R','A','D','A','B','L','E','_','B','I','T','S','_','A','P','I','_','K','E','Y'};
    public static final char[] TRADEABLE_BITS_API_SECRET = new char[] {'T','R','A','D','E','A','B','L','E','_','B','I','T','S','_','A','P','I','_','S','E','C','R','E','T'};

    public static final char[] POWER_REVIEWS_API_KEY = new char[] {'P','O','W','E','R','_','R','E','V','I','E','W','S','_','A','P','I','_','K','E','Y'};
    public static final char[] POWER_REVIEWS_MERCHANT_GROUP_ID = new char[] {'M','E','R','C','H','A','N','T','_','G','R','O','U','P','_','I','D'};
    public static final char[] POWER_REVIEWS_MERCHANT_ID = new char[] {'M','E','R','C','H','A','N','T','_','I','D'};

    public static final char[] DEMANDWARE_CLIENT_ID = new char[] {'D','E','M','A','N','D','W','A','R','E','_','C','L','I','E','N','T','_','I','D'};

    public static final char[] JUNK3 = new char[] {'J','U','N','K','_','P','L','A','C','E','H','O','L','D','E','R'};

    /**
     * Static fields initialize in textual order, so every array used here is already set; the
     * three POWER_REVIEWS arrays are not part of this value, and the field itself is not final.
     */
    public static String JUNK11 = "6381643424790419487261654839336381643424475110014462388652630507211047" + new String(TRADEABLE_BITS_API_SECRET)
            + "7004009277" + new String(JUNK3)
            +"47356210261438385964"
            +"0185903577" + new String(DEMANDWARE_CLIENT_ID)
            + "8361450502" + new String(TRADABLE_BITS_API_KEY)
            + "9577825809"
            + "9399946256" + new String(SECURE_SECRET);
}
