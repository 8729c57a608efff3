/*
 * Converts SuggestedCategory objects to and from JSON through Jackson's streaming parser and
 * generator, for the LoganSquare library. parse walks the tokens of one JSON object and hands each
 * key and its value to parseField. parseField copies the four known string keys into the
 * instance's protected fields. serialize writes the same keys back from the getters. Keys absent
 * from the input leave fields null, and null fields are left out of the output.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SuggestedCategory$$JsonObjectMapper extends JsonMapper<SuggestedCategory> {

    @Override
    public SuggestedCategory parse(JsonParser jsonParser) throws IOException {
        SuggestedCategory instance = new SuggestedCategory();
        // When parsing starts fresh the parser has no current token yet, so it is advanced once
        // onto the first token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value other than an object, such as a JSON null or a string, is skipped whole and
        // yields null instead of an empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a FIELD_NAME token, and the second nextToken below moves onto that
        // key's value.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Steps past a nested object or array that parseField did not consume, for example an
            // unknown key holding an object, so the loop's next token is the following key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(SuggestedCategory instance, String fieldName, JsonParser jsonParser) throws IOException {
        // A key that matches no branch is ignored. getValueAsString(null) gives null for JSON
        // null, objects and arrays, and gives the text of numbers and booleans, so 5 becomes "5".
        if ("id".equals(fieldName)) {
            instance.mId = jsonParser.getValueAsString(null);
        } else if ("link".equals(fieldName)) {
            instance.mLink = jsonParser.getValueAsString(null);
        } else if ("name".equals(fieldName)) {
            instance.mName = jsonParser.getValueAsString(null);
        } else if ("parent_category_name".equals(fieldName)) {
            instance.mParentCategoryName = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(SuggestedCategory object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // writeStartAndEnd is false when the caller has already opened the enclosing object and
        // only wants the fields written into it.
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
        if (object.getParentCategoryName() != null) {
            jsonGenerator.writeStringField("parent_category_name", object.getParentCategoryName());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
