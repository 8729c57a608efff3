/*
 * Converts OrderPaymentInstrument objects to and from JSON with Jackson's streaming parser and
 * generator. parse checks that the parser is on an object. It then passes each key and its value
 * to parseField, which sets the matching protected field and ignores unknown keys. serialize
 * writes each non-null property under the same key. Nested bank account and card objects go
 * through their own mappers, which are held in static fields.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OrderPaymentInstrument$$JsonObjectMapper extends JsonMapper<OrderPaymentInstrument> {
  /**
   * Looked up once at class load and shared by every call in this class, for the object under
   * payment_bank_account.
   */
  private static final JsonMapper<PaymentBankAccount> IO_GETPIVOT_DEMANDWARE_MODEL_PAYMENTBANKACCOUNT__JSONOBJECTMAPPER = LoganSquare.mapperFor(PaymentBankAccount.class);
  private static final JsonMapper<PaymentCard> IO_GETPIVOT_DEMANDWARE_MODEL_PAYMENTCARD__JSONOBJECTMAPPER = LoganSquare.mapperFor(PaymentCard.class);

  public OrderPaymentInstrument parse(JsonParser jp) throws IOException {
    OrderPaymentInstrument instance = new OrderPaymentInstrument();
    // A fresh parser has no current token, so it is advanced once; a parser already positioned by
    // a caller, as for a nested value, is left as it is.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Any value that is not an object, JSON null included, yields null; skipChildren steps over an
    // array so the caller's parser stays in step.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Steps over an object or array that parseField left unread, such as one under an unknown
      // key, so the next token read is a field name or the closing brace.
      jp.skipChildren();
    }
    return instance;
  }

  public void parseField(OrderPaymentInstrument instance, String fieldName, JsonParser jp) throws IOException {
    if ("amount".equals(fieldName)) {
      // JSON null gives null; otherwise Jackson converts the value, so the string "12.5" gives
      // 12.5 and an unconvertible value gives 0.0.
      instance.mAmount = jp.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jp.getValueAsDouble()) : null;
    } else if ("bank_routing_number".equals(fieldName)) {
      // getValueAsString returns the text of any scalar, so the number 12345 becomes "12345"; null
      // or a nested value gives null.
      instance.mBankRoutingNumber = jp.getValueAsString(null);
    } else if ("etag".equals(fieldName)) {
      instance.mEtag = jp.getValueAsString(null);
    } else if ("masked_gift_certificate_code".equals(fieldName)) {
      instance.mMaskedGiftCertificateCode = jp.getValueAsString(null);
    } else if ("payment_bank_account".equals(fieldName)) {
      instance.mPaymentBankAccount = IO_GETPIVOT_DEMANDWARE_MODEL_PAYMENTBANKACCOUNT__JSONOBJECTMAPPER.parse(jp);
    } else if ("payment_card".equals(fieldName)) {
      instance.mPaymentCard = IO_GETPIVOT_DEMANDWARE_MODEL_PAYMENTCARD__JSONOBJECTMAPPER.parse(jp);
    } else if ("payment_instrument_id".equals(fieldName)) {
      instance.mPaymentInstrumentId = jp.getValueAsString(null);
    } else if ("payment_method_id".equals(fieldName)) {
      instance.mPaymentMethodId = jp.getValueAsString(null);
    }
  }

  public void serialize(OrderPaymentInstrument object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // Null properties are left out rather than written as JSON null.
    if (object.getAmount() != null) {
      jgen.writeNumberField("amount", object.getAmount());
    }
    if (object.getBankRoutingNumber() != null) {
      jgen.writeStringField("bank_routing_number", object.getBankRoutingNumber());
    }
    if (object.getEtag() != null) {
      jgen.writeStringField("etag", object.getEtag());
    }
    if (object.getMaskedGiftCertificateCode() != null) {
      jgen.writeStringField("masked_gift_certificate_code", object.getMaskedGiftCertificateCode());
    }
    if (object.getPaymentBankAccount() != null) {
      jgen.writeFieldName("payment_bank_account");
      // Passes true because writeFieldName leaves the generator expecting a value, which must be a
      // complete object with its own braces.
      IO_GETPIVOT_DEMANDWARE_MODEL_PAYMENTBANKACCOUNT__JSONOBJECTMAPPER.serialize(object.getPaymentBankAccount(), jgen, true);
    }
    if (object.getPaymentCard() != null) {
      jgen.writeFieldName("payment_card");
      IO_GETPIVOT_DEMANDWARE_MODEL_PAYMENTCARD__JSONOBJECTMAPPER.serialize(object.getPaymentCard(), jgen, true);
    }
    if (object.getPaymentInstrumentId() != null) {
      jgen.writeStringField("payment_instrument_id", object.getPaymentInstrumentId());
    }
    if (object.getPaymentMethodId() != null) {
      jgen.writeStringField("payment_method_id", object.getPaymentMethodId());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
