/*
 * Holds one page of promotions from a JSON result with count, data and total. Its LoganSquare
 * mapper fills it, and it is passed between Android components as a Parcelable. It has no
 * accessors, so only code in its package, such as the mapper, reaches the protected fields. The
 * Parcel constructor must read the fields in the order writeToParcel writes them.
 */
package io.getpivot.demandware.api.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.Promotion;

import java.util.ArrayList;

@JsonObject
public class PromotionResult implements Parcelable {

    @JsonField(name = "count")
    protected int mCount;

    @JsonField(name = "data")
    protected ArrayList<Promotion> mData;

    @JsonField(name = "total")
    protected int mTotal;

    protected PromotionResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mCount);
        dest.writeTypedList(this.mData);
        dest.writeInt(this.mTotal);
    }

    protected PromotionResult(Parcel in) {
        this.mCount = in.readInt();
        // Rebuilds each promotion with Promotion.CREATOR, whose format must match what
        // writeTypedList wrote. A list written as null reads back as null.
        this.mData = in.createTypedArrayList(Promotion.CREATOR);
        this.mTotal = in.readInt();
    }

    public static final Parcelable.Creator<PromotionResult> CREATOR = new Parcelable.Creator<PromotionResult>() {
        @Override
        public PromotionResult createFromParcel(Parcel source) {
            return new PromotionResult(source);
        }

        @Override
        public PromotionResult[] newArray(int size) {
            return new PromotionResult[size];
        }
    };
}
