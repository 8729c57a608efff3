/*
 * Defines a topic model that LoganSquare fills from JSON and that Android can pass between
 * components through a Parcel.
 */
package com.cyvevex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A story topic. The key matches a content search refinement value; featured topics are offered
 * as quick choices.
 */
@JsonObject
public class Topic implements Parcelable {

    @JsonField(name = "key")
    protected String mKey;

    @JsonField(name = "featured")
    protected boolean mFeatured;

    protected Topic() {
    }

    public String getKey() {
        return mKey;
    }

    public boolean isFeatured() {
        return mFeatured;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Writes key before the flag; the Parcel constructor reads in this same order, so both
        // must change together.
        dest.writeString(this.mKey);
        // The flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        dest.writeByte(this.mFeatured ? (byte) 1 : (byte) 0);
    }

    protected Topic(final Parcel in) {
        this.mKey = in.readString();
        this.mFeatured = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild Topics, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<Topic> CREATOR = new Parcelable.Creator<Topic>() {
        public Topic createFromParcel(final Parcel source) {
            return new Topic(source);
        }

        public Topic[] newArray(final int size) {
            return new Topic[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
