/*
 * Holds a list of topics plus the count the server reported. Its mapper fills it from JSON, and it
 * can be passed through an Android Parcel.
 */
package com.cyvevex.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.cyvevex.model.Topic;

import java.util.ArrayList;

@JsonObject
public class TopicsResponse implements Parcelable {
    @JsonField(name = "count")
    protected int mCount;

    @JsonField(name = "topics")
    protected ArrayList<Topic> mTopics;

    protected TopicsResponse() {

    }

    public int getCount() {
        return mCount;
    }

    public ArrayList<Topic> getTopics() {
        return mTopics;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mCount);
        // writeTypedList writes each Topic through its own Parcelable methods, so the read side
        // must use Topic.CREATOR at the same position, after the count.
        dest.writeTypedList(this.mTopics);
    }

    protected TopicsResponse(Parcel in) {
        this.mCount = in.readInt();
        // createTypedArrayList returns null when a null list was written, so mTopics can still be
        // null after unparceling.
        this.mTopics = in.createTypedArrayList(Topic.CREATOR);
    }

    public static final Parcelable.Creator<TopicsResponse> CREATOR = new Parcelable.Creator<TopicsResponse>() {
        @Override
        public TopicsResponse createFromParcel(Parcel source) {
            return new TopicsResponse(source);
        }

        @Override
        public TopicsResponse[] newArray(int size) {
            return new TopicsResponse[size];
        }
    };
}
