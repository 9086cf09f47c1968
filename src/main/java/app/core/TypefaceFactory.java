/*
 * Builds a Typeface from one font family object by reflectively calling
 * Typeface.createFromFamiliesWithDefault. That Method is located by
 * findCreateFromFamiliesWithDefault and read from createFromFamiliesWithDefaultMethod.
 */
package app.core;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceFactory extends ReflectFontFamilyLoader {
    @Override // app.core.ReflectFontFamilyLoader
    public final Typeface createTypeface(Object obj) {
        try {
            // The method takes an array of families, so the single family goes into a one-element
            // array of fontFamilyClass. "sans-serif" is the fallback name, and -1 is passed for
            // both int arguments.
            Object newInstance = Array.newInstance(this.fontFamilyClass, 1);
            Array.set(newInstance, 0, obj);
            return (Typeface) this.createFromFamiliesWithDefaultMethod.invoke(null, newInstance, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Access and invocation failures go to MultiModeCallback.wrapAsRuntime; null is
            // returned only if that call returns.
            MultiModeCallback.wrapAsRuntime(e);
            return null;
        }
    }

    @Override // app.core.ReflectFontFamilyLoader
    public final Method findCreateFromFamiliesWithDefault(Class cls) throws NoSuchMethodException {
        // The array class for the first parameter comes from creating a one-element array of cls;
        // setAccessible lets invoke reach the method even when it is not public.
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(cls, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
