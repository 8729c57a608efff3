/*
 * Converts VariationAttributeValue objects to and from JSON and hands both image fields to the
 * Image mapper. parse walks one object through parseField, which sets the field matching each key
 * and ignores other keys. serialize writes the keys back and skips null strings and images.
 * orderable is always written.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class VariationAttributeValue$$JsonObjectMapper extends JsonMapper<VariationAttributeValue> {

  /**
   * One Image mapper, looked up once, serves both "image" and "image_swatch".
   */
  private static final JsonMapper<Image> mapper_image = LoganSquare.mapperFor(Image.class);

  @Override
  public VariationAttributeValue parse(JsonParser jsonParser) throws IOException {
    VariationAttributeValue instance = new VariationAttributeValue();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Skipping a non-object value's contents before returning null leaves the parser on that
      // value's last token. An enclosing array loop can then move on to the next element.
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

  @Override
  public void parseField(VariationAttributeValue instance, String fieldName, JsonParser jsonParser)
      throws IOException {
    if ("description".equals(fieldName)) {
      instance.mDescription = jsonParser.getValueAsString(null);
    }
    else if ("image".equals(fieldName)) {
      // The nested parse consumes the whole image object, or returns null for JSON null or a
      // non-object. That leaves the parser where parse's skipChildren can finish.
      instance.mImage = mapper_image.parse(jsonParser);
    }
    else if ("image_swatch".equals(fieldName)) {
      instance.mImageSwatch = mapper_image.parse(jsonParser);
    }
    else if ("name".equals(fieldName)) {
      instance.mName = jsonParser.getValueAsString(null);
    }
    else if ("orderable".equals(fieldName)) {
      // Gives false for JSON null or a value that does not convert.
      instance.mOrderable = jsonParser.getValueAsBoolean();
    }
    else if ("value".equals(fieldName)) {
      instance.mValue = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(VariationAttributeValue object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    if (object.getImage() != null) {
      jsonGenerator.writeFieldName("image");
      // The field name goes first. Because writeStartAndEnd is true, the nested call opens and
      // closes the image object itself.
      mapper_image.serialize(object.getImage(), jsonGenerator, true);
    }
    if (object.getImageSwatch() != null) {
      jsonGenerator.writeFieldName("image_swatch");
      mapper_image.serialize(object.getImageSwatch(), jsonGenerator, true);
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    jsonGenerator.writeBooleanField("orderable", object.isOrderable());
    if (object.getValue() != null) {
      jsonGenerator.writeStringField("value", object.getValue());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
