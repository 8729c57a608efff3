/*
 * Rewrites image URLs whose host starts with "sits-pod" so they point at a fixed CDN host over
 * http, moving a flattened form of the original host into the path. Other hosts keep what the
 * parent builder prepared.
 */
package com.cyvevex.util;

import android.net.Uri;

import io.getpivot.demandware.util.DisBuilder;

import java.util.regex.Pattern;

/**
 * The Dis Builder assembles the URL of Demandware images.
 * This version injects the 'demandware.edgesuite.net' domain for the pivot sits
 * environment.
 */
public class CdnDisBuilder extends DisBuilder {
    private static final Pattern DOMAIN_PART_SEPARATOR_PATTERN = Pattern.compile("\\.");

    public CdnDisBuilder(String disUrl) {
        this(disUrl, false);
    }

    private CdnDisBuilder(String rootUrl, boolean fallback) {
        super(rootUrl, fallback);
    }

    @Override
    protected void prepareUriBuilder(Uri.Builder builder, Uri uri) {
        super.prepareUriBuilder(builder, uri);

        String authority = uri.getAuthority();
        if (!authority.startsWith("sits-pod")) {
            //not pivot site
            return;
        }

        builder.scheme("http");

        // All host labels except the last two are joined with no separator and their dashes are
        // turned into underscores. For example, "sits-pod1.a-b.c.d" gives "sits_pod1a_b", which
        // then prefixes the original path.
        String[] authorityParts = DOMAIN_PART_SEPARATOR_PATTERN.split(uri.getAuthority());
        StringBuilder newDomain = new StringBuilder();
        for (int i = 0; i < authorityParts.length - 2; i++) {
            newDomain.append(authorityParts[i].replace("-", "_"));
        }

        builder.authority("demandware.edgesuite.net");
        builder.path(newDomain + uri.getPath());
    }
}
