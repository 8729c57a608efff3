/*
 * Maps Customer objects to and from JSON with Jackson's streaming parser and generator, under the
 * LoganSquare mapper contract. parse walks one JSON object and hands each key and its value to
 * parseField, which matches the key against a fixed set of names and fills the matching Customer
 * field; unknown keys are ignored. serialize writes the same keys back, leaving out most null
 * values. Address and payment instrument lists go through their own mappers, and every date field
 * uses one shared Date converter that is looked up on first use.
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
import java.util.List;

/**
 * Stateless apart from the static mappers and the cached date converter, so one instance can be
 * reused for any number of customers.
 */
public final class Customer$$JsonObjectMapper extends JsonMapper<Customer> {
  private static final JsonMapper<CustomerPaymentInstrument> customerPaymentInstrumentMapper = LoganSquare.mapperFor(CustomerPaymentInstrument.class);
  private static final JsonMapper<CustomerAddress> customerAddressMapper = LoganSquare.mapperFor(CustomerAddress.class);

  /**
   * Left null until getDateTypeConverter first runs, then shared by all date fields in both
   * directions.
   */
  private static TypeConverter<Date> dateTypeConverter;

  @Override
  public Customer parse(JsonParser jsonParser) throws IOException {
    Customer instance = new Customer();
    // A fresh parser has no current token yet, so it is advanced once; a parser already placed on
    // a value by an outer mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Consumes the whole non-object value, such as an array, so the caller's parser ends up past
      // it.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key onto its value, so parseField always sees the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For an object or array value that parseField ignored, this skips to its closing token, so
      // the next nextToken reads the following key; for scalar values and arrays already read to
      // END_ARRAY it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Customer instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("auth_type".equals(fieldName)) {
      instance.setAuthType(jsonParser.getValueAsString(null));
    } else if ("birthday".equals(fieldName)) {
      instance.setBirthday(getDateTypeConverter().parse(jsonParser));
    } else if ("company_name".equals(fieldName)) {
      instance.setCompanyName(jsonParser.getValueAsString(null));
    } else if ("creation_date".equals(fieldName)) {
      instance.setCreationDate(getDateTypeConverter().parse(jsonParser));
    } else if ("addresses".equals(fieldName)) {
      // Anything other than an array, including JSON null, clears the list instead of failing.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CustomerAddress> list = new ArrayList<CustomerAddress>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each nextToken leaves the parser on the element's first token. An object element is
          // parsed in full; a scalar element makes the nested parse return null, so [1] gives a
          // list holding one null.
          list.add(customerAddressMapper.parse(jsonParser));
        }
        instance.setCustomerAddresses(list);
      } else {
        instance.setCustomerAddresses(null);
      }
    } else if ("customer_id".equals(fieldName)) {
      instance.setCustomerId(jsonParser.getValueAsString(null));
    } else if ("customer_no".equals(fieldName)) {
      instance.setCustomerNumber(jsonParser.getValueAsString(null));
    } else if ("payment_instruments".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CustomerPaymentInstrument> list = new ArrayList<CustomerPaymentInstrument>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(customerPaymentInstrumentMapper.parse(jsonParser));
        }
        instance.mCustomerPaymentInstruments = list;
      } else {
        instance.mCustomerPaymentInstruments = null;
      }
    } else if ("email".equals(fieldName)) {
      instance.setEmail(jsonParser.getValueAsString(null));
    } else if ("enabled".equals(fieldName)) {
      // A JSON null becomes a null Boolean, so the three states true, false and absent stay apart;
      // any other token goes through Jackson's boolean coercion.
      instance.setEnabled(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("fax".equals(fieldName)) {
      instance.setFax(jsonParser.getValueAsString(null));
    } else if ("first_name".equals(fieldName)) {
      instance.setFirstName(jsonParser.getValueAsString(null));
    } else if ("gender".equals(fieldName)) {
      // The field is a primitive int, so a JSON null or a value that cannot be read as a number
      // becomes Jackson's default of 0.
      instance.setGender(jsonParser.getValueAsInt());
    } else if ("job_title".equals(fieldName)) {
      instance.setJobTitle(jsonParser.getValueAsString(null));
    } else if ("last_login_time".equals(fieldName)) {
      instance.mLastLoginTime = getDateTypeConverter().parse(jsonParser);
    } else if ("last_name".equals(fieldName)) {
      instance.setLastName(jsonParser.getValueAsString(null));
    } else if ("last_visit_time".equals(fieldName)) {
      instance.mLastVisitTime = getDateTypeConverter().parse(jsonParser);
    } else if ("login".equals(fieldName)) {
      instance.setLogin(jsonParser.getValueAsString(null));
    } else if ("phone_business".equals(fieldName)) {
      instance.setPhoneBusiness(jsonParser.getValueAsString(null));
    } else if ("phone_mobile".equals(fieldName)) {
      instance.setPhoneMobile(jsonParser.getValueAsString(null));
    } else if ("preferred_locale".equals(fieldName)) {
      instance.setPreferredLocale(jsonParser.getValueAsString(null));
    } else if ("previous_login_time".equals(fieldName)) {
      instance.mPreviousLoginTime = getDateTypeConverter().parse(jsonParser);
    } else if ("previous_visit_time".equals(fieldName)) {
      instance.mPreviousVisitTime = getDateTypeConverter().parse(jsonParser);
    } else if ("salutation".equals(fieldName)) {
      instance.setSalutation(jsonParser.getValueAsString(null));
    } else if ("second_name".equals(fieldName)) {
      instance.setSecondName(jsonParser.getValueAsString(null));
    } else if ("suffix".equals(fieldName)) {
      instance.setSuffix(jsonParser.getValueAsString(null));
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Customer object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    if (object.getAuthType() != null) {
      jsonGenerator.writeStringField("auth_type", object.getAuthType());
    }
    
    if (object.getBirthday() != null) {
      // The true flag makes the converter write the "birthday" key itself before the value.
      getDateTypeConverter().serialize(object.getBirthday(), "birthday", true, jsonGenerator);
    }
    
    if (object.getCompanyName() != null) {
      jsonGenerator.writeStringField("company_name", object.getCompanyName());
    }
    
    if (object.getCreationDate() != null) {
      getDateTypeConverter().serialize(object.getCreationDate(), "creation_date", true, jsonGenerator);
    }
    
    // An empty list still writes "addresses": [], while a null list writes no key at all.
    List<CustomerAddress> customerAddresses = object.getCustomerAddresses();
    if (customerAddresses != null) {
      jsonGenerator.writeFieldName("addresses");
      jsonGenerator.writeStartArray();
      
      for (CustomerAddress customerAddress : customerAddresses) {
        // Null elements are dropped, so a list of address, null, address writes a two-element
        // array.
        if (customerAddress != null) {
          customerAddressMapper.serialize(customerAddress, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    
    if (object.getCustomerId() != null) {
      jsonGenerator.writeStringField("customer_id", object.getCustomerId());
    }
    
    if (object.getCustomerNumber() != null) {
      jsonGenerator.writeStringField("customer_no", object.getCustomerNumber());
    }
    
    List<CustomerPaymentInstrument> customerPaymentInstruments = object.getCustomerPaymentInstruments();
    if (customerPaymentInstruments != null) {
      jsonGenerator.writeFieldName("payment_instruments");
      jsonGenerator.writeStartArray();
      
      for (CustomerPaymentInstrument customerPaymentInstrument : customerPaymentInstruments) {
        if (customerPaymentInstrument != null) {
          customerPaymentInstrumentMapper.serialize(customerPaymentInstrument, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }
    
    // Read straight from the field, so a null Boolean leaves the key out rather than writing
    // false.
    if (object.mEnabled != null) {
      jsonGenerator.writeBooleanField("enabled", object.mEnabled);
    }
    
    if (object.getFax() != null) {
      jsonGenerator.writeStringField("fax", object.getFax());
    }
    
    if (object.getFirstName() != null) {
      jsonGenerator.writeStringField("first_name", object.getFirstName());
    }
    
    // Written with no null check because the value is a primitive; 0 is written as "gender": 0.
    jsonGenerator.writeNumberField("gender", object.getGender());
    
    if (object.getJobTitle() != null) {
      jsonGenerator.writeStringField("job_title", object.getJobTitle());
    }
    
    if (object.getLastLoginTime() != null) {
      getDateTypeConverter().serialize(object.getLastLoginTime(), "last_login_time", true, jsonGenerator);
    }
    
    if (object.getLastName() != null) {
      jsonGenerator.writeStringField("last_name", object.getLastName());
    }
    
    if (object.getLastVisitTime() != null) {
      getDateTypeConverter().serialize(object.getLastVisitTime(), "last_visit_time", true, jsonGenerator);
    }
    
    if (object.getLogin() != null) {
      jsonGenerator.writeStringField("login", object.getLogin());
    }
    
    if (object.getPhoneBusiness() != null) {
      jsonGenerator.writeStringField("phone_business", object.getPhoneBusiness());
    }
    
    if (object.getPhoneMobile() != null) {
      jsonGenerator.writeStringField("phone_mobile", object.getPhoneMobile());
    }
    
    if (object.getPreferredLocale() != null) {
      jsonGenerator.writeStringField("preferred_locale", object.getPreferredLocale());
    }
    
    if (object.getPreviousLoginTime() != null) {
      getDateTypeConverter().serialize(object.getPreviousLoginTime(), "previous_login_time", true, jsonGenerator);
    }
    
    if (object.getPreviousVisitTime() != null) {
      getDateTypeConverter().serialize(object.getPreviousVisitTime(), "previous_visit_time", true, jsonGenerator);
    }
    
    if (object.getSalutation() != null) {
      jsonGenerator.writeStringField("salutation", object.getSalutation());
    }
    
    if (object.getSecondName() != null) {
      jsonGenerator.writeStringField("second_name", object.getSecondName());
    }
    
    if (object.getSuffix() != null) {
      jsonGenerator.writeStringField("suffix", object.getSuffix());
    }
    
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  /**
   * Looks up the converter on the first call and caches it in the static field; later calls return
   * the cached instance.
   */
  private final static TypeConverter<Date> getDateTypeConverter() {
    if (dateTypeConverter == null) {
      dateTypeConverter = LoganSquare.typeConverterFor(Date.class);
    }
    return dateTypeConverter;
  }
}
