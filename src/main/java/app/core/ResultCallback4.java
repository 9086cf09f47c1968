/*
 * Single-method callback that receives one result object.
 */
package app.core;

public interface ResultCallback4 {
    void onResult(Object obj);
}
