/*
 * Maps a Flash to and from a JSON object with the string keys message and type, both read with
 * getValueAsString so that a JSON null leaves the member null.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Flash$$JsonObjectMapper extends JsonMapper<Flash> {

  public Flash parse(JsonParser jp) throws IOException {
    Flash instance = new Flash();
    if (jp.getCurrentToken() == null) jp.nextToken();
    // Anything but an object, including a JSON null, produces a null Flash after the parser skips
    // past it.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) { jp.skipChildren(); return null;}
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  public void parseField(Flash instance, String fieldName, JsonParser jp) throws IOException {
    if ("message".equals(fieldName)) {
      instance.mMessage = jp.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.mType = jp.getValueAsString(null);
    }
  }

  public void serialize(Flash object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // Null members are left out, so serializing and parsing back keeps them null rather than
    // writing JSON nulls.
    if (object.getMessage() != null) {
      jgen.writeStringField("message", object.getMessage());
    }
    if (object.getType() != null) {
      jgen.writeStringField("type", object.getType());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
