/*
 * Converts between JSON objects and Image instances: parse walks the object token by token and
 * hands each field to parseField, which copies the four known string keys into the instance, and
 * serialize writes them back under the same keys. Unknown keys are skipped, and null fields are
 * left out of the output.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Image$$JsonObjectMapper extends JsonMapper<Image> {
  public Image parse(JsonParser jsonParser) throws IOException {
    Image instance = new Image();
    // A fresh parser has no current token yet, so it is advanced once; a parser already on the
    // value, as for an array element, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null, yields null; skipChildren passes over
    // an array so the parser ends past it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past a nested object or array that parseField did not read, so the next token is the
      // following field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(Image instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A non-scalar value, e.g. an object under "title", reads as null through getValueAsString's
    // default.
    if ("alt".equals(fieldName)) {
      instance.mAlt = jsonParser.getValueAsString(null);
    } else if ("dis_base_link".equals(fieldName)) {
      instance.setDisBaseLink(jsonParser.getValueAsString(null));
    } else if ("link".equals(fieldName)) {
      instance.mLink = jsonParser.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
      instance.mTitle = jsonParser.getValueAsString(null);
    }
  }

  public void serialize(Image object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When false, only the fields are written, with no braces, into whatever object the caller
    // already has open.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAlt() != null) {
      jsonGenerator.writeStringField("alt", object.getAlt());
    }
    if (object.getDisBaseLink() != null) {
      jsonGenerator.writeStringField("dis_base_link", object.getDisBaseLink());
    }
    if (object.getLink() != null) {
      jsonGenerator.writeStringField("link", object.getLink());
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
