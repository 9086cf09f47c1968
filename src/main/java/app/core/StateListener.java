/*
 * Callback interface told of each state change with a StatusResult, and told of a reset by a
 * separate call.
 */
package app.core;

public interface StateListener {
    void onStateChanged(StatusResult state);
    void onReset();
}
