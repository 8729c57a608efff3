/*
 * Holds one order record: money totals, statuses, addresses and lists of items, shipments,
 * payments and adjustments. LoganSquare binds the annotated fields to JSON through the paired
 * Order$$JsonObjectMapper, which writes the fields directly. The getters only read, so after
 * parsing the fields change only through that mapper, a Parcel or a subclass. Parcelable support
 * writes every field to a Parcel, and Order(Parcel) reads them back in exactly the same order. Two
 * helpers add up product item prices on the fly.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.Date;

/**
 * The annotation pairs this class with its generated mapper, and protected fields in the same
 * package let that mapper assign to them.
 */
@JsonObject
public class Order implements Parcelable {

	/**
	 * Every double field reads as 0.0 when its key is missing from the JSON.
	 */
	@JsonField(name = "adjusted_merchandized_total_tax")
	protected double mAdjustedMerchandizedTotalTax;

	@JsonField(name = "adjusted_shipping_total_tax")
	protected double mAdjustedShippingTotalTax;

	@JsonField(name = "billing_address")
	protected OrderAddress mBillingAddress;

	@JsonField(name = "channel_type")
	protected String mChannelType;

	@JsonField(name = "confirmation_status")
	protected String mConfirmationStatus;

	/**
	 * Every list field stays null when its key is missing or its value is not a JSON array.
	 * Callers must null-check these lists before iterating.
	 */
	@JsonField(name = "coupon_items")
	protected ArrayList<CouponItem> mCouponItems;

	@JsonField(name = "created_by")
	protected String mCreatedBy;

	@JsonField(name = "creation_date")
	protected Date mCreationDate;

	@JsonField(name = "currency")
	protected String mCurrency;

	@JsonField(name = "customer_info")
	protected CustomerInfo mCustomerInfo;

	@JsonField(name = "export_status")
	protected String mExportStatus;

	@JsonField(name = "external_order_status")
	protected String mExternalOrderStatus;

	@JsonField(name = "gift_certificate_items")
	protected ArrayList<GiftCertificateItem> mGiftCertificateItems;

	@JsonField(name = "merchandize_total_tax")
	protected double mMerchandizeTotalTax;

	@JsonField(name = "notes")
	protected SimpleLink mNotes;

	@JsonField(name = "order_no")
	protected String mOrderNo;

	@JsonField(name = "order_price_adjustments")
	protected ArrayList<PriceAdjustment> mOrderPriceAdjustments;

	@JsonField(name = "order_token")
	protected String mOrderToken;

	@JsonField(name = "order_total")
	protected double mOrderTotal;

	@JsonField(name = "payment_instruments")
	protected ArrayList<OrderPaymentInstrument> mPaymentInstruments;

	@JsonField(name = "payment_status")
	protected String mPaymentStatus;

	@JsonField(name = "product_items")
	protected ArrayList<ProductItem> mProductItems;

	@JsonField(name = "product_sub_total")
	protected double mProductSubTotal;

	@JsonField(name = "product_total")
	protected double mProductTotal;

	@JsonField(name = "shipments")
	protected ArrayList<Shipment> mShipments;

	@JsonField(name = "shipping_items")
	protected ArrayList<ShippingItem> mShippingItems;

	@JsonField(name = "shipping_status")
	protected String mShippingStatus;

	@JsonField(name = "shipping_total")
	protected double mShippingTotal;

	@JsonField(name = "shipping_total_tax")
	protected double mShippingTotalTax;

	@JsonField(name = "status")
	protected String mStatus;

	@JsonField(name = "tax_total")
	protected double mTaxTotal;

	@JsonField(name = "taxation")
	protected String mTaxation;

	/**
	 * The mapper's parse creates instances through this constructor before filling their fields.
	 */
	protected Order(){}

	public double getAdjustedMerchandizedTotalTax(){
		return mAdjustedMerchandizedTotalTax;
	}

	public double getAdjustedShippingTotalTax(){
		return mAdjustedShippingTotalTax;
	}

	public OrderAddress getBillingAddress(){
		return mBillingAddress;
	}

	public String getChannelType(){
		return mChannelType;
	}

	public String getConfirmationStatus(){
		return mConfirmationStatus;
	}

