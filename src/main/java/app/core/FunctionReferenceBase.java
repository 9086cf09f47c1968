/*
 * Base for property references. Only the five-argument constructor passes receiver, owner, name,
 * signature and flags to the superclass.
 */
package app.core;

public abstract class FunctionReferenceBase extends kotlin.jvm.internal.PropertyReference {
    public FunctionReferenceBase() {
    }

    public FunctionReferenceBase(int i) {
    }

    public FunctionReferenceBase(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
