/*
 * Holds a link between a source and a target product, with ids, links and a type, all stored as
 * strings. ProductLink$$JsonObjectMapper fills the protected fields from JSON, and writeToParcel
 * and the Parcel constructor copy the five fields in matching order. There are no setters, so
 * after parsing the values can only be read.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@SuppressWarnings( { "unused", "WeakerAccess" } )
@JsonObject
public class ProductLink implements Parcelable
{
	@JsonField( name = "source_product_id" )
	protected String mSourceProductId;
	@JsonField( name = "source_product_link" )
	protected String mSourceProductLink;
	@JsonField( name = "target_product_id" )
	protected String mTargetProductId;
	@JsonField( name = "target_product_link" )
	protected String mTargetProductLink;
	@JsonField( name = "type" )
	protected String mType;

	// Not public: only the same package, subclasses or the Parcel constructor create instances.
	protected ProductLink()
	{

	}

	public String getSourceProductId()
	{
		return mSourceProductId;
	}

	public String getSourceProductLink()
	{
		return mSourceProductLink;
	}

	public String getTargetProductId()
	{
		return mTargetProductId;
	}

	public String getTargetProductLink()
	{
		return mTargetProductLink;
	}

	public String getType()
	{
		return mType;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags )
	{
		// The write order must match the Parcel constructor's read order field for field, since
		// strings carry no names in a Parcel.
		dest.writeString( mSourceProductId );
		dest.writeString( mSourceProductLink );
		dest.writeString( mTargetProductId );
		dest.writeString( mTargetProductLink );
		dest.writeString( mType );
	}

	protected ProductLink( Parcel in )
	{
		mSourceProductId = in.readString();
		mSourceProductLink = in.readString();
		mTargetProductId = in.readString();
		mTargetProductLink = in.readString();
		mType = in.readString();
	}

	// CREATOR is what Parcel readers use to rebuild a link; newArray returns an array of nulls for
	// them to fill.
	public static final Creator< ProductLink > CREATOR = new Creator< ProductLink >()
	{
		@Override
		public ProductLink createFromParcel( Parcel source )
		{
			return new ProductLink( source );
		}

		@Override
		public ProductLink[] newArray( int size )
		{
			return new ProductLink[ size ];
		}
	};
}
