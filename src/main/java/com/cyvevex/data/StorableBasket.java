/*
 * Keeps a snapshot of the current basket, made of product ids with quantities and coupon codes, in
 * a private SharedPreferences file. setStoredResult reduces a LushBasket to a Result through
 * Result.create, serializes it to JSON with LoganSquare and stores it under a single key.
 * getStoredResult parses that string back, and clearResult deletes it. Result and ProductInfo are
 * also Parcelable, so a snapshot can travel in a Parcel. Each one's write order must match the
 * read order in its Parcel constructor.
 */
package com.cyvevex.data;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.cyvevex.model.overrides.LushBasket;

import io.getpivot.demandware.model.CouponItem;
import io.getpivot.demandware.model.ProductItem;

import java.util.ArrayList;

import timber.log.Timber;

public class StorableBasket {

    private SharedPreferences mSharedPreferences;

    public StorableBasket(Context context) {
        // Any other Context, such as an Activity, makes the constructor throw
        // IllegalArgumentException.
        if (!(context instanceof Application)) {
            throw new IllegalArgumentException("This should be the application context. Not the activity context");
        }
        mSharedPreferences = context.getSharedPreferences("storable_basket", Context.MODE_PRIVATE);
    }

    /**
     * A null basket still stores "{}", because Result.create returns a Result with both lists null
     * and the mapper leaves null lists out.
     */
    public void setStoredResult(LushBasket basket) {
        StorableBasket.Result result = StorableBasket.Result.create(basket);

        try {
            String jsonStr = LoganSquare.serialize(result);
            mSharedPreferences.edit().putString("stored_result", jsonStr).apply();
        } catch (Exception e) {
            Timber.e(e, null);
        }
    }

    /**
     * Returns null when nothing is stored, when the stored string can't be parsed, or when it
     * holds a value that is not a JSON object.
     */
    public StorableBasket.Result getStoredResult() {
        String jsonStr = mSharedPreferences.getString("stored_result", null);
        if (jsonStr != null) {
            try {
                return LoganSquare.parse(jsonStr, Result.class);
            } catch (Exception e) {
                Timber.e(e, null);
            }
        }
        return null;
    }

    public void clearResult() {
        // After this call, getStoredResult returns null until the next save.
        mSharedPreferences.edit().remove("stored_result").apply();
    }


    @JsonObject
    public static class ProductInfo implements Parcelable {
        public ProductInfo() {

        }

        /**
         * Copies only the product id and quantity. productItem must not be null.
         */
        public static ProductInfo create(ProductItem productItem) {
            ProductInfo productInfo = new ProductInfo();
            productInfo.mId = productItem.getProductId();
            productInfo.quantity = productItem.getQuantity();
            return productInfo;
        }

        /**
         * These key names must match the ones the JSON mapper reads and writes.
         */
        @JsonField(name = "id")
        protected String mId;

        @JsonField(name = "quantity")
        protected double quantity;

        public String getId() {
            return mId;
        }

        public double getQuantity() {
            return quantity;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The string is written before the double, and the Parcel constructor below reads them
            // in that same order.
            dest.writeString(this.mId);
            dest.writeDouble(this.quantity);
        }

        protected ProductInfo(Parcel in) {
            this.mId = in.readString();
            this.quantity = in.readDouble();
        }

        public static final Parcelable.Creator<ProductInfo> CREATOR = new Parcelable.Creator<ProductInfo>() {
            @Override
            public ProductInfo createFromParcel(Parcel source) {
                return new ProductInfo(source);
            }

            @Override
            public ProductInfo[] newArray(int size) {
                return new ProductInfo[size];
            }
        };
    }

    @JsonObject
    public static class Result implements Parcelable {

        /**
         * Each list stays null when the basket's own list is null. For example, two product items
         * and no coupon list give mItems with 2 entries and mCouponCodes null.
         */
        public static Result create(LushBasket basket) {
            Result result = new Result();
            if (basket == null) {
                return result;
            }

            if (basket.getProductItems() != null) {
                ArrayList<ProductInfo> productInfos = new ArrayList<>();
                for (ProductItem productItem : basket.getProductItems()) {
                    productInfos.add(ProductInfo.create(productItem));
                }
                result.mItems = productInfos;
            }

            if (basket.getCouponItems() != null) {
                ArrayList<String> coupons = new ArrayList<>();
                for (CouponItem couponItem : basket.getCouponItems()) {
                    // Only the code string of each coupon is kept.
                    coupons.add(couponItem.getCode());
                }
                result.mCouponCodes = coupons;
            }
            return result;
        }

        /**
         * Protected rather than private so the mapper in this package can assign the field
         * directly during parsing.
         */
        @JsonField(name = "items")
        protected ArrayList<StorableBasket.ProductInfo> mItems;

        @JsonField(name = "coupon_codes")
        protected ArrayList<String> mCouponCodes;


        public Result() {
        }

        public ArrayList<StorableBasket.ProductInfo> getItems() {
            return mItems;
        }

        public ArrayList<String> getCouponCodes() {
            return mCouponCodes;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Items are written first and coupon codes second, and the Parcel constructor reads
            // them in that order. A null list comes back as null.
            dest.writeTypedList(this.mItems);
            dest.writeStringList(this.mCouponCodes);
        }

        protected Result(Parcel in) {
            this.mItems = in.createTypedArrayList(ProductInfo.CREATOR);
            this.mCouponCodes = in.createStringArrayList();
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                return new Result(source);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }
}
