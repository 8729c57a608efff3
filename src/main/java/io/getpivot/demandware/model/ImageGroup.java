/*
 * ImageGroup model pairing a list of images and a list of variation attributes with a view type
 * string; its JSON mapper fills the protected fields directly and Parcelable carries it between
 * Android components.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
@SuppressWarnings({
        "unused",
        "FieldCanBeLocal"
})
public class ImageGroup implements Parcelable{

    // Stays null when the key is missing or its value is not a JSON array.
    @JsonField(name = "images")
    protected ArrayList<Image> mImages;

    @JsonField(name = "variation_attributes")
    protected ArrayList<VariationAttribute> mVariationAttributes;

    @JsonField(name = "view_type")
    protected String mViewType;

    // Constructor used by the JSON mapper before it assigns fields.
    protected ImageGroup() {}

    public ArrayList<Image> getImages() {
        return mImages;
    }

    public ArrayList<VariationAttribute> getVariationAttributes() {
        return mVariationAttributes;
    }

    public String getViewType() {
        return mViewType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each element through its own writeToParcel and marks a null list,
        // so createTypedArrayList in the Parcel constructor returns null for it; the read order
        // there must match this write order.
        dest.writeTypedList(this.mImages);
        dest.writeTypedList(this.mVariationAttributes);
        dest.writeString(this.mViewType);
    }

    protected ImageGroup(Parcel in) {
        this.mImages = in.createTypedArrayList(Image.CREATOR);
        this.mVariationAttributes = in.createTypedArrayList(VariationAttribute.CREATOR);
        this.mViewType = in.readString();
    }

    public static final Creator<ImageGroup> CREATOR = new Creator<ImageGroup>() {
        @Override
        public ImageGroup createFromParcel(Parcel source) {
            return new ImageGroup(source);
        }

        @Override
        public ImageGroup[] newArray(int size) {
            return new ImageGroup[size];
        }
    };
}
