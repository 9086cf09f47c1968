/*
 * One method takes each value, together with the continuation to resume if the call suspends.
 */
package app.core;

/**
 * The flow collector of the coroutine copies (kotlinx's FlowCollector on Continuation2): a flow
 * hands each value to transform, which may suspend.
 */
public interface Transformer3 {
    Object transform(Object value, Continuation2 continuation);
}
