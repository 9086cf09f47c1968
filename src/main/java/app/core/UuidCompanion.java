/*
 * An empty class whose only constructor accepts a DefaultConstructorMarker and ignores it.
 */
package app.core;

/**
 * The companion of the Uuid copy (Kotlin's Uuid.Companion), written from its one caller: the
 * Uuid class builds it with a null constructor marker; no file calls a member of it.
 */
public final class UuidCompanion {
    public UuidCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
}
