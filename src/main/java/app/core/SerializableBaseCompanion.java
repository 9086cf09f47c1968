package app.core;

/**
 * The companion of SerializableBase (the copy of kotlinx's JsonElement), written from its one caller;
 * nothing calls a member of it.
 */
public final class SerializableBaseCompanion {
}
