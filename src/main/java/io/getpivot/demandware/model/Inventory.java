/*
 * Inventory model for one item's availability: amounts as doubles, order flags as booleans, an id
 * and an optional in-stock date, set by its JSON mapper in the same package and moved between
 * Android components as a Parcelable.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Date;

@JsonObject
@SuppressWarnings({
        "unused",
        "FieldCanBeLocal"
})
public class Inventory implements Parcelable{
    
    // Primitives default to 0.0 or false when the JSON omits them, so absent and zero cannot be
    // told apart after parsing.
    @JsonField(name = "ats")
    protected double mAts;

    @JsonField(name = "backorderable")
    protected boolean mBackorderable;

    @JsonField(name = "id")
    protected String mId;

    // Null when the JSON has no "in_stock_date".
    @JsonField(name = "in_stock_date")
    protected Date mInStockDate;

    @JsonField(name = "orderable")
    protected boolean mOrderable;

    @JsonField(name = "preorderable")
    protected boolean mPreorderable;

    @JsonField(name = "stock_level")
    protected double mStockLevel;

    protected Inventory() {}

    public double getAts() {
        return mAts;
    }

    public boolean isBackorderable() {
        return mBackorderable;
    }

    public String getId() {
        return mId;
    }

    public Date getInStockDate() {
        return mInStockDate;
    }

    public boolean isOrderable() {
        return mOrderable;
    }

    public boolean isPreorderable() {
        return mPreorderable;
    }

    public double getStockLevel() {
        return mStockLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order; the Parcel constructor must read them in
        // exactly the same order and types, or every later value is misread.
        dest.writeDouble(this.mAts);
        // Each flag is stored as byte 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte(this.mBackorderable ? (byte) 1 : (byte) 0);
        dest.writeString(this.mId);
        // writeSerializable accepts a null date, which readSerializable then returns as null.
        dest.writeSerializable(this.mInStockDate);
        dest.writeByte(this.mOrderable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mPreorderable ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.mStockLevel);
    }

    protected Inventory(Parcel in) {
        this.mAts = in.readDouble();
        this.mBackorderable = in.readByte() != 0;
        this.mId = in.readString();
        // The cast is needed because readSerializable returns a Serializable.
        this.mInStockDate = (Date) in.readSerializable();
        this.mOrderable = in.readByte() != 0;
        this.mPreorderable = in.readByte() != 0;
        this.mStockLevel = in.readDouble();
    }

    public static final Creator<Inventory> CREATOR = new Creator<Inventory>() {
        @Override
        public Inventory createFromParcel(Parcel source) {
            return new Inventory(source);
        }

        @Override
        public Inventory[] newArray(int size) {
            return new Inventory[size];
        }
    };
}
