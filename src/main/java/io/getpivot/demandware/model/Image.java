/*
 * Image model holding four optional strings, filled by its JSON mapper in the same package and
 * passed between Android components as a Parcelable.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
@SuppressWarnings({
        "unused",
        "FieldCanBeLocal"
})
public class Image implements Parcelable{

    // Fields stay protected so the mapper in the same package can assign them directly; each stays
    // null when its key is absent from the JSON.
    @JsonField(name = "alt")
    protected String mAlt;

    @JsonField(name = "dis_base_link")
    protected String mDisBaseLink;

    @JsonField(name = "link")
    protected String mLink;

    @JsonField(name = "title")
    protected String mTitle;

    // No-argument constructor used by the mapper's parse before fields are assigned.
    protected Image() {}

    public String getAlt() {
        return mAlt;
    }

    public String getDisBaseLink() {
        return mDisBaseLink;
    }

    public void setDisBaseLink(String disBaseLink) {
        this.mDisBaseLink = disBaseLink;
    }

    public String getLink() {
        return mLink;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written in a fixed order that the Parcel constructor reads back in the same
        // order, so both must change together; writeString accepts null.
        dest.writeString(this.mAlt);
        dest.writeString(this.mDisBaseLink);
        dest.writeString(this.mLink);
        dest.writeString(this.mTitle);
    }

    protected Image(Parcel in) {
        this.mAlt = in.readString();
        this.mDisBaseLink = in.readString();
        this.mLink = in.readString();
        this.mTitle = in.readString();
    }

    // Android looks up this static CREATOR to rebuild Images, and arrays of them, from a Parcel.
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
