/*
 * Converts a Suggestion, which holds five lists, to and from JSON. parse checks that the stream is
 * on an object and hands each key to parseField, which builds a fresh ArrayList for each array.
 * Brand and custom-suggestion entries are read as strings. Category, content and product entries
 * are each parsed by that element type's mapper, held in static fields. serialize walks the same
 * five lists through the getters, writing each non-null list as a JSON array and each non-null
 * element inside it through the same mappers.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Suggestion$$JsonObjectMapper extends JsonMapper<Suggestion> {
    /**
     * The three element mappers are looked up once when the class loads and reused by every call.
     */
    private static final JsonMapper<SuggestedProduct> SUGGESTEDPRODUCT__JSONOBJECTMAPPER = LoganSquare.mapperFor(SuggestedProduct.class);
    private static final JsonMapper<SuggestedCategory> SUGGESTEDCATEGORY__JSONOBJECTMAPPER = LoganSquare.mapperFor(SuggestedCategory.class);
    private static final JsonMapper<SuggestedContent> SUGGESTEDCONTENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(SuggestedContent.class);

    @Override
    public Suggestion parse(JsonParser jsonParser) throws IOException {
        Suggestion instance = new Suggestion();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A value other than an object is skipped, and null is returned in place of a Suggestion.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Each list handler stops on its END_ARRAY, where skipChildren does nothing. For an
            // unknown key holding an array or object, this call skips the whole value.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Suggestion instance, String fieldName, JsonParser jsonParser) throws IOException {
        // For each list key, a JSON array is read element by element up to its closing bracket.
        // Any other value, including JSON null, sets the field to null rather than to an empty
        // list. For example, "brands": ["A", null] gives a two-entry list of "A" and null, while
        // "brands": null gives a null field.
        if ("brands".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> collection = new ArrayList<String>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(jsonParser.getValueAsString(null));
                }
                instance.mBrands = collection;
            } else {
                instance.mBrands = null;
            }
        } else if ("categories".equals(fieldName)) {
            // Each element parse starts on the element's first token, and an object is consumed up
            // to its END_OBJECT, so the next nextToken lands on the following element. A
            // non-object element is skipped by the element mapper and added to the list as null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<SuggestedCategory> collection = new ArrayList<SuggestedCategory>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(SUGGESTEDCATEGORY__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.mCategories = collection;
            } else {
                instance.mCategories = null;
            }
        } else if ("content".equals(fieldName)) {
            // Same pattern as categories, with each element parsed as a SuggestedContent.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<SuggestedContent> collection = new ArrayList<SuggestedContent>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(SUGGESTEDCONTENT__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.mContent = collection;
            } else {
                instance.mContent = null;
            }
        } else if ("custom_suggestions".equals(fieldName)) {
            // Read like brands: each element's text is added, and a JSON null adds a null entry.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> collection = new ArrayList<String>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(jsonParser.getValueAsString(null));
                }
                instance.mCustomSuggestions = collection;
            } else {
                instance.mCustomSuggestions = null;
            }
        } else if ("products".equals(fieldName)) {
            // Each product goes through the product mapper, which also parses that product's
            // nested image.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<SuggestedProduct> collection = new ArrayList<SuggestedProduct>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(SUGGESTEDPRODUCT__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.mProducts = collection;
            } else {
                instance.mProducts = null;
            }
        }
    }

    @Override
    public void serialize(Suggestion object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd false the caller owns the surrounding braces, and only the fields
        // are written.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Each list is fetched once through its getter into a local and written only when
        // non-null. A null list leaves its key out, while an empty list is written as [].
        List<String> lslocalBrands = object.getBrands();
        if (lslocalBrands != null) {
            jsonGenerator.writeFieldName("brands");
            jsonGenerator.writeStartArray();
            for (String _item : lslocalBrands) {
                // Null elements are dropped, so ["A", null, "B"] is written as ["A","B"] and a
                // round trip shortens such a list.
                if (_item != null) {
                    jsonGenerator.writeString(_item);
                }
            }
            jsonGenerator.writeEndArray();
        }
        List<SuggestedCategory> lslocalCategories = object.getCategories();
        if (lslocalCategories != null) {
            jsonGenerator.writeFieldName("categories");
            jsonGenerator.writeStartArray();
            for (SuggestedCategory _item : lslocalCategories) {
                if (_item != null) {
                    // Passing true makes the element mapper write each element's own braces inside
                    // the array.
                    SUGGESTEDCATEGORY__JSONOBJECTMAPPER.serialize(_item, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        List<SuggestedContent> lslocalContent = object.getContent();
        if (lslocalContent != null) {
            jsonGenerator.writeFieldName("content");
            jsonGenerator.writeStartArray();
            for (SuggestedContent _item : lslocalContent) {
                if (_item != null) {
                    SUGGESTEDCONTENT__JSONOBJECTMAPPER.serialize(_item, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        List<String> lslocalCustomSuggestions = object.getCustomSuggestions();
        if (lslocalCustomSuggestions != null) {
            jsonGenerator.writeFieldName("custom_suggestions");
            jsonGenerator.writeStartArray();
            for (String _item : lslocalCustomSuggestions) {
                if (_item != null) {
                    jsonGenerator.writeString(_item);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Products go through the product mapper, which also writes each price and nested image.
        List<SuggestedProduct> lslocalProducts = object.getProducts();
        if (lslocalProducts != null) {
            jsonGenerator.writeFieldName("products");
            jsonGenerator.writeStartArray();
            for (SuggestedProduct _item : lslocalProducts) {
                if (_item != null) {
                    SUGGESTEDPRODUCT__JSONOBJECTMAPPER.serialize(_item, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
