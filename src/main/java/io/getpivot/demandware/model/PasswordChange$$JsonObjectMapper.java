/*
 * Converts PasswordChange objects to and from JSON with two string keys, current_password and
 * password. parse checks for an object and passes each field to parseField, skipping unknown keys
 * and any nested values under them. serialize writes only the non-null fields. It reads the
 * protected fields directly because PasswordChange has no getters.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PasswordChange$$JsonObjectMapper extends JsonMapper<PasswordChange> {

  public PasswordChange parse(JsonParser jp) throws IOException {
    PasswordChange instance = new PasswordChange();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A value that is not an object, JSON null included, yields null instead of an instance.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  public void parseField(PasswordChange instance, String fieldName, JsonParser jp) throws IOException {
    if ("current_password".equals(fieldName)) {
      // Null or non-scalar values give null; numbers become their text.
      instance.mCurrentPassword = jp.getValueAsString(null);
    } else if ("password".equals(fieldName)) {
      instance.mPassword = jp.getValueAsString(null);
    }
  }

  public void serialize(PasswordChange object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.mCurrentPassword != null) {
      jgen.writeStringField("current_password", object.mCurrentPassword);
    }
    if (object.mPassword != null) {
      jgen.writeStringField("password", object.mPassword);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
