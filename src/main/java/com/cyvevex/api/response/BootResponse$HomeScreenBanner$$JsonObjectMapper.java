/*
 * Converts a home-screen banner, five optional strings, between JSON and a HomeScreenBanner; the
 * BootResponse mapper uses it for the home_screen_banner key. A JSON null, object or array leaves
 * a field null, and a field that is not set is left out when writing.
 */
package com.cyvevex.api.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BootResponse$HomeScreenBanner$$JsonObjectMapper extends JsonMapper<BootResponse.HomeScreenBanner> {
  public BootResponse.HomeScreenBanner parse(JsonParser jsonParser) throws IOException {
    BootResponse.HomeScreenBanner instance = new BootResponse.HomeScreenBanner();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A home_screen_banner sent as null reaches this branch and returns null, so BootResponse ends
    // up with no banner.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * The JSON key call_to_action fills mCallToActionText, and call_to_action_link fills the link.
   * serialize uses the same pair of names, so a round trip keeps them apart.
   */
  public void parseField(BootResponse.HomeScreenBanner instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("background_image".equals(fieldName)) {
      instance.mBackgroundImage = (String) jsonParser.getValueAsString(null);
    }
    else if ("banner_sub_text".equals(fieldName)) {
      instance.mBannerSubText = (String) jsonParser.getValueAsString(null);
    }
    else if ("banner_text".equals(fieldName)) {
      instance.mBannerText = (String) jsonParser.getValueAsString(null);
    }
    else if ("call_to_action_link".equals(fieldName)) {
      instance.mCallToActionLink = (String) jsonParser.getValueAsString(null);
    }
    else if ("call_to_action".equals(fieldName)) {
      instance.mCallToActionText = (String) jsonParser.getValueAsString(null);
    }
  }

  public void serialize(BootResponse.HomeScreenBanner object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBackgroundImage() != null) {
      jsonGenerator.writeStringField("background_image", object.getBackgroundImage());
    }
    if (object.getBannerSubText() != null) {
      jsonGenerator.writeStringField("banner_sub_text", object.getBannerSubText());
    }
    if (object.getBannerText() != null) {
      jsonGenerator.writeStringField("banner_text", object.getBannerText());
    }
    if (object.getCallToActionLink() != null) {
      jsonGenerator.writeStringField("call_to_action_link", object.getCallToActionLink());
    }
    // Written under call_to_action, the key parseField reads for this text.
    if (object.getCallToActionText() != null) {
      jsonGenerator.writeStringField("call_to_action", object.getCallToActionText());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