	public ArrayList<CouponItem> getCouponItems(){
		return mCouponItems;
	}

	public String getCreatedBy(){
		return mCreatedBy;
	}

	public Date getCreationDate(){
		return mCreationDate;
	}

	public String getCurrency(){
		return mCurrency;
	}

	public CustomerInfo getCustomerInfo(){
		return mCustomerInfo;
	}

	public String getExportStatus(){
		return mExportStatus;
	}

	public String getExternalOrderStatus(){
		return mExternalOrderStatus;
	}

	public ArrayList<GiftCertificateItem> getGiftCertificateItems(){
		return mGiftCertificateItems;
	}

	public double getMerchandizeTotalTax(){
		return mMerchandizeTotalTax;
	}

	public SimpleLink getNotes(){
		return mNotes;
	}

	public String getOrderNo(){
		return mOrderNo;
	}

	public ArrayList<PriceAdjustment> getOrderPriceAdjustments(){
		return mOrderPriceAdjustments;
	}

	public String getOrderToken(){
		return mOrderToken;
	}

	public double getOrderTotal(){
		return mOrderTotal;
	}

	/**
	 * The wildcard return type lets callers read elements but not add to the list.
	 */
	public ArrayList<? extends OrderPaymentInstrument> getPaymentInstruments(){
		return mPaymentInstruments;
	}

	public String getPaymentStatus(){
		return mPaymentStatus;
	}

	public ArrayList<ProductItem> getProductItems(){
		return mProductItems;
	}

	public double getProductSubTotal(){
		return mProductSubTotal;
	}

	public double getProductTotal(){
		return mProductTotal;
	}

	public ArrayList<Shipment> getShipments(){
		return mShipments;
	}

	public ArrayList<ShippingItem> getShippingItems(){
		return mShippingItems;
	}

	public String getShippingStatus(){
		return mShippingStatus;
	}

	public double getShippingTotal(){
		return mShippingTotal;
	}

	public double getShippingTotalTax(){
		return mShippingTotalTax;
	}

	public String getStatus(){
		return mStatus;
	}

	public double getTaxTotal(){
		return mTaxTotal;
	}

	public String getTaxation(){
		return mTaxation;
	}

	@Override
	public int describeContents(){
		// 0 means the parcelled contents carry no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags){
		dest.writeDouble(this.mAdjustedMerchandizedTotalTax);
		dest.writeDouble(this.mAdjustedShippingTotalTax);
		// writeParcelable records the object's class as well as its contents, and accepts null,
		// which reads back as null.
		dest.writeParcelable(this.mBillingAddress, flags);
		dest.writeString(this.mChannelType);
		dest.writeString(this.mConfirmationStatus);
		// writeTypedList writes a -1 count for a null list, and createTypedArrayList turns that
		// back into null, so null and empty lists stay distinct.
		dest.writeTypedList(mCouponItems);
		dest.writeString(this.mCreatedBy);
		// -1 marks a missing creation date
		dest.writeLong(mCreationDate != null ? mCreationDate.getTime() : -1);
		dest.writeString(this.mCurrency);
		dest.writeParcelable(this.mCustomerInfo, flags);
		dest.writeString(this.mExportStatus);
		dest.writeString(this.mExternalOrderStatus);
		dest.writeTypedList(mGiftCertificateItems);
		dest.writeDouble(this.mMerchandizeTotalTax);
		dest.writeParcelable(this.mNotes, flags);
		dest.writeString(this.mOrderNo);
		dest.writeTypedList(mOrderPriceAdjustments);
		dest.writeString(this.mOrderToken);
		dest.writeDouble(this.mOrderTotal);
		dest.writeTypedList(mPaymentInstruments);
		dest.writeString(this.mPaymentStatus);
		dest.writeTypedList(mProductItems);
		dest.writeDouble(this.mProductSubTotal);
		dest.writeDouble(this.mProductTotal);
		dest.writeTypedList(mShipments);
		dest.writeTypedList(mShippingItems);
		dest.writeString(this.mShippingStatus);
		dest.writeDouble(this.mShippingTotal);
		dest.writeDouble(this.mShippingTotalTax);
		dest.writeString(this.mStatus);
		dest.writeDouble(this.mTaxTotal);
		dest.writeString(this.mTaxation);
	}

