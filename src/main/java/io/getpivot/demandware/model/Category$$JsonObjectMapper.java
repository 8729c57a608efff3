/*
 * JSON mapper for the Category tree. parse reads one object field by field, and parseField
 * recurses through the same mapper for every entry of "categories" while reading the other nine
 * fields as strings. serialize writes the tree back depth first under the same JSON names. Fields
 * it does not know are skipped, and null string fields are left out of the output.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Category$$JsonObjectMapper extends JsonMapper<Category> {

  /**
   * Mapper for Category itself, looked up once when the class loads and used for each child
   * category in both directions.
   */
  private static final JsonMapper<Category> IO_GETPIVOT_DEMANDWARE_MODEL_CATEGORY__JSONOBJECTMAPPER = LoganSquare.mapperFor(Category.class);

  @Override
  public Category parse(JsonParser jsonParser) throws IOException {
    Category instance = new Category();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, including JSON null, is skipped and returns null, so a caller
    // gets null instead of an empty category.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any object or array value that parseField did not read, keeping the loop
      // aligned on the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Category instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("categories".equals(fieldName)) {
      // A non-array value such as null sets the children to null, while an empty array gives an
      // empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Category> collection1 = new ArrayList<Category>();
        // Each child is parsed from its own start token; null entries in the array are kept as
        // null children.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Category value1 = IO_GETPIVOT_DEMANDWARE_MODEL_CATEGORY__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.mCategories = collection1;
      } else {
        instance.mCategories = null;
      }
    } else if ("description".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null or for a value that is an object or
      // array.
      instance.mDescription = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.mId = jsonParser.getValueAsString(null);
    } else if ("image".equals(fieldName)) {
      instance.mImage = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.mName = jsonParser.getValueAsString(null);
    } else if ("page_description".equals(fieldName)) {
      instance.mPageDescription = jsonParser.getValueAsString(null);
    } else if ("page_keywords".equals(fieldName)) {
      instance.mPageKeywords = jsonParser.getValueAsString(null);
    } else if ("page_title".equals(fieldName)) {
      instance.mPageTitle = jsonParser.getValueAsString(null);
    } else if ("parent_category_id".equals(fieldName)) {
      instance.mParentCategoryId = jsonParser.getValueAsString(null);
    } else if ("thumbnail".equals(fieldName)) {
      instance.mThumbnail = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Category object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Reads the field directly because Category offers no getter for its children. Null children
    // are skipped, so a list like [a, null, b] writes a two-element array.
    List<Category> lslocalmCategories = object.mCategories;
    if (lslocalmCategories != null) {
      jsonGenerator.writeFieldName("categories");
      jsonGenerator.writeStartArray();
      for (Category element1 : lslocalmCategories) {
        if (element1 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_CATEGORY__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Each string field is written only when non-null, so a round trip drops explicit JSON nulls.
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if (object.getImage() != null) {
      jsonGenerator.writeStringField("image", object.getImage());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getPageDescription() != null) {
      jsonGenerator.writeStringField("page_description", object.getPageDescription());
    }
    if (object.getPageKeywords() != null) {
      jsonGenerator.writeStringField("page_keywords", object.getPageKeywords());
    }
    if (object.getPageTitle() != null) {
      jsonGenerator.writeStringField("page_title", object.getPageTitle());
    }
    if (object.getParentCategoryId() != null) {
      jsonGenerator.writeStringField("parent_category_id", object.getParentCategoryId());
    }
    if (object.getThumbnail() != null) {
      jsonGenerator.writeStringField("thumbnail", object.getThumbnail());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
