/*
 * A StoreResult subtype whose data list holds LushStore entries, so callers get the extended store
 * fields. It parcels the parent state first and then the list, and reads them back in the same
 * order.
 */
package com.cyvevex.model.overrides;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.api.result.StoreResult;

import java.util.ArrayList;

@JsonObject
public class LushStoreResult extends StoreResult {

  @JsonField(name = "data")
  protected ArrayList<LushStore> mData;

  protected LushStoreResult() {
  }

  @Override
  public ArrayList<LushStore> getData () {
    return this.mData;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // writeTypedList writes the size and then each element's writeToParcel; a null list is written
    // as -1 and createTypedArrayList turns that back into null.
    dest.writeTypedList(this.mData);
  }

  protected LushStoreResult(Parcel in) {
    super(in);
    this.mData = in.createTypedArrayList(LushStore.CREATOR);
  }

  @Override
  public int describeContents () {
    return 0;
  }

  public static final Parcelable.Creator<LushStoreResult> CREATOR = new Parcelable.Creator<LushStoreResult>() {
    @Override
    public LushStoreResult createFromParcel (Parcel source) {
      return new LushStoreResult(source);
    }

    @Override
    public LushStoreResult[] newArray (int size) {
      return new LushStoreResult[size];
    }
  };
}
