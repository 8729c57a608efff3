/*
 * Models a content folder: its text fields, the id of its parent folder, and a list of child
 * folders of the same type, so instances form a tree. The JSON mapper fills the protected fields
 * directly, and getters expose everything except the child list. For Parcelable support, the
 * fields are written in one fixed order and read back in that order by the Parcel constructor,
 * which CREATOR calls.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class ContentFolder implements Parcelable {

    @JsonField(name = "description")
    protected String mDescription;

    /**
     * Null when the JSON omitted "folders" or held a non-array value there. After a parcel round
     * trip it is always a list, because the Parcel constructor allocates one before reading.
     */
    @JsonField(name = "folders")
    protected ArrayList<ContentFolder> mFolders;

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

    @JsonField(name = "parent_folder_id")
    protected String mParentFolderId;

    protected ContentFolder() {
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

    public String getParentFolderId() {
        return mParentFolderId;
    }

    public static final Creator<ContentFolder> CREATOR = new Creator<ContentFolder>() {
        @Override
        public ContentFolder createFromParcel(Parcel source) {
            return new ContentFolder(source);
        }

        @Override
        public ContentFolder[] newArray(int size) {
            return new ContentFolder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mDescription);
        // writeList stores each child as a generic Parcel value, recursing into the child's own
        // writeToParcel, so the reading side needs a class loader that can resolve ContentFolder.
        dest.writeList(this.mFolders);
        dest.writeString(this.mId);
        dest.writeString(this.mName);
        dest.writeString(this.mPageDescription);
        dest.writeString(this.mPageKeywords);
        dest.writeString(this.mPageTitle);
        dest.writeString(this.mParentFolderId);
    }

    @SuppressWarnings("unchecked")
    protected ContentFolder(Parcel in) {
        this.mDescription = in.readString();
        // readList adds into an existing list instead of returning one, so the list must be
        // created first.
        this.mFolders = new ArrayList<>();
        // ContentFolder's class loader lets the Parcel resolve each child entry's class; each
        // child is then rebuilt through CREATOR and this constructor recursively.
        in.readList(this.mFolders, ContentFolder.class.getClassLoader());
        this.mId = in.readString();
        this.mName = in.readString();
        this.mPageDescription = in.readString();
        this.mPageKeywords = in.readString();
        this.mPageTitle = in.readString();
        this.mParentFolderId = in.readString();
    }
}
