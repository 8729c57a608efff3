/*
 * Basket model extended with typed product item, payment instrument and shipment lists, two
 * timestamps, and an extension value that arrives as a JSON string. That string is parsed on
 * demand into the nested PivotExtension and cached in a transient field. The URL, restricted id
 * and shipping method getters read through that cache and return null when it is unavailable. The
 * basket also sums item prices into a subtotal and a discount, and it travels through an Android
 * Parcel with the parent's fields first.
 */
package com.cyvevex.model.overrides;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.cyvevex.model.LushProductItem;
import com.cyvevex.model.LushShipment;

import io.getpivot.demandware.api.result.PivotShippingMethodResult;
import io.getpivot.demandware.model.Basket;

import java.util.ArrayList;
import java.util.Date;

import timber.log.Timber;

@JsonObject
public class LushBasket extends Basket {

	/** DW API elements start here */

	@JsonField(name = "c_inventory_reservation_timestamp")
	protected Date mInventoryReservationTimestamp;

	@JsonField(name = "c_basket_creation_date")
	protected Date mBasketCreationTimestamp;

	@JsonField(name = "product_items")
	protected ArrayList<LushProductItem> mProductItems;

	@JsonField(name = "payment_instruments")
	protected ArrayList<LushOrderPaymentInstrument> mPaymentInstruments;

	@JsonField(name = "shipments")
	protected ArrayList<LushShipment> mShipments;

	@JsonField(name = "c_pivotExtension")
	protected String mPivotExtension;

	/** DW API elements stop here. */

	protected transient PivotExtension mParsedPivotExtension;

	/**
	 * The generated JSON mapper in the same package uses this constructor to create an empty
	 * instance before it fills the fields.
	 */
	protected LushBasket() {}

	/**
	 * Adds each product item's price, and the try also catches a null item, which is skipped the
	 * same way. For prices 10.0 and 5.5 plus one item whose lookup throws, the result is 15.5. A
	 * null or empty list gives 0.0, never null.
	 */
	public Double getCalculatedSubtotalDouble() {
		double subtotal = 0.0;

		if (getProductItems() != null) {
			for (LushProductItem productItem : getProductItems()) {
				try {
					subtotal += productItem.getPrice();
				} catch (Exception ex) {
					// items without a price are skipped
				}
			}
		}

		return subtotal;
	}

	public Double getCalculatedDiscountDouble() {
		double discount = 0.0;

		if (getProductItems() != null) {
			for (LushProductItem productItem : getProductItems()) {
				try {
					// The whole difference is worked out before it is added, so if either price
					// lookup throws, the item adds nothing. For a price of 10.0 and 8.0 after the
					// order discount, the item adds 2.0.
					discount += productItem.getPrice() - productItem.getPriceAfterOrderDiscount();
				} catch (Exception ex) {
					// items without a price are skipped
				}
			}
		}

		return discount;
	}

	/**
	 * Like the other extension getters, this triggers the lazy parse on first call and returns
	 * null when the extension is missing or failed to parse.
	 */
	public String getPayPalUrl() {
		final PivotExtension pivotExtension = getPivotExtension();
		if (pivotExtension != null) {
			return pivotExtension.getPayPalUrl();
		} else {
			return null;
		}
	}

	public String getPayPalCancelUrl() {
		final PivotExtension pivotExtension = getPivotExtension();
		if (pivotExtension != null) {
			return pivotExtension.getPayPalCancelUrl();
		} else {
			return null;
		}
	}

	public String getPayPalReturnUrl() {
		final PivotExtension pivotExtension = getPivotExtension();
		if (pivotExtension != null) {
			return pivotExtension.getPayPalReturnUrl();
		} else {
			return null;
		}
	}

	@Override
	public ArrayList<LushShipment> getShipments() {
		return mShipments;
	}

	@Override
	public ArrayList<LushProductItem> getProductItems() {
		return mProductItems;
	}

	public void setProductItems(ArrayList<LushProductItem> productItems) {
		mProductItems = productItems;
	}

	public Date getInventoryReservationTimestamp() {
		return mInventoryReservationTimestamp;
	}

	public Date getBasketCreationTimestamp() {
		return mBasketCreationTimestamp;
	}

	private PivotExtension getPivotExtension() {
		return parsePivotExtension();
	}

	public ArrayList<String> getRestrictedProductIds() {
		final PivotExtension pivotExtension = getPivotExtension();
		if (pivotExtension != null) {
			return pivotExtension.getRestrictedProductIds();
		} else {
			return null;
		}
	}

	/**
	 * Holds the values decoded from the extension string; it is Parcelable on its own, but
	 * LushBasket parcels only the raw string.
	 */
	@JsonObject
	protected static class PivotExtension implements Parcelable {

		public PivotExtension() {}

		@JsonField(name = "restrictedProducts")
		protected ArrayList<String> mRestrictedProductIds;

		@JsonField(name = "shippingMethods")
		protected PivotShippingMethodResult mShippingMethodResult;

