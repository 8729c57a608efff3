/*
 * Reads and writes a ProductPromotion as a JSON object with three string fields and an optional
 * numeric promotional_price. parse loops over the object's keys and delegates each value to
 * parseField, which assigns the protected fields. serialize writes only the fields whose getters
 * return non-null values, so a missing price stays absent rather than turning into 0.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProductPromotion$$JsonObjectMapper extends JsonMapper<ProductPromotion> {
	@Override
	public ProductPromotion parse(JsonParser jsonParser) throws IOException {
		ProductPromotion instance = new ProductPromotion();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// A value that is not an object, such as null or an array, returns null after being
		// skipped.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Skips any nested structure the field left unread, so the loop resumes at the next
			// key or the closing brace.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(ProductPromotion instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("callout_msg".equals(fieldName)) {
			instance.mCalloutMsg = jsonParser.getValueAsString(null);
		} else if ("link".equals(fieldName)) {
			instance.mLink = jsonParser.getValueAsString(null);
		} else if ("promotion_id".equals(fieldName)) {
			instance.mPromotionId = jsonParser.getValueAsString(null);
		} else if ("promotional_price".equals(fieldName)) {
			// A JSON null keeps the Double null. Any other token goes through getValueAsDouble, so
			// a quoted "12.5" becomes 12.5, while text that is not a number becomes 0.0.
			instance.mPromotionalPrice = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsDouble();
		}
	}

	@Override
	public void serialize(ProductPromotion object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.getCalloutMsg() != null) {
			jsonGenerator.writeStringField("callout_msg", object.getCalloutMsg());
		}
		if (object.getLink() != null) {
			jsonGenerator.writeStringField("link", object.getLink());
		}
		if (object.getPromotionId() != null) {
			jsonGenerator.writeStringField("promotion_id", object.getPromotionId());
		}
		if (object.getPromotionalPrice() != null) {
			jsonGenerator.writeNumberField("promotional_price", object.getPromotionalPrice());
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
