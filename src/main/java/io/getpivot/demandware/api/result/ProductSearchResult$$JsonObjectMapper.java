/*
 * Converts between JSON and ProductSearchResult for LoganSquare. parse walks one JSON object and
 * hands each key, with the parser on its value, to parseField. parseField sets the matching
 * protected field and passes list elements to the hit, refinement and sorting-option mappers.
 * Unknown keys are ignored. serialize writes the same keys back, leaving out null strings, null
 * collections and null list elements. count and total are written every time.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.getpivot.demandware.model.ProductSearchHit;
import io.getpivot.demandware.model.ProductSearchRefinement;
import io.getpivot.demandware.model.ProductSearchSortingOption;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProductSearchResult$$JsonObjectMapper extends JsonMapper<ProductSearchResult> {
  /**
   * The nested mappers are looked up once, when the class loads, and are shared by every parse and
   * serialize call.
   */
  private static final JsonMapper<ProductSearchHit> IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTSEARCHHIT__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProductSearchHit.class);
  private static final JsonMapper<ProductSearchRefinement> IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTSEARCHREFINEMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProductSearchRefinement.class);
  private static final JsonMapper<ProductSearchSortingOption> IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTSEARCHSORTINGOPTION__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProductSearchSortingOption.class);

  @Override
  public ProductSearchResult parse(JsonParser jsonParser) throws IOException {
    ProductSearchResult instance = new ProductSearchResult();
    // A parser fresh off its input has no current token, so one step moves it onto the first
    // token. When this is called for a nested value, the parser already sits on that value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped whole and yields
    // null rather than an empty result.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name and steps onto its value before calling parseField.
    // skipChildren afterwards passes over an unknown key's object or array value, so the next
    // nextToken lands on the following name. For values parseField already consumed, skipChildren
    // does nothing.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProductSearchResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsInt gives 0 for values it cannot convert, such as a JSON null or a non-numeric
    // string.
    if ("count".equals(fieldName)) {
      instance.mCount = jsonParser.getValueAsInt();
    } else if ("hits".equals(fieldName)) {
      // A JSON null or any other non-array value sets the list to null, while an empty array gives
      // an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ProductSearchHit> collection1 = new ArrayList<ProductSearchHit>();
        // The element mapper starts on the element's first token and leaves the parser on its
        // last, so this nextToken reaches the next element or END_ARRAY. A null element is added
        // as a null entry, because the nested parse returns null for it.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTSEARCHHIT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mProductSearchHits = collection1;
      } else {
        instance.mProductSearchHits = null;
      }
    } else if ("next".equals(fieldName)) {
      // A JSON null, object or array gives null, while a number or boolean is kept as its text.
      instance.mNext = jsonParser.getValueAsString(null);
    } else if ("query".equals(fieldName)) {
      instance.mQuery = jsonParser.getValueAsString(null);
    } else if ("refinements".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ProductSearchRefinement> collection2 = new ArrayList<ProductSearchRefinement>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection2.add(IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTSEARCHREFINEMENT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mRefinements = collection2;
      } else {
        instance.mRefinements = null;
      }
    } else if ("selected_refinements".equals(fieldName)) {
      // A non-object value keeps the empty map, since callers edit it in place.
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        HashMap<String, String> hashMap1 = new HashMap<String, String>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          // Inside this loop the current token is a field name, so getText returns the key, and
          // the next token is its value.
          String key1 = jsonParser.getText();
          jsonParser.nextToken();
          // An explicit null is kept under its key and is written back as null by serialize.
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            hashMap1.put(key1, null);
          } else {
            // Numbers and booleans are stored as their text.
            hashMap1.put(key1, jsonParser.getValueAsString(null));
          }
        }
        instance.mSelectedRefinements = hashMap1;
      }
    } else if ("selected_sorting_option".equals(fieldName)) {
      instance.mSelectedSortingOption = jsonParser.getValueAsString(null);
    } else if ("sorting_options".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ProductSearchSortingOption> collection3 = new ArrayList<ProductSearchSortingOption>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection3.add(IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTSEARCHSORTINGOPTION__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mProductSearchSortingOptions = collection3;
      } else {
        instance.mProductSearchSortingOptions = null;
      }
    } else if ("total".equals(fieldName)) {
      instance.mTotal = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(ProductSearchResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller embed these fields in an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // count is written even when 0, unlike the nullable fields below, which are left out when
    // null.
    jsonGenerator.writeNumberField("count", object.getCount());
    List<ProductSearchHit> lslist1 = object.getProductSearchHits();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("hits");
      jsonGenerator.writeStartArray();
      for (ProductSearchHit lslocalListElement1 : lslist1) {
        // Null elements are dropped on output, so a list parsed with null entries comes back
        // shorter.
        if (lslocalListElement1 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTSEARCHHIT__JSONOBJECTMAPPER.serialize(lslocalListElement1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getNext() != null) {
      jsonGenerator.writeStringField("next", object.getNext());
    }
    if (object.getQuery() != null) {
      jsonGenerator.writeStringField("query", object.getQuery());
    }
    List<ProductSearchRefinement> lslist2 = object.getRefinements();
    if (lslist2 != null) {
      jsonGenerator.writeFieldName("refinements");
      jsonGenerator.writeStartArray();
      for (ProductSearchRefinement lslocalListElement2 : lslist2) {
        if (lslocalListElement2 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTSEARCHREFINEMENT__JSONOBJECTMAPPER.serialize(lslocalListElement2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    Map<String, String> lmap1 = object.getSelectedRefinements();
    if (lmap1 != null) {
      jsonGenerator.writeFieldName("selected_refinements");
      jsonGenerator.writeStartObject();
      for (Map.Entry<String, String> entry1 : lmap1.entrySet()) {
        jsonGenerator.writeFieldName(entry1.getKey().toString());
        // A null value is written as JSON null, matching how parseField stores an explicit null.
        if (entry1.getValue() != null) {
          jsonGenerator.writeString(entry1.getValue());
        } else {
          jsonGenerator.writeNull();
        }
      }
      jsonGenerator.writeEndObject();
    }
    if (object.getSelectedSortingOption() != null) {
      jsonGenerator.writeStringField("selected_sorting_option", object.getSelectedSortingOption());
    }
    List<ProductSearchSortingOption> lslist3 = object.getProductSearchSortingOptions();
    if (lslist3 != null) {
      jsonGenerator.writeFieldName("sorting_options");
      jsonGenerator.writeStartArray();
      for (ProductSearchSortingOption lslocalListElement3 : lslist3) {
        if (lslocalListElement3 != null) {
          IO_GETPIVOT_DEMANDWARE_MODEL_PRODUCTSEARCHSORTINGOPTION__JSONOBJECTMAPPER.serialize(lslocalListElement3, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("total", object.getTotal());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
