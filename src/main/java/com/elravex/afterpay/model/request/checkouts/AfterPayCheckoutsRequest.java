/*
 * Holds the data of one checkout request as plain mutable properties, each annotated with the JSON
 * key its mapper reads and writes. The mapper builds an instance with the no-argument constructor
 * and fills it through the setters while parsing. While serializing it reads the properties back
 * through the getters and skips any that are still null.
 */
package com.elravex.afterpay.model.request.checkouts;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

/**
 * Class used to describe an AfterPay Checkouts API request.
 */
@JsonObject
public class AfterPayCheckoutsRequest {

    /**
     * Every field starts null, and the mapper leaves null fields out, so only what has been set
     * reaches the JSON.
     */
    @JsonField(name = "amount")
    protected AfterPayAmount mAmount;
    @JsonField(name = "shippingAmount")
    protected AfterPayAmount mShippingAmount;
    @JsonField(name = "taxAmount")
    protected AfterPayAmount mTaxAmount;
    @JsonField(name = "consumer")
    protected AfterPayCustomer mConsumer;
    @JsonField(name = "billing")
    protected AfterPayAddress mBilling;
    @JsonField(name = "shipping")
    protected AfterPayAddress mShipping;
    @JsonField(name = "merchant")
    protected AfterPayMerchant mMerchant;
    /**
     * Declared as ArrayList, which is the type the mapper builds when it parses a discounts or
     * items array.
     */
    @JsonField(name = "discounts")
    protected ArrayList<AfterPayDiscount> mDiscounts;
    @JsonField(name = "merchantReference")
    protected String mMerchantReference;
    @JsonField(name = "items")
    protected ArrayList<AfterPayItem> mItems;

    /**
     * Default Constructor to allow for logan square support
     */
    public AfterPayCheckoutsRequest() {

    }

    public AfterPayAmount getAmount() {
        return mAmount;
    }
    public void setAmount(final AfterPayAmount mAmount) {
        this.mAmount = mAmount;
    }
    public AfterPayAmount getShippingAmount() {
        return mShippingAmount;
    }
    public void setShippingAmount(final AfterPayAmount mShippingAmount) {
        this.mShippingAmount = mShippingAmount;
    }
    public AfterPayAmount getTaxAmount() {
        return mTaxAmount;
    }
    public void setTaxAmount(final AfterPayAmount mTaxAmount) {
        this.mTaxAmount = mTaxAmount;
    }
    public AfterPayCustomer getConsumer() {
        return mConsumer;
    }
    public void setConsumer(final AfterPayCustomer mConsumer) {
        this.mConsumer = mConsumer;
    }
    public AfterPayAddress getBilling() {
        return mBilling;
    }
    public void setBilling(final AfterPayAddress mBilling) {
        this.mBilling = mBilling;
    }
    public AfterPayAddress getShipping() {
        return mShipping;
    }
    public void setShipping(final AfterPayAddress mShipping) {
        this.mShipping = mShipping;
    }
    public AfterPayMerchant getMerchant() {
        return mMerchant;
    }
    public void setMerchant(final AfterPayMerchant mMerchant) {
        this.mMerchant = mMerchant;
    }
    public ArrayList<AfterPayDiscount> getDiscounts() {
        return mDiscounts;
    }
    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to it show up
     * when the request is serialized; getDiscounts likewise hands out the stored list.
     */
    public void setDiscounts(final ArrayList<AfterPayDiscount> mDiscounts) {
        this.mDiscounts = mDiscounts;
    }
    public ArrayList<AfterPayItem> getItems() {
        return mItems;
    }
    /**
     * Same sharing as setDiscounts: the list is stored as passed, and passing null removes the
     * items key from the output.
     */
    public void setItems(final ArrayList<AfterPayItem> mItems) {
        this.mItems = mItems;
    }
    public String getMerchantReference() {
        return mMerchantReference;
    }
    public void setMerchantReference(final String mMerchantReference) {
        this.mMerchantReference = mMerchantReference;
    }

}
