/*
 * Maps a ProductSearchHit to and from a JSON object, reaching into three nested model types
 * through their own LoganSquare mappers. parseField fills scalars directly, builds a
 * string-to-string map for prices and a list for variation_attributes, and hands the image and
 * product_type objects to the nested mappers. serialize mirrors this and leaves out null
 * references. It always writes orderable, price and price_max because they are primitives.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProductSearchHit$$JsonObjectMapper extends JsonMapper<ProductSearchHit> {
	/**
	 * These nested mappers are looked up once, when the class loads, and reused for every image,
	 * product type and variation attribute.
	 */
	private static final JsonMapper<Image> IO_GETPIVOT_DEMANDWARE_MODEL_IMAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Image.class);
	private static final JsonMapper<VariationAttribute> IO_GETPIVOT_DEMANDWARE_MODEL_VARIATIONATTRIBUTE__JSONOBJECTMAPPER = LoganSquare.mapperFor(VariationAttribute.class);
	private static final JsonMapper<ProductType> IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTTYPE__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProductType.class);
	@Override
	public ProductSearchHit parse(JsonParser jsonParser) throws IOException {
		ProductSearchHit instance = new ProductSearchHit();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Input that is not an object, including JSON null, gives null.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Moves past any nested value parseField did not consume, such as an object under an
			// unknown key. The nested parsers and collection loops already stop on a closing
			// token, where this does nothing.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(ProductSearchHit instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("currency".equals(fieldName)) {
			instance.mCurrency = jsonParser.getValueAsString(null);
		} else if ("image".equals(fieldName)) {
			instance.mImage = IO_GETPIVOT_DEMANDWARE_MODEL_IMAGE__JSONOBJECTMAPPER.parse(jsonParser);
		} else if ("link".equals(fieldName)) {
			instance.mLink = jsonParser.getValueAsString(null);
		} else if ("orderable".equals(fieldName)) {
			// Missing keys leave the primitive defaults, false and 0.0. A JSON null here also
			// reads as false or 0.0 rather than as absent.
			instance.mOrderable = jsonParser.getValueAsBoolean();
		} else if ("price".equals(fieldName)) {
			instance.mPrice = jsonParser.getValueAsDouble();
		} else if ("price_max".equals(fieldName)) {
			instance.mPriceMax = jsonParser.getValueAsDouble();
		} else if ("prices".equals(fieldName)) {
			// prices must be a JSON object; any other value, including null, sets the map to null.
			if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
				instance.mPrices = null;
			} else {
				HashMap<String, String> hashmapPrices = new HashMap<String, String>();
				while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
					// On a FIELD_NAME token, getText returns the key itself.
					String key = jsonParser.getText();
					jsonParser.nextToken();
					// An explicit null is kept as a null entry rather than dropped, so
					// {"list":"9.99","sale":null} gives a two-entry map.
					if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
						hashmapPrices.put(key, null);
					} else {
						hashmapPrices.put(key, jsonParser.getValueAsString(null));
					}
				}
				instance.mPrices = hashmapPrices;
			}
		} else if ("product_id".equals(fieldName)) {
			instance.mProductId = jsonParser.getValueAsString(null);
		} else if ("product_name".equals(fieldName)) {
			instance.mProductName = jsonParser.getValueAsString(null);
		} else if ("product_type".equals(fieldName)) {
			instance.mProductType = IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTTYPE__JSONOBJECTMAPPER.parse(jsonParser);
		} else if ("variation_attributes".equals(fieldName)) {
			// A value that is not an array sets the list to null. The nested mapper returns null
			// for elements that are not objects, and those nulls are still added, so the list
			// length matches the JSON array.
			if (jsonParser.getCurrentToken() != JsonToken.START_ARRAY) {
				instance.mVariationAttributes = null;
			} else {
				ArrayList<VariationAttribute> arraylistVariationAttributes = new ArrayList<VariationAttribute>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					VariationAttribute item = IO_GETPIVOT_DEMANDWARE_MODEL_VARIATIONATTRIBUTE__JSONOBJECTMAPPER.parse(jsonParser);
					arraylistVariationAttributes.add(item);
				}
				instance.mVariationAttributes = arraylistVariationAttributes;
			}
		}
	}

	@Override
	public void serialize(ProductSearchHit object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.getCurrency() != null) {
			jsonGenerator.writeStringField("currency", object.getCurrency());
		}
		if (object.getImage() != null) {
			jsonGenerator.writeFieldName("image");
			IO_GETPIVOT_DEMANDWARE_MODEL_IMAGE__JSONOBJECTMAPPER.serialize(object.getImage(), jsonGenerator, true);
		}
		if (object.getLink() != null) {
			jsonGenerator.writeStringField("link", object.getLink());
		}
		// These are written unconditionally, so a hit parsed without these keys is serialized with
		// orderable false and both prices 0.0.
		jsonGenerator.writeBooleanField("orderable", object.isOrderable());
		jsonGenerator.writeNumberField("price", object.getPrice());
		jsonGenerator.writeNumberField("price_max", object.getPriceMax());
		Map<String, String> lslocalMappricesValue = object.getPrices();
		if (lslocalMappricesValue != null) {
			jsonGenerator.writeFieldName("prices");
			jsonGenerator.writeStartObject();
			for (Map.Entry<String, String> entry : lslocalMappricesValue.entrySet()) {
				jsonGenerator.writeFieldName(entry.getKey().toString());
				// A null map value is written as JSON null, so null entries survive a
				// parse-and-serialize round trip.
				if (entry.getValue() != null) {
					jsonGenerator.writeString(entry.getValue());
				} else {
					jsonGenerator.writeNull();
				}
			}
			jsonGenerator.writeEndObject();
		}
		if (object.getProductId() != null) {
			jsonGenerator.writeStringField("product_id", object.getProductId());
		}
		if (object.getProductName() != null) {
			jsonGenerator.writeStringField("product_name", object.getProductName());
		}
		if (object.getProductType() != null) {
			jsonGenerator.writeFieldName("product_type");
			IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTTYPE__JSONOBJECTMAPPER.serialize(object.getProductType(), jsonGenerator, true);
		}
		// The list is read from the field directly because the class has no getter for it. Null
		// elements are skipped, so a list parsed with nulls in it is written back shorter.
		List<VariationAttribute> lslocalListvariation_attributesValue = object.mVariationAttributes;
		if (lslocalListvariation_attributesValue != null) {
			jsonGenerator.writeFieldName("variation_attributes");
			jsonGenerator.writeStartArray();
			for (VariationAttribute element : lslocalListvariation_attributesValue) {
				if (element != null) {
					IO_GETPIVOT_DEMANDWARE_MODEL_VARIATIONATTRIBUTE__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
