/*
 * dateKey builds keys from these names, so renaming a constant changes its key.
 */
package app.core

/** The Remote Config values kept per sponsor: the start and the end of its window. */
enum class RemoteKey {
    DATE_START,
    DATE_END
}
