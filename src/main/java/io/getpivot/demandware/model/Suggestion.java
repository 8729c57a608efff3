/*
 * Holds a suggestion result as five nullable ArrayLists: brands, categories, content entries,
 * custom suggestions and products. The JSON mapper fills them, and the object is carried between
 * Android components as a Parcelable. The getters return the stored lists themselves, so changes a
 * caller makes to a returned list show in this object.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class Suggestion implements Parcelable {

    @JsonField(name = "brands")
    protected ArrayList<String> mBrands;
    @JsonField(name = "categories")
    protected ArrayList<SuggestedCategory> mCategories;
    @JsonField(name = "content")
    protected ArrayList<SuggestedContent> mContent;
    @JsonField(name = "custom_suggestions")
    protected ArrayList<String> mCustomSuggestions;
    @JsonField(name = "products")
    protected ArrayList<SuggestedProduct> mProducts;

    /**
     * Protected, so only the JSON mapper in this package, subclasses and the parcel constructor
     * create instances.
     */
    protected Suggestion() {}

    public ArrayList<String> getBrands() {
        return mBrands;
    }

    public ArrayList<SuggestedCategory> getCategories() {
        return mCategories;
    }

    public ArrayList<SuggestedContent> getContent() {
        return mContent;
    }

    public ArrayList<String> getCustomSuggestions() {
        return mCustomSuggestions;
    }

    public ArrayList<SuggestedProduct> getProducts() {
        return mProducts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The five lists are written in field order, and the Parcel constructor reads them back in the
     * same order with matching calls. writeStringList pairs with createStringArrayList, and
     * writeTypedList pairs with createTypedArrayList. A null list reads back as null and an empty
     * list as empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.mBrands);
        // writeTypedList writes each element's fields without its class name, so the reader must
        // name the element type through that type's CREATOR.
        dest.writeTypedList(this.mCategories);
        dest.writeTypedList(this.mContent);
        dest.writeStringList(this.mCustomSuggestions);
        dest.writeTypedList(this.mProducts);
    }

    protected Suggestion(Parcel in) {
        this.mBrands = in.createStringArrayList();
        // Each CREATOR here must match the element type written at the same position in
        // writeToParcel.
        this.mCategories = in.createTypedArrayList(SuggestedCategory.CREATOR);
        this.mContent = in.createTypedArrayList(SuggestedContent.CREATOR);
        this.mCustomSuggestions = in.createStringArrayList();
        this.mProducts = in.createTypedArrayList(SuggestedProduct.CREATOR);
    }

    /**
     * Android locates this CREATOR by name when a Suggestion is read from a parcel or an array of
     * them is needed.
     */
    public static final Creator<Suggestion> CREATOR = new Creator<Suggestion>() {
        @Override
        public Suggestion createFromParcel(Parcel source) {
            return new Suggestion(source);
        }

        @Override
        public Suggestion[] newArray(int size) {
            return new Suggestion[size];
        }
    };
}
