/*
 * Parcelable holder of a title and a label string with plain getters and setters, mapped to JSON
 * by the keys title and label.
 */
package com.cyvevex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SocialLabel implements Parcelable {

    @JsonField(name = "title")
    protected String mTitle;

    @JsonField(name = "label")
    protected String mLabel;

    /**
     * Protected. Code outside this package and its subclasses cannot call it, and gets instances
     * from the JSON mapper or CREATOR.
     */
    protected SocialLabel() {
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(final String title) {
        this.mTitle = title;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(final String label) {
        this.mLabel = label;
    }

    public void writeToParcel(final Parcel dest, final int flags) {
        // Title goes first, then label; the Parcel constructor reads them back in that order.
        dest.writeString(this.mTitle);
        dest.writeString(this.mLabel);
    }

    protected SocialLabel(final Parcel in) {
        this.mTitle = in.readString();
        this.mLabel = in.readString();
    }

    public static final Parcelable.Creator<SocialLabel> CREATOR = new Parcelable.Creator<SocialLabel>() {
        public SocialLabel createFromParcel(final Parcel source) {
            return new SocialLabel(source);
        }

        public SocialLabel[] newArray(final int size) {
            return new SocialLabel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
