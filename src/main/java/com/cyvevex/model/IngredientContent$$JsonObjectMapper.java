/*
 * Converts IngredientContent to and from JSON with a streaming Jackson parser and generator. parse
 * walks one JSON object and passes each field to parseField, which fills the ingredient fields and
 * hands any other key to the Content mapper. serialize writes the non-null ingredient fields and
 * then lets the Content mapper append its own fields inside the same object.
 */
package com.cyvevex.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.Content;

import java.io.IOException;

public final class IngredientContent$$JsonObjectMapper extends JsonMapper<IngredientContent> {
  /**
   * Looked up once when the class loads; it handles every key this mapper does not recognise, in
   * both directions.
   */
  private static final JsonMapper<Content> parentObjectMapper = LoganSquare.mapperFor(Content.class);

  @Override
  public IngredientContent parse(JsonParser jsonParser) throws IOException {
    IngredientContent instance = new IngredientContent();
    // A fresh parser has no current token yet, so it is advanced once; a parser already positioned
    // on START_OBJECT (for example, inside an array) is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or a string, gives null; skipChildren
    // consumes a nested value so the caller's parser stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField left unread, so the next nextToken lands
      // on a field name; for scalars this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(IngredientContent instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("c_ingredientFeatures".equals(fieldName)) {
      instance.mFeatures = jsonParser.getValueAsString(null);
    } else if ("c_ingredientImage".equals(fieldName)) {
      instance.mImage = jsonParser.getValueAsString(null);
    } else if ("c_ingredientINCI".equals(fieldName)) {
      instance.mInci = jsonParser.getValueAsString(null);
    } else if ("c_ingredientNaturalClass".equals(fieldName)) {
      // Jackson's getValueAsBoolean returns false when the value cannot be read as a boolean, so a
      // missing or null flag reads as false.
      instance.mNatural = jsonParser.getValueAsBoolean();
    } else if ("c_ingredientProducts".equals(fieldName)) {
      instance.mProducts = jsonParser.getValueAsString(null);
    } else if ("c_ingredientSubtitle".equals(fieldName)) {
      instance.mSubtitle = jsonParser.getValueAsString(null);
    } else if ("c_ingredientWhatIsIt".equals(fieldName)) {
      instance.mWhatIsIt = jsonParser.getValueAsString(null);
    } else if ("c_ingredientWhyUse".equals(fieldName)) {
      instance.mWhyUse = jsonParser.getValueAsString(null);
    } else {
      // Unknown keys go to the parent mapper, which ignores or stores them as its own fields.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(IngredientContent object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out of the output rather than written as JSON null.
    if (object.getFeatures() != null) {
      jsonGenerator.writeStringField("c_ingredientFeatures", object.getFeatures());
    }
    if (object.getImage() != null) {
      jsonGenerator.writeStringField("c_ingredientImage", object.getImage());
    }
    if (object.getInci() != null) {
      jsonGenerator.writeStringField("c_ingredientINCI", object.getInci());
    }
    // The boolean has no null state, so it is written on every call, including false.
    jsonGenerator.writeBooleanField("c_ingredientNaturalClass", object.isNatural());
    if (object.getProducts() != null) {
      jsonGenerator.writeStringField("c_ingredientProducts", object.getProducts());
    }
    if (object.getSubtitle() != null) {
      jsonGenerator.writeStringField("c_ingredientSubtitle", object.getSubtitle());
    }
    if (object.getWhatIsIt() != null) {
      jsonGenerator.writeStringField("c_ingredientWhatIsIt", object.getWhatIsIt());
    }
    if (object.getWhyUse() != null) {
      jsonGenerator.writeStringField("c_ingredientWhyUse", object.getWhyUse());
    }
    // false makes the parent write its fields into the object already open here instead of
    // starting a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
