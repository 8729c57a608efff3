/*
 * Reads and writes the JSON form of PaymentMethodResult, whose only key is
 * "applicable_payment_methods". parse checks for an opening object, then walks its keys and passes
 * each value to parseField. Each array element is parsed by the PaymentMethod mapper held
 * statically, and serialize runs the reverse path through the same mapper. The list field is read
 * and written directly because the model has no getter for it.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.PaymentMethod;

import java.io.IOException;

public final class PaymentMethodResult$$JsonObjectMapper extends JsonMapper<PaymentMethodResult> {
  private static final JsonMapper<PaymentMethod> IO_GETPIVOT_DEMANDWARE_MODEL_PAYMENTMETHOD__JSONOBJECTMAPPER = LoganSquare.mapperFor(PaymentMethod.class);

  @Override
  public PaymentMethodResult parse(JsonParser jsonParser) throws IOException {
    PaymentMethodResult instance = new PaymentMethodResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped and gives null, not an empty result.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over any nested object or array left unread, such as the value of an unknown key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PaymentMethodResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("applicable_payment_methods".equals(fieldName)) {
      // A non-array value, including JSON null, sets the list to null, while an empty array gives
      // an empty list, so the two cases stay distinct.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<PaymentMethod> collection1 = new java.util.ArrayList<PaymentMethod>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(IO_GETPIVOT_DEMANDWARE_MODEL_PAYMENTMETHOD__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mApplicablePaymentMethods = collection1;
      } else {
        instance.mApplicablePaymentMethods = null;
      }
    }
  }

  @Override
  public void serialize(PaymentMethodResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false only the field is emitted, for a caller that has opened the
    // object itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<PaymentMethod> lslocalmApplicablePaymentMethods = object.mApplicablePaymentMethods;
    if (lslocalmApplicablePaymentMethods != null) {
      jsonGenerator.writeFieldName("applicable_payment_methods");
      jsonGenerator.writeStartArray();
      for (PaymentMethod element : lslocalmApplicablePaymentMethods) {
        // Null elements are not written, so they do not survive a round trip.
        if (element != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_PAYMENTMETHOD__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
