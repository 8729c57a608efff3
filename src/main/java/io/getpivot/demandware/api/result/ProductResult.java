/*
 * Holds one page of products from a JSON result with "count", "data" and "total", filled by
 * LoganSquare through the annotated fields and the protected no-argument constructor, and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the same three values in the same order: count, then the product list, then total. If that order
 * differs, each field reads another field's bytes.
 */
package io.getpivot.demandware.api.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.Product;

import java.util.ArrayList;

@JsonObject
public class ProductResult implements Parcelable {

    @JsonField(name = "count")
    protected int mCount;

    @JsonField(name = "data")
    protected ArrayList<Product> mData;

    @JsonField(name = "total")
    protected int mTotal;

    protected ProductResult() {
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this result.
     */
    public ArrayList<? extends Product> getData() {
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
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mCount);
        dest.writeTypedList(this.mData);
        dest.writeInt(this.mTotal);
    }

    protected ProductResult(Parcel in) {
        this.mCount = in.readInt();
        // Mirrors writeTypedList by rebuilding each element with Product.CREATOR. A list written
        // as null reads back as null, not as an empty list.
        this.mData = in.createTypedArrayList(Product.CREATOR);
        this.mTotal = in.readInt();
    }

    public static final Parcelable.Creator<ProductResult> CREATOR = new Parcelable.Creator<ProductResult>() {
        @Override
        public ProductResult createFromParcel(Parcel source) {
            return new ProductResult(source);
        }

        @Override
        public ProductResult[] newArray(int size) {
            return new ProductResult[size];
        }
    };
}
