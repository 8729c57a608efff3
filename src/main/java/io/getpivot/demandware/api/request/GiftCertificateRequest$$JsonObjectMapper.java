/*
 * Converts GiftCertificateRequest to and from JSON through its single gift_certificate_code key.
 * parse reads that key into the protected field, and serialize writes it back only when it is set.
 */
package io.getpivot.demandware.api.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GiftCertificateRequest$$JsonObjectMapper extends JsonMapper<GiftCertificateRequest> {
  @Override
  public GiftCertificateRequest parse(JsonParser jp) throws IOException {
    GiftCertificateRequest instance = new GiftCertificateRequest();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A non-object input returns null instead of an empty request.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    // Walks each key of the object; keys other than gift_certificate_code reach parseField and are
    // dropped, and skipChildren discards any object or array they carry.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GiftCertificateRequest instance, String fieldName, JsonParser jp) throws IOException {
    if ("gift_certificate_code".equals(fieldName)) {
      // A JSON null gives a null code, which serialize then leaves out.
      instance.mGiftCertificateCode = jp.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GiftCertificateRequest object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.mGiftCertificateCode != null) {
      jgen.writeStringField("gift_certificate_code", object.mGiftCertificateCode);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
