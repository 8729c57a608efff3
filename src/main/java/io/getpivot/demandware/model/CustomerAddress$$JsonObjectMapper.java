/*
 * Converts CustomerAddress to and from JSON objects with Jackson's streaming parser and generator,
 * following the LoganSquare JsonMapper contract. parse walks the object one token at a time and
 * passes each field name and value to parseField. parseField copies each recognised snake_case key
 * into the matching setter, except "preferred", which goes straight into its boolean field; it
 * ignores unknown keys. serialize writes the same keys back and leaves out null strings. It can
 * either wrap the fields in braces or write them into an object the caller has already opened.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CustomerAddress$$JsonObjectMapper extends JsonMapper<CustomerAddress> {
  @Override
  public CustomerAddress parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check, so it is simply dropped when the input turns
    // out not to be an object.
    CustomerAddress instance = new CustomerAddress();
    // A parser that has not been read yet has no current token, so advancing once lets parse work
    // both on a fresh stream and when another mapper calls it while positioned on a field value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null or a string, gives null; skipChildren
    // steps over an array so the caller's stream stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token, and the next nextToken moves onto its value before
    // parseField reads it. For {"city":"Oslo","x":{"a":1}} the loop sets city, ignores x, and
    // skipChildren jumps to the end of x's object so the following nextToken lands on END_OBJECT.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CustomerAddress instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsString(null) gives null for a JSON null or an object or array value, and gives the
    // text of numbers and booleans, so "postal_code": 12345 is stored as "12345".
    if ("address1".equals(fieldName)) {
      instance.setAddress1(jsonParser.getValueAsString(null));
    } else if ("address2".equals(fieldName)) {
      instance.setAddress2(jsonParser.getValueAsString(null));
    } else if ("address_id".equals(fieldName)) {
      instance.setAddressId(jsonParser.getValueAsString(null));
    } else if ("city".equals(fieldName)) {
      instance.setCity(jsonParser.getValueAsString(null));
    } else if ("company_name".equals(fieldName)) {
      instance.setCompanyName(jsonParser.getValueAsString(null));
    } else if ("country_code".equals(fieldName)) {
      instance.setCountryCode(jsonParser.getValueAsString(null));
    } else if ("etag".equals(fieldName)) {
      instance.setETag(jsonParser.getValueAsString(null));
    } else if ("first_name".equals(fieldName)) {
      instance.setFirstName(jsonParser.getValueAsString(null));
    } else if ("full_name".equals(fieldName)) {
      instance.setFullName(jsonParser.getValueAsString(null));
    } else if ("job_title".equals(fieldName)) {
      instance.setJobTitle(jsonParser.getValueAsString(null));
    } else if ("last_name".equals(fieldName)) {
      instance.setLastName(jsonParser.getValueAsString(null));
    } else if ("phone".equals(fieldName)) {
      instance.setPhone(jsonParser.getValueAsString(null));
    } else if ("post_box".equals(fieldName)) {
      instance.setPostBox(jsonParser.getValueAsString(null));
    } else if ("postal_code".equals(fieldName)) {
      instance.setPostalCode(jsonParser.getValueAsString(null));
    } else if ("preferred".equals(fieldName)) {
      // getValueAsBoolean yields false for a null or for a value it cannot read as a boolean.
      instance.mPreferred = jsonParser.getValueAsBoolean();
    } else if ("salutation".equals(fieldName)) {
      instance.setSalutation(jsonParser.getValueAsString(null));
    } else if ("second_name".equals(fieldName)) {
      instance.setSecondName(jsonParser.getValueAsString(null));
    } else if ("state_code".equals(fieldName)) {
      instance.setStateCode(jsonParser.getValueAsString(null));
    } else if ("suffix".equals(fieldName)) {
      instance.setSuffix(jsonParser.getValueAsString(null));
    } else if ("suite".equals(fieldName)) {
      instance.setSuite(jsonParser.getValueAsString(null));
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(CustomerAddress object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When false, only the fields are written, for a caller that has already opened the enclosing
    // object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are omitted rather than written as JSON null, so parsing the output leaves
    // those fields null again.
    if (object.getAddress1() != null) {
      jsonGenerator.writeStringField("address1", object.getAddress1());
    }
    if (object.getAddress2() != null) {
      jsonGenerator.writeStringField("address2", object.getAddress2());
    }
    if (object.getAddressId() != null) {
      jsonGenerator.writeStringField("address_id", object.getAddressId());
    }
    if (object.getCity() != null) {
      jsonGenerator.writeStringField("city", object.getCity());
    }
    if (object.getCompanyName() != null) {
      jsonGenerator.writeStringField("company_name", object.getCompanyName());
    }
    if (object.getCountryCode() != null) {
      jsonGenerator.writeStringField("country_code", object.getCountryCode());
    }
    if (object.getETag() != null) {
      jsonGenerator.writeStringField("etag", object.getETag());
    }
    if (object.getFirstName() != null) {
      jsonGenerator.writeStringField("first_name", object.getFirstName());
    }
    if (object.getFullName() != null) {
      jsonGenerator.writeStringField("full_name", object.getFullName());
    }
    if (object.getJobTitle() != null) {
      jsonGenerator.writeStringField("job_title", object.getJobTitle());
    }
    if (object.getLastName() != null) {
      jsonGenerator.writeStringField("last_name", object.getLastName());
    }
    if (object.getPhone() != null) {
      jsonGenerator.writeStringField("phone", object.getPhone());
    }
    if (object.getPostBox() != null) {
      jsonGenerator.writeStringField("post_box", object.getPostBox());
    }
    if (object.getPostalCode() != null) {
      jsonGenerator.writeStringField("postal_code", object.getPostalCode());
    }
    // Written on every call, false included, because a primitive boolean has no absent state.
    jsonGenerator.writeBooleanField("preferred", object.isPreferred());
    if (object.getSalutation() != null) {
      jsonGenerator.writeStringField("salutation", object.getSalutation());
    }
    if (object.getSecondName() != null) {
      jsonGenerator.writeStringField("second_name", object.getSecondName());
    }
    if (object.getStateCode() != null) {
      jsonGenerator.writeStringField("state_code", object.getStateCode());
    }
    if (object.getSuffix() != null) {
      jsonGenerator.writeStringField("suffix", object.getSuffix());
    }
    if (object.getSuite() != null) {
      jsonGenerator.writeStringField("suite", object.getSuite());
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
