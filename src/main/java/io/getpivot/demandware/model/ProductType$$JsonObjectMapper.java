/*
 * Maps seven boolean flags between a JSON object and ProductType with Jackson's streaming API.
 * parse moves over the object's fields and calls parseField for each one, which sets the flag
 * whose JSON name matches. serialize writes every flag back.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProductType$$JsonObjectMapper extends JsonMapper<ProductType> {
  @Override
  public ProductType parse(JsonParser jsonParser) throws IOException {
    ProductType instance = new ProductType();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, including JSON null, is skipped and returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unknown fields holding objects or arrays are skipped whole here. A recognised flag is a
      // scalar, so this does nothing for it.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProductType instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bundle".equals(fieldName)) {
      // getValueAsBoolean turns true into true and a nonzero integer into true. Anything it cannot
      // convert, including null, becomes false. The same holds for each flag below.
      instance.mBundle = jsonParser.getValueAsBoolean();
    } else if ("item".equals(fieldName)) {
      instance.mItem = jsonParser.getValueAsBoolean();
    } else if ("master".equals(fieldName)) {
      instance.mMaster = jsonParser.getValueAsBoolean();
    } else if ("option".equals(fieldName)) {
      instance.mOption = jsonParser.getValueAsBoolean();
    } else if ("set".equals(fieldName)) {
      instance.mSet = jsonParser.getValueAsBoolean();
    } else if ("variant".equals(fieldName)) {
      instance.mVariant = jsonParser.getValueAsBoolean();
    } else if ("variation_group".equals(fieldName)) {
      instance.mVariationGroup = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(ProductType object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // All seven flags are written unconditionally, so a flag missing from the parsed JSON comes
    // back out as false.
    jsonGenerator.writeBooleanField("bundle", object.isBundle());
    jsonGenerator.writeBooleanField("item", object.isItem());
    jsonGenerator.writeBooleanField("master", object.isMaster());
    jsonGenerator.writeBooleanField("option", object.isOption());
    jsonGenerator.writeBooleanField("set", object.isSet());
    jsonGenerator.writeBooleanField("variant", object.isVariant());
    jsonGenerator.writeBooleanField("variation_group", object.isVariationGroup());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
