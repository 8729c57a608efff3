/*
 * Content subclass holding article and blog page data: several image, text and video strings,
 * lists of featured product and category strings, and a featured-article integer. Fields are set
 * from JSON through the annotated keys and exposed only through getters. A Parcel copy writes the
 * inherited part first and then these eleven fields in a fixed order, which the Parcel constructor
 * reads back.
 */
package com.cyvevex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.Content;

import java.util.ArrayList;

@JsonObject
public class StoryContent extends Content {

    @JsonField(name = "c_banner")
    protected String mArticleBanner;

    @JsonField(name = "c_article-fullpage-img")
    protected String mArticleFullpageImg;

    @JsonField(name = "c_blog-archive")
    protected String mBlogArchive;

    @JsonField(name = "c_blog-publishdate")
    protected String mBlogPublishDate;

    @JsonField(name = "c_body")
    protected String mBody;

    @JsonField(name = "c_featured_video_mp4")
    protected String mFeaturedVideoMp4;

    @JsonField(name = "c_featured_video_webm")
    protected String mFeaturedVideoWebm;

    @JsonField(name = "c_youtube_video_id")
    protected String mYoutubeVideoId;

    /**
     * The ArrayList type matches what createStringArrayList returns in the Parcel constructor and
     * what the JSON mapper assigns.
     */
    @JsonField(name = "c_featured-products")
    protected ArrayList<String> mFeaturedProducts;

    @JsonField(name = "c_featured-categories")
    protected ArrayList<String> mFeaturedCategories;

    /**
     * Boxed so an absent or null value stays null instead of 0 through JSON and Parcel round
     * trips.
     */
    @JsonField(name = "c_featured_article")
    protected Integer mFeaturedArticle;

    /**
     * Protected. Outside the package and subclasses, instances come from the JSON mapper or
     * CREATOR.
     */
    protected StoryContent() {
    }

    public String getArticleBanner() {
        return mArticleBanner;
    }

    public String getArticleFullpageImg() {
        return mArticleFullpageImg;
    }

    public String getBlogArchive() {
        return mBlogArchive;
    }

    public String getBlogPublishDate() {
        return mBlogPublishDate;
    }

    public String getBody() {
        return mBody;
    }

    public String getFeaturedVideoMp4() {
        return mFeaturedVideoMp4;
    }

    public String getFeaturedVideoWebm() {
        return mFeaturedVideoWebm;
    }

    public String getYoutubeVideoId() {
        return mYoutubeVideoId;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object too.
     */
    public ArrayList<String> getFeaturedProducts() {
        return mFeaturedProducts;
    }

    public ArrayList<String> getFeaturedCategories() {
        return mFeaturedCategories;
    }

    public Integer getFeaturedArticle() {
        return mFeaturedArticle;
    }

    /**
     * The Parcel constructor reads these fields back in exactly this sequence, so a new field must
     * go at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mArticleBanner);
        dest.writeString(this.mArticleFullpageImg);
        dest.writeString(this.mBlogArchive);
        dest.writeString(this.mBlogPublishDate);
        dest.writeString(this.mBody);
        dest.writeString(this.mFeaturedVideoMp4);
        dest.writeString(this.mFeaturedVideoWebm);
        dest.writeString(this.mYoutubeVideoId);
        // writeStringList keeps a null list distinct from an empty one, and createStringArrayList
        // in the constructor returns null for it.
        dest.writeStringList(this.mFeaturedProducts);
        dest.writeStringList(this.mFeaturedCategories);
        // writeValue stores a type tag with the Integer, so a null featured article survives the
        // round trip.
        dest.writeValue(this.mFeaturedArticle);
    }

    protected StoryContent(Parcel in) {
        super(in);
        this.mArticleBanner = in.readString();
        this.mArticleFullpageImg = in.readString();
        this.mBlogArchive = in.readString();
        this.mBlogPublishDate = in.readString();
        this.mBody = in.readString();
        this.mFeaturedVideoMp4 = in.readString();
        this.mFeaturedVideoWebm = in.readString();
        this.mYoutubeVideoId = in.readString();
        this.mFeaturedProducts = in.createStringArrayList();
        this.mFeaturedCategories = in.createStringArrayList();
        // Last read, matching the last write in writeToParcel. The cast restores the Integer type
        // from readValue's Object result.
        this.mFeaturedArticle = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Lets Android rebuild StoryContent instances and arrays from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<StoryContent> CREATOR = new Parcelable.Creator<StoryContent>() {
        public StoryContent createFromParcel(Parcel source) {
            return new StoryContent(source);
        }

        public StoryContent[] newArray(int size) {
            return new StoryContent[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }
}
