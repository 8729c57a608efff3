/*
 * Holds one sort option for a product search, made of an id and a label. Its mapper fills it from
 * JSON, and it passes between Android components as a Parcelable. The parcel constructor reads the
 * two strings in the order writeToParcel writes them.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ProductSearchSortingOption implements Parcelable {
    @JsonField(name = "id")
    protected String mId;
    @JsonField(name = "label")
    protected String mLabel;

    /**
     * Used by the JSON mapper, which sets the fields directly after construction.
     */
    protected ProductSearchSortingOption() {
    }

    public String getId() {
        return mId;
    }

    public String getLabel() {
        return mLabel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Either string may be null. Parcel records a null string and reads it back as null.
        out.writeString(mId);
        out.writeString(mLabel);
    }

    public static final Parcelable.Creator<ProductSearchSortingOption> CREATOR = new Parcelable.Creator<ProductSearchSortingOption>() {

        @Override
        public ProductSearchSortingOption createFromParcel(Parcel in) {
            return new ProductSearchSortingOption(in);
        }

        @Override
        public ProductSearchSortingOption[] newArray(int size) {
            return new ProductSearchSortingOption[size];
        }
    };

    protected ProductSearchSortingOption(Parcel in) {
        mId = in.readString();
        mLabel = in.readString();
    }
}
