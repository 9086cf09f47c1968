/*
 * A two-step contract: transform a value given a Continuation2, then finish with a result.
 */
package app.core;

public interface ResultTransform {

    Object transform(Object value, Continuation2 continuation);

    Object finish(Object result);
}
