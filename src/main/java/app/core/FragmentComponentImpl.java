/*
 * Carries the root component for fragment injection; it holds only that reference, set once at
 * construction, and adds no bindings of its own.
 */
package app.core;

/**
 * The fragment component, written out by hand: fragments have no bindings of their own, so it
 * hands out the root component's providers. The fragment bases name it also `ComponentImplHolder`,
 * and by the injector interfaces it stands for (`GeneratedInjector`, `ComponentEntryPoint`,
 * `VibrationFragmentInjector`); their field names for the root all point at
 * {@link #singletonComponent}.
 */
public final class FragmentComponentImpl {
    public final SingletonComponentImpl singletonComponent;

    public FragmentComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
