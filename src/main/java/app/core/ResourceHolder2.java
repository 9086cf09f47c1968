/*
 * Each instance owns a new Wrapper built with the argument 27.
 */
package app.core;

public final class ResourceHolder2 {
    public final Wrapper resource = new Wrapper(27);
}
