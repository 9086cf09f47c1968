/*
 * Abstract subclass of CoreHelpers that adds no members of its own.
 */
package app.core;

public abstract class ChainedBase extends CoreHelpers {}
