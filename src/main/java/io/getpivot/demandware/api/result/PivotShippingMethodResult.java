/*
 * Carries a list of applicable shipping methods and the id of the default one. It is filled from
 * JSON by its mapper and passed between Android components as a Parcel. The JSON path sets the
 * protected fields directly after the no-argument constructor. The Parcel path writes them in
 * writeToParcel and reads them back in the Parcel constructor through CREATOR.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.PivotShippingMethod;

@JsonObject
public class PivotShippingMethodResult implements android.os.Parcelable {
    @JsonField(name ="applicable_shipping_methods")
    protected java.util.ArrayList<PivotShippingMethod> mApplicableShippingMethods;
    @JsonField(name ="default_shipping_method_id")
    protected String mDefaultShippingMethodId;
    protected PivotShippingMethodResult() {
    }

    public java.util.ArrayList<? extends io.getpivot.demandware.model.PivotShippingMethod> getApplicableShippingMethods() {
        return mApplicableShippingMethods;
    }

    public String getDefaultShippingMethodId() {
        return mDefaultShippingMethodId;
    }

    @Override
    public int describeContents() {
        // 0 means none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // The write order here, list then id, must match the read order in the Parcel constructor,
        // or the id would be read from the list's bytes.
        dest.writeTypedList(mApplicableShippingMethods);
        dest.writeString(mDefaultShippingMethodId);
    }

    protected PivotShippingMethodResult(android.os.Parcel in) {
        // A null list written by writeTypedList comes back as null rather than an empty list;
        // PivotShippingMethod.CREATOR rebuilds each element.
        mApplicableShippingMethods = in.createTypedArrayList(PivotShippingMethod.CREATOR);
        mDefaultShippingMethodId = in.readString();
    }

    public static final Creator<PivotShippingMethodResult> CREATOR = new Creator<PivotShippingMethodResult>() {
        @Override
        public PivotShippingMethodResult createFromParcel(android.os.Parcel source) {
            return new PivotShippingMethodResult(source);
        }

        @Override
        public PivotShippingMethodResult[] newArray(int size) {
            return new PivotShippingMethodResult[size];
        }
    };
}
