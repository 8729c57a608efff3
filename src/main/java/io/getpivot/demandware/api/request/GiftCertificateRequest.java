/*
 * Wraps a single gift certificate code, sent and received under the JSON key
 * gift_certificate_code.
 */
package io.getpivot.demandware.api.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class GiftCertificateRequest {
    @JsonField(name = "gift_certificate_code")
    protected String mGiftCertificateCode;

    protected GiftCertificateRequest() {

    }

}
