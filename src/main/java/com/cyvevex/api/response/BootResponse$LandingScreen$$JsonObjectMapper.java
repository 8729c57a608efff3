/*
 * Converts the landing-screen settings between JSON and a LandingScreen. The fields are four
 * button strings, a page URL, two optional button flags, a screen flag and a version number. The
 * button flags are boxed, so absent or null stays apart from false. screen_enabled and
 * screen_version are primitives that default to false and 0 and are always written.
 */
package com.cyvevex.api.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BootResponse$LandingScreen$$JsonObjectMapper extends JsonMapper<BootResponse.LandingScreen> {
  public BootResponse.LandingScreen parse(JsonParser jsonParser) throws IOException {
    BootResponse.LandingScreen instance = new BootResponse.LandingScreen();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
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
   * Keys are checked in field order rather than alphabetically; the order has no effect because
   * each key matches at most one branch.
   */
  public void parseField(BootResponse.LandingScreen instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("button_one_message".equals(fieldName)) {
      instance.mButtonOneMessage = (String) jsonParser.getValueAsString(null);
    }
    else if ("button_one_url".equals(fieldName)) {
      instance.mButtonOneUrl = (String) jsonParser.getValueAsString(null);
    }
    else if ("button_two_message".equals(fieldName)) {
      instance.mButtonTwoMessage = (String) jsonParser.getValueAsString(null);
    }
    else if ("button_two_url".equals(fieldName)) {
      instance.mButtonTwoUrl = (String) jsonParser.getValueAsString(null);
    }
    else if ("button_one_enabled".equals(fieldName)) {
      // A JSON null keeps the flag null, meaning not sent. Any other value goes through
      // getValueAsBoolean, so a string such as "yes" gives false.
      Boolean value = null;
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        value = jsonParser.getValueAsBoolean();
      }
      instance.mIsButtonOneEnabled = value;
    }
    else if ("button_two_enabled".equals(fieldName)) {
      Boolean value = null;
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        value = jsonParser.getValueAsBoolean();
      }
      instance.mIsButtonTwoEnabled = value;
    }
    else if ("screen_enabled".equals(fieldName)) {
      // A primitive, so a JSON null here gives false rather than not sent.
      instance.mIsEnabled = jsonParser.getValueAsBoolean();
    }
    else if ("landing_page_url".equals(fieldName)) {
      instance.mLandingPageUrl = (String) jsonParser.getValueAsString(null);
    }
    else if ("screen_version".equals(fieldName)) {
      // Goes through the setter; a JSON null or non-numeric value gives 0.
      instance.setScreenVersion(jsonParser.getValueAsInt());
    }
  }

  public void serialize(BootResponse.LandingScreen object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getButtonOneMessage() != null) {
      jsonGenerator.writeStringField("button_one_message", object.getButtonOneMessage());
    }
    if (object.getButtonOneUrl() != null) {
      jsonGenerator.writeStringField("button_one_url", object.getButtonOneUrl());
    }
    if (object.getButtonTwoMessage() != null) {
      jsonGenerator.writeStringField("button_two_message", object.getButtonTwoMessage());
    }
    if (object.getButtonTwoUrl() != null) {
      jsonGenerator.writeStringField("button_two_url", object.getButtonTwoUrl());
    }
    // The button flags are written only when set, so a flag that was null or missing stays missing
    // on output instead of turning into false.
    if (object.mIsButtonOneEnabled != null) {
      jsonGenerator.writeBooleanField("button_one_enabled", object.mIsButtonOneEnabled);
    }
    if (object.mIsButtonTwoEnabled != null) {
      jsonGenerator.writeBooleanField("button_two_enabled", object.mIsButtonTwoEnabled);
    }
    // Always written, so a landing screen parsed without this key comes out as
    // "screen_enabled":false.
    jsonGenerator.writeBooleanField("screen_enabled", object.isEnabled());
    if (object.getLandingPageUrl() != null) {
      jsonGenerator.writeStringField("landing_page_url", object.getLandingPageUrl());
    }
    jsonGenerator.writeNumberField("screen_version", object.getScreenVersion());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
