/*
 * Maps LushOrderRequest to and from a JSON object holding the single field "c_ocapiOrderChannel",
 * read and written through the order channel getter and setter. There is no parent mapper here, so
 * every other field in the input is skipped and dropped.
 */
package com.cyvevex.model.overrides;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LushOrderRequest$$JsonObjectMapper extends JsonMapper<LushOrderRequest> {
  @Override
  public LushOrderRequest parse(JsonParser jp) throws IOException {
    LushOrderRequest instance = new LushOrderRequest();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A value that is not an object, including JSON null, is skipped and produces null.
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

  @Override
  public void parseField(LushOrderRequest instance, String fieldName, JsonParser jp) throws IOException {
    // Any other name does nothing. The skipChildren call in parse then steps over its value if
    // that value is an object or array.
    if ("c_ocapiOrderChannel".equals(fieldName)) {
      instance.setOrderChannel(jp.getValueAsString(null));
    }
  }

  @Override
  public void serialize(LushOrderRequest object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // A null channel writes nothing, which leaves an empty object when writeStartAndEnd is true.
    if (object.getOrderChannel() != null) {
      jgen.writeStringField("c_ocapiOrderChannel", object.getOrderChannel());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
