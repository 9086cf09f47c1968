/*
 * Kotlin property-reference base that reports itself as its own reflected callable and acts as a
 * two-argument function. invoke reads the bound receiver and then always throws a
 * NullPointerException.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public abstract class PropertyReferenceBase extends FunctionBase implements Function2 {
    public abstract Object getBoundReceiver();

    @Override
    public final ReflectedCallable getReflected() {
        ReflectionHelper.FACTORY.getClass();
        return this;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        getBoundReceiver();
        throw null;
    }

    /**
     * For synthetic Java properties this throws through ThrowingFactory; otherwise it throws
     * ReflectionNotSupportedError when compute returns this same object, or repeats the call on
     * the computed property.
     */
    public final void callSyntheticGetter() {
        if (!isSyntheticJava) {
            ReflectedCallable reflected = compute();
            if (reflected == this) {
                throw new ReflectionNotSupportedError();
            }
            ((PropertyReferenceBase) (PropertyCallable) reflected).callSyntheticGetter();
            return;
        }
        ThrowingFactory.throwUnsupported("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
    }

    public PropertyReferenceBase() {
    }

    public PropertyReferenceBase(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
