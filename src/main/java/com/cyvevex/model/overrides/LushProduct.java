/*
 * Product model extended with extra custom attributes, each bound through LoganSquare annotations
 * to a "c_"-prefixed JSON key or to a key inside the nested pivot object. The mapper classes in
 * this package fill and read these protected fields directly. Getters expose the fields; a few
 * turn stored strings into booleans or build a fallback value. The class and its nested Pivot are
 * also Parcelable: writeToParcel and the Parcel constructor move every field in one fixed order
 * after the Product superclass state, so the two must always change together.
 */
package com.cyvevex.model.overrides;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Override of the Product model with additional custom fields.
 */
@JsonObject
public class LushProduct extends Product {

    /**
     * Bound by exact, case-sensitive key, so JSON "c_features" would not fill this field.
     */
    @JsonField(name = "c_Features")
    protected List<String> mFeatures;

    @JsonField(name = "c_HowItsMadeText")
    protected String mHowItsMadeText;

    @JsonField(name = "c_HowToUse")
    protected String mHowToUse;

    @JsonField(name = "c_InventorsNoteMP3")
    protected boolean mInventorsNoteMP3;

    @JsonField(name = "c_PR_BestReview")
    protected String mPRBestReview;

    @JsonField(name = "c_PR_QandAURL")
    protected String mPRQandAUrl;

    @JsonField(name = "c_PR_ReviewURL")
    protected String mPRReviewUrl;

    @JsonField(name = "c_StarRating")
    protected String mStarRating;

    @JsonField(name = "c_StarRatingBase")
    protected String mStarRatingBase;

    @JsonField(name = "c_StarRatingCount")
    protected String mStarRatingCount;

    @JsonField(name = "c_Tagline")
    protected String mTagline;

    @JsonField(name = "c_Thumbnail")
    protected String mThumbnail;

    @JsonField(name = "c_catDisplayName")
    protected String mCatDisplayName;

    @JsonField(name = "c_YoutubeEmbed")
    protected String mYoutubeEmbed;

    @JsonField(name = "c_YoutubeImage")
    protected String mYoutubeImage;

    @JsonField(name = "c_displayonly")
    protected boolean mDisplayOnly;

    @JsonField(name = "c_feeling")
    protected List<String> mFeelings;

    @JsonField(name = "c_fragile")
    protected String mFragile;

    @JsonField(name = "c_ingredients")
    protected String mIngredients;

    /**
     * Kept as the raw JSON string. isMelts turns it into a boolean, so only "true" in any letter
     * case counts as true.
     */
    @JsonField(name = "c_melts")
    protected String mMelts;

    @JsonField(name = "c_isNew")
    protected boolean mNew;

    @JsonField(name = "c_onlineOnly")
    protected boolean mOnlineOnly;

    @JsonField(name = "c_ordergroovefeed")
    protected boolean mOrderGrooveFeed;

    @JsonField(name = "c_pdpArticleID")
    protected String mPdpArticleId;

    @JsonField(name = "c_pdpDescription")
    protected String mPdpDescription;

    @JsonField(name = "c_product_banner_img")
    protected String mProductBannerImg;

    @JsonField(name = "c_recipient-bath-lovers")
    protected boolean mRecipientBathLovers;

    @JsonField(name = "c_recipient-for-mum")
    protected boolean mRecipientForMum;

    @JsonField(name = "c_recipient-little-ones")
    protected boolean mRecipientLittleOnes;

    @JsonField(name = "c_recipient-other-half")
    protected boolean mRecipientOtherHalf;

    @JsonField(name = "c_recipient-secret-santa")
    protected boolean mRecipientSecretSanta;

    @JsonField(name = "c_recipient-shower-enthusiasts")
    protected boolean mRecipientShowerEnthusiasts;

    @JsonField(name = "c_retro")
    protected String mRetro;

    /**
     * Declared as ArrayList, unlike mFeatures and mFeelings, which are declared as List; the
     * mapper stores an ArrayList in all of them.
     */
    @JsonField(name = "c_scent")
    protected ArrayList<String> mScent;

    @JsonField(name = "c_scent_feels")
    protected ArrayList<String> mScentFeels;

    @JsonField(name = "c_size")
    protected String mSize;

    @JsonField(name = "c_usweight")
    protected String mUsWeight;

    /**
     * Kept as a string like mMelts; isVegan applies the same rule, and mSelfPreserving below works
     * the same way through isSelfPreserving.
     */
    @JsonField(name = "c_vegan")
    protected String mVegan;

    @JsonField(name = "c_selfPreserving")
    protected String mSelfPreserving;

    @JsonField(name = "c_display_only_variants")
    protected ArrayList<String> mDisplayOnlyVariants;

