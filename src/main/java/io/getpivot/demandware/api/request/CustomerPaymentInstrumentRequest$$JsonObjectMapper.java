/*
 * Converts CustomerPaymentInstrumentRequest objects to and from JSON with the Jackson streaming
 * parser and generator. parse walks one JSON object token by token and hands each field to
 * parseField, which maps the five known keys onto the request's setters. The two nested objects
 * are delegated to the card and bank-account mappers held in static fields. serialize writes the
 * same five keys back and leaves out any that are null, so parse and serialize agree on key names.
 */
package io.getpivot.demandware.api.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CustomerPaymentInstrumentRequest$$JsonObjectMapper extends JsonMapper<CustomerPaymentInstrumentRequest> {
  /**
   * Looked up once when the class loads and shared by every parse and serialize call for the
   * nested payment_card and payment_bank_account objects.
   */
  private static final JsonMapper<CustomerPaymentCardRequest> IO_GETPIVOT_DEMANDWARE_API_REQUEST_CUSTOMERPAYMENTCARDREQUEST__JSONOBJECTMAPPER = LoganSquare.mapperFor(CustomerPaymentCardRequest.class);
  private static final JsonMapper<PaymentBankAccountRequest> IO_GETPIVOT_DEMANDWARE_API_REQUEST_PAYMENTBANKACCOUNTREQUEST__JSONOBJECTMAPPER = LoganSquare.mapperFor(PaymentBankAccountRequest.class);

  @Override
  public CustomerPaymentInstrumentRequest parse(JsonParser jp) throws IOException {
    CustomerPaymentInstrumentRequest instance = new CustomerPaymentInstrumentRequest();
    // A fresh parser has no current token yet, so it is advanced once; a parser already on the
    // object, as when another mapper calls in, is left where it is.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, yields null; skipChildren
    // consumes an array's contents so the caller's parser stays aligned.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    // Each pass reads a FIELD_NAME, then steps onto its value; the loop stops at the object's
    // closing brace.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips the body of any object or array value that parseField did not read, such as one
      // under an unknown key, so the next nextToken lands on the next field name.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CustomerPaymentInstrumentRequest instance, String fieldName, JsonParser jp) throws IOException {
    // Keys not listed here are ignored, so {"payment_method_id":"X","extra":{}} sets only the
    // payment method id.
    if ("bank_routing_number".equals(fieldName)) {
      instance.setBankRoutingNumber(jp.getValueAsString(null));
    } else if ("payment_card".equals(fieldName)) {
      // The nested mapper reads through the card object's END_OBJECT, so the skipChildren after
      // this call has nothing left to skip.
      instance.setCustomerPaymentCardRequest(IO_GETPIVOT_DEMANDWARE_API_REQUEST_CUSTOMERPAYMENTCARDREQUEST__JSONOBJECTMAPPER.parse(jp));
    } else if ("gift_certificate_code".equals(fieldName)) {
      instance.setGiftCertificateCode(jp.getValueAsString(null));
    } else if ("payment_bank_account".equals(fieldName)) {
      instance.setPaymentBankAccountRequest(IO_GETPIVOT_DEMANDWARE_API_REQUEST_PAYMENTBANKACCOUNTREQUEST__JSONOBJECTMAPPER.parse(jp));
    } else if ("payment_method_id".equals(fieldName)) {
      instance.setPaymentMethodId(jp.getValueAsString(null));
    }
  }

  @Override
  public void serialize(CustomerPaymentInstrumentRequest object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, a caller can write these fields into an object it has
    // already opened.
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // Null fields are left out entirely rather than written as JSON null.
    if (object.mBankRoutingNumber != null) {
      jgen.writeStringField("bank_routing_number", object.mBankRoutingNumber);
    }
    if (object.mCustomerPaymentCardRequest != null) {
      jgen.writeFieldName("payment_card");
      // Passes true so the nested card is written as its own braced object.
      IO_GETPIVOT_DEMANDWARE_API_REQUEST_CUSTOMERPAYMENTCARDREQUEST__JSONOBJECTMAPPER.serialize(object.mCustomerPaymentCardRequest, jgen, true);
    }
    if (object.mGiftCertificateCode != null) {
      jgen.writeStringField("gift_certificate_code", object.mGiftCertificateCode);
    }
    if (object.mPaymentBankAccountRequest != null) {
      jgen.writeFieldName("payment_bank_account");
      IO_GETPIVOT_DEMANDWARE_API_REQUEST_PAYMENTBANKACCOUNTREQUEST__JSONOBJECTMAPPER.serialize(object.mPaymentBankAccountRequest, jgen, true);
    }
    if (object.mPaymentMethodId != null) {
      jgen.writeStringField("payment_method_id", object.mPaymentMethodId);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
