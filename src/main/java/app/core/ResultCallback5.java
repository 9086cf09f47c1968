/*
 * Callback that receives either a result object or the exception that took its place.
 */
package app.core;

public interface ResultCallback5 {
    void onResult(Object obj);

    void onError(Exception exc);
}
