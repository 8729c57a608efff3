/*
 * Converts between JSON objects and SuggestionResult. "query" is read as a string,
 * "suggested_phrases" as an array of strings read directly from the parser, and "suggestions" as
 * an array whose elements are handed one by one to the shared Suggestion mapper. Parsing fills the
 * protected fields key by key through parseField. Serializing reads the phrases through their
 * getter but the suggestions through the field, because SuggestionResult has no getter for them.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.Suggestion;

import java.io.IOException;
import java.util.ArrayList;

public final class SuggestionResult$$JsonObjectMapper extends JsonMapper<SuggestionResult> {
  /**
   * Looked up once when the class loads and reused for every suggestion element.
   */
  private static final JsonMapper<Suggestion> IO_GETPIVOT_DEMANDWARE_MODEL_SUGGESTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(Suggestion.class);

  @Override
  public SuggestionResult parse(JsonParser jsonParser) throws IOException {
    SuggestionResult instance = new SuggestionResult();
    // A fresh parser has no current token yet, so it is moved onto the first token before the
    // object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A non-object value is skipped whole and null is returned instead of an instance.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an unknown key's object or array value; after a parsed array the parser already sits
      // on END_ARRAY, so this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SuggestionResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("query".equals(fieldName)) {
      instance.mQuery = jsonParser.getValueAsString(null);
    } else if ("suggested_phrases".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element is kept as a null entry, and a number is stored as its text.
          collection1.add(jsonParser.getValueAsString(null));
        }
        instance.mSuggestedPhrases = collection1;
      } else {
        // Any non-array value, including a JSON null, leaves the phrases null.
        instance.mSuggestedPhrases = null;
      }
    } else if ("suggestions".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Suggestion> collection2 = new ArrayList<Suggestion>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection2.add(IO_GETPIVOT_DEMANDWARE_MODEL_SUGGESTION__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mSuggestions = collection2;
      } else {
        // Any non-array value leaves the suggestions null.
        instance.mSuggestions = null;
      }
    }
  }

  @Override
  public void serialize(SuggestionResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getQuery() != null) {
      jsonGenerator.writeStringField("query", object.getQuery());
    }
    java.util.List<String> lslocal = object.getSuggestedPhrases();
    if (lslocal != null) {
      jsonGenerator.writeFieldName("suggested_phrases");
      jsonGenerator.writeStartArray();
      for (String element1 : lslocal) {
        // Null phrases are dropped, so parsing ["a",null,"b"] gives three entries, but serializing
        // writes ["a","b"].
        if (element1 != null) {
          jsonGenerator.writeString(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    java.util.List<Suggestion> lslocal2 = object.mSuggestions;
    if (lslocal2 != null) {
      jsonGenerator.writeFieldName("suggestions");
      jsonGenerator.writeStartArray();
      for (Suggestion element2 : lslocal2) {
        // Null suggestions are skipped in the same way, so the written array can be shorter than
        // the list.
        if (element2 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_SUGGESTION__JSONOBJECTMAPPER.serialize(element2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
