/*
 * Base for managed resources whose subclasses must supply their own toString.
 */
package app.core;

public abstract class BaseDescriptor implements ManagedResource {
    @Override
    public abstract String toString();
}
