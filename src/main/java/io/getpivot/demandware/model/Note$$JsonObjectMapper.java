/*
 * Translates JSON objects to Note and back: parse loops over the object's fields and calls
 * parseField for each, storing four strings directly and converting "creation_date" with the Date
 * type converter LoganSquare provides, fetched on first need and cached in a static field.
 * serialize writes only the fields that are non-null.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.Date;

public final class Note$$JsonObjectMapper extends JsonMapper<Note> {
  private static TypeConverter<Date> dateTypeConverter = null;

  public Note parse(JsonParser jsonParser) throws IOException {
    Note instance = new Note();
    // Advances a parser that has not yet read a token; one already on the value stays put.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or other non-object value gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value left unread so the next token read is a field name or the
      // closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(Note instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("created_by".equals(fieldName)) {
      instance.mCreatedBy = jsonParser.getValueAsString(null);
    } else if ("creation_date".equals(fieldName)) {
      // The converter reads the date from the parser's current token, which the loop in parse has
      // already moved onto the value.
      instance.mCreationDate = getDateTypeConverter().parse(jsonParser);
    } else if ("id".equals(fieldName)) {
      instance.mId = jsonParser.getValueAsString(null);
    } else if ("subject".equals(fieldName)) {
      instance.mSubject = jsonParser.getValueAsString(null);
    } else if ("text".equals(fieldName)) {
      instance.mText = jsonParser.getValueAsString(null);
    }
  }

  public void serialize(Note object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCreatedBy() != null) {
      jsonGenerator.writeStringField("created_by", object.getCreatedBy());
    }
    if (object.getCreationDate() != null) {
      // Passing true has the converter write the "creation_date" field name itself.
      getDateTypeConverter().serialize(object.getCreationDate(), "creation_date", true, jsonGenerator);
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if (object.getSubject() != null) {
      jsonGenerator.writeStringField("subject", object.getSubject());
    }
    if (object.getText() != null) {
      jsonGenerator.writeStringField("text", object.getText());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  /**
   * The first call asks LoganSquare for the Date converter; later calls return the same instance.
   */
  private static final TypeConverter<Date> getDateTypeConverter() {
    if (dateTypeConverter == null) {
      dateTypeConverter = LoganSquare.typeConverterFor(Date.class);
    }
    return dateTypeConverter;
  }
}
