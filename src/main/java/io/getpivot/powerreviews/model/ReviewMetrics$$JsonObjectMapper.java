/*
 * Converts ReviewMetrics to and from JSON as a LoganSquare JsonMapper built on Jackson's streaming
 * parser and generator. parse walks one JSON object field by field and hands each value to
 * parseField, which fills the matching int field. serialize writes the same four keys back from
 * the getters.
 */
package io.getpivot.powerreviews.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ReviewMetrics$$JsonObjectMapper extends JsonMapper<ReviewMetrics> {
    @Override
    public ReviewMetrics parse(JsonParser jsonParser) throws IOException {
        final ReviewMetrics instance = new ReviewMetrics();
        // If the parser has not been advanced yet, this steps to the first token so the
        // START_OBJECT check sees real input.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value that is not an object, such as a JSON null or an array, is skipped whole and
        // yields null rather than an empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the field name onto its value before parseField reads it.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Passes over a nested object or array value that parseField did not consume, so the
            // loop stays on this object's own keys. On scalar values it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ReviewMetrics instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Unknown keys fall through and are ignored. getValueAsInt converts the value, so a string
        // "3" gives 3, and a value that cannot be read as an int gives 0.
        if ("helpful_score".equals(fieldName)) {
            instance.mHelpfulScore = jsonParser.getValueAsInt();
        } else if ("helpful_votes".equals(fieldName)) {
            instance.mHelpfulVotes = jsonParser.getValueAsInt();
        } else if ("not_helpful_votes".equals(fieldName)) {
            instance.mNotHelpfulVotes = jsonParser.getValueAsInt();
        } else if ("rating".equals(fieldName)) {
            instance.mRating = jsonParser.getValueAsInt();
        }
    }

    @Override
    public void serialize(ReviewMetrics object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller write these four fields into an object it has already
        // opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("helpful_score", object.getHelpfulScore());
        jsonGenerator.writeNumberField("helpful_votes", object.getHelpfulVotes());
        jsonGenerator.writeNumberField("not_helpful_votes", object.getNotHelpfulVotes());
        jsonGenerator.writeNumberField("rating", object.getRating());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
