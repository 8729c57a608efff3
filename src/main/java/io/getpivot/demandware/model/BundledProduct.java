/*
 * Parcelable pair of a product and its quantity within a bundle. Its mapper builds it from JSON,
 * and it is passed between Android components as a parcel.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class BundledProduct implements Parcelable {

  @JsonField(name = "product")
  protected Product mProduct;

  @JsonField(name = "quantity")
  protected double mQuantity;

  protected BundledProduct() {
  }

  public Product getProduct() {
    return mProduct;
  }

  public double getQuantity() {
    return mQuantity;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The product goes in as a nested parcelable, including when it is null, and must be read back
    // before the quantity, as the parcel constructor does.
    dest.writeParcelable(this.mProduct, flags);
    dest.writeDouble(this.mQuantity);
  }

  protected BundledProduct(Parcel in) {
    // Product's class loader lets the parcel find the concrete class when rebuilding it.
    this.mProduct = in.readParcelable(Product.class.getClassLoader());
    this.mQuantity = in.readDouble();
  }

  public static final Parcelable.Creator<BundledProduct> CREATOR = new Parcelable.Creator<BundledProduct>() {
    @Override
    public BundledProduct createFromParcel(Parcel source) {
      return new BundledProduct(source);
    }

    @Override
    public BundledProduct[] newArray(int size) {
      return new BundledProduct[size];
    }
  };
}
