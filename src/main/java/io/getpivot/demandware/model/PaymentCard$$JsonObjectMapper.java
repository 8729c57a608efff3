/*
 * Converts between the JSON object of a payment card and a PaymentCard, reading one field at a
 * time with a streaming parser and writing the fields back with a generator. parse drives the
 * token loop and hands each value to parseField, which matches the key and fills the instance.
 * serialize writes the same keys in a fixed order. String and Integer fields that are null are
 * left out of the output, but the expired flag is always written.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PaymentCard$$JsonObjectMapper extends JsonMapper<PaymentCard> {
	@Override
	public PaymentCard parse(JsonParser jsonParser) throws IOException {
		PaymentCard instance = new PaymentCard();
		// A parser that has not been advanced yet has no current token, so it takes one step
		// before checking for the start of the object.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Any value other than an object, such as a JSON null or an array, is skipped as a whole
		// and yields null rather than an empty card.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// After a scalar value this does nothing. After an unknown key whose value is an
			// object or array, it skips the whole nested value so the loop resumes at the next
			// key.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(PaymentCard instance, String fieldName, JsonParser jsonParser) throws IOException {
		// Unknown keys fall through every branch and are ignored. Fields without a setter are
		// assigned directly, which works because the mapper is in the same package as the
		// protected fields.
		if ("card_type".equals(fieldName)) {
			instance.setCardType(jsonParser.getValueAsString(null));
		} else if ("credit_card_expired".equals(fieldName)) {
			instance.mCreditCardExpired = jsonParser.getValueAsBoolean();
		} else if ("credit_card_token".equals(fieldName)) {
			instance.mCreditCardToken = jsonParser.getValueAsString(null);
		} else if ("expiration_month".equals(fieldName)) {
			// The token check keeps a JSON null as a null Integer; without it, getValueAsInt would
			// store 0.
			instance.setExpirationMonth((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? jsonParser.getValueAsInt() : null);
		} else if ("expiration_year".equals(fieldName)) {
			instance.setExpirationYear((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? jsonParser.getValueAsInt() : null);
		} else if ("holder".equals(fieldName)) {
			instance.setHolder(jsonParser.getValueAsString(null));
		} else if ("issue_number".equals(fieldName)) {
			instance.mIssueNumber = jsonParser.getValueAsString(null);
		} else if ("masked_number".equals(fieldName)) {
			instance.setMaskedNumber(jsonParser.getValueAsString(null));
		} else if ("number_last_digits".equals(fieldName)) {
			instance.mNumberLastDigits = jsonParser.getValueAsString(null);
		} else if ("valid_from_month".equals(fieldName)) {
			instance.mValidFromMonth = (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? jsonParser.getValueAsInt() : null;
		} else if ("valid_from_year".equals(fieldName)) {
			instance.mValidFromYear = (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? jsonParser.getValueAsInt() : null;
		}
	}

	@Override
	public void serialize(PaymentCard object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
		// Passing false lets a caller write these fields into an object it has already opened.
		if (writeStartAndEnd) {
			generator.writeStartObject();
		}
		if (object.getCardType() != null) {
			generator.writeStringField("card_type", object.getCardType());
		}
		generator.writeBooleanField("credit_card_expired", object.isCreditCardExpired());
		if (object.getCreditCardToken() != null) {
			generator.writeStringField("credit_card_token", object.getCreditCardToken());
		}
		if (object.getExpirationMonth() != null) {
			generator.writeNumberField("expiration_month", object.getExpirationMonth());
		}
		if (object.getExpirationYear() != null) {
			generator.writeNumberField("expiration_year", object.getExpirationYear());
		}
		if (object.getHolder() != null) {
			generator.writeStringField("holder", object.getHolder());
		}
		if (object.getIssueNumber() != null) {
			generator.writeStringField("issue_number", object.getIssueNumber());
		}
		if (object.getMaskedNumber() != null) {
			generator.writeStringField("masked_number", object.getMaskedNumber());
		}
		if (object.getNumberLastDigits() != null) {
			generator.writeStringField("number_last_digits", object.getNumberLastDigits());
		}
		if (object.getValidFromMonth() != null) {
			generator.writeNumberField("valid_from_month", object.getValidFromMonth());
		}
		if (object.getValidFromYear() != null) {
			generator.writeNumberField("valid_from_year", object.getValidFromYear());
		}
		if (writeStartAndEnd) {
			generator.writeEndObject();
		}
	}
}
