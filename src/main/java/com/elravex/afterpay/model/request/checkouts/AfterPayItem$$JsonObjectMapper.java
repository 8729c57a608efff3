/*
 * Reads and writes an AfterPayItem as JSON, treating name, quantity and sku as strings and handing
 * the nested price object to the AfterPayAmount mapper.
 */
package com.elravex.afterpay.model.request.checkouts;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AfterPayItem$$JsonObjectMapper extends JsonMapper<AfterPayItem> {
  /**
   * Looked up once when this class loads and shared by parse and serialize for the price field.
   */
  private static final JsonMapper<AfterPayAmount> COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYAMOUNT__JSONOBJECTMAPPER = LoganSquare.mapperFor(AfterPayAmount.class);

  @Override
  public AfterPayItem parse(JsonParser jsonParser) throws IOException {
    AfterPayItem object = new AfterPayItem();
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
      // Parsing fills the item through its setters, while serialize below reads its fields
      // directly.
      parseField(object, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(AfterPayItem object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("name".equals(fieldName)) {
      object.setName(jsonParser.getValueAsString(null));
    } else if ("price".equals(fieldName)) {
      // The nested parse consumes the price object up to its END_OBJECT, so the skipChildren that
      // follows has nothing left to skip; a JSON null price gives null.
      object.setPrice(COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYAMOUNT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("quantity".equals(fieldName)) {
      // A numeric quantity is kept as text, so 2 becomes "2".
      object.setQuantity(jsonParser.getValueAsString(null));
    } else if ("sku".equals(fieldName)) {
      object.setSku(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(AfterPayItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each field is written only when non-null, so an item with just a name and sku yields only
    // those two keys.
    if (object.mName != null) {
      jsonGenerator.writeStringField("name", object.mName);
    }
    if (object.mPrice != null) {
      jsonGenerator.writeFieldName("price");
      // Passing true makes the nested amount write its own braces; a null price skips the key
      // altogether.
      COM_OSF_AFTERPAY_MODEL_REQUEST_CHECKOUTS_AFTERPAYAMOUNT__JSONOBJECTMAPPER.serialize(object.mPrice, jsonGenerator, true);
    }
    if (object.mQuantity != null) {
      jsonGenerator.writeStringField("quantity", object.mQuantity);
    }
    if (object.mSku != null) {
      jsonGenerator.writeStringField("sku", object.mSku);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
