/*
 * Converts ContentFolder objects, which can nest child folders, to and from JSON with Jackson
 * streaming. parse walks the fields of one object and hands each value to parseField. For the
 * "folders" key, parseField recurses through a ContentFolder mapper taken from LoganSquare,
 * reading a tree of any depth one nested object at a time. serialize mirrors this: it writes the
 * non-null string fields and the child list, and wraps each child in its own start and end object
 * markers.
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

public final class ContentFolder$$JsonObjectMapper extends JsonMapper<ContentFolder> {
  /**
   * Looked up once from LoganSquare's registry and reused for every nested folder, both when
   * parsing and when serializing.
   */
  private static final JsonMapper<ContentFolder> contentFolderMapper = LoganSquare.mapperFor(ContentFolder.class);

  @Override
  public ContentFolder parse(JsonParser jsonParser) throws IOException {
    ContentFolder instance = new ContentFolder();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Gives null for any value that is not an object, after skipping past it so an enclosing array
    // loop can continue.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value left unconsumed by an unknown key, so the loop resumes on the next
      // field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ContentFolder instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("description".equals(fieldName)) {
      instance.mDescription = jsonParser.getValueAsString(null);
    }
    else if ("folders".equals(fieldName)) {
      // Only an array fills the list. Any other value, including JSON null, sets mFolders to null:
      // "folders": [] gives an empty list, while "folders": null gives null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ContentFolder> collection1 = new ArrayList<ContentFolder>();
        // Each nextToken lands on an element's first token. The nested parse consumes through its
        // END_OBJECT, so the next call reaches either another element or END_ARRAY. A non-object
        // element, such as 7, is skipped and added to the list as a null entry.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(contentFolderMapper.parse(jsonParser));
        }
        instance.mFolders = collection1;
      } else {
        instance.mFolders = null;
      }
    }
    else if ("id".equals(fieldName)) {
      instance.mId = jsonParser.getValueAsString(null);
    }
    else if ("name".equals(fieldName)) {
      instance.mName = jsonParser.getValueAsString(null);
    }
    else if ("page_description".equals(fieldName)) {
      instance.mPageDescription = jsonParser.getValueAsString(null);
    }
    else if ("page_keywords".equals(fieldName)) {
      instance.mPageKeywords = jsonParser.getValueAsString(null);
    }
    else if ("page_title".equals(fieldName)) {
      instance.mPageTitle = jsonParser.getValueAsString(null);
    }
    else if ("parent_folder_id".equals(fieldName)) {
      instance.mParentFolderId = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ContentFolder object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    // ContentFolder has no getter for the child list, so the field is read directly.
    List<ContentFolder> list1 = object.mFolders;
    if (list1 != null) {
      jsonGenerator.writeFieldName("folders");
      jsonGenerator.writeStartArray();
      // Null entries are dropped on output: a list [a, null, b] is written as a two-element array,
      // and an empty list still writes "folders": [].
      for (ContentFolder element1 : list1) {
        if (element1 != null) {
          contentFolderMapper.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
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
    if (object.getParentFolderId() != null) {
      jsonGenerator.writeStringField("parent_folder_id", object.getParentFolderId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
