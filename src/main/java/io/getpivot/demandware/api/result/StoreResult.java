/*
 * Holds one batch of stores from a JSON response together with its count, start and total numbers
 * and its next and previous strings. It can be passed between Android components as a Parcelable.
 * StoreResult$$JsonObjectMapper fills the protected fields directly through the empty constructor,
 * and the getters return those fields as they are.
 */
package io.getpivot.demandware.api.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.Store;

import java.util.ArrayList;

@JsonObject
public class StoreResult implements Parcelable {

    @JsonField(name = "count")
    protected int mCount;

    @JsonField(name = "data")
    protected ArrayList<Store> mData;

    @JsonField(name = "next")
    protected String mNext;

    @JsonField(name = "previous")
    protected String mPrevious;

    @JsonField(name = "start")
    protected int mStart;

    @JsonField(name = "total")
    protected int mTotal;


    protected StoreResult() { // used by the generated JSON mapper
    }

    public int getCount() {
        return mCount;
    }

    /**
     * Returns the list object itself, so a caller's changes show up in this result. It is null
     * when "data" was absent or was not an array.
     */
    public ArrayList<? extends Store> getData() {
        return mData;
    }

    public String getNext() {
        return mNext;
    }

    public String getPrevious() {
        return mPrevious;
    }

    public int getStart() {
        return mStart;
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
        // The order of these writes must match the reads in the Parcel constructor exactly, so a
        // new field has to go in at the same position in both.
        dest.writeInt(this.mCount);
        dest.writeTypedList(this.mData);
        dest.writeString(this.mNext);
        dest.writeString(this.mPrevious);
        dest.writeInt(this.mStart);
        dest.writeInt(this.mTotal);
    }

    protected StoreResult(Parcel in) {
        this.mCount = in.readInt();
        this.mData = in.createTypedArrayList(Store.CREATOR);
        this.mNext = in.readString();
        this.mPrevious = in.readString();
        this.mStart = in.readInt();
        this.mTotal = in.readInt();
    }

    public static final Parcelable.Creator<StoreResult> CREATOR = new Parcelable.Creator<StoreResult>() {
        @Override
        public StoreResult createFromParcel(Parcel source) {
            return new StoreResult(source);
        }

        @Override
        public StoreResult[] newArray(int size) {
            return new StoreResult[size];
        }
    };
}
