package app.core;

/**
 * Combines kotlinx's SharedFlow and FlowCollector and declares no members of its own.
 */
public interface ComposedInterface extends kotlinx.coroutines.flow.SharedFlow, kotlinx.coroutines.flow.FlowCollector {}
