/*
 * One selectable value of an option, with a default flag, an identifier, a name and a price. The
 * JSON mapper fills the protected fields, and Android Parcels copy them field by field in a fixed
 * order.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@SuppressWarnings("unused")
@JsonObject
public class OptionValue implements Parcelable {

    @JsonField(name = "default")
    protected boolean mDefault;

    @JsonField(name = "id")
    protected String mId;

    @JsonField(name = "name")
    protected String mName;

    @JsonField(name = "price")
    protected double mPrice;

    /**
     * Kept non-public for the mapper in this package, which builds the empty object first.
     */
    protected OptionValue() {
    }

    public boolean isDefault() {
        return mDefault;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public double getPrice() {
        return mPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is sent as one byte, and the constructor below turns any nonzero byte back into
        // true. The constructor must read the four fields in this same order.
        dest.writeByte(this.mDefault ? (byte) 1 : (byte) 0);
        dest.writeString(this.mId);
        dest.writeString(this.mName);
        dest.writeDouble(this.mPrice);
    }

    protected OptionValue(Parcel in) {
        this.mDefault = in.readByte() != 0;
        this.mId = in.readString();
        this.mName = in.readString();
        this.mPrice = in.readDouble();
    }

    /**
     * Lets Option rebuild its values list through createTypedArrayList; newArray returns an array
     * of nulls of the requested size.
     */
    public static final Parcelable.Creator<OptionValue> CREATOR = new Parcelable.Creator<OptionValue>() {
        @Override
        public OptionValue createFromParcel(Parcel source) {
            return new OptionValue(source);
        }

        @Override
        public OptionValue[] newArray(int size) {
            return new OptionValue[size];
        }
    };
}
