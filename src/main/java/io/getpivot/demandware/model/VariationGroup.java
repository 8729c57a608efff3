/*
 * Holds one variation group: its link, orderability, price, product id and variation values. The
 * JSON mapper writes the protected fields directly. writeToParcel and the Parcel constructor must
 * keep the same field order and types, because Parcel data is positional.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.HashMap;

@JsonObject
public class VariationGroup implements Parcelable
{
    @JsonField( name = "link" )
    protected String mLink;
    @JsonField( name = "orderable" )
    protected boolean mOrderable;
    /**
     * Primitive, so it stays 0.0 when the JSON has no price.
     */
    @JsonField( name = "price" )
    protected double mPrice;
    @JsonField( name = "product_id" )
    protected String mProductId;
    @JsonField( name = "variation_values" )
    protected HashMap<String, String> mVariationValues;

    protected VariationGroup()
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

    public double getPrice()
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
        dest.writeByte( (byte) ( mOrderable ? 1 : 0 ) );
        // A primitive needs no null tag, so writeDouble and readDouble pair directly.
        dest.writeDouble( this.mPrice );
        dest.writeString( this.mProductId );
        // The HashMap goes through Java serialization, and a null map reads back as null.
        dest.writeSerializable( this.mVariationValues );
    }

    protected VariationGroup( Parcel in )
    {
        this.mLink = in.readString();
        this.mOrderable = in.readByte() != 0;
        this.mPrice = in.readDouble();
        this.mProductId = in.readString();
        // The unchecked cast holds as long as writeToParcel puts a HashMap of strings in this
        // position.
        this.mVariationValues = (HashMap< String, String >) in.readSerializable();
    }

    public static final Parcelable.Creator< VariationGroup > CREATOR = new Parcelable.Creator< VariationGroup >()
    {
        @Override
        public VariationGroup createFromParcel( Parcel source )
        {
            return new VariationGroup( source );
        }

        @Override
        public VariationGroup[] newArray( int size )
        {
            return new VariationGroup[ size ];
        }
    };
}
