/*
 * Holds one page of baskets with a total count. Its generated mapper fills it from JSON, and as a
 * Parcelable it can be passed between Android components. writeToParcel and the Parcel constructor
 * must handle the fields in the same order: the list first, then the total.
 */
package io.getpivot.demandware.api.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.Basket;

import java.util.ArrayList;

@JsonObject
public class BasketsResult implements Parcelable {
    @JsonField(name = "baskets")
    protected ArrayList<Basket> mBaskets;

    @JsonField(name = "total")
    protected int mTotal;

    protected BasketsResult() {
    }

    public ArrayList<? extends Basket> getBaskets() {
        // Returns the stored list itself, which is null when the JSON had no array.
        return mBaskets;
    }

    public int getTotal() {
        return mTotal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker that createTypedArrayList reads back as null, so a
        // null list stays null after the round trip.
        dest.writeTypedList(mBaskets);
        dest.writeInt(this.mTotal);
    }

    protected BasketsResult(Parcel in) {
        this.mBaskets = in.createTypedArrayList(Basket.CREATOR);
        this.mTotal = in.readInt();
    }

    public static final Creator<BasketsResult> CREATOR = new Creator<BasketsResult>() {
        @Override
        public BasketsResult createFromParcel(Parcel source) {
            return new BasketsResult(source);
        }

        @Override
        public BasketsResult[] newArray(int size) {
            return new BasketsResult[size];
        }
    };
}
