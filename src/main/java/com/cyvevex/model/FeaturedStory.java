/*
 * Data holder for a featured story read from JSON. The annotations bind each JSON key to a
 * protected field that the generated mapper fills directly, and getters give read-only access.
 */
package com.cyvevex.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class FeaturedStory {

    @JsonField(name = "c_article-banner")
    protected String mArticleBanner;

    @JsonField(name = "id")
    protected String mId;

    @JsonField(name = "name")
    protected String mName;

    @JsonField(name = "rank")
    protected int mRank;

    /**
     * Empty constructor used by the mapper, which then assigns fields one by one.
     */
    protected FeaturedStory() {
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public int getRank() {
        return mRank;
    }

    public String getArticleBanner() {
        return mArticleBanner;
    }
}
