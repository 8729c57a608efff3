/*
 * Converts ContentFolderResult to and from JSON. parse loops over the top-level object's fields
 * and gives each one to parseField, which reads "count" and "total" as ints and fills the "data"
 * list through the ContentFolder mapper. Keys it does not know are passed over by the skipChildren
 * call in parse. serialize always writes both counts and writes "data" only when the list exists.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.ContentFolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ContentFolderResult$$JsonObjectMapper extends JsonMapper<ContentFolderResult> {
    private static final JsonMapper<ContentFolder> CONTENT_FOLDER_MAPPER = LoganSquare.mapperFor(ContentFolder.class);

    @Override
    public ContentFolderResult parse(JsonParser jsonParser) throws IOException {
        ContentFolderResult instance = new ContentFolderResult();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything but an object at the top, such as null, returns null instead of an instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Consumes nested values that parseField left untouched; for "data" the array has
            // already been read, so this is a no-op.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ContentFolderResult instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("count".equals(fieldName)) {
            // getValueAsInt turns a JSON null or an unconvertible value into 0.
            instance.mCount = jsonParser.getValueAsInt();
        } else if ("data".equals(fieldName)) {
            // A non-array "data", for example null, stores null instead of an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<ContentFolder> collection1 = new ArrayList<ContentFolder>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Whatever the ContentFolder mapper returns for each element, null included,
                    // is appended, so the indexes match the JSON array.
                    collection1.add(CONTENT_FOLDER_MAPPER.parse(jsonParser));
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
    public void serialize(ContentFolderResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        jsonGenerator.writeNumberField("count", object.getCount());

        List<ContentFolder> ldata = object.mData;
        if (ldata != null) {
            jsonGenerator.writeFieldName("data");
            jsonGenerator.writeStartArray();
            for (ContentFolder contentFolder : ldata) {
                // Null folders are left out, so a three-entry list with one null is written as a
                // two-element array.
                if (contentFolder != null) {
                    CONTENT_FOLDER_MAPPER.serialize(contentFolder, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }

        // A "total" never set from JSON is still written, as 0.
        jsonGenerator.writeNumberField("total", object.getTotal());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
