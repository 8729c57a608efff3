/*
 * A payment instrument request body that adds PayPal and Afterpay custom string fields to the
 * parent request type, and that can be passed between Android components as a Parcelable. Three
 * static factories copy the relevant values from a LushOrderPaymentInstrument into a new request.
 * Fields they don't set stay null, so the JSON mapper leaves them out. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.cyvevex.model.overrides;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.api.result.OrderPaymentInstrumentRequest;

@JsonObject
public class LushOrderPaymentInstrumentRequest extends OrderPaymentInstrumentRequest {
	@JsonField(name = "c_paypalOrigination")
	protected String mPayPalOrigination;

	@JsonField(name = "c_paypalPayerID")
	protected String mPayPalPayerId;

	@JsonField(name = "c_paypalPayerStatus")
	protected String mPayPalPayerStatus;

	@JsonField(name = "c_paypalPaymentAction")
	protected String mPayPalPaymentAction;

	@JsonField(name = "c_paypalToken")
	protected String mPayPalToken;

	@JsonField(name = "c_afterpayToken")
	protected String mAfterPayToken;

	/**
	 * Copies only the amount and payment method id, so every custom field stays null. A null value
	 * on the instrument is not copied, and the request keeps whatever the parent constructor set.
	 */
	public static LushOrderPaymentInstrumentRequest createForGiftCard(LushOrderPaymentInstrument instrument) {
		LushOrderPaymentInstrumentRequest request = new LushOrderPaymentInstrumentRequest();
		if (instrument.getAmount() != null)
			request.mAmount = instrument.getAmount();
		if (instrument.getPaymentMethodId() != null)
			request.mPaymentMethodId = instrument.getPaymentMethodId();
		return request;
	}

	/**
	 * Copies the amount, the payment method id and the five PayPal values, each only when the
	 * instrument's value is non-null.
	 */
	public static LushOrderPaymentInstrumentRequest createForPayPal(LushOrderPaymentInstrument instrument) {
		LushOrderPaymentInstrumentRequest request = new LushOrderPaymentInstrumentRequest();
		if (instrument.getPaymentMethodId() != null)
			request.mPaymentMethodId = instrument.getPaymentMethodId();
		if (instrument.getAmount() != null)
			request.mAmount = instrument.getAmount();
		if (instrument.getPayPalOrigination() != null)
			request.mPayPalOrigination = instrument.getPayPalOrigination();
		if (instrument.getPayPalPayerId() != null)
			request.mPayPalPayerId = instrument.getPayPalPayerId();
		if (instrument.getPayPalPayerStatus() != null)
			request.mPayPalPayerStatus = instrument.getPayPalPayerStatus();
		if (instrument.getPayPalPaymentAction() != null)
			request.mPayPalPaymentAction = instrument.getPayPalPaymentAction();
		if (instrument.getPayPalToken() != null)
			request.mPayPalToken = instrument.getPayPalToken();
		return request;
	}

	/**
	 * The instrument's Afterpay token wins when it is non-null and non-empty; otherwise the token
	 * argument is stored, even when it is null. For example, an instrument token of "" with a
	 * token argument of "abc" stores "abc". An instrument token of "xyz" stores "xyz" and ignores
	 * the argument.
	 */
	public static LushOrderPaymentInstrumentRequest createForAfterPay(LushOrderPaymentInstrument instrument, String token) {
		LushOrderPaymentInstrumentRequest request = new LushOrderPaymentInstrumentRequest();
		if (instrument.getPaymentMethodId() != null)
			request.mPaymentMethodId = instrument.getPaymentMethodId();
		if (instrument.getAmount() != null)
			request.mAmount = instrument.getAmount();

		if (instrument.getAfterPayToken() != null && !instrument.getAfterPayToken().isEmpty())
			request.mAfterPayToken = instrument.getAfterPayToken();
		else
			request.mAfterPayToken = token;

		return request;
	}

	/**
	 * Protected, so outside code builds requests through the factories or the Parcelable CREATOR.
	 */
	protected LushOrderPaymentInstrumentRequest() {
		super();
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written to the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The parent's fields are written first, so the Parcel constructor must call super(in)
		// before it reads the six strings below, in this same order.
		super.writeToParcel(dest, flags);
		dest.writeString(mPayPalOrigination);
		dest.writeString(mPayPalPayerId);
		dest.writeString(mPayPalPayerStatus);
		dest.writeString(mPayPalPaymentAction);
		dest.writeString(mPayPalToken);
		dest.writeString(mAfterPayToken);
	}

	/**
	 * Reads the fields back in exactly the order writeToParcel wrote them; swapping any two reads
	 * would put values into the wrong fields.
	 */
	protected LushOrderPaymentInstrumentRequest(Parcel in) {
		super(in);
		mPayPalOrigination = in.readString();
		mPayPalPayerId = in.readString();
		mPayPalPayerStatus = in.readString();
		mPayPalPaymentAction = in.readString();
		mPayPalToken = in.readString();
		mAfterPayToken = in.readString();
	}

	/**
	 * Lets Android rebuild requests from a Parcel through the protected Parcel constructor.
	 */
	public static final Parcelable.Creator<LushOrderPaymentInstrumentRequest> CREATOR = new Parcelable.Creator<LushOrderPaymentInstrumentRequest>() {
		@Override
		public LushOrderPaymentInstrumentRequest createFromParcel(Parcel source) {
			return new LushOrderPaymentInstrumentRequest(source);
		}

		@Override
		public LushOrderPaymentInstrumentRequest[] newArray(int size) {
			return new LushOrderPaymentInstrumentRequest[size];
		}
	};
}
