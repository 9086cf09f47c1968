package app.core;

/**
 * Written for the sweep (no first-commit file declares it): the type that NoOpCallback implements and
 * ProviderSource, ListSnapshot, HttpPayload, MergeableMap and the parsers hand around. None of them
 * calls a member on it, and NoOpCallback implements it with no members, so it declares none.
 */
public interface ChangeListener {
}
