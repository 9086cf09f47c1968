package app.core;

import kotlinx.coroutines.flow.internal.AbstractSharedFlow;

import kotlin.coroutines.Continuation;

/**
 * Abstract contract over an AbstractSharedFlow: subclasses test whether it matches and build a
 * Continuation array for it.
 */
public abstract class ParserRule {
    public abstract Continuation[] createChildren(AbstractSharedFlow slotPool);

    public abstract boolean matches(AbstractSharedFlow slotPool);
}
