package com.elravex.afterpay.model.request.checkouts;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The consumer of a checkout; a guest sends empty strings.
 */
@JsonObject
public class AfterPayCustomer {

    @JsonField(name = "customerNumber")
    protected String mCustomerNumber;
    @JsonField(name = "givenNames")
    protected String mGivenNames;
    @JsonField(name = "surname")
    protected String mSurname;
    @JsonField(name = "email")
    protected String mEmail;

    /**
     * Default Constructor to allow for logan square support
     */
    AfterPayCustomer() {

    }

    public AfterPayCustomer(String customerNumber, String givenNames, String surname, String email) {
        mCustomerNumber = customerNumber;
        mGivenNames = givenNames;
        mSurname = surname;
        mEmail = email;
    }

}
