/*
 * Holds a single Wrapper, fixed at construction, as its WrapperOwner implementation.
 */
package app.core;

public final class SourceHolder implements WrapperOwner {
    public final Wrapper source;

    public SourceHolder(Wrapper wrapper) {
        this.source = wrapper;
    }
}
