/*
 * Holds one named property (key, label, type and a list of string values), filled from JSON by the
 * annotated field names and passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor handle the four fields in the same order.
 */
package io.getpivot.powerreviews.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class Property implements Parcelable {

    @JsonField(name = "key")
    protected String mKey;

    @JsonField(name = "label")
    protected String mLabel;

    @JsonField(name = "type")
    protected String mType;

    /**
     * Null when the JSON "value" was missing or not an array; getValue returns this list itself,
     * so a caller that changes it changes this instance.
     */
    @JsonField(name = "value")
    protected ArrayList<String> mValue;

    public String getKey() {
        return mKey;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getType() {
        return mType;
    }

    public ArrayList<String> getValue() {
        return mValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mKey);
        dest.writeString(this.mLabel);
        dest.writeString(this.mType);
        // A null list is written as a marker that createStringArrayList turns back into null, so
        // absence survives the trip.
        dest.writeStringList(this.mValue);
    }

    public Property() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side shifts every later
     * field.
     */
    protected Property(Parcel in) {
        this.mKey = in.readString();
        this.mLabel = in.readString();
        this.mType = in.readString();
        this.mValue = in.createStringArrayList();
    }

    public static final Parcelable.Creator<Property> CREATOR = new Parcelable.Creator<Property>() {
        public Property createFromParcel(Parcel source) {
            return new Property(source);
        }

        public Property[] newArray(int size) {
            return new Property[size];
        }
    };
}
