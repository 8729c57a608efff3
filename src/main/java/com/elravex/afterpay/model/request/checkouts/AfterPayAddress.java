/*
 * Holds a postal address together with a contact name and phone number, all as plain strings.
 * LoganSquare annotations map these strings to JSON keys for the companion mapper class. An
 * instance is either created empty and filled through setters, as the parser does, or filled all
 * at once through the eight-argument constructor.
 */
package com.elravex.afterpay.model.request.checkouts;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The JsonField names decide the JSON keys, so mName is read and written as name.
 */
@JsonObject
public class AfterPayAddress {

    @JsonField(name = "name")
    protected String mName;

    @JsonField(name = "line1")
    protected String mLine1;

    @JsonField(name = "line2")
    protected String mLine2;

    @JsonField(name = "area1")
    protected String mArea1;

    @JsonField(name = "region")
    protected String mRegion;

    @JsonField(name = "postcode")
    protected String mPostcode;

    @JsonField(name = "countryCode")
    protected String mCountryCode;

    @JsonField(name = "phoneNumber")
    protected String mPhoneNumber;

    /**
     * Parsing needs this constructor, because it creates an empty instance and then calls the
     * setters.
     */
    public AfterPayAddress() {
    }

    /**
     * No argument is checked, so any of them may be null, and the serializer then omits that
     * field.
     */
    public AfterPayAddress(String name, String line1, String line2, String area1, String region, String postcode, String countryCode, String phoneNumber) {
        mName = name;
        mLine1 = line1;
        mLine2 = line2;
        mArea1 = area1;
        mRegion = region;
        mPostcode = postcode;
        mCountryCode = countryCode;
        mPhoneNumber = phoneNumber;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getLine1() {
        return mLine1;
    }

    public void setLine1(String mLine1) {
        this.mLine1 = mLine1;
    }

    public String getLine2() {
        return mLine2;
    }

    public void setLine2(String mLine2) {
        this.mLine2 = mLine2;
    }

    public String getArea1() {
        return mArea1;
    }

    public void setArea1(String mArea1) {
        this.mArea1 = mArea1;
    }

    public String getRegion() {
        return mRegion;
    }

    public void setRegion(String mRegion) {
        this.mRegion = mRegion;
    }

    public String getPostcode() {
        return mPostcode;
    }

    public void setPostcode(String mPostcode) {
        this.mPostcode = mPostcode;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(String mCountryCode) {
        this.mCountryCode = mCountryCode;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String mPhoneNumber) {
        this.mPhoneNumber = mPhoneNumber;
    }
}
