/*
 * Converts a ProductListShippingAddress to and from a JSON object with four string fields:
 * address_id, city, first_name and last_name. It uses a streaming Jackson parser and generator.
 * parse walks the object's keys and hands each value to parseField, which assigns the matching
 * protected field directly. serialize reads through the getters and writes only the values that
 * are not null, so an absent field stays absent.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProductListShippingAddress$$JsonObjectMapper extends JsonMapper<ProductListShippingAddress> {
	@Override
	public ProductListShippingAddress parse(JsonParser jsonParser) throws IOException {
		ProductListShippingAddress instance = new ProductListShippingAddress();
		// A fresh parser has no current token yet, so it is advanced once. A parser already
		// positioned on a value, as when an enclosing mapper calls in, is left where it is.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Anything other than an object, including JSON null, yields null. skipChildren moves past
		// an array so the caller's stream stays aligned.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// After parseField, any nested object or array still unread is skipped, for example an
			// unknown key whose value is an object. The next token read is then a field name or
			// END_OBJECT.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(ProductListShippingAddress instance, String fieldName, JsonParser jsonParser) throws IOException {
		// Unknown keys fall through every branch and are ignored. getValueAsString(null) gives
		// null for JSON null and for object or array values.
		if ("address_id".equals(fieldName)) {
			instance.mAddressId = jsonParser.getValueAsString(null);
		} else if ("city".equals(fieldName)) {
			instance.mCity = jsonParser.getValueAsString(null);
		} else if ("first_name".equals(fieldName)) {
			instance.mFirstName = jsonParser.getValueAsString(null);
		} else if ("last_name".equals(fieldName)) {
			instance.mLastName = jsonParser.getValueAsString(null);
		}
	}

	@Override
	public void serialize(ProductListShippingAddress object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		// With writeStartAndEnd false, the fields are written into an object the caller has
		// already opened.
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.getAddressId() != null) {
			jsonGenerator.writeStringField("address_id", object.getAddressId());
		}
		if (object.getCity() != null) {
			jsonGenerator.writeStringField("city", object.getCity());
		}
		if (object.getFirstName() != null) {
			jsonGenerator.writeStringField("first_name", object.getFirstName());
		}
		if (object.getLastName() != null) {
			jsonGenerator.writeStringField("last_name", object.getLastName());
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
