/*
 * Converts BasketsResult to and from JSON. parse steps through the top-level object and hands each
 * field to parseField. parseField builds the "baskets" list with the Basket mapper, reads "total"
 * as an int and ignores other keys. serialize writes "baskets" only when the list is non-null, but
 * always writes "total".
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.Basket;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class BasketsResult$$JsonObjectMapper extends JsonMapper<BasketsResult> {
    private static final JsonMapper<Basket> BASKET_MAPPER = LoganSquare.mapperFor(Basket.class);

    @Override
    public BasketsResult parse(JsonParser jsonParser) throws IOException {
        BasketsResult instance = new BasketsResult();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object, such as a JSON null, returns null instead of an instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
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
    public void parseField(BasketsResult instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("baskets".equals(fieldName)) {
            // A non-array value such as null sets mBaskets to null rather than to an empty list,
            // so callers of getBaskets must handle null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Basket> collection1 = new ArrayList<Basket>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each element is parsed from its own start token, and whatever
                    // BASKET_MAPPER.parse returns, null included, is added, so the list length
                    // matches the JSON array.
                    collection1.add(BASKET_MAPPER.parse(jsonParser));
                }
                instance.mBaskets = collection1;
            } else {
                instance.mBaskets = null;
            }
        } else if ("total".equals(fieldName)) {
            // getValueAsInt gives 0 for a JSON null or a value it cannot convert; a missing key
            // also leaves the default 0.
            instance.mTotal = jsonParser.getValueAsInt();
        }
    }

    @Override
    public void serialize(BasketsResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        List<Basket> lbaskets = object.mBaskets;
        if (lbaskets != null) {
            jsonGenerator.writeFieldName("baskets");
            jsonGenerator.writeStartArray();
            for (Basket basket : lbaskets) {
                // Null entries are skipped, so a list holding one basket and one null is written
                // as a one-element array.
                if (basket != null) {
                    BASKET_MAPPER.serialize(basket, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }

        // Written every time, so the output always has "total", as 0 if it was never set.
        jsonGenerator.writeNumberField("total", object.getTotal());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
