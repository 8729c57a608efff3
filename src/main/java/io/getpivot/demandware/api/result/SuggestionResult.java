/*
 * Holds a search query string, plain suggested phrases and structured Suggestion entries.
 * SuggestionResult$$JsonObjectMapper fills it from JSON, and it can be passed between Android
 * components as a Parcelable. Only the query and phrases have getters, so the suggestions can be
 * reached only from this package or subclasses.
 */
package io.getpivot.demandware.api.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.Suggestion;

import java.util.ArrayList;

@JsonObject
public class SuggestionResult implements Parcelable {

    @JsonField(name = "query")
    protected String mQuery;

    @JsonField(name = "suggested_phrases")
    protected ArrayList<String> mSuggestedPhrases;

    @JsonField(name = "suggestions")
    protected ArrayList<Suggestion> mSuggestions;

    protected SuggestionResult() {// used by the generated JSON mapper
    }

    public String getQuery() {
        return mQuery;
    }

    /**
     * Returns the stored list itself, not a copy. It is null when the key was absent or was not an
     * array.
     */
    public ArrayList<String> getSuggestedPhrases() {
        return mSuggestedPhrases;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mQuery);
        // writeStringList pairs with createStringArrayList, and writeTypedList pairs with
        // createTypedArrayList using Suggestion.CREATOR; the three writes must stay in the same
        // order as the reads below.
        dest.writeStringList(this.mSuggestedPhrases);
        dest.writeTypedList(this.mSuggestions);
    }

    protected SuggestionResult(Parcel in) {
        this.mQuery = in.readString();
        this.mSuggestedPhrases = in.createStringArrayList();
        this.mSuggestions = in.createTypedArrayList(Suggestion.CREATOR);
    }

    public static final Parcelable.Creator<SuggestionResult> CREATOR = new Parcelable.Creator<SuggestionResult>() {
        @Override
        public SuggestionResult createFromParcel(Parcel source) {
            return new SuggestionResult(source);
        }

        @Override
        public SuggestionResult[] newArray(int size) {
            return new SuggestionResult[size];
        }
    };
}
