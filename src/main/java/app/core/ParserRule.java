package app.core;

/**
 * Rule that tests a SlotPool and builds child continuations when it matches.
 */
public abstract class ParserRule {
    public abstract Continuation[] createChildren(SlotPool slotPool);

    public abstract boolean matches(SlotPool slotPool);
}
