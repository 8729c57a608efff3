/*
 * Holds one content asset's text fields: body, description, id, name and page title, description
 * and keywords. The JSON mapper fills the protected fields directly and callers read them through
 * getters. For Parcelable support, writeToParcel writes the seven strings in a fixed order, and
 * CREATOR rebuilds an instance through the Parcel constructor, which reads them back in that same
 * order.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Content implements Parcelable {

    @JsonField(name = "description")
    protected String mDescription;

    @JsonField(name = "id")
    protected String mId;

    @JsonField(name = "name")
    protected String mName;

    @JsonField(name = "page_description")
    protected String mPageDescription;

    @JsonField(name = "page_keywords")
    protected String mPageKeywords;

    @JsonField(name = "page_title")
    protected String mPageTitle;

    @JsonField(name = "body")
    protected String mBody;

    /**
     * Protected, so outside this package and subclasses instances come only from the JSON mapper
     * or from CREATOR.
     */
    protected Content() {
    }

    public String getDescription() {
        return mDescription;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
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

    public String getBody() {
        return mBody;
    }

    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel source) {
            return new Content(source);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mDescription);
        dest.writeString(this.mId);
        dest.writeString(this.mName);
        dest.writeString(this.mPageDescription);
        dest.writeString(this.mPageKeywords);
        dest.writeString(this.mPageTitle);
        dest.writeString(this.mBody);
    }

    /**
     * Reads in exactly the order writeToParcel writes: description, id, name, page description,
     * page keywords, page title, body.
     */
    protected Content(Parcel in) {
        this.mDescription = in.readString();
        this.mId = in.readString();
        this.mName = in.readString();
        this.mPageDescription = in.readString();
        this.mPageKeywords = in.readString();
        this.mPageTitle = in.readString();
        this.mBody = in.readString();
    }
}
