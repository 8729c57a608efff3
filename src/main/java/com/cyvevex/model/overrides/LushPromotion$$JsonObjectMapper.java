/*
 * Maps LushPromotion to and from JSON. It handles the three custom text fields "c_cartText",
 * "c_categoryText" and "c_pdpText" itself and hands any other field name to the parent promotion
 * mapper. parse reads one object field by field through parseField. serialize writes the three
 * texts through their getters, then the parent's fields into the same object.
 */
package com.cyvevex.model.overrides;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LushPromotion$$JsonObjectMapper extends JsonMapper<LushPromotion> {
  private static final JsonMapper<io.getpivot.demandware.model.Promotion> parentObjectMapper = LoganSquare.mapperFor(io.getpivot.demandware.model.Promotion.class);

  @Override
  public LushPromotion parse(JsonParser jp) throws IOException {
    LushPromotion instance = new LushPromotion();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A value that is not an object, such as a JSON null element inside an array, is skipped and
    // returns null.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    // skipChildren after each field steps over any nested object or array left unread, so the next
    // token is again a field name.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LushPromotion instance, String fieldName, JsonParser jp) throws IOException {
    if ("c_cartText".equals(fieldName)) {
      // A JSON null, object or array value stores null here.
      instance.mCartText = jp.getValueAsString(null);
    } else if ("c_categoryText".equals(fieldName)) {
      instance.mCategoryText = jp.getValueAsString(null);
    } else if ("c_pdpText".equals(fieldName)) {
      instance.mPdpText = jp.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(LushPromotion object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // Null texts are left out of the output.
    if (object.getCartText() != null) {
      jgen.writeStringField("c_cartText", object.getCartText());
    }
    if (object.getCategoryText() != null) {
      jgen.writeStringField("c_categoryText", object.getCategoryText());
    }
    if (object.getPdpText() != null) {
      jgen.writeStringField("c_pdpText", object.getPdpText());
    }
    // Parent fields go inside the already open object, because false suppresses the parent's own
    // braces.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
