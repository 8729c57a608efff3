/*
 * Converts ContentSearchResult to and from JSON using the Jackson streaming parser and generator,
 * writing the result's fields directly. parse checks that it sits on an object and then hands each
 * key and value to parseField. parseField matches the key and fills the field; the "hits" and
 * "refinements" arrays are passed element by element to the Content and ContentSearchRefinement
 * mappers. serialize walks the fields in a fixed order and uses the same nested mappers for list
 * elements. Unknown keys are skipped, and keys missing from the JSON leave the field at its
 * default.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.Content;
import io.getpivot.demandware.model.ContentSearchRefinement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ContentSearchResult$$JsonObjectMapper extends JsonMapper<ContentSearchResult> {
  /**
   * Both nested mappers are looked up once, when the class loads, and are reused by parse and
   * serialize for every list element.
   */
  private static final JsonMapper<Content> IO_GETPIVOT_DEMANDWARE_MODEL_CONTENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Content.class);
  private static final JsonMapper<ContentSearchRefinement> IO_GETPIVOT_DEMANDWARE_MODEL_CONTENTSEARCHREFINEMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(ContentSearchRefinement.class);

  @Override
  public ContentSearchResult parse(JsonParser jsonParser) throws IOException {
    ContentSearchResult instance = new ContentSearchResult();
    // A fresh parser has no current token yet, so it is stepped once. When an enclosing mapper
    // calls this while already on START_OBJECT, the current token is non-null and nothing is
    // skipped.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // An array, a scalar or a JSON null yields null rather than an empty result. skipChildren
    // moves past a whole array so that an enclosing parse resumes at the next token.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads the FIELD_NAME token, then steps onto its value so parseField always starts
    // on the value token.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Known scalars and fully read arrays leave the parser on a token that skipChildren ignores.
      // For an unknown key holding an object or array, such as "foo":{"a":1}, it jumps to the
      // matching end so the loop stays aligned.
      jsonParser.skipChildren();
    }
    // Absent keys leave ints at 0 and references at null. If a key repeats, the later value
    // overwrites the earlier one.
    return instance;
  }

  @Override
  public void parseField(ContentSearchResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsInt turns a JSON null into 0 and a numeric string such as "5" into 5.
    if ("count".equals(fieldName)) {
      instance.mCount = jsonParser.getValueAsInt();
    } else if ("hits".equals(fieldName)) {
      // Any non-array value, including null, sets the field to null. An empty array [] gives an
      // empty list instead.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Content> collection1 = new ArrayList<Content>();
        // Each nested parse starts on the element's first token and consumes the element, so the
        // next nextToken lands on the following element or on END_ARRAY.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(IO_GETPIVOT_DEMANDWARE_MODEL_CONTENT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mHits = (ArrayList<Content>) collection1;
      } else {
        instance.mHits = null;
      }
    } else if ("next".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null, and gives text for numbers and
      // booleans, so 3 becomes "3".
      instance.mNext = jsonParser.getValueAsString(null);
    } else if ("previous".equals(fieldName)) {
      instance.mPrevious = jsonParser.getValueAsString(null);
    } else if ("query".equals(fieldName)) {
      instance.mQuery = jsonParser.getValueAsString(null);
    } else if ("refinements".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ContentSearchRefinement> collection2 = new ArrayList<ContentSearchRefinement>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection2.add(IO_GETPIVOT_DEMANDWARE_MODEL_CONTENTSEARCHREFINEMENT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mRefinements = (ArrayList<ContentSearchRefinement>) collection2;
      } else {
        instance.mRefinements = null;
      }
    } else if ("selected_refinements".equals(fieldName)) {
      // A non-object value sets the map to null, while {} gives an empty map.
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        HashMap<String, String> hashMap1 = new HashMap<String, String>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          // The current token here is the key's FIELD_NAME, so getText returns the key itself. The
          // next step moves onto its value.
          String key1 = jsonParser.getText();
          jsonParser.nextToken();
          // An explicit null is stored as a present key with a null value, so {"a":null,"b":"x"}
          // becomes {a=null, b=x}. A duplicate key overwrites the earlier entry.
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            hashMap1.put(key1, null);
          }
          else {
            hashMap1.put(key1, jsonParser.getValueAsString(null));
          }
        }
        instance.mSelectedRefinements = hashMap1;
      } else {
        instance.mSelectedRefinements = null;
      }
    } else if ("start".equals(fieldName)) {
      instance.mStart = jsonParser.getValueAsInt();
    } else if ("total".equals(fieldName)) {
      instance.mTotal = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(ContentSearchResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller that has already opened an object write these fields into it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // count, start and total are written on every call, even when 0. Null strings and collections
    // are left out entirely instead.
    jsonGenerator.writeNumberField("count", object.getCount());
    List<Content> lslist1 = object.mHits;
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("hits");
      jsonGenerator.writeStartArray();
      for (Content lslocalListElement1 : lslist1) {
        // Null elements are dropped, so a three-element list with one null is written as a
        // two-element array.
        if (lslocalListElement1 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_CONTENT__JSONOBJECTMAPPER.serialize(lslocalListElement1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // A null string is omitted rather than written as null, and parsing the output back leaves the
    // field null again.
    if (object.getNext() != null) {
      jsonGenerator.writeStringField("next", object.getNext());
    }
    if (object.getPrevious() != null) {
      jsonGenerator.writeStringField("previous", object.getPrevious());
    }
    if (object.getQuery() != null) {
      jsonGenerator.writeStringField("query", object.getQuery());
    }
    List<ContentSearchRefinement> lslist2 = object.getRefinements();
    if (lslist2 != null) {
      jsonGenerator.writeFieldName("refinements");
      jsonGenerator.writeStartArray();
      for (ContentSearchRefinement lslocalListElement2 : lslist2) {
        if (lslocalListElement2 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_CONTENTSEARCHREFINEMENT__JSONOBJECTMAPPER.serialize(lslocalListElement2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    Map<String, String> lmap1 = object.getSelectedRefinements();
    if (lmap1 != null) {
      jsonGenerator.writeFieldName("selected_refinements");
      jsonGenerator.writeStartObject();
      // HashMap iteration order decides the key order in the output, so that order is not fixed.
      for (Map.Entry<String, String> entry1 : lmap1.entrySet()) {
        jsonGenerator.writeFieldName(entry1.getKey().toString());
        // Null values are written as JSON null, which matches parse keeping them as present keys.
        if (entry1.getValue() != null) {
          jsonGenerator.writeString(entry1.getValue());
        } else {
          jsonGenerator.writeNull();
        }
      }
      jsonGenerator.writeEndObject 

();
    }
    jsonGenerator.writeNumberField("start", object.getStart());
    jsonGenerator.writeNumberField("total", object.getTotal());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
