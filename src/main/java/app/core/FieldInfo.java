package app.core;

public abstract class FieldInfo {

    public abstract Object getValue();

    public abstract String getName();

    public abstract ValueType getType();

    public abstract FieldDescriptor getDescriptor();

    @Override
    public final String toString() {
        // Built from the abstract getters, so a null value prints as "null".
        return "The field " + getName() + " (default value is " + getValue() + ")";
    }
}
