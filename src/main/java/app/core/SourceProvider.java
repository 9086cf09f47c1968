package app.core;

/**
 * Exposes one MergeTarget as this object's source.
 */
public interface SourceProvider {
    MergeTarget getSource();
}
