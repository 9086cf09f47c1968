/*
 * One call returns the held component; FragmentComponentManager builds it on the first call.
 */
package app.core;

/**
 * Owns a generated component and hands it out; the component is built on first use.
 */
public interface GeneratedComponentManager<T> {
    T generatedComponent();
}
