/*
 * Answers parameter-name, default-method and reflective-invoke requests for a
 * BaseParamNameResolver subclass whose int mode goes to super.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

public final class MethodParamNames extends BaseParamNameResolver {

    @Override
    public final String getParameterName(int index, Method method) {
        // An index outside the method's parameters throws ArrayIndexOutOfBoundsException.
        // isNamePresent is true only when the class file records parameter names, and otherwise
        // the base class builds the text.
        Parameter parameter = method.getParameters()[index];
        if (parameter.isNamePresent()) {
            return "parameter '" + parameter.getName() + "'";
        } else {
            return super.getParameterName(index, method);
        }
    }

    @Override
    public final boolean isDefaultMethod(Method method) {
        // Method.isDefault is true only for a non-static instance method with a body declared in
        // an interface.
        boolean isDefull = method.isDefault();

        return isDefull;
    }

    @Override
    public final Object invokeMethod(Method method, Class clazz, Object obj, Object[] arg) throws IllegalAccessException,
            InstantiationException,
            NoSuchMethodException,
            InvocationTargetException {
        return ReflectionInvoker.invoke(method, clazz, obj, arg);
    }

    public MethodParamNames(int mode) {
        super(mode);
    }
}
