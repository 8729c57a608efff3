/*
 * Converts a Product to and from JSON by streaming, reading tokens with a Jackson JsonParser and
 * writing them with a JsonGenerator. parse walks one top-level object field by field and hands
 * each value to parseField. parseField matches the JSON name and stores the value in Product's
 * package-visible fields or through its setters. Nested objects and lists go to the per-type
 * mappers held in static fields, including a Product mapper for set_products, so a nested product
 * passes through this same code. serialize writes each non-null field under the same names, so
 * parse can read its output back.
 */
package io.getpivot.demandware.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class Product$$JsonObjectMapper extends JsonMapper<Product> {
  /**
   * The mappers are looked up once, when the class loads, and every parse and serialize call
   * shares them; the Product mapper handles the recursive set_products list.
   */
  private static final JsonMapper<Product> IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Product.class);
  private static final JsonMapper<BundledProduct> IO_GETPIVOT_DEMANDWARE_MODEL_BUNDLEDPRODUCT__JSONOBJECTMAPPER = LoganSquare.mapperFor(BundledProduct.class);
  private static final JsonMapper<ImageGroup> IO_GETPIVOT_DEMANDWARE_MODEL_IMAGEGROUP__JSONOBJECTMAPPER = LoganSquare.mapperFor(ImageGroup.class);
  private static final JsonMapper<Inventory> IO_GETPIVOT_DEMANDWARE_MODEL_INVENTORY__JSONOBJECTMAPPER = LoganSquare.mapperFor(Inventory.class);
  private static final JsonMapper<Master> IO_GETPIVOT_DEMANDWARE_MODEL_MASTER__JSONOBJECTMAPPER = LoganSquare.mapperFor(Master.class);
  private static final JsonMapper<Option> IO_GETPIVOT_DEMANDWARE_MODEL_OPTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(Option.class);
  private static final JsonMapper<ProductLink> IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTLINK__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProductLink.class);
  private static final JsonMapper<ProductPromotion> IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTPROMOTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProductPromotion.class);
  private static final JsonMapper<Recommendation> IO_GETPIVOT_DEMANDWARE_MODEL_RECOMMENDATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(Recommendation.class);
  private static final JsonMapper<ProductType> IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTTYPE__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProductType.class);
  private static final JsonMapper<Variant> IO_GETPIVOT_DEMANDWARE_MODEL_VARIANT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Variant.class);
  private static final JsonMapper<VariationAttribute> IO_GETPIVOT_DEMANDWARE_MODEL_VARIATIONATTRIBUTE__JSONOBJECTMAPPER = LoganSquare.mapperFor(VariationAttribute.class);
  private static final JsonMapper<VariationGroup> IO_GETPIVOT_DEMANDWARE_MODEL_VARIATIONGROUP__JSONOBJECTMAPPER = LoganSquare.mapperFor(VariationGroup.class);

  /**
   * Expects the parser to be on, or just before, the opening brace of one object, and returns the
   * filled Product. If the value is not an object it returns null, so a JSON null gives null
   * rather than an empty Product.
   */
  @Override
  public Product parse(JsonParser jsonParser) throws IOException {
    Product instance = new Product();
    // A fresh parser has no current token yet, so it is moved forward once. A parser passed in
    // mid-stream is already on the object's start and is not moved, as when a list loop hands each
    // element to a nested mapper.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any token other than an object start is skipped as a whole so the caller's parser stays
    // aligned; skipChildren jumps past an array and does nothing on a scalar.
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads one field: the current token is its name, nextToken moves onto its value,
    // and parseField consumes what it understands. The loop stops on the object's closing brace
    // and leaves it as the current token.
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For a name parseField does not know, the parser is left on the value's opening brace or
      // bracket, and skipChildren jumps to the matching close so the next nextToken lands on the
      // following name. After a handled list or map the parser already sits on the close, and for
      // scalars skipChildren does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Called with the parser on the value of fieldName; assigns that value and leaves the parser on
   * the value's last token. A name that matches no branch is ignored, and the field keeps its
   * default null. A repeated key overwrites the earlier value.
   */
  @Override
  public void parseField(Product instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("brand".equals(fieldName)) {
      // getValueAsString(null) returns the text of any scalar, so a number 12 becomes "12". It
      // returns null for a JSON null, an object or an array.
      instance.mBrand = jsonParser.getValueAsString(null);
    }
    else if ("bundled_products".equals(fieldName)) {
      // Only a real array builds a list; a JSON null or any other token stores null. An empty
      // array gives an empty list, not null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BundledProduct> collection1 = new ArrayList<BundledProduct>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The nested mapper parses each element with the parser already on the element's first
          // token. An element that is not an object, such as null, is added as a null entry.
          collection1.add(IO_GETPIVOT_DEMANDWARE_MODEL_BUNDLEDPRODUCT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mBundledProducts = collection1;
      } else {
        instance.mBundledProducts = null;
      }
    }
    else if ("currency".equals(fieldName)) {
      // currency, id and name are set through setters, while the other fields are assigned
      // directly; both routes set the same field.
      instance.setCurrency(jsonParser.getValueAsString(null));
    }
    else if ("ean".equals(fieldName)) {
      instance.mEan = jsonParser.getValueAsString(null);
    }
    else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsString(null));
    }
    else if ("image_groups".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ImageGroup> collection2 = new ArrayList<ImageGroup>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection2.add(IO_GETPIVOT_DEMANDWARE_MODEL_IMAGEGROUP__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mImageGroups = collection2;
      } else {
        instance.mImageGroups = null;
      }
    }
    else if ("inventories".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Inventory> collection3 = new ArrayList<Inventory>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection3.add(IO_GETPIVOT_DEMANDWARE_MODEL_INVENTORY__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mInventories = collection3;
      } else {
        instance.mInventories = null;
      }
    }
    else if ("inventory".equals(fieldName)) {
      // A single nested object: the Inventory mapper returns null for a JSON null, so the field is
      // cleared in that case.
      instance.mInventory = IO_GETPIVOT_DEMANDWARE_MODEL_INVENTORY__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("long_description".equals(fieldName)) {
      instance.mLongDescription = jsonParser.getValueAsString(null);
    }
    else if ("manufacturer_name".equals(fieldName)) {
      instance.mManufacturerName = jsonParser.getValueAsString(null);
    }
    else if ("manufacturer_sku".equals(fieldName)) {
      instance.mManufacturerSku = jsonParser.getValueAsString(null);
    }
    else if ("master".equals(fieldName)) {
      // As with inventory, any value that is not an object leaves mMaster null.
      instance.mMaster = IO_GETPIVOT_DEMANDWARE_MODEL_MASTER__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("min_order_quantity".equals(fieldName)) {
      // A JSON null stays a null Double. Any other token is read with getValueAsDouble: 3 becomes
      // 3.0, a numeric string "2.5" becomes 2.5, and text that is not a number becomes 0.0.
      instance.mMinOrderQuantity = (Double) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    }
    else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    }
    else if ("options".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Option> collection4 = new ArrayList<Option>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection4.add(IO_GETPIVOT_DEMANDWARE_MODEL_OPTION__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mOptions = collection4;
      } else {
        instance.mOptions = null;
      }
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
    else if ("price".equals(fieldName)) {
      instance.mPrice = (Double) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    }
    else if ("price_max".equals(fieldName)) {
      instance.mPriceMax = (Double) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    }
    else if ("prices".equals(fieldName)) {
      // prices is read as an object of name-to-number pairs. For example, {"a": 19.99, "b": null}
      // gives a map holding 19.99 and a null entry. Any value that is not an object stores null.
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        HashMap<String, Double> map1 = new HashMap<String, Double>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          // Inside the map loop the current token is the member name, so getText returns the key;
          // the next nextToken moves onto its value.
          String key1 = jsonParser.getText();
          jsonParser.nextToken();
          // A JSON null is stored as a null value so the key is kept, and serialize writes it back
          // as null.
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            map1.put(key1, null);
          } else {
            map1.put(key1, (Double) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null));
          }
        }
        instance.mPrices = map1;
      } else {
        instance.mPrices = null;
      }
    }
    else if ("primary_category_id".equals(fieldName)) {
      instance.mPrimaryCategoryId = jsonParser.getValueAsString(null);
    }
    else if ("product_links".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ProductLink> collection5 = new ArrayList<ProductLink>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection5.add(IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTLINK__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mProductLinks = collection5;
      } else {
        instance.mProductLinks = null;
      }
    }
    else if ("product_promotions".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ProductPromotion> collection6 = new ArrayList<ProductPromotion>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection6.add(IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTPROMOTION__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mProductPromotions = collection6;
      } else {
        instance.mProductPromotions = null;
      }
    }
    else if ("recommendations".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Recommendation> collection7 = new ArrayList<Recommendation>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection7.add(IO_GETPIVOT_DEMANDWARE_MODEL_RECOMMENDATION__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mRecommendations = collection7;
      } else {
        instance.mRecommendations = null;
      }
    }
    else if ("set_products".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Product> collection8 = new ArrayList<Product>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Nested products are parsed by the Product mapper, so parsing recurses once per level
          // of set_products nesting.
          collection8.add(IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mSetProducts = collection8;
      } else {
        instance.mSetProducts = null;
      }
    }
    else if ("short_description".equals(fieldName)) {
      instance.mShortDescription = jsonParser.getValueAsString(null);
    }
    else if ("step_quantity".equals(fieldName)) {
      instance.mStepQuantity = (Double) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    }
    else if ("type".equals(fieldName)) {
      // type is parsed as an object by the ProductType mapper, not as a string.
      instance.mType = IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTTYPE__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("unit".equals(fieldName)) {
      instance.mUnit = jsonParser.getValueAsString(null);
    }
    else if ("upc".equals(fieldName)) {
      instance.mUpc = jsonParser.getValueAsString(null);
    }
    else if ("variants".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Variant> collection9 = new ArrayList<Variant>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection9.add(IO_GETPIVOT_DEMANDWARE_MODEL_VARIANT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mVariants = collection9;
      } else {
        instance.mVariants = null;
      }
    }
    else if ("variation_attributes".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<VariationAttribute> collection10 = new ArrayList<VariationAttribute>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection10.add(IO_GETPIVOT_DEMANDWARE_MODEL_VARIATIONATTRIBUTE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mVariationAttributes = collection10;
      } else {
        instance.mVariationAttributes = null;
      }
    }
    else if ("variation_groups".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<VariationGroup> collection11 = new ArrayList<VariationGroup>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection11.add(IO_GETPIVOT_DEMANDWARE_MODEL_VARIATIONGROUP__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mVariationGroups = collection11;
      } else {
        instance.mVariationGroups = null;
      }
    }
    else if ("variation_values".equals(fieldName)) {
      // variation_values is read like prices but keeps string values, so a number value 2 is
      // stored as "2".
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        HashMap<String, String> map2 = new HashMap<String, String>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          String key2 = jsonParser.getText();
          jsonParser.nextToken();
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            map2.put(key2, null);
          } else {
            map2.put(key2, jsonParser.getValueAsString(null));
          }
        }
        instance.mVariationValues = map2;
      } else {
        instance.mVariationValues = null;
      }
    }
  }

  /**
   * Writes only the non-null fields, under the same JSON names parseField reads, in a fixed order;
   * parseField matches by name, so the order does not matter when reading back. With
   * writeStartAndEnd false the braces are left to the caller, so the fields go into an object the
   * caller has already opened. Nested mappers here are called with true so that each writes a
   * complete object.
   */
  @Override
  public void serialize(Product object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null field is left out rather than written as JSON null; parsing the output leaves it null
    // either way.
    if (object.getBrand() != null) {
      jsonGenerator.writeStringField("brand", object.getBrand());
    }
    // Lists are read through the getters and written as arrays: an empty list gives [] and a null
    // list leaves out the key.
    List<BundledProduct> lslist1 = object.getBundledProducts();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("bundled_products");
      jsonGenerator.writeStartArray();
      for (BundledProduct mappableValue1 : lslist1) {
        // Null elements are dropped, so a list [a, null, b] is written as two objects and parses
        // back with two entries, with the positions shifted.
        if (mappableValue1 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_BUNDLEDPRODUCT__JSONOBJECTMAPPER.serialize(mappableValue1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getCurrency() != null) {
      jsonGenerator.writeStringField("currency", object.getCurrency());
    }
    if (object.getEan() != null) {
      jsonGenerator.writeStringField("ean", object.getEan());
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    List<ImageGroup> lslist2 = object.getImageGroups();
    if (lslist2 != null) {
      jsonGenerator.writeFieldName("image_groups");
      jsonGenerator.writeStartArray();
      for (ImageGroup mappableValue2 : lslist2) {
        if (mappableValue2 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_IMAGEGROUP__JSONOBJECTMAPPER.serialize(mappableValue2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<Inventory> lslist3 = object.getInventories();
    if (lslist3 != null) {
      jsonGenerator.writeFieldName("inventories");
      jsonGenerator.writeStartArray();
      for (Inventory mappableValue3 : lslist3) {
        if (mappableValue3 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_INVENTORY__JSONOBJECTMAPPER.serialize(mappableValue3, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getInventory() != null) {
      jsonGenerator.writeFieldName("inventory");
      IO_GETPIVOT_DEMANDWARE_MODEL_INVENTORY__JSONOBJECTMAPPER.serialize(object.getInventory(), jsonGenerator, true);
    }
    if (object.getLongDescription() != null) {
      jsonGenerator.writeStringField("long_description", object.getLongDescription());
    }
    if (object.getManufacturerName() != null) {
      jsonGenerator.writeStringField("manufacturer_name", object.getManufacturerName());
    }
    if (object.getManufacturerSku() != null) {
      jsonGenerator.writeStringField("manufacturer_sku", object.getManufacturerSku());
    }
    if (object.getMaster() != null) {
      jsonGenerator.writeFieldName("master");
      IO_GETPIVOT_DEMANDWARE_MODEL_MASTER__JSONOBJECTMAPPER.serialize(object.getMaster(), jsonGenerator, true);
    }
    // min_order_quantity, price_max and step_quantity are read straight from the fields, because
    // Product has no getters for them. This works because the mapper is in Product's package.
    if (object.mMinOrderQuantity != null) {
      jsonGenerator.writeNumberField("min_order_quantity", object.mMinOrderQuantity);
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    List<Option> lslist4 = object.getOptions();
    if (lslist4 != null) {
      jsonGenerator.writeFieldName("options");
      jsonGenerator.writeStartArray();
      for (Option mappableValue4 : lslist4) {
        if (mappableValue4 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_OPTION__JSONOBJECTMAPPER.serialize(mappableValue4, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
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
    if (object.getPrice() != null) {
      jsonGenerator.writeNumberField("price", object.getPrice());
    }
    if (object.mPriceMax != null) {
      jsonGenerator.writeNumberField("price_max", object.mPriceMax);
    }
    // Each map entry becomes one member of a nested object. A null value is written as JSON null,
    // so the key survives a round trip through parseField.
    HashMap<String, Double> lslocalPrices = object.getPrices();
    if (lslocalPrices != null) {
      jsonGenerator.writeFieldName("prices");
      jsonGenerator.writeStartObject();
      for (java.util.Map.Entry<String, Double> entry1 : lslocalPrices.entrySet()) {
        jsonGenerator.writeFieldName(entry1.getKey().toString());
        if (entry1.getValue() != null) {
          jsonGenerator.writeNumber(entry1.getValue());
        } else {
          jsonGenerator.writeNull();
        }
      }
      jsonGenerator.writeEndObject();
    }
    if (object.getPrimaryCategoryId() != null) {
      jsonGenerator.writeStringField("primary_category_id", object.getPrimaryCategoryId());
    }
    List<ProductLink> lslist5 = object.getProductLinks();
    if (lslist5 != null) {
      jsonGenerator.writeFieldName("product_links");
      jsonGenerator.writeStartArray();
      for (ProductLink mappableValue5 : lslist5) {
        if (mappableValue5 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTLINK__JSONOBJECTMAPPER.serialize(mappableValue5, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<ProductPromotion> lslist6 = object.getProductPromotions();
    if (lslist6 != null) {
      jsonGenerator.writeFieldName("product_promotions");
      jsonGenerator.writeStartArray();
      for (ProductPromotion mappableValue6 : lslist6) {
        if (mappableValue6 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTPROMOTION__JSONOBJECTMAPPER.serialize(mappableValue6, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<Recommendation> lslist7 = object.getRecommendations();
    if (lslist7 != null) {
      jsonGenerator.writeFieldName("recommendations");
      jsonGenerator.writeStartArray();
      for (Recommendation mappableValue7 : lslist7) {
        if (mappableValue7 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_RECOMMENDATION__JSONOBJECTMAPPER.serialize(mappableValue7, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<Product> lslist8 = object.getSetProducts();
    if (lslist8 != null) {
      jsonGenerator.writeFieldName("set_products");
      jsonGenerator.writeStartArray();
      for (Product mappableValue8 : lslist8) {
        if (mappableValue8 != null) {
          // Set products are written recursively by the Product mapper, each with its own braces.
          IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCT__JSONOBJECTMAPPER.serialize(mappableValue8, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getShortDescription() != null) {
      jsonGenerator.writeStringField("short_description", object.getShortDescription());
    }
    if (object.mStepQuantity != null) {
      jsonGenerator.writeNumberField("step_quantity", object.mStepQuantity);
    }
    if (object.getType() != null) {
      jsonGenerator.writeFieldName("type");
      // The product type is written as a nested object, matching how parseField reads it.
      IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTTYPE__JSONOBJECTMAPPER.serialize(object.getType(), jsonGenerator, true);
    }
    if (object.getUnit() != null) {
      jsonGenerator.writeStringField("unit", object.getUnit());
    }
    if (object.getUpc() != null) {
      jsonGenerator.writeStringField("upc", object.getUpc());
    }
    List<Variant> lslist9 = object.getVariants();
    if (lslist9 != null) {
      jsonGenerator.writeFieldName("variants");
      jsonGenerator.writeStartArray();
      for (Variant mappableValue9 : lslist9) {
        if (mappableValue9 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_VARIANT__JSONOBJECTMAPPER.serialize(mappableValue9, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<VariationAttribute> lslist10 = object.getVariationAttributes();
    if (lslist10 != null) {
      jsonGenerator.writeFieldName("variation_attributes");
      jsonGenerator.writeStartArray();
      for (VariationAttribute mappableValue10 : lslist10) {
        if (mappableValue10 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_VARIATIONATTRIBUTE__JSONOBJECTMAPPER.serialize(mappableValue10, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<VariationGroup> lslist11 = object.getVariationGroups();
    if (lslist11 != null) {
      jsonGenerator.writeFieldName("variation_groups");
      jsonGenerator.writeStartArray();
      for (VariationGroup mappableValue11 : lslist11) {
        if (mappableValue11 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_VARIATIONGROUP__JSONOBJECTMAPPER.serialize(mappableValue11, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Variation values are written as JSON strings, so numbers that parseField turned into text
    // stay text.
    HashMap<String, String> lslocalVariationValues = object.getVariationValues();
    if (lslocalVariationValues != null) {
      jsonGenerator.writeFieldName("variation_values");
      jsonGenerator.writeStartObject();
      for (java.util.Map.Entry<String, String> entry2 : lslocalVariationValues.entrySet()) {
        jsonGenerator.writeFieldName(entry2.getKey().toString());
        if (entry2.getValue() != null) {
          jsonGenerator.writeString(entry2.getValue());
        } else {
          jsonGenerator.writeNull();
        }
      }
      jsonGenerator.writeEndObject();
    }
    // Closes the object only if this call opened it, so the braces always pair up.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
