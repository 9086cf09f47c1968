/*
 * Describes a field by name, default value, accessor and sign. toString joins the name and default
 * value into one message.
 */
package app.core;

import kotlinx.datetime.internal.format.Accessor;
import kotlinx.datetime.internal.format.FieldSign;

public abstract class FieldInfo {

    public abstract Object getValue();

    public abstract String getName();

    public abstract Accessor getType();

    public abstract FieldSign getDescriptor();

    @Override
    public final String toString() {
        return "The field " + getName() + " (default value is " + getValue() + ")";
    }
}
