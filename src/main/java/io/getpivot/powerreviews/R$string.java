/*
 * Holds integer identifiers for string resources as constants; the private constructor keeps the
 * class from being instantiated.
 */
package io.getpivot.powerreviews;

public final class R$string {

    private R$string() {
    }

    public static final int app_name = 2131755077;

    public static final int content_description_decrease_quantity = 2131755219;

    public static final int content_description_increase_quantity = 2131755222;

    public static final int content_description_next_photo = 2131755226;

}
