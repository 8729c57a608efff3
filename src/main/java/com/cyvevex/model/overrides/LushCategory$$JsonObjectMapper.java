/*
 * Reads and writes LushCategory JSON. The category-specific fields, including a recursive list of
 * subcategories and a list of strings, are handled here, and every other field goes to the mapper
 * LoganSquare provides for Category. parse loops over one object's fields and dispatches each to
 * parseField. Nested subcategories go through the LushCategory mapper again, so a whole category
 * tree is parsed or written in one pass. serialize writes the local fields first, then appends the
 * base fields into the same object.
 */
package com.cyvevex.model.overrides;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.Category;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class LushCategory$$JsonObjectMapper extends JsonMapper<LushCategory> {
  private static final JsonMapper<Category> parentObjectMapper = LoganSquare.mapperFor(Category.class);
  /**
   * Used for each element of the nested categories array, which makes parsing and writing
   * recursive down the tree.
   */
  private static final JsonMapper<LushCategory> lushCategoryMapper = LoganSquare.mapperFor(LushCategory.class);

  @Override
  public LushCategory parse(JsonParser jsonParser) throws IOException {
    LushCategory _instance = new LushCategory();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, JSON null included, is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(_instance, fieldName, jsonParser);
      // Moves past any nested value parseField did not consume, so the loop's next token is either
      // the next field name or the closing brace.
      jsonParser.skipChildren();
    }
    return _instance;
  }

  @Override
  public void parseField(LushCategory instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("c_catlandingDescription".equals(fieldName)) {
      instance.mCatLandingDescription = jsonParser.getValueAsString(null);
    } else if ("c_CatTeaserText".equals(fieldName)) {
      instance.mCatTeaserText = jsonParser.getValueAsString(null);
    } else if ("c_catvideofeed".equals(fieldName)) {
      instance.mCatVideoFeed = jsonParser.getValueAsString(null);
    } else if ("categories".equals(fieldName)) {
      // Any value that is not an array, JSON null included, sets the list to null rather than
      // failing.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<LushCategory> categories = new ArrayList<LushCategory>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is not an object parses to null and is still added, so the list can
          // hold null entries. serialize later drops them.
          categories.add(lushCategoryMapper.parse(jsonParser));
        }
        instance.mCategories = categories;
      } else {
        instance.mCategories = null;
      }
    } else if ("c_category_banner".equals(fieldName)) {
      instance.mCategoryBanner = jsonParser.getValueAsString(null);
    } else if ("c_didyouknow".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> didYouKnow = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          didYouKnow.add(jsonParser.getValueAsString(null));
        }
        instance.mDidYouKnow = didYouKnow;
      } else {
        instance.mDidYouKnow = null;
      }
    } else if ("c_enableCompare".equals(fieldName)) {
      // A JSON null reads as false here, and an absent field keeps the primitive default of false,
      // so neither case can be told apart from an explicit false.
      instance.mEnableCompare = jsonParser.getValueAsBoolean();
    } else if ("c_showInMenu".equals(fieldName)) {
      instance.mShowInMenu = jsonParser.getValueAsBoolean();
    } else if ("c_showInMobileMenu".equals(fieldName)) {
      // Unlike the two flags above, a JSON null stores null, and an absent field also stays null.
      // The field therefore keeps three states: true, false or unknown.
      instance.mShowInMobileMenu = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
    } else if ("c_slotBannerImage".equals(fieldName)) {
      instance.mSlotBannerImage = jsonParser.getValueAsString(null);
    } else if ("c_subcatDesc".equals(fieldName)) {
      instance.mSubcatDesc = jsonParser.getValueAsString(null);
    } else if ("c_subcatTitle".equals(fieldName)) {
      instance.mSubcatTitle = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(LushCategory object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings here and below are omitted rather than written as JSON null.
    if (object.getCatLandingDescription() != null) {
      jsonGenerator.writeStringField("c_catlandingDescription", object.getCatLandingDescription());
    }
    if (object.getCatTeaserText() != null) {
      jsonGenerator.writeStringField("c_CatTeaserText", object.getCatTeaserText());
    }
    if (object.getCatVideoFeed() != null) {
      jsonGenerator.writeStringField("c_catvideofeed", object.getCatVideoFeed());
    }
    List<LushCategory> categories = object.getCategories();
    if (categories != null) {
      jsonGenerator.writeFieldName("categories");
      jsonGenerator.writeStartArray();
      // Each subcategory is written as its own complete object, and null entries are skipped. For
      // example, a list [a, null, b] comes out as an array of two objects.
      for (LushCategory subCategory : categories) {
        if (subCategory != null) {
          lushCategoryMapper.serialize(subCategory, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getCategoryBanner() != null) {
      jsonGenerator.writeStringField("c_category_banner", object.getCategoryBanner());
    }
    List<String> didYouKnow = object.getDidYouKnow();
    if (didYouKnow != null) {
      jsonGenerator.writeFieldName("c_didyouknow");
      jsonGenerator.writeStartArray();
      for (String fact : didYouKnow) {
        if(fact != null) {
          jsonGenerator.writeString(fact);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // The two primitive flags are always written, so a flag that was absent on input comes back
    // out as an explicit false.
    jsonGenerator.writeBooleanField("c_enableCompare", object.isEnableCompare());
    jsonGenerator.writeBooleanField("c_showInMenu", object.mShowInMenu);
    // Written only when known, so the null state parseField keeps survives a round trip.
    if (object.mShowInMobileMenu != null) {
      jsonGenerator.writeBooleanField("c_showInMobileMenu", object.mShowInMobileMenu);
    }
    if (object.getSlotBannerImage() != null) {
      jsonGenerator.writeStringField("c_slotBannerImage", object.getSlotBannerImage());
    }
    if (object.getSubcatDesc() != null) {
      jsonGenerator.writeStringField("c_subcatDesc", object.getSubcatDesc());
    }
    if (object.getSubcatTitle() != null) {
      jsonGenerator.writeStringField("c_subcatTitle", object.getSubcatTitle());
    }
    // Base Category fields are appended inside the object opened above.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
