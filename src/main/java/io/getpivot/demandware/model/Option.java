/*
 * Holds one product option as plain fields. The JSON mapper fills these fields directly, and
 * outside code reads them only through getters. The object also flattens itself into an Android
 * Parcel and rebuilds from one, always in a fixed field order.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@SuppressWarnings("unused")
@JsonObject
public class Option implements Parcelable {

    @JsonField(name = "description")
    protected String mDescription;

    @JsonField(name = "id")
    protected String mId;

    @JsonField(name = "image")
    protected String mImage;

    @JsonField(name = "name")
    protected String mName;

    @JsonField(name = "values")
    protected ArrayList<OptionValue> mValues;

    /**
     * Kept non-public for the JSON mapper in the same package, which creates the empty instance
     * before setting fields.
     */
    protected Option() {
    }

    public String getDescription() {
        return mDescription;
    }

    public String getId() {
        return mId;
    }

    public String getImage() {
        return mImage;
    }

    public String getName() {
        return mName;
    }

    public ArrayList<OptionValue> getValues() {
        return mValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads back in exactly this order; adding or moving a field needs
        // the same change in both places.
        dest.writeString(this.mDescription);
        dest.writeString(this.mId);
        dest.writeString(this.mImage);
        dest.writeString(this.mName);
        dest.writeTypedList(this.mValues);
    }

    protected Option(Parcel in) {
        this.mDescription = in.readString();
        this.mId = in.readString();
        this.mImage = in.readString();
        this.mName = in.readString();
        // Yields null when a null list was written, so a missing values list stays null after the
        // round trip.
        this.mValues = in.createTypedArrayList(OptionValue.CREATOR);
    }

    /**
     * Android calls this to rebuild an Option from a Parcel; newArray only allocates an array of
     * nulls.
     */
    public static final Parcelable.Creator<Option> CREATOR = new Parcelable.Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel source) {
            return new Option(source);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };
}
