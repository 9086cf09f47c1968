/*
 * Offers one shared instance, created at class load, through INSTANCE; it holds no state.
 */
package app.core;

public final class SharedInstanceHolder {

    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();

}
