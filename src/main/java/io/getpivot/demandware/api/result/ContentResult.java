/*
 * Holds one page of content items with the "count" and "total" numbers from the API. Its generated
 * mapper parses it from JSON, and as a Parcelable it can be sent between Android components. The
 * Parcel constructor reads count, data and total in exactly the order writeToParcel writes them;
 * changing one order without the other would misread the stream.
 */
package io.getpivot.demandware.api.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.Content;

import java.util.ArrayList;

@JsonObject
public class ContentResult implements Parcelable {
    /**
     * count and total keep the default 0 when the JSON leaves them out.
     */
    @JsonField(name = "count")
    protected int mCount;

    @JsonField(name = "data")
    protected ArrayList<Content> mData;

    @JsonField(name = "total")
    protected int mTotal;

    protected ContentResult() {
    }

    public int getCount() {
        return mCount;
    }

    public int getTotal() {
        return mTotal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mCount);
        // A null list is written as a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(mData);
        dest.writeInt(this.mTotal);
    }

    protected ContentResult(Parcel in) {
        this.mCount = in.readInt();
        this.mData = in.createTypedArrayList(Content.CREATOR);
        this.mTotal = in.readInt();
    }

    public static final Creator<ContentResult> CREATOR = new Creator<ContentResult>() {
        @Override
        public ContentResult createFromParcel(Parcel source) {
            return new ContentResult(source);
        }

        @Override
        public ContentResult[] newArray(int size) {
            return new ContentResult[size];
        }
    };
}
