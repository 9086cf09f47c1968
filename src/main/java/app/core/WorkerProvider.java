/*
 * Interface with one accessor that returns a SqlConnection.
 */
package app.core;

public interface WorkerProvider {
    SqlConnection getProvider();
}
