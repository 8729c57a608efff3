/*
 * The response to a custom search, filled by LoganSquare through its annotated fields and passed
 * between components as a Parcelable.
 */
package com.cyvevex.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The custom search echoes its query and carries one page of hits.
 */
@JsonObject
public class CustomSearchResponse implements Parcelable {
    @JsonField(name = "query")
    protected String mQuery;

    @JsonField(name = "hits")
    protected HitsResponse mHits;

    protected CustomSearchResponse() {
    }

    public String getQuery() {
        return mQuery;
    }

    public HitsResponse getHits() {
        return mHits;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (query, then hits) must match the read order in the Parcel constructor.
        dest.writeString(this.mQuery);
        dest.writeParcelable(this.mHits, flags);
    }

    protected CustomSearchResponse(Parcel in) {
        this.mQuery = in.readString();
        // The HitsResponse class loader is passed so the nested Parcelable can be recreated.
        this.mHits = in.readParcelable(HitsResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<CustomSearchResponse> CREATOR = new Parcelable.Creator<CustomSearchResponse>() {
        @Override
        public CustomSearchResponse createFromParcel(Parcel source) {
            return new CustomSearchResponse(source);
        }

        @Override
        public CustomSearchResponse[] newArray(int size) {
            return new CustomSearchResponse[size];
        }
    };
}
