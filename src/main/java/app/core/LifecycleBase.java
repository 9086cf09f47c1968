/*
 * Abstract base adding nothing beyond the ExtrasProvider contract.
 */
package app.core;

public abstract class LifecycleBase implements ExtrasProvider {
}
