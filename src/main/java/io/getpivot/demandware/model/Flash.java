/*
 * Holds a flash's type and message strings, read from JSON by its mapper and carried across
 * Android components as a Parcelable.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Flash implements Parcelable {

    @JsonField(name = "type")
    protected String mType;

    @JsonField(name = "message")
    protected String mMessage;

    /**
     * Protected so the mapper in this package can create an empty instance.
     */
    protected Flash() {
    }

    public String getType() {
        return mType;
    }

    public String getMessage() {
        return mMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Type must be written before message because the Parcel constructor reads them back in
        // that order; swapping one side would swap the two values.
        dest.writeString(this.mType);
        dest.writeString(this.mMessage);
    }

    protected Flash(Parcel in) {
        this.mType = in.readString();
        this.mMessage = in.readString();
    }

    public static final Parcelable.Creator<Flash> CREATOR = new Parcelable.Creator<Flash>() {
        public Flash createFromParcel(Parcel source) {
            return new Flash(source);
        }

        public Flash[] newArray(int size) {
            return new Flash[size];
        }
    };
}
