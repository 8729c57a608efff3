/*
 * Converts ErrorResponse.Fault to and from JSON. parse and parseField use the same field-by-field
 * walk as the ErrorResponse mapper, reading "type" and "message" as strings and "arguments" as a
 * map of names to untyped values. Each argument value is read and written by LoganSquare's generic
 * Object mapper, while JSON nulls are handled here so that their keys are kept. serialize writes
 * the keys in the order arguments, message, type and drops any whose value is null.
 */
package io.getpivot.demandware.api.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ErrorResponse$Fault$$JsonObjectMapper extends JsonMapper<ErrorResponse.Fault> {
    /**
     * Generic mapper for argument values, whose JSON type is not known in advance.
     */
    private static final JsonMapper<Object> OBJECT_MAPPER = LoganSquare.mapperFor(Object.class);

    @Override
    public ErrorResponse.Fault parse(JsonParser jsonParser) throws IOException {
        ErrorResponse.Fault instance = new ErrorResponse.Fault();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            // Non-object input, such as a fault that is JSON null, returns null.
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
    public void parseField(ErrorResponse.Fault instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("arguments".equals(fieldName)) {
            // Anything other than an object, including a JSON null or an array, leaves mArguments
            // null; the caller's skipChildren then steps over an array value.
            if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
                HashMap<String, Object> newMap = new HashMap<String, Object>();
                while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                    // Inside the object the current token is FIELD_NAME, so getText returns the
                    // key.
                    String currentKey = jsonParser.getText();
                    jsonParser.nextToken();
                    // Nulls are stored directly instead of going through the Object mapper, so
                    // {"id": null} becomes a map whose key "id" has a null value.
                    if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
                        newMap.put(currentKey, null);
                        continue;
                    }

                    newMap.put(currentKey, OBJECT_MAPPER.parse(jsonParser));
                }
                instance.mArguments = newMap;
            } else {
                instance.mArguments = null;
            }
        } else if ("message".equals(fieldName)) {
            // getValueAsString(null) returns null for a JSON null or a nested structure; numbers
            // and booleans come back as their text.
            instance.mMessage = jsonParser.getValueAsString(null);
        } else if ("type".equals(fieldName)) {
            instance.mType = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(ErrorResponse.Fault object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        Map<String, Object> lmap = object.getArguments();
        if (lmap != null) {
            jsonGenerator.writeFieldName("arguments");
            jsonGenerator.writeStartObject();
            // Keys come out in HashMap iteration order, which can differ from the order in which
            // they were parsed.
            for (Map.Entry<String, Object> entry : lmap.entrySet()) {
                jsonGenerator.writeFieldName(entry.getKey().toString());
                if (entry.getValue() != null) {
                    OBJECT_MAPPER.serialize(entry.getValue(), jsonGenerator, false);
                } else {
                    // A null value is written as JSON null instead of being dropped, so parsing
                    // and then serializing keeps every key.
                    jsonGenerator.writeNull();
                }
            }
            jsonGenerator.writeEndObject();
        }
        if (object.getMessage() != null) {
            jsonGenerator.writeStringField("message", object.getMessage());
        }
        if (object.getType() != null) {
            jsonGenerator.writeStringField("type", object.getType());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
