// Stands in for converter-logansquare's TypedLoganSquareConverterFactory: parses registered response types with a substitute class's mapper.
package com.github.aurae.retrofit2;

import java.util.HashMap;
import java.util.Map;

public class TypedLoganSquareConverterFactory extends LoganSquareConverterFactory {
    private final Map<Class<?>, Class<?>> mConversions = new HashMap<>();

    public static TypedLoganSquareConverterFactory create() {
        return new TypedLoganSquareConverterFactory();
    }

    public void addTypeConversion(Class<?> from, Class<?> to) {
        mConversions.put(from, to);
    }

    @Override
    Class<?> parsedClass(Class<?> type) {
        Class<?> to = mConversions.get(type);
        return to != null ? to : type;
    }
}
