/*
 * Reads and writes SuggestedContent as a JSON object with id, link and name string keys. parse
 * checks that the stream is on an object, then feeds each key and its value to parseField.
 * parseField stores the three known keys into the instance's fields, and serialize writes back
 * only the non-null fields.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SuggestedContent$$JsonObjectMapper extends JsonMapper<SuggestedContent> {

    @Override
    public SuggestedContent parse(JsonParser jsonParser) throws IOException {
        SuggestedContent instance = new SuggestedContent();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value, such as null or a number, is skipped and parse returns null. The
        // Suggestion mapper then adds that null to its content list as an entry.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // The loop stops at the object's closing brace. Each pass reads a key name, moves to its
        // value and lets parseField handle it.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any nested object or array left unread, so an unknown key such as "extra":
            // {"a": 1} does not derail the next key lookup.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(SuggestedContent instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Any key other than these three is ignored. Values are read as strings, so a JSON number
        // 7 is stored as "7" and a JSON null as null.
        if ("id".equals(fieldName)) {
            instance.mId = jsonParser.getValueAsString(null);
        } else if ("link".equals(fieldName)) {
            instance.mLink = jsonParser.getValueAsString(null);
        } else if ("name".equals(fieldName)) {
            instance.mName = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(SuggestedContent object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // When this is false the caller writes the braces itself, and only the fields go out.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getId() != null) {
            jsonGenerator.writeStringField("id", object.getId());
        }
        if (object.getLink() != null) {
            jsonGenerator.writeStringField("link", object.getLink());
        }
        if (object.getName() != null) {
            jsonGenerator.writeStringField("name", object.getName());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
