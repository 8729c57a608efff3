/*
 * Parcelable model of one item in a product bundle, holding its product and inventory ids, name,
 * text, quantity and a possibly nested list of further bundled items. Its mapper fills it from
 * JSON, and the parcel methods copy it between Android components.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class BundledProductItem implements Parcelable {

  @JsonField(name = "bundled_product_items")
  protected ArrayList<BundledProductItem> mBundledProductItems;

  @JsonField(name = "inventory_id")
  protected String mInventoryId;

  @JsonField(name = "item_text")
  protected String mItemText;

  @JsonField(name = "product_id")
  protected String mProductId;

  @JsonField(name = "product_name")
  protected String mProductName;

  @JsonField(name = "quantity")
  protected double mQuantity;

  protected BundledProductItem() {
  }

  public ArrayList<BundledProductItem> getBundledProductItems() {
    return mBundledProductItems;
  }

  public String getInventoryId() {
    return mInventoryId;
  }

  public String getItemText() {
    return mItemText;
  }

  public String getProductId() {
    return mProductId;
  }

  public String getProductName() {
    return mProductName;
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
    // writeList stores each item with its class name, so the nested list round-trips recursively.
    // The constructor must read the fields in exactly this order.
    dest.writeList(this.mBundledProductItems);
    dest.writeString(this.mInventoryId);
    dest.writeString(this.mItemText);
    dest.writeString(this.mProductId);
    dest.writeString(this.mProductName);
    dest.writeDouble(this.mQuantity);
  }

  protected BundledProductItem(Parcel in) {
    // The list is always allocated before reading, so a null list written by writeList comes back
    // as an empty list rather than null.
    this.mBundledProductItems = new ArrayList<BundledProductItem>();
    // This class's loader is needed to find BundledProductItem when each element is rebuilt.
    in.readList(this.mBundledProductItems, BundledProductItem.class.getClassLoader());
    this.mInventoryId = in.readString();
    this.mItemText = in.readString();
    this.mProductId = in.readString();
    this.mProductName = in.readString();
    this.mQuantity = in.readDouble();
  }

  public static final Parcelable.Creator<BundledProductItem> CREATOR = new Parcelable.Creator<BundledProductItem>() {
    @Override
    public BundledProductItem createFromParcel(Parcel source) {
      return new BundledProductItem(source);
    }

    @Override
    public BundledProductItem[] newArray(int size) {
      return new BundledProductItem[size];
    }
  };
}
