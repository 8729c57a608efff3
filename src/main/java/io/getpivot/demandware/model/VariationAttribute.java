/*
 * Holds one variation attribute: its id, its name and its list of selectable values. The JSON
 * mapper sets the protected fields, and the Parcelable methods copy them in one fixed order.
 * Equality and hashing depend on the id alone.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class VariationAttribute implements Parcelable
{
    @JsonField( name = "id" )
    protected String mId;
    @JsonField( name = "name" )
    protected String mName;
    @JsonField( name = "values" )
    protected ArrayList< VariationAttributeValue > mValues;

    protected VariationAttribute()
    {
    }

    public String getId()
    {
        return mId;
    }

    public String getName()
    {
        return mName;
    }

    public ArrayList< VariationAttributeValue > getValues()
    {
        return mValues;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeString( this.mId );
        dest.writeString( this.mName );
        // writeTypedList flattens each element through its own writeToParcel. A null list is
        // marked so that createTypedArrayList below returns null again.
        dest.writeTypedList( this.mValues );
    }

    protected VariationAttribute( Parcel in )
    {
        this.mId = in.readString();
        this.mName = in.readString();
        // Relies on the list having been written with writeTypedList, since each element is
        // rebuilt through its CREATOR.
        this.mValues = in.createTypedArrayList( VariationAttributeValue.CREATOR );
    }

    public static final Parcelable.Creator< VariationAttribute > CREATOR = new Parcelable.Creator< VariationAttribute >()
    {
        @Override
        public VariationAttribute createFromParcel( Parcel source )
        {
            return new VariationAttribute( source );
        }

        @Override
        public VariationAttribute[] newArray( int size )
        {
            return new VariationAttribute[ size ];
        }
    };

    @Override
    public boolean equals( Object o )
    {
        boolean equal = true;

        if( this == o )
        {
            return true;
        }

        // Requires an exact class match, so a subclass instance never equals a VariationAttribute.
        if( null == o || o.getClass() != VariationAttribute.class )
        {
            return false;
        }

        VariationAttribute that = (  VariationAttribute ) o;
        // Only mId is compared. Two attributes with the same id but different names or values are
        // equal, and so are two with null ids.
        if( mId != null )
        {
            equal = mId.equals( that.mId );
        }
        else if( mId != that.mId )
        {
            equal = false;
        }

        return equal;
    }

    @Override
    public int hashCode()
    {
        // Uses the same single field as equals, so equal objects share a hash, and a null id
        // hashes to 0.
        return mId != null ? mId.hashCode() : 0;
    }
}
