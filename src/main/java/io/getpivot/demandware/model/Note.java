/*
 * Note model with author, creation date, id, subject and text, filled by its JSON mapper in the
 * same package and carried between Android components as a Parcelable.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Date;

@JsonObject
@SuppressWarnings({
        "unused",
        "FieldCanBeLocal"
})
public class Note implements Parcelable{
    
    @JsonField(name = "created_by")
    protected String mCreatedBy;

    // Null when the JSON has no "creation_date".
    @JsonField(name = "creation_date")
    protected Date mCreationDate;

    @JsonField(name = "id")
    protected String mId;

    @JsonField(name = "subject")
    protected String mSubject;
    
    @JsonField(name = "text")
    protected String mText;

    protected Note() {}

    public String getCreatedBy() {
        return mCreatedBy;
    }

    public Date getCreationDate() {
        return mCreationDate;
    }

    public String getId() {
        return mId;
    }

    public String getSubject() {
        return mSubject;
    }

    public String getText() {
        return mText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order and the Parcel constructor reads them in that
        // same order, so the two must change together.
        dest.writeString(this.mCreatedBy);
        // The date is stored as milliseconds since the epoch, with -1 marking a null date; the
        // constructor below reverses this.
        dest.writeLong(mCreationDate != null ? this.mCreationDate.getTime() : -1);
        dest.writeString(this.mId);
        dest.writeString(this.mSubject);
        dest.writeString(this.mText);
    }

    protected Note(Parcel in) {
        this.mCreatedBy = in.readString();
        // Example: a date of 1000 ms is written as 1000 and read back as new Date(1000); a null
        // date goes out as -1 and comes back as null.
        long tmpMCreationDate = in.readLong();
        this.mCreationDate = tmpMCreationDate == -1 ? null : new Date(tmpMCreationDate);
        this.mId = in.readString();
        this.mSubject = in.readString();
        this.mText = in.readString();
    }

    // Static CREATOR Android uses to rebuild Notes and Note arrays from a Parcel.
    public static final Creator<Note> CREATOR = new Creator<Note>() {
        @Override
        public Note createFromParcel(Parcel source) {
            return new Note(source);
        }

        @Override
        public Note[] newArray(int size) {
            return new Note[size];
        }
    };
}
