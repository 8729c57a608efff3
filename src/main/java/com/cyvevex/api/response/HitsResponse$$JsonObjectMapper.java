/*
 * Converts between JSON and HitsResponse with the Jackson streaming parser and generator. parse
 * checks that the stream is on an object, then walks each field name, steps onto its value and
 * hands it to parseField, which writes matching keys straight into the response's fields and
 * ignores unknown keys. The hits array is decoded element by element through the shared Hit
 * mapper. serialize writes the same keys back and uses the same Hit mapper for each list entry.
 */
package com.cyvevex.api.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.cyvevex.model.Hit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class HitsResponse$$JsonObjectMapper extends JsonMapper<HitsResponse> {
  /**
   * Looked up once when the class loads and reused for every Hit element, on both the parse and
   * the serialize path.
   */
  private static final JsonMapper<Hit> COM_CYVEVEX_MODEL_HIT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Hit.class);

  @Override
  public HitsResponse parse(JsonParser jsonParser) throws IOException {
    HitsResponse instance = new HitsResponse();
    // A fresh parser has no current token yet, so it is advanced once; a parser already positioned
    // by a caller, such as an enclosing array loop, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as a JSON null or an array, is skipped whole and yields null
    // rather than an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // skipChildren moves past any object or array value that parseField left unread, such as an
      // unknown key holding a nested object, so the next nextToken lands on a field name or the
      // closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HitsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("contentCount".equals(fieldName)) {
      // getValueAsInt gives 0 when the value is not numeric, such as null; keys absent from the
      // JSON keep the field's default of 0.
      instance.mContentCount = jsonParser.getValueAsInt();
    } else if ("currentPage".equals(fieldName)) {
      instance.mCurrentPage = jsonParser.getValueAsInt();
    } else if ("hits".equals(fieldName)) {
      // A non-array value, including JSON null, leaves mHits null rather than empty.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Hit> collection1 = new ArrayList<Hit>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each pass leaves the parser on an element's first token, and elements are added in
          // array order exactly as the Hit mapper returns them.
          Hit mapped1 = COM_CYVEVEX_MODEL_HIT__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(mapped1);
        }
        instance.mHits = collection1;
      } else {
        instance.mHits = null;
      }
    } else if ("ingredientsCount".equals(fieldName)) {
      instance.mIngredientsCount = jsonParser.getValueAsInt();
    } else if ("pageCount".equals(fieldName)) {
      instance.mPageCount = jsonParser.getValueAsInt();
    } else if ("pageSize".equals(fieldName)) {
      instance.mPageSize = jsonParser.getValueAsInt();
    } else if ("productCount".equals(fieldName)) {
      instance.mProductCount = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(HitsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller embed these fields inside an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("contentCount", object.getContentCount());
    jsonGenerator.writeNumberField("currentPage", object.getCurrentPage());
    List<Hit> lslist1 = object.getHits();
    // A null list leaves the hits key out entirely, while the int counts are always written, even
    // when 0.
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("hits");
      jsonGenerator.writeStartArray();
      for (Hit lslistitem1 : lslist1) {
        // Null entries are dropped, so a list holding nulls serializes to a shorter array than its
        // size.
        if (lslistitem1 != null) {
          COM_CYVEVEX_MODEL_HIT__JSONOBJECTMAPPER.serialize(lslistitem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("ingredientsCount", object.getIngredientsCount());
    jsonGenerator.writeNumberField("pageCount", object.getPageCount());
    jsonGenerator.writeNumberField("pageSize", object.getPageSize());
    jsonGenerator.writeNumberField("productCount", object.getProductCount());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
