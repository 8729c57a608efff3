/*
 * Maps TopicsResponse to and from JSON with the Jackson streaming API, handling a count and a
 * topics array. parse requires an object, passes each field's value to parseField, then skips any
 * nested content left unread. The topics array is decoded element by element through the Topic
 * mapper, which serialize also uses.
 */
package com.cyvevex.api.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.cyvevex.model.Topic;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class TopicsResponse$$JsonObjectMapper extends JsonMapper<TopicsResponse> {
  /**
   * Resolved once when the class loads and reused for every topic.
   */
  private static final JsonMapper<Topic> COM_CYVEVEX_MODEL_TOPIC__JSONOBJECTMAPPER = LoganSquare.mapperFor(Topic.class);

  @Override
  public TopicsResponse parse(JsonParser jsonParser) throws IOException {
    TopicsResponse instance = new TopicsResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, including a JSON null, returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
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
  public void parseField(TopicsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("count".equals(fieldName)) {
      // count is taken as sent and is not checked against the number of topics.
      instance.mCount = jsonParser.getValueAsInt();
    } else if ("topics".equals(fieldName)) {
      // A JSON null or any non-array value sets mTopics to null rather than to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Topic> collection1 = new ArrayList<Topic>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Topic mapped1 = COM_CYVEVEX_MODEL_TOPIC__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(mapped1);
        }
        instance.mTopics = collection1;
      } else {
        instance.mTopics = null;
      }
    }
  }

  @Override
  public void serialize(TopicsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("count", object.getCount());
    List<Topic> lslist1 = object.getTopics();
    // A null topics list leaves the key out, while count is always written.
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("topics");
      jsonGenerator.writeStartArray();
      for (Topic lslistitem1 : lslist1) {
        // Null entries are skipped, so the written array can be shorter than the list.
        if (lslistitem1 != null) {
          COM_CYVEVEX_MODEL_TOPIC__JSONOBJECTMAPPER.serialize(lslistitem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
