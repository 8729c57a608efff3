/*
 * Converts Hit objects to and from JSON as a LoganSquare mapper over Jackson's streaming API.
 * parse loops over the keys of one JSON object and delegates each value to parseField, a chain of
 * key comparisons that assigns the matching protected field and ignores unmatched keys. A second
 * mapper, shared by parse and serialize, handles the nested banner object, and the blog archive is
 * read and written as a string array. serialize emits keys in the same order as parseField,
 * skipping null references but always writing the primitive flags and price.
 */
package com.cyvevex.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Hit$$JsonObjectMapper extends JsonMapper<Hit> {
  /**
   * Looked up once when this class is initialised, so every parse and serialize call reuses the
   * same nested mapper.
   */
  private static final JsonMapper<Hit.ArticleBannerImage> ARTICLE_BANNER_IMAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Hit.ArticleBannerImage.class);

  @Override
  public Hit parse(JsonParser jsonParser) throws IOException {
    Hit instance = new Hit();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null, produces null instead of a Hit after its
    // value is skipped.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After a nested object or array has been fully read, the parser sits on its end token and
      // this does nothing. It only skips when an unmatched key holds an object or array.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Hit instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("c_article-banner".equals(fieldName)) {
      // The nested parse starts on the current START_OBJECT and stops on its END_OBJECT. A string
      // or null here gives a null banner.
      instance.mArticleBannerImage = ARTICLE_BANNER_IMAGE__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("c_article-fullpage-img".equals(fieldName)) {
      instance.mArticleFullpageImg = jsonParser.getValueAsString(null);
    } else if ("c_blog-archive".equals(fieldName)) {
      // Only a JSON array builds a list; a null or any other value sets the field to null.
      // Elements go through getValueAsString(null), so ["a", 5, null] becomes ["a", "5", null].
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String collectionItem;
          collectionItem = jsonParser.getValueAsString(null);
          collection.add(collectionItem);
        }
        instance.mBlogArchive = collection;
      } else {
        instance.mBlogArchive = null;
      }
    } else if ("c_blog-publishdate".equals(fieldName)) {
      instance.mBlogPublishDate = jsonParser.getValueAsString(null);
    } else if ("catDisplayName".equals(fieldName)) {
      instance.mCatDisplayName = jsonParser.getValueAsString(null);
    } else if ("currency".equals(fieldName)) {
      instance.mCurrency = jsonParser.getValueAsString(null);
    } else if ("description".equals(fieldName)) {
      instance.mDescription = jsonParser.getValueAsString(null);
    } else if ("features".equals(fieldName)) {
      instance.mFeatures = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.mId = jsonParser.getValueAsString(null);
    } else if ("image".equals(fieldName)) {
      instance.mImage = jsonParser.getValueAsString(null);
    } else if ("ingredient_name".equals(fieldName)) {
      instance.mIngredientName = jsonParser.getValueAsString(null);
    } else if ("link".equals(fieldName)) {
      instance.mLink = jsonParser.getValueAsString(null);
    } else if ("melts".equals(fieldName)) {
      // getValueAsBoolean gives true for JSON true or a nonzero integer and false for values it
      // can't read, so a missing or unreadable value means false.
      instance.mMelts = jsonParser.getValueAsBoolean();
    } else if ("name".equals(fieldName)) {
      instance.mName = jsonParser.getValueAsString(null);
    } else if ("page_description".equals(fieldName)) {
      instance.mPageDescription = jsonParser.getValueAsString(null);
    } else if ("page_title".equals(fieldName)) {
      instance.mPageTitle = jsonParser.getValueAsString(null);
    } else if ("price".equals(fieldName)) {
      // getValueAsDouble also parses numeric text, so "4.5" gives 4.5, and it falls back to 0.0.
      instance.mPrice = jsonParser.getValueAsDouble();
    } else if ("product_id".equals(fieldName)) {
      instance.mProductId = jsonParser.getValueAsString(null);
    } else if ("product_name".equals(fieldName)) {
      instance.mProductName = jsonParser.getValueAsString(null);
    } else if ("StarRating".equals(fieldName)) {
      instance.mStarRating = jsonParser.getValueAsString(null);
    } else if ("subtitle".equals(fieldName)) {
      instance.mSubtitle = jsonParser.getValueAsString(null);
    } else if ("Tagline".equals(fieldName)) {
      instance.mTagline = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.mType = jsonParser.getValueAsString(null);
    } else if ("vegan".equals(fieldName)) {
      instance.mVegan = jsonParser.getValueAsBoolean();
    } else if ("why_use".equals(fieldName)) {
      instance.mWhyUse = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Hit object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if(object.getArticleBannerImage() != null) {
      // The key is written separately because the nested mapper, called with writeStartAndEnd
      // true, writes its own braces and fields.
      jsonGenerator.writeFieldName("c_article-banner");
      ARTICLE_BANNER_IMAGE__JSONOBJECTMAPPER.serialize(object.getArticleBannerImage(), jsonGenerator, true);
    }
    if(object.getArticleFullpageImg() != null) {
      jsonGenerator.writeStringField("c_article-fullpage-img", object.getArticleFullpageImg());
    }
    List<String> lslist = object.getBlogArchive();
    if(lslist != null) {
      jsonGenerator.writeFieldName("c_blog-archive");
      jsonGenerator.writeStartArray();
      // Null elements are dropped, so a list parsed as ["a", null] is written as ["a"].
      for(String lsitem : lslist){
        if(lsitem != null) {
          jsonGenerator.writeString(lsitem);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if(object.getBlogPublishDate() != null) {
      jsonGenerator.writeStringField("c_blog-publishdate", object.getBlogPublishDate());
    }
    if(object.getCatDisplayName() != null) {
      jsonGenerator.writeStringField("catDisplayName", object.getCatDisplayName());
    }
    if(object.getCurrency() != null) {
      jsonGenerator.writeStringField("currency", object.getCurrency());
    }
    if(object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    if(object.getFeatures() != null) {
      jsonGenerator.writeStringField("features", object.getFeatures());
    }
    // These fields are read directly because Hit exposes mId only through getContentId and
    // getIngredientId and has no getter for mIngredientName or mStarRating. Direct access works
    // because this mapper is in Hit's package.
    if(object.mId != null) {
      jsonGenerator.writeStringField("id", object.mId);
    }
    if(object.getImage() != null) {
      jsonGenerator.writeStringField("image", object.getImage());
    }
    if(object.mIngredientName != null) {
      jsonGenerator.writeStringField("ingredient_name", object.mIngredientName);
    }
    if(object.getLink() != null) {
      jsonGenerator.writeStringField("link", object.getLink());
    }
    // Primitive fields have no null state, so melts, price and vegan are written every time, as
    // false or 0.0 when never set.
    jsonGenerator.writeBooleanField("melts", object.isMelts());
    if(object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if(object.getPageDescription() != null) {
      jsonGenerator.writeStringField("page_description", object.getPageDescription());
    }
    if(object.getPageTitle() != null) {
      jsonGenerator.writeStringField("page_title", object.getPageTitle());
    }
    jsonGenerator.writeNumberField("price", object.getPrice());
    if(object.getProductId() != null) {
      jsonGenerator.writeStringField("product_id", object.getProductId());
    }
    if(object.getProductName() != null) {
      jsonGenerator.writeStringField("product_name", object.getProductName());
    }
    if(object.mStarRating != null) {
      jsonGenerator.writeStringField("StarRating", object.mStarRating);
    }
    if(object.getSubtitle() != null) {
      jsonGenerator.writeStringField("subtitle", object.getSubtitle());
    }
    if(object.getTagline() != null) {
      jsonGenerator.writeStringField("Tagline", object.getTagline());
    }
    if(object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    jsonGenerator.writeBooleanField("vegan", object.isVegan());
    if(object.getWhyUse() != null) {
      jsonGenerator.writeStringField("why_use", object.getWhyUse());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
