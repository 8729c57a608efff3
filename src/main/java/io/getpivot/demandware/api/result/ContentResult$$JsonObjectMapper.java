/*
 * Converts ContentResult to and from JSON. parse walks the top-level object field by field, and
 * parseField reads "count" and "total" as ints and builds the "data" list with the Content mapper
 * while ignoring other keys. serialize writes "count", then "data" if non-null, then "total".
 * Because the ints are always written, a result parsed from JSON with no "total" is written back
 * with "total": 0.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.Content;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ContentResult$$JsonObjectMapper extends JsonMapper<ContentResult> {
    private static final JsonMapper<Content> CONTENT_MAPPER = LoganSquare.mapperFor(Content.class);

    @Override
    public ContentResult parse(JsonParser jsonParser) throws IOException {
        ContentResult instance = new ContentResult();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A top-level null, array or scalar returns null, not an empty ContentResult.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Steps past the nested value of an unknown key; after "data" is consumed the parser
            // is on END_ARRAY, where nothing is skipped.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ContentResult instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("count".equals(fieldName)) {
            // A null or non-numeric count becomes 0, the same as a missing one.
            instance.mCount = jsonParser.getValueAsInt();
        } else if ("data".equals(fieldName)) {
            // A value that is not an array leaves mData null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Content> collection1 = new ArrayList<Content>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each parsed element, even a null one, is appended in array order.
                    collection1.add(CONTENT_MAPPER.parse(jsonParser));
                }
                instance.mData = collection1;
            } else {
                instance.mData = null;
            }
        } else if ("total".equals(fieldName)) {
            instance.mTotal = jsonParser.getValueAsInt();
        }
    }

    @Override
    public void serialize(ContentResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        jsonGenerator.writeNumberField("count", object.getCount());

        List<Content> ldata = object.mData;
        if (ldata != null) {
            jsonGenerator.writeFieldName("data");
            jsonGenerator.writeStartArray();
            for (Content content : ldata) {
                // Null items are skipped, so a list of two items and a null is written as a
                // two-element array.
                if (content != null) {
                    CONTENT_MAPPER.serialize(content, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }

        jsonGenerator.writeNumberField("total", object.getTotal());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
