/*
 * Converts a ProductSearchRefinement to and from JSON. It has two strings, attribute_id and label,
 * and a values array whose elements go through the ProductSearchRefinementValue mapper. parse
 * loops over the keys and delegates each value to parseField. serialize writes fields that are not
 * null and opens an array only when the list exists, so an empty list becomes [] while a null list
 * leaves the key out.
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

public final class ProductSearchRefinement$$JsonObjectMapper extends JsonMapper<ProductSearchRefinement> {
	/**
	 * A single element mapper, looked up once and used both when reading and when writing the
	 * values array.
	 */
	private static final JsonMapper<ProductSearchRefinementValue> IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTSEARCHREFINEMENTVALUE__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProductSearchRefinementValue.class);
	@Override
	public ProductSearchRefinement parse(JsonParser jsonParser) throws IOException {
		ProductSearchRefinement instance = new ProductSearchRefinement();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		// Loops until the closing brace. After each field, skipChildren discards any unread nested
		// value, so an unknown key holding an object does not derail the loop.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(ProductSearchRefinement instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("attribute_id".equals(fieldName)) {
			instance.mAttributeId = jsonParser.getValueAsString(null);
		} else if ("label".equals(fieldName)) {
			instance.mLabel = jsonParser.getValueAsString(null);
		} else if ("values".equals(fieldName)) {
			// A values entry that is null or not an array sets the list to null. Inside the array,
			// parse returns null for each element that is not an object, and that null is still
			// appended.
			if (jsonParser.getCurrentToken() != JsonToken.START_ARRAY) {
				instance.mValues = null;
			} else {
				ArrayList<ProductSearchRefinementValue> arraylistValues = new ArrayList<ProductSearchRefinementValue>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					ProductSearchRefinementValue item = IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTSEARCHREFINEMENTVALUE__JSONOBJECTMAPPER.parse(jsonParser);
					arraylistValues.add(item);
				}
				instance.mValues = arraylistValues;
			}
		}
	}

	@Override
	public void serialize(ProductSearchRefinement object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.getAttributeId() != null) {
			jsonGenerator.writeStringField("attribute_id", object.getAttributeId());
		}
		if (object.getLabel() != null) {
			jsonGenerator.writeStringField("label", object.getLabel());
		}
		List<ProductSearchRefinementValue> lslocalListvaluesValue = object.getValues();
		if (lslocalListvaluesValue != null) {
			jsonGenerator.writeFieldName("values");
			jsonGenerator.writeStartArray();
			for (ProductSearchRefinementValue element : lslocalListvaluesValue) {
				// Null elements are dropped, so [{...}, null] parsed and written back becomes a
				// one-element array.
				if (element != null) {
					IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTSEARCHREFINEMENTVALUE__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
