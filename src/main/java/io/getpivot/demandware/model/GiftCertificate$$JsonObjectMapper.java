/*
 * Converts a GiftCertificate to and from a JSON object with one boolean, two numbers and eight
 * strings. parse checks for an opening object, then for each key advances to its value, lets
 * parseField assign the matching member and skips any nested value left unread; keys it does not
 * know are ignored. serialize writes enabled, amount and balance in every case and each string
 * only when it is not null, inside an object it opens and closes only when writeStartAndEnd is
 * true.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GiftCertificate$$JsonObjectMapper extends JsonMapper<GiftCertificate> {

  public GiftCertificate parse(JsonParser jp) throws IOException {
    GiftCertificate instance = new GiftCertificate();
    if (jp.getCurrentToken() == null) jp.nextToken();
    // A non-object value, such as a JSON null, returns null instead of an empty certificate.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) { jp.skipChildren(); return null;}
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  public void parseField(GiftCertificate instance, String fieldName, JsonParser jp) throws IOException {
    if ("enabled".equals(fieldName)) {
      // getValueAsBoolean gives false for a JSON null; a number counts as true when it is not
      // zero.
      instance.enabled = jp.getValueAsBoolean();
    } else if ("amount".equals(fieldName)) {
      // A missing or null amount or balance stays at 0.0, the default of a double field or the
      // result of getValueAsDouble.
      instance.mAmount = jp.getValueAsDouble();
    } else if ("balance".equals(fieldName)) {
      instance.mBalance = jp.getValueAsDouble();
    } else if ("description".equals(fieldName)) {
      instance.mDescription = jp.getValueAsString(null);
    } else if ("masked_gift_certificate_code".equals(fieldName)) {
      instance.mMaskedGiftCertificateCode = jp.getValueAsString(null);
    } else if ("merchant_id".equals(fieldName)) {
      instance.mMerchantId = jp.getValueAsString(null);
    } else if ("message".equals(fieldName)) {
      instance.mMessage = jp.getValueAsString(null);
    } else if ("recipient_email".equals(fieldName)) {
      instance.mRecipientEmail = jp.getValueAsString(null);
    } else if ("recipient_name".equals(fieldName)) {
      instance.mRecipientName = jp.getValueAsString(null);
    } else if ("sender_name".equals(fieldName)) {
      instance.mSenderName = jp.getValueAsString(null);
    } else if ("status".equals(fieldName)) {
      instance.mStatus = jp.getValueAsString(null);
    }
  }

  /**
   * With writeStartAndEnd false the fields are written into an object the caller has already
   * opened, which lets them be merged with other fields.
   */
  public void serialize(GiftCertificate object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    jgen.writeBooleanField("enabled", object.isEnabled());
    jgen.writeNumberField("amount", object.getAmount());
    jgen.writeNumberField("balance", object.getBalance());
    if (object.getDescription() != null) {
      jgen.writeStringField("description", object.getDescription());
    }
    if (object.getMaskedGiftCertificateCode() != null) {
      jgen.writeStringField("masked_gift_certificate_code", object.getMaskedGiftCertificateCode());
    }
    if (object.getMerchantId() != null) {
      jgen.writeStringField("merchant_id", object.getMerchantId());
    }
    if (object.getMessage() != null) {
      jgen.writeStringField("message", object.getMessage());
    }
    if (object.getRecipientEmail() != null) {
      jgen.writeStringField("recipient_email", object.getRecipientEmail());
    }
    if (object.getRecipientName() != null) {
      jgen.writeStringField("recipient_name", object.getRecipientName());
    }
    if (object.getSenderName() != null) {
      jgen.writeStringField("sender_name", object.getSenderName());
    }
    if (object.getStatus() != null) {
      jgen.writeStringField("status", object.getStatus());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
