/*
 * Converts between JSON and NotesResult, whose only field is the "notes" array. parse walks the
 * top-level object key by key and hands each value to parseField. parseField builds the list by
 * passing each element to the note mapper held in a static field. serialize writes the list back
 * through that same mapper.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.Note;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class NotesResult$$JsonObjectMapper extends JsonMapper<NotesResult> {
  private static final JsonMapper<Note> IO_GETPIVOT_DEMANDWARE_MODEL_NOTE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Note.class);

  @Override
  public NotesResult parse(JsonParser jsonParser) throws IOException {
    NotesResult instance = new NotesResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object top-level value, such as null, is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested content that parseField left unread, such as the value of any key other than
      // "notes", so the loop stays on field boundaries.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NotesResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("notes".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Note> list = new ArrayList<Note>();
        // Each array element is parsed by the note mapper and appended as returned, keeping one
        // entry per element.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Note item = IO_GETPIVOT_DEMANDWARE_MODEL_NOTE__JSONOBJECTMAPPER.parse(jsonParser);

          list.add(item);
        }
        instance.mNotes = list;
      } else {
        // Any non-array "notes" value, including null, leaves the list null.
        instance.mNotes = null;
      }
    }
  }

  @Override
  public void serialize(NotesResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<Note> lslist = object.mNotes;
    // A null list writes no "notes" key at all, so an empty object {} comes out; null elements
    // inside the list are skipped.
    if (lslist != null) {
      jsonGenerator.writeFieldName("notes");
      jsonGenerator.writeStartArray();
      for (Note lsElement : lslist) {
        if (lsElement != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_NOTE__JSONOBJECTMAPPER.serialize(lsElement,jsonGenerator,true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
