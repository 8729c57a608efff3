/*
 * Converts one external link, a label and an href string, between a JSON object and an
 * ExternalLink. The BootResponse mapper calls it once for each element of the external_links
 * array.
 */
package com.cyvevex.api.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BootResponse$ExternalLink$$JsonObjectMapper extends JsonMapper<BootResponse.ExternalLink> {
  public BootResponse.ExternalLink parse(JsonParser jsonParser) throws IOException {
    BootResponse.ExternalLink instance = new BootResponse.ExternalLink();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A null array element or any non-object value gives null, which the BootResponse mapper
    // stores as a null list entry.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Keys other than href and label are ignored, and a JSON null sets the field to null.
   */
  public void parseField(BootResponse.ExternalLink instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("href".equals(fieldName)) {
      instance.mHref = (String) jsonParser.getValueAsString(null);
    }
    else if ("label".equals(fieldName)) {
      instance.mLabel = (String) jsonParser.getValueAsString(null);
    }
  }

  public void serialize(BootResponse.ExternalLink object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each string is written only when set, so a link with no href produces an object with only a
    // label, e.g. {"label":"Help"}.
    if (object.getHref() != null) {
      jsonGenerator.writeStringField("href", object.getHref());
    }
    if (object.getLabel() != null) {
      jsonGenerator.writeStringField("label", object.getLabel());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
