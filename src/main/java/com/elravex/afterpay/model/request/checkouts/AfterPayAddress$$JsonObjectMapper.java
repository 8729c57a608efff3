/*
 * Converts AfterPayAddress objects to and from JSON with Jackson's streaming parser and generator
 * for LoganSquare. parse checks for an opening object, then for each member reads the name,
 * advances to the value, and passes both to parseField, which copies the recognised string fields
 * onto a new instance. serialize writes each non-null property as a string field, optionally
 * wrapped in the object's braces.
 */
package com.elravex.afterpay.model.request.checkouts;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AfterPayAddress$$JsonObjectMapper extends JsonMapper<AfterPayAddress> {
    @Override
    public AfterPayAddress parse(JsonParser jsonParser) throws IOException {
        AfterPayAddress instance = new AfterPayAddress();
        // A fresh parser has no current token yet, so it is advanced once to reach the first
        // token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any input that is not an object, such as a JSON null or an array, is skipped entirely
        // and yields null rather than an empty address.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the field name to its value before parseField reads it.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If the value is a nested object or array that parseField did not consume, this skips
            // past it so the loop resumes at the next field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(AfterPayAddress instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Unknown field names match no branch and are ignored, and a JSON null value becomes a
        // null string through the null default.
        if ("area1".equals(fieldName)) {
            instance.setArea1(jsonParser.getValueAsString(null));
        } else if ("countryCode".equals(fieldName)) {
            instance.setCountryCode(jsonParser.getValueAsString(null));
        } else if ("line1".equals(fieldName)) {
            instance.setLine1(jsonParser.getValueAsString(null));
        } else if ("line2".equals(fieldName)) {
            instance.setLine2(jsonParser.getValueAsString(null));
        } else if ("name".equals(fieldName)) {
            instance.setName(jsonParser.getValueAsString(null));
        } else if ("phoneNumber".equals(fieldName)) {
            instance.setPhoneNumber(jsonParser.getValueAsString(null));
        } else if ("postcode".equals(fieldName)) {
            instance.setPostcode(jsonParser.getValueAsString(null));
        } else if ("region".equals(fieldName)) {
            instance.setRegion(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(AfterPayAddress object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller write these fields into an object it has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null properties are left out rather than written as JSON null, so parsing the output
        // leaves them null again.
        if (object.getArea1() != null) {
            jsonGenerator.writeStringField("area1", object.getArea1());
        }
        if (object.getCountryCode() != null) {
            jsonGenerator.writeStringField("countryCode", object.getCountryCode());
        }
        if (object.getLine1() != null) {
            jsonGenerator.writeStringField("line1", object.getLine1());
        }
        if (object.getLine2() != null) {
            jsonGenerator.writeStringField("line2", object.getLine2());
        }
        if (object.getName() != null) {
            jsonGenerator.writeStringField("name", object.getName());
        }
        if (object.getPhoneNumber() != null) {
            jsonGenerator.writeStringField("phoneNumber", object.getPhoneNumber());
        }
        if (object.getPostcode() != null) {
            jsonGenerator.writeStringField("postcode", object.getPostcode());
        }
        if (object.getRegion() != null) {
            jsonGenerator.writeStringField("region", object.getRegion());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
