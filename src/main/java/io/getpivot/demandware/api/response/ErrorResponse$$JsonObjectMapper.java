/*
 * Converts ErrorResponse to and from JSON using Jackson's streaming parser and generator, for
 * LoganSquare. parse walks the top-level object one field at a time and passes each name and value
 * to parseField. parseField fills "fault" and "_v" and ignores every other key, handing the nested
 * fault object to the Fault mapper. serialize writes the same two keys back and leaves out any
 * that are null.
 */
package io.getpivot.demandware.api.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ErrorResponse$$JsonObjectMapper extends JsonMapper<ErrorResponse> {
    /**
     * Looked up once when the class loads and shared by every parse and serialize call.
     */
    private static final JsonMapper<ErrorResponse.Fault> FAULT_MAPPER = LoganSquare.mapperFor(ErrorResponse.Fault.class);

    @Override
    public ErrorResponse parse(JsonParser jsonParser) throws IOException {
        ErrorResponse instance = new ErrorResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A top-level JSON null, array or scalar returns null rather than an empty instance;
        // skipChildren steps past an array so the stream stays aligned.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Steps over the object or array value of an unrecognized key; after a fault object
            // has been read the parser already sits on its END_OBJECT, where this does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ErrorResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("fault".equals(fieldName)) {
            instance.mFault = FAULT_MAPPER.parse(jsonParser);
        } else if ("_v".equals(fieldName)) {
            instance.mVersion = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(ErrorResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller write these fields into an object it has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        if (object.getFault() != null) {
            jsonGenerator.writeFieldName("fault");
            FAULT_MAPPER.serialize(object.getFault(), jsonGenerator, true);
        }

        if (object.mVersion != null) {
            jsonGenerator.writeStringField("_v", object.mVersion);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
