package app.core;

/**
 * Combines CollectorFlow and Transformer3 and declares no members of its own.
 */
public interface ComposedInterface extends CollectorFlow, Transformer3 {}
