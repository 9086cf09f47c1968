/*
 * Callback with separate failure and success methods, each taking an Outcome.
 */
package app.core;

public interface ResultListener5 {
    void onFailure(Outcome result);

    void onSuccess(Outcome result);
}
