/*
 * Converts ProductList objects to and from JSON as a LoganSquare mapper over the Jackson streaming
 * parser and generator. parse walks the fields of one JSON object and passes each name and value
 * to parseField. parseField assigns the matching ProductList field directly and hands nested
 * objects to the mappers held in the static fields. serialize does the reverse: it writes each
 * non-null field under the same JSON key and lets the nested mappers write their own objects.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProductList$$JsonObjectMapper extends JsonMapper<ProductList> {
  /**
   * Nested mappers are looked up once, when the class loads. The address link mapper serves three
   * fields and the registrant mapper serves two.
   */
  private static final JsonMapper<ProductListItemLink> IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTLISTITEMLINK__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProductListItemLink.class);
  private static final JsonMapper<ProductListShippingAddress> IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTLISTSHIPPINGADDRESS__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProductListShippingAddress.class);
  private static final JsonMapper<ProductListRegistrant> IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTLISTREGISTRANT__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProductListRegistrant.class);
  private static final JsonMapper<AddressLink> IO_GETPIVOT_DEMANDWARE_MODEL_ADDRESSLINK__JSONOBJECTMAPPER = LoganSquare.mapperFor(AddressLink.class);
  private static final JsonMapper<ProductListEvent> IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTLISTEVENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProductListEvent.class);

  /**
   * A parser that sits before any token is advanced once. This lets the method work at the start
   * of a stream and also when an enclosing mapper has already moved onto this object's
   * START_OBJECT token.
   */
  public ProductList parse(JsonParser jsonParser) throws IOException {
    ProductList instance = new ProductList();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, including a JSON null, is skipped whole and yields null
    // rather than an empty ProductList.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass moves to a field name and then to its value, so parseField always sees the parser
    // on the value token.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // skipChildren consumes an object or array value that parseField left unread, such as one
      // under an unknown key. After a nested mapper has read its object, the parser already sits
      // on that object's END_OBJECT, so nothing more is skipped. For example,
      // {"name":"Gifts","extra":{"a":1}} sets only mName and steps past the extra object.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Keys are matched exactly and case-sensitively. An unknown key leaves the instance unchanged,
   * and a repeated key overwrites the earlier value.
   */
  public void parseField(ProductList instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("co_registrant".equals(fieldName)) {
      instance.mCoRegistrant = IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTLISTREGISTRANT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("current_shipping_address_link".equals(fieldName)) {
      instance.mCurrentShippingAddressLink = IO_GETPIVOT_DEMANDWARE_MODEL_ADDRESSLINK__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("description".equals(fieldName)) {
      // getValueAsString(null) gives null when the value is a JSON null, an object or an array.
      instance.mDescription = jsonParser.getValueAsString(null);
    } else if ("event".equals(fieldName)) {
      instance.mEvent = IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTLISTEVENT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("id".equals(fieldName)) {
      instance.mId = jsonParser.getValueAsString(null);
    } else if ("items_link".equals(fieldName)) {
      instance.mItemsLink = IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTLISTITEMLINK__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("name".equals(fieldName)) {
      instance.mName = jsonParser.getValueAsString(null);
    } else if ("post_event_shipping_address_link".equals(fieldName)) {
      instance.mPostEventShippingAddressLink = IO_GETPIVOT_DEMANDWARE_MODEL_ADDRESSLINK__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("product_list_shipping_address".equals(fieldName)) {
      instance.mProductListShippingAddress = IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTLISTSHIPPINGADDRESS__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("public".equals(fieldName)) {
      // A JSON null, or a value that cannot be read as a boolean, gives false here. A missing key
      // also leaves the primitive's default of false.
      instance.mPublic = jsonParser.getValueAsBoolean();
    } else if ("registrant".equals(fieldName)) {
      instance.mRegistrant = IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTLISTREGISTRANT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("shipping_address_link".equals(fieldName)) {
      instance.mShippingAddressLink = IO_GETPIVOT_DEMANDWARE_MODEL_ADDRESSLINK__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("type".equals(fieldName)) {
      instance.mType = jsonParser.getValueAsString(null);
    }
  }

  /**
   * When writeStartAndEnd is true, the object is written with its own braces. When it is false,
   * only the fields are written, into an object the caller opens and closes.
   */
  public void serialize(ProductList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null references are left out entirely rather than written as JSON null, so parsing the
    // output back leaves those fields null.
    if (object.getCoRegistrant() != null) {
      jsonGenerator.writeFieldName("co_registrant");
      // Passing true makes the nested mapper write braces around the co-registrant object.
      IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTLISTREGISTRANT__JSONOBJECTMAPPER.serialize(object.getCoRegistrant(), jsonGenerator, true);
    }
    if (object.getCurrentShippingAddressLink() != null) {
      jsonGenerator.writeFieldName("current_shipping_address_link");
      IO_GETPIVOT_DEMANDWARE_MODEL_ADDRESSLINK__JSONOBJECTMAPPER.serialize(object.getCurrentShippingAddressLink(), jsonGenerator, true);
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    if (object.getEvent() != null) {
      jsonGenerator.writeFieldName("event");
      IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTLISTEVENT__JSONOBJECTMAPPER.serialize(object.getEvent(), jsonGenerator, true);
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    // The field is read directly here, while the matching getter is getProductListItemsLink.
    if (object.mItemsLink != null) {
      jsonGenerator.writeFieldName("items_link");
      IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTLISTITEMLINK__JSONOBJECTMAPPER.serialize(object.mItemsLink, jsonGenerator, true);
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getPostEventShippingAddressLink() != null) {
      jsonGenerator.writeFieldName("post_event_shipping_address_link");
      IO_GETPIVOT_DEMANDWARE_MODEL_ADDRESSLINK__JSONOBJECTMAPPER.serialize(object.getPostEventShippingAddressLink(), jsonGenerator, true);
    }
    if (object.getProductListShippingAddress() != null) {
      jsonGenerator.writeFieldName("product_list_shipping_address");
      IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTLISTSHIPPINGADDRESS__JSONOBJECTMAPPER.serialize(object.getProductListShippingAddress(), jsonGenerator, true);
    }
    // The primitive flag has no null state, so "public" is always written, as false when it was
    // never set.
    jsonGenerator.writeBooleanField("public", object.isPublic());
    if (object.getRegistrant() != null) {
      jsonGenerator.writeFieldName("registrant");
      IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTLISTREGISTRANT__JSONOBJECTMAPPER.serialize(object.getRegistrant(), jsonGenerator, true);
    }
    if (object.getShippingAddressLink() != null) {
      jsonGenerator.writeFieldName("shipping_address_link");
      IO_GETPIVOT_DEMANDWARE_MODEL_ADDRESSLINK__JSONOBJECTMAPPER.serialize(object.getShippingAddressLink(), jsonGenerator, true);
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
