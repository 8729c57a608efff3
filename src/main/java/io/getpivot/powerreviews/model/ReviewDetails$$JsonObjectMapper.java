/*
 * Maps the details object of a review: free-text strings, two nullable numeric dates, and a
 * "properties" array whose elements go one by one to the Property mapper. parse walks the object's
 * fields, routes each value through parseField and skips unknown names. serialize writes each
 * field only when non-null, with properties written as a JSON array of objects.
 */
package io.getpivot.powerreviews.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ReviewDetails$$JsonObjectMapper extends JsonMapper<ReviewDetails> {
  /**
   * Resolved once when the class loads and reused for every element of every "properties" array.
   */
  private static final JsonMapper<Property> IO_GETPIVOT_POWERREVIEWS_MODEL_PROPERTY__JSONOBJECTMAPPER = LoganSquare.mapperFor(Property.class);

  @Override
  public ReviewDetails parse(JsonParser jsonParser) throws IOException {
    ReviewDetails instance = new ReviewDetails();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Non-object input gives null, which Review stores as absent details.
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

  @Override
  public void parseField(ReviewDetails instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bottom_line".equals(fieldName)) {
      instance.mBottomLine = jsonParser.getValueAsString(null);
    } else if ("comments".equals(fieldName)) {
      instance.mComments = jsonParser.getValueAsString(null);
    } else if ("created_date".equals(fieldName)) {
      // The VALUE_NULL check keeps JSON null as null; other values go through getValueAsLong,
      // which gives 0 for text it cannot read as a number.
      instance.mCreatedDate = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsLong() : null;
    } else if ("headline".equals(fieldName)) {
      instance.mHeadline = jsonParser.getValueAsString(null);
    } else if ("location".equals(fieldName)) {
      instance.mLocation = jsonParser.getValueAsString(null);
    } else if ("nickname".equals(fieldName)) {
      instance.mNickname = jsonParser.getValueAsString(null);
    } else if ("product_page_id".equals(fieldName)) {
      instance.mProductPageId = jsonParser.getValueAsString(null);
    } else if ("properties".equals(fieldName)) {
      // Only an array builds a list: "properties": [] gives an empty list, while null or an object
      // leaves mProperties null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Property> collection2 = new ArrayList<Property>();
        // Each nextToken lands on an element's first token, and the Property mapper reads through
        // that element's END_OBJECT, so the next call reaches the next element or END_ARRAY. A
        // null or non-object element comes back as null and is stored as a null entry, so
        // [{"key":"a"}, null] gives two entries.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection2.add(IO_GETPIVOT_POWERREVIEWS_MODEL_PROPERTY__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mProperties = collection2;
      } else {
        instance.mProperties = null;
      }
    } else if ("updated_date".equals(fieldName)) {
      instance.mUpdatedDate = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsLong() : null;
    }
  }

  @Override
  public void serialize(ReviewDetails object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBottomLine() != null) {
      jsonGenerator.writeStringField("bottom_line", object.getBottomLine());
    }
    if (object.getComments() != null) {
      jsonGenerator.writeStringField("comments", object.getComments());
    }
    if (object.getCreatedDate() != null) {
      // Auto-unboxing to long is only reached after the null check, so an unset date writes no
      // key.
      jsonGenerator.writeNumberField("created_date", object.getCreatedDate());
    }
    if (object.getHeadline() != null) {
      jsonGenerator.writeStringField("headline", object.getHeadline());
    }
    if (object.getLocation() != null) {
      jsonGenerator.writeStringField("location", object.getLocation());
    }
    if (object.getNickname() != null) {
      jsonGenerator.writeStringField("nickname", object.getNickname());
    }
    if (object.getProductPageId() != null) {
      jsonGenerator.writeStringField("product_page_id", object.getProductPageId());
    }
    List<Property> lPropertyList1 = object.getProperties();
    if (lPropertyList1 != null) {
      jsonGenerator.writeFieldName("properties");
      jsonGenerator.writeStartArray();
      for (Property lPropertyList1Item : lPropertyList1) {
        // Null entries are skipped, so the two-entry example above is written back as a
        // one-element array.
        if (lPropertyList1Item != null) {
          // true makes each element a complete {...} object inside the array.
          IO_GETPIVOT_POWERREVIEWS_MODEL_PROPERTY__JSONOBJECTMAPPER.serialize(lPropertyList1Item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getUpdatedDate() != null) {
      jsonGenerator.writeNumberField("updated_date", object.getUpdatedDate());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
