package app.core;

public final class TypeCompanion {
    /**
     * Always returns the same shared descriptor instance.
     */
    public final Serializer2 serializer() {
        return MonthsFieldDescriptor.INSTANCE;
    }
}
