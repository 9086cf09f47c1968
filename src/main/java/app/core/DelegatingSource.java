package app.core;

public abstract class DelegatingSource extends MaybeSource {
    public final MaybeSource delegate;

    /**
     * The wrapped source is fixed at construction.
     */
    public DelegatingSource(MaybeSource maybeSource) {
        this.delegate = maybeSource;
    }
}
