/*
 * Creates the adapter model from the kind fixed at construction: kind 0 gives a FragmentStateModel
 * built with true, and any other kind gives a ListenerRegistry2. The cls argument plays no part.
 */
package app.core;

public final class AdapterFactory implements ModelFactory {
    public final int kind;

    public AdapterFactory(int kind) {
        this.kind = kind;
    }

    @Override // app.core.ModelFactory
    public final ClosingViewModel createAdapter(Class cls) {
        switch (this.kind) {
            case 0:
                return new FragmentStateModel(true);
            default:
                return new ListenerRegistry2();
        }
    }
}
