/*
 * An ingredient content record that adds ingredient-specific text, an image, and a natural flag to
 * Content. It is filled from JSON by its mapper, built from a search Hit by copyFrom, and passed
 * between Android components as a Parcelable. The parcel constructor reads fields in the same
 * order that writeToParcel writes them, after the parent's fields.
 */
package com.cyvevex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.cyvevex.App;

import io.getpivot.demandware.model.Content;

@JsonObject
public class IngredientContent extends Content {

    /**
     * Computed once when the class is initialised, so it keeps the country URL that was current
     * then; App.getInstance() must already be available at that moment.
     */
    public static final String IMAGE_FALLBACK_PATH = App.getInstance().getDemandwareUrlForCurrentCountry()
        + "on/demandware.static/-/Library-Sites-LushSharedLibrary/default/dw0c100f19/images/ingredients/";

    /**
     * Copies only id, features, image, description, name, why-use and subtitle; every other field
     * stays at its default (null or false).
     */
    public static IngredientContent copyFrom(Hit hit) {
        IngredientContent ingredientContent = new IngredientContent();
        ingredientContent.mId = hit.getIngredientId();
        ingredientContent.mFeatures = hit.getFeatures();
        ingredientContent.mImage = hit.getImage();
        ingredientContent.mDescription = hit.getDescription();
        ingredientContent.mName = hit.getName();
        ingredientContent.mWhyUse = hit.getWhyUse();
        ingredientContent.mSubtitle = hit.getSubtitle();
        return ingredientContent;
    }

    @JsonField(name = "c_ingredientFeatures")
    protected String mFeatures;

    @JsonField(name = "c_ingredientImage")
    protected String mImage;

    @JsonField(name = "c_ingredientSubtitle")
    protected String mSubtitle;

    @JsonField(name = "c_ingredientWhatIsIt")
    protected String mWhatIsIt;

    @JsonField(name = "c_ingredientProducts")
    protected String mProducts;

    @JsonField(name = "c_ingredientWhyUse")
    protected String mWhyUse;

    @JsonField(name = "c_ingredientNaturalClass")
    protected boolean mNatural;

    @JsonField(name = "c_ingredientINCI")
    protected String mInci;

    /**
     * Protected, so code outside the package and its subclasses obtains instances through the
     * mapper, copyFrom or CREATOR.
     */
    protected IngredientContent() {
        super();
    }

    @Override
    public String getDescription() {
        return mDescription;
    }

    /**
     * A null, empty or whitespace-only image falls back to a file named after the id: with id
     * "abc" the result is IMAGE_FALLBACK_PATH followed by "abc.jpg".
     */
    public String getImage() {
        if (mImage == null || mImage.trim().isEmpty()) {
            return IMAGE_FALLBACK_PATH + mId + ".jpg";
        } else {
            return mImage;
        }
    }

    @Override
    public String getName() {
        return mName;
    }

    public boolean isNatural() {
        return mNatural;
    }

    public String getProducts() {
        return mProducts;
    }

    public String getFeatures() {
        return mFeatures;
    }

    public String getWhatIsIt() {
        return mWhatIsIt;
    }

    @Override
    public String getId() {
        return mId;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getWhyUse() {
        return mWhyUse;
    }

    public String getInci() {
        return mInci;
    }

    // PARCELABLE
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parent writes its fields first, and the order of the writes below must match the reads
     * in the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mImage);
        dest.writeString(mFeatures);
        dest.writeString(mSubtitle);
        dest.writeString(mWhatIsIt);
        dest.writeString(mProducts);
        dest.writeString(mWhyUse);
        // Parcel has no boolean writer here, so the flag is stored as one byte, 1 for true and 0
        // for false.
        dest.writeByte(mNatural ? (byte) 0x01 : (byte) 0x00);
        dest.writeString(mInci);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; swapping two reads would place values in the
     * wrong fields without any error.
     */
    protected IngredientContent(Parcel in) {
        super(in);
        mImage = in.readString();
        mFeatures = in.readString();
        mSubtitle = in.readString();
        mWhatIsIt = in.readString();
        mProducts = in.readString();
        mWhyUse = in.readString();
        mNatural = in.readByte() != 0x00;
        mInci = in.readString();
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<IngredientContent> CREATOR = new Parcelable.Creator<IngredientContent>() {
        @Override
        public IngredientContent createFromParcel(Parcel source) {
            return new IngredientContent(source);
        }

        @Override
        public IngredientContent[] newArray(int size) {
            return new IngredientContent[size];
        }
    };
}
