/*
 * Records a reflective call as a Class, a target object, a Method and a parameter list.
 */
package app.core;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MethodInvocation {
    public final Class type;
    public final Object target;
    public final Method method;
    public final List params;

    public MethodInvocation(final Class clazz, final Object o, final Method method, final ArrayList params) {
        this.type = clazz;
        this.target = o;
        this.method = method;
        // The list is wrapped in a read-only view rather than copied, so later changes to the
        // passed ArrayList still show through params.
        this.params = Collections.unmodifiableList((List<?>)params);
    }

    @Override
    public final String toString() {
        return String.format("", this.type.getName(), this.method.getName(), this.params);
    }
}
