/*
 * Carries the server's answer to an inventory reservation as a nullable success flag. Its mapper
 * sets the flag from JSON, and the class can be passed between Android components as a Parcel.
 */
package com.cyvevex.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ReserveInventoryResponse implements Parcelable {
    @JsonField(name = "success")
    protected Boolean mIsSuccess;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores the Boolean with a type tag and accepts null, and readValue in the
        // Parcel constructor restores it, including null.
        dest.writeValue(this.mIsSuccess);
    }

    public ReserveInventoryResponse() {
    }

    protected ReserveInventoryResponse(Parcel in) {
        this.mIsSuccess = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReserveInventoryResponse> CREATOR = new Parcelable.Creator<ReserveInventoryResponse>() {
        @Override
        public ReserveInventoryResponse createFromParcel(Parcel source) {
            return new ReserveInventoryResponse(source);
        }

        @Override
        public ReserveInventoryResponse[] newArray(int size) {
            return new ReserveInventoryResponse[size];
        }
    };
}
