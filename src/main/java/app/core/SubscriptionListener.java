/*
 * Interface that extends kotlin.Function and declares no members of its own.
 */
package app.core;

public interface SubscriptionListener extends kotlin.Function {
}
