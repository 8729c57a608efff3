/*
 * Converts SuggestedProduct to and from JSON, passing the nested image object to an Image mapper
 * held in a static field. parse confirms the stream sits on an object and passes each key and
 * value to parseField. parseField reads strings as text, price as a double and image through the
 * nested mapper. serialize writes the non-null strings and the image, and writes price on every
 * call.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SuggestedProduct$$JsonObjectMapper extends JsonMapper<SuggestedProduct> {
    /**
     * Looked up once when the class loads and shared by every parse and serialize call.
     */
    private static final JsonMapper<Image> IMAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Image.class);

    @Override
    public SuggestedProduct parse(JsonParser jsonParser) throws IOException {
        SuggestedProduct instance = new SuggestedProduct();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value is skipped and yields null rather than a product.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips whatever parseField left unread in a nested value. After the Image mapper has
            // consumed its object, the parser already sits on END_OBJECT and nothing more is
            // skipped.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(SuggestedProduct instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("currency".equals(fieldName)) {
            instance.mCurrency = jsonParser.getValueAsString(null);
        } else if ("image".equals(fieldName)) {
            // The Image mapper parses from the current token, which is the value. A JSON null
            // image makes it return null, so mImage becomes null.
            instance.mImage = IMAGE__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("link".equals(fieldName)) {
            instance.mLink = jsonParser.getValueAsString(null);
        } else if ("price".equals(fieldName)) {
            // getValueAsDouble also converts numeric strings, so "19.99" gives 19.99. It returns
            // 0.0 for null or non-numeric text.
            instance.mPrice = jsonParser.getValueAsDouble();
        } else if ("product_id".equals(fieldName)) {
            instance.mProductId = jsonParser.getValueAsString(null);
        } else if ("product_name".equals(fieldName)) {
            instance.mProductName = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(SuggestedProduct object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getCurrency() != null) {
            jsonGenerator.writeStringField("currency", object.getCurrency());
        }
        if (object.getImage() != null) {
            jsonGenerator.writeFieldName("image");
            // Passing true makes the Image mapper write its own braces, since only the field name
            // was written here.
            IMAGE__JSONOBJECTMAPPER.serialize(object.getImage(), jsonGenerator, true);
        }
        if (object.getLink() != null) {
            jsonGenerator.writeStringField("link", object.getLink());
        }
        // price is a primitive double with no null state, so it is always written. A product
        // parsed without a price is written out with 0.0.
        jsonGenerator.writeNumberField("price", object.getPrice());
        if (object.getProductId() != null) {
            jsonGenerator.writeStringField("product_id", object.getProductId());
        }
        if (object.getProductName() != null) {
            jsonGenerator.writeStringField("product_name", object.getProductName());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
