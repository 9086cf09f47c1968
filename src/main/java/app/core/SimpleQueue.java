/*
 * Minimal queue contract: poll, offer with a success flag, isEmpty and clear.
 */
package app.core;

public interface SimpleQueue {
    Object poll();

    boolean offer(Object value);

    boolean isEmpty();

    void clear();
}
