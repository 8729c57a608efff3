/*
 * Parcelable pair of a name and a link string. It has no setters; its protected fields are set by
 * the JSON mapper in the same package or by the Parcel constructor.
 */
package com.cyvevex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ProfileLink implements Parcelable {

    @JsonField(name = "name")
    protected String mName;

    @JsonField(name = "link")
    protected String mLink;

    protected ProfileLink() {
    }

    public String getName() {
        return mName;
    }

    public String getLink() {
        return mLink;
    }

    public void writeToParcel(final Parcel dest, final int flags) {
        // The name is written before the link, and the Parcel constructor reads them in that same
        // order.
        dest.writeString(this.mName);
        dest.writeString(this.mLink);
    }

    protected ProfileLink(final Parcel in) {
        this.mName = in.readString();
        this.mLink = in.readString();
    }

    /**
     * Rebuilds instances from Parcels. The protected constructor is reachable here because the
     * creator is nested in the class.
     */
    public static final Parcelable.Creator<ProfileLink> CREATOR = new Parcelable.Creator<ProfileLink>() {
        public ProfileLink createFromParcel(final Parcel source) {
            return new ProfileLink(source);
        }

        public ProfileLink[] newArray(final int size) {
            return new ProfileLink[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
