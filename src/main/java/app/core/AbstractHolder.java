/*
 * Abstract layer over CoreHelpers that adds no members of its own.
 */
package app.core;

public abstract class AbstractHolder extends CoreHelpers {
}
