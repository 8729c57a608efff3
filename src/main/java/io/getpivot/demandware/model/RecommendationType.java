/*
 * A display string paired with an int code, filled from JSON by its mapper or rebuilt from a
 * Parcel. Callers can only read it, through the two getters.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class RecommendationType implements Parcelable {

    @JsonField(name = "display_value")
    protected String mDisplayValue;

    /**
     * A primitive, so it stays 0 when the JSON has no "value" key.
     */
    @JsonField(name = "value")
    protected int mValue;

    /**
     * Used by the mapper to create an empty instance before it assigns fields.
     */
    protected RecommendationType() {
    }

    public String getDisplayValue() {
        return mDisplayValue;
    }

    public int getValue() {
        return mValue;
    }

    // region Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the Parcel constructor reads them: the string first, then the
        // int.
        dest.writeString(this.mDisplayValue);
        dest.writeInt(this.mValue);
    }

    protected RecommendationType(Parcel in) {
        this.mDisplayValue = in.readString();
        this.mValue = in.readInt();
    }

    /**
     * Android rebuilds instances from a Parcel through CREATOR; Recommendation reaches it via
     * readParcelable.
     */
    public static final Creator<RecommendationType> CREATOR = new Creator<RecommendationType>() {
        @Override
        public RecommendationType createFromParcel(Parcel source) {
            return new RecommendationType(source);
        }

        @Override
        public RecommendationType[] newArray(int size) {
            return new RecommendationType[size];
        }
    };
    // endregion
}
