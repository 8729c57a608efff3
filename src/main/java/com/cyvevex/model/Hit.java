/*
 * Holds one record whose optional fields cover product, article and ingredient data, so missing
 * ones stay null or at their primitive defaults. LoganSquare annotations bind each JSON key to a
 * protected field that the generated mapper in this package assigns directly, and getters give
 * read access. The Parcelable half flattens the Hit, its nested banner and its archive list into
 * an Android Parcel and rebuilds it through CREATOR. That works only while writeToParcel and the
 * Parcel constructor handle fields in exactly the same order.
 */
package com.cyvevex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class Hit implements Parcelable {
    @JsonField(name = "type")
    protected String mType;
    @JsonField(name = "currency")
    protected String mCurrency;

    @JsonField(name = "link")
    protected String mLink;
    /**
     * Primitive, so a missing price reads as 0.0 and cannot be told apart from a real zero.
     */
    @JsonField(name = "price")
    protected double mPrice;
    @JsonField(name = "product_id")
    protected String mProductId;
    @JsonField(name = "product_name")
    protected String mProductName;
    @JsonField(name = "image")
    protected String mImage;
    @JsonField(name = "catDisplayName")
    protected String mCatDisplayName;
    @JsonField(name = "Tagline")
    protected String mTagline;
    @JsonField(name = "vegan")
    protected boolean mVegan;
    @JsonField(name = "melts")
    protected boolean mMelts;
    @JsonField(name = "StarRating")
    protected String mStarRating;
    @JsonField(name = "description")
    protected String mDescription;

    /**
     * One id backs both getContentId and getIngredientId, whatever kind of record this is.
     */
    @JsonField(name = "id")
    protected String mId;
    @JsonField(name = "name")
    protected String mName;
    @JsonField(name = "page_description")
    protected String mPageDescription;
    @JsonField(name = "page_title")
    protected String mPageTitle;

    // Article specific
    @JsonField(name = "c_article-banner")
    protected ArticleBannerImage mArticleBannerImage;

    /**
     * Declared as ArrayList because the mapper assigns an ArrayList and the Parcel constructor
     * rebuilds it with createStringArrayList.
     */
    @JsonField(name = "c_blog-archive")
    protected ArrayList<String> mBlogArchive;

    @JsonField(name = "c_blog-publishdate")
    protected String mBlogPublishDate;

    @JsonField(name = "c_article-fullpage-img")
    protected String mArticleFullpageImg;

    // Ingredient
    @JsonField(name = "ingredient_name")
    protected String mIngredientName;

    @JsonField(name = "subtitle")
    protected String mSubtitle;

    @JsonField(name = "why_use")
    protected String mWhyUse;

    @JsonField(name = "features")
    protected String mFeatures;

    public String getType() {
        return mType;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public String getLink() {
        return mLink;
    }

    public double getPrice() {
        return mPrice;
    }

    public String getProductId() {
        return mProductId;
    }

    public String getProductName() {
        return mProductName;
    }

    public String getImage() { return mImage; }

    public String getCatDisplayName() {
        return mCatDisplayName;
    }

    public String getTagline() {
        return mTagline;
    }

    public boolean isVegan() {
        return mVegan;
    }

    public boolean isMelts() {
        return mMelts;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getContentId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getPageDescription() {
        return mPageDescription;
    }

    public String getPageTitle() {
        return mPageTitle;
    }

    public ArrayList<String> getBlogArchive() {
        return mBlogArchive;
    }

    public ArticleBannerImage getArticleBannerImage() {
        return mArticleBannerImage;
    }

    public String getBlogPublishDate() {
        return mBlogPublishDate;
    }

    public String getArticleFullpageImg() {
        return mArticleFullpageImg;
    }

    public String getIngredientId() {
        return mId;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getWhyUse() {
        return mWhyUse;
    }

    public String getFeatures() {
        return mFeatures;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order in Hit(Parcel). Adding, removing or reordering a
     * field on one side only shifts every later value and corrupts the rebuilt object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mType);
        dest.writeString(this.mCurrency);
        dest.writeString(this.mLink);
        dest.writeDouble(this.mPrice);
        dest.writeString(this.mProductId);
        dest.writeString(this.mProductName);
        dest.writeString(this.mImage);
        dest.writeString(this.mCatDisplayName);
        dest.writeString(this.mTagline);
        // Booleans are written as one byte, 1 for true and 0 for false, and read back as true for
        // any nonzero byte.
        dest.writeByte(this.mVegan ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mMelts ? (byte) 1 : (byte) 0);
        dest.writeString(this.mStarRating);
        dest.writeString(this.mDescription);
        dest.writeString(this.mId);
        dest.writeString(this.mName);
        dest.writeString(this.mPageDescription);
        dest.writeString(this.mPageTitle);
        // writeParcelable records the object's class as well as its contents, and accepts a null
        // banner.
        dest.writeParcelable(this.mArticleBannerImage, flags);
        // A null list is written with a marker that createStringArrayList turns back into null, so
        // a missing archive survives the round trip.
        dest.writeStringList(this.mBlogArchive);
        dest.writeString(this.mBlogPublishDate);
        dest.writeString(this.mArticleFullpageImg);
        dest.writeString(this.mIngredientName);
        dest.writeString(this.mSubtitle);
        dest.writeString(this.mWhyUse);
        dest.writeString(this.mFeatures);
    }

    /**
     * Empty constructor for the JSON mapper, which then sets fields one by one.
     */
    protected Hit() {
    }

    protected Hit(Parcel in) {
        this.mType = in.readString();
        this.mCurrency = in.readString();
        this.mLink = in.readString();
        this.mPrice = in.readDouble();
        this.mProductId = in.readString();
        this.mProductName = in.readString();
        this.mImage = in.readString();
        this.mCatDisplayName = in.readString();
        this.mTagline = in.readString();
        this.mVegan = in.readByte() != 0;
        this.mMelts = in.readByte() != 0;
        this.mStarRating = in.readString();
        this.mDescription = in.readString();
        this.mId = in.readString();
        this.mName = in.readString();
        this.mPageDescription = in.readString();
        this.mPageTitle = in.readString();
        // The nested class's loader is passed so readParcelable can find ArticleBannerImage's
        // CREATOR.
        this.mArticleBannerImage = in.readParcelable(ArticleBannerImage.class.getClassLoader());
        this.mBlogArchive = in.createStringArrayList();
        this.mBlogPublishDate = in.readString();
        this.mArticleFullpageImg = in.readString();
        this.mIngredientName = in.readString();
        this.mSubtitle = in.readString();
        this.mWhyUse = in.readString();
        this.mFeatures = in.readString();
    }

    /**
     * Android looks up this static field by name to recreate a Hit from a Parcel or to size a
     * typed array.
     */
    public static final Parcelable.Creator<Hit> CREATOR = new Parcelable.Creator<Hit>() {
        @Override
        public Hit createFromParcel(Parcel source) {
            return new Hit(source);
        }

        @Override
        public Hit[] newArray(int size) {
            return new Hit[size];
        }
    };

    /**
     * Three sizes of the article banner image, parsed from the nested c_article-banner object and
     * parcelled as part of Hit.
     */
    @JsonObject
    public static class ArticleBannerImage implements Parcelable {
        @JsonField(name = "small")
        protected String mSmall;

        @JsonField(name = "medium")
        protected String mMedium;

        @JsonField(name = "large")
        protected String mLarge;

        public String getSmall() {
            return mSmall;
        }

        public String getMedium() {
            return mMedium;
        }

        public String getLarge() {
            return mLarge;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fields are written small, medium, large, which is the order the Parcel constructor reads
         * them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mSmall);
            dest.writeString(this.mMedium);
            dest.writeString(this.mLarge);
        }

        protected ArticleBannerImage() {
        }

        protected ArticleBannerImage(Parcel in) {
            this.mSmall = in.readString();
            this.mMedium = in.readString();
            this.mLarge = in.readString();
        }

        /**
         * Required by readParcelable in Hit(Parcel) to rebuild the banner.
         */
        public static final Parcelable.Creator<ArticleBannerImage> CREATOR = new Parcelable.Creator<ArticleBannerImage>() {
            @Override
            public ArticleBannerImage createFromParcel(Parcel source) {
                return new ArticleBannerImage(source);
            }

            @Override
            public ArticleBannerImage[] newArray(int size) {
                return new ArticleBannerImage[size];
            }
        };
    }
}
