package app.core;

/**
 * Subclasses are serialized by the TreeElementSerializer named in this annotation.
 */
@SerializableWith(with = TreeElementSerializer.class)
public abstract class SerializableBase {
    public static final SerializableBaseCompanion Companion = new SerializableBaseCompanion();
}
