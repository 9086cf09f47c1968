package app.core;

import kotlinx.serialization.Serializable;

/**
 * Subclasses are serialized by the TreeElementSerializer named in this annotation.
 */
@Serializable(with = TreeElementSerializer.class)
public abstract class SerializableBase {
    public static final SerializableBaseCompanion Companion = new SerializableBaseCompanion();
}
