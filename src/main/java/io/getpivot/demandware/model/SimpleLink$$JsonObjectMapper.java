/*
 * Converts between a JSON object and SimpleLink, reading and writing only the "link" key through
 * Jackson's streaming API; parse returns null when the current token does not start an object.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SimpleLink$$JsonObjectMapper extends JsonMapper<SimpleLink> {
  @Override
  public SimpleLink parse(JsonParser jp) throws IOException {
    SimpleLink instance = new SimpleLink();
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
      // Skips any object or array under an unknown key so the loop keeps landing on field names.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SimpleLink instance, String fieldName, JsonParser jp) throws IOException {
    if ("link".equals(fieldName)) {
      // Gives null for a JSON null or a nested structure, and the text form for other scalars.
      instance.mLink = jp.getValueAsString(null);
    }
  }

  @Override
  public void serialize(SimpleLink object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // A null link produces an empty object when the start and end are written.
    if (object.getLink() != null) {
      jgen.writeStringField("link", object.getLink());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