		@JsonField(name = "paypal_url")
		protected String mPayPalUrl;

		@JsonField(name = "pp_cancel_url")
		protected String mPayPalCancelUrl;

		@JsonField(name = "pp_return_url")
		protected String mPayPalReturnUrl;

		public String getPayPalUrl() {
			return mPayPalUrl;
		}

		public String getPayPalCancelUrl() {
			return mPayPalCancelUrl;
		}

		public String getPayPalReturnUrl() {
			return mPayPalReturnUrl;
		}

		public ArrayList<String> getRestrictedProductIds() { return mRestrictedProductIds; }

		public PivotShippingMethodResult getShippingMethodResult() { return mShippingMethodResult; }

		/**
		 * Parcelable common methods.
		 */

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The constructor below reads these five values in exactly this order, so changing one
			// side alone would misalign every later read.
			dest.writeStringList(this.mRestrictedProductIds);
			dest.writeParcelable(this.mShippingMethodResult, flags);
			dest.writeString(this.mPayPalUrl);
			dest.writeString(this.mPayPalCancelUrl);
			dest.writeString(this.mPayPalReturnUrl);
		}

		protected PivotExtension(Parcel in) {
			this.mRestrictedProductIds = in.createStringArrayList();
			// The class loader of the nested type is passed so that readParcelable can find its
			// CREATOR.
			this.mShippingMethodResult = in.readParcelable(PivotShippingMethodResult.class.getClassLoader());
			this.mPayPalUrl = in.readString();
			this.mPayPalCancelUrl = in.readString();
			this.mPayPalReturnUrl = in.readString();
		}

		public static final Parcelable.Creator<PivotExtension> CREATOR = new Parcelable.Creator<PivotExtension>() {
			@Override
			public PivotExtension createFromParcel(Parcel source) {
				return new PivotExtension(source);
			}

			@Override
			public PivotExtension[] newArray(int size) {
				return new PivotExtension[size];
			}
		};
	}

	private PivotExtension parsePivotExtension() {
		// The parsed result is cached, and a failed or null parse leaves the cache empty, so the
		// next call tries again. Nothing here clears the cache, so reassigning mPivotExtension
		// after a successful parse does not change what the getters return.
		if (mParsedPivotExtension == null) {
			try {
				mParsedPivotExtension = LoganSquare.parse(mPivotExtension, PivotExtension.class);
			} catch (Exception ex) {
				// Any parse failure is logged through Timber and swallowed, so callers get null
				// instead of an exception.
				Timber.e(ex);
			}
		}

		return mParsedPivotExtension;
	}

	@Override
	public ArrayList<LushOrderPaymentInstrument> getPaymentInstruments() {
		return mPaymentInstruments;
	}

	public PivotShippingMethodResult getShippingMethodResult() {
		final PivotExtension pivotExtension = getPivotExtension();
		if (pivotExtension != null) {
			return pivotExtension.getShippingMethodResult();
		} else {
			return null;
		}
	}

	/**
	 * Parcelable common methods.
	 */

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The parent's fields are written first, which is why the parcel constructor calls
		// super(in) before reading the fields below.
		super.writeToParcel(dest, flags);
		dest.writeTypedList(mProductItems);
		dest.writeTypedList(mPaymentInstruments);
		dest.writeTypedList(mShipments);
		// Dates are stored as epoch milliseconds, with -1 written for a missing date.
		dest.writeLong(mInventoryReservationTimestamp != null ? mInventoryReservationTimestamp.getTime() : -1L);
		dest.writeLong(mBasketCreationTimestamp != null ? mBasketCreationTimestamp.getTime() : -1L);
		// Only the raw extension string is parcelled; the transient parsed copy is rebuilt lazily
		// after unparcelling.
		dest.writeString(mPivotExtension);
	}

	protected LushBasket(Parcel in) {
		super(in);
		this.mProductItems = in.createTypedArrayList(LushProductItem.CREATOR);
		this.mPaymentInstruments = in.createTypedArrayList(LushOrderPaymentInstrument.CREATOR);
		this.mShipments = in.createTypedArrayList(LushShipment.CREATOR);
		long tmpMInventoryReservationTimestamp = in.readLong();
		// A value of -1 is turned back into null, which undoes the encoding in writeToParcel.
		this.mInventoryReservationTimestamp = tmpMInventoryReservationTimestamp == -1 ? null : new Date(tmpMInventoryReservationTimestamp);

		long tmpMBasketCreationTimestamp = in.readLong();
		this.mBasketCreationTimestamp = tmpMBasketCreationTimestamp == -1 ? null : new Date(tmpMBasketCreationTimestamp);

		this.mPivotExtension = in.readString();
	}

	public static final Parcelable.Creator<LushBasket> CREATOR = new Parcelable.Creator<LushBasket>() {
		@Override
		public LushBasket createFromParcel(Parcel source) {
			return new LushBasket(source);
		}

		@Override
		public LushBasket[] newArray(int size) {
			return new LushBasket[size];
		}
	};
}
