/*
 * Gives a Java Class Kotlin-style answers for simple name, qualified name and instance test
 * without Kotlin reflection. Names come first from the ClassNames tables and fall back to Java's
 * own names, with special cases for local, anonymous and array classes. Function interfaces are
 * found through a static class-to-arity map, so their instance check asks for a matching arity
 * instead of a plain Class test. Equality and hashing both go through TypeUtils.boxedClass and so
 * stay consistent.
 */
package app.core;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ClassReference implements ClassDescriptor {
    public static final ClassNames helper = new ClassNames(null);
    public static final Map functionClassIndices;
    public final Class jClass;

    static {
        // Maps each function interface to its position in this list, used as its arity
        Iterable iterable = CollectionUtils2.listOf(new Class[]{Function0.class, Function1.class, Function2.class, Function32.class,
                FunctionArity4.class, FunctionArity5.class, FunctionArity6.class, FunctionArity7.class, ExtendedSettings.class,
                Callback10.class, CompositeMarker.class, FunctionArity11.class, BaseCallback.class, FunctionArity13.class,
                ImageMarker.class, FunctionArity15.class, Marker3.class, ActionMarker.class, ResultMarker.class,
                FunctionArity19.class, SettingsMarker.class, FunctionArity21.class, FunctionArity22.class});
        // Presizes the list from the iterable's size, using 10 when that size isn't known.
        ArrayList list = new ArrayList<>(IterableUtils.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object item : iterable) {
            int next = index + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE. With 23 entries it stays
            // between 0 and 22.
            if (index < 0) {
                CollectionUtils2.throwIndexOverflow();
                throw null;
            }
            Class functionClass = (Class) item;
            Integer arity = index;
            list.add(new Pair(functionClass, arity));
            index = next;
        }
        // Each pair becomes one map entry, so Function2.class maps to 2 and FunctionArity22.class
        // maps to 22.
        functionClassIndices = MapFactory.toMap(list);
    }

    public ClassReference(Class jClass) {
        this.jClass = jClass;
    }

    /**
     * Anonymous classes give null. A local class with no enclosing method or constructor keeps
     * only what follows the '$' position found, so a position of 5 keeps characters from index 6
     * on. With no '$', the name comes back unchanged.
     */
    public final String getSimpleName() {
        Class jClass = this.jClass;
        boolean anonymousClass = jClass.isAnonymousClass();
        String name = null;
        if (anonymousClass) {
            return null;
        }
        if (jClass.isLocalClass()) {
            // Strips the enclosing method, constructor or outer class prefix
            String simpleName = jClass.getSimpleName();
            Method enclosingMethod = jClass.getEnclosingMethod();
            if (enclosingMethod != null) {
                return StringsKt.switch_(simpleName, enclosingMethod.getName() + "$");
            }
            Constructor enclosingConstructor = jClass.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return StringsKt.switch_(simpleName, enclosingConstructor.getName() + "$");
            }
            int dollarIndex = StringsKt.class_(simpleName, '$', 0, 6);
            if (dollarIndex == -1) {
                return simpleName;
            }
            dollarIndex++;
            return simpleName.substring(dollarIndex, simpleName.length());
        }
        // Primitive arrays get the mapped component name plus "Array". Object arrays, and
        // primitives with no mapping, both fall back to plain "Array".
        if (jClass.isArray()) {
            Class componentType = jClass.getComponentType();
            if (componentType.isPrimitive()) {
                String componentName = ClassNames.simpleNameOf(componentType.getName());
                if (componentName != null) {
                    name = componentName.concat("Array");
                }
            }
            if (name == null) {
                return "Array";
            }
            return name;
        }
        String mapped = ClassNames.simpleNameOf(jClass.getName());
        if (mapped == null) {
            return jClass.getSimpleName();
        }
        return mapped;
    }

    /**
     * Function interfaces are checked by arity, so a Function1 reference accepts any value
     * FunctionTypes counts as a one-argument function. Other classes use Class.isInstance, with
     * primitives boxed first because isInstance on a primitive class is always false.
     */
    public final boolean isInstance(Object value) {
        Class jClass = this.jClass;
        Integer arity = (Integer) functionClassIndices.get(jClass);
        if (arity != null) {
            return FunctionTypes.isFunctionOfArity(arity.intValue(), value);
        }
        return (jClass.isPrimitive() ? TypeUtils.boxedClass(ReflectionUtils.wrap(jClass)) : jClass).isInstance(value);
    }

    /**
     * Unlike getSimpleName, local classes give null here as well. Unmapped non-array classes use
     * getCanonicalName, which Java itself returns as null for some classes.
     */
    public final String getQualifiedName() {
        Class jClass = this.jClass;
        boolean anonymousClass = jClass.isAnonymousClass();
        String name = null;
        if (anonymousClass || jClass.isLocalClass()) {
            return null;
        }
        if (jClass.isArray()) {
            Class componentType = jClass.getComponentType();
            if (componentType.isPrimitive()) {
                String componentName = ClassNames.qualifiedNameOf(componentType.getName());
                if (componentName != null) {
                    name = componentName.concat("Array");
                }
            }
            if (name == null) {
                return "kotlin.Array";
            }
            return name;
        }
        String mapped = ClassNames.qualifiedNameOf(jClass.getName());
        if (mapped == null) {
            return jClass.getCanonicalName();
        }
        return mapped;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof ClassReference) && TypeUtils.boxedClass(this).equals(TypeUtils.boxedClass((ClassReference) other));
    }

    @Override
    public final int hashCode() {
        return TypeUtils.boxedClass(this).hashCode();
    }

    @Override
    public final String toString() {
        return jClass.toString() + " (Kotlin reflection is not available)";
    }
}
