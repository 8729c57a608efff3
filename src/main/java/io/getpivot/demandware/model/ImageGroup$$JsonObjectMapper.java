/*
 * Maps JSON objects to ImageGroup and back, delegating each element of the "images" and
 * "variation_attributes" arrays to the mapper for that element type. parse steps through the
 * object's fields and calls parseField for each; parseField builds a fresh ArrayList per array and
 * leaves the parser on its closing bracket, so the skipChildren in parse has nothing left to skip
 * there. serialize writes the lists as arrays, dropping null elements, and writes "view_type" only
 * when set.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.List;

public final class ImageGroup$$JsonObjectMapper extends JsonMapper<ImageGroup> {
  /**
   * Element mappers are looked up from LoganSquare once, when this class is initialized, and
   * reused for every call.
   */
  private static final JsonMapper<Image> IO_GETPIVOT_DEMANDWARE_MODEL_IMAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Image.class);
  private static final JsonMapper<VariationAttribute> IO_GETPIVOT_DEMANDWARE_MODEL_VARIATIONATTRIBUTE__JSONOBJECTMAPPER = LoganSquare.mapperFor(VariationAttribute.class);

  public ImageGroup parse(JsonParser jsonParser) throws IOException {
    ImageGroup instance = new ImageGroup();
    // Advances a parser that has not been started; one already on a value keeps its position.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any other non-object gives a null ImageGroup.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value left unread, e.g. under an unknown key, so the next pass
      // sees a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(ImageGroup instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("images".equals(fieldName)) {
      // Only an actual array builds a list; null, a string or an object under "images" sets the
      // field to null, and an object is then passed over by the skipChildren in parse.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<Image> collection1 = new java.util.ArrayList<Image>();
        // Each element parse leaves the parser on the last token of that element, so nextToken
        // moves to the next element or to END_ARRAY. Example: [{"link":"a"}, null] gives a list of
        // two, the second null because a JSON null is not an object.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Image collection1_item = IO_GETPIVOT_DEMANDWARE_MODEL_IMAGE__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(collection1_item);
        }
        instance.mImages = collection1;
      } else {
        instance.mImages = null;
      }
    } else if ("variation_attributes".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<VariationAttribute> collection1 = new java.util.ArrayList<VariationAttribute>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          VariationAttribute collection1_item = IO_GETPIVOT_DEMANDWARE_MODEL_VARIATIONATTRIBUTE__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(collection1_item);
        }
        instance.mVariationAttributes = collection1;
      } else {
        instance.mVariationAttributes = null;
      }
    } else if ("view_type".equals(fieldName)) {
      instance.mViewType = jsonParser.getValueAsString(null);
    }
  }

  public void serialize(ImageGroup object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<Image> lslist1 = object.getImages();
    if (lslist1 != null) {
      // The key and array are written only when the list exists: an empty list gives an empty
      // array, a null list gives no key at all.
      jsonGenerator.writeFieldName("images");
      jsonGenerator.writeStartArray();
      for (Image lslistitem1 : lslist1) {
        // Null elements are left out, so the two-element list in the example above is written back
        // as an array of one.
        if (lslistitem1 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_IMAGE__JSONOBJECTMAPPER.serialize(lslistitem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<VariationAttribute> lslist2 = object.getVariationAttributes();
    if (lslist2 != null) {
      jsonGenerator.writeFieldName("variation_attributes");
      jsonGenerator.writeStartArray();
      for (VariationAttribute lslistitem2 : lslist2) {
        if (lslistitem2 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_VARIATIONATTRIBUTE__JSONOBJECTMAPPER.serialize(lslistitem2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getViewType() != null) {
      jsonGenerator.writeStringField("view_type", object.getViewType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
