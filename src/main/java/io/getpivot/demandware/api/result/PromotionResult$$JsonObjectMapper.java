/*
 * Converts between JSON and PromotionResult for LoganSquare. parse reads one object key by key
 * through parseField, which sets count, total and the promotion list under "data", with each
 * element parsed by the promotion mapper. serialize writes those keys back. Unknown keys are
 * skipped, and a null list or null element is left out of the output.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.Promotion;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PromotionResult$$JsonObjectMapper extends JsonMapper<PromotionResult> {
  private static final JsonMapper<Promotion> IO_GETPIVOT_DEMANDWARE_MODEL_PROMOTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(Promotion.class);

  @Override
  public PromotionResult parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check, but for non-object input it is dropped and
    // null is returned.
    PromotionResult instance = new PromotionResult();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PromotionResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("count".equals(fieldName)) {
      // A value that cannot be converted, such as null or a non-numeric string, gives 0.
      instance.mCount = jsonParser.getValueAsInt();
    } else if ("data".equals(fieldName)) {
      // Any non-array value, for example "data": null, sets the list to null rather than to an
      // empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Promotion> collection1 = new ArrayList<Promotion>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(IO_GETPIVOT_DEMANDWARE_MODEL_PROMOTION__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mData = collection1;
      } else {
        instance.mData = null;
      }
    } else if ("total".equals(fieldName)) {
      instance.mTotal = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(PromotionResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Fields are read directly because PromotionResult has no accessors, and the mapper shares its
    // package. count is written even when 0.
    jsonGenerator.writeNumberField("count", object.mCount);
    // A subclass writes its own "data"; this one comes from the base field.
    List<Promotion> lslocal = object.mData;
    if (lslocal != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (Promotion element1 : lslocal) {
        if (element1 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_PROMOTION__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // total is written every time, like count.
    jsonGenerator.writeNumberField("total", object.mTotal);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
