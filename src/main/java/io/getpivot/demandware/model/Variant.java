/*
 * Holds one product variant: its link, orderability, price, product id and variation values. The
 * JSON mapper fills the protected fields directly, and the Parcelable methods carry them between
 * Android components. writeToParcel and the Parcel constructor must list the fields in the same
 * order with matching types, since Parcel data is positional.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.HashMap;

@JsonObject
public class Variant implements Parcelable
{
    @JsonField( name = "link" )
    protected String mLink;
    @JsonField( name = "orderable" )
    protected boolean mOrderable;
    /**
     * Boxed so that a missing or null JSON price stays null instead of 0.0.
     */
    @JsonField( name = "price" )
    protected Double mPrice;
    @JsonField( name = "product_id" )
    protected String mProductId;
    @JsonField( name = "variation_values" )
    protected HashMap<String, String> mVariationValues;

    /**
     * Left empty for the JSON mapper, which assigns the fields itself.
     */
    protected Variant()
    {
    }

    public String getLink()
    {
        return mLink;
    }

    public boolean isOrderable()
    {
        return mOrderable;
    }

    public Double getPrice()
    {
        return mPrice;
    }

    public String getProductId()
    {
        return mProductId;
    }

    public HashMap<String, String> getVariationValues()
    {
        return mVariationValues;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeString( this.mLink );
        // The boolean travels as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte( (byte) ( mOrderable ? 1 : 0 ) );
        // writeValue tags the value with its type, so a null price is written and read back as
        // null.
        dest.writeValue( this.mPrice );
        dest.writeString( this.mProductId );
        // The HashMap goes through Java serialization, and a null map reads back as null.
        dest.writeSerializable( this.mVariationValues );
    }

    protected Variant( Parcel in )
    {
        this.mLink = in.readString();
        this.mOrderable = in.readByte() != 0;
        this.mPrice = (Double) in.readValue( Double.class.getClassLoader() );
        this.mProductId = in.readString();
        this.mVariationValues = (HashMap< String, String >) in.readSerializable();
    }

    public static final Parcelable.Creator< Variant > CREATOR = new Parcelable.Creator< Variant >()
    {
        @Override
        public Variant createFromParcel( Parcel source )
        {
            return new Variant( source );
        }

        @Override
        public Variant[] newArray( int size )
        {
            return new Variant[ size ];
        }
    };
}
