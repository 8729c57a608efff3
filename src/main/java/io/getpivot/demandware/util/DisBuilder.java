/*
 * Builds image URLs that carry scale query parameters. The constructor parses the source URI and
 * keeps its query, minus any sw, sh or sm entries. The chained scale and mode methods then append
 * new parameters, and build renders the final string.
 */
package io.getpivot.demandware.util;

import android.net.Uri;
import android.net.UrlQuerySanitizer;

public class DisBuilder {
    private static final int MAX_BUCKET_SIZE = 2000;
    private static final int MIN_IMAGE_SIZE = 20;

    /**
     * When false, requested sizes are rounded up to the next 200-pixel bucket before they are
     * appended.
     */
    private boolean mIsExactSizing;
    private Uri.Builder mDisImageUrl;

    public static DisBuilder with(String uriString) {
        return new DisBuilder(uriString);
    }

    private DisBuilder(String uriString) {
        this(uriString, false);
    }

    public DisBuilder(String uriString, boolean exactSizing) {
        // A path beginning with "/" is given a fixed scheme and host so it can be parsed as an
        // absolute URI.
        if (uriString.startsWith("/")) {
            uriString = "https://www.store.example" + uriString;
        }
        Uri uri = Uri.parse(uriString);

        mIsExactSizing = exactSizing;
        mDisImageUrl = uri.buildUpon();
        prepareUriBuilder(mDisImageUrl, uri);
    }

    public DisBuilder scaleWidth(int width) {
        if (!mIsExactSizing) {
            width = getClosestBucketDimension(width);
        }

        // A size above 2000 appends nothing. Without exact sizing, 1900 becomes 2000 and is kept,
        // but 2000 becomes 2200 and is dropped. Sizes below 20 are raised to 20.
        if (MAX_BUCKET_SIZE >= width) {
            // min image size is 20
            mDisImageUrl.appendQueryParameter("sw", String.valueOf((Math.max(MIN_IMAGE_SIZE, width))));
        }
        return this;
    }

    public DisBuilder scaleHeight(int height) {
        if (!mIsExactSizing) {
            height = getClosestBucketDimension(height);
        }

        if (MAX_BUCKET_SIZE >= height) {
            // min image size is 20
            mDisImageUrl.appendQueryParameter("sh", String.valueOf((Math.max(MIN_IMAGE_SIZE, height))));
        }
        return this;
    }

    public DisBuilder setScaleModeFit() {
        mDisImageUrl.appendQueryParameter("sm", "fit");
        return this;
    }

    protected void prepareUriBuilder(Uri.Builder uriBuilder, Uri baseUri) {
        // The query is cleared and rebuilt from the parsed pairs so that old sw, sh and sm values
        // are skipped. The scale methods' new values therefore do not sit beside stale ones.
        uriBuilder.clearQuery();

        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
        sanitizer.setAllowUnregisteredParamaters(true);
        // This sanitizer keeps every character except NUL in the values of unregistered
        // parameters.
        sanitizer.setUnregisteredParameterValueSanitizer(UrlQuerySanitizer.getAllButNulLegal());
        sanitizer.parseUrl(baseUri.toString());
        for (UrlQuerySanitizer.ParameterValuePair parameterValuePair : sanitizer.getParameterList()) {

            String name = parameterValuePair.mParameter;
            String value = parameterValuePair.mValue;
            if ("sw".equals(name) || "sh".equals(name) || "sm".equals(name)) {
                continue;
            }
            uriBuilder.appendQueryParameter(name, value);
        }
    }

    public String build() {
        return mDisImageUrl.build().toString();
    }

    private int getClosestBucketDimension(int screenDimension) {
        final int BUCKET_INCREMENT = 200;

        // ie: buckets are size 200, 400, 600, ... The result is the next bucket above screenDimension:
        // a screenDimension of 399 results in 400, a screenDimension of 400 results in 600.
        return ((screenDimension / BUCKET_INCREMENT) + 1) * BUCKET_INCREMENT;
    }

}
