/*
 * Wraps a single link string read from JSON by its mapper, and parcels it as one string that may
 * be null.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SimpleLink implements Parcelable {
    @JsonField(name = "link")
    protected String mLink;

    /**
     * Used by the mapper, which then sets mLink directly; it stays null if the key is absent.
     */
    protected SimpleLink() {
    }

    public String getLink() {
        return mLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mLink);
    }

    /**
     * Reads back the single string writeToParcel wrote, keeping null as null.
     */
    protected SimpleLink(Parcel in) {
        this.mLink = in.readString();
    }

    public static final Parcelable.Creator<SimpleLink> CREATOR = new Parcelable.Creator<SimpleLink>() {
        @Override
        public SimpleLink createFromParcel(Parcel source) {
            return new SimpleLink(source);
        }

        @Override
        public SimpleLink[] newArray(int size) {
            return new SimpleLink[size];
        }
    };
}
