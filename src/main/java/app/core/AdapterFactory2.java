/*
 * Picks a response converter according to the arity set at construction. Arity 0 returns fixed
 * converters for raw body, Void and Unit types. Any other arity handles only Optional<T>: it asks
 * the Retrofit instance for T's converter and wraps that converter. createDefaultConverter splits
 * on arity the same way, giving arity 0 a fixed converter for ResponseCompletable types and
 * deferring to the superclass otherwise.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import kotlin.Unit;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class AdapterFactory2 extends ConverterFactory {
    /**
     * Selects the branch both methods take: 0 is one behavior, and every other value shares the
     * second.
     */
    public final int arity;

    public AdapterFactory2(int i) {
        this.arity = i;
    }

    @Override
    public final Converter createConverter(Type type, Annotation[] annotationArray, Retrofit bridge) {
        int arity = this.arity;
        Converter result = null;
        switch (arity) {
            case 0:
                if (type == ResponseBody.class) {
                    // A RuntimeMarker5 annotation among the given annotations selects the body
                    // converter that allows a null result.
                    if (TypeUtils.hasAnnotationOf(annotationArray, RuntimeMarker5.class)) {
                        result = Authenticator.NULLABLE_BODY;
                    } else {
                        result = Authenticator.BODY;
                    }
                } else if (type == Void.class) {
                    result = Authenticator.VOID;
                } else if (TypeUtils.enabled && type == Unit.class) {
                    result = WorkerHelper.UNIT_BODY;
                }
                return result;
            default:
                if (TypeUtils.getRawClass(type) != Optional.class) {
                    return null;
                }
                // The cast needs a parameterized type such as Optional<User>, for which this call
                // looks up the converter for User.
                Converter converter = bridge.responseBodyConverter(TypeUtils.typeArgumentAt(0, (ParameterizedType) type), annotationArray);
                return new Wrapper(10, converter);
        }
    }

    @Override
    public Converter createDefaultConverter(Type type, Annotation[] annotationArray, Annotation[] annotationArray2, Retrofit bridge) {
        int arity = this.arity;
        Converter result = null;
        switch (arity) {
            case 0:
                result = ResponseCompletable.class.isAssignableFrom(TypeUtils.getRawClass(type)) ? WorkerHelper.INSTANCE : null;
                return result;
            default:
                return super.createDefaultConverter(type, annotationArray, annotationArray2, bridge);
        }
    }
}
