/*
 * Converts PasswordReset objects to and from JSON with the string keys identification and type.
 * parse requires the current token to be an object start and otherwise returns null. It feeds each
 * field to parseField; skipChildren skips unknown keys along with any nested value under them.
 * serialize writes each of the two fields only when it is non-null, optionally wrapped in braces.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PasswordReset$$JsonObjectMapper extends JsonMapper<PasswordReset> {

  public PasswordReset parse(JsonParser jp) throws IOException {
    PasswordReset instance = new PasswordReset();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Steps over a nested object or array that parseField left unread, so the loop stays on
      // field names.
      jp.skipChildren();
    }
    return instance;
  }

  public void parseField(PasswordReset instance, String fieldName, JsonParser jp) throws IOException {
    if ("identification".equals(fieldName)) {
      instance.mIdentification = jp.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.mType = jp.getValueAsString(null);
    }
  }

  public void serialize(PasswordReset object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.mIdentification != null) {
      jgen.writeStringField("identification", object.mIdentification);
    }
    if (object.mType != null) {
      jgen.writeStringField("type", object.mType);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
