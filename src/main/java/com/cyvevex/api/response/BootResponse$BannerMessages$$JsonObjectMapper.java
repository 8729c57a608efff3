/*
 * Reads and writes the three banner strings of a BannerMessages, one JSON key each, through the
 * object's setters and getters. The BootResponse mapper shown here never calls it, and
 * BootResponse's own banner field is set only through its setter.
 */
package com.cyvevex.api.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BootResponse$BannerMessages$$JsonObjectMapper extends JsonMapper<BootResponse.BannerMessages> {
  public BootResponse.BannerMessages parse(JsonParser jsonParser) throws IOException {
    BootResponse.BannerMessages instance = new BootResponse.BannerMessages();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // One key per pass; values the dispatch does not handle are skipped afterwards, and a
    // non-object input gives null.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(BootResponse.BannerMessages instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cart_banner".equals(fieldName)) {
      // A JSON null, object or array leaves the banner null, and a number is kept as its text.
      instance.setCartBanner((String) jsonParser.getValueAsString(null));
    }
    else if ("home_banner".equals(fieldName)) {
      instance.setHomeBanner((String) jsonParser.getValueAsString(null));
    }
    else if ("shipping_banner".equals(fieldName)) {
      instance.setShippingBanner((String) jsonParser.getValueAsString(null));
    }
  }

  public void serialize(BootResponse.BannerMessages object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null banners are left out, so parsing this output again gives the same three values.
    if (object.getCartBanner() != null) {
      jsonGenerator.writeStringField("cart_banner", object.getCartBanner());
    }
    if (object.getHomeBanner() != null) {
      jsonGenerator.writeStringField("home_banner", object.getHomeBanner());
    }
    if (object.getShippingBanner() != null) {
      jsonGenerator.writeStringField("shipping_banner", object.getShippingBanner());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
