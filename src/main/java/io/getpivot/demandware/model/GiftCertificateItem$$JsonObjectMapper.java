/*
 * Maps a GiftCertificateItem to and from a JSON object holding an amount and five strings:
 * message, recipient email and name, sender name and shipment id. parse reads key by key through
 * parseField and skips unread nested values, ignoring unknown keys; serialize mirrors it, writing
 * amount every time and each string only when set.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GiftCertificateItem$$JsonObjectMapper extends JsonMapper<GiftCertificateItem> {

  public GiftCertificateItem parse(JsonParser jp) throws IOException {
    GiftCertificateItem instance = new GiftCertificateItem();
    if (jp.getCurrentToken() == null) jp.nextToken();
    // If the current token is not an opening object, for instance a JSON null, the value is
    // skipped and null is returned.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) { jp.skipChildren(); return null;}
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // A no-op after a scalar value, this keeps the loop aligned when an unknown key holds an
      // object or array.
      jp.skipChildren();
    }
    return instance;
  }

  public void parseField(GiftCertificateItem instance, String fieldName, JsonParser jp) throws IOException {
    if ("amount".equals(fieldName)) {
      instance.mAmount = jp.getValueAsDouble();
    } else if ("message".equals(fieldName)) {
      instance.mMessage = jp.getValueAsString(null);
    } else if ("recipient_email".equals(fieldName)) {
      instance.mRecipientEmail = jp.getValueAsString(null);
    } else if ("recipient_name".equals(fieldName)) {
      instance.mRecipientName = jp.getValueAsString(null);
    } else if ("sender_name".equals(fieldName)) {
      instance.mSenderName = jp.getValueAsString(null);
    } else if ("shipment_id".equals(fieldName)) {
      instance.mShipmentId = jp.getValueAsString(null);
    }
  }

  public void serialize(GiftCertificateItem object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // amount is a primitive double, so it appears even when never set, as 0.0.
    jgen.writeNumberField("amount", object.getAmount());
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
    if (object.getShipmentId() != null) {
      jgen.writeStringField("shipment_id", object.getShipmentId());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
