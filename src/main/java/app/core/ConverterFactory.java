package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class ConverterFactory {

    public abstract UseCaseController createConverter(Type type, Annotation[] annotationArr, Bridge bridge);

    /**
     * Returns null unless a subclass overrides it, so callers must handle a null converter.
     */
    public UseCaseController createDefaultConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Bridge bridge) {
        return null;
    }
}
