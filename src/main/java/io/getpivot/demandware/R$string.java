package io.getpivot.demandware;

/**
 * Convenience class for accessing string resources.
 */
public final class R$string {

    /**
     * Holds only static int constants, so nothing ever needs an instance of it.
     */
    private R$string() {
        // Prevent instantiation.
    }

    /**
     * The string resource for the app's name.
     */
    public static final int app_name = 2131755077;

    /**
     * The string resource describing the "decrease quantity" image.
     */
    public static final int content_description_decrease_quantity = 2131755219;

    /**
     * The string resource describing the "increase quantity" image.
     */
    public static final int content_description_increase_quantity = 2131755222;

    /**
     * The string resource describing the "next photo" image.
     */
    public static final int content_description_next_photo = 2131755226;
}
