/*
 * Converts between JSON and OrderPaymentInstrumentRequest. parse walks the top-level object and
 * sends each value to parseField, which sets one field per known key through the model's setters.
 * Nested "payment_bank_account" and "payment_card" objects are handed to their own mappers, held
 * in static fields. serialize writes back only the fields that are non-null, so a request built
 * with few fields produces a small object.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.api.request.OrderPaymentCardRequest;
import io.getpivot.demandware.api.request.PaymentBankAccountRequest;

import java.io.IOException;

public final class OrderPaymentInstrumentRequest$$JsonObjectMapper extends JsonMapper<OrderPaymentInstrumentRequest> {
  /**
   * Both nested mappers are looked up once and reused for parsing and writing.
   */
  private static final JsonMapper<OrderPaymentCardRequest> IO_GETPIVOT_DEMANDWARE_API_REQUEST_ORDERPAYMENTCARDREQUEST__JSONOBJECTMAPPER = LoganSquare.mapperFor(OrderPaymentCardRequest.class);
  private static final JsonMapper<PaymentBankAccountRequest> IO_GETPIVOT_DEMANDWARE_API_REQUEST_PAYMENTBANKACCOUNTREQUEST__JSONOBJECTMAPPER = LoganSquare.mapperFor(PaymentBankAccountRequest.class);

  @Override
  public OrderPaymentInstrumentRequest parse(JsonParser jsonParser) throws IOException {
    OrderPaymentInstrumentRequest instance = new OrderPaymentInstrumentRequest();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value that is not an object, including null, is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value parseField did not consume, such as an object under an unknown key,
      // so the next token read is a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(OrderPaymentInstrumentRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("amount".equals(fieldName)) {
      // JSON null is kept as a null Double instead of being turned into 0.0 by getValueAsDouble;
      // for example "amount": 12.5 sets 12.5 and "amount": null sets null.
      instance.setAmount(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("bank_routing_number".equals(fieldName)) {
      // getValueAsString(null) returns null for JSON null or for a non-scalar value, so such
      // values clear the string field.
      instance.setBankRoutingNumber(jsonParser.getValueAsString(null));
    } else if ("create_customer_payment_instrument".equals(fieldName)) {
      // Assigned directly because no setter exists for this field; JSON null stays null, while
      // other values go through getValueAsBoolean.
      instance.mCreateCustomerPaymentInstrument = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
    } else if ("customer_payment_instrument_id".equals(fieldName)) {
      instance.setCustomerPaymentInstrumentId(jsonParser.getValueAsString(null));
    } else if ("gift_certificate_code".equals(fieldName)) {
      instance.setGiftCertificateCode(jsonParser.getValueAsString(null));
    } else if ("payment_bank_account".equals(fieldName)) {
      // The nested mapper consumes the whole object, leaving the parser on its END_OBJECT so the
      // skipChildren in parse has nothing left to skip.
      instance.setPaymentBankAccountRequest(IO_GETPIVOT_DEMANDWARE_API_REQUEST_PAYMENTBANKACCOUNTREQUEST__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("payment_card".equals(fieldName)) {
      instance.setPaymentCard(IO_GETPIVOT_DEMANDWARE_API_REQUEST_ORDERPAYMENTCARDREQUEST__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("payment_method_id".equals(fieldName)) {
      instance.setPaymentMethodId(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(OrderPaymentInstrumentRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Every field is checked for null and left out when unset, so absent and null values in the
    // request both produce no key.
    if (object.mAmount != null) {
      jsonGenerator.writeNumberField("amount", object.mAmount);
    }
    if (object.mBankRoutingNumber != null) {
      jsonGenerator.writeStringField("bank_routing_number", object.mBankRoutingNumber);
    }
    if (object.mCreateCustomerPaymentInstrument != null) {
      jsonGenerator.writeBooleanField("create_customer_payment_instrument", object.mCreateCustomerPaymentInstrument);
    }
    if (object.mCustomerPaymentInstrumentId != null) {
      jsonGenerator.writeStringField("customer_payment_instrument_id", object.mCustomerPaymentInstrumentId);
    }
    if (object.mGiftCertificateCode != null) {
      jsonGenerator.writeStringField("gift_certificate_code", object.mGiftCertificateCode);
    }
    if (object.mPaymentBankAccountRequest != null) {
      // The field name is written first, then the nested mapper writes the object with its own
      // braces.
      jsonGenerator.writeFieldName("payment_bank_account");
      IO_GETPIVOT_DEMANDWARE_API_REQUEST_PAYMENTBANKACCOUNTREQUEST__JSONOBJECTMAPPER.serialize(object.mPaymentBankAccountRequest,jsonGenerator,true);
    }
    if (object.mPaymentCard != null) {
      jsonGenerator.writeFieldName("payment_card");
      IO_GETPIVOT_DEMANDWARE_API_REQUEST_ORDERPAYMENTCARDREQUEST__JSONOBJECTMAPPER.serialize(object.mPaymentCard,jsonGenerator,true);
    }
    if (object.mPaymentMethodId != null) {
      jsonGenerator.writeStringField("payment_method_id", object.mPaymentMethodId);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
