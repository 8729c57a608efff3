/*
 * Converts between JSON objects and ProductSearchRefinementValue instances with Jackson's
 * streaming API. parse walks the fields of one object and passes each field to parseField, and
 * serialize writes the fields back through the getters. The values field holds further refinement
 * values. Both directions recurse through a mapper for the same class, so a nested tree is handled
 * one object at a time.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ProductSearchRefinementValue$$JsonObjectMapper extends JsonMapper<ProductSearchRefinementValue> {
  /**
   * Mapper used for each element of the values list, fetched once when the class loads.
   */
  private static final JsonMapper<ProductSearchRefinementValue> io_getpivot_demandware_model_ProductSearchRefinementValue__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProductSearchRefinementValue.class);
  
  @Override
  public ProductSearchRefinementValue parse(JsonParser jsonParser) throws IOException {
    ProductSearchRefinementValue instance = new ProductSearchRefinementValue();
    // A parser that has not started is moved onto its first token. A parser already on an
    // element's opening brace, as in the values loop, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the body of any object or array value that parseField left unread, such as an
      // unknown field, so the loop resumes at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProductSearchRefinementValue instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("description".equals(fieldName)) {
      instance.mDescription = jsonParser.getValueAsString(null);
    } else if ("hit_count".equals(fieldName)) {
      // A missing or non-numeric value leaves 0, while a numeric string such as "12" gives 12.
      instance.mHitCount = jsonParser.getValueAsInt();
    } else if ("label".equals(fieldName)) {
      instance.mLabel = jsonParser.getValueAsString(null);
    } else if ("presentation_id".equals(fieldName)) {
      instance.mPresentationId = jsonParser.getValueAsString(null);
    } else if ("value".equals(fieldName)) {
      instance.mValue = jsonParser.getValueAsString(null);
    } else if ("values".equals(fieldName)) {
      ArrayList<ProductSearchRefinementValue> lists = null;
      // A non-array value, including JSON null, stores null rather than an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        lists = new ArrayList<ProductSearchRefinementValue>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element makes the nested parse return null, and that null is added to the
          // list as it is.
          lists.add(io_getpivot_demandware_model_ProductSearchRefinementValue__JSONOBJECTMAPPER.parse(jsonParser));
        }
      }
      instance.mValues = lists;
    }
  }

  @Override
  public void serialize(ProductSearchRefinementValue object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    // Written every time, so a count that was absent in the parsed JSON comes out as 0.
    jsonGenerator.writeNumberField("hit_count", object.getHitCount());
    if (object.getLabel() != null) {
      jsonGenerator.writeStringField("label", object.getLabel());
    }
    if (object.getPresentationId() != null) {
      jsonGenerator.writeStringField("presentation_id", object.getPresentationId());
    }
    if (object.getValue() != null) {
      jsonGenerator.writeStringField("value", object.getValue());
    }
    List<ProductSearchRefinementValue> lists = object.getValues();
    if (lists != null) {
      jsonGenerator.writeFieldName("values");
      jsonGenerator.writeStartArray();
      for (ProductSearchRefinementValue lists__item : lists) {
        if (lists__item != null) {
          io_getpivot_demandware_model_ProductSearchRefinementValue__JSONOBJECTMAPPER.serialize(lists__item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
