/*
 * Maps CouponItem to and from JSON with the Jackson streaming API: parse walks one object's fields
 * and passes each value to parseField, which sets the matching protected field, while serialize
 * writes them back under the same names.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CouponItem$$JsonObjectMapper extends JsonMapper<CouponItem> {
	@Override
	public CouponItem parse(JsonParser jsonParser) throws IOException {
		CouponItem instance = new CouponItem();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Any non-object value, such as a JSON null or an array, is skipped whole and yields null
		// rather than an empty instance.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Moves past an object or array value that parseField left unread, such as one under
			// an unknown name, so the next loop step reads a field name.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(CouponItem instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("code".equals(fieldName)) {
			instance.mCode = jsonParser.getValueAsString(null);
		} else if ("coupon_item_id".equals(fieldName)) {
			instance.mCouponItemId = jsonParser.getValueAsString(null);
		} else if ("status_code".equals(fieldName)) {
			instance.mStatusCode = jsonParser.getValueAsString(null);
		} else if ("valid".equals(fieldName)) {
			instance.mValid = jsonParser.getValueAsBoolean();
		}
	}

	@Override
	public void serialize(CouponItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		
		if (object.getCode() != null) {
			jsonGenerator.writeStringField("code", object.getCode());
		}
		if (object.getCouponItemId() != null) {
			jsonGenerator.writeStringField("coupon_item_id", object.getCouponItemId());
		}
		if (object.getStatusCode() != null) {
			jsonGenerator.writeStringField("status_code", object.getStatusCode());
		}
		// Unlike the strings, valid is always written, so a default false still appears in the
		// output.
		jsonGenerator.writeBooleanField("valid", object.isValid());
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
