/*
 * Converts between streamed JSON and LushProduct objects for the LoganSquare library, using
 * Jackson's streaming parser and generator. parse walks one JSON object field by field and hands
 * each name, with its value token current, to parseField. parseField fills the matching
 * LushProduct field or passes any unknown name to the Product mapper, so inherited fields are
 * filled too. serialize writes the custom fields first and then asks the Product mapper to append
 * the inherited ones into the same object. Both helper mappers are looked up once into static
 * fields and shared by every call.
 */
package com.cyvevex.model.overrides;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.Product;

import java.io.IOException;
import java.util.ArrayList;

public final class LushProduct$$JsonObjectMapper extends JsonMapper<LushProduct> {
  /**
   * Mapper for the Product superclass. parseField falls back to it for any name not matched here,
   * and serialize calls it with writeStartAndEnd false so that its fields land inside the object
   * this mapper opened.
   */
  private static final JsonMapper<Product> parentObjectMapper = LoganSquare.mapperFor(Product.class);
  /**
   * Mapper for the nested Pivot object, used for the c_pivot field in both directions.
   */
  private static final JsonMapper<LushProduct.Pivot> COM_CYVEVEX_MODEL_OVERRIDES_LUSHPRODUCT_PIVOT__JSONOBJECTMAPPER = LoganSquare.mapperFor(LushProduct.Pivot.class);
  

