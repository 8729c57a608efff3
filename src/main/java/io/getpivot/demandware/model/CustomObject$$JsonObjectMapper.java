/*
 * Maps CustomObject to and from JSON with the Jackson streaming API: parse steps through one
 * object's fields and routes each to parseField, and serialize writes the four string fields back
 * under the same names, leaving out any that are null.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CustomObject$$JsonObjectMapper extends JsonMapper<CustomObject> {
	@Override
	public CustomObject parse(JsonParser jsonParser) throws IOException {
		CustomObject instance = new CustomObject();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// A non-object value is skipped in full and null is returned, though an instance was
		// already built above.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Skips any nested object or array left unread after parseField, so unknown fields
			// with structured values don't derail the loop.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(CustomObject instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("key_property".equals(fieldName)) {
			instance.mKeyProperty = jsonParser.getValueAsString(null);
		} else if ("key_value_integer".equals(fieldName)) {
			// key_value_integer is kept as text; a JSON number here is stored as its string form
			// from getValueAsString.
			instance.mKeyValueInteger = jsonParser.getValueAsString(null);
		} else if ("key_value_string".equals(fieldName)) {
			instance.mKeyValueString = jsonParser.getValueAsString(null);
		} else if ("object_type".equals(fieldName)) {
			instance.mObjectType = jsonParser.getValueAsString(null);
		}
	}

	@Override
	public void serialize(CustomObject object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		// With writeStartAndEnd false only the fields are written, letting a caller place them
		// inside an object it opened itself.
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		
		if (object.getKeyProperty() != null) {
			jsonGenerator.writeStringField("key_property", object.getKeyProperty());
		}
		if (object.getKeyValueInteger() != null) {
			jsonGenerator.writeStringField("key_value_integer", object.getKeyValueInteger());
		}
		if (object.getKeyValueString() != null) {
			jsonGenerator.writeStringField("key_value_string", object.getKeyValueString());
		}
		if (object.getObjectType() != null) {
			jsonGenerator.writeStringField("object_type", object.getObjectType());
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
