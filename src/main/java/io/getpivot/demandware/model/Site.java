/*
 * Holds one site's configuration: its allowed currencies and locales, defaults, HTTP and HTTPS
 * hostnames and content URLs, id, name, status and timezone. Callers read these values through
 * getters. JSON parsing fills the annotated protected fields, which the mapper in this package
 * assigns directly. Parcelable support lets Android pass a Site between components by writing
 * every field to a Parcel and reading the fields back in the same order.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class Site implements Parcelable {

    /**
     * Null when the JSON key is missing or holds a non-array value. An empty JSON array gives an
     * empty list.
     */
    @JsonField(name = "allowed_currencies")
    protected ArrayList<String> mAllowedCurrencies;

    @JsonField(name = "allowed_locales")
    protected ArrayList<String> mAllowedLocales;

    @JsonField(name = "currency")
    protected String mCurrency;

    @JsonField(name = "default_locale")
    protected String mDefaultLocale;

    @JsonField(name = "http_dis_base_url")
    protected String mHttpDisBaseUrl;

    @JsonField(name = "http_hostname")
    protected String mHttpHostname;

    @JsonField(name = "http_library_content_url")
    protected String mHttpLibraryContentUrl;

    @JsonField(name = "http_site_content_url")
    protected String mHttpSiteContentUrl;

    @JsonField(name = "https_dis_base_url")
    protected String mHttpsDisBaseUrl;

    @JsonField(name = "https_hostname")
    protected String mHttpsHostname;

    @JsonField(name = "https_library_content_url")
    protected String mHttpsLibraryContentUrl;

    @JsonField(name = "https_site_content_url")
    protected String mHttpsSiteContentUrl;

    @JsonField(name = "id")
    protected String mId;

    @JsonField(name = "name")
    protected String mName;

    @JsonField(name = "status")
    protected String mStatus;

    @JsonField(name = "timezone")
    protected String mTimezone;

    /**
     * Being a primitive, this is 0 when the key is missing or null, which cannot be told apart
     * from a real offset of 0.
     */
    @JsonField(name = "timezone_offset")
    protected int mTimezoneOffset;

    /**
     * The JSON mapper in this package creates an instance with this constructor and then assigns
     * the fields one by one.
     */
    protected Site() {
    }

    /**
     * Returns the held list itself, so a caller that changes it also changes this Site.
     */
    public ArrayList<String> getAllowedCurrencies() {
        return mAllowedCurrencies;
    }

    public ArrayList<String> getAllowedLocales() {
        return mAllowedLocales;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public String getDefaultLocale() {
        return mDefaultLocale;
    }

    public String getHttpDisBaseUrl() {
        return mHttpDisBaseUrl;
    }

    public String getHttpHostname() {
        return mHttpHostname;
    }

    public String getHttpLibraryContentUrl() {
        return mHttpLibraryContentUrl;
    }

    public String getHttpSiteContentUrl() {
        return mHttpSiteContentUrl;
    }

    public String getHttpsDisBaseUrl() {
        return mHttpsDisBaseUrl;
    }

    public String getHttpsHostname() {
        return mHttpsHostname;
    }

    public String getHttpsLibraryContentUrl() {
        return mHttpsLibraryContentUrl;
    }

    public String getHttpsSiteContentUrl() {
        return mHttpsSiteContentUrl;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getTimezone() {
        return mTimezone;
    }

    public int getTimezoneOffset() {
        return mTimezoneOffset;
    }

    /**
     * No file descriptors are written into the Parcel, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in Site(Parcel). Adding or reordering a field
     * in one but not the other shifts every later value. The flags argument is unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList records a null list distinctly, and createStringArrayList reads it back
        // as null, so null and empty lists survive the trip unchanged.
        dest.writeStringList(this.mAllowedCurrencies);
        dest.writeStringList(this.mAllowedLocales);
        dest.writeString(this.mCurrency);
        dest.writeString(this.mDefaultLocale);
        dest.writeString(this.mHttpDisBaseUrl);
        dest.writeString(this.mHttpHostname);
        dest.writeString(this.mHttpLibraryContentUrl);
        dest.writeString(this.mHttpSiteContentUrl);
        dest.writeString(this.mHttpsDisBaseUrl);
        dest.writeString(this.mHttpsHostname);
        dest.writeString(this.mHttpsLibraryContentUrl);
        dest.writeString(this.mHttpsSiteContentUrl);
        dest.writeString(this.mId);
        dest.writeString(this.mName);
        dest.writeString(this.mStatus);
        dest.writeString(this.mTimezone);
        dest.writeInt(this.mTimezoneOffset);
    }

    /**
     * Reads the fields in exactly the sequence writeToParcel wrote them, two string lists,
     * fourteen strings and then one int.
     */
    protected Site(Parcel in) {
        this.mAllowedCurrencies = in.createStringArrayList();
        this.mAllowedLocales = in.createStringArrayList();
        this.mCurrency = in.readString();
        this.mDefaultLocale = in.readString();
        this.mHttpDisBaseUrl = in.readString();
        this.mHttpHostname = in.readString();
        this.mHttpLibraryContentUrl = in.readString();
        this.mHttpSiteContentUrl = in.readString();
        this.mHttpsDisBaseUrl = in.readString();
        this.mHttpsHostname = in.readString();
        this.mHttpsLibraryContentUrl = in.readString();
        this.mHttpsSiteContentUrl = in.readString();
        this.mId = in.readString();
        this.mName = in.readString();
        this.mStatus = in.readString();
        this.mTimezone = in.readString();
        this.mTimezoneOffset = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild Site objects from a Parcel. newArray
     * only allocates an array of nulls.
     */
    public static final Parcelable.Creator<Site> CREATOR = new Parcelable.Creator<Site>() {
        @Override
        public Site createFromParcel(Parcel source) {
            return new Site(source);
        }

        @Override
        public Site[] newArray(int size) {
            return new Site[size];
        }
    };
}