    /**
     * A primitive, so an absent or null c_weight reads as 0.0, and the mapper always serializes
     * it.
     */
    @JsonField(name = "c_weight")
    protected double mWeight;

    /**
     * Nested object holding the default variant id and the variant weights; it stays null when the
     * JSON has no c_pivot object.
     */
    @JsonField(name = "c_pivot")
    protected Pivot mPivot;

    @JsonField(name = "c_featured-ingredient")
    protected String mFeaturedIngredient;

    @JsonField(name = "c_featuredingredients")
    protected ArrayList<String> mFeaturedIngredients;

    @JsonField(name = "c_featuredReviewBody")
    protected String mFeaturedReviewBody;

    @JsonField(name = "c_featuredReviewNameCity")
    protected String mFeaturedReviewNameCity;

    /**
     * Boxed so that a missing or null rating stays null instead of becoming 0.0.
     */
    @JsonField(name = "c_featuredReviewStars")
    protected Double mFeaturedReviewStars;

    @JsonField(name = "c_product-badge")
    protected String mProductBadgeUrl;

    /**
     * No-argument constructor that the mapper in this package calls before setting fields one at a
     * time.
     */
    protected LushProduct() {
    }

    /**
     * Only delegates to Product.getId.
     */
    @Override
    public String getId() {
        return super.getId();
    }

    public List<String> getFeatures() {
        return this.mFeatures;
    }

    public String getHowItsMadeText() {
        return this.mHowItsMadeText;
    }

    public String getHowToUse() {
        return this.mHowToUse;
    }

    public boolean isInventorsNoteMP3() {
        return this.mInventorsNoteMP3;
    }

    public String getPRBestReview() {
        return this.mPRBestReview;
    }

    public String getPRQandAUrl() {
        return this.mPRQandAUrl;
    }

    public String getPRReviewUrl() {
        return this.mPRReviewUrl;
    }

    public String getStarRatingBase() {
        return this.mStarRatingBase;
    }

    public String getStarRatingCount() {
        return this.mStarRatingCount;
    }

    public String getTagline() {
        return this.mTagline;
    }

    public String getThumbnail() {
        return this.mThumbnail;
    }

    public String getCatDisplayName() {
        return this.mCatDisplayName;
    }

    public String getYoutubeEmbed() {
        return this.mYoutubeEmbed;
    }

    public String getYoutubeImage() {
        return this.mYoutubeImage;
    }

    public boolean isDisplayOnly() {
        return this.mDisplayOnly;
    }

    public List<String> getFeelings() {
        return this.mFeelings;
    }

    public String getIngredients() {
        return this.mIngredients;
    }

    /**
     * Boolean.valueOf(String) is true only for "true" ignoring case, so null, "false", "yes" or
     * "1" all give false.
     */
    public boolean isMelts() {
        return Boolean.valueOf(this.mMelts);
    }

    public boolean isNew() {
        return this.mNew;
    }

    public boolean isOnlineOnly() {
        return this.mOnlineOnly;
    }

    public boolean isOrderGrooveFeed() {
        return this.mOrderGrooveFeed;
    }

    public String getPdpArticleId() {
        return this.mPdpArticleId;
    }

    public String getPdpDescription() {
        return this.mPdpDescription;
    }

    /**
     * The trim check treats whitespace-only values as absent, so "   " falls back just like null.
     * The fallback appends mId and ".jpg"; for id "12345" the URL ends in "/12345.jpg".
     */
    public String getProductBannerImg() {
        // falls back to a banner URL built from the product id when none is set
        return (this.mProductBannerImg != null && !this.mProductBannerImg.trim().isEmpty()) ? this.mProductBannerImg :
                "https://www.shop.example/on/demandware.static/-/Sites-shop-export/default/dwee56b31f/images/product/Banners/" + this.mId + ".jpg";
    }

    public boolean isRecipientBathLovers() {
        return this.mRecipientBathLovers;
    }

    public boolean isRecipientForMum() {
        return this.mRecipientForMum;
    }

    public boolean isRecipientLittleOnes() {
        return this.mRecipientLittleOnes;
    }

    public boolean isRecipientOtherHalf() {
        return this.mRecipientOtherHalf;
    }

    public boolean isRecipientSecretSanta() {
        return this.mRecipientSecretSanta;
    }

    public boolean isRecipientShowerEnthusiasts() {
        return this.mRecipientShowerEnthusiasts;
    }

    public ArrayList<String> getScent() {
        return this.mScent;
    }

    public ArrayList<String> getScentFeels() {
        return this.mScentFeels;
    }

    public String getSize() {
        return this.mSize;
    }

