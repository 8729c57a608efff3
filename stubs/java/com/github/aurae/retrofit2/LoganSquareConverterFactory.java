// Stands in for converter-logansquare's LoganSquareConverterFactory: Retrofit JSON converters over LoganSquare mappers.
package com.github.aurae.retrofit2;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class LoganSquareConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static LoganSquareConverterFactory create() {
        return new LoganSquareConverterFactory();
    }

    /** The class whose mapper parses a response value declared as {@code type}. */
    Class<?> parsedClass(Class<?> type) {
        return type;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final int shape; // 0 object, 1 List<E>, 2 Map<String, E>
        final Class<?> cls;
        if (type instanceof Class) {
            shape = 0;
            cls = parsedClass((Class<?>) type);
        } else if (type instanceof ParameterizedType) {
            Type raw = ((ParameterizedType) type).getRawType();
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (raw == List.class && args[0] instanceof Class) {
                shape = 1;
                cls = parsedClass((Class<?>) args[0]);
            } else if (raw == Map.class && args[0] == String.class && args[1] instanceof Class) {
                shape = 2;
                cls = parsedClass((Class<?>) args[1]);
            } else {
                return null;
            }
        } else {
            return null;
        }
        if (!LoganSquare.supports(cls)) {
            return null;
        }
        final JsonMapper<?> mapper = LoganSquare.mapperFor(cls);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                try {
                    byte[] bytes = body.bytes();
                    if (bytes.length == 0) {
                        return null;
                    }
                    return shape == 0 ? mapper.parse(bytes) : shape == 1 ? mapper.parseList(bytes) : mapper.parseMap(bytes);
                } finally {
                    body.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) throws IOException {
                StringWriter writer = new StringWriter();
                JsonGenerator generator = LoganSquare.JSON_FACTORY.createGenerator(writer);
                write(generator, value);
                generator.close();
                return RequestBody.create(MEDIA_TYPE, writer.toString());
            }
        };
    }

    /** Each value is written with the mapper of its runtime class. */
    @SuppressWarnings("unchecked")
    private static void write(JsonGenerator generator, Object value) throws IOException {
        if (value == null) {
            generator.writeNull();
        } else if (value instanceof List) {
            generator.writeStartArray();
            for (Object item : (List<?>) value) {
                write(generator, item);
            }
            generator.writeEndArray();
        } else if (value instanceof Map) {
            generator.writeStartObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                generator.writeFieldName(String.valueOf(entry.getKey()));
                write(generator, entry.getValue());
            }
            generator.writeEndObject();
        } else {
            ((JsonMapper<Object>) LoganSquare.mapperFor(value.getClass())).serialize(value, generator, true);
        }
    }
}
