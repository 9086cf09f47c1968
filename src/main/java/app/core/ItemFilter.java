/*
 * Declares a factory method create alongside a predicate matches that tests one item.
 */
package app.core;

public interface ItemFilter {
    Object create();

    boolean matches(Object item);
}
