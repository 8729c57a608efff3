/*
 * Wraps the list of payment methods read from JSON; the field has no getter, so its mapper in the
 * same package reads and sets it directly.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.PaymentMethod;

@JsonObject
public class PaymentMethodResult {
    @JsonField(name ="applicable_payment_methods")
    protected java.util.ArrayList<PaymentMethod> mApplicablePaymentMethods;
    protected PaymentMethodResult() {
    }
}
