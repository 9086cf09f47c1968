/*
 * Immutable pairing of a constraint controller with a HandlerJob for its result, both set once in
 * the constructor.
 */
package app.core;

public final class BindingPair {
    public final BaseConstraintController binding;
    public final HandlerJob resultHandler;

    public BindingPair(BaseConstraintController binding, HandlerJob resultHandler) {
        super();
        this.binding = binding;
        this.resultHandler = resultHandler;
    }

}
