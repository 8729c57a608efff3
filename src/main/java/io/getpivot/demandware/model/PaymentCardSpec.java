/*
 * Holds one card specification as parsed from JSON: a type, text and image strings, a checksum
 * flag, two string lists and a security code length. It travels between Android components as a
 * Parcelable. The mapper fills the protected fields directly, and the two parcel methods write and
 * read them in one shared order.
 */
package io.getpivot.demandware.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject
public class PaymentCardSpec implements Parcelable {

    @JsonField(name = "card_type")
    protected String mCardType;
    @JsonField(name = "checksum_verification_enabled")
    protected boolean mChecksumVerificationEnabled;
    @JsonField(name = "description")
    protected String mDescription;
    @JsonField(name = "image")
    protected String mImage;
    @JsonField(name = "name")
    protected String mName;
    /**
     * Both lists hold strings, which matches the mapper reading every array element as text.
     */
    @JsonField(name = "number_lengths")
    protected ArrayList<String> mNumberLengths;
    @JsonField(name = "number_prefixes")
    protected ArrayList<String> mNumberPrefixes;
    @JsonField(name = "security_code_length")
    protected int mSecurityCodeLength;

    protected PaymentCardSpec() {
    }

    public String getCardType() {
        return mCardType;
    }

    public boolean isChecksumVerificationEnabled() {
        return mChecksumVerificationEnabled;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getImage() {
        return mImage;
    }

    public String getName() {
        return mName;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this spec and in any
     * later parceling or serialization.
     */
    public ArrayList<String> getNumberLengths() {
        return mNumberLengths;
    }

    public ArrayList<String> getNumberPrefixes() {
        return mNumberPrefixes;
    }

    public int getSecurityCodeLength() {
        return mSecurityCodeLength;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mCardType);
        // The flag is stored as a 1 or 0 byte and decoded by comparing with zero.
        dest.writeByte(this.mChecksumVerificationEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.mDescription);
        dest.writeString(this.mImage);
        dest.writeString(this.mName);
        // writeStringList marks a null list in its own way, and createStringArrayList turns that
        // mark back into null rather than an empty list.
        dest.writeStringList(this.mNumberLengths);
        dest.writeStringList(this.mNumberPrefixes);
        dest.writeInt(this.mSecurityCodeLength);
    }

    /**
     * Must read in the same order writeToParcel writes: type, flag, description, image, name,
     * lengths, prefixes, then code length.
     */
    protected PaymentCardSpec(Parcel in) {
        this.mCardType = in.readString();
        this.mChecksumVerificationEnabled = in.readByte() != 0;
        this.mDescription = in.readString();
        this.mImage = in.readString();
        this.mName = in.readString();
        this.mNumberLengths = in.createStringArrayList();
        this.mNumberPrefixes = in.createStringArrayList();
        this.mSecurityCodeLength = in.readInt();
    }

    /**
     * PaymentMethod uses this creator to rebuild its card list from a parcel, and Android uses it
     * for any other unmarshalling of a spec.
     */
    public static final Parcelable.Creator<PaymentCardSpec> CREATOR = new Parcelable.Creator<PaymentCardSpec>() {
        @Override
        public PaymentCardSpec createFromParcel(Parcel source) {
            return new PaymentCardSpec(source);
        }

        @Override
        public PaymentCardSpec[] newArray(int size) {
            return new PaymentCardSpec[size];
        }
    };
}
