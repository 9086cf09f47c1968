/*
 * Single-method test on an Emitter, with a shared DEFAULT instance.
 */
package app.core;

public interface FilterPredicate {
    public static final PredicateLambdas DEFAULT = new PredicateLambdas(23);
    boolean matches(Emitter value);
}
