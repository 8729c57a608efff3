/*
 * Holds a page of product list links with count and total. It is filled from JSON by its mapper
 * and moved across Android components as a Parcel. JSON sets the protected fields after the empty
 * constructor. The Parcel path writes count, list and total in writeToParcel and reads them back
 * in the same order through CREATOR.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.ProductListLink;

@JsonObject
public class ProductListResult implements android.os.Parcelable {
    @JsonField(name = "count")
    protected int mCount;
    @JsonField(name = "data")
    protected java.util.ArrayList<ProductListLink> mData;
    @JsonField(name = "total")
    protected int mTotal;

    protected ProductListResult() {
    }

    public int getCount() {
        return mCount;
    }

    public java.util.ArrayList<? extends ProductListLink> getData() {
        return mData;
    }

    public int getTotal() {
        return mTotal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Order matters: the Parcel constructor reads an int, the list and then an int in exactly
        // this sequence.
        dest.writeInt(mCount);
        dest.writeTypedList(mData);
        dest.writeInt(mTotal);
    }

    protected ProductListResult(android.os.Parcel in) {
        mCount = in.readInt();
        // A null list comes back as null; ProductListLink.CREATOR rebuilds each element.
        mData = in.createTypedArrayList(ProductListLink.CREATOR);
        mTotal = in.readInt();
    }

    public static final Creator<ProductListResult> CREATOR = new Creator<ProductListResult>() {
        @Override
        public ProductListResult createFromParcel(android.os.Parcel source) {
            return new ProductListResult(source);
        }

        @Override
        public ProductListResult[] newArray(int size) {
            return new ProductListResult[size];
        }
    };
}
