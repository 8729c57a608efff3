/*
 * Holds the result of an address check. LoganSquare fills the annotated fields through the
 * protected no-argument constructor, and the object can be passed between Android components as a
 * Parcelable.
 */
package com.cyvevex.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.OrderAddress;

import java.util.ArrayList;

/**
 * The address as sent, and the corrected addresses the verification suggests (may be null or
 * empty).
 */
@JsonObject
public class AddressVerificationResponse implements Parcelable {
    @JsonField(name = "originalAddress")
    protected OrderAddress mOriginalAddress;

    @JsonField(name = "recommendations")
    protected ArrayList<OrderAddress> mRecommendations;

    protected AddressVerificationResponse() {
    }

    public OrderAddress getOriginalAddress() {
        return mOriginalAddress;
    }

    public ArrayList<OrderAddress> getRecommendations() {
        return mRecommendations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor.
        dest.writeParcelable(this.mOriginalAddress, flags);
        dest.writeTypedList(this.mRecommendations);
    }

    protected AddressVerificationResponse(Parcel in) {
        this.mOriginalAddress = in.readParcelable(OrderAddress.class.getClassLoader());
        // writeTypedList of null and createTypedArrayList round-trip null as null, and an empty
        // list as an empty list.
        this.mRecommendations = in.createTypedArrayList(OrderAddress.CREATOR);
    }

    public static final Parcelable.Creator<AddressVerificationResponse> CREATOR = new Parcelable.Creator<AddressVerificationResponse>() {
        @Override
        public AddressVerificationResponse createFromParcel(Parcel source) {
            return new AddressVerificationResponse(source);
        }

        @Override
        public AddressVerificationResponse[] newArray(int size) {
            return new AddressVerificationResponse[size];
        }
    };
}
