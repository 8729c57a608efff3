/*
 * Converts an Order to and from JSON for LoganSquare, using Jackson's streaming parser and
 * generator. parse walks the keys of one JSON object and hands each key and value to parseField,
 * which fills the matching Order field. Nested objects and arrays are handed to per-type mappers
 * held in static fields. serialize writes the same keys in alphabetical order, with nested values
 * again going through those mappers. Dates in both directions go through a converter that
 * getDateTypeConverter looks up once and then caches.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

public final class Order$$JsonObjectMapper extends JsonMapper<Order> {
	/**
	 * Each nested-type mapper is fetched from the LoganSquare registry once, when this class
	 * initialises, and is shared by parse, parseField and serialize.
	 */
	private static final JsonMapper<CouponItem> couponItemMapper = LoganSquare.mapperFor(CouponItem.class);
	private static final JsonMapper<ShippingItem> shippingItemMapper = LoganSquare.mapperFor(ShippingItem.class);
	private static final JsonMapper<OrderAddress> orderAddressMapper = LoganSquare.mapperFor(OrderAddress.class);
	private static final JsonMapper<CustomerInfo> customerInfoMapper = LoganSquare.mapperFor(CustomerInfo.class);
	private static final JsonMapper<SimpleLink> simpleLinkMapper = LoganSquare.mapperFor(SimpleLink.class);
	private static final JsonMapper<OrderPaymentInstrument> orderPaymentInstrumentMapper = LoganSquare.mapperFor(OrderPaymentInstrument.class);
	private static final JsonMapper<ProductItem> productItemMapper = LoganSquare.mapperFor(ProductItem.class);
	private static final JsonMapper<GiftCertificateItem> giftCertificateItemMapper = LoganSquare.mapperFor(GiftCertificateItem.class);
	private static final JsonMapper<PriceAdjustment> priceAdjustmentMapper = LoganSquare.mapperFor(PriceAdjustment.class);
	private static final JsonMapper<Shipment> shipmentMapper = LoganSquare.mapperFor(Shipment.class);
	/**
	 * Not final and starts as null; getDateTypeConverter fills it on first use rather than at
	 * class initialisation.
	 */
	private static TypeConverter<Date> dateTypeConverter;

	@Override
	public Order parse(JsonParser jsonParser) throws IOException {
		Order instance = new Order();
		// A fresh parser has no current token yet, so it is advanced once. When this mapper is
		// called for a nested value, the parser is already on that value's token and is not moved.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Any value that is not an object returns null, so a nested "billing_address": null leaves
		// that field null. skipChildren steps over the whole array when the value is an array, and
		// does nothing for a scalar or null.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		// Each pass reads a FIELD_NAME token, captures the key, then advances onto its value
		// before dispatching. The loop ends at this object's own END_OBJECT.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// After an unknown key whose value is an object or array, this skips that whole value
			// so the next token is the following key. After a known nested field the parser
			// already sits on an END token, where skipChildren has no effect.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(Order instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("adjusted_merchandized_total_tax".equals(fieldName)) {
			// getValueAsDouble converts numeric text such as "12.5" and returns 0.0 for null or
			// values it cannot convert, so a missing tax and an explicit zero look the same.
			instance.mAdjustedMerchandizedTotalTax = jsonParser.getValueAsDouble();
		} else if ("adjusted_shipping_total_tax".equals(fieldName)) {
			instance.mAdjustedShippingTotalTax = jsonParser.getValueAsDouble();
		} else if ("billing_address".equals(fieldName)) {
			// The nested mapper starts on this value's START_OBJECT and consumes the object
			// through its END_OBJECT.
			instance.mBillingAddress = orderAddressMapper.parse(jsonParser);
		} else if ("channel_type".equals(fieldName)) {
			// With a null default, a JSON null, object or array gives null. Numbers and booleans
			// come back as their text.
			instance.mChannelType = jsonParser.getValueAsString(null);
		} else if ("confirmation_status".equals(fieldName)) {
			instance.mConfirmationStatus = jsonParser.getValueAsString(null);
		} else if ("coupon_items".equals(fieldName)) {
			// Each loop step moves onto one element and lets the element mapper consume it. An
			// element that is not an object is stored as null, so [{...}, null] yields a two-entry
			// list. A value that is not an array, including JSON null, leaves the field null.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<CouponItem> collection1 = new ArrayList<CouponItem>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					CouponItem item1 = couponItemMapper.parse(jsonParser);
					collection1.add(item1);
				}
				instance.mCouponItems = collection1;
			} else {
				instance.mCouponItems = null;
			}
		} else if ("created_by".equals(fieldName)) {
			instance.mCreatedBy = jsonParser.getValueAsString(null);
		} else if ("creation_date".equals(fieldName)) {
			// The converter reads the date from the current value token. Its accepted format is
			// decided by whichever Date converter is registered with LoganSquare.
			instance.mCreationDate = getDateTypeConverter().parse(jsonParser);
		} else if ("currency".equals(fieldName)) {
			instance.mCurrency = jsonParser.getValueAsString(null);
		} else if ("customer_info".equals(fieldName)) {
			instance.mCustomerInfo = customerInfoMapper.parse(jsonParser);
		} else if ("export_status".equals(fieldName)) {
			instance.mExportStatus = jsonParser.getValueAsString(null);
		} else if ("external_order_status".equals(fieldName)) {
			instance.mExternalOrderStatus = jsonParser.getValueAsString(null);
		} else if ("gift_certificate_items".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<GiftCertificateItem> collection2 = new ArrayList<GiftCertificateItem>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					GiftCertificateItem item2 = giftCertificateItemMapper.parse(jsonParser);
					collection2.add(item2);
				}
				instance.mGiftCertificateItems = collection2;
			} else {
				instance.mGiftCertificateItems = null;
			}
		} else if ("merchandize_total_tax".equals(fieldName)) {
			instance.mMerchandizeTotalTax = jsonParser.getValueAsDouble();
		} else if ("notes".equals(fieldName)) {
			// "notes" is read as a single nested object, not as a string or an array.
			instance.mNotes = simpleLinkMapper.parse(jsonParser);
		} else if ("order_no".equals(fieldName)) {
			instance.mOrderNo = jsonParser.getValueAsString(null);
		} else if ("order_price_adjustments".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<PriceAdjustment> collection3 = new ArrayList<PriceAdjustment>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					PriceAdjustment item3 = priceAdjustmentMapper.parse(jsonParser);
					collection3.add(item3);
				}
				instance.mOrderPriceAdjustments = collection3;
			} else {
				instance.mOrderPriceAdjustments = null;
			}
		} else if ("order_token".equals(fieldName)) {
			instance.mOrderToken = jsonParser.getValueAsString(null);
		} else if ("order_total".equals(fieldName)) {
			instance.mOrderTotal = jsonParser.getValueAsDouble();
		} else if ("payment_instruments".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<OrderPaymentInstrument> collection4 = new ArrayList<OrderPaymentInstrument>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					OrderPaymentInstrument item4 = orderPaymentInstrumentMapper.parse(jsonParser);
					collection4.add(item4);
				}
				instance.mPaymentInstruments = collection4;
			} else {
				instance.mPaymentInstruments = null;
			}
		} else if ("payment_status".equals(fieldName)) {
			instance.mPaymentStatus = jsonParser.getValueAsString(null);
		} else if ("product_items".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<ProductItem> collection5 = new ArrayList<ProductItem>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					ProductItem item5 = productItemMapper.parse(jsonParser);
					collection5.add(item5);
				}
				instance.mProductItems = collection5;
			} else {
				instance.mProductItems = null;
			}
		} else if ("product_sub_total".equals(fieldName)) {
			instance.mProductSubTotal = jsonParser.getValueAsDouble();
		} else if ("product_total".equals(fieldName)) {
			instance.mProductTotal = jsonParser.getValueAsDouble();
		} else if ("shipments".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<Shipment> collection6 = new ArrayList<Shipment>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					Shipment item6 = shipmentMapper.parse(jsonParser);
					collection6.add(item6);
				}
				instance.mShipments = collection6;
			} else {
				instance.mShipments = null;
			}
		} else if ("shipping_items".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<ShippingItem> collection7 = new ArrayList<ShippingItem>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					ShippingItem item7 = shippingItemMapper.parse(jsonParser);
					collection7.add(item7);
				}
				instance.mShippingItems = collection7;
			} else {
				instance.mShippingItems = null;
			}
		} else if ("shipping_status".equals(fieldName)) {
			instance.mShippingStatus = jsonParser.getValueAsString(null);
		} else if ("shipping_total".equals(fieldName)) {
			instance.mShippingTotal = jsonParser.getValueAsDouble();
		} else if ("shipping_total_tax".equals(fieldName)) {
			instance.mShippingTotalTax = jsonParser.getValueAsDouble();
		} else if ("status".equals(fieldName)) {
			instance.mStatus = jsonParser.getValueAsString(null);
		} else if ("tax_total".equals(fieldName)) {
			instance.mTaxTotal = jsonParser.getValueAsDouble();
		} else if ("taxation".equals(fieldName)) {
			instance.mTaxation = jsonParser.getValueAsString(null);
		}
	}

	@Override
	public void serialize(Order object, JsonGenerator jsonGenerator, boolean writeStartAndEndObject) throws IOException {
		if (writeStartAndEndObject) {
			jsonGenerator.writeStartObject();
		}
		// Primitive fields have no absent state, so an unset value is written as 0.0.
		jsonGenerator.writeNumberField("adjusted_merchandized_total_tax", object.getAdjustedMerchandizedTotalTax());
		jsonGenerator.writeNumberField("adjusted_shipping_total_tax", object.getAdjustedShippingTotalTax());
		if (object.getBillingAddress() != null) {
			jsonGenerator.writeFieldName("billing_address");
			orderAddressMapper.serialize(object.getBillingAddress(), jsonGenerator, true);
		}
		if (object.getChannelType() != null) {
			jsonGenerator.writeStringField("channel_type", object.getChannelType());
		}
		if (object.getConfirmationStatus() != null) {
			jsonGenerator.writeStringField("confirmation_status", object.getConfirmationStatus());
		}
		// A null list omits the key, and an empty list writes []. Null elements are skipped, so
		// [a, null, b] is written with two entries and parses back as a two-element list.
		java.util.List<CouponItem> lslist1 = object.getCouponItems();
		if (lslist1 != null) {
			jsonGenerator.writeFieldName("coupon_items");
			jsonGenerator.writeStartArray();
			for (CouponItem lslistitem1 : lslist1) {
				if (lslistitem1 != null) {
					couponItemMapper.serialize(lslistitem1, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.getCreatedBy() != null) {
			jsonGenerator.writeStringField("created_by", object.getCreatedBy());
		}
		if (object.getCreationDate() != null) {
			// The true argument makes the converter write the "creation_date" key as well as the
			// value.
			getDateTypeConverter().serialize(object.getCreationDate(), "creation_date", true, jsonGenerator);
		}
		if (object.getCurrency() != null) {
			jsonGenerator.writeStringField("currency", object.getCurrency());
		}
		if (object.getCustomerInfo() != null) {
			jsonGenerator.writeFieldName("customer_info");
			customerInfoMapper.serialize(object.getCustomerInfo(), jsonGenerator, true);
		}
		if (object.getExportStatus() != null) {
			jsonGenerator.writeStringField("export_status", object.getExportStatus());
		}
		if (object.getExternalOrderStatus() != null) {
			jsonGenerator.writeStringField("external_order_status", object.getExternalOrderStatus());
		}
		java.util.List<GiftCertificateItem> lslist2 = object.getGiftCertificateItems();
		if (lslist2 != null) {
			jsonGenerator.writeFieldName("gift_certificate_items");
			jsonGenerator.writeStartArray();
			for (GiftCertificateItem lslistitem2 : lslist2) {
				if (lslistitem2 != null) {
					giftCertificateItemMapper.serialize(lslistitem2, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		jsonGenerator.writeNumberField("merchandize_total_tax", object.getMerchandizeTotalTax());
		if (object.getNotes() != null) {
			jsonGenerator.writeFieldName("notes");
			simpleLinkMapper.serialize(object.getNotes(), jsonGenerator, true);
		}
		if (object.getOrderNo() != null) {
			jsonGenerator.writeStringField("order_no", object.getOrderNo());
		}
		java.util.List<PriceAdjustment> lslist3 = object.getOrderPriceAdjustments();
		if (lslist3 != null) {
			jsonGenerator.writeFieldName("order_price_adjustments");
			jsonGenerator.writeStartArray();
			for (PriceAdjustment lslistitem3 : lslist3) {
				if (lslistitem3 != null) {
					priceAdjustmentMapper.serialize(lslistitem3, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.getOrderToken() != null) {
			jsonGenerator.writeStringField("order_token", object.getOrderToken());
		}
		jsonGenerator.writeNumberField("order_total", object.getOrderTotal());
		// Reads the field directly because getPaymentInstruments returns ArrayList<? extends
		// OrderPaymentInstrument>, which cannot be assigned to List<OrderPaymentInstrument>.
		java.util.List<OrderPaymentInstrument> lslist4 = object.mPaymentInstruments;
		if (lslist4 != null) {
			jsonGenerator.writeFieldName("payment_instruments");
			jsonGenerator.writeStartArray();
			for (OrderPaymentInstrument lslistitem4 : lslist4) {
				if (lslistitem4 != null) {
					orderPaymentInstrumentMapper.serialize(lslistitem4, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.getPaymentStatus() != null) {
			jsonGenerator.writeStringField("payment_status", object.getPaymentStatus());
		}
		java.util.List<ProductItem> lslist5 = object.getProductItems();
		if (lslist5 != null) {
			jsonGenerator.writeFieldName("product_items");
			jsonGenerator.writeStartArray();
			for (ProductItem lslistitem5 : lslist5) {
				if (lslistitem5 != null) {
					productItemMapper.serialize(lslistitem5, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		jsonGenerator.writeNumberField("product_sub_total", object.getProductSubTotal());
		jsonGenerator.writeNumberField("product_total", object.getProductTotal());
		java.util.List<Shipment> lslist6 = object.getShipments();
		if (lslist6 != null) {
			jsonGenerator.writeFieldName("shipments");
			jsonGenerator.writeStartArray();
			for (Shipment lslistitem6 : lslist6) {
				if (lslistitem6 != null) {
					shipmentMapper.serialize(lslistitem6, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		java.util.List<ShippingItem> lslist7 = object.getShippingItems();
		if (lslist7 != null) {
			jsonGenerator.writeFieldName("shipping_items");
			jsonGenerator.writeStartArray();
			for (ShippingItem lslistitem7 : lslist7) {
				if (lslistitem7 != null) {
					shippingItemMapper.serialize(lslistitem7, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.getShippingStatus() != null) {
			jsonGenerator.writeStringField("shipping_status", object.getShippingStatus());
		}
		jsonGenerator.writeNumberField("shipping_total", object.getShippingTotal());
		jsonGenerator.writeNumberField("shipping_total_tax", object.getShippingTotalTax());
		if (object.getStatus() != null) {
			jsonGenerator.writeStringField("status", object.getStatus());
		}
		jsonGenerator.writeNumberField("tax_total", object.getTaxTotal());
		if (object.getTaxation() != null) {
			jsonGenerator.writeStringField("taxation", object.getTaxation());
		}
		if (writeStartAndEndObject) {
			jsonGenerator.writeEndObject();
		}
	}

	/**
	 * The first call looks the converter up and stores it in the static field, and later calls
	 * return the stored one. There is no synchronisation, so concurrent first calls may each do
	 * the lookup.
	 */
	private static final TypeConverter<Date> getDateTypeConverter() {
		if (dateTypeConverter == null) {
			dateTypeConverter = LoganSquare.typeConverterFor(Date.class);
		}
		return dateTypeConverter;
	}
}
