/*
 * Holds one selectable value of a variation attribute: its value, name, description, orderability
 * and two images. The JSON mapper sets the protected fields, and writeToParcel and the Parcel
 * constructor carry them between components in one fixed order. equals and hashCode cover all six
 * fields, so two instances match only when every field agrees.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class VariationAttributeValue implements Parcelable
{
    @JsonField( name = "description" )
    protected String mDescription;
    @JsonField( name = "image" )
    protected Image mImage;
    @JsonField( name = "image_swatch" )
    protected Image mImageSwatch;
    @JsonField( name = "name" )
    protected String mName;
    @JsonField( name = "orderable" )
    protected boolean mOrderable;
    @JsonField( name = "value" )
    protected String mValue;

    protected VariationAttributeValue()
    {
    }

    public String getDescription()
    {
        return mDescription;
    }

    public Image getImage()
    {
        return mImage;
    }

    public Image getImageSwatch()
    {
        return mImageSwatch;
    }

    public String getName()
    {
        return mName;
    }

    public boolean isOrderable()
    {
        return mOrderable;
    }

    public String getValue()
    {
        return mValue;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeString( this.mDescription );
        // writeParcelable records the image's class name so that readParcelable can find its
        // CREATOR, and a null image round-trips as null.
        dest.writeParcelable( this.mImage, flags );
        dest.writeParcelable( this.mImageSwatch, flags );
        dest.writeString( this.mName );
        // Encoded as one byte, 1 or 0. The reader treats any non-zero byte as true.
        dest.writeByte( (byte) ( mOrderable ? 1 : 0 ) );
        dest.writeString( this.mValue );
    }

    protected VariationAttributeValue( Parcel in )
    {
        this.mDescription = in.readString();
        // Image's class loader is passed so the nested Parcelable class can be resolved while
        // unmarshalling.
        this.mImage = in.readParcelable( Image.class.getClassLoader() );
        this.mImageSwatch = in.readParcelable( Image.class.getClassLoader() );
        this.mName = in.readString();
        this.mOrderable = in.readByte() != 0;
        this.mValue = in.readString();
    }

    public static final Parcelable.Creator< VariationAttributeValue > CREATOR = new Parcelable.Creator< VariationAttributeValue >()
    {
        @Override
        public VariationAttributeValue createFromParcel( Parcel source )
        {
            return new VariationAttributeValue( source );
        }

        @Override
        public VariationAttributeValue[] newArray( int size )
        {
            return new VariationAttributeValue[ size ];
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

        // An exact class match keeps equals symmetric, so a subclass instance never equals this
        // class.
        if( null == o || o.getClass() != VariationAttributeValue.class )
        {
            return false;
        }

        VariationAttributeValue that = (   VariationAttributeValue   ) o;

        // The primitive is checked first. Each following field is compared null-safely, and two
        // nulls count as equal.
        if( mOrderable != that.mOrderable )
        {
            return false;
        }
        if( mDescription != null ? !mDescription.equals( that.mDescription ) : that.mDescription != null )
        {
            return false;
        }
        if( mImage != null ? !mImage.equals( that.mImage ) : that.mImage != null )
        {
            return false;
        }
        if( mImageSwatch != null ? !mImageSwatch.equals( that.mImageSwatch ) : that.mImageSwatch != null )
        {
            return false;
        }
        if( mName != null ? !mName.equals( that.mName ) : that.mName != null )
        {
            return false;
        }
        // The last field sets the result instead of returning. When both values are null, equal
        // stays true.
        if( mValue != null )
        {
            equal = mValue.equals( that.mValue );
        }
        else if( that.mValue != null )
        {
            equal = false;
        }

        return equal;
    }

    @Override
    public int hashCode()
    {
        // Applies the 31-multiplier hash over the same six fields that equals compares, using 0
        // for each null and 1 or 0 for orderable. For example, all fields null with orderable true
        // gives 0, 0, 0, 0, then 1, then 31*1+0 = 31.
        int hashCode = mDescription != null ? mDescription.hashCode() : 0;
        hashCode = 31 * hashCode + ( mImage != null ? mImage.hashCode() : 0 );
        hashCode = 31 * hashCode + ( mImageSwatch != null ? mImageSwatch.hashCode() : 0 );
        hashCode = 31 * hashCode + ( mName != null ? mName.hashCode() : 0 );
        hashCode = 31 * hashCode + ( mOrderable ? 1 : 0 );
        hashCode = 31 * hashCode + ( mValue != null ? mValue.hashCode() : 0 );
        return hashCode;
    }
}
