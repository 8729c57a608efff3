/*
 * Converts BasketPaymentInstrumentRequest to and from JSON with Jackson's streaming API, handing
 * the nested payment_card and payment_bank_account objects to their own LoganSquare mappers. parse
 * loops over the fields of one object and dispatches each by name through parseField; serialize
 * writes only the fields that are non-null, in a fixed order.
 */
package io.getpivot.demandware.api.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BasketPaymentInstrumentRequest$$JsonObjectMapper extends JsonMapper<BasketPaymentInstrumentRequest> {
  /**
   * Nested mappers are looked up once when this class loads and shared by all parse and serialize
   * calls.
   */
  private static final JsonMapper<OrderPaymentCardRequest> ORDER_PAYMENT_CARD_REQUEST__JSONOBJECTMAPPER = LoganSquare.mapperFor(OrderPaymentCardRequest.class);
  private static final JsonMapper<PaymentBankAccountRequest> PAYMENT_BANK_ACCOUNT_REQUEST__JSONOBJECTMAPPER = LoganSquare.mapperFor(PaymentBankAccountRequest.class);

  @Override
  public BasketPaymentInstrumentRequest parse(JsonParser jsonParser) throws IOException {
    BasketPaymentInstrumentRequest instance = new BasketPaymentInstrumentRequest();
    // Advance to the first token if the parser has not been started, so the START_OBJECT check
    // works on a fresh stream.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, moves onto its value and lets parseField consume it;
    // skipChildren then steps over any object or array that parseField did not read.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BasketPaymentInstrumentRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("amount".equals(fieldName)) {
      // A JSON null is checked first so amount stays null instead of becoming the 0.0 that
      // getValueAsDouble would give.
      instance.setAmount(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("bank_routing_number".equals(fieldName)) {
      instance.setBankRoutingNumber(jsonParser.getValueAsString(null));
    } else if ("customer_payment_instrument_id".equals(fieldName)) {
      instance.setCustomerPaymentInstrumentId(jsonParser.getValueAsString(null));
    } else if ("gift_certificate_code".equals(fieldName)) {
      instance.setGiftCertificateCode(jsonParser.getValueAsString(null));
    } else if ("payment_bank_account".equals(fieldName)) {
      // The parser already sits on the value's first token, which the nested mapper takes as its
      // starting point.
      instance.setPaymentBankAccount(PAYMENT_BANK_ACCOUNT_REQUEST__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("payment_card".equals(fieldName)) {
      instance.setPaymentCard(ORDER_PAYMENT_CARD_REQUEST__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("payment_method_id".equals(fieldName)) {
      instance.setPaymentMethodId(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(BasketPaymentInstrumentRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are omitted, so a request built with only a payment method id serializes to an
    // object holding payment_method_id alone.
    if (object.mAmount != null) {
      jsonGenerator.writeNumberField("amount", object.mAmount);
    }
    if (object.mBankRoutingNumber != null) {
      jsonGenerator.writeStringField("bank_routing_number", object.mBankRoutingNumber);
    }
    if (object.mCustomerPaymentInstrumentId != null) {
      jsonGenerator.writeStringField("customer_payment_instrument_id", object.mCustomerPaymentInstrumentId);
    }
    if (object.mGiftCertificateCode != null) {
      jsonGenerator.writeStringField("gift_certificate_code", object.mGiftCertificateCode);
    }
    if (object.mPaymentBankAccount != null) {
      // The field name is written here and the nested mapper is told to open and close its own
      // object.
      jsonGenerator.writeFieldName("payment_bank_account");
      PAYMENT_BANK_ACCOUNT_REQUEST__JSONOBJECTMAPPER.serialize(object.mPaymentBankAccount, jsonGenerator, true);
    }
    if (object.getPaymentCard() != null) {
      jsonGenerator.writeFieldName("payment_card");
      ORDER_PAYMENT_CARD_REQUEST__JSONOBJECTMAPPER.serialize(object.getPaymentCard(), jsonGenerator, true);
    }
    if (object.getPaymentMethodId() != null) {
      jsonGenerator.writeStringField("payment_method_id", object.getPaymentMethodId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
