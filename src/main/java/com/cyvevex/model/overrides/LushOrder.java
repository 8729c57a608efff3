/*
 * Order model that adds c_errorCode and a payment instrument list typed as
 * LushOrderPaymentInstrument. It is read through LoganSquare and passed between Android components
 * as a Parcelable, with the parent's data written before its own two fields.
 */
package com.cyvevex.model.overrides;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.Order;

import java.util.ArrayList;

@JsonObject
public class LushOrder extends Order {

    @JsonField(name = "payment_instruments")
    protected ArrayList<LushOrderPaymentInstrument> mPaymentInstruments;

    @JsonField(name = "c_errorCode")
    protected String mErrorCode;

    /**
     * Returns this class's own list, not a copy. It is null when the JSON had no
     * payment_instruments array.
     */
    @Override
    public ArrayList<LushOrderPaymentInstrument> getPaymentInstruments() {
        return mPaymentInstruments;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    // Protected default "empty" constructor for LoganSquare.
    protected LushOrder() {

    }

    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList also accepts a null list. The parcel constructor must read these two
        // values in this same order, after super(in).
        dest.writeTypedList(this.mPaymentInstruments);
        dest.writeString(this.mErrorCode);
    }

    protected LushOrder(Parcel in) {
        super(in);

        // Uses the element CREATOR, so each instrument is rebuilt with its extra fields. A null
        // list that was written reads back as null.
        this.mPaymentInstruments = in.createTypedArrayList(LushOrderPaymentInstrument.CREATOR);
        this.mErrorCode = in.readString();
    }

    public static final Parcelable.Creator<LushOrder> CREATOR = new Parcelable.Creator<LushOrder>() {
        @Override
        public LushOrder createFromParcel(Parcel source) {
            return new LushOrder(source);
        }

        @Override
        public LushOrder[] newArray(int size) {
            return new LushOrder[size];
        }
    };
}
