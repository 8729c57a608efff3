/*
 * Holds a list of payment instruments together with count and total integers. The JSON mapper in
 * the same package fills it, and it is passed between Android components as a Parcelable.
 */
package io.getpivot.demandware.api.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.CustomerPaymentInstrument;

import java.util.ArrayList;

@JsonObject
public class CustomerPaymentInstrumentResult implements Parcelable {

    @JsonField(name = "count")
    protected int mCount;
    @JsonField(name = "data")
    protected ArrayList<CustomerPaymentInstrument> mData;
    @JsonField(name = "total")
    protected int mTotal;

    /**
     * Kept protected; the JSON mapper in this package creates empty instances through it and sets
     * the fields directly.
     */
    protected CustomerPaymentInstrumentResult() {
    }

    public int getCount() {
        return mCount;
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
        // Fields are written as count, data, total, and the Parcel constructor must read them back
        // in exactly this order or values land in the wrong fields.
        dest.writeInt(this.mCount);
        dest.writeTypedList(this.mData);
        dest.writeInt(this.mTotal);
    }

    protected CustomerPaymentInstrumentResult(Parcel in) {
        this.mCount = in.readInt();
        // A list written as null comes back as null rather than empty, because writeTypedList
        // records the null.
        this.mData = in.createTypedArrayList(CustomerPaymentInstrument.CREATOR);
        this.mTotal = in.readInt();
    }

    public static final Parcelable.Creator<CustomerPaymentInstrumentResult> CREATOR = new Parcelable.Creator<CustomerPaymentInstrumentResult>() {
        @Override
        public CustomerPaymentInstrumentResult createFromParcel(Parcel source) {
            return new CustomerPaymentInstrumentResult(source);
        }

        @Override
        public CustomerPaymentInstrumentResult[] newArray(int size) {
            return new CustomerPaymentInstrumentResult[size];
        }
    };
}
