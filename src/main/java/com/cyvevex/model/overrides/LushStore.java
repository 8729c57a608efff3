/*
 * A Store subtype that carries six extra attributes. The JSON mapper in this package fills them
 * through the protected fields, and callers read them only through the getters. Parcelling writes
 * the Store state first and then the extras in a fixed order, and the Parcel constructor reads
 * them back in that same order.
 */
package com.cyvevex.model.overrides;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.Store;

@JsonObject
public class LushStore extends Store {

  @JsonField(name = "c_New")
  protected boolean mNew;
  @JsonField(name = "c_facebook")
  protected String mFacebook;
  @JsonField(name = "c_is_spa")
  protected boolean mIsSpa;
  @JsonField(name = "c_macys")
  protected boolean mMacys;
  @JsonField(name = "c_privateparty")
  protected boolean mPrivateParty;
  @JsonField(name = "c_status")
  protected String mStatus;

  /**
   * Protected no-arg constructor, which the generated mapper in the same package uses to create
   * instances before filling their fields.
   */
  protected LushStore() {
  }

  public boolean isNew() {
    return mNew;
  }

  public String getFacebook() {
    return mFacebook;
  }

  public boolean isSpa() {
    return mIsSpa;
  }

  public boolean isMacys() {
    return mMacys;
  }

  public boolean isPrivateParty() {
    return mPrivateParty;
  }

  public String getStatus() {
    return mStatus;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Parent state goes first because the Parcel constructor calls super(in) before it reads
    // anything else; the six writes below must stay in the same order as the six reads.
    super.writeToParcel(dest, flags);
    // Each boolean takes one byte: 1 for true and 0 for false.
    dest.writeByte(this.mNew ? (byte) 1 : (byte) 0);
    dest.writeString(this.mFacebook);
    dest.writeByte(this.mIsSpa ? (byte) 1 : (byte) 0);
    dest.writeByte(this.mMacys ? (byte) 1 : (byte) 0);
    dest.writeByte(this.mPrivateParty ? (byte) 1 : (byte) 0);
    dest.writeString(this.mStatus);
  }

  protected LushStore(Parcel in) {
    super(in);
    // Any nonzero byte reads back as true.
    this.mNew = in.readByte() != 0;
    this.mFacebook = in.readString();
    this.mIsSpa = in.readByte() != 0;
    this.mMacys = in.readByte() != 0;
    this.mPrivateParty = in.readByte() != 0;
    this.mStatus = in.readString();
  }

  @Override
  public int describeContents () {
    return 0;
  }

  /**
   * Used wherever LushStore values are unparcelled, including the typed list in LushStoreResult.
   */
  public static final Parcelable.Creator<LushStore> CREATOR = new Parcelable.Creator<LushStore>() {
    @Override
    public LushStore createFromParcel (Parcel source) {
      return new LushStore(source);
    }

    @Override
    public LushStore[] newArray (int size) {
      return new LushStore[size];
    }
  };
}
