/*
 * Converts between a JSON object and a PaymentCardSpec. parse walks the object's fields and passes
 * each value to parseField, which fills the scalar fields and builds the two string lists element
 * by element. serialize writes the keys back in a fixed order. Null strings and null lists are
 * left out, but the checksum flag and the security code length are always written.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PaymentCardSpec$$JsonObjectMapper extends JsonMapper<PaymentCardSpec> {
	@Override
	public PaymentCardSpec parse(JsonParser jsonParser) throws IOException {
		PaymentCardSpec instance = new PaymentCardSpec();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// A non-object value, including JSON null, is skipped and produces null rather than an
		// empty spec.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// When parseField has consumed an array, the parser rests on its closing bracket,
			// which is not the start of a container, so this call does nothing.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(PaymentCardSpec instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("card_type".equals(fieldName)) {
			instance.mCardType = jsonParser.getValueAsString(null);
		} else if ("checksum_verification_enabled".equals(fieldName)) {
			instance.mChecksumVerificationEnabled = jsonParser.getValueAsBoolean();
		} else if ("description".equals(fieldName)) {
			instance.mDescription = jsonParser.getValueAsString(null);
		} else if ("image".equals(fieldName)) {
			instance.mImage = jsonParser.getValueAsString(null);
		} else if ("name".equals(fieldName)) {
			instance.mName = jsonParser.getValueAsString(null);
		} else if ("number_lengths".equals(fieldName)) {
			// Any value that is not an array, such as JSON null or a single string, leaves the
			// list null rather than empty.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<String> collection1 = new ArrayList<String>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					String item1;
					// Each element is read as text whatever its JSON type, so an array of [16, 19]
					// becomes the strings "16" and "19". A JSON null element is added as null.
					item1 = jsonParser.getValueAsString(null);
					collection1.add(item1);
				}
				instance.mNumberLengths = collection1;
			} else {
				instance.mNumberLengths = null;
			}
		} else if ("number_prefixes".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<String> collection2 = new ArrayList<String>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					String item2;
					item2 = jsonParser.getValueAsString(null);
					collection2.add(item2);
				}
				instance.mNumberPrefixes = collection2;
			} else {
				instance.mNumberPrefixes = null;
			}
		} else if ("security_code_length".equals(fieldName)) {
			// If the key is missing the field keeps its default of 0, and a JSON null value also
			// reads as 0.
			instance.mSecurityCodeLength = jsonParser.getValueAsInt();
		}
	}

	@Override
	public void serialize(PaymentCardSpec object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			generator.writeStartObject();
		}
		if (object.getCardType() != null) {
			generator.writeStringField("card_type", object.getCardType());
		}
		generator.writeBooleanField("checksum_verification_enabled", object.isChecksumVerificationEnabled());
		if (object.getDescription() != null) {
			generator.writeStringField("description", object.getDescription());
		}
		if (object.getImage() != null) {
			generator.writeStringField("image", object.getImage());
		}
		if (object.getName() != null) {
			generator.writeStringField("name", object.getName());
		}
		List<String> list1 = object.getNumberLengths();
		if (list1 != null) {
			generator.writeFieldName("number_lengths");
			generator.writeStartArray();
			for (String element1 : list1) {
				// Null elements are skipped, so a list holding "4" and null is written as ["4"]
				// and comes back one element shorter after a round trip.
				if (element1 != null) {
					generator.writeString(element1);
				}
			}
			generator.writeEndArray();
		}
		List<String> list2 = object.getNumberPrefixes();
		if (list2 != null) {
			generator.writeFieldName("number_prefixes");
			generator.writeStartArray();
			for (String element2 : list2) {
				if (element2 != null) {
					generator.writeString(element2);
				}
			}
			generator.writeEndArray();
		}
		// Written unconditionally because the field is a primitive int, so the output always
		// carries a value, which is 0 when none was parsed.
		generator.writeNumberField("security_code_length", object.getSecurityCodeLength());
		if (writeStartAndEnd) {
			generator.writeEndObject();
		}
	}
}
