/*
 * Converts between the JSON object of a payment method and a PaymentMethod. It hands each entry of
 * the cards array to the PaymentCardSpec mapper, both when parsing and when writing. parse walks
 * the fields and parseField fills them. serialize writes the cards array first and then the string
 * fields, leaving out any that are null.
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

public final class PaymentMethod$$JsonObjectMapper extends JsonMapper<PaymentMethod> {
	/**
	 * Looked up once when the class is initialized and shared by every parse and serialize call
	 * for the nested card specs.
	 */
	private static final JsonMapper<PaymentCardSpec> IO_GETPIVOT_DEMANDWARE_MODEL_PAYMENTCARDSPEC__JSONOBJECTMAPPER = LoganSquare.mapperFor(PaymentCardSpec.class);

	@Override
	public PaymentMethod parse(JsonParser jsonParser) throws IOException {
		PaymentMethod instance = new PaymentMethod();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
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
	public void parseField(PaymentMethod instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("cards".equals(fieldName)) {
			// A cards value that is not an array, including JSON null, leaves the list null.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<PaymentCardSpec> collection1 = new ArrayList<PaymentCardSpec>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					PaymentCardSpec item1;
					// The nested parse starts on the element's own token. An element that is not
					// an object, such as null, is skipped and added to the list as null, so the
					// list can contain nulls.
					item1 = IO_GETPIVOT_DEMANDWARE_MODEL_PAYMENTCARDSPEC__JSONOBJECTMAPPER.parse(jsonParser);
					collection1.add(item1);
				}
				instance.mCards = collection1;
			} else {
				instance.mCards = null;
			}
		} else if ("description".equals(fieldName)) {
			instance.mDescription = jsonParser.getValueAsString(null);
		} else if ("id".equals(fieldName)) {
			instance.mId = jsonParser.getValueAsString(null);
		} else if ("image".equals(fieldName)) {
			instance.mImage = jsonParser.getValueAsString(null);
		} else if ("name".equals(fieldName)) {
			instance.mName = jsonParser.getValueAsString(null);
		}
	}

	@Override
	public void serialize(PaymentMethod object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			generator.writeStartObject();
		}
		List<PaymentCardSpec> list1 = object.getCards();
		if (list1 != null) {
			generator.writeFieldName("cards");
			generator.writeStartArray();
			for (PaymentCardSpec element1 : list1) {
				// Null entries are dropped, so a parsed list that contains null elements is
				// written back shorter.
				if (element1 != null) {
					// Passing true makes the nested mapper open and close braces for each card
					// spec, because array elements have no surrounding object.
					IO_GETPIVOT_DEMANDWARE_MODEL_PAYMENTCARDSPEC__JSONOBJECTMAPPER.serialize(element1, generator, true);
				}
			}
			generator.writeEndArray();
		}
		if (object.getDescription() != null) {
			generator.writeStringField("description", object.getDescription());
		}
		if (object.getId() != null) {
			generator.writeStringField("id", object.getId());
		}
		if (object.getImage() != null) {
			generator.writeStringField("image", object.getImage());
		}
		if (object.getName() != null) {
			generator.writeStringField("name", object.getName());
		}
		if (writeStartAndEnd) {
			generator.writeEndObject();
		}
	}
}
