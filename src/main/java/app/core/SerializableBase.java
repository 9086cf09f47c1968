package app.core;

import kotlinx.serialization.Serializable;

/**
 * Subclasses are serialized by the JsonElementSerializer named in this annotation.
 */
@Serializable(with = kotlinx.serialization.json.JsonElementSerializer.class)
public abstract class SerializableBase {
    public static final SerializableBaseCompanion Companion = new SerializableBaseCompanion();
}
