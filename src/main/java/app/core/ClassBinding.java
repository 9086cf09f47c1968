/*
 * Holds the metadata of a Kotlin callable reference: a receiver value, an owning class, a simple
 * and a qualified name and a nullable flag. It also has a transient delegate slot that subclasses
 * fill through createDelegate. descriptor turns the owning class into a declaration container. It
 * builds a package reference when nullable is true and a wrapped class otherwise.
 */
package app.core;

import java.io.Serializable;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PackageReference;
import kotlin.reflect.KCallable;
import kotlin.reflect.KDeclarationContainer;

public abstract class ClassBinding implements KCallable, Serializable {
    private final String qualifiedName;
    private final String simpleName;
    public transient KCallable delegate;
    protected final Object value;
    private final Class type;
    private final boolean nullable;

    public ClassBinding(Object value, Class type, String simpleName, String qualifiedName, boolean nullable) {
        this.value = value;
        this.type = type;
        this.simpleName = simpleName;
        this.qualifiedName = qualifiedName;
        this.nullable = nullable;
    }

    public final KDeclarationContainer descriptor() {
        Class type = this.type;
        // A binding made by the no-argument constructor has no class, so descriptor yields null.
        if (type == null) {
            return null;
        }
        if (this.nullable) {
            ReflectionUtils.FACTORY.getClass();
            return new PackageReference(type, "");
        }
        return ReflectionUtils.wrap(type);
    }

    public final String getQualifiedName() {
        return qualifiedName;
    }

    public final String getSimpleName() {
        return simpleName;
    }

    public ClassBinding() {
        this(CallableReference.NO_RECEIVER, null, null, null, false);
    }

    public abstract KCallable createDelegate();
}
