/*
 * ContentFolder model that adds one JSON-bound string, the featured folder article, and carries it
 * through an Android Parcel after the base folder data.
 */
package com.cyvevex.model.overrides;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.ContentFolder;

@JsonObject
public class LushContentFolder extends ContentFolder {
    /**
     * Rebuilds instances from a Parcel through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<LushContentFolder> CREATOR = new Parcelable.Creator<LushContentFolder>() {
        @Override
        public LushContentFolder createFromParcel(Parcel source) {
            return new LushContentFolder(source);
        }

        @Override
        public LushContentFolder[] newArray(int size) {
            return new LushContentFolder[size];
        }
    };
    @JsonField(name = "c_featured_folder_article")
    protected String mFeaturedFolderArticle;

    protected LushContentFolder() {}

    public String getFeaturedFolderArticle() {
        return mFeaturedFolderArticle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base data, so it must be read after super in the Parcel constructor.
        dest.writeString(this.mFeaturedFolderArticle);
    }

    protected LushContentFolder(Parcel in) {
        super(in);
        this.mFeaturedFolderArticle = in.readString();
    }
}
