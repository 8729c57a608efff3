/*
 * Maps LushProductResult to and from JSON. The "data" array is parsed into a list of LushProduct
 * through that type's own mapper, and every other field goes to the parent result type's mapper.
 * Both mappers are fetched once from LoganSquare when the class loads. serialize writes the "data"
 * array first, then the parent's fields into the same object.
 */
package com.cyvevex.model.overrides;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LushProductResult$$JsonObjectMapper extends JsonMapper<LushProductResult> {
  private static final JsonMapper<io.getpivot.demandware.api.result.ProductResult> parentObjectMapper = LoganSquare.mapperFor(io.getpivot.demandware.api.result.ProductResult.class);
  private static final JsonMapper<LushProduct> LUSHPRODUCT__JSONOBJECTMAPPER = LoganSquare.mapperFor(LushProduct.class);

  @Override
  public LushProductResult parse(JsonParser jp) throws IOException {
    LushProductResult instance = new LushProductResult();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    // After parseField returns, skipChildren steps over whatever is left of an object or array
    // value, so the loop stays aligned on field names.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LushProductResult instance, String fieldName, JsonParser jp) throws IOException {
    if ("data".equals(fieldName)) {
      // The parser already sits on the field's value, so only an array start leads into element
      // parsing.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<LushProduct> collection1 = new java.util.ArrayList<LushProduct>();
        // Each step moves to the next element, and the element mapper reads that element whole
        // before the loop advances again.
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          LushProduct mapped1 = LUSHPRODUCT__JSONOBJECTMAPPER.parse(jp);
          collection1.add(mapped1);
        }
        instance.mData = collection1;
      } else {
        // A value that is not an array, such as JSON null, leaves the list null rather than empty.
        instance.mData = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(LushProductResult object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    java.util.List<LushProduct> lists1 = object.getData();
    if (lists1 != null) {
      jgen.writeFieldName("data");
      jgen.writeStartArray();
      for (LushProduct list1 : lists1) {
        // Null elements are dropped, so a list of three with one null is written as a two-element
        // array.
        if (list1 != null) {
          LUSHPRODUCT__JSONOBJECTMAPPER.serialize(list1, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    // false keeps the parent mapper from opening an object of its own.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
