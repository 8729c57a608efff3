/*
 * Holds one page of customer orders with the paging values count, start, total, next, previous and
 * select. Its JSON mapper fills the protected fields directly. It is Parcelable so Android
 * components can pass it through a Parcel, and writeToParcel and the Parcel constructor handle the
 * fields in the same order.
 */
package io.getpivot.demandware.api.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.Order;

import java.util.ArrayList;

@JsonObject
public class CustomerOrderResult implements Parcelable {

    @JsonField(name = "count")
    protected int mCount;

    @JsonField(name = "data")
    protected ArrayList<Order> mData;

    @JsonField(name = "next")
    protected String mNext;

    @JsonField(name = "previous")
    protected String mPrevious;

    @JsonField(name = "select")
    protected String mSelect;

    @JsonField(name = "start")
    protected int mStart;

    @JsonField(name = "total")
    protected int mTotal;

    public int getCount() { return mCount; }

    /**
     * Returns the stored list itself, and the wildcard type blocks adding non-null elements
     * through it.
     */
    public ArrayList<? extends Order> getData() { return mData; }

    public String getNext() { return mNext; }

    public String getPrevious() { return mPrevious; }

    public String getSelect() { return mSelect; }

    public int getStart() { return mStart; }

    public int getTotal() { return mTotal; }

    /**
     * Android calls createFromParcel to rebuild an instance, which delegates to the Parcel
     * constructor.
     */
    public static final Creator<CustomerOrderResult> CREATOR = new Creator<CustomerOrderResult>() {
        public CustomerOrderResult createFromParcel(Parcel in) {
            return new CustomerOrderResult(in);
        }

        public CustomerOrderResult[] newArray(int size) {
            return new CustomerOrderResult[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * This write order must match the reads in the Parcel constructor. A null mData round-trips as
     * null through writeTypedList and createTypedArrayList.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mCount);
        out.writeTypedList(mData);
        out.writeString(mNext);
        out.writeString(mPrevious);
        out.writeString(mSelect);
        out.writeInt(mStart);
        out.writeInt(mTotal);
    }

    /**
     * This public constructor lets code outside the package create an empty result, with ints at 0
     * and references null.
     */
    public CustomerOrderResult() {}

    /**
     * Reads follow writeToParcel field for field, so a change to one method needs the same change
     * in the other.
     */
    protected CustomerOrderResult(Parcel in) {
        mCount = in.readInt();
        mData = in.createTypedArrayList(Order.CREATOR);
        mNext = in.readString();
        mPrevious = in.readString();
        mSelect = in.readString();
        mStart = in.readInt();
        mTotal = in.readInt();
    }
}
