/*
 * Holds one coupon entry filled from JSON through its annotated fields, and carries it between
 * Android components as a Parcelable whose write and read steps must keep the same field order.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class CouponItem implements Parcelable {
    @JsonField(name = "code")
    protected String mCode;
    @JsonField(name = "coupon_item_id")
    protected String mCouponItemId;
    @JsonField(name = "status_code")
    protected String mStatusCode;
    @JsonField(name = "valid")
    protected boolean mValid;

    /**
     * Builds an entry from a coupon code alone; the id and status stay null and valid stays false.
     */
    public static CouponItem create(String couponCode) {
        CouponItem couponItem = new CouponItem();
        couponItem.mCode = couponCode;
        return couponItem;
    }

    protected CouponItem() {
    }

    public String getCode() {
        return mCode;
    }

    public String getCouponItemId() {
        return mCouponItemId;
    }

    public String getStatusCode() {
        return mStatusCode;
    }

    public boolean isValid() {
        return mValid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mCode);
        dest.writeString(this.mCouponItemId);
        dest.writeString(this.mStatusCode);
        // The boolean travels as a byte, 1 for true and 0 for false, and the parcel constructor
        // below treats any nonzero byte as true.
        dest.writeByte(this.mValid ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; swapping two lines would put
     * values into the wrong fields.
     */
    protected CouponItem(Parcel in) {
        this.mCode = in.readString();
        this.mCouponItemId = in.readString();
        this.mStatusCode = in.readString();
        this.mValid = in.readByte() != 0;
    }

    public static final Creator<CouponItem> CREATOR = new Creator<CouponItem>() {
        @Override
        public CouponItem createFromParcel(Parcel source) {
            return new CouponItem(source);
        }

        @Override
        public CouponItem[] newArray(int size) {
            return new CouponItem[size];
        }
    };
}
