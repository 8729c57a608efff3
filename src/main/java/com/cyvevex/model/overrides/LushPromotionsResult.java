/*
 * A promotion result whose "data" list holds LushPromotion items, carried as JSON through its
 * mapper and as a Parcelable after the parent's fields.
 */
package com.cyvevex.model.overrides;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.api.result.PromotionResult;

import java.util.ArrayList;

@JsonObject
public class LushPromotionsResult extends PromotionResult {
	@JsonField(name = "data")
	protected ArrayList<LushPromotion> mData;

	/**
	 * Returns the stored list itself, which may be null when the JSON "data" value was missing or
	 * not an array.
	 */
	public ArrayList<LushPromotion> getData() {
		return mData;
	}

	@Override
	public int describeContents() {return 0;}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// A null list is recorded as null, and createTypedArrayList restores it as null.
		dest.writeTypedList(mData);
	}

	protected LushPromotionsResult() {
		super();
	}

	protected LushPromotionsResult(Parcel in) {
		super(in);
		// Must follow super(in), since the parent wrote its fields to the parcel first.
		mData = in.createTypedArrayList(LushPromotion.CREATOR);
	}

	public static final Parcelable.Creator<LushPromotionsResult> CREATOR = new Parcelable.Creator<LushPromotionsResult>() {
		@Override
		public LushPromotionsResult createFromParcel(Parcel source) {return new LushPromotionsResult(source);}

		@Override
		public LushPromotionsResult[] newArray(int size) {return new LushPromotionsResult[size];}
	};
}
