/*
 * Declares a single callback that attaches an object to an owning Linkable.
 */
package app.core;

public interface Linkable {
    void link(Linkable owner);
}
