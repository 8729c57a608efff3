package io.getpivot.demandware.api;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Locale Interceptor for adding `locale` query parameters.
 *
 * When the default locale is one of the accepted locales and isn't US,
 * the request gets a `locale` parameter built from language and country.
 *
 *     /search?locale=en-CA&q=Ma
 */
public class LocaleInterceptor implements Interceptor {

    /**
     * Holds a copy made by setAcceptedLocales. It stays null until that is called, and while null
     * every request passes through unchanged.
     */
    HashSet<Locale> mAcceptedLocales;

    @Override
    public Response intercept(final Chain chain) throws IOException {

        Locale current = Locale.getDefault();

        // If no locales are accepted or the current one isn't - return the original
        if (null == mAcceptedLocales || !mAcceptedLocales.contains(current)) {
            // Matching uses Locale.equals, so a default locale whose variant or script differs
            // from every accepted entry also lands here.
            return chain.proceed(chain.request());
        }

        Request request = chain.request();
        // US is accepted but gets no parameter, so the request is sent as is.
        if (!current.equals(Locale.US)) {
            // Builds language plus an optional "-COUNTRY": Locale("fr", "CA") gives locale=fr-CA,
            // and Locale("fr") gives locale=fr.
            HttpUrl url = chain.request().url()
                    .newBuilder()
                    .addQueryParameter("locale",
                            current.getLanguage()
                                    + (TextUtils.isEmpty(current.getCountry()) ? "" : "-" + current.getCountry()))
                    .build();
            request = request.newBuilder().url(url).build();
        }

        return chain.proceed(request);
    }

    public void setAcceptedLocales(Set<Locale> acceptedLocales) {
        // Copies the set so later changes by the caller have no effect here. A null argument
        // throws NullPointerException.
        mAcceptedLocales = new HashSet<>(acceptedLocales);
    }

}
