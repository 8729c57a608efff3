/*
 * Parcelable holder for an address link's id, link and title. Its mapper fills it from JSON
 * through the protected no-arg constructor, and it is carried between Android components as a
 * parcel.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class AddressLink implements Parcelable {

  @JsonField(name = "address_id")
  protected String mAddressId;

  @JsonField(name = "link")
  protected String mLink;

  @JsonField(name = "title")
  protected String mTitle;

  protected AddressLink() {
  }

  public String getAddressId() {
    return mAddressId;
  }

  public String getLink() {
    return mLink;
  }

  public String getTitle() {
    return mTitle;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The parcel constructor reads the same three strings in this order; changing one order
    // without the other swaps the fields.
    dest.writeString(this.mAddressId);
    dest.writeString(this.mLink);
    dest.writeString(this.mTitle);
  }

  protected AddressLink(Parcel in) {
    this.mAddressId = in.readString();
    this.mLink = in.readString();
    this.mTitle = in.readString();
  }

  /**
   * Android uses this creator to rebuild instances from a parcel and to size arrays.
   */
  public static final Parcelable.Creator<AddressLink> CREATOR = new Parcelable.Creator<AddressLink>() {
    @Override
    public AddressLink createFromParcel(Parcel source) {
      return new AddressLink(source);
    }

    @Override
    public AddressLink[] newArray(int size) {
      return new AddressLink[size];
    }
  };
}
