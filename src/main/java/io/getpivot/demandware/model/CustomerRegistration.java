/*
 * Holds the data for registering a customer: a Customer and a password, set together through
 * create.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class CustomerRegistration {

    @JsonField(name = "customer") protected Customer mCustomer;
    @JsonField(name = "password") protected String mPassword;

    public static CustomerRegistration create(Customer customer, String password) {
        CustomerRegistration result = new CustomerRegistration();
        result.mCustomer = customer;
        result.mPassword = password;
        return result;
    }

    /**
     * Protected so that code in this package, such as the JSON mapper, can build an empty instance
     * to fill.
     */
    protected CustomerRegistration() {

    }

}
