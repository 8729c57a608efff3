/*
 * Converts LushOrder to and from JSON. It handles c_errorCode and a payment_instruments list of
 * LushOrderPaymentInstrument itself and passes every other key to the Order mapper. parse runs a
 * key-by-key loop over one object and parseField dispatches on the key name. serialize writes the
 * two subclass keys before letting the Order mapper add its keys to the same object. Each list
 * element goes through the LushOrderPaymentInstrument mapper, so the extra fields on each
 * instrument survive in both directions.
 */
package com.cyvevex.model.overrides;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.Order;

import java.io.IOException;
import java.util.ArrayList;

public final class LushOrder$$JsonObjectMapper extends JsonMapper<LushOrder> {
    private static final JsonMapper<Order> parentObjectMapper = LoganSquare.mapperFor(Order.class);
    /**
     * This mapper is used both to read and to write the payment_instruments elements.
     */
    private static final JsonMapper<LushOrderPaymentInstrument> instrument = LoganSquare.mapperFor(LushOrderPaymentInstrument.class);

    public LushOrder parse(JsonParser jsonParser) throws IOException {
        LushOrder instance = new LushOrder();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A root that is not an object, such as JSON null or an array, is skipped and gives null
        // instead of a partly filled order.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Keeps the cursor on key boundaries whenever parseField left a nested object or array
            // unread.
            jsonParser.skipChildren();
        }
        return instance;
    }

    public void parseField(LushOrder instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("c_errorCode".equals(fieldName)) {
            // Non-string scalars come back as their text and JSON null as null. An object or array
            // value also gives null.
            instance.mErrorCode = jsonParser.getValueAsString(null);
        }
        else if ("payment_instruments".equals(fieldName)) {
            // Any value other than an array, including JSON null, sets the list to null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<LushOrderPaymentInstrument> collection1 = new ArrayList<LushOrderPaymentInstrument>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each element starts at its own token. An element that is not an object adds
                    // a null entry instead of an instrument.
                    collection1.add(instrument.parse(jsonParser));
                }
                instance.mPaymentInstruments = collection1;
            } else {
                instance.mPaymentInstruments = null;
            }
        }
        else {parentObjectMapper.parseField(instance, fieldName, jsonParser);}
    }

    public void serialize(LushOrder object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null error code is left out rather than written as JSON null.
        if (object.getErrorCode() != null) {
            jsonGenerator.writeStringField("c_errorCode", object.getErrorCode());
        }

        ArrayList<LushOrderPaymentInstrument> lushOrderPaymentInstruments = object.getPaymentInstruments();
        if (lushOrderPaymentInstruments != null) {
            jsonGenerator.writeFieldName("payment_instruments");
            jsonGenerator.writeStartArray();

            for (LushOrderPaymentInstrument element : lushOrderPaymentInstruments) {
                // Null entries are skipped, so a list holding nulls comes back shorter after
                // writing and reading it again.
                if (element != null) {
                    instrument.serialize(element, jsonGenerator, true);
                }
            }

            jsonGenerator.writeEndArray();
        }
        // Passing false keeps the Order fields inside this object instead of opening a nested one.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
