/*
 * Holds one basket line item: prices, taxes, quantity, identifiers, and nested bundled products,
 * options and price adjustments. ProductItem$$JsonObjectMapper fills it from JSON, writing the
 * protected fields directly and the product and shipment ids through their setters. Numbers and
 * the bonus flag are boxed, so a key missing from the JSON stays null. The item also travels
 * through Android Parcels: writeToParcel and the Parcel constructor must visit the fields in the
 * same order with matching calls, and CREATOR rebuilds instances on the reading side.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@SuppressWarnings({"unused"})
@JsonObject
public class ProductItem implements Parcelable
{
	// Fields are protected and non-final so the mapper in the same package can assign them; each
	// @JsonField name is the key used both when parsing and when serializing.
	@JsonField( name = "adjusted_tax" )
	protected Double mAdjustedTax;
	@JsonField( name = "base_price" )
	protected Double mBasePrice;
	@JsonField( name = "bonus_product_line_item" )
	protected Boolean mBonusProductLineItem;
	@JsonField( name = "bundled_product_items" )
	protected ArrayList< BundledProductItem > mBundledProductItems;
	@JsonField( name = "inventory_id" )
	protected String mInventoryId;
	@JsonField( name = "item_id" )
	protected String mItemId;
	@JsonField( name = "item_text" )
	protected String mItemText;
	@JsonField( name = "option_items" )
	protected ArrayList< OptionItem > mOptionItems;
	@JsonField( name = "price" )
	protected Double mPrice;
	@JsonField( name = "price_adjustments" )
	protected ArrayList< PriceAdjustment > mPriceAdjustments;
	@JsonField( name = "price_after_item_discount" )
	protected Double mPriceAfterItemDiscount;
	@JsonField( name = "price_after_order_discount" )
	protected Double mPriceAfterOrderDiscount;
	@JsonField( name = "product_id" )
	protected String mProductId;
	@JsonField( name = "product_name" )
	protected String mProductName;
	@JsonField( name = "quantity" )
	protected Double mQuantity;
	@JsonField( name = "shipment_id" )
	protected String mShipmentId;
	@JsonField( name = "shipping_item_id" )
	protected String mShippingItemId;
	@JsonField( name = "tax" )
	protected Double mTax;
	@JsonField( name = "tax_basis" )
	protected Double mTaxBasis;
	@JsonField( name = "tax_class_id" )
	protected String mTaxClassId;
	@JsonField( name = "tax_rate" )
	protected Double mTaxRate;

	// Only product id and quantity are set and every other field stays null, so serializing the
	// result writes just those two keys; ("abc", 2) gives {"product_id":"abc","quantity":2.0}. The
	// primitive quantity is boxed, so it is never null here.
	public static ProductItem createProductItemForBasket( String id, double quantity )
	{
		final ProductItem product = new ProductItem();
		product.mProductId = id;
		product.mQuantity = quantity;
		return product;
	}

	// There is no public constructor: instances come from the factory, the JSON mapper, subclasses
	// or the Parcel constructor.
	protected ProductItem()
	{

	}

	public Double getAdjustedTax()
	{
		return mAdjustedTax;
	}

	public Double getBasePrice()
	{
		return mBasePrice;
	}

	// The stored list itself is returned, so a caller who changes it changes this item. The same
	// holds for the other two list getters.
	public ArrayList< BundledProductItem > getBundledProductItems()
	{
		return mBundledProductItems;
	}

	public String getInventoryId()
	{
		return mInventoryId;
	}

	public String getItemId()
	{
		return mItemId;
	}

	public String getItemText()
	{
		return mItemText;
	}

	public ArrayList< OptionItem > getOptionItems()
	{
		return mOptionItems;
	}

	public Double getPrice()
	{
		return mPrice;
	}

	public ArrayList< PriceAdjustment > getPriceAdjustments()
	{
		return mPriceAdjustments;
	}

	public Double getPriceAfterItemDiscount()
	{
		return mPriceAfterItemDiscount;
	}

	public Double getPriceAfterOrderDiscount()
	{
		return mPriceAfterOrderDiscount;
	}

	public String getProductId()
	{
		return mProductId;
	}

	// Setters return this so calls can chain, as in createProductItemForBasket(id,
	// 1).setShipmentId(shipmentId).
	public ProductItem setProductId( final String productId )
	{
		mProductId = productId;
		return this;
	}

	public String getProductName()
	{
		return mProductName;
	}

	public Double getQuantity()
	{
		return mQuantity;
	}

	// The parameter is a primitive double, so this setter cannot clear the quantity back to null.
	public ProductItem setQuantity( final double quantity )
	{
		mQuantity = quantity;
		return this;
	}

	public String getShipmentId()
	{
		return mShipmentId;
	}

	public ProductItem setShipmentId( final String shipmentId )
	{
		mShipmentId = shipmentId;
		return this;
	}

	public String getShippingItemId()
	{
		return mShippingItemId;
	}

	public Double getTax()
	{
		return mTax;
	}

	public Double getTaxBasis()
	{
		return mTaxBasis;
	}

	public String getTaxClassId()
	{
		return mTaxClassId;
	}

	public Double getTaxRate()
	{
		return mTaxRate;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		// writeValue writes a type tag before each value, so a null Double or Boolean comes back
		// as null; writeString also carries null strings. writeTypedList marks a null list so
		// createTypedArrayList returns null for it. The order here must match the constructor
		// exactly: inserting or moving one write shifts every later field and misreads the rest.
		dest.writeValue( mAdjustedTax );
		dest.writeValue( mBasePrice );
		dest.writeValue( mBonusProductLineItem );
		dest.writeTypedList( mBundledProductItems );
		dest.writeString( mInventoryId );
		dest.writeString( mItemId );
		dest.writeString( mItemText );
		dest.writeTypedList( mOptionItems );
		dest.writeValue( mPrice );
		dest.writeTypedList( mPriceAdjustments );
		dest.writeValue( mPriceAfterItemDiscount );
		dest.writeValue( mPriceAfterOrderDiscount );
		dest.writeString( mProductId );
		dest.writeString( mProductName );
		dest.writeValue( mQuantity );
		dest.writeString( mShipmentId );
		dest.writeString( mShippingItemId );
		dest.writeValue( mTax );
		dest.writeValue( mTaxBasis );
		dest.writeString( mTaxClassId );
		dest.writeValue( mTaxRate );
	}

	protected ProductItem( Parcel in )
	{
		// Fields are read back in exactly the order writeToParcel wrote them, and each boxed value
		// is cast to the type that was written.
		mAdjustedTax = (Double) in.readValue( Double.class.getClassLoader() );
		mBasePrice = (Double) in.readValue( Double.class.getClassLoader() );
		mBonusProductLineItem = (Boolean) in.readValue( Boolean.class.getClassLoader() );
		mBundledProductItems = in.createTypedArrayList( BundledProductItem.CREATOR );
		mInventoryId = in.readString();
		mItemId = in.readString();
		mItemText = in.readString();
		mOptionItems = in.createTypedArrayList( OptionItem.CREATOR );
		mPrice = (Double) in.readValue( Double.class.getClassLoader() );
		mPriceAdjustments = in.createTypedArrayList( PriceAdjustment.CREATOR );
		mPriceAfterItemDiscount = (Double) in.readValue( Double.class.getClassLoader() );
		mPriceAfterOrderDiscount = (Double) in.readValue( Double.class.getClassLoader() );
		mProductId = in.readString();
		mProductName = in.readString();
		mQuantity = (Double) in.readValue( Double.class.getClassLoader() );
		mShipmentId = in.readString();
		mShippingItemId = in.readString();
		mTax = (Double) in.readValue( Double.class.getClassLoader() );
		mTaxBasis = (Double) in.readValue( Double.class.getClassLoader() );
		mTaxClassId = in.readString();
		mTaxRate = (Double) in.readValue( Double.class.getClassLoader() );
	}

	// CREATOR is the entry point Parcel readers use to rebuild an item; newArray returns an array
	// of nulls for the reader to fill.
	public static final Creator< ProductItem > CREATOR = new Creator< ProductItem >()
	{
		@Override
		public ProductItem createFromParcel( Parcel source )
		{
			return new ProductItem( source );
		}

		@Override
		public ProductItem[] newArray( int size )
		{
			return new ProductItem[ size ];
		}
	};
}
