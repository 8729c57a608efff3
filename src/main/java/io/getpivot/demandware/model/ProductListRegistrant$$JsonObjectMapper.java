/*
 * Reads and writes ProductListRegistrant as a JSON object of four strings: email, first_name,
 * last_name and role. parse checks for an opening object, then steps through each field, moving
 * onto its value before parseField copies it into the matching protected field. serialize writes
 * back only the non-null strings, under the same snake_case JSON names.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProductListRegistrant$$JsonObjectMapper extends JsonMapper<ProductListRegistrant> {
  @Override
  public ProductListRegistrant parse(JsonParser jsonParser) throws IOException {
    ProductListRegistrant instance = new ProductListRegistrant();
    if (jsonParser.getCurrentToken() == null)jsonParser.nextToken();
    // Returns null, not an empty registrant, when the value is not an object, such as a JSON null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // parseField expects the parser to sit on the value, not the name, so this step comes first.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unknown fields that hold objects or arrays are skipped whole; scalar values need nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProductListRegistrant instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("email".equals(fieldName)) {
      // getValueAsString(null) maps a JSON null to null. A number or boolean comes back as its
      // text, so 5 becomes "5".
      instance.mEmail = jsonParser.getValueAsString(null);
    } else if ("first_name".equals(fieldName)) {
      instance.mFirstName = jsonParser.getValueAsString(null);
    } else if ("last_name".equals(fieldName)) {
      instance.mLastName = jsonParser.getValueAsString(null);
    } else if ("role".equals(fieldName)) {
      instance.mRole = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ProductListRegistrant object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, only the fields are written, and the caller must open and
    // close the object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }

    if (object.getFirstName() != null) {
      jsonGenerator.writeStringField("first_name", object.getFirstName());
    }

    if (object.getLastName() != null) {
      jsonGenerator.writeStringField("last_name", object.getLastName());
    }

    if (object.getRole() != null) {
      jsonGenerator.writeStringField("role", object.getRole());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
