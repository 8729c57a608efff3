/*
 * Holds one product as read from JSON, with data fields that the JSON mapper fills by their
 * annotated names and getters that read them back. Two values are derived rather than stored: the
 * master id and the lowest price across the promotions. The class also implements Parcelable, so
 * an instance can be passed between Android components. writeToParcel and the Parcel constructor
 * handle the fields in the same fixed order, which keeps the two in step. The nested lists hold
 * other Parcelable model types, and set_products holds further Products.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

@JsonObject
public class Product implements Parcelable {

    @JsonField(name = "brand")
    protected String mBrand;
    @JsonField(name = "bundled_products")
    protected ArrayList<BundledProduct> mBundledProducts;
    @JsonField(name = "currency")
    protected String mCurrency;
    @JsonField(name = "ean")
    protected String mEan;
    @JsonField(name = "id")
    protected String mId;
    @JsonField(name = "image_groups")
    protected ArrayList<ImageGroup> mImageGroups;
    @JsonField(name = "inventories")
    protected ArrayList<Inventory> mInventories;
    @JsonField(name = "inventory")
    protected Inventory mInventory;
    @JsonField(name = "long_description")
    protected String mLongDescription;
    @JsonField(name = "manufacturer_name")
    protected String mManufacturerName;
    @JsonField(name = "manufacturer_sku")
    protected String mManufacturerSku;
    @JsonField(name = "master")
    protected Master mMaster;
    /**
     * Numbers are boxed Doubles so that an absent or JSON-null value stays null instead of
     * becoming 0.
     */
    @JsonField(name = "min_order_quantity")
    protected Double mMinOrderQuantity;
    @JsonField(name = "name")
    protected String mName;
    @JsonField(name = "options")
    protected ArrayList<Option> mOptions;
    @JsonField(name = "page_description")
    protected String mPageDescription;
    @JsonField(name = "page_keywords")
    protected String mPageKeywords;
    @JsonField(name = "page_title")
    protected String mPageTitle;
    @JsonField(name = "price")
    protected Double mPrice;
    @JsonField(name = "price_max")
    protected Double mPriceMax;
    /**
     * Keys map to prices, and a value may be null when the JSON held null for that key.
     */
    @JsonField(name = "prices")
    protected HashMap<String, Double> mPrices;
    @JsonField(name = "primary_category_id")
    protected String mPrimaryCategoryId;
    @JsonField(name = "product_links")
    protected ArrayList<ProductLink> mProductLinks;
    @JsonField(name = "product_promotions")
    protected ArrayList<ProductPromotion> mProductPromotions;
    @JsonField(name = "recommendations")
    protected ArrayList<Recommendation> mRecommendations;
    /**
     * Products can contain products, so both the JSON mapper and the Parcel code recurse through
     * this list.
     */
    @JsonField(name = "set_products")
    protected ArrayList<Product> mSetProducts;
    @JsonField(name = "short_description")
    protected String mShortDescription;
    @JsonField(name = "step_quantity")
    protected Double mStepQuantity;
    @JsonField(name = "type")
    protected ProductType mType;
    @JsonField(name = "unit")
    protected String mUnit;
    @JsonField(name = "upc")
    protected String mUpc;
    @JsonField(name = "variants")
    protected ArrayList<Variant> mVariants;
    @JsonField(name = "variation_attributes")
    protected ArrayList<VariationAttribute> mVariationAttributes;
    @JsonField(name = "variation_groups")
    protected ArrayList<VariationGroup> mVariationGroups;
    /**
     * Values are strings; a number in the JSON arrives here as its text.
     */
    @JsonField(name = "variation_values")
    protected HashMap<String, String> mVariationValues;

    /**
     * Used by the mapper, which then fills the fields one by one; every field starts null.
     */
    protected Product() {
    }

    public String getBrand() {
        return mBrand;
    }

    public ArrayList<BundledProduct> getBundledProducts() {
        return mBundledProducts;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    public String getEan() {
        return mEan;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public ArrayList<ImageGroup> getImageGroups() {
        return mImageGroups;
    }

    public ArrayList<Inventory> getInventories() {
        return mInventories;
    }

    public Inventory getInventory() {
        return mInventory;
    }

    public String getLongDescription() {
        return mLongDescription;
    }

    public String getManufacturerName() {
        return mManufacturerName;
    }

    public String getManufacturerSku() {
        return mManufacturerSku;
    }

    public Master getMaster() {
        return mMaster;
    }

    /**
     * Returns null when there is no master, instead of throwing.
     */
    public String getMasterId() {
        return mMaster == null ? null : mMaster.getMasterId();
    }


    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public ArrayList<Option> getOptions() {
        return mOptions;
    }

    public String getPageDescription() {
        return mPageDescription;
    }

    public String getPageKeywords() {
        return mPageKeywords;
    }

    public String getPageTitle() {
        return mPageTitle;
    }

    public Double getPrice() {
        return mPrice;
    }

    /**
     * Starts from the base price and replaces it with any lower promotional price, skipping null
     * promotions and promotions with no price. With mPrice 20.0 and promotional prices 18.0, null
     * and 15.0, it returns 15.0. With mPrice null and one promotion at 12.0, it returns 12.0. With
     * no promotions it returns mPrice, which may be null.
     */
    public Double getLowestPromotionalOrBasePrice() {
        Double price = mPrice;
        if (mProductPromotions != null) {
            for (ProductPromotion promo : mProductPromotions) {
                // The null check on price comes first, so the comparison unboxes price only once
                // it holds a value.
                if (promo != null && promo.getPromotionalPrice() != null &&
                        (price == null || promo.getPromotionalPrice() < price))
                    price = promo.getPromotionalPrice();
            }
        }
        return price;
    }

    public HashMap<String, Double> getPrices() {
        return mPrices;
    }

    public String getPrimaryCategoryId() {
        return mPrimaryCategoryId;
    }

    public ArrayList<ProductLink> getProductLinks() {
        return mProductLinks;
    }

    public ArrayList<ProductPromotion> getProductPromotions() {
        return mProductPromotions;
    }

    public ArrayList<Recommendation> getRecommendations() {
        return mRecommendations;
    }

    public ArrayList<Product> getSetProducts() {
        return mSetProducts;
    }

    public String getShortDescription() {
        return mShortDescription;
    }

    public ProductType getType() {
        return mType;
    }

    public String getUnit() {
        return mUnit;
    }

    public String getUpc() {
        return mUpc;
    }

    public ArrayList<Variant> getVariants() {
        return mVariants;
    }

    public ArrayList<VariationAttribute> getVariationAttributes() {
        return mVariationAttributes;
    }

    public ArrayList<VariationGroup> getVariationGroups() {
        return mVariationGroups;
    }


    public HashMap<String, String> getVariationValues() {
        return mVariationValues;
    }


    /**
     * 0 means the parceled data carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel is read by position, so the order here must match the Parcel constructor exactly,
     * and a new field goes in the same place in both. writeTypedList records a null list with a
     * marker so it comes back as null. Boxed Doubles go through writeValue, which likewise keeps
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mBrand);
        dest.writeTypedList(this.mBundledProducts);
        dest.writeString(this.mCurrency);
        dest.writeString(this.mEan);
        dest.writeString(this.mId);
        dest.writeTypedList(this.mImageGroups);
        dest.writeTypedList(this.mInventories);
        dest.writeParcelable(this.mInventory, flags);
        dest.writeString(this.mLongDescription);
        dest.writeString(this.mManufacturerName);
        dest.writeString(this.mManufacturerSku);
        dest.writeParcelable(this.mMaster, flags);
        dest.writeValue(this.mMinOrderQuantity);
        dest.writeString(this.mName);
        dest.writeTypedList(this.mOptions);
        dest.writeString(this.mPageDescription);
        dest.writeString(this.mPageKeywords);
        dest.writeString(this.mPageTitle);
        dest.writeValue(this.mPrice);
        dest.writeValue(this.mPriceMax);
        // Both maps are HashMaps with String keys and Double or String values, all Serializable,
        // so they travel by Java serialization.
        dest.writeSerializable(this.mPrices);
        dest.writeString(this.mPrimaryCategoryId);
        dest.writeTypedList(this.mProductLinks);
        dest.writeTypedList(this.mProductPromotions);
        dest.writeTypedList(this.mRecommendations);
        dest.writeTypedList(this.mSetProducts);
        dest.writeString(this.mShortDescription);
        dest.writeValue(this.mStepQuantity);
        dest.writeParcelable(this.mType, flags);
        dest.writeString(this.mUnit);
        dest.writeString(this.mUpc);
        dest.writeTypedList(this.mVariants);
        dest.writeTypedList(this.mVariationAttributes);
        dest.writeTypedList(this.mVariationGroups);
        dest.writeSerializable(this.mVariationValues);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; any mismatch would shift every later
     * field.
     */
    protected Product(Parcel in) {
        this.mBrand = in.readString();
        this.mBundledProducts = in.createTypedArrayList(BundledProduct.CREATOR);
        this.mCurrency = in.readString();
        this.mEan = in.readString();
        this.mId = in.readString();
        this.mImageGroups = in.createTypedArrayList(ImageGroup.CREATOR);
        this.mInventories = in.createTypedArrayList(Inventory.CREATOR);
        this.mInventory = in.readParcelable(Inventory.class.getClassLoader());
        this.mLongDescription = in.readString();
        this.mManufacturerName = in.readString();
        this.mManufacturerSku = in.readString();
        this.mMaster = in.readParcelable(Master.class.getClassLoader());
        this.mMinOrderQuantity = (Double) in.readValue(Double.class.getClassLoader());
        this.mName = in.readString();
        this.mOptions = in.createTypedArrayList(Option.CREATOR);
        this.mPageDescription = in.readString();
        this.mPageKeywords = in.readString();
        this.mPageTitle = in.readString();
        this.mPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.mPriceMax = (Double) in.readValue(Double.class.getClassLoader());
        this.mPrices = (HashMap) in.readSerializable();
        this.mPrimaryCategoryId = in.readString();
        this.mProductLinks = in.createTypedArrayList(ProductLink.CREATOR);
        this.mProductPromotions = in.createTypedArrayList(ProductPromotion.CREATOR);
        this.mRecommendations = in.createTypedArrayList(Recommendation.CREATOR);
        // Nested set products are rebuilt with this class's own CREATOR, recursing through this
        // constructor.
        this.mSetProducts = in.createTypedArrayList(CREATOR);
        this.mShortDescription = in.readString();
        this.mStepQuantity = (Double) in.readValue(Double.class.getClassLoader());
        this.mType = in.readParcelable(ProductType.class.getClassLoader());
        this.mUnit = in.readString();
        this.mUpc = in.readString();
        this.mVariants = in.createTypedArrayList(Variant.CREATOR);
        this.mVariationAttributes = in.createTypedArrayList(VariationAttribute.CREATOR);
        this.mVariationGroups = in.createTypedArrayList(VariationGroup.CREATOR);
        this.mVariationValues = (HashMap) in.readSerializable();
    }

    /**
     * The Android framework and createTypedArrayList use CREATOR to rebuild a Product, or a sized
     * array of them, from a Parcel.
     */
    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
