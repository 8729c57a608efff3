/*
 * Carries seven independent boolean flags read from a product-type JSON object by its mapper, and
 * passes between Android components as a Parcelable. A flag that is never set stays false, and the
 * getters only report the flags.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ProductType implements Parcelable {
    @JsonField(name = "bundle")
    protected boolean mBundle;
    @JsonField(name = "item")
    protected boolean mItem;
    @JsonField(name = "master")
    protected boolean mMaster;
    @JsonField(name = "option")
    protected boolean mOption;
    @JsonField(name = "set")
    protected boolean mSet;
    @JsonField(name = "variant")
    protected boolean mVariant;
    @JsonField(name = "variation_group")
    protected boolean mVariationGroup;

    /**
     * Used by the JSON mapper, which then sets the flags directly.
     */
    protected ProductType() {
    }

    public boolean isBundle() {
        return mBundle;
    }

    public boolean isItem() {
        return mItem;
    }

    public boolean isMaster() {
        return mMaster;
    }

    public boolean isOption() {
        return mOption;
    }

    public boolean isSet() {
        return mSet;
    }

    public boolean isVariant() {
        return mVariant;
    }

    public boolean isVariationGroup() {
        return mVariationGroup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each flag is stored as one byte, 1 for true and 0 for false. The seven bytes follow a
        // fixed order, which the parcel constructor must read in the same sequence.
        out.writeByte((byte) (mBundle ? 1 : 0));
        out.writeByte((byte) (mItem ? 1 : 0));
        out.writeByte((byte) (mMaster ? 1 : 0));
        out.writeByte((byte) (mOption ? 1 : 0));
        out.writeByte((byte) (mSet ? 1 : 0));
        out.writeByte((byte) (mVariant ? 1 : 0));
        out.writeByte((byte) (mVariationGroup ? 1 : 0));
    }

    public static final Parcelable.Creator<ProductType> CREATOR = new Parcelable.Creator<ProductType>() {

        @Override
        public ProductType createFromParcel(Parcel in) {
            return new ProductType(in);
        }

        @Override
        public ProductType[] newArray(int size) {
            return new ProductType[size];
        }
    };

    protected ProductType(Parcel in) {
        // Any nonzero byte reads as true, so only 0 restores false. Reordering these reads against
        // writeToParcel would silently swap flags.
        mBundle = in.readByte() != 0;
        mItem = in.readByte() != 0;
        mMaster = in.readByte() != 0;
        mOption = in.readByte() != 0;
        mSet = in.readByte() != 0;
        mVariant = in.readByte() != 0;
        mVariationGroup = in.readByte() != 0;
    }
}
