/*
 * ShippingMethod subclass adding a nullable store-pickup flag. The flag is read and written as
 * c_storePickupEnabled in JSON and appended after the inherited state in a Parcel.
 */
package com.cyvevex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.ShippingMethod;

@JsonObject
public class LushShippingMethod extends ShippingMethod {

    /**
     * Boxed so three states survive JSON and Parcel round trips: true, false and null.
     */
    @JsonField(name = "c_storePickupEnabled")
    protected Boolean mStorePickupEnabled;

    /**
     * Builds a method from an id alone. The flag starts as false rather than null, so serializing
     * it writes c_storePickupEnabled: false instead of omitting the key.
     */
    public static LushShippingMethod create(final String id) {
        final LushShippingMethod lushShippingMethod = new LushShippingMethod();
        lushShippingMethod.mId = id;
        lushShippingMethod.mStorePickupEnabled = false;
        return lushShippingMethod;
    }

    /**
     * @return true if store pickup enabled
     */
    public Boolean getStorePickupEnabled() {
        return mStorePickupEnabled;
    }

    /**
     * @param enabled true if store pickup enabled
     */
    public void setStorePickupEnabled(final Boolean enabled) {
        this.mStorePickupEnabled = enabled;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);

        // writeValue tags the type along with the value, so a null flag is kept as null and read
        // back by readValue in the Parcel constructor.
        dest.writeValue(this.mStorePickupEnabled);
    }

    public LushShippingMethod() {
    }

    protected LushShippingMethod(final Parcel in) {
        super(in);

        // Runs after super(in) so values are read in the order writeToParcel wrote them.
        this.mStorePickupEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<LushShippingMethod> CREATOR = new Parcelable.Creator<LushShippingMethod>() {
        public LushShippingMethod createFromParcel(final Parcel source) {
            return new LushShippingMethod(source);
        }

        public LushShippingMethod[] newArray(final int size) {
            return new LushShippingMethod[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
