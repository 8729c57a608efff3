/*
 * Carries one promotion attached to a product: a callout message, a link, an id and a nullable
 * price. The JSON mapper populates it, and it can be parceled for transfer between Android
 * components. The price is a boxed Double, so a missing price can be told apart from 0.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ProductPromotion implements Parcelable {

    @JsonField(name = "callout_msg")
    protected String mCalloutMsg;
    @JsonField(name = "link")
    protected String mLink;
    @JsonField(name = "promotion_id")
    protected String mPromotionId;
    @JsonField(name = "promotional_price")
    protected Double mPromotionalPrice;

    protected ProductPromotion() {
    }

    protected ProductPromotion(Parcel in) {
        mCalloutMsg = in.readString();
        mLink = in.readString();
        mPromotionId = in.readString();
        // readValue pairs with writeValue, which records a type tag, so a null price comes back as
        // null. readDouble could not carry null.
        mPromotionalPrice = (Double) in.readValue(Double.class.getClassLoader());
    }

    public String getCalloutMsg() { return mCalloutMsg; }
    public String getLink() { return mLink; }
    public String getPromotionId() { return mPromotionId; }
    public Double getPromotionalPrice() { return mPromotionalPrice; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCalloutMsg);
        dest.writeString(mLink);
        dest.writeString(mPromotionId);
        dest.writeValue(mPromotionalPrice);
    }

    public static final Creator<ProductPromotion> CREATOR = new Creator<ProductPromotion>() {
        @Override
        public ProductPromotion createFromParcel(Parcel in) {
            return new ProductPromotion(in);
        }

        @Override
        public ProductPromotion[] newArray(int size) {
            return new ProductPromotion[size];
        }
    };

}
