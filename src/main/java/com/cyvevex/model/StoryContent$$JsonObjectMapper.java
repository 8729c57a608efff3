/*
 * Converts StoryContent objects to and from JSON. Eight string keys, one integer key and two
 * string-array keys are handled here, and any other key is passed to the mapper registered for
 * Content. parse reads one JSON object and sends each key's value to parseField, which picks the
 * value's type from its key. serialize writes this class's non-null fields, then lets the Content
 * mapper add the inherited keys inside the same object. Several JSON keys differ from the Java
 * field names, such as c_banner for mArticleBanner.
 */
package com.cyvevex.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.Content;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class StoryContent$$JsonObjectMapper extends JsonMapper<StoryContent> {
  /**
   * During parsing it handles keys not matched in parseField, and during serialize it writes the
   * inherited fields.
   */
  private static final JsonMapper<Content> parentObjectMapper = LoganSquare.mapperFor(Content.class);

  public StoryContent parse(JsonParser jsonParser) throws IOException {
    StoryContent instance = new StoryContent();
    // Advances only when the parser has not yet been moved, so a parser already positioned at
    // START_OBJECT by a caller is used as is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, JSON null included, makes parse return null. skipChildren steps past
    // an array value so the caller's parser stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps past an object or array value that parseField did not read, such as one under a key
      // the Content mapper leaves unread, so the next token is a key or the closing brace. After
      // an array read in parseField the parser already sits on END_ARRAY and this call does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(StoryContent instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("c_banner".equals(fieldName)) {
      instance.mArticleBanner = jsonParser.getValueAsString(null);
    } else if ("c_article-fullpage-img".equals(fieldName)) {
      instance.mArticleFullpageImg = jsonParser.getValueAsString(null);
    } else if ("c_blog-archive".equals(fieldName)) {
      instance.mBlogArchive = jsonParser.getValueAsString(null);
    } else if ("c_blog-publishdate".equals(fieldName)) {
      instance.mBlogPublishDate = jsonParser.getValueAsString(null);
    } else if ("c_body".equals(fieldName)) {
      instance.mBody = jsonParser.getValueAsString(null);
    } else if ("c_featured_article".equals(fieldName)) {
      // JSON null stays null instead of becoming 0. Other values use Jackson's int coercion, so
      // the string "7" reads as 7.
      instance.mFeaturedArticle = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
    } else if ("c_featured-categories".equals(fieldName)) {
      // Only a JSON array is read; null, a string or any other value sets the list to null. Each
      // element goes through getValueAsString(null), so a JSON null element is kept as a null
      // entry: ["a", null] becomes a list of two items.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection29 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item29;
          item29 = jsonParser.getValueAsString(null);
          collection29.add(item29);
        }
        // A new list replaces any earlier one, so an empty array gives an empty list, not null.
        instance.mFeaturedCategories = collection29;
      } else {
        instance.mFeaturedCategories = null;
      }
    } else if ("c_featured-products".equals(fieldName)) {
      // Read the same way as c_featured-categories: non-array values give null, and null elements
      // are kept.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection52 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item52;
          item52 = jsonParser.getValueAsString(null);
          collection52.add(item52);
        }
        instance.mFeaturedProducts = collection52;
      } else {
        instance.mFeaturedProducts = null;
      }
    } else if ("c_featured_video_mp4".equals(fieldName)) {
      instance.mFeaturedVideoMp4 = jsonParser.getValueAsString(null);
    } else if ("c_featured_video_webm".equals(fieldName)) {
      instance.mFeaturedVideoWebm = jsonParser.getValueAsString(null);
    } else if ("c_youtube_video_id".equals(fieldName)) {
      instance.mYoutubeVideoId = jsonParser.getValueAsString(null);
    } else {
      // Every other key goes to the Content mapper with the parser positioned on its value.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  public void serialize(StoryContent object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getArticleBanner() != null) {
      jsonGenerator.writeStringField("c_banner", object.getArticleBanner());
    }
    if (object.getArticleFullpageImg() != null) {
      jsonGenerator.writeStringField("c_article-fullpage-img", object.getArticleFullpageImg());
    }
    if (object.getBlogArchive() != null) {
      jsonGenerator.writeStringField("c_blog-archive", object.getBlogArchive());
    }
    if (object.getBlogPublishDate() != null) {
      jsonGenerator.writeStringField("c_blog-publishdate", object.getBlogPublishDate());
    }
    if (object.getBody() != null) {
      jsonGenerator.writeStringField("c_body", object.getBody());
    }
    if (object.getFeaturedArticle() != null) {
      // The null check above matters because writeNumberField receives the Integer unboxed, and a
      // null would fail there.
      jsonGenerator.writeNumberField("c_featured_article", object.getFeaturedArticle());
    }
    // An empty list is still written, as []. Only a null list omits the key.
    List<String> lslocalc_featured_categories = object.getFeaturedCategories();
    if (lslocalc_featured_categories != null) {
      jsonGenerator.writeFieldName("c_featured-categories");
      jsonGenerator.writeStartArray();
      for (String element : lslocalc_featured_categories) {
        // Null entries are left out of the output, so a list parsed from ["a", null, "b"] is
        // written back as ["a","b"].
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<String> lslocalc_featured_products = object.getFeaturedProducts();
    if (lslocalc_featured_products != null) {
      jsonGenerator.writeFieldName("c_featured-products");
      jsonGenerator.writeStartArray();
      for (String element : lslocalc_featured_products) {
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getFeaturedVideoMp4() != null) {
      jsonGenerator.writeStringField("c_featured_video_mp4", object.getFeaturedVideoMp4());
    }
    if (object.getFeaturedVideoWebm() != null) {
      jsonGenerator.writeStringField("c_featured_video_webm", object.getFeaturedVideoWebm());
    }
    if (object.getYoutubeVideoId() != null) {
      jsonGenerator.writeStringField("c_youtube_video_id", object.getYoutubeVideoId());
    }
    // Called with false so the inherited keys are written into this object rather than a new one.
    // They follow this class's keys in the output.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
