/*
 * Converts CustomerPaymentInstrument to and from JSON. It hands the nested payment_bank_account
 * and payment_card objects to the mappers LoganSquare supplies for PaymentBankAccount and
 * PaymentCard. parse walks the fields, and parseField fills the instance, mostly by assigning
 * protected fields directly, with payment_method_id going through its setter. serialize omits null
 * values and writes each nested object inside its own braces under its key.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CustomerPaymentInstrument$$JsonObjectMapper extends JsonMapper<CustomerPaymentInstrument> {
  /**
   * Looked up once when this class initialises and reused for every parse and serialize call.
   */
  private static final JsonMapper<PaymentBankAccount> PAYMENT_BANK_ACCOUNT_MAPPER = LoganSquare.mapperFor(PaymentBankAccount.class);
  private static final JsonMapper<PaymentCard> PAYMENT_CARD_MAPPER = LoganSquare.mapperFor(PaymentCard.class);

  @Override
  public CustomerPaymentInstrument parse(JsonParser jsonParser) throws IOException {
    CustomerPaymentInstrument instance = new CustomerPaymentInstrument();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object value such as a JSON null yields null for the whole instrument.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After a nested mapper returns, the parser sits on that object's END_OBJECT, which
      // skipChildren leaves alone; for an ignored field holding an object or array it skips to the
      // matching end.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CustomerPaymentInstrument instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bank_routing_number".equals(fieldName)) {
      instance.mBankRoutingNumber = jsonParser.getValueAsString(null);
    } else if ("masked_gift_certificate_code".equals(fieldName)) {
      instance.mMaskedGiftCertificateCode = jsonParser.getValueAsString(null);
    } else if ("payment_bank_account".equals(fieldName)) {
      // The nested mapper starts on the value token; a JSON null there makes it return null, so
      // the field stays null.
      instance.mPaymentBankAccount = PAYMENT_BANK_ACCOUNT_MAPPER.parse(jsonParser);
    } else if ("payment_card".equals(fieldName)) {
      instance.mPaymentCard = PAYMENT_CARD_MAPPER.parse(jsonParser);
    } else if ("payment_instrument_id".equals(fieldName)) {
      instance.mPaymentInstrumentId = jsonParser.getValueAsString(null);
    } else if ("payment_method_id".equals(fieldName)) {
      instance.setPaymentMethodId(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(CustomerPaymentInstrument object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBankRoutingNumber() != null) {
      jsonGenerator.writeStringField("bank_routing_number", object.getBankRoutingNumber());
    }
    if (object.getMaskedGiftCertificateCode() != null) {
      jsonGenerator.writeStringField("masked_gift_certificate_code", object.getMaskedGiftCertificateCode());
    }
    if (object.getPaymentBankAccount() != null) {
      // The key is written first, then the nested mapper opens and closes its own object because
      // writeStartAndEnd is true.
      jsonGenerator.writeFieldName("payment_bank_account");
      PAYMENT_BANK_ACCOUNT_MAPPER.serialize(object.getPaymentBankAccount(), jsonGenerator, true);
    }
    if (object.getPaymentCard() != null) {
      jsonGenerator.writeFieldName("payment_card");
      PAYMENT_CARD_MAPPER.serialize(object.getPaymentCard(), jsonGenerator, true);
    }
    if (object.getPaymentInstrumentId() != null) {
      jsonGenerator.writeStringField("payment_instrument_id", object.getPaymentInstrumentId());
    }
    if (object.getPaymentMethodId() != null) {
      jsonGenerator.writeStringField("payment_method_id", object.getPaymentMethodId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