    public String getUsWeight() {
        return this.mUsWeight;
    }

    /**
     * Same string-to-boolean rule as isMelts: only "true" in any letter case gives true.
     */
    public boolean isVegan() {
        return Boolean.valueOf(this.mVegan);
    }

    /**
     * Same rule again, applied to mSelfPreserving.
     */
    public boolean isSelfPreserving() {
        return Boolean.valueOf(this.mSelfPreserving);
    }

    public ArrayList<String> getDisplayOnlyVariants() {
        return this.mDisplayOnlyVariants;
    }

    public double getWeight() {
        return this.mWeight;
    }

    /**
     * Reads through the pivot and returns null when no c_pivot object was parsed.
     */
    public String getDefaultVariantId() {
        if (this.mPivot == null) {
            return null;
        }
        return this.mPivot.getDefaultVariantId();
    }

    public String getFeaturedIngredient() {
        return this.mFeaturedIngredient;
    }

    public ArrayList<String> getFeaturedIngredients() {
        return this.mFeaturedIngredients;
    }

    public String getFeaturedReviewBody() {
        return this.mFeaturedReviewBody;
    }

    public String getFeaturedReviewNameCity() {
        return this.mFeaturedReviewNameCity;
    }

    public Double getFeaturedReviewStars() {
        return this.mFeaturedReviewStars;
    }

    public String getProductBadgeUrl() {
        return this.mProductBadgeUrl;
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the Product state first, then every custom field. The Parcel constructor reads them
     * back in exactly this order, so adding, removing or reordering a line here without the
     * matching change there shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeStringList records a null list differently from an empty one, so
        // createStringArrayList restores null as null and an empty list as empty.
        dest.writeStringList(this.mFeatures);
        dest.writeString(this.mHowItsMadeText);
        dest.writeString(this.mHowToUse);
        // Booleans travel as one byte, 1 for true and 0 for false, and are read back as != 0.
        dest.writeByte(this.mInventorsNoteMP3 ? (byte) 1 : (byte) 0);
        dest.writeString(this.mPRBestReview);
        dest.writeString(this.mPRQandAUrl);
        dest.writeString(this.mPRReviewUrl);
        dest.writeString(this.mStarRating);
        dest.writeString(this.mStarRatingBase);
        dest.writeString(this.mStarRatingCount);
        dest.writeString(this.mTagline);
        dest.writeString(this.mThumbnail);
        dest.writeString(this.mCatDisplayName);
        dest.writeString(this.mYoutubeEmbed);
        dest.writeString(this.mYoutubeImage);
        dest.writeByte(this.mDisplayOnly ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.mFeelings);
        dest.writeString(this.mFragile);
        dest.writeString(this.mIngredients);
        dest.writeString(this.mMelts);
        dest.writeByte(this.mNew ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOnlineOnly ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mOrderGrooveFeed ? (byte) 1 : (byte) 0);
        dest.writeString(this.mPdpArticleId);
        dest.writeString(this.mPdpDescription);
        // The raw field is written, not the getter, so a blank banner stays blank and the fallback
        // URL is still built on demand after unparcelling.
        dest.writeString(this.mProductBannerImg);
        dest.writeByte(this.mRecipientBathLovers ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRecipientForMum ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRecipientLittleOnes ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRecipientOtherHalf ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRecipientSecretSanta ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRecipientShowerEnthusiasts ? (byte) 1 : (byte) 0);
        dest.writeString(this.mRetro);
        dest.writeStringList(this.mScent);
        dest.writeStringList(this.mScentFeels);
        dest.writeString(this.mSize);
        dest.writeString(this.mUsWeight);
        dest.writeString(this.mVegan);
        dest.writeString(this.mSelfPreserving);
        dest.writeStringList(this.mDisplayOnlyVariants);
        dest.writeDouble(this.mWeight);
        // Pivot is itself Parcelable; a null pivot is written as null and read back as null.
        dest.writeParcelable(this.mPivot, flags);
        dest.writeString(this.mFeaturedIngredient);
        dest.writeStringList(this.mFeaturedIngredients);
        dest.writeString(this.mFeaturedReviewBody);
        dest.writeString(this.mFeaturedReviewNameCity);
        // writeValue tags the value with its type, which lets a null Double make the trip;
        // writeDouble could not carry null.
        dest.writeValue(this.mFeaturedReviewStars);
        dest.writeString(this.mProductBadgeUrl);
    }

