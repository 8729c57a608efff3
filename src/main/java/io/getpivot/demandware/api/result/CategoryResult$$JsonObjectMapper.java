/*
 * Converts CategoryResult to and from JSON. parse walks the top-level object, and parseField reads
 * "count" and "total" as ints and builds the "data" list with the Category mapper, skipping other
 * keys. serialize writes "count", then "data" if it is non-null, then "total". Both numbers
 * therefore appear in the output even when they were absent from the input.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.Category;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CategoryResult$$JsonObjectMapper extends JsonMapper<CategoryResult> {
    private static final JsonMapper<Category> CATEGORY_MAPPER = LoganSquare.mapperFor(Category.class);

    @Override
    public CategoryResult parse(JsonParser jsonParser) throws IOException {
        CategoryResult instance = new CategoryResult();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Non-object input, such as a top-level JSON null or array, returns null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Steps over nested values of unknown keys; after "data" has been read the parser is
            // already on END_ARRAY, where this does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(CategoryResult instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("count".equals(fieldName)) {
            // A missing, null or non-numeric count gives 0.
            instance.mCount = jsonParser.getValueAsInt();
        } else if ("data".equals(fieldName)) {
            // Any non-array value leaves mData null rather than empty.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Category> collection1 = new ArrayList<Category>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Elements are added exactly as returned, so a null element in the JSON array
                    // becomes a null entry in the list.
                    collection1.add(CATEGORY_MAPPER.parse(jsonParser));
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
    public void serialize(CategoryResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        jsonGenerator.writeNumberField("count", object.getCount());

        List<Category> ldata = object.mData;
        if (ldata != null) {
            jsonGenerator.writeFieldName("data");
            jsonGenerator.writeStartArray();
            for (Category category : ldata) {
                // Null entries are dropped, so a list [a, null, b] is written back as [a, b].
                if (category != null) {
                    CATEGORY_MAPPER.serialize(category, jsonGenerator, true);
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
