/*
 * A request body that carries only an order channel string, written to JSON as
 * "c_ocapiOrderChannel" and passable between Android components as a Parcelable.
 */
package com.cyvevex.model.overrides;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class LushOrderRequest implements Parcelable {
	@JsonField(name = "c_ocapiOrderChannel")
	protected String mOrderChannel;

	/**
	 * Convenience factory; a null channel gives a request whose JSON form has no fields.
	 */
	public static LushOrderRequest createForChannel(String channel) {
		LushOrderRequest request = new LushOrderRequest();
		request.setOrderChannel(channel);

		return request;
	}

	public String getOrderChannel() {
		return mOrderChannel;
	}

	public void setOrderChannel(String orderChannel) {
		this.mOrderChannel = orderChannel;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This single write must match the single read in the Parcel constructor.
		dest.writeString(this.mOrderChannel);
	}

	/**
	 * Public no-argument constructor, used by the JSON mapper and by createForChannel.
	 */
	public LushOrderRequest() {
	}

	protected LushOrderRequest(Parcel in) {
		this.mOrderChannel = in.readString();
	}

	public static final Parcelable.Creator<LushOrderRequest> CREATOR = new Parcelable.Creator<LushOrderRequest>() {
		@Override
		public LushOrderRequest createFromParcel(Parcel source) {
			return new LushOrderRequest(source);
		}

		@Override
		public LushOrderRequest[] newArray(int size) {
			return new LushOrderRequest[size];
		}
	};
}
