/*
 * Base for callable references that also act as Function0. evaluate returns the subclass's
 * getName, and getOwner returns the reference itself. The five-argument constructor forwards its
 * values to CallableReferenceBase.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public abstract class LazyFunction extends CallableReferenceBase implements Function0 {
    public LazyFunction() {
    }

    @Override
    public final Object evaluate() {
        return getName();
    }

    @Override
    public final ReflectedCallable getOwner() {
        return this;
    }

    public abstract String getName();

    public LazyFunction(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
