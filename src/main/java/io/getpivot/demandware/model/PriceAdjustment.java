/*
 * Models one price adjustment: an optional applied discount, a creation date, two flags, a numeric
 * price and several string fields. The JSON mapper fills these fields directly. For parcels,
 * writeToParcel and the parcel constructor store the fields in one fixed order. Because Parcel has
 * no nullable date or boolean, the date is stored as a long and the flags as bytes.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Date;

@JsonObject
public class PriceAdjustment implements Parcelable {
    @JsonField(name = "applied_discount")
    protected Discount mAppliedDiscount;
    @JsonField(name = "coupon_code")
    protected String mCouponCode;
    @JsonField(name = "created_by")
    protected String mCreatedBy;
    /**
     * Null when the JSON key is absent. A null date is written to the parcel as the value -1.
     */
    @JsonField(name = "creation_date")
    protected Date mCreationDate;
    @JsonField(name = "custom")
    protected boolean mCustom;
    @JsonField(name = "item_text")
    protected String mItemText;
    @JsonField(name = "manual")
    protected boolean mManual;
    /**
     * A primitive double, so an absent price and a price of zero look the same.
     */
    @JsonField(name = "price")
    protected double mPrice;
    @JsonField(name = "price_adjustment_id")
    protected String mPriceAdjustmentId;
    @JsonField(name = "promotion_id")
    protected String mPromotionId;
    @JsonField(name = "promotion_link")
    protected String mPromotionLink;
    @JsonField(name = "reason_code")
    protected String mReasonCode;

    /**
     * Protected, with no arguments, so the mapper in this package can create an empty instance and
     * fill it in.
     */
    protected PriceAdjustment() {
    }

    public Discount getAppliedDiscount() {
        return mAppliedDiscount;
    }

    public String getCouponCode() {
        return mCouponCode;
    }

    public String getCreatedBy() {
        return mCreatedBy;
    }

    public Date getCreationDate() {
        return mCreationDate;
    }

    public boolean isCustom() {
        return mCustom;
    }

    public String getItemText() {
        return mItemText;
    }

    public boolean isManual() {
        return mManual;
    }

    public double getPrice() {
        return mPrice;
    }

    public String getPriceAdjustmentId() {
        return mPriceAdjustmentId;
    }

    public String getPromotionId() {
        return mPromotionId;
    }

    public String getPromotionLink() {
        return mPromotionLink;
    }

    public String getReasonCode() {
        return mReasonCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Discount must be Parcelable. The flags value 0 writes the discount with no special
        // flags.
        dest.writeParcelable(this.mAppliedDiscount, 0);
        dest.writeString(this.mCouponCode);
        dest.writeString(this.mCreatedBy);
        // Stores the date as epoch milliseconds, with -1 standing for null. For example, a null
        // date writes -1, and the constructor turns -1 back into null.
        dest.writeLong(mCreationDate != null ? mCreationDate.getTime() : -1);
        // Stores the flag as a byte, 1 for true and 0 for false. The constructor treats any
        // nonzero byte as true.
        dest.writeByte(mCustom ? (byte) 1 : (byte) 0);
        dest.writeString(this.mItemText);
        dest.writeByte(this.mManual ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.mPrice);
        dest.writeString(this.mPriceAdjustmentId);
        dest.writeString(this.mPromotionId);
        dest.writeString(this.mPromotionLink);
        dest.writeString(this.mReasonCode);
    }


    public static final Parcelable.Creator<PriceAdjustment> CREATOR = new Parcelable.Creator<PriceAdjustment>() {
        @Override
        public PriceAdjustment createFromParcel(Parcel source) {
            return new PriceAdjustment(source);
        }

        @Override
        public PriceAdjustment[] newArray(int size) {
            return new PriceAdjustment[size];
        }
    };


    /**
     * Reads the values in exactly the order writeToParcel wrote them. A mismatch would shift every
     * later value into the wrong field.
     */
    protected PriceAdjustment(Parcel in) {
        // Uses Discount's class loader so the parcel can rebuild the nested Discount.
        this.mAppliedDiscount = in.readParcelable(Discount.class.getClassLoader());
        this.mCouponCode = in.readString();
        this.mCreatedBy = in.readString();
        long tmpMCreationDate = in.readLong();
        this.mCreationDate = tmpMCreationDate == -1 ? null : new Date(tmpMCreationDate);
        this.mCustom = in.readByte() != 0;
        this.mItemText = in.readString();
        this.mManual = in.readByte() != 0;
        this.mPrice = in.readDouble();
        this.mPriceAdjustmentId = in.readString();
        this.mPromotionId = in.readString();
        this.mPromotionLink = in.readString();
        this.mReasonCode = in.readString();
    }
}