	//**** Helper Methods ****\\

	public Double getCalculatedSubtotalDouble(){
		// Boxed Double, so each += unboxes and reboxes the total. With no product items the result
		// is 0.0. Items priced 10.0 and 5.5 give 15.5.
		Double totalPrice = 0.0;
		if(getProductItems() != null){
			for(ProductItem item : getProductItems()){
			// An exception while adding one item's price is caught, so that item is left out and
			// the sum continues with the next.
			try{
				totalPrice += item.getPrice();
			}catch(Exception e){

				}
			}
		}
		return totalPrice;
	}

	/**
	 * Adds, per product item, getPrice minus getPriceAfterOrderDiscount. With items (10.0, 8.0)
	 * and (5.0, 5.0) the result is 2.0 + 0.0 = 2.0, and with a null list it is 0.0.
	 */
	public Double getCalculatedDiscountDouble(){
		Double discount = 0.0;
		if(getProductItems() != null){
			for(ProductItem item : getProductItems()){
				try{
					// If either call throws, the exception is caught before the sum changes, so
					// that item contributes nothing.
					discount += item.getPrice() - item.getPriceAfterOrderDiscount();
				}catch(Exception e){

				}
			}
		}
		return discount;
	}


	/**
	 * Android uses CREATOR to rebuild an Order from a Parcel, and newArray to allocate typed
	 * arrays of Orders.
	 */
	public static final Creator<Order> CREATOR = new Creator<Order>(){
		@Override
		public Order createFromParcel(Parcel source){
			return new Order(source);
		}

		@Override
		public Order[] newArray(int size){
			return new Order[size];
		}
	};

	/**
	 * Reads each value in the same order writeToParcel wrote it. Nested parcelables are loaded
	 * with their own class's loader.
	 */
	protected Order(Parcel in){
		this.mAdjustedMerchandizedTotalTax = in.readDouble();
		this.mAdjustedShippingTotalTax = in.readDouble();
		this.mBillingAddress = in.readParcelable(OrderAddress.class.getClassLoader());
		this.mChannelType = in.readString();
		this.mConfirmationStatus = in.readString();
		this.mCouponItems = in.createTypedArrayList(CouponItem.CREATOR);
		this.mCreatedBy = in.readString();
		// The sentinel check also means a date whose getTime() is exactly -1 comes back as null.
		long tmpMCreationDate = in.readLong();
		this.mCreationDate = tmpMCreationDate == -1 ? null : new Date(tmpMCreationDate);
		this.mCurrency = in.readString();
		this.mCustomerInfo = in.readParcelable(CustomerInfo.class.getClassLoader());
		this.mExportStatus = in.readString();
		this.mExternalOrderStatus = in.readString();
		this.mGiftCertificateItems = in.createTypedArrayList(GiftCertificateItem.CREATOR);
		this.mMerchandizeTotalTax = in.readDouble();
		this.mNotes = in.readParcelable(SimpleLink.class.getClassLoader());
		this.mOrderNo = in.readString();
		this.mOrderPriceAdjustments = in.createTypedArrayList(PriceAdjustment.CREATOR);
		this.mOrderToken = in.readString();
		this.mOrderTotal = in.readDouble();
		// The list is rebuilt as plain OrderPaymentInstrument elements using that type's CREATOR.
		this.mPaymentInstruments = in.createTypedArrayList(OrderPaymentInstrument.CREATOR);
		this.mPaymentStatus = in.readString();
		this.mProductItems = in.createTypedArrayList(ProductItem.CREATOR);
		this.mProductSubTotal = in.readDouble();
		this.mProductTotal = in.readDouble();
		this.mShipments = in.createTypedArrayList(Shipment.CREATOR);
		this.mShippingItems = in.createTypedArrayList(ShippingItem.CREATOR);
		this.mShippingStatus = in.readString();
		this.mShippingTotal = in.readDouble();
		this.mShippingTotalTax = in.readDouble();
		this.mStatus = in.readString();
		this.mTaxTotal = in.readDouble();
		this.mTaxation = in.readString();
	}
}
