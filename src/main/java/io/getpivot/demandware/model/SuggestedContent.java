/*
 * Holds one content suggestion's id, link and name. The JSON mapper fills them, and the object is
 * carried across Android components through a Parcel.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class SuggestedContent implements Parcelable {

    @JsonField(name = "id")
    protected String mId;
    @JsonField(name = "link")
    protected String mLink;
    @JsonField(name = "name")
    protected String mName;

    /**
     * Protected, so only the mapper in this package, subclasses and the parcel constructor create
     * instances.
     */
    protected SuggestedContent() {}

    public String getId() {
        return mId;
    }

    public String getLink() {
        return mLink;
    }

    public String getName() {
        return mName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The three strings are written in field order, and the Parcel constructor must read them back
     * in exactly that order because a parcel keeps no names. Swapping two lines would put the link
     * into the id.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mLink);
        dest.writeString(this.mName);
    }

    protected SuggestedContent(Parcel in) {
        this.mId = in.readString();
        this.mLink = in.readString();
        this.mName = in.readString();
    }

    /**
     * Android finds this static CREATOR by name when unparcelling. newArray sizes arrays, and
     * Suggestion also uses this CREATOR to rebuild its typed content list.
     */
    public static final Creator<SuggestedContent> CREATOR = new Creator<SuggestedContent>() {
        @Override
        public SuggestedContent createFromParcel(Parcel source) {
            return new SuggestedContent(source);
        }

        @Override
        public SuggestedContent[] newArray(int size) {
            return new SuggestedContent[size];
        }
    };
}
