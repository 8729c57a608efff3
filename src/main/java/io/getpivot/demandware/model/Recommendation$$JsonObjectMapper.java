/*
 * Converts between JSON objects and Recommendation instances with Jackson's streaming parser and
 * generator. Nested "image" and "recommendation_type" objects are handed to the mappers that
 * LoganSquare supplies for those types. parse checks where the parser stands, then walks each
 * name/value pair and passes it to parseField, which assigns the protected fields directly by JSON
 * key and ignores keys it does not know. serialize writes every non-null field and can optionally
 * wrap them in the object's own braces.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Recommendation$$JsonObjectMapper extends JsonMapper<Recommendation> {
  /**
   * Looked up once when the class loads and shared by parse and serialize for the nested objects.
   */
  private static final JsonMapper<RecommendationType> IO_GETPIVOT_DEMANDWARE_MODEL_RECOMMENDATIONTYPE__JSONOBJECTMAPPER = LoganSquare.mapperFor(RecommendationType.class);
  private static final JsonMapper<Image> IO_GETPIVOT_DEMANDWARE_MODEL_IMAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Image.class);

  @Override
  public Recommendation parse(JsonParser jsonParser) throws IOException {
    Recommendation instance = new Recommendation();
    // A parser that has read nothing yet has no current token, so it is advanced once. This lets
    // the method accept both a fresh parser and one already positioned on a value inside a larger
    // document.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as JSON null, a string or an array, is skipped and
    // null is returned. So "image": null leaves mImage null in the enclosing Recommendation.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token; the following nextToken moves onto that field's
    // value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // An object or array under an unknown key is not read by parseField, so this jumps to its
      // matching end and the next nextToken lands on the next field name. After a nested mapper
      // has consumed an object, the parser already sits on END_OBJECT, and this call has nothing
      // to skip.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(Recommendation instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("callout_msg".equals(fieldName)) {
      // getValueAsString(null) returns null for JSON null and for objects or arrays, and the text
      // form for other scalars, so a number 5 becomes "5".
      instance.mCalloutMsg = jsonParser.getValueAsString(null);
    } else if ("image".equals(fieldName)) {
      instance.mImage = IO_GETPIVOT_DEMANDWARE_MODEL_IMAGE__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("long_description".equals(fieldName)) {
      instance.mLongDescription = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.mName = jsonParser.getValueAsString(null);
    } else if ("recommended_item_id".equals(fieldName)) {
      // The JSON key recommended_item_id fills mRecommendItemId, whose name differs from the key.
      instance.mRecommendItemId = jsonParser.getValueAsString(null);
    } else if ("recommendation_type".equals(fieldName)) {
      instance.mRecommendationType = IO_GETPIVOT_DEMANDWARE_MODEL_RECOMMENDATIONTYPE__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("recommended_item_link".equals(fieldName)) {
      instance.mRecommendedItemLink = jsonParser.getValueAsString(null);
    } else if ("short_description".equals(fieldName)) {
      instance.mShortDescription = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Recommendation object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When false, only the fields are written, so a caller can place them inside an object it has
    // already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are omitted rather than written as JSON null; parsing that output leaves them
    // null again.
    if (object.getCalloutMsg() != null) {
      jsonGenerator.writeStringField("callout_msg", object.getCalloutMsg());
    }
    if (object.getImage() != null) {
      jsonGenerator.writeFieldName("image");
      // true makes the nested mapper write the image's own braces after the field name.
      IO_GETPIVOT_DEMANDWARE_MODEL_IMAGE__JSONOBJECTMAPPER.serialize(object.getImage(), jsonGenerator, true);
    }
    if (object.getLongDescription() != null) {
      jsonGenerator.writeStringField("long_description", object.getLongDescription());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getRecommendItemId() != null) {
      jsonGenerator.writeStringField("recommended_item_id", object.getRecommendItemId());
    }
    if (object.getRecommendationType() != null) {
      jsonGenerator.writeFieldName("recommendation_type");
      IO_GETPIVOT_DEMANDWARE_MODEL_RECOMMENDATIONTYPE__JSONOBJECTMAPPER.serialize(object.getRecommendationType(), jsonGenerator, true);
    }
    if (object.getRecommendedItemLink() != null) {
      jsonGenerator.writeStringField("recommended_item_link", object.getRecommendedItemLink());
    }
    if (object.getShortDescription() != null) {
      jsonGenerator.writeStringField("short_description", object.getShortDescription());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
