/*
 * A product result whose "data" list holds LushProduct items in place of the parent's product
 * type. It is carried both as JSON and as a Parcelable.
 */
package com.cyvevex.model.overrides;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.api.result.ProductResult;

import java.util.ArrayList;

@JsonObject
public class LushProductResult extends ProductResult implements Parcelable {
	// Using an override of LushProduct
	@JsonField(name = "data")
	protected ArrayList<LushProduct> mData;

	/**
	 * Returns the list built by the JSON mapper or the parcel without copying it, so callers share
	 * it and can change it.
	 */
	@Override
	public ArrayList<LushProduct> getData() {
		return mData;
	}

	@Override
	public int describeContents() {return 0;}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// writeTypedList records a null list as null, and createTypedArrayList in the Parcel
		// constructor turns it back into null.
		dest.writeTypedList(mData);
	}

	protected LushProductResult() {
		super();
	}

	protected LushProductResult(Parcel in) {
		super(in);
		// Must run after super(in), because the parent's fields were written to the parcel first.
		this.mData = in.createTypedArrayList(LushProduct.CREATOR);
	}

	public static final Parcelable.Creator<LushProductResult> CREATOR = new Parcelable.Creator<LushProductResult>() {
		@Override
		public LushProductResult createFromParcel(Parcel source) {return new LushProductResult(source);}

		@Override
		public LushProductResult[] newArray(int size) {return new LushProductResult[size];}
	};
}
