/*
 * Holds the shipping methods reported as applicable and the id of the default one.
 * ShippingMethodResult$$JsonObjectMapper fills it from JSON, and it can be passed between Android
 * components as a Parcelable. The list has no getter, so only code in this package or subclasses
 * can read it.
 */
package io.getpivot.demandware.api.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.ShippingMethod;

import java.util.ArrayList;

@JsonObject
public class ShippingMethodResult implements Parcelable {

    @JsonField(name = "applicable_shipping_methods")
    protected ArrayList<ShippingMethod> mApplicableShippingMethods;

    @JsonField(name = "default_shipping_method_id")
    protected String mDefaultShippingMethodId;

    protected ShippingMethodResult() {// used by the generated JSON mapper
    }

    public String getDefaultShippingMethodId() {
        return mDefaultShippingMethodId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read values back in exactly this order; a null list is
        // written as a marker that makes createTypedArrayList return null again.
        dest.writeTypedList(this.mApplicableShippingMethods);
        dest.writeString(this.mDefaultShippingMethodId);
    }

    protected ShippingMethodResult(Parcel in) {
        this.mApplicableShippingMethods = in.createTypedArrayList(ShippingMethod.CREATOR);
        this.mDefaultShippingMethodId = in.readString();
    }

    public static final Parcelable.Creator<ShippingMethodResult> CREATOR = new Parcelable.Creator<ShippingMethodResult>() {
        @Override
        public ShippingMethodResult createFromParcel(Parcel source) {
            return new ShippingMethodResult(source);
        }

        @Override
        public ShippingMethodResult[] newArray(int size) {
            return new ShippingMethodResult[size];
        }
    };
}
