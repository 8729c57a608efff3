/*
 * Holds a custom object record as four strings filled from JSON through the annotated fields, and
 * moves it between Android components as a Parcelable.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class CustomObject implements Parcelable {
    @JsonField(name = "key_property")
    protected String mKeyProperty;
    @JsonField(name = "key_value_integer")
    protected String mKeyValueInteger;
    @JsonField(name = "key_value_string")
    protected String mKeyValueString;
    @JsonField(name = "object_type")
    protected String mObjectType;

    /**
     * Leaves every field null until parseField or the parcel constructor sets them.
     */
    protected CustomObject() {
    }

    public String getKeyProperty() {
        return mKeyProperty;
    }

    public String getKeyValueInteger() {
        return mKeyValueInteger;
    }

    public String getKeyValueString() {
        return mKeyValueString;
    }

    public String getObjectType() {
        return mObjectType;
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mKeyProperty);
        dest.writeString(this.mKeyValueInteger);
        dest.writeString(this.mKeyValueString);
        dest.writeString(this.mObjectType);
    }

    /**
     * Reads the four strings in the order writeToParcel wrote them; since all are strings, a
     * mismatch would silently swap values rather than fail.
     */
    protected CustomObject(Parcel in) {
        this.mKeyProperty = in.readString();
        this.mKeyValueInteger = in.readString();
        this.mKeyValueString = in.readString();
        this.mObjectType = in.readString();
    }

    /**
     * Lets Android rebuild instances, and arrays of them, from a parcel.
     */
    public static final Parcelable.Creator<CustomObject> CREATOR = new Parcelable.Creator<CustomObject>() {
        @Override
        public CustomObject createFromParcel(Parcel source) {
            return new CustomObject(source);
        }

        @Override
        public CustomObject[] newArray(int size) {
            return new CustomObject[size];
        }
    };
}
