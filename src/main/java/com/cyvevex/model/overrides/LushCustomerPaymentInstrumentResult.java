/*
 * Result wrapper whose "data" field holds LushCustomerPaymentInstrument elements, so callers of
 * getData receive each instrument's gift card number, PIN and balance.
 */
package com.cyvevex.model.overrides;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.api.result.CustomerPaymentInstrumentResult;

import java.util.ArrayList;

@JsonObject
public class LushCustomerPaymentInstrumentResult
        extends CustomerPaymentInstrumentResult {

    /*********************************************************************************************
     * Fields
     *********************************************************************************************/

    @JsonField(name = "data")
    protected ArrayList<LushCustomerPaymentInstrument> mData;

    /*********************************************************************************************
     * Constructors
     *********************************************************************************************/

    /**
     * Protected constructor used by LoganSquare.
     */
    protected LushCustomerPaymentInstrumentResult() {
        // This constructor doesn't do anything.
    }

    /*********************************************************************************************
     * Getters and Setters
     *********************************************************************************************/

    public ArrayList<LushCustomerPaymentInstrument> getData() {
        // Returns the held list, not a copy. It is null when the JSON had no "data" array, and it
        // may contain null entries for elements that were not objects.
        return mData;
    }
}
