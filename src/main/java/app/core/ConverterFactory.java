/*
 * Base for factories that build Retrofit converters for a type. Subclasses must implement
 * createConverter.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public abstract class ConverterFactory {

    public abstract Converter createConverter(Type type, Annotation[] annotationArr, Retrofit bridge);

    /**
     * Unless overridden, this returns null, so callers must treat null as meaning no converter.
     */
    public Converter createDefaultConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Retrofit bridge) {
        return null;
    }
}