    /**
     * Must mirror writeToParcel field for field. super(in) consumes the Product part before any
     * custom field is read.
     */
    protected LushProduct(Parcel in) {
        super(in);
        this.mFeatures = in.createStringArrayList();
        this.mHowItsMadeText = in.readString();
        this.mHowToUse = in.readString();
        this.mInventorsNoteMP3 = in.readByte() != 0;
        this.mPRBestReview = in.readString();
        this.mPRQandAUrl = in.readString();
        this.mPRReviewUrl = in.readString();
        this.mStarRating = in.readString();
        this.mStarRatingBase = in.readString();
        this.mStarRatingCount = in.readString();
        this.mTagline = in.readString();
        this.mThumbnail = in.readString();
        this.mCatDisplayName = in.readString();
        this.mYoutubeEmbed = in.readString();
        this.mYoutubeImage = in.readString();
        this.mDisplayOnly = in.readByte() != 0;
        this.mFeelings = in.createStringArrayList();
        this.mFragile = in.readString();
        this.mIngredients = in.readString();
        this.mMelts = in.readString();
        this.mNew = in.readByte() != 0;
        this.mOnlineOnly = in.readByte() != 0;
        this.mOrderGrooveFeed = in.readByte() != 0;
        this.mPdpArticleId = in.readString();
        this.mPdpDescription = in.readString();
        this.mProductBannerImg = in.readString();
        this.mRecipientBathLovers = in.readByte() != 0;
        this.mRecipientForMum = in.readByte() != 0;
        this.mRecipientLittleOnes = in.readByte() != 0;
        this.mRecipientOtherHalf = in.readByte() != 0;
        this.mRecipientSecretSanta = in.readByte() != 0;
        this.mRecipientShowerEnthusiasts = in.readByte() != 0;
        this.mRetro = in.readString();
        this.mScent = in.createStringArrayList();
        this.mScentFeels = in.createStringArrayList();
        this.mSize = in.readString();
        this.mUsWeight = in.readString();
        this.mVegan = in.readString();
        this.mSelfPreserving = in.readString();
        this.mDisplayOnlyVariants = in.createStringArrayList();
        this.mWeight = in.readDouble();
        // Pivot's class loader is passed so that the nested Parcelable class can be found while
        // unmarshalling.
        this.mPivot = in.readParcelable(Pivot.class.getClassLoader());
        this.mFeaturedIngredient = in.readString();
        this.mFeaturedIngredients = in.createStringArrayList();
        this.mFeaturedReviewBody = in.readString();
        this.mFeaturedReviewNameCity = in.readString();
        // readValue returns Object; here it holds a Double or null because writeToParcel wrote
        // mFeaturedReviewStars at this position.
        this.mFeaturedReviewStars = (Double) in.readValue(Double.class.getClassLoader());
        this.mProductBadgeUrl = in.readString();
    }

    /**
     * Android rebuilds LushProduct objects from parcels through this static CREATOR field, which
     * calls the Parcel constructor.
     */
    public static final Parcelable.Creator<LushProduct> CREATOR = new Parcelable.Creator<LushProduct>() {
        @Override
        public LushProduct createFromParcel(Parcel source) {
            return new LushProduct(source);
        }

        @Override
        public LushProduct[] newArray(int size) {
            return new LushProduct[size];
        }
    };

    /**
     * Holds the c_pivot sub-object: a default variant id and a map from key to weight string. Its
     * own mapper fills it, and LushProduct parcels it as a nested Parcelable.
     */
    @JsonObject
    protected static class Pivot implements Parcelable {

        @JsonField(name = "default_variant_id")
        protected String mDefaultVariantId;

        /**
         * Declared as HashMap, which is Serializable, as writeSerializable in writeToParcel
         * requires.
         */
        @JsonField(name = "variant_weights")
        protected HashMap<String, String> mVariantWeights;

        protected Pivot() {
        }

        public String getDefaultVariantId() {
            return this.mDefaultVariantId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the id and then the map; the Parcel constructor reads them in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mDefaultVariantId);
            // The map goes through Java serialization, so a null map round-trips as null.
            dest.writeSerializable(this.mVariantWeights);
        }

        protected Pivot(Parcel in) {
            this.mDefaultVariantId = in.readString();
            // readSerializable returns Serializable; the unchecked cast relies on writeToParcel
            // having written a HashMap<String, String> or null at this position.
            this.mVariantWeights = (HashMap<String, String>) in.readSerializable();
        }

        /**
         * CREATOR that readParcelable in LushProduct uses, through Pivot's class loader, to
         * rebuild the pivot.
         */
        public static final Parcelable.Creator<Pivot> CREATOR = new Parcelable.Creator<Pivot>() {
            @Override
            public Pivot createFromParcel(Parcel source) {
                return new Pivot(source);
            }

            @Override
            public Pivot[] newArray(int size) {
                return new Pivot[size];
            }
        };
    }
}
