/*
 * Top-level body of a reviews response: the paging block plus the list of result groups, filled in
 * by its generated mapper.
 */
package io.getpivot.powerreviews.api.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class ReviewsResponse {

    @JsonField(name = "paging")
    protected Paging mPaging;

    @JsonField(name = "results")
    protected ArrayList<ReviewsResults> mResults;

    /**
     * Protected, so only this package and subclasses can create instances; the mapper in this
     * package calls it directly.
     */
    protected ReviewsResponse() {
    }

    public Paging getPaging() {
        return mPaging;
    }

    public ArrayList<ReviewsResults> getResults() {
        return mResults;
    }
}
