/*
 * Marks types that can report a status key.
 */
package app.core;

public interface HasStatus {
    UniqueTypeKey getStatus();
}
