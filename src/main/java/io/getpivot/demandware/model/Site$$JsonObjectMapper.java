/*
 * Converts between JSON objects and Site instances using Jackson's streaming parser and generator
 * under LoganSquare's JsonMapper contract. parse walks the tokens of one object and hands each
 * value to parseField. parseField matches the key against the known names and writes straight into
 * Site's protected fields, which it can reach because both classes share a package. serialize goes
 * the other way through Site's getters. It leaves out null strings and null lists but always
 * writes timezone_offset. Callers of parse must place the parser on, or just before, the object's
 * START_OBJECT token.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Site$$JsonObjectMapper extends JsonMapper<Site> {
  /**
   * Returns null, not an empty Site, when the current token is anything other than an object
   * start, such as a JSON null or an array. In that case the non-object value is skipped first, so
   * the parser ends up past it.
   */
  @Override
  public Site parse(JsonParser jsonParser) throws IOException {
    Site instance = new Site();
    // A fresh parser has no current token yet. Advancing once here lets the same method accept a
    // fresh parser and also one already sitting on START_OBJECT, as happens when an outer mapper
    // delegates to this one.
    if (jsonParser.getCurrentToken() == null){
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token. The name is read before advancing to the value
    // token, because parseField expects the parser on the value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Jumps over the rest of any object or array value that parseField did not consume,
      // including values under unknown keys, so the next nextToken lands on the following field
      // name. On scalars, and on the END_ARRAY that list parsing leaves behind, this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Unknown keys fall through every branch untouched, and the loop in parse skips their values. A
   * key that appears twice overwrites the earlier value.
   */
  @Override
  public void parseField(Site instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("allowed_currencies".equals(fieldName)) {
      // Any non-array value, including JSON null or a plain string, sets the list to null.
      // Elements are read as text, so a null element is stored as a null entry and a number such
      // as 5 is stored as "5".
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(jsonParser.getValueAsString(null));
        }
        instance.mAllowedCurrencies = collection1;
      } else {
        instance.mAllowedCurrencies = null;
      }
    } else if ("allowed_locales".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection2 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection2.add(jsonParser.getValueAsString(null));
        }
        instance.mAllowedLocales = collection2;
      } else {
        instance.mAllowedLocales = null;
      }
    } else if ("currency".equals(fieldName)) {
      // getValueAsString turns scalars into text, so a numeric value like 978 is stored as "978",
      // and JSON null leaves the field null.
      instance.mCurrency = jsonParser.getValueAsString(null);
    } else if ("default_locale".equals(fieldName)) {
      instance.mDefaultLocale = jsonParser.getValueAsString(null);
    } else if ("http_dis_base_url".equals(fieldName)) {
      instance.mHttpDisBaseUrl = jsonParser.getValueAsString(null);
    } else if ("http_hostname".equals(fieldName)) {
      instance.mHttpHostname = jsonParser.getValueAsString(null);
    } else if ("http_library_content_url".equals(fieldName)) {
      instance.mHttpLibraryContentUrl = jsonParser.getValueAsString(null);
    } else if ("http_site_content_url".equals(fieldName)) {
      instance.mHttpSiteContentUrl = jsonParser.getValueAsString(null);
    } else if ("https_dis_base_url".equals(fieldName)) {
      instance.mHttpsDisBaseUrl = jsonParser.getValueAsString(null);
    } else if ("https_hostname".equals(fieldName)) {
      instance.mHttpsHostname = jsonParser.getValueAsString(null);
    } else if ("https_library_content_url".equals(fieldName)) {
      instance.mHttpsLibraryContentUrl = jsonParser.getValueAsString(null);
    } else if ("https_site_content_url".equals(fieldName)) {
      instance.mHttpsSiteContentUrl = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.mId = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.mName = jsonParser.getValueAsString(null);
    } else if ("status".equals(fieldName)) {
      instance.mStatus = jsonParser.getValueAsString(null);
    } else if ("timezone".equals(fieldName)) {
      instance.mTimezone = jsonParser.getValueAsString(null);
    } else if ("timezone_offset".equals(fieldName)) {
      // getValueAsInt coerces its input: the string "-300" becomes -300, 5.5 is truncated to 5,
      // and null or non-numeric text gives 0.
      instance.mTimezoneOffset = jsonParser.getValueAsInt();
    }
  }

  /**
   * Passing false for writeStartAndEnd lets an enclosing mapper write these fields inside an
   * object it has already opened.
   */
  @Override
  public void serialize(Site object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list leaves the key out, while an empty list still writes []. Null elements are
    // dropped, so a list holding "a" and null is written as ["a"] and reads back with one element.
    List<String> lslist1 = object.getAllowedCurrencies();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("allowed_currencies");
      jsonGenerator.writeStartArray();
      for(String t1 : lslist1) {
        if (t1 != null) {
          jsonGenerator.writeString(t1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<String> lslist2 = object.getAllowedLocales();
    if (lslist2 != null) {
      jsonGenerator.writeFieldName("allowed_locales");
      jsonGenerator.writeStartArray();
      for(String t2 : lslist2) {
        if (t2 != null) {
          jsonGenerator.writeString(t2);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // A null string leaves the key out entirely. Since parseField leaves a field null when its key
    // is absent, a round trip keeps it null.
    if (object.getCurrency() != null) {
      jsonGenerator.writeStringField("currency", object.getCurrency());
    }
    if (object.getDefaultLocale() != null) {
      jsonGenerator.writeStringField("default_locale", object.getDefaultLocale());
    }
    if (object.getHttpDisBaseUrl() != null) {
      jsonGenerator.writeStringField("http_dis_base_url", object.getHttpDisBaseUrl());
    }
    if (object.getHttpHostname() != null) {
      jsonGenerator.writeStringField("http_hostname", object.getHttpHostname());
    }
    if (object.getHttpLibraryContentUrl() != null) {
      jsonGenerator.writeStringField("http_library_content_url", object.getHttpLibraryContentUrl());
    }
    if (object.getHttpSiteContentUrl() != null) {
      jsonGenerator.writeStringField("http_site_content_url", object.getHttpSiteContentUrl());
    }
    if (object.getHttpsDisBaseUrl() != null) {
      jsonGenerator.writeStringField("https_dis_base_url", object.getHttpsDisBaseUrl());
    }
    if (object.getHttpsHostname() != null) {
      jsonGenerator.writeStringField("https_hostname", object.getHttpsHostname());
    }
    if (object.getHttpsLibraryContentUrl() != null) {
      jsonGenerator.writeStringField("https_library_content_url", object.getHttpsLibraryContentUrl());
    }
    if (object.getHttpsSiteContentUrl() != null) {
      jsonGenerator.writeStringField("https_site_content_url", object.getHttpsSiteContentUrl());
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getStatus() != null) {
      jsonGenerator.writeStringField("status", object.getStatus());
    }
    if (object.getTimezone() != null) {
      jsonGenerator.writeStringField("timezone", object.getTimezone());
    }
    // timezone_offset is a primitive with no null state, so it is always written and an unset
    // offset goes out as 0.
    jsonGenerator.writeNumberField("timezone_offset", object.getTimezoneOffset());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
