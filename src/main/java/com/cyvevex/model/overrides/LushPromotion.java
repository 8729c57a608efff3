/*
 * A promotion that adds three read-only text strings, filled from JSON under "c_cartText",
 * "c_categoryText" and "c_pdpText". It is carried as a Parcelable, with these texts written after
 * the parent's own fields.
 */
package com.cyvevex.model.overrides;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.Promotion;

@JsonObject
public class LushPromotion extends Promotion {
	@JsonField(name = "c_cartText")
	protected String mCartText;

	@JsonField(name = "c_categoryText")
	protected String mCategoryText;

	@JsonField(name = "c_pdpText")
	protected String mPdpText;

	/**
	 * There are no setters. The texts are set only by the JSON mapper, which writes the fields
	 * directly, or by the Parcel constructor.
	 */
	public String getCartText() {
		return mCartText;
	}

	public String getCategoryText() {
		return mCategoryText;
	}

	public String getPdpText() {
		return mPdpText;
	}

	@Override
	public int describeContents() {return 0;}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parent data goes first, and the Parcel constructor reads super(in) and then the three
		// texts in this same order.
		super.writeToParcel(dest, flags);
		dest.writeString(this.mCartText);
		dest.writeString(this.mCategoryText);
		dest.writeString(this.mPdpText);
	}

	/**
	 * Protected, so instances come from the JSON mapper or from CREATOR.
	 */
	protected LushPromotion() {
		super();
	}

	protected LushPromotion(Parcel in) {
		super(in);
		this.mCartText = in.readString();
		this.mCategoryText = in.readString();
		this.mPdpText = in.readString();
	}

	public static final Parcelable.Creator<LushPromotion> CREATOR = new Parcelable.Creator<LushPromotion>() {
		@Override
		public LushPromotion createFromParcel(Parcel source) {return new LushPromotion(source);}

		@Override
		public LushPromotion[] newArray(int size) {return new LushPromotion[size];}
	};
}
