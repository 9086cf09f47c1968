/*
 * Declares a single no-argument cancel operation for implementers to provide.
 */
package app.core;

public interface Cancellable4 {

    void cancel();

}
