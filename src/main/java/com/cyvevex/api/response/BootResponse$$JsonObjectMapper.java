/*
 * Converts the boot payload between JSON and a BootResponse, in both directions, and hands each
 * nested object to the mapper for its own type. parse walks the top-level object one key at a time
 * and passes each value to parseField. parseField fills the matching field and builds the lists
 * and the string map itself. serialize writes the same keys back and leaves out any that are null.
 * The nested mappers are looked up once into static fields, and every call then shares them, so no
 * lookup happens per list element.
 */
package com.cyvevex.api.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.cyvevex.model.SocialLabel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BootResponse$$JsonObjectMapper extends JsonMapper<BootResponse> {
  /**
   * Fetched from the LoganSquare registry when the class loads; each of these fields serves one
   * nested object or list element type of the payload.
   */
  private static final JsonMapper<SocialLabel> COM_CYVEVEX_MODEL_SOCIALLABEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(SocialLabel.class);
  private static final JsonMapper<BootResponse.Features> COM_CYVEVEX_API_RESPONSE_BOOTRESPONSE_FEATURES__JSONOBJECTMAPPER = LoganSquare.mapperFor(BootResponse.Features.class);
  private static final JsonMapper<BootResponse.MinimumVersion> COM_CYVEVEX_API_RESPONSE_BOOTRESPONSE_MINIMUMVERSION__JSONOBJECTMAPPER = LoganSquare.mapperFor(BootResponse.MinimumVersion.class);
  private static final JsonMapper<BootResponse.SystemMessage> COM_CYVEVEX_API_RESPONSE_BOOTRESPONSE_SYSTEMMESSAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(BootResponse.SystemMessage.class);
  private static final JsonMapper<BootResponse.HomeScreenBanner> COM_CYVEVEX_API_RESPONSE_BOOTRESPONSE_HOMESCREENBANNER__JSONOBJECTMAPPER = LoganSquare.mapperFor(BootResponse.HomeScreenBanner.class);
  private static final JsonMapper<BootResponse.ExternalLink> COM_CYVEVEX_API_RESPONSE_BOOTRESPONSE_EXTERNALLINK__JSONOBJECTMAPPER = LoganSquare.mapperFor(BootResponse.ExternalLink.class);
  private static final JsonMapper<BootResponse.LandingScreen> COM_CYVEVEX_API_RESPONSE_BOOTRESPONSE_LANDINGSCREEN__JSONOBJECTMAPPER = LoganSquare.mapperFor(BootResponse.LandingScreen.class);
  public BootResponse parse(JsonParser jsonParser) throws IOException {
    BootResponse instance = new BootResponse();
    // A fresh parser has no current token yet, so it is advanced once; a parser already positioned
    // by an outer mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or a string, is skipped whole and gives
    // null, so the caller stores null for that field.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads one key, steps onto its value and dispatches it; the loop stops at this
    // object's closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the object or array under a key that parseField did not recognise. After a handled
      // nested value the parser already sits on its closing token, and there this call does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Unlisted keys are ignored, and a repeated key overwrites the earlier value. Strings are read
   * with getValueAsString(null), so a JSON null, object or array gives null, while a number or
   * boolean gives its text, e.g. 5 gives "5".
   */
  public void parseField(BootResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("default_fault_message".equals(fieldName)) {
      instance.mDefaultFaultMessage = (String) jsonParser.getValueAsString(null);
    }
    else if ("external_links".equals(fieldName)) {
      // Only an array builds a list; a JSON null or any other value sets the field to null, not to
      // an empty list. Each element goes through the nested mapper, so a null element becomes a
      // null entry.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BootResponse.ExternalLink> collection = new ArrayList<BootResponse.ExternalLink>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_CYVEVEX_API_RESPONSE_BOOTRESPONSE_EXTERNALLINK__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mExternalLinks = collection;
      } else {
        instance.mExternalLinks = null;
      }
    }
    else if ("fault_messages".equals(fieldName)) {
      // Builds a key-to-string map, and a JSON null value is kept as a null entry so serialize can
      // write it back as null. Example: {"E1":"Try again","E2":null} gives two entries, the second
      // one null.
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        HashMap<String, String> map = new HashMap<String, String>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          String key = jsonParser.getText();
          jsonParser.nextToken();
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            String value = null;
            map.put(key, value);
          } else {
            String value = (String) jsonParser.getValueAsString(null);
            map.put(key, value);
          }
        }
        instance.mFaultMessages = map;
      } else {
        instance.mFaultMessages = null;
      }
    }
    else if ("features".equals(fieldName)) {
      // A JSON null here leaves the field null, because the nested mapper returns null for
      // anything that is not an object.
      instance.mFeatures = COM_CYVEVEX_API_RESPONSE_BOOTRESPONSE_FEATURES__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("home_screen_banner".equals(fieldName)) {
      // The banner goes through its setter, while the other nested objects are assigned to their
      // fields directly.
      instance.setHomeScreenBanner(COM_CYVEVEX_API_RESPONSE_BOOTRESPONSE_HOMESCREENBANNER__JSONOBJECTMAPPER.parse(jsonParser));
    }
    else if ("landing_screen".equals(fieldName)) {
      instance.mLandingScreen = COM_CYVEVEX_API_RESPONSE_BOOTRESPONSE_LANDINGSCREEN__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("minimum_version".equals(fieldName)) {
      instance.mMinimumVersion = COM_CYVEVEX_API_RESPONSE_BOOTRESPONSE_MINIMUMVERSION__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("social_feed".equals(fieldName)) {
      instance.mSocialFeed = (String) jsonParser.getValueAsString(null);
    }
    else if ("social_labels".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SocialLabel> collection = new ArrayList<SocialLabel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_CYVEVEX_MODEL_SOCIALLABEL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mSocialLabels = collection;
      } else {
        instance.mSocialLabels = null;
      }
    }
    else if ("system_messages".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BootResponse.SystemMessage> collection = new ArrayList<BootResponse.SystemMessage>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_CYVEVEX_API_RESPONSE_BOOTRESPONSE_SYSTEMMESSAGE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mSystemMessages = collection;
      } else {
        instance.mSystemMessages = null;
      }
    }
  }

  /**
   * Writes only non-null fields, so a field that was absent or null at parse time is omitted
   * rather than written as null. Pass writeStartAndEnd as false when the caller has already opened
   * the enclosing object and wants these keys written into it.
   */
  public void serialize(BootResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDefaultFaultMessage() != null) {
      jsonGenerator.writeStringField("default_fault_message", object.getDefaultFaultMessage());
    }
    List<BootResponse.ExternalLink> lslistexternalLinks = object.getExternalLinks();
    if (lslistexternalLinks != null) {
      jsonGenerator.writeFieldName("external_links");
      jsonGenerator.writeStartArray();
      for (BootResponse.ExternalLink lslistexternalLinksElement : lslistexternalLinks) {
        // Null entries are dropped, so a list parsed with three elements, one of them null, is
        // written with two.
        if (lslistexternalLinksElement != null) {
          COM_CYVEVEX_API_RESPONSE_BOOTRESPONSE_EXTERNALLINK__JSONOBJECTMAPPER.serialize(lslistexternalLinksElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    Map<String, String> lsmapfaultMessages = object.getFaultMessages();
    if (lsmapfaultMessages != null) {
      jsonGenerator.writeFieldName("fault_messages");
      jsonGenerator.writeStartObject();
      for (Map.Entry entry : lsmapfaultMessages.entrySet()) {
        // A null map value is written as JSON null rather than dropped, unlike a null list
        // element.
        jsonGenerator.writeFieldName(((String) entry.getKey()).toString());
        if (entry.getValue() != null) {
          String value = (String) entry.getValue();
          jsonGenerator.writeString(value);
        } else {
          jsonGenerator.writeNull();
        }
      }
      jsonGenerator.writeEndObject();
    }
    // features and minimum_version are read through their fields because BootResponse has no
    // getter for either.
    if (object.mFeatures != null) {
      jsonGenerator.writeFieldName("features");
      COM_CYVEVEX_API_RESPONSE_BOOTRESPONSE_FEATURES__JSONOBJECTMAPPER.serialize(object.mFeatures, jsonGenerator, true);
    }
    if (object.getHomeScreenBanner() != null) {
      jsonGenerator.writeFieldName("home_screen_banner");
      COM_CYVEVEX_API_RESPONSE_BOOTRESPONSE_HOMESCREENBANNER__JSONOBJECTMAPPER.serialize(object.getHomeScreenBanner(), jsonGenerator, true);
    }
    if (object.getLandingScreen() != null) {
      jsonGenerator.writeFieldName("landing_screen");
      COM_CYVEVEX_API_RESPONSE_BOOTRESPONSE_LANDINGSCREEN__JSONOBJECTMAPPER.serialize(object.getLandingScreen(), jsonGenerator, true);
    }
    if (object.mMinimumVersion != null) {
      jsonGenerator.writeFieldName("minimum_version");
      COM_CYVEVEX_API_RESPONSE_BOOTRESPONSE_MINIMUMVERSION__JSONOBJECTMAPPER.serialize(object.mMinimumVersion, jsonGenerator, true);
    }
    if (object.getSocialFeed() != null) {
      jsonGenerator.writeStringField("social_feed", object.getSocialFeed());
    }
    List<SocialLabel> lslistsocialLabels = object.getSocialLabels();
    if (lslistsocialLabels != null) {
      jsonGenerator.writeFieldName("social_labels");
      jsonGenerator.writeStartArray();
      for (SocialLabel lslistsocialLabelsElement : lslistsocialLabels) {
        if (lslistsocialLabelsElement != null) {
          COM_CYVEVEX_MODEL_SOCIALLABEL__JSONOBJECTMAPPER.serialize(lslistsocialLabelsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<BootResponse.SystemMessage> lslistsystemMessages = object.getSystemMessages();
    if (lslistsystemMessages != null) {
      jsonGenerator.writeFieldName("system_messages");
      jsonGenerator.writeStartArray();
      for (BootResponse.SystemMessage lslistsystemMessagesElement : lslistsystemMessages) {
        if (lslistsystemMessagesElement != null) {
          COM_CYVEVEX_API_RESPONSE_BOOTRESPONSE_SYSTEMMESSAGE__JSONOBJECTMAPPER.serialize(lslistsystemMessagesElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
