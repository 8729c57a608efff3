/*
 * Holds one page of categories with the "count" and "total" numbers from the API. Its generated
 * mapper parses it from JSON, and as a Parcelable it can be sent between Android components. The
 * Parcel constructor must read count, data and total in the same order that writeToParcel writes
 * them, or the ints and the list would be misread.
 */
package io.getpivot.demandware.api.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.Category;

import java.util.ArrayList;

@JsonObject
public class CategoryResult implements Parcelable {

    /**
     * count and total stay 0 when the JSON leaves them out.
     */
    @JsonField(name = "count")
    protected int mCount;

    @JsonField(name = "data")
    protected ArrayList<Category> mData;

    @JsonField(name = "total")
    protected int mTotal;

    protected CategoryResult() {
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
        // A null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(mData);
        dest.writeInt(this.mTotal);
    }

    protected CategoryResult(Parcel in) {
        this.mCount = in.readInt();
        this.mData = in.createTypedArrayList(Category.CREATOR);
        this.mTotal = in.readInt();
    }

    public static final Creator<CategoryResult> CREATOR = new Creator<CategoryResult>() {
        @Override
        public CategoryResult createFromParcel(Parcel source) {
            return new CategoryResult(source);
        }

        @Override
        public CategoryResult[] newArray(int size) {
            return new CategoryResult[size];
        }
    };
}
