/*
 * Converts PaymentBankAccount objects to and from JSON, mapping six string keys onto its protected
 * fields. parse requires an object, otherwise returning null, and hands each field name and value
 * to parseField; it ignores unknown keys and skips their nested values. serialize reads values
 * through the getters and writes only non-null ones. OrderPaymentInstrument's mapper calls both
 * methods for its payment_bank_account key, with the parser already on the value and
 * writeStartAndEnd set to true.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PaymentBankAccount$$JsonObjectMapper extends JsonMapper<PaymentBankAccount> {

  public PaymentBankAccount parse(JsonParser jp) throws IOException {
    PaymentBankAccount instance = new PaymentBankAccount();
    // Only a fresh parser lacks a current token; when called for a nested value, the parser
    // already sits on the object start.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  public void parseField(PaymentBankAccount instance, String fieldName, JsonParser jp) throws IOException {
    if ("drivers_license_last_digits".equals(fieldName)) {
      // getValueAsString keeps digit strings as text and turns a bare number such as 1234 into
      // "1234"; null and nested values give null.
      instance.mDriversLicenseLastDigits = jp.getValueAsString(null);
    } else if ("drivers_license_state_code".equals(fieldName)) {
      instance.mDriversLicenseStateCode = jp.getValueAsString(null);
    } else if ("holder".equals(fieldName)) {
      instance.mHolder = jp.getValueAsString(null);
    } else if ("masked_drivers_license".equals(fieldName)) {
      instance.mMaskedDriversLicense = jp.getValueAsString(null);
    } else if ("masked_number".equals(fieldName)) {
      instance.mMaskedNumber = jp.getValueAsString(null);
    } else if ("number_last_digits".equals(fieldName)) {
      instance.mNumberLastDigits = jp.getValueAsString(null);
    }
  }

  public void serialize(PaymentBankAccount object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    // False lets a caller write these keys into an object it has opened itself.
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.getDriversLicenseLastDigits() != null) {
      jgen.writeStringField("drivers_license_last_digits", object.getDriversLicenseLastDigits());
    }
    if (object.getDriversLicenseStateCode() != null) {
      jgen.writeStringField("drivers_license_state_code", object.getDriversLicenseStateCode());
    }
    if (object.getHolder() != null) {
      jgen.writeStringField("holder", object.getHolder());
    }
    if (object.getMaskedDriversLicense() != null) {
      jgen.writeStringField("masked_drivers_license", object.getMaskedDriversLicense());
    }
    if (object.getMaskedNumber() != null) {
      jgen.writeStringField("masked_number", object.getMaskedNumber());
    }
    if (object.getNumberLastDigits() != null) {
      jgen.writeStringField("number_last_digits", object.getNumberLastDigits());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
