/*
 * Predicate interface that tests one untyped value, where true means it passes.
 */
package app.core;

public interface Filter3 {
    boolean test(Object value);
}