  /**
   * Reads one JSON object into a new LushProduct, or returns null when the parser is not
   * positioned on an object.
   */
  @Override
  public LushProduct parse(JsonParser jsonParser) throws IOException {
    LushProduct instance = new LushProduct();
    // A fresh parser has no current token yet, so one step is taken to reach the first token. A
    // parser that a caller has already positioned is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other token, such as an array or a scalar, means there is no product here. skipChildren
    // consumes a whole array or object so the caller's parser stays in step, and null is returned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token and ends on the last token of that field's value, so
    // the next nextToken lands on the following name or on END_OBJECT.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the name onto the value so that parseField sees the value token as current.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left an object or array unread, this skips to its end; examples are an
      // unknown nested field or a string field that received an object. For scalars and fully read
      // arrays it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Stores the value at the current token into the field mapped to fieldName. Names are matched
   * exactly and case-sensitively, so "c_features" would not reach mFeatures but would go to the
   * Product mapper.
   */
  @Override
  public void parseField(LushProduct instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("c_catDisplayName".equals(fieldName)) {
      // getValueAsString(null) returns the text of a scalar and null for JSON null or for an
      // object or array, so those inputs leave the field null.
      instance.mCatDisplayName = jsonParser.getValueAsString(null);
    } else if ("c_displayonly".equals(fieldName)) {
      // getValueAsBoolean gives false unless the value reads as true, so a JSON null, or a key
      // that never appears, leaves mDisplayOnly false.
      instance.mDisplayOnly = jsonParser.getValueAsBoolean();
    } else if ("c_display_only_variants".equals(fieldName)) {
      // Only a JSON array fills the list; any other value, including null, sets the field to null
      // rather than to an empty list. An empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> list = new ArrayList<String>();
        // Reads elements until the closing bracket. A JSON null element is stored as a null entry,
        // so ["a", null] gives a list of size 2.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String value = jsonParser.getValueAsString(null);
          list.add(value);
        }
        instance.mDisplayOnlyVariants = list;
      } else {
        instance.mDisplayOnlyVariants = null;
      }
    } else if ("c_featured-ingredient".equals(fieldName)) {
      instance.mFeaturedIngredient = jsonParser.getValueAsString(null);
    } else if ("c_featuredingredients".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> list = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String value = jsonParser.getValueAsString(null);
          list.add(value);
        }
        instance.mFeaturedIngredients = list;
      } else {
        instance.mFeaturedIngredients = null;
      }
    } else if ("c_featuredReviewBody".equals(fieldName)) {
      instance.mFeaturedReviewBody = jsonParser.getValueAsString(null);
    } else if ("c_featuredReviewNameCity".equals(fieldName)) {
      instance.mFeaturedReviewNameCity = jsonParser.getValueAsString(null);
    } else if ("c_featuredReviewStars".equals(fieldName)) {
      // The explicit VALUE_NULL check keeps absence visible: JSON null stores null instead of 0.0,
      // while 4.5 or "4.5" stores 4.5.
      instance.mFeaturedReviewStars = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("c_Features".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> list = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String value = jsonParser.getValueAsString(null);
          list.add(value);
        }
        instance.mFeatures = list;
      } else {
        instance.mFeatures = null;
      }
    } else if ("c_feeling".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> list = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String value = jsonParser.getValueAsString(null);
          list.add(value);
        }
        instance.mFeelings = list;
      } else {
        instance.mFeelings = null;
      }
    } else if ("c_fragile".equals(fieldName)) {
      instance.mFragile = jsonParser.getValueAsString(null);
    } else if ("c_HowItsMadeText".equals(fieldName)) {
      instance.mHowItsMadeText = jsonParser.getValueAsString(null);
    } else if ("c_HowToUse".equals(fieldName)) {
      instance.mHowToUse = jsonParser.getValueAsString(null);
    } else if ("c_ingredients".equals(fieldName)) {
      instance.mIngredients = jsonParser.getValueAsString(null);
    } else if ("c_InventorsNoteMP3".equals(fieldName)) {
      instance.mInventorsNoteMP3 = jsonParser.getValueAsBoolean();
    } else if ("c_melts".equals(fieldName)) {
      instance.mMelts = jsonParser.getValueAsString(null);
    } else if ("c_isNew".equals(fieldName)) {
      instance.mNew = jsonParser.getValueAsBoolean();
    } else if ("c_onlineOnly".equals(fieldName)) {
      instance.mOnlineOnly = jsonParser.getValueAsBoolean();
    } else if ("c_ordergroovefeed".equals(fieldName)) {
      instance.mOrderGrooveFeed = jsonParser.getValueAsBoolean();
    } else if ("c_PR_BestReview".equals(fieldName)) {
      instance.mPRBestReview = jsonParser.getValueAsString(null);
    } else if ("c_PR_QandAURL".equals(fieldName)) {
      instance.mPRQandAUrl = jsonParser.getValueAsString(null);
    } else if ("c_PR_ReviewURL".equals(fieldName)) {
      instance.mPRReviewUrl = jsonParser.getValueAsString(null);
    } else if ("c_pdpArticleID".equals(fieldName)) {
      instance.mPdpArticleId = jsonParser.getValueAsString(null);
    } else if ("c_pdpDescription".equals(fieldName)) {
      instance.mPdpDescription = jsonParser.getValueAsString(null);
    } else if ("c_pivot".equals(fieldName)) {
      // Hands the nested object to the Pivot mapper, which consumes it up to its END_OBJECT; a
      // value that is not an object yields null.
      instance.mPivot = COM_CYVEVEX_MODEL_OVERRIDES_LUSHPRODUCT_PIVOT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("c_product-badge".equals(fieldName)) {
      instance.mProductBadgeUrl = jsonParser.getValueAsString(null);
    } else if ("c_product_banner_img".equals(fieldName)) {
      instance.mProductBannerImg = jsonParser.getValueAsString(null);
    } else if ("c_recipient-bath-lovers".equals(fieldName)) {
      instance.mRecipientBathLovers = jsonParser.getValueAsBoolean();
    } else if ("c_recipient-for-mum".equals(fieldName)) {
      instance.mRecipientForMum = jsonParser.getValueAsBoolean();
    } else if ("c_recipient-little-ones".equals(fieldName)) {
      instance.mRecipientLittleOnes = jsonParser.getValueAsBoolean();
    } else if ("c_recipient-other-half".equals(fieldName)) {
      instance.mRecipientOtherHalf = jsonParser.getValueAsBoolean();
    } else if ("c_recipient-secret-santa".equals(fieldName)) {
      instance.mRecipientSecretSanta = jsonParser.getValueAsBoolean();
    } else if ("c_recipient-shower-enthusiasts".equals(fieldName)) {
      instance.mRecipientShowerEnthusiasts = jsonParser.getValueAsBoolean();
    } else if ("c_retro".equals(fieldName)) {
      instance.mRetro = jsonParser.getValueAsString(null);
    } else if ("c_scent".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> list = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String value = jsonParser.getValueAsString(null);
          list.add(value);
        }
        instance.mScent = list;
      } else {
        instance.mScent = null;
      }
    } else if ("c_scent_feels".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> list = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String value = jsonParser.getValueAsString(null);
          list.add(value);
        }
        instance.mScentFeels = list;
      } else {
        instance.mScentFeels = null;
      }
    } else if ("c_selfPreserving".equals(fieldName)) {
      instance.mSelfPreserving = jsonParser.getValueAsString(null);
    } else if ("c_size".equals(fieldName)) {
      instance.mSize = jsonParser.getValueAsString(null);
    } else if ("c_StarRating".equals(fieldName)) {
      instance.mStarRating = jsonParser.getValueAsString(null);
    } else if ("c_StarRatingBase".equals(fieldName)) {
      instance.mStarRatingBase = jsonParser.getValueAsString(null);
    } else if ("c_StarRatingCount".equals(fieldName)) {
      instance.mStarRatingCount = jsonParser.getValueAsString(null);
    } else if ("c_Tagline".equals(fieldName)) {
      instance.mTagline = jsonParser.getValueAsString(null);
    } else if ("c_Thumbnail".equals(fieldName)) {
      instance.mThumbnail = jsonParser.getValueAsString(null);
    } else if ("c_usweight".equals(fieldName)) {
      instance.mUsWeight = jsonParser.getValueAsString(null);
    } else if ("c_vegan".equals(fieldName)) {
      instance.mVegan = jsonParser.getValueAsString(null);
    } else if ("c_weight".equals(fieldName)) {
      // With no null check, JSON null or a non-numeric string stores 0.0 in the primitive field,
      // while 120 or "120" stores 120.0.
      instance.mWeight = jsonParser.getValueAsDouble();
    } else if ("c_YoutubeEmbed".equals(fieldName)) {
      instance.mYoutubeEmbed = jsonParser.getValueAsString(null);
    } else if ("c_YoutubeImage".equals(fieldName)) {
      instance.mYoutubeImage = jsonParser.getValueAsString(null);
    } else {
      // Any name not listed above is handed to the Product mapper. Whatever that mapper leaves
      // unread is skipped by the loop in parse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * Writes object as JSON fields. With writeStartAndEnd false, the caller must already have opened
   * an object and must close it afterwards.
   */
  @Override
  public void serialize(LushProduct object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // String and list fields are written only when non-null, so a null value becomes an absent
    // key, which parseField would leave null on the next read.
    if (object.getCatDisplayName() != null) {
      jsonGenerator.writeStringField("c_catDisplayName", object.getCatDisplayName());
    }
    // Boolean and double fields have no null state and are always written; a product parsed
    // without c_displayonly still serializes "c_displayonly": false.
    jsonGenerator.writeBooleanField("c_displayonly", object.isDisplayOnly());
    java.util.List<String> lDisplayOnlyVariants = object.getDisplayOnlyVariants();
    if (lDisplayOnlyVariants != null) {
      jsonGenerator.writeFieldName("c_display_only_variants");
      jsonGenerator.writeStartArray();
      for (String element : lDisplayOnlyVariants) {
        // Null list elements are dropped, so a list ["a", null] read by parseField is written back
        // as ["a"].
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getFeaturedIngredient() != null) {
      jsonGenerator.writeStringField("c_featured-ingredient", object.getFeaturedIngredient());
    }
    java.util.List<String> lFeaturedIngredients = object.getFeaturedIngredients();
    if (lFeaturedIngredients != null) {
      jsonGenerator.writeFieldName("c_featuredingredients");
      jsonGenerator.writeStartArray();
      for (String element : lFeaturedIngredients) {
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getFeaturedReviewBody() != null) {
      jsonGenerator.writeStringField("c_featuredReviewBody", object.getFeaturedReviewBody());
    }
    if (object.getFeaturedReviewNameCity() != null) {
      jsonGenerator.writeStringField("c_featuredReviewNameCity", object.getFeaturedReviewNameCity());
    }
    // Written only when present, matching the null that parseField keeps for a JSON null.
    if (object.getFeaturedReviewStars() != null) {
      jsonGenerator.writeNumberField("c_featuredReviewStars", object.getFeaturedReviewStars());
    }
    java.util.List<String> lFeatures = object.getFeatures();
    if (lFeatures != null) {
      jsonGenerator.writeFieldName("c_Features");
      jsonGenerator.writeStartArray();
      for (String element : lFeatures) {
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    java.util.List<String> lFeelings = object.getFeelings();
    if (lFeelings != null) {
      jsonGenerator.writeFieldName("c_feeling");
      jsonGenerator.writeStartArray();
      for (String element : lFeelings) {
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.mFragile != null) {
      jsonGenerator.writeStringField("c_fragile", object.mFragile);
    }
    if (object.getHowItsMadeText() != null) {
      jsonGenerator.writeStringField("c_HowItsMadeText", object.getHowItsMadeText());
    }
    if (object.getHowToUse() != null) {
      jsonGenerator.writeStringField("c_HowToUse", object.getHowToUse());
    }
    if (object.getIngredients() != null) {
      jsonGenerator.writeStringField("c_ingredients", object.getIngredients());
    }
    jsonGenerator.writeBooleanField("c_InventorsNoteMP3", object.isInventorsNoteMP3());
    // Uses the raw string field, not isMelts, so a stored value such as "yes" is written back as
    // "yes" instead of being reduced to false.
    if (object.mMelts != null) {
      jsonGenerator.writeStringField("c_melts", object.mMelts);
    }
    jsonGenerator.writeBooleanField("c_isNew", object.isNew());
    jsonGenerator.writeBooleanField("c_onlineOnly", object.isOnlineOnly());
    jsonGenerator.writeBooleanField("c_ordergroovefeed", object.isOrderGrooveFeed());
    if (object.getPRBestReview() != null) {
      jsonGenerator.writeStringField("c_PR_BestReview", object.getPRBestReview());
    }
    if (object.getPRQandAUrl() != null) {
      jsonGenerator.writeStringField("c_PR_QandAURL", object.getPRQandAUrl());
    }
    if (object.getPRReviewUrl() != null) {
      jsonGenerator.writeStringField("c_PR_ReviewURL", object.getPRReviewUrl());
    }
    if (object.getPdpArticleId() != null) {
      jsonGenerator.writeStringField("c_pdpArticleID", object.getPdpArticleId());
    }
    if (object.getPdpDescription() != null) {
      jsonGenerator.writeStringField("c_pdpDescription", object.getPdpDescription());
    }
    if (object.mPivot != null) {
      jsonGenerator.writeFieldName("c_pivot");
      // Passes true so the Pivot mapper opens and closes its own nested object after the field
      // name.
      COM_CYVEVEX_MODEL_OVERRIDES_LUSHPRODUCT_PIVOT__JSONOBJECTMAPPER.serialize(object.mPivot, jsonGenerator, true);
    }
    if (object.getProductBadgeUrl() != null) {
      jsonGenerator.writeStringField("c_product-badge", object.getProductBadgeUrl());
    }
    // getProductBannerImg falls back to a URL built from the id and never returns null, so this
    // key is always written. Parsing that output then stores the built URL in mProductBannerImg.
    if (object.getProductBannerImg() != null) {
      jsonGenerator.writeStringField("c_product_banner_img", object.getProductBannerImg());
    }
    jsonGenerator.writeBooleanField("c_recipient-bath-lovers", object.isRecipientBathLovers());
    jsonGenerator.writeBooleanField("c_recipient-for-mum", object.isRecipientForMum());
    jsonGenerator.writeBooleanField("c_recipient-little-ones", object.isRecipientLittleOnes());
    jsonGenerator.writeBooleanField("c_recipient-other-half", object.isRecipientOtherHalf());
    jsonGenerator.writeBooleanField("c_recipient-secret-santa", object.isRecipientSecretSanta());
    jsonGenerator.writeBooleanField("c_recipient-shower-enthusiasts", object.isRecipientShowerEnthusiasts());
    if (object.mRetro != null) {
      jsonGenerator.writeStringField("c_retro", object.mRetro);
    }
    java.util.List<String> lScent = object.getScent();
    if (lScent != null) {
      jsonGenerator.writeFieldName("c_scent");
      jsonGenerator.writeStartArray();
      for (String element : lScent) {
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    java.util.List<String> lScentFeels = object.getScentFeels();
    if (lScentFeels != null) {
      jsonGenerator.writeFieldName("c_scent_feels");
      jsonGenerator.writeStartArray();
      for (String element : lScentFeels) {
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.mSelfPreserving != null) {
      jsonGenerator.writeStringField("c_selfPreserving", object.mSelfPreserving);
    }
    if (object.getSize() != null) {
      jsonGenerator.writeStringField("c_size", object.getSize());
    }
    if (object.mStarRating != null) {
      jsonGenerator.writeStringField("c_StarRating", object.mStarRating);
    }
    if (object.getStarRatingBase() != null) {
      jsonGenerator.writeStringField("c_StarRatingBase", object.getStarRatingBase());
    }
    if (object.getStarRatingCount() != null) {
      jsonGenerator.writeStringField("c_StarRatingCount", object.getStarRatingCount());
    }
    if (object.getTagline() != null) {
      jsonGenerator.writeStringField("c_Tagline", object.getTagline());
    }
    if (object.getThumbnail() != null) {
      jsonGenerator.writeStringField("c_Thumbnail", object.getThumbnail());
    }
    if (object.getUsWeight() != null) {
      jsonGenerator.writeStringField("c_usweight", object.getUsWeight());
    }
    if (object.mVegan != null) {
      jsonGenerator.writeStringField("c_vegan", object.mVegan);
    }
    // Always written, so a weight that was never set is emitted as 0.0.
    jsonGenerator.writeNumberField("c_weight", object.getWeight());
    if (object.getYoutubeEmbed() != null) {
      jsonGenerator.writeStringField("c_YoutubeEmbed", object.getYoutubeEmbed());
    }
    if (object.getYoutubeImage() != null) {
      jsonGenerator.writeStringField("c_YoutubeImage", object.getYoutubeImage());
    }
    // Appends the Product fields inside the same JSON object; it has to come before the closing
    // writeEndObject below.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
