/*
 * Maps LushStore to and from JSON with LoganSquare over Jackson's streaming parser and generator.
 * parse reads one object and hands each key to parseField. parseField fills the six c_-prefixed
 * fields itself and passes every other key to the Store mapper, which fills the inherited fields
 * on the same instance. serialize writes the six fields, then lets the Store mapper add its own
 * fields inside the same object.
 */
package com.cyvevex.model.overrides;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.Store;

import java.io.IOException;

public final class LushStore$$JsonObjectMapper extends JsonMapper<LushStore> {
  private static final JsonMapper<Store> parentObjectMapper = LoganSquare.mapperFor(Store.class);

  public LushStore parse(JsonParser jsonParser) throws IOException {
    LushStore instance = new LushStore();
    // A fresh parser has no current token yet, so it is advanced once; a parser already on a
    // token, as inside an enclosing array loop, is used as it stands.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as JSON null, is skipped and yields null instead of a
    // half-filled instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the field name to its value so that parseField reads the value.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes any object or array value that parseField left unread, so the next nextToken
      // lands on the following key; on scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(LushStore instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("c_facebook".equals(fieldName)) {
      instance.mFacebook = jsonParser.getValueAsString(null);
    } else if ("c_is_spa".equals(fieldName)) {
      // Values that are not booleans are converted by Jackson's rules and fall back to false.
      instance.mIsSpa = jsonParser.getValueAsBoolean();
    } else if ("c_macys".equals(fieldName)) {
      instance.mMacys = jsonParser.getValueAsBoolean();
    } else if ("c_New".equals(fieldName)) {
      instance.mNew = jsonParser.getValueAsBoolean();
    } else if ("c_privateparty".equals(fieldName)) {
      instance.mPrivateParty = jsonParser.getValueAsBoolean();
    } else if ("c_status".equals(fieldName)) {
      instance.mStatus = jsonParser.getValueAsString(null);
    } else {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }

  }

  public void serialize(LushStore object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A null string is left out rather than written as JSON null, while the four booleans are
    // always written.
    if (object.getFacebook() != null) {
      jsonGenerator.writeStringField("c_facebook", object.getFacebook());
    }
    jsonGenerator.writeBooleanField("c_is_spa", object.isSpa());
    jsonGenerator.writeBooleanField("c_macys", object.isMacys());
    jsonGenerator.writeBooleanField("c_New", object.isNew());
    jsonGenerator.writeBooleanField("c_privateparty", object.isPrivateParty());
    if (object.getStatus() != null) {
      jsonGenerator.writeStringField("c_status", object.getStatus());
    }

    // false keeps the parent's fields inside the object opened here instead of starting a nested
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
